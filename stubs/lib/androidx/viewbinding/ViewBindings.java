// Stand-in for androidx.viewbinding:viewbinding (ViewBindings), which no registry reached here serves.
package androidx.viewbinding;

import android.view.View;
import android.view.ViewGroup;

/** Lookup used by the generated bind() methods. */
public final class ViewBindings {

    private ViewBindings() {
    }

    /** The first view with this id among the descendants of rootView, or null. */
    @SuppressWarnings("unchecked")
    public static <T extends View> T findChildViewById(View rootView, int id) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) rootView;
        for (int i = 0; i < group.getChildCount(); i++) {
            View view = group.getChildAt(i).findViewById(id);
            if (view != null) {
                return (T) view;
            }
        }
        return null;
    }
}
