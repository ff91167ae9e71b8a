/*
 * Looks up the activity's back image, title text, type text and recycler view in a view tree,
 * stores them in the activity's fields, and clears those fields again on unbind. The one-argument
 * constructor searches the window's decor view, so it must run after the activity's content view
 * is set or the required views will not be found. Each binding object can be unbound only once.
 */
package com.taldarex.wuye.sas.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldarex.saas.R;

public class SalaryRankingDetailActivity_ViewBinding implements Unbinder {
    private SalaryRankingDetailActivity target;

    public SalaryRankingDetailActivity_ViewBinding(SalaryRankingDetailActivity target) {
        // Uses the whole window decor view as the search root, so any view in the activity's
        // layout with the given ids can be matched.
        this(target, target.getWindow().getDecorView());
    }

    public SalaryRankingDetailActivity_ViewBinding(SalaryRankingDetailActivity target, View source) {
        this.target = target;

        target.taldarex_back = Utils.findRequiredViewAsType(source, R.id.taldarex_back, "field 'taldarex_back'", ImageView.class);
        target.taldarex_title = Utils.findRequiredViewAsType(source, R.id.taldarex_title, "field 'taldarex_title'", TextView.class);
        // These two ids come from com.taldarex.wuye.R while the header ids above come from
        // com.taldarex.saas.R; the views must still sit in the same tree under source.
        target.tv_type = Utils.findRequiredViewAsType(source, com.taldarex.wuye.R.id.tv_type, "field 'tv_type'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, com.taldarex.wuye.R.id.salary_detail_recycler, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        SalaryRankingDetailActivity target = this.target;
        // The target reference is cleared before the fields, so a second call finds null and
        // throws instead of nulling fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.taldarex_back = null;
        target.taldarex_title = null;
        target.tv_type = null;
        target.recyclerView = null;
    }
}
