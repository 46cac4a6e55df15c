/*
 * Holds three generated dimension resource ids used for RecyclerView fast scrolling.
 */
package androidx.recyclerview;

public abstract class R$dimen {
    public static int fastscroll_default_thickness = 2131165363;
    public static int fastscroll_margin = 2131165364;
    public static int fastscroll_minimum_range = 2131165365;
}
