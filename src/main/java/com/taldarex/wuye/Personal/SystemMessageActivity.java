/*
 * Shows a static system message screen whose only behavior is a back button that calls
 * onBackPressed.
 */
package com.taldarex.wuye.Personal;

import android.os.Bundle;
import android.view.View;

import com.taldarex.wuye.Base.TaldarexBaseActivity;
import com.taldarex.wuye.R;

public class SystemMessageActivity extends TaldarexBaseActivity implements View.OnClickListener{
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_system_message);
        initView();
    }

    private void initView(){
        findViewById(com.taldarex.saas.R.id.taldarex_back).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The back id is taken from the com.taldarex.saas resources, the same as in the other
        // screens.
        int id = v.getId();
        if (id == com.taldarex.saas.R.id.taldarex_back) {
            this.onBackPressed();
        }
    }
}
