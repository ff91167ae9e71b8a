/*
 * Stand-in for androidx.viewbinding's ViewBindings: the lookup that the generated
 * databinding/*Binding.bind methods use to find each bound view below the root.
 */
package androidx.viewbinding;

import android.view.View;
import android.view.ViewGroup;

public class ViewBindings {

    private ViewBindings() {
    }

    /**
     * Searches the children of rootView (and their subtrees) for a view with the id; the root
     * itself is not matched. Returns null when rootView is no ViewGroup or nothing carries the id.
     */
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
