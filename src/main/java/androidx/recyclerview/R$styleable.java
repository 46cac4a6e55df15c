/*
 * Builds the RecyclerView styleable attribute array in a static initializer and exposes index
 * constants into it, so code reading styled attributes can pick each value by its position.
 */
package androidx.recyclerview;

public abstract class R$styleable {
    public static int[] RecyclerView;
    /**
     * Each index constant must match the slot its attribute occupies in the array built below; for
     * example, clipToPadding is 1, so its value sits at attrs[1].
     */
    public static int RecyclerView_android_clipToPadding = 1;
    public static int RecyclerView_android_descendantFocusability = 2;
    public static int RecyclerView_android_orientation = 0;
    public static int RecyclerView_fastScrollEnabled = 3;
    public static int RecyclerView_fastScrollHorizontalThumbDrawable = 4;
    public static int RecyclerView_fastScrollHorizontalTrackDrawable = 5;
    public static int RecyclerView_fastScrollVerticalThumbDrawable = 6;
    public static int RecyclerView_fastScrollVerticalTrackDrawable = 7;
    public static int RecyclerView_layoutManager = 8;
    public static int RecyclerView_reverseLayout = 9;
    public static int RecyclerView_spanCount = 10;
    public static int RecyclerView_stackFromEnd = 11;

    static {
        int[] attrs = new int[12];
        attrs[0] = 16842948;
        attrs[1] = 16842987;
        attrs[2] = 16842993;
        attrs[3] = 2130969061;
        attrs[4] = 2130969062;
        attrs[5] = 2130969063;
        attrs[6] = 2130969064;
        attrs[7] = 2130969065;
        attrs[8] = 2130969230;
        attrs[9] = 2130969543;
        attrs[10] = 2130969617;
        // The field holds the same array reference, so slot 11, written after this assignment, is
        // still seen through RecyclerView.
        RecyclerView = attrs;
        attrs[11] = 2130969628;
    }
}
