/*
 * Fills every view field of a PersonFragment from an inflated layout in one pass, and keeps the
 * fragment so that unbind can null the same fields. It must be built after that layout is inflated
 * and unbound exactly once. The fragment's fields must be reachable from this package because they
 * are written directly.
 */
package com.taldarex.wuye.V2.mine.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldarex.wuye.R;

/**
 * Binds PersonFragment's fields to the views of fragment_main_person; unbind() clears them.
 */
public class PersonFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats null here as a repeated call.
   */
  private PersonFragment target;

  /**
   * source is the inflated root; each lookup searches only its tree, so an id defined in another
   * layout does not count.
   */
  public PersonFragment_ViewBinding(PersonFragment target, View source) {
    this.target = target;
    // A missing id, or a view of another class, throws IllegalStateException naming the quoted
    // field. Dropping or retyping one of these views in the layout therefore fails at bind time
    // rather than on first use.
    target.fit_layout = Utils.findRequiredViewAsType(source, R.id.fit_layout, "field 'fit_layout'", LinearLayout.class);
    // There is no class check here, so header_bg_view and person_info_line accept any View.
    target.header_bg_view = Utils.findRequiredView(source, R.id.header_bg_view, "field 'header_bg_view'");
    target.grade_layout = Utils.findRequiredViewAsType(source, R.id.grade_layout, "field 'grade_layout'", FrameLayout.class);
    target.grade_tv = Utils.findRequiredViewAsType(source, R.id.grade_tv, "field 'grade_tv'", TextView.class);
    // Several click targets are bound as LinearLayout, so their layout elements must be
    // LinearLayout or a subclass of it.
    target.to_exp_btn = Utils.findRequiredViewAsType(source, R.id.to_exp_btn, "field 'to_exp_btn'", LinearLayout.class);
    target.to_integral_btn = Utils.findRequiredViewAsType(source, R.id.to_integral_btn, "field 'to_integral_btn'", LinearLayout.class);
    target.exp_tv = Utils.findRequiredViewAsType(source, R.id.exp_tv, "field 'exp_tv'", TextView.class);
    target.integral_tv = Utils.findRequiredViewAsType(source, R.id.integral_tv, "field 'integral_tv'", TextView.class);
    target.sign_in_btn = Utils.findRequiredViewAsType(source, R.id.sign_in_btn, "field 'sign_in_btn'", TextView.class);
    target.set_grxx = Utils.findRequiredViewAsType(source, R.id.set_grxx, "field 'set_grxx'", LinearLayout.class);
    target.set_sjtb = Utils.findRequiredViewAsType(source, R.id.set_sjtb, "field 'set_sjtb'", LinearLayout.class);
    target.rl_mywork = Utils.findRequiredViewAsType(source, R.id.rl_mywork, "field 'rl_mywork'", LinearLayout.class);
    target.rl_myjx = Utils.findRequiredViewAsType(source, R.id.rl_myjx, "field 'rl_myjx'", LinearLayout.class);
    target.set_layout = Utils.findRequiredViewAsType(source, R.id.set_layout, "field 'set_layout'", LinearLayout.class);
    target.mine_question = Utils.findRequiredViewAsType(source, R.id.mine_question, "field 'mine_question'", LinearLayout.class);
    target.mine_course = Utils.findRequiredViewAsType(source, R.id.mine_course, "field 'mine_course'", LinearLayout.class);
    target.mine_exam = Utils.findRequiredViewAsType(source, R.id.mine_exam, "field 'mine_exam'", LinearLayout.class);
    // For mHeadIconImage and mNameText the field names differ from the ids, so renaming either id
    // means editing these two lines.
    target.mHeadIconImage = Utils.findRequiredViewAsType(source, R.id.main_contacts_person_icon, "field 'mHeadIconImage'", ImageView.class);
    target.mNameText = Utils.findRequiredViewAsType(source, R.id.main_contacts_person_name, "field 'mNameText'", TextView.class);
    target.rl_my_download = Utils.findRequiredViewAsType(source, R.id.rl_my_download, "field 'rl_my_download'", LinearLayout.class);
    target.rl_my_collection = Utils.findRequiredViewAsType(source, R.id.rl_my_collection, "field 'rl_my_collection'", LinearLayout.class);
    target.rl_my_attention = Utils.findRequiredViewAsType(source, R.id.rl_my_attention, "field 'rl_my_attention'", LinearLayout.class);
    target.company_user_layout = Utils.findRequiredViewAsType(source, R.id.company_user_layout, "field 'company_user_layout'", LinearLayout.class);
    target.salary_ranking_layout = Utils.findRequiredViewAsType(source, R.id.salary_ranking_layout, "field 'salary_ranking_layout'", LinearLayout.class);
    target.person_file_layout = Utils.findRequiredViewAsType(source, R.id.person_file_layout, "field 'person_file_layout'", LinearLayout.class);
    target.position_record_layout = Utils.findRequiredViewAsType(source, R.id.position_record_layout, "field 'position_record_layout'", LinearLayout.class);
    target.job_manager_layout = Utils.findRequiredViewAsType(source, R.id.job_manager_layout, "field 'job_manager_layout'", LinearLayout.class);
    target.entry_days_tv = Utils.findRequiredViewAsType(source, R.id.entry_days_tv, "field 'entry_days_tv'", TextView.class);
    target.questions_and_answers_layout = Utils.findRequiredViewAsType(source, R.id.questions_and_answers_layout, "field 'questions_and_answers_layout'", LinearLayout.class);
    target.exp_integral_layout = Utils.findRequiredViewAsType(source, R.id.exp_integral_layout, "field 'exp_integral_layout'", LinearLayout.class);
    target.person_info_line = Utils.findRequiredView(source, R.id.person_info_line, "field 'person_info_line'");
    target.company_daily = Utils.findRequiredViewAsType(source, R.id.company_daily, "field 'company_daily'", LinearLayout.class);
    target.btn_select_tenant = Utils.findRequiredViewAsType(source, R.id.btn_select_tenant, "field 'btn_select_tenant'", LinearLayout.class);
    // The select-tenant popup's row layout also has an id named tenant_name_tv; because the search
    // stays under source, that row never satisfies this lookup.
    target.tenant_name_tv = Utils.findRequiredViewAsType(source, R.id.tenant_name_tv, "field 'tenant_name_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    // Kept in a local because the field is cleared before the views are nulled.
    PersonFragment target = this.target;
    // A second unbind, made after the field was cleared, stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference first lets the fragment be collected even if this binding object
    // lives on.
    this.target = null;

    // Nulls the same 34 fields the constructor set, in the same order. A view added to the
    // constructor needs a line here too, or the fragment keeps referencing the old view tree after
    // unbind.
    target.fit_layout = null;
    target.header_bg_view = null;
    target.grade_layout = null;
    target.grade_tv = null;
    target.to_exp_btn = null;
    target.to_integral_btn = null;
    target.exp_tv = null;
    target.integral_tv = null;
    target.sign_in_btn = null;
    target.set_grxx = null;
    target.set_sjtb = null;
    target.rl_mywork = null;
    target.rl_myjx = null;
    target.set_layout = null;
    target.mine_question = null;
    target.mine_course = null;
    target.mine_exam = null;
    target.mHeadIconImage = null;
    target.mNameText = null;
    target.rl_my_download = null;
    target.rl_my_collection = null;
    target.rl_my_attention = null;
    target.company_user_layout = null;
    target.salary_ranking_layout = null;
    target.person_file_layout = null;
    target.position_record_layout = null;
    target.job_manager_layout = null;
    target.entry_days_tv = null;
    target.questions_and_answers_layout = null;
    target.exp_integral_layout = null;
    target.person_info_line = null;
    target.company_daily = null;
    target.btn_select_tenant = null;
    // After unbind, fragment code that touches any of these fields gets null until a new binding
    // is created.
    target.tenant_name_tv = null;
  }
}
