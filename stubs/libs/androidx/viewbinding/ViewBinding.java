/*
 * Stand-in for androidx.viewbinding's ViewBinding: the contract that every generated
 * databinding/*Binding class implements, handing back the root of the view tree it wraps.
 */
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
