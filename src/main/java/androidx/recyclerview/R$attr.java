/*
 * Exposes the RecyclerView style attribute resource id as a static int.
 */
package androidx.recyclerview;

public abstract class R$attr {
    public static int recyclerViewStyle = 2130969535;
}
