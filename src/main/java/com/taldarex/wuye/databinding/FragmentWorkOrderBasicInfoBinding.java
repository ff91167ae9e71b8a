/*
 * Binds one inflated work-order layout to typed references for its child views, such as text
 * fields, rating bars, picture lists, buttons and grouping rows. Callers either inflate the layout
 * through one of the two inflate overloads or pass an existing view tree to bind. Both paths end
 * in bind, which looks up every required child by id in a fixed order and stops at the first one
 * that is absent. Only when every lookup succeeds does it build the instance through the private
 * constructor, so a binding never exists with a missing view. The instance is immutable, and
 * getRoot hands back the same root that bind received.
 */
package com.taldarex.wuye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taldarex.wuye.R;

/**
 * Every field is final and set once in the private constructor, and bind is the only code that
 * calls that constructor, so every reference here is non-null for the life of the instance. The
 * class only locates views; it sets no text, adapters, listeners or visibility itself.
 */
public final class FragmentWorkOrderBasicInfoBinding implements ViewBinding {
  /**
   * Holds the exact view passed to bind, cast to LinearLayout, and is what getRoot returns; it is
   * kept private so the root is reached only through the ViewBinding contract.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field corresponds to one id looked up in bind, under the camel-case form of that
   * id; renaming an id in the layout means changing both the constant in bind and this field.
   */
  @NonNull
  public final LinearLayout appointmentLayout;

  @NonNull
  public final TextView appointmentTimeTv;

  /**
   * One of several RatingBar fields; none gets a rating, step size or listener here, so the values
   * shown are whatever the layout declares until a caller changes them.
   */
  @NonNull
  public final RatingBar attitudeRating;

  /**
   * RecyclerViews such as this one, finishPics and imgList are bound without a layout manager or
   * adapter; callers must supply both before the lists can show items.
   */
  @NonNull
  public final RecyclerView beginPics;

  @NonNull
  public final TextView beginTimeTv;

  @NonNull
  public final LinearLayout beginWorkLayout;

  /**
   * Typed as TextView even though the name suggests a button, so click handling has to be attached
   * to the TextView itself.
   */
  @NonNull
  public final TextView btnCheckCurrentHandler;

  @NonNull
  public final ImageView btnMenu;

  /**
   * A LinearLayout rather than a Button, so a click listener set on it covers the whole row and
   * its children.
   */
  @NonNull
  public final LinearLayout btnPhone;

  @NonNull
  public final TextView businessSourceTv;

  @NonNull
  public final LinearLayout buttonActionLayout;

  /**
   * buttonOne and buttonTwo are plain Buttons with no label or action set here; both are found
   * inside the same tree as buttonActionLayout.
   */
  @NonNull
  public final Button buttonOne;

  @NonNull
  public final Button buttonTwo;

  @NonNull
  public final TextView completeInfoTv;

  @NonNull
  public final LinearLayout dispatchInfoLayout;

  @NonNull
  public final TextView dispatchInfoTv;

  @NonNull
  public final TextView dispatchNameTv;

  @NonNull
  public final TextView dispatchTimeTv;

  @NonNull
  public final TextView durationTv;

  @NonNull
  public final TextView endTimeTv;

  @NonNull
  public final LinearLayout endWorkLayout;

  @NonNull
  public final LinearLayout equiNameLayout;

  @NonNull
  public final TextView equiNameTv;

  @NonNull
  public final LinearLayout evaluateSignLayout;

  @NonNull
  public final LinearLayout feeAmountLayout;

  @NonNull
  public final TextView feeAmountTv;

  @NonNull
  public final RecyclerView finishPics;

  @NonNull
  public final TextView houseTv;

  @NonNull
  public final LinearLayout houseTvLayout;

  @NonNull
  public final RecyclerView imgList;

  @NonNull
  public final TextView informantTimeTv;

  @NonNull
  public final TextView informantTypeTv;

  @NonNull
  public final LinearLayout locationDescriptionLayout;

  @NonNull
  public final TextView locationDescriptionTv;

