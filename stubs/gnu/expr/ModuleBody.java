package gnu.expr;

import gnu.mapping.CallContext;

/**
 * Stand-in for Kawa's ModuleBody: the match and apply protocol that a compiled module's frame
 * overrides. What the frame does not handle is refused here.
 */
public abstract class ModuleBody {
   // Any negative code refuses a call; this one names no argument.
   static final int REFUSED = -1;

   /**
    * Kawa passes these calls on to applyN; this stub refuses them instead.
    */
   public Object apply0(ModuleMethod method) throws Throwable {
      throw refused(method);
   }

   public Object apply1(ModuleMethod method, Object arg1) {
      throw refused(method);
   }

   public Object apply2(ModuleMethod method, Object arg1, Object arg2) {
      throw refused(method);
   }

   public Object apply4(ModuleMethod method, Object arg1, Object arg2, Object arg3, Object arg4) {
      throw refused(method);
   }

   public int match0(ModuleMethod proc, CallContext context) {
      return REFUSED;
   }

   public int match1(ModuleMethod proc, Object value1, CallContext context) {
      return REFUSED;
   }

   public int match2(ModuleMethod proc, Object value1, Object value2, CallContext context) {
      return REFUSED;
   }

   public int match4(ModuleMethod proc, Object value1, Object value2, Object value3, Object value4, CallContext context) {
      return REFUSED;
   }

   static UnsupportedOperationException refused(ModuleMethod method) {
      return new UnsupportedOperationException(method.name + " does not take this number of arguments");
   }
}
