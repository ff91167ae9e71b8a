/*
 * Attaches the profile screen's views to fields of PersonalInfoActivity and detaches them again.
 * The constructor looks up each view by id under a source view and stores it in the matching
 * field. unbind sets the same fields back to null. The one-argument constructor uses the
 * activity's decor view as the source, so the layout must already be set when binding runs. Each
 * instance binds once and can be unbound once.
 */
package com.taldarex.wuye.Personal;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldarex.wuye.R;

/**
 * Binds the profile screen's personnel-file fields; the clickable rows are wired by the activity.
 */
public class PersonalInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings have already been
   * released.
   */
  private PersonalInfoActivity target;

  public PersonalInfoActivity_ViewBinding(PersonalInfoActivity target) {
    // The decor view holds the whole window content, so the lookups cover the layout set through
    // setContentView. Binding before a layout is set finds none of the required views.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Use this form to bind against a view other than the window, such as an inflated root.
   */
  public PersonalInfoActivity_ViewBinding(PersonalInfoActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view is not of the given class,
    // and the quoted field text goes into the error message. All 24 lookups here are required, so
    // a layout missing any one of these ids cannot be bound.
    target.mTvPapersType = Utils.findRequiredViewAsType(source, R.id.tv_papers_type, "field 'mTvPapersType'", TextView.class);
    target.mTvPapersNum = Utils.findRequiredViewAsType(source, R.id.tv_papers_num, "field 'mTvPapersNum'", TextView.class);
    target.account_phone = Utils.findRequiredViewAsType(source, R.id.account_phone, "field 'account_phone'", TextView.class);
    // The recycler view is bound like the text fields; its adapter and layout manager are left to
    // the activity.
    target.mPersonalRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_personal, "field 'mPersonalRecycler'", RecyclerView.class);
    // mSasInfoLayout expects a LinearLayout and personal_info_phone_lp a RelativeLayout. The class
    // argument must match the real view type in the layout, or the lookup fails.
    target.mSasInfoLayout = Utils.findRequiredViewAsType(source, R.id.ll_sas_info_layout, "field 'mSasInfoLayout'", LinearLayout.class);
    target.mTvLivePlace = Utils.findRequiredViewAsType(source, R.id.tv_now_live_place, "field 'mTvLivePlace'", TextView.class);
    target.mTvFirstDegree = Utils.findRequiredViewAsType(source, R.id.tv_first_degree, "field 'mTvFirstDegree'", TextView.class);
    target.mTvHighestDegree = Utils.findRequiredViewAsType(source, R.id.tv_highest_degree, "field 'mTvHighestDegree'", TextView.class);
    target.mTvRegisteredPermanent = Utils.findRequiredViewAsType(source, R.id.tv_registered_permanent_residence, "field 'mTvRegisteredPermanent'", TextView.class);
    target.mTvNativePlace = Utils.findRequiredViewAsType(source, R.id.tv_native_place, "field 'mTvNativePlace'", TextView.class);
    target.mTvJoinTime = Utils.findRequiredViewAsType(source, R.id.personal_info_join_jobs_time, "field 'mTvJoinTime'", TextView.class);
    target.mTvDepartmentName = Utils.findRequiredViewAsType(source, R.id.personal_department_name, "field 'mTvDepartmentName'", TextView.class);
    target.mTvJobsName = Utils.findRequiredViewAsType(source, R.id.personal_jobs_name, "field 'mTvJobsName'", TextView.class);
    target.mTvJobsAge = Utils.findRequiredViewAsType(source, R.id.personal_jobs_age, "field 'mTvJobsAge'", TextView.class);
    target.mTvEmalName = Utils.findRequiredViewAsType(source, R.id.pmailbox_name, "field 'mTvEmalName'", TextView.class);
    target.mTvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'mTvBirthday'", TextView.class);
    target.mTvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'mTvAge'", TextView.class);
    target.mTvNation = Utils.findRequiredViewAsType(source, R.id.personal_nation, "field 'mTvNation'", TextView.class);
    target.mTvPoliticsStatue = Utils.findRequiredViewAsType(source, R.id.tv_politics_status, "field 'mTvPoliticsStatue'", TextView.class);
    target.mTvOneName = Utils.findRequiredViewAsType(source, R.id.tv_contacts_one_name, "field 'mTvOneName'", TextView.class);
    target.mTvOnePhone = Utils.findRequiredViewAsType(source, R.id.contacts_one_phone, "field 'mTvOnePhone'", TextView.class);
    target.mTvTwoName = Utils.findRequiredViewAsType(source, R.id.tv_contacts_two_name, "field 'mTvTwoName'", TextView.class);
    target.mTvTwoPhone = Utils.findRequiredViewAsType(source, R.id.tv_contacts_two_phone, "field 'mTvTwoPhone'", TextView.class);
    target.personal_info_phone_lp = Utils.findRequiredViewAsType(source, R.id.personal_info_phone_lp, "field 'personal_info_phone_lp'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // Copies the field to a local first, so the binding can drop its own reference before clearing
    // the activity's fields.
    PersonalInfoActivity target = this.target;
    // A second call to unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference lets the activity be collected even if this binding object stays
    // reachable.
    this.target = null;

    // Releases every bound view, so none is held after the screen is gone. This list must match
    // the constructor's assignments field for field.
    target.mTvPapersType = null;
    target.mTvPapersNum = null;
    target.account_phone = null;
    target.mPersonalRecycler = null;
    target.mSasInfoLayout = null;
    target.mTvLivePlace = null;
    target.mTvFirstDegree = null;
    target.mTvHighestDegree = null;
    target.mTvRegisteredPermanent = null;
    target.mTvNativePlace = null;
    target.mTvJoinTime = null;
    target.mTvDepartmentName = null;
    target.mTvJobsName = null;
    target.mTvJobsAge = null;
    target.mTvEmalName = null;
    target.mTvBirthday = null;
    target.mTvAge = null;
    target.mTvNation = null;
    target.mTvPoliticsStatue = null;
    target.mTvOneName = null;
    target.mTvOnePhone = null;
    target.mTvTwoName = null;
    target.mTvTwoPhone = null;
    target.personal_info_phone_lp = null;
  }
}
