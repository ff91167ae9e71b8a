/*
 * Shows one visitor record handed over in the "VISITOE_DATA" extra. "VISITOE_IS_Y" tells whether
 * the record is another's ("Y") or the user's own ("N"); only another's record shows whom the
 * visitor came to see.
 */
package com.taldarex.wuye.V2.visitor;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.taldarex.wuye.Base.TaldarexBaseActivity;
import com.taldarex.wuye.R;
import com.taldarex.wuye.V2.visitor.bean.VisitorListInfo;

public class VisitorDetailActivity extends TaldarexBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_visitor_detail);
        ((TextView) findViewById(com.taldarex.saas.R.id.taldarex_title)).setText("访客详情");
        findViewById(com.taldarex.saas.R.id.taldarex_back).setOnClickListener(v -> finish());
        VisitorListInfo info = (VisitorListInfo) getIntent().getSerializableExtra("VISITOE_DATA");
        if (info == null) {
            return;
        }
        ((TextView) findViewById(R.id.visitor_name_tv)).setText(info.visitor_name);
        ((TextView) findViewById(R.id.visitor_phone_tv)).setText(info.visitor_phone);
        ((TextView) findViewById(R.id.visit_time_tv)).setText(info.visit_time);
        ((TextView) findViewById(R.id.house_name_tv)).setText(info.house_name);
        ((TextView) findViewById(R.id.reason_tv)).setText(info.reason);
        TextView staff = findViewById(R.id.staff_name_tv);
        staff.setText(info.staff_name);
        staff.setVisibility("Y".equals(getIntent().getStringExtra("VISITOE_IS_Y")) ? View.VISIBLE : View.GONE);
    }
}
