package gnu.mapping;

/**
 * Stand-in for Kawa's WrongType: a procedure was handed an argument of a type it does not take.
 */
public class WrongType extends RuntimeException {
   public WrongType(ClassCastException cause, String procedure, int number, Object value) {
      super("argument " + number + " to " + procedure + " has the wrong type: " + value, cause);
   }
}
