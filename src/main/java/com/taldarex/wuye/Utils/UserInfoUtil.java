/*
 * Holds the signed-in user's login record for the whole app as one lazily loaded, shared instance.
 * Each getter first makes sure the record has been read from the local database, then reads one
 * nested value from it: the account, the current tenant user, the token, the cycle time or the
 * module list. The token and cycle-time setters change the database and the in-memory copy
 * together. logout drops the cached record so the next read goes back to the database, and also
 * clears local tables, preference keys and the push alias and tags.
 */
package com.taldarex.wuye.Utils;

import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.taldarex.wuye.V2.app.App;
import com.taldarex.wuye.V2.login.bean.LoginInfoBean;
import com.taldarex.wuye.V2.login.bean.ModulesBean;
import com.taldarex.wuye.V2.login.bean.TokenBean;
import com.taldarex.wuye.V2.mine.bean.EquipmentTypeBean;
import com.taldarex.wuye.V2.mine.bean.EquipmentWorkBean;
import com.taldarex.wuye.V2.works.work_order.bean.SynchronizeDataStatus;
import com.taldarex.wuye.sas.jobs.bean.CreateJobsTask;
import com.taldarex.wuye.system.SpUtils;

import java.util.List;

import org.litepal.LitePal;

public class UserInfoUtil {

    /**
     * 用户信息类
     */
    private volatile LoginInfoBean loginInfoBean;

    /**
     * 设置用户对象
     *
     * @param loginInfoBean 用户对象
     */
    public void setLoginInfoBean(LoginInfoBean loginInfoBean) {
        this.loginInfoBean = loginInfoBean;
    }

    /**
     * 获取用户对象
     * @return LoginInfoBean
     */
    public LoginInfoBean getLoginInfoBean() {
        initLoginInfoBean();
        return loginInfoBean;
    }

    /**
     * 初始化用户对象
     */
    private void initLoginInfoBean(){
        // Double-checked locking: the unsynchronised check keeps later reads cheap, and the second
        // check inside the lock stops two threads that both saw null from each reading the
        // database. The volatile field lets other threads see the assigned bean.
        if(loginInfoBean == null) {
            synchronized (this) {
                if (loginInfoBean == null) {
                    // If readUserInfo yields null, the field stays null and the next getter call
                    // tries the database again.
                    loginInfoBean = UserInfoDBHelper.readUserInfo();
                }
            }
        }
    }

    public String getNickName(){
        initLoginInfoBean();
        return loginInfoBean.getAccount().getNickname();
    }

    public String getPhone(){
        initLoginInfoBean();
        return loginInfoBean.getCurrentTenantUser().getPhone();
    }

    public String getName(){
        initLoginInfoBean();
        return loginInfoBean.getCurrentTenantUser().getName();
    }

    public String getProfilePhoto(){
        initLoginInfoBean();
        return loginInfoBean.getCurrentTenantUser().getProfilePhoto();
    }

    public String getUserId(){
        initLoginInfoBean();
        return loginInfoBean.getCurrentTenantUser().getUserId();
    }
    public String getCycleTime(){
        initLoginInfoBean();
        String cycleTime = loginInfoBean.getCycleTime();
        // Both null and "" fall through to "0". For example, a stored cycle time of "30" is
        // returned as is, and a missing one is returned as "0".
        if(!TextUtils.isEmpty(cycleTime)) {
            return cycleTime;
        }
        return "0";
    }

    public String getAuthorization(){
        initLoginInfoBean();
        return loginInfoBean.getToken().getPrincipal();
    }

    public String getToken(){
        initLoginInfoBean();
        return loginInfoBean.getToken().getToken();
    }

    public String getRefreshToken(){
        initLoginInfoBean();
        return loginInfoBean.getToken().getRefreshToken();
    }

    public List<ModulesBean> getModules() {
        initLoginInfoBean();
        return loginInfoBean.getModules();
    }

    public boolean getSignInStatus(){
        initLoginInfoBean();
        return loginInfoBean.isSignInStatus();
    }

    public void resetToken(TokenBean bean){
        initLoginInfoBean();
        // The database row is changed before the cached bean, so a restart reads the new token
        // from storage.
        UserInfoDBHelper.resetToken(bean);
        loginInfoBean.setToken(bean);
    }

    public void resetCycleTime(String cycleTime){
        initLoginInfoBean();
        loginInfoBean.setCycleTime(cycleTime);
        // The cached bean is changed first and then written back to its own row by id. Later
        // getters and the stored row then agree.
        loginInfoBean.update(loginInfoBean.getId());
    }

    public boolean hasLogin(){
        // Checks whether any LoginInfoBean row exists in storage, so it does not depend on whether
        // the cache has been loaded.
        return LitePal.isExist(LoginInfoBean.class);
    }

    public boolean saveUserInfo(LoginInfoBean loginInfoBean){
       return UserInfoDBHelper.saveUserInfo(loginInfoBean);
    }

    public void logout(){
        // Clearing the cache first means any later getter reloads from the database and does not
        // return the signed-out user.
        synchronized (this) {
            setLoginInfoBean(null);
            UserInfoDBHelper.deleteUserInfo();
        }
        LitePalUtil.deleteAll(CreateJobsTask.class);
        LitePalUtil.deleteAll(EquipmentWorkBean.class);
        LitePalUtil.deleteAll(EquipmentTypeBean.class);
        LitePalUtil.deleteAll(SynchronizeDataStatus.class);
        SpUtils.RemoveStrConfig("nike_name_sp", App.mContext);
        SpUtils.RemoveStrConfig("learn_user_photo", App.mContext);
        SpUtils.RemoveStrConfig("user_sex", App.mContext);
        SpUtils.RemoveStrConfig("user_name", App.mContext);
        SpUtils.RemoveStrConfig("user_mobile", App.mContext);
        SpUtils.RemoveStrConfig("EquipmentJson", App.mContext);
        // The second argument of each push call is its sequence number, which lets the push
        // callbacks tell the alias deletion (1) apart from the tag clearing (2).
        JPushInterface.deleteAlias(App.mContext,1);
        JPushInterface.cleanTags(App.mContext,2);
    }

    public static UserInfoUtil getInstance(){
        return UserInfoHolder.INSTANCE;
    }

    /**
     * 静态内部类 实现单例模式
     */
    private static class UserInfoHolder{
        /**
         * The holder class is only initialised on the first getInstance call, and class
         * initialisation creates INSTANCE once without any explicit locking.
         */
        public static final UserInfoUtil INSTANCE = new UserInfoUtil();
    }

}
