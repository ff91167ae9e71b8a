/*
 * Lets the user type a phone number and hands it back to the calling screen. The confirm button
 * trims the input and checks it with PatternUtil.isPhone. If it passes, the number is put into the
 * launching intent as user_mobile, the result is set to RESULT_OK and the screen finishes. An
 * invalid number shows a toast and keeps the screen open. The back control leaves through
 * onBackPressed without setting a result here.
 */
package com.taldarex.wuye.Personal;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.taldarex.wuye.Base.TaldarexBaseActivity;
import com.taldarex.wuye.R;
import com.taldarex.wuye.Utils.PatternUtil;
import com.taldarex.wuye.widget.CommonToast;

/**
 * Takes the contact phone for the profile and returns it as user_mobile.
 */
public class ChangePhoneActivity extends TaldarexBaseActivity implements View.OnClickListener {
    private EditText mPhoneText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_phone);
        mPhoneText = findViewById(R.id.change_phone_text);
        findViewById(com.taldarex.saas.R.id.taldarex_back).setOnClickListener(this);
        findViewById(R.id.change_phone_btn).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.change_phone_btn) {
            String phone = mPhoneText.getText().toString().trim();
            if (!PatternUtil.isPhone(phone)) {
                CommonToast.getInstance("请输入正确的手机号").show();
                return;
            }
            // Reuses the intent that started this screen, so any extras it already carries go back
            // along with the result.
            Intent intent = getIntent();
            intent.putExtra("user_mobile", phone);
            setResult(RESULT_OK, intent);
            finish();
        } else if (id == com.taldarex.saas.R.id.taldarex_back) {
            onBackPressed();
        }
    }
}
