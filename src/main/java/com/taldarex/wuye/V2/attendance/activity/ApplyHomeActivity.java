/*
 * Menu of attendance applications. Each button opens the screen for one kind of request, and the
 * title's right action opens the list of past applications.
 */
package com.taldarex.wuye.V2.attendance.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.taldarex.wuye.Base.BaseActivity;
import com.taldarex.wuye.R;

public class ApplyHomeActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_apply;
    }

    @OnClick({R.id.btn_leave, R.id.btn_over_time, R.id.btn_go_out_apply, R.id.btn_apply_deplay, R.id.btn_patch_card})
    public void onClick(View view){
        // intent is only filled in for the two branches that need an extra. The other branches
        // build their own intents inline.
        Intent intent = null;
        switch (view.getId()){
            case R.id.btn_patch_card:
                intent = new Intent(this,PunchDataListActivity.class);
                // The missing-punch and late buttons both open PunchDataListActivity. The "type"
                // extra, "缺卡" here and "迟到" below, is the only thing that tells the two flows
                // apart.
                intent.putExtra("type","缺卡");
                startActivity(intent);
                break;
            case R.id.btn_leave:
                startActivity(new Intent(this,LeaveTypeActivity.class));
                break;

            case R.id.btn_over_time:
                startActivity(new Intent(this,ApplyOvertimeActivity.class));
                break;

            case R.id.btn_go_out_apply:
                startActivity(new Intent(this,ApplyGoOutActivity.class));
                break;
            case R.id.btn_apply_deplay:
                intent = new Intent(this,PunchDataListActivity.class);
                intent.putExtra("type","迟到");
                startActivity(intent);
                break;

                default:
                    break;
        }
    }

    @Override
    public void rightOnClick() {
        startActivity(new Intent(this,ApplyRecordActivity.class));
    }
}
