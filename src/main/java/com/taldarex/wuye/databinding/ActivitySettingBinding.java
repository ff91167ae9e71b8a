/*
 * Wraps the inflated activity_setting layout, which has a RelativeLayout root, and gives direct
 * access to 26 of its descendants through public final fields. Each field is found once in bind,
 * which searches ids in a fixed order and stops at the first that is not found, throwing a
 * NullPointerException with that id's resource name. Only when every lookup succeeds does bind
 * pass all the views, plus the root, to the private constructor, so a finished instance never
 * holds a null field. Both inflate overloads inflate the layout first and then call bind, so code
 * that already has the view tree can call bind directly instead.
 */
package com.taldarex.wuye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taldarex.wuye.R;

public final class ActivitySettingBinding implements ViewBinding {
  /**
   * Same view that bind received, cast to RelativeLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout btnCancel;

  @NonNull
  public final RelativeLayout btnPrivacyAgreement;

  @NonNull
  public final ImageView cancelImage;

  /**
   * The only LinearLayout among the bound views; the rest are RelativeLayout, ImageView or
   * TextView.
   */
  @NonNull
  public final LinearLayout taldarexSettingLayoutTop;

  @NonNull
  public final ImageView myBusinessImage;

  @NonNull
  public final RelativeLayout myBusinessLayout;

  @NonNull
  public final ImageView privacyAgreementImage;

  @NonNull
  public final ImageView settingAboutImage;

  @NonNull
  public final RelativeLayout settingAboutLp;

  @NonNull
  public final ImageView settingClearDataImage;

  @NonNull
  public final RelativeLayout settingClearDataLp;

  @NonNull
  public final ImageView settingDataImage;

  @NonNull
  public final RelativeLayout settingDataLp;

  @NonNull
  public final ImageView settingHelpImage;

  @NonNull
  public final RelativeLayout settingHelpLp;

  @NonNull
  public final TextView settingLogoutText;

  @NonNull
  public final ImageView settingPasswordImage;

  @NonNull
  public final RelativeLayout settingPasswordLp;

  /**
   * settingServerText and settingServerVersion are two separate TextViews looked up under two
   * separate ids.
   */
  @NonNull
  public final TextView settingServerText;

  @NonNull
  public final TextView settingServerVersion;

  @NonNull
  public final ImageView settingSuggestImage;

  @NonNull
  public final RelativeLayout settingSuggestLp;

  @NonNull
  public final ImageView updatePhoneImage;

  @NonNull
  public final RelativeLayout updatePhoneLp;

  @NonNull
  public final ImageView upgradeImage;

  @NonNull
  public final RelativeLayout upgradeLp;

