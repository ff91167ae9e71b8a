/*
 * Butter Knife binder for MyBusinessActivity. It looks up the required RecyclerView in the source
 * view and assigns it to the activity field. unbind clears that field and the target, so calling
 * unbind a second time throws IllegalStateException.
 */
package com.taldarex.wuye.Activity.Setting;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldarex.saas.R;

public class MyBusinessActivity_ViewBinding implements Unbinder {
    private MyBusinessActivity target;

    public MyBusinessActivity_ViewBinding(MyBusinessActivity target) {
        // With no explicit source, the window decor view is searched, which covers the whole
        // content of the activity.
        this(target, target.getWindow().getDecorView());
    }

    public MyBusinessActivity_ViewBinding(MyBusinessActivity target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        MyBusinessActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
    }
}
