/*
 * Looks up the detail screen's title, type, content, time, answer, attachment container and
 * attachment list views, and stores them in the activity's fields. It then wires clicks on the
 * back view to choiceView. The binding keeps the activity and the back view so that unbind can
 * later clear every field and detach the click listener. unbind can be called only once.
 */
package com.taldarex.wuye.V2.knowledge;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldarex.saas.R;

public class KnowledgeDetailActivity_ViewBinding implements Unbinder {
  private KnowledgeDetailActivity target;

  private View backView;

  public KnowledgeDetailActivity_ViewBinding(KnowledgeDetailActivity target) {
    // Uses the window's decor view as the search root, so every id must exist somewhere in the
    // activity's view tree.
    this(target, target.getWindow().getDecorView());
  }

  public KnowledgeDetailActivity_ViewBinding(final KnowledgeDetailActivity target, View source) {
    this.target = target;

    View view;
    // The title and back ids come from the imported com.taldarex.saas.R, while the other ids are
    // resolved through com.taldarex.wuye.R written out in full.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.taldarex_title, "field 'tvTitle'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, com.taldarex.wuye.R.id.tv_type_knowledge, "field 'tvType'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, com.taldarex.wuye.R.id.tv_content_knowledge, "field 'tvContent'", TextView.class);
    target.tvShowTime = Utils.findRequiredViewAsType(source, com.taldarex.wuye.R.id.tv_show_time, "field 'tvShowTime'", TextView.class);
    target.tvAnswer = Utils.findRequiredViewAsType(source, com.taldarex.wuye.R.id.tv_answer, "field 'tvAnswer'", TextView.class);
    target.llDownFile = Utils.findRequiredViewAsType(source, com.taldarex.wuye.R.id.ll_has_down_file, "field 'llDownFile'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, com.taldarex.wuye.R.id.recycler_detail_down_files, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.taldarex_back, "method 'choiceView'");
    backView = view;
    // The debouncing listener filters rapid repeat clicks before choiceView is reached.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choiceView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    KnowledgeDetailActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvType = null;
    target.tvContent = null;
    target.tvShowTime = null;
    target.tvAnswer = null;
    target.llDownFile = null;
    target.mRecyclerView = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
