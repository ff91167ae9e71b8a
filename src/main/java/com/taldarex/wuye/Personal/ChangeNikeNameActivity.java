/*
 * Changes the user's nickname on the server before returning it. Confirming a non-empty name shows
 * a progress dialog and asks UpdateNikeNameManager to send it. This activity observes the shared
 * manager, and for each String it broadcasts, hides the dialog and shows the text as a toast. Only
 * the exact message 修改成功 counts as success: the name is then written to local config and returned
 * to the caller with RESULT_OK.
 */
package com.taldarex.wuye.Personal;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.taldarex.wuye.Base.TaldarexBaseActivity;
import com.taldarex.wuye.Personal.Manager.UpdateNikeNameManager;
import com.taldarex.wuye.R;
import com.taldarex.wuye.Utils.Utils;
import com.taldarex.wuye.V2.app.App;
import com.taldarex.wuye.system.SpUtils;
import com.taldarex.wuye.widget.CommonToast;

import java.util.Observable;
import java.util.Observer;

public class ChangeNikeNameActivity extends TaldarexBaseActivity implements View.OnClickListener, Observer {

    private Intent mIntent;
    private EditText mNameText;
    private UpdateNikeNameManager manager;
    /**
     * Kept in a field because the server reply arrives later in update, which needs the submitted
     * name.
     */
    private String name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_nike_name);

        mIntent = getIntent();

        initView();
        initData();
    }

    private void initData() {
        manager = UpdateNikeNameManager.getInstance();
        manager.addObserver(this);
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
            name = mNameText.getText().toString();
            if (Utils.isStringEmpty(name)) {
                CommonToast.getInstance("请输入昵称").show();
                return;
            }
            showAtDialog();
            UpdateNikeNameManager.getInstance().request(name);
        } else if (id == com.taldarex.saas.R.id.taldarex_back) {
            onBackPressed();
        }
    }

    @Override
    public void update(Observable o, Object arg) {
        dismissAtDialog();
        if (o instanceof UpdateNikeNameManager && arg instanceof String) {
            CommonToast.getInstance((String) arg).show();
            if (arg.equals("修改成功")) {
                // 更新xml本地数据
                SpUtils.writeStrConfig("nike_name_sp", name, App.mContext);
                mIntent.putExtra("user_nike_name", name);
                setResult(RESULT_OK, mIntent);
                finish();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The manager is a shared singleton, so removing the observer stops it from holding and
        // calling this destroyed activity.
        if (manager!=null){
            manager.deleteObserver(this);
        }
    }
}
