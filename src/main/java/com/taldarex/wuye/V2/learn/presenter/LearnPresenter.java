/*
 * Runs the learn screen's requests and the tenant switch, passing results to the attached view.
 * learnInfo fetches points and experience data and hands it to the view. changeTenant posts the
 * chosen tenant and user ids. Inside the stream's map step it stores the returned login info
 * through updateTenant, and only then does the view hear of success or failure. Both chains
 * subscribe on the io scheduler and deliver on the Android main thread.
 */
package com.taldarex.wuye.V2.learn.presenter;

import android.text.TextUtils;

import com.taldarex.wuye.Base.BasePresenter;
import com.taldarex.wuye.Base.HttpResult;
import com.taldarex.wuye.Base.ResultObserver;
import com.taldarex.wuye.Utils.UserInfoUtil;
import com.taldarex.wuye.V2.learn.bean.IntegralAndExpBean;
import com.taldarex.wuye.V2.learn.model.LearnInfoModel;
import com.taldarex.wuye.V2.learn.view.LearnInfoView;
import com.taldarex.wuye.V2.login.bean.LoginInfoBean;
import com.taldarex.wuye.V2.login.bean.PushInfoBean;
import com.taldarex.wuye.V2.login.bean.TenantUserBean;
import com.taldarex.wuye.V2.login.util.JpushUtil;
import com.taldarex.wuye.widget.CommonToast;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;

public class LearnPresenter extends BasePresenter<LearnInfoModel, LearnInfoView> {
    public void learnInfo() {
        model.learnInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<IntegralAndExpBean>(this) {
                    @Override
                    public void _onNext(IntegralAndExpBean data) {
                        // The view may have detached while the request ran, so each callback
                        // checks it before use.
                        if (getView() != null)
                            getView().learnInfo(data);
                    }
                });
    }

    /**
     * 切换租户
     *
     * @param tenant 租户信息
     */
    public void changeTenant(TenantUserBean tenant) {
        HashMap<String, String> map = new HashMap<>();
        map.put("tenantId", tenant.getTenantId());
        map.put("userId", tenant.getUserId());
        //异步切换租户
        model.changeTenant(map).map(new Function<HttpResult<LoginInfoBean>, TenantUserBean>() {
            @Override
            public TenantUserBean apply(HttpResult<LoginInfoBean> loginInfoBeanHttpResult) throws Exception {
                // This runs before the data is read, so if it throws for a failed result,
                // updateTenant is skipped and nothing is stored.
                throwsError(loginInfoBeanHttpResult);
                LoginInfoBean loginInfoBean = loginInfoBeanHttpResult.getData();
                // 切换租户后更新用户信息
                updateTenant(loginInfoBean);

                // Emits the tenant that was requested rather than server data; the view itself is
                // only told true or false.
                return tenant;
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ResultObserver<TenantUserBean>(this) {
            @Override
            public void _onNext(TenantUserBean data) {
                if (getView() != null)
                    getView().changeTenant(true);
            }

            @Override
            public void showMessage(String msg) {
                // Any message reaching this observer is treated as a failed switch: a fixed toast
                // is shown and the view gets false.
                CommonToast.getInstance("切换租户失败!").show();
                if (getView() != null)
                    getView().changeTenant(false);
            }
        });

    }

    /**
     * 清除各租户的保存状态，保留租户列表，然后更新LoginInfoBean
     *
     * @param loginInfoBean 切换租户后返回的LoginInfoBean
     */
    private void updateTenant(LoginInfoBean loginInfoBean) {
        UserInfoUtil userInfoUtil = UserInfoUtil.getInstance();
        // The tenant list comes from the login info held before the switch, not from the new bean.
        // It is then copied onto the new bean so the list is kept.
        List<TenantUserBean> tenants = userInfoUtil.getLoginInfoBean()
                .getTenantUser();
        for (TenantUserBean tenantUserBean : tenants) {
            // Saved state is cleared for every tenant, so none keeps data from before the switch;
            // the new current tenant is the checked one.
            tenantUserBean.clearSavedState();
            // Only the tenant whose id matches the new current tenant is checked. For example,
            // with stored tenants A and B and current B, A ends unchecked and B checked.
            // TextUtils.equals also treats two null ids as equal.
            tenantUserBean.setChecked(TextUtils.equals(tenantUserBean.getTenantId(), loginInfoBean.getCurrentTenantUser().getTenantId()));
        }
        loginInfoBean.setTenantUser(tenants);
        userInfoUtil.setLoginInfoBean(loginInfoBean);
        userInfoUtil.saveUserInfo(loginInfoBean);

        PushInfoBean pushInfo = loginInfoBean.getPushInfo();
        // The push alias and tags are re-registered only when the new login info carries push
        // data; otherwise the earlier registration is left alone.
        if (loginInfoBean.getPushInfo() != null) {
            //更新推送Tag,别名
            JpushUtil.register(pushInfo.getAlias(), pushInfo.getTags());
        }
    }
}
