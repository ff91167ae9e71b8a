/*
 * Builds the clickable consent text for the login screen and opens the matching agreement page.
 * getSpannableString finds the privacy-policy and user-agreement phrases in protocol_content and
 * marks each one as clickable, underlined and in the main colour. A click on either phrase goes
 * through gotoPrivacy or gotoUserAgreement. These pick the SaaS or the default address by
 * comparing the app_name resource, then open it in BaseWebViewActivity.
 */
package com.taldarex.wuye.V2.login.util;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.taldarex.wuye.Base.BaseWebViewActivity;
import com.taldarex.wuye.R;

public class ProtocolContentUtil {
    /**
     * Only the two-argument constructor sets this, so getSpannableString needs an instance built
     * with that constructor.
     */
    private String protocol_content;
    private String privacyUrl = "https://erp.provider.example/privacy.html";
    private String userAgreementUrl = "https://erp.provider.example/userAgreement.html";
    private String saas_privacyUrl = "https://erp.provider.example/saas_privacy.html";
    private String saas_userAgreementUrl = "https://erp.provider.example/saas_userAgreement.html";
    private Context context;
    public ProtocolContentUtil(Context context) {
        this.context = context;;
    }
    public ProtocolContentUtil(Context context, String protocol_content) {
        this.context = context;
        this.protocol_content = protocol_content;;
    }
    public String getPrivacyUrl() {
        return privacyUrl;
    }
    /**
     * The value set here is used only when app_name is not the SaaS name, because that branch uses
     * the separate saas_ fields.
     */
    public void setPrivacyUrl(String privacyUrl) {
        this.privacyUrl = privacyUrl;
    }
    public String getUserAgreementUrl() {
        return userAgreementUrl;
    }
    public void setUserAgreementUrl(String userAgreementUrl) {
        this.userAgreementUrl = userAgreementUrl;
    }
    /**
     * Both phrases must appear in protocol_content, since indexOf gives the start of the first
     * occurrence and each span covers only that occurrence.
     */
    public SpannableString getSpannableString(){
         int a = protocol_content.indexOf("隐私政策");
         int b = protocol_content.indexOf("用户协议");
         // Each target phrase is four characters long. If the privacy phrase starts at 10, the
         // span covers 10 up to but not including 14.
         int endA = a + 4;
         int endB = b + 4;
         SpannableString text = new SpannableString(protocol_content);
         UnderlineSpan underlineSpan = new UnderlineSpan();
         ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(ActivityCompat.getColor(context, R.color.main_color));
         // The clickableSpan fields are initialised with the instance, before any constructor body
         // runs, so they are already set when this method is called. The spans only react to taps
         // if the TextView uses a link movement method.
         text.setSpan(clickableSpan, a, endA, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
         text.setSpan(underlineSpan, a, endA, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
         text.setSpan(foregroundColorSpan, a, endA, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
         /**
         * 以上几行为显示隐私政策
          * 以下几行为显示用户协议
         * **/
         UnderlineSpan underlineSpan2 = new UnderlineSpan();
         ForegroundColorSpan foregroundColorSpan2 = new ForegroundColorSpan(ActivityCompat.getColor(context, R.color.main_color));
         text.setSpan(clickableSpan2, b, endB, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
         text.setSpan(underlineSpan2, b, endB, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
         text.setSpan(foregroundColorSpan2, b, endB, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
         return text;
    }
     /**
      * Passes the page title and address as the extras TitleName and url, then starts the web
      * activity from the stored context.
      */
     private void gotoBrowser(String url,String title){
          Intent intent=new Intent(context, BaseWebViewActivity.class);
          intent.putExtra("TitleName",title);//标题
          intent.putExtra("url",url);//url
          context.startActivity(intent);
     }
     /**
      * Each phrase needs its own ClickableSpan instance so that each one can route to a different
      * page.
      */
     private ClickableSpan clickableSpan = new ClickableSpan() {
          @Override
          public void onClick(@NonNull View view) {
               gotoPrivacy();
          }
     };
     private ClickableSpan clickableSpan2 = new ClickableSpan() {
          @Override
          public void onClick(@NonNull View view) {
               gotoUserAgreement();
          }
     };
     /**
      * Picks the address by an exact match of the app_name string resource, so a renamed build
      * label changes which page opens.
      */
     public void gotoPrivacy(){
          if(context.getString(R.string.app_name).equals("一家子SaaS")){
               gotoBrowser(saas_privacyUrl,"隐私政策");
          }else{
               gotoBrowser(privacyUrl,"隐私政策");
          }
     }
     /**
      * Uses the same app_name test as gotoPrivacy, but opens the user-agreement address under the
      * title 用户服务协议.
      */
     public void gotoUserAgreement(){
          if(context.getString(R.string.app_name).equals("一家子SaaS")){
               gotoBrowser(saas_userAgreementUrl,"用户服务协议");
          }else{
               gotoBrowser(userAgreementUrl,"用户服务协议");
          }
     }
}
