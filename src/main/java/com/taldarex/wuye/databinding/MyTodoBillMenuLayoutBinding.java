package com.taldarex.wuye.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of the 待办筛选菜单 (my_todo_bill_menu_layout) that ActivityWorkOrderPoolBinding includes; its callers only bind it to the
 * included root.
 */
public final class MyTodoBillMenuLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private MyTodoBillMenuLayoutBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyTodoBillMenuLayoutBinding bind(@NonNull View rootView) {
    return new MyTodoBillMenuLayoutBinding((LinearLayout) rootView);
  }
}
