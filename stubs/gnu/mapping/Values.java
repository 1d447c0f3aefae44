package gnu.mapping;

/**
 * Stand-in for Kawa's Values: only the empty result that procedures with nothing to return give.
 */
public class Values {
   public static final Values empty = new Values();
}
