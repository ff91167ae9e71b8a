/*
 * Binds the category screen's title and list views into the activity's fields and routes clicks on
 * the back view to choiceView through a debouncing listener. unbind clears those fields, removes
 * the listener and releases the activity, and it throws if called a second time.
 */
package com.taldarex.wuye.V2.knowledge;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldarex.saas.R;

public class KnowledgeTypeActivity_ViewBinding implements Unbinder {
  private KnowledgeTypeActivity target;

  private View backView;

  public KnowledgeTypeActivity_ViewBinding(KnowledgeTypeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public KnowledgeTypeActivity_ViewBinding(final KnowledgeTypeActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.taldarex_title, "field 'tvTitle'", TextView.class);
    // The list id resolves through com.taldarex.wuye.R written in full, while the title and back ids
    // use the imported com.taldarex.saas.R.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, com.taldarex.wuye.R.id.recycler_type, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.taldarex_back, "method 'choiceView'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choiceView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    KnowledgeTypeActivity target = this.target;
    // A cleared target means unbind already ran, so a repeat call fails here instead of touching
    // the released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.mRecyclerView = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
