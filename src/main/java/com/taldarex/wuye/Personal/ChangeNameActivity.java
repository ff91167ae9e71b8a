/*
 * Edits the user's name and returns it to the calling screen. The confirm button rejects empty
 * input with a toast. Otherwise it puts the name into the launching Intent under user_name and
 * finishes with RESULT_OK. The back button leaves without setting a result.
 */
package com.taldarex.wuye.Personal;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.taldarex.wuye.Base.TaldarexBaseActivity;
import com.taldarex.wuye.R;
import com.taldarex.wuye.Utils.Utils;
import com.taldarex.wuye.widget.CommonToast;

public class ChangeNameActivity extends TaldarexBaseActivity implements View.OnClickListener {

    private Intent mIntent;
    private EditText mNameText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_name);

        // The launching Intent is reused as the result, so the extras the caller passed come back
        // along with user_name.
        mIntent = getIntent();

        initView();
    }

    private void initView() {
        mNameText = (EditText) findViewById(R.id.change_name_text);

        findViewById(com.taldarex.saas.R.id.taldarex_back).setOnClickListener(this);
        findViewById(R.id.change_name_btn).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.change_name_btn) {
            String name = mNameText.getText().toString();
            if (Utils.isStringEmpty(name)) {
                CommonToast.getInstance("请输入姓名").show();
                return;
            }

            mIntent.putExtra("user_name", name);
            setResult(RESULT_OK, mIntent);
            finish();
        } else if (id == com.taldarex.saas.R.id.taldarex_back) {
            onBackPressed();
        }
    }
}
