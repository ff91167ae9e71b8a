/*
 * Shows the help layout and closes itself through onBackPressed when the back view is clicked.
 * initView runs after setContentView because findViewById only searches the layout that call
 * installs.
 */
package com.taldarex.wuye.Activity.Setting;

import android.os.Bundle;
import android.view.View;

import com.taldarex.wuye.Base.TaldarexBaseActivity;
import com.taldarex.wuye.R;

public class HelpActivity extends TaldarexBaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_help);

        initView();
    }


    private void initView() {
        findViewById(com.taldarex.saas.R.id.taldarex_back).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        int id = v.getId();
        if (id == com.taldarex.saas.R.id.taldarex_back) {
            onBackPressed();
        }
    }
}
