/*
 * Lists the entries returned by the manager's myTenantUser request and lets the user unbind one of
 * them. The manager is an Observable, and its notifications reach update: a List replaces the
 * adapter data, and the unbind success string removes the chosen row. A child click opens a
 * confirm dialog that stores the chosen bean and asks the manager to delete it by tenant id. The
 * user is then asked to log in again. The observer is removed in onDestroy.
 */
package com.taldarex.wuye.Activity.Setting;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.taldarex.saas.R;
import com.taldarex.wuye.Activity.Work.manager.MyBusinessManager;
import com.taldarex.wuye.Activity.bean.MyBusinessBean;
import com.taldarex.wuye.Adapter.MyBusinessAdapter;
import com.taldarex.wuye.Base.BaseActivity;
import com.taldarex.wuye.Base.LogoutUtil;
import com.taldarex.wuye.V2.app.App;
import com.taldarex.wuye.V2.login.manager.AccountManager;
import com.taldarex.wuye.widget.TwoButtonDialog;

import java.util.List;
import java.util.Observable;
import java.util.Observer;

public class MyBusinessActivity extends BaseActivity implements Observer, BaseQuickAdapter.OnItemChildClickListener {

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    private MyBusinessAdapter myBusinessAdapter;
    private MyBusinessManager businessManager;
    /**
     * Row chosen in the last confirmed unbind. It is set before delTenantUser is called, so update
     * can find which row to drop when the success string comes back.
     */
    private MyBusinessBean businessBean;

    @Override
    public void initView() {
        myBusinessAdapter = new MyBusinessAdapter(com.taldarex.wuye.R.layout.my_business_item);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setAdapter(myBusinessAdapter);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        myBusinessAdapter.setOnItemChildClickListener(this);
    }

    @Override
    public void initPresenter() {
        businessManager = new MyBusinessManager();
        businessManager.addObserver(this);
    }

    @Override
    public void initData() {
        // The loading dialog is dismissed at the top of update, on every notification, whatever
        // its payload.
        mloadingDialog.show();
        businessManager.myTenantUser();
    }

    @Override
    public void update(Observable observable, Object o) {
        mloadingDialog.dismiss();
        // Unchecked cast: the element type of the list is assumed and is not checked at runtime.
        if (o instanceof List) {
            List<MyBusinessBean> businessBeanList = (List<MyBusinessBean>) o;
            //更新适配器
            myBusinessAdapter.setNewData(businessBeanList);
        } else if (o instanceof String && o.equals("解绑成功")) {
            // Null until an unbind has been confirmed, so a success string that arrives before
            // that changes nothing.
            if (businessBean != null) {
                //删除指定bean
                myBusinessAdapter.getData().remove(businessBean);
                myBusinessAdapter.notifyDataSetChanged();
                // Re-login is asked only after the row has been removed from the list on screen.
                learnAgainLogin();
            }
        }
    }

    /**
     * Static, so the dialog is anchored on the current activity from LogoutUtil rather than on
     * this instance. Confirming logs out through AccountManager before LogoutUtil.exit, and
     * cancelling does nothing.
     */
    private static void learnAgainLogin() {
        final Activity activity = LogoutUtil.newInstance().getCurrentActivity();
        new TwoButtonDialog(activity, "解绑成功,请重新登录", true, new TwoButtonDialog.DialogClickListener() {
            @Override
            public void sureBtnClick() {
                AccountManager.getInstance().logout();
                LogoutUtil.newInstance().exit(activity);
            }

            @Override
            public void negativeClick() {

            }
        }).showDialog();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters this activity so the manager no longer notifies it once it has been
        // destroyed.
        businessManager.deleteObserver(this);
    }

    @Override
    public int getLayoutId() {
        return com.taldarex.wuye.R.layout.activity_my_business;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
        // position is captured when the child is clicked but read only when the user confirms. The
        // dialog is anchored on the current activity of the application.
        new TwoButtonDialog(App.getMyApplication().getCurrentActivity(), "是否解绑?", "", new TwoButtonDialog.DialogClickListener() {
            @Override
            public void sureBtnClick() {
                mloadingDialog.show();
                //删除指定bean
                businessBean = myBusinessAdapter.getData().get(position);
                businessManager.delTenantUser(businessBean.getTenantId());
            }

            @Override
            public void negativeClick() {

            }
        }).showDialog();
    }

}
