/*
 * Offers two choices and returns the picked one to the caller. Tapping either option writes 男 for
 * male or 女 for female as user_sex into the launching intent, sets RESULT_OK and finishes at once,
 * with no confirm step. The back control goes through onBackPressed without setting a result here.
 */
package com.taldarex.wuye.Personal;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.taldarex.wuye.Base.TaldarexBaseActivity;
import com.taldarex.wuye.R;

/**
 * Picks the sex for the profile and returns it as user_sex.
 */
public class ChangeSexActivity extends TaldarexBaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_sex);
        findViewById(com.taldarex.saas.R.id.taldarex_back).setOnClickListener(this);
        findViewById(R.id.change_sex_male).setOnClickListener(this);
        findViewById(R.id.change_sex_female).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.change_sex_male || id == R.id.change_sex_female) {
            Intent intent = getIntent();
            // Only the male id maps to 男. Given the check above, any other id reaching this line
            // is the female option.
            intent.putExtra("user_sex", id == R.id.change_sex_male ? "男" : "女");
            setResult(RESULT_OK, intent);
            finish();
        } else if (id == com.taldarex.saas.R.id.taldarex_back) {
            onBackPressed();
        }
    }
}
