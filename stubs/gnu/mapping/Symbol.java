package gnu.mapping;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for Kawa's Symbol: a name interned so that one name is one object, which lets the
 * form's environments compare symbols by identity.
 */
public final class Symbol {
   private static final ConcurrentHashMap<String, Symbol> table = new ConcurrentHashMap<>();

   private final String name;

   private Symbol(String name) {
      this.name = name;
   }

   public static Symbol valueOf(String name) {
      return table.computeIfAbsent(name, Symbol::new);
   }

   public String getName() {
      return this.name;
   }

   public String toString() {
      return this.name;
   }
}
