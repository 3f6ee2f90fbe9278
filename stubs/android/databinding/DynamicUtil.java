/*
 * Stand-in for data binding 3.x's android.databinding.DynamicUtil (the served data binding 1.3.1
 * has no such class): the safeUnbox overload the app's binding classes call.
 */
package android.databinding;

public class DynamicUtil {

    /** A null Integer unboxes to 0, as in generated binding code. */
    public static int safeUnbox(java.lang.Integer boxed) {
        return boxed == null ? 0 : boxed;
    }
}