  @NonNull
  public final TextView locationTv;

  @NonNull
  public final LinearLayout normalHoursLayout;

  @NonNull
  public final TextView normalHoursTv;

  @NonNull
  public final TextView paidTv;

  @NonNull
  public final TextView performanceTv;

  @NonNull
  public final TextView personNameTv;

  @NonNull
  public final TextView preparedNameTv;

  @NonNull
  public final RatingBar professionalRating;

  @NonNull
  public final TextView receiveTimeTv;

  @NonNull
  public final LinearLayout receiverInfoLayout;

  @NonNull
  public final TextView receiverNameTv;

  @NonNull
  public final TextView reworkTv;

  @NonNull
  public final RatingBar serviceRating;

  @NonNull
  public final ImageView signImg;

  @NonNull
  public final RatingBar timelinessRating;

  @NonNull
  public final TextView timeoutTv;

  @NonNull
  public final ImageView urgentTag;

  @NonNull
  public final TextView workOrderCategoryTv;

  @NonNull
  public final TextView workOrderContentTv;

  @NonNull
  public final TextView workOrderIdTv;

  /**
   * Several neighbouring parameters share a type, so two swapped arguments in the call at the end
   * of bind would still compile and silently wire the wrong view to a field; keep this list and
   * that call in the same order.
   */
  private FragmentWorkOrderBasicInfoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout appointmentLayout, @NonNull TextView appointmentTimeTv,
      @NonNull RatingBar attitudeRating, @NonNull RecyclerView beginPics,
      @NonNull TextView beginTimeTv, @NonNull LinearLayout beginWorkLayout,
      @NonNull TextView btnCheckCurrentHandler, @NonNull ImageView btnMenu,
      @NonNull LinearLayout btnPhone, @NonNull TextView businessSourceTv,
      @NonNull LinearLayout buttonActionLayout, @NonNull Button buttonOne, @NonNull Button buttonTwo,
      @NonNull TextView completeInfoTv, @NonNull LinearLayout dispatchInfoLayout,
      @NonNull TextView dispatchInfoTv, @NonNull TextView dispatchNameTv,
      @NonNull TextView dispatchTimeTv, @NonNull TextView durationTv, @NonNull TextView endTimeTv,
      @NonNull LinearLayout endWorkLayout, @NonNull LinearLayout equiNameLayout,
      @NonNull TextView equiNameTv, @NonNull LinearLayout evaluateSignLayout,
      @NonNull LinearLayout feeAmountLayout, @NonNull TextView feeAmountTv,
      @NonNull RecyclerView finishPics, @NonNull TextView houseTv,
      @NonNull LinearLayout houseTvLayout, @NonNull RecyclerView imgList,
      @NonNull TextView informantTimeTv, @NonNull TextView informantTypeTv,
      @NonNull LinearLayout locationDescriptionLayout, @NonNull TextView locationDescriptionTv,
      @NonNull TextView locationTv, @NonNull LinearLayout normalHoursLayout,
      @NonNull TextView normalHoursTv, @NonNull TextView paidTv, @NonNull TextView performanceTv,
      @NonNull TextView personNameTv, @NonNull TextView preparedNameTv,
      @NonNull RatingBar professionalRating, @NonNull TextView receiveTimeTv,
      @NonNull LinearLayout receiverInfoLayout, @NonNull TextView receiverNameTv,
      @NonNull TextView reworkTv, @NonNull RatingBar serviceRating, @NonNull ImageView signImg,
      @NonNull RatingBar timelinessRating, @NonNull TextView timeoutTv,
      @NonNull ImageView urgentTag, @NonNull TextView workOrderCategoryTv,
      @NonNull TextView workOrderContentTv, @NonNull TextView workOrderIdTv) {
    // No null checks are made here; the @NonNull guarantees rest entirely on bind having rejected
    // any missing view before it calls this.
    this.rootView = rootView;
    this.appointmentLayout = appointmentLayout;
    this.appointmentTimeTv = appointmentTimeTv;
    this.attitudeRating = attitudeRating;
    this.beginPics = beginPics;
    this.beginTimeTv = beginTimeTv;
    this.beginWorkLayout = beginWorkLayout;
    this.btnCheckCurrentHandler = btnCheckCurrentHandler;
    this.btnMenu = btnMenu;
    this.btnPhone = btnPhone;
    this.businessSourceTv = businessSourceTv;
    this.buttonActionLayout = buttonActionLayout;
    this.buttonOne = buttonOne;
    this.buttonTwo = buttonTwo;
    this.completeInfoTv = completeInfoTv;
    this.dispatchInfoLayout = dispatchInfoLayout;
    this.dispatchInfoTv = dispatchInfoTv;
    this.dispatchNameTv = dispatchNameTv;
    this.dispatchTimeTv = dispatchTimeTv;
    this.durationTv = durationTv;
    this.endTimeTv = endTimeTv;
    this.endWorkLayout = endWorkLayout;
    this.equiNameLayout = equiNameLayout;
    this.equiNameTv = equiNameTv;
    this.evaluateSignLayout = evaluateSignLayout;
    this.feeAmountLayout = feeAmountLayout;
    this.feeAmountTv = feeAmountTv;
    this.finishPics = finishPics;
    this.houseTv = houseTv;
    this.houseTvLayout = houseTvLayout;
    this.imgList = imgList;
    this.informantTimeTv = informantTimeTv;
    this.informantTypeTv = informantTypeTv;
    this.locationDescriptionLayout = locationDescriptionLayout;
    this.locationDescriptionTv = locationDescriptionTv;
    this.locationTv = locationTv;
    this.normalHoursLayout = normalHoursLayout;
    this.normalHoursTv = normalHoursTv;
    this.paidTv = paidTv;
    this.performanceTv = performanceTv;
    this.personNameTv = personNameTv;
    this.preparedNameTv = preparedNameTv;
    this.professionalRating = professionalRating;
    this.receiveTimeTv = receiveTimeTv;
    this.receiverInfoLayout = receiverInfoLayout;
    this.receiverNameTv = receiverNameTv;
    this.reworkTv = reworkTv;
    this.serviceRating = serviceRating;
    this.signImg = signImg;
    this.timelinessRating = timelinessRating;
    this.timeoutTv = timeoutTv;
    this.urgentTag = urgentTag;
    this.workOrderCategoryTv = workOrderCategoryTv;
    this.workOrderContentTv = workOrderContentTv;
    this.workOrderIdTv = workOrderIdTv;
  }

  /**
   * Returns the stored root as a LinearLayout, which is a narrower type than the ViewBinding
   * interface asks for, so callers can use LinearLayout methods without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the layout_ attributes on the layout's root element have no parent to
   * resolve against and are dropped, and the root is not attached anywhere.
   */
  @NonNull
  public static FragmentWorkOrderBasicInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must not be null: the addView call below dereferences it
   * directly and would throw a NullPointerException.
   */
  @NonNull
  public static FragmentWorkOrderBasicInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot set to false, using parent only to build the root's layout
    // params; inflating with true would return the parent instead of the new root, and bind would
    // then receive the wrong view to search and cast.
    View root = inflater.inflate(R.layout.fragment_work_order_basic_info, parent, false);
    if (attachToParent) {
      // Attaching by hand after inflation keeps root as the inflated layout itself, so the view
      // handed to bind is the new LinearLayout no matter what the caller asked for.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view tree, not just one fresh from inflate, but the root must be a LinearLayout:
   * the cast happens only in the final constructor call, after all lookups succeed, and throws
   * ClassCastException otherwise.
   */
  @NonNull
  public static FragmentWorkOrderBasicInfoBinding bind(@NonNull View rootView) {
    // Tracks the id of the lookup being attempted, so that when a view is absent the error after
    // the block can name that id.
    int id;
    // Any break out of this labeled block skips the constructor call and falls through to the
    // error code after it; normal completion leaves only by the return at its end.
    missingId: {
      id = R.id.appointment_layout;
      // findChildViewById returns null when no view with the id is found. Its generic result is
      // cast to the declared local type at assignment, so a view that exists with the wrong class
      // throws ClassCastException here instead of reaching the null check.
      LinearLayout appointmentLayout = ViewBindings.findChildViewById(rootView, id);
      if (appointmentLayout == null) {
        break missingId;
      }

      id = R.id.appointment_time_tv;
      TextView appointmentTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (appointmentTimeTv == null) {
        break missingId;
      }

      id = R.id.attitude_rating;
      RatingBar attitudeRating = ViewBindings.findChildViewById(rootView, id);
      if (attitudeRating == null) {
        break missingId;
      }

      // Lookups stop at the first missing view, so the error names only that one; for example, if
      // both begin_pics and sign_img were absent, the message would name begin_pics alone.
      id = R.id.begin_pics;
      RecyclerView beginPics = ViewBindings.findChildViewById(rootView, id);
      if (beginPics == null) {
        break missingId;
      }

      id = R.id.begin_time_tv;
      TextView beginTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (beginTimeTv == null) {
        break missingId;
      }

      id = R.id.begin_work_layout;
      LinearLayout beginWorkLayout = ViewBindings.findChildViewById(rootView, id);
      if (beginWorkLayout == null) {
        break missingId;
      }

      id = R.id.btn_check_current_handler;
      TextView btnCheckCurrentHandler = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckCurrentHandler == null) {
        break missingId;
      }

      // This id and five others below (button_action_layout, end_time_tv, house_tv, location_tv,
      // person_name_tv) are resolved through com.taldarex.saas.R rather than this package's R.
      // Moving or renaming them there changes which constant is looked up, not just this layout.
      id = com.taldarex.saas.R.id.btn_menu;
      ImageView btnMenu = ViewBindings.findChildViewById(rootView, id);
      if (btnMenu == null) {
        break missingId;
      }

      id = R.id.btn_phone;
      LinearLayout btnPhone = ViewBindings.findChildViewById(rootView, id);
      if (btnPhone == null) {
        break missingId;
      }

      id = R.id.business_source_tv;
      TextView businessSourceTv = ViewBindings.findChildViewById(rootView, id);
      if (businessSourceTv == null) {
        break missingId;
      }

      id = com.taldarex.saas.R.id.button_action_layout;
      LinearLayout buttonActionLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonActionLayout == null) {
        break missingId;
      }

      id = R.id.button_one;
      Button buttonOne = ViewBindings.findChildViewById(rootView, id);
      if (buttonOne == null) {
        break missingId;
      }

      id = R.id.button_two;
      Button buttonTwo = ViewBindings.findChildViewById(rootView, id);
      if (buttonTwo == null) {
        break missingId;
      }

      // Ids that mix case with underscores, like this one, equiName_tv and feeAmount_tv, still map
      // to plain camel-case fields such as completeInfoTv; the constant must match the layout's id
      // exactly as spelled there.
      id = R.id.completeInfo_tv;
      TextView completeInfoTv = ViewBindings.findChildViewById(rootView, id);
      if (completeInfoTv == null) {
        break missingId;
      }

      id = R.id.dispatch_info_layout;
      LinearLayout dispatchInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (dispatchInfoLayout == null) {
        break missingId;
      }

      id = R.id.dispatch_info_tv;
      TextView dispatchInfoTv = ViewBindings.findChildViewById(rootView, id);
      if (dispatchInfoTv == null) {
        break missingId;
      }

      id = R.id.dispatch_name_tv;
      TextView dispatchNameTv = ViewBindings.findChildViewById(rootView, id);
      if (dispatchNameTv == null) {
        break missingId;
      }

      id = R.id.dispatch_time_tv;
      TextView dispatchTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (dispatchTimeTv == null) {
        break missingId;
      }

      id = R.id.duration_tv;
      TextView durationTv = ViewBindings.findChildViewById(rootView, id);
      if (durationTv == null) {
        break missingId;
      }

      id = com.taldarex.saas.R.id.end_time_tv;
      TextView endTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (endTimeTv == null) {
        break missingId;
      }

      id = R.id.end_work_layout;
      LinearLayout endWorkLayout = ViewBindings.findChildViewById(rootView, id);
      if (endWorkLayout == null) {
        break missingId;
      }

      id = R.id.equiName_layout;
      LinearLayout equiNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (equiNameLayout == null) {
        break missingId;
      }

      id = R.id.equiName_tv;
      TextView equiNameTv = ViewBindings.findChildViewById(rootView, id);
      if (equiNameTv == null) {
        break missingId;
      }

      id = R.id.evaluate_sign_layout;
      LinearLayout evaluateSignLayout = ViewBindings.findChildViewById(rootView, id);
      if (evaluateSignLayout == null) {
        break missingId;
      }

      id = R.id.feeAmount_layout;
      LinearLayout feeAmountLayout = ViewBindings.findChildViewById(rootView, id);
      if (feeAmountLayout == null) {
        break missingId;
      }

      id = R.id.feeAmount_tv;
      TextView feeAmountTv = ViewBindings.findChildViewById(rootView, id);
      if (feeAmountTv == null) {
        break missingId;
      }

      id = R.id.finish_pics;
      RecyclerView finishPics = ViewBindings.findChildViewById(rootView, id);
      if (finishPics == null) {
        break missingId;
      }

      // house_tv comes through the other package's R class, while the house_tv_layout lookup that
      // follows uses this package's R.
      id = com.taldarex.saas.R.id.house_tv;
      TextView houseTv = ViewBindings.findChildViewById(rootView, id);
      if (houseTv == null) {
        break missingId;
      }

      id = R.id.house_tv_layout;
      LinearLayout houseTvLayout = ViewBindings.findChildViewById(rootView, id);
      if (houseTvLayout == null) {
        break missingId;
      }

      id = R.id.img_list;
      RecyclerView imgList = ViewBindings.findChildViewById(rootView, id);
      if (imgList == null) {
        break missingId;
      }

      id = R.id.informant_time_tv;
      TextView informantTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (informantTimeTv == null) {
        break missingId;
      }

      id = R.id.informant_type_tv;
      TextView informantTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (informantTypeTv == null) {
        break missingId;
      }

      id = R.id.location_description_layout;
      LinearLayout locationDescriptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (locationDescriptionLayout == null) {
        break missingId;
      }

      id = R.id.location_description_tv;
      TextView locationDescriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (locationDescriptionTv == null) {
        break missingId;
      }

      id = com.taldarex.saas.R.id.location_tv;
      TextView locationTv = ViewBindings.findChildViewById(rootView, id);
      if (locationTv == null) {
        break missingId;
      }

      id = R.id.normal_hours_layout;
      LinearLayout normalHoursLayout = ViewBindings.findChildViewById(rootView, id);
      if (normalHoursLayout == null) {
        break missingId;
      }

      id = R.id.normal_hours_tv;
      TextView normalHoursTv = ViewBindings.findChildViewById(rootView, id);
      if (normalHoursTv == null) {
        break missingId;
      }

      id = R.id.paid_tv;
      TextView paidTv = ViewBindings.findChildViewById(rootView, id);
      if (paidTv == null) {
        break missingId;
      }

      id = R.id.performance_tv;
      TextView performanceTv = ViewBindings.findChildViewById(rootView, id);
      if (performanceTv == null) {
        break missingId;
      }

      // person_name_tv follows the same other-package lookup as btn_menu, so a view with that id
      // must exist in this layout for binding to succeed.
      id = com.taldarex.saas.R.id.person_name_tv;
      TextView personNameTv = ViewBindings.findChildViewById(rootView, id);
      if (personNameTv == null) {
        break missingId;
      }

      id = R.id.prepared_name_tv;
      TextView preparedNameTv = ViewBindings.findChildViewById(rootView, id);
      if (preparedNameTv == null) {
        break missingId;
      }

      id = R.id.professional_rating;
      RatingBar professionalRating = ViewBindings.findChildViewById(rootView, id);
      if (professionalRating == null) {
        break missingId;
      }

      id = R.id.receive_time_tv;
      TextView receiveTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (receiveTimeTv == null) {
        break missingId;
      }

      id = R.id.receiver_info_layout;
      LinearLayout receiverInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (receiverInfoLayout == null) {
        break missingId;
      }

      id = R.id.receiver_name_tv;
      TextView receiverNameTv = ViewBindings.findChildViewById(rootView, id);
      if (receiverNameTv == null) {
        break missingId;
      }

      id = R.id.rework_tv;
      TextView reworkTv = ViewBindings.findChildViewById(rootView, id);
      if (reworkTv == null) {
        break missingId;
      }

      id = R.id.service_rating;
      RatingBar serviceRating = ViewBindings.findChildViewById(rootView, id);
      if (serviceRating == null) {
        break missingId;
      }

      // sign_img is an ImageView with no drawable set here, so it shows whatever the layout
      // declares until a caller sets an image.
      id = R.id.sign_img;
      ImageView signImg = ViewBindings.findChildViewById(rootView, id);
      if (signImg == null) {
        break missingId;
      }

      id = R.id.timeliness_rating;
      RatingBar timelinessRating = ViewBindings.findChildViewById(rootView, id);
      if (timelinessRating == null) {
        break missingId;
      }

      id = R.id.timeout_tv;
      TextView timeoutTv = ViewBindings.findChildViewById(rootView, id);
      if (timeoutTv == null) {
        break missingId;
      }

      id = R.id.urgent_tag;
      ImageView urgentTag = ViewBindings.findChildViewById(rootView, id);
      if (urgentTag == null) {
        break missingId;
      }

      id = R.id.work_order_category_tv;
      TextView workOrderCategoryTv = ViewBindings.findChildViewById(rootView, id);
      if (workOrderCategoryTv == null) {
        break missingId;
      }

      id = R.id.work_order_content_tv;
      TextView workOrderContentTv = ViewBindings.findChildViewById(rootView, id);
      if (workOrderContentTv == null) {
        break missingId;
      }

      // This is the last lookup; once it passes, every local is non-null and the constructor below
      // can be called.
      id = R.id.work_order_id_tv;
      TextView workOrderIdTv = ViewBindings.findChildViewById(rootView, id);
      if (workOrderIdTv == null) {
        break missingId;
      }

      // The root cast and the argument order both matter here: the cast sets the LinearLayout
      // precondition on rootView, and each argument must line up with the constructor parameter of
      // the same name.
      return new FragmentWorkOrderBasicInfoBinding((LinearLayout) rootView, appointmentLayout,
          appointmentTimeTv, attitudeRating, beginPics, beginTimeTv, beginWorkLayout,
          btnCheckCurrentHandler, btnMenu, btnPhone, businessSourceTv, buttonActionLayout,
          buttonOne, buttonTwo, completeInfoTv, dispatchInfoLayout, dispatchInfoTv, dispatchNameTv,
          dispatchTimeTv, durationTv, endTimeTv, endWorkLayout, equiNameLayout, equiNameTv,
          evaluateSignLayout, feeAmountLayout, feeAmountTv, finishPics, houseTv, houseTvLayout,
          imgList, informantTimeTv, informantTypeTv, locationDescriptionLayout,
          locationDescriptionTv, locationTv, normalHoursLayout, normalHoursTv, paidTv,
          performanceTv, personNameTv, preparedNameTv, professionalRating, receiveTimeTv,
          receiverInfoLayout, receiverNameTv, reworkTv, serviceRating, signImg, timelinessRating,
          timeoutTv, urgentTag, workOrderCategoryTv, workOrderContentTv, workOrderIdTv);
    }
    // Reached only through a break, with id still holding the constant whose lookup returned null.
    // getResourceName turns it into the package:type/entry form; for example, a missing
    // appointment_time_tv produces a name ending in id/appointment_time_tv. It throws
    // Resources.NotFoundException if the id is unknown to the root's resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind or inflate never receive a partial
    // binding and need no null check of their own; the message names the missing resource so the
    // gap can be found in the layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