  /**
   * Takes 27 views: the root and 26 children, each already checked for null by bind. Eleven
   * parameters are RelativeLayout and eleven are ImageView, so an argument placed in the wrong
   * position would still compile but silently bind the wrong view. The order here must be kept the
   * same as the call in bind.
   */
  private ActivitySettingBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout btnCancel, @NonNull RelativeLayout btnPrivacyAgreement,
      @NonNull ImageView cancelImage, @NonNull LinearLayout taldarexSettingLayoutTop,
      @NonNull ImageView myBusinessImage, @NonNull RelativeLayout myBusinessLayout,
      @NonNull ImageView privacyAgreementImage, @NonNull ImageView settingAboutImage,
      @NonNull RelativeLayout settingAboutLp, @NonNull ImageView settingClearDataImage,
      @NonNull RelativeLayout settingClearDataLp, @NonNull ImageView settingDataImage,
      @NonNull RelativeLayout settingDataLp, @NonNull ImageView settingHelpImage,
      @NonNull RelativeLayout settingHelpLp, @NonNull TextView settingLogoutText,
      @NonNull ImageView settingPasswordImage, @NonNull RelativeLayout settingPasswordLp,
      @NonNull TextView settingServerText, @NonNull TextView settingServerVersion,
      @NonNull ImageView settingSuggestImage, @NonNull RelativeLayout settingSuggestLp,
      @NonNull ImageView updatePhoneImage, @NonNull RelativeLayout updatePhoneLp,
      @NonNull ImageView upgradeImage, @NonNull RelativeLayout upgradeLp) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnPrivacyAgreement = btnPrivacyAgreement;
    this.cancelImage = cancelImage;
    this.taldarexSettingLayoutTop = taldarexSettingLayoutTop;
    this.myBusinessImage = myBusinessImage;
    this.myBusinessLayout = myBusinessLayout;
    this.privacyAgreementImage = privacyAgreementImage;
    this.settingAboutImage = settingAboutImage;
    this.settingAboutLp = settingAboutLp;
    this.settingClearDataImage = settingClearDataImage;
    this.settingClearDataLp = settingClearDataLp;
    this.settingDataImage = settingDataImage;
    this.settingDataLp = settingDataLp;
    this.settingHelpImage = settingHelpImage;
    this.settingHelpLp = settingHelpLp;
    this.settingLogoutText = settingLogoutText;
    this.settingPasswordImage = settingPasswordImage;
    this.settingPasswordLp = settingPasswordLp;
    this.settingServerText = settingServerText;
    this.settingServerVersion = settingServerVersion;
    this.settingSuggestImage = settingSuggestImage;
    this.settingSuggestLp = settingSuggestLp;
    this.updatePhoneImage = updatePhoneImage;
    this.updatePhoneLp = updatePhoneLp;
    this.upgradeImage = upgradeImage;
    this.upgradeLp = upgradeLp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout root, not a plain View, so callers can use it as a RelativeLayout
    // without a cast.
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach. The root's layout_ attributes are therefore not
    // applied as LayoutParams until some container adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build LayoutParams, and the inflater never attaches. Attaching is
    // done separately below, so attachToParent true requires a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any view the layout lacks surfaces from bind as an exception, not as a partly filled
    // binding.
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id kept for the error message.
    int id;
    missingId: {
      // The order of these 26 lookups decides which id the exception names when several are
      // missing. For example, with both cancel_image and upgrade_lp absent, the message names
      // cancel_image, and upgrade_lp is never searched.
      id = R.id.btn_cancel;
      // The found view is cast to the declared local type. A view of a different class under this
      // id throws ClassCastException at the assignment instead of breaking out with an id.
      RelativeLayout btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_privacy_agreement;
      RelativeLayout btnPrivacyAgreement = ViewBindings.findChildViewById(rootView, id);
      if (btnPrivacyAgreement == null) {
        break missingId;
      }

      id = R.id.cancel_image;
      ImageView cancelImage = ViewBindings.findChildViewById(rootView, id);
      if (cancelImage == null) {
        break missingId;
      }

      id = R.id.taldarex_setting_layout_top;
      // Declared as LinearLayout, so under this id the layout must hold a LinearLayout or a
      // subclass; any other class throws ClassCastException here.
      LinearLayout taldarexSettingLayoutTop = ViewBindings.findChildViewById(rootView, id);
      if (taldarexSettingLayoutTop == null) {
        break missingId;
      }

      id = R.id.my_business_image;
      ImageView myBusinessImage = ViewBindings.findChildViewById(rootView, id);
      if (myBusinessImage == null) {
        break missingId;
      }

      id = R.id.my_business_layout;
      RelativeLayout myBusinessLayout = ViewBindings.findChildViewById(rootView, id);
      if (myBusinessLayout == null) {
        break missingId;
      }

      id = R.id.privacy_agreement_image;
      ImageView privacyAgreementImage = ViewBindings.findChildViewById(rootView, id);
      if (privacyAgreementImage == null) {
        break missingId;
      }

      id = R.id.setting_about_image;
      ImageView settingAboutImage = ViewBindings.findChildViewById(rootView, id);
      if (settingAboutImage == null) {
        break missingId;
      }

      // From here on, most entries are a pair: an ImageView looked up just before the
      // RelativeLayout whose id ends in _lp. A missing image is therefore reported ahead of its
      // row.
      id = R.id.setting_about_lp;
      RelativeLayout settingAboutLp = ViewBindings.findChildViewById(rootView, id);
      if (settingAboutLp == null) {
        break missingId;
      }

      id = R.id.setting_clear_data_image;
      ImageView settingClearDataImage = ViewBindings.findChildViewById(rootView, id);
      if (settingClearDataImage == null) {
        break missingId;
      }

      id = R.id.setting_clear_data_lp;
      RelativeLayout settingClearDataLp = ViewBindings.findChildViewById(rootView, id);
      if (settingClearDataLp == null) {
        break missingId;
      }

      id = R.id.setting_data_image;
      ImageView settingDataImage = ViewBindings.findChildViewById(rootView, id);
      if (settingDataImage == null) {
        break missingId;
      }

      id = R.id.setting_data_lp;
      RelativeLayout settingDataLp = ViewBindings.findChildViewById(rootView, id);
      if (settingDataLp == null) {
        break missingId;
      }

      id = R.id.setting_help_image;
      ImageView settingHelpImage = ViewBindings.findChildViewById(rootView, id);
      if (settingHelpImage == null) {
        break missingId;
      }

      id = R.id.setting_help_lp;
      RelativeLayout settingHelpLp = ViewBindings.findChildViewById(rootView, id);
      if (settingHelpLp == null) {
        break missingId;
      }

      id = R.id.setting_logout_text;
      // One of three TextView lookups. A view under this id must be a TextView or a subclass such
      // as a Button.
      TextView settingLogoutText = ViewBindings.findChildViewById(rootView, id);
      if (settingLogoutText == null) {
        break missingId;
      }

      id = R.id.setting_password_image;
      ImageView settingPasswordImage = ViewBindings.findChildViewById(rootView, id);
      if (settingPasswordImage == null) {
        break missingId;
      }

      id = R.id.setting_password_lp;
      RelativeLayout settingPasswordLp = ViewBindings.findChildViewById(rootView, id);
      if (settingPasswordLp == null) {
        break missingId;
      }

      id = R.id.setting_server_text;
      TextView settingServerText = ViewBindings.findChildViewById(rootView, id);
      if (settingServerText == null) {
        break missingId;
      }

      id = R.id.setting_server_version;
      // Looked up right after setting_server_text. If both are missing, only setting_server_text
      // appears in the message.
      TextView settingServerVersion = ViewBindings.findChildViewById(rootView, id);
      if (settingServerVersion == null) {
        break missingId;
      }

      id = R.id.setting_suggest_image;
      ImageView settingSuggestImage = ViewBindings.findChildViewById(rootView, id);
      if (settingSuggestImage == null) {
        break missingId;
      }

      id = R.id.setting_suggest_lp;
      RelativeLayout settingSuggestLp = ViewBindings.findChildViewById(rootView, id);
      if (settingSuggestLp == null) {
        break missingId;
      }

      id = R.id.update_phone_image;
      ImageView updatePhoneImage = ViewBindings.findChildViewById(rootView, id);
      if (updatePhoneImage == null) {
        break missingId;
      }

      id = R.id.update_phone_lp;
      RelativeLayout updatePhoneLp = ViewBindings.findChildViewById(rootView, id);
      if (updatePhoneLp == null) {
        break missingId;
      }

      id = R.id.upgrade_image;
      ImageView upgradeImage = ViewBindings.findChildViewById(rootView, id);
      if (upgradeImage == null) {
        break missingId;
      }

      id = R.id.upgrade_lp;
      // The last lookup. Once it succeeds, every one of the 26 locals is non-null.
      RelativeLayout upgradeLp = ViewBindings.findChildViewById(rootView, id);
      if (upgradeLp == null) {
        break missingId;
      }

      // The root cast needs a RelativeLayout. It runs only after all children are found, so a
      // wrong root type shows up as a ClassCastException, never as a missing-id message.
      return new ActivitySettingBinding((RelativeLayout) rootView, btnCancel, btnPrivacyAgreement,
          cancelImage, taldarexSettingLayoutTop, myBusinessImage, myBusinessLayout,
          privacyAgreementImage, settingAboutImage, settingAboutLp, settingClearDataImage,
          settingClearDataLp, settingDataImage, settingDataLp, settingHelpImage, settingHelpLp,
          settingLogoutText, settingPasswordImage, settingPasswordLp, settingServerText,
          settingServerVersion, settingSuggestImage, settingSuggestLp, updatePhoneImage,
          updatePhoneLp, upgradeImage, upgradeLp);
    }
    // id still holds the value set just before the failing lookup. getResourceName turns it into a
    // package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
