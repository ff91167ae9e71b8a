package com.taldarex.wuye.host;

import com.taldarex.wuye.V2.login.bean.LoginInfoBean;
import com.taldarex.wuye.V2.login.model.LoginModel;
import com.taldarex.wuye.V2.login.presenter.LoginPresenter;
import com.taldarex.wuye.V2.login.view.LoginView;

/** Signs in through the app's own LoginPresenter and LoginModel, as the login screen does. */
public class Login implements LoginView {
    public LoginInfoBean result;
    public String message;

    /** Signs in and answers what the app showed: the signed-in user, or the message. */
    public static String withPresenter(Driver driver, String account, String password) {
        Login view = new Login();
        LoginPresenter presenter = new LoginPresenter();
        presenter.initPresenter(new LoginModel(), view);
        presenter.loginRequest(account, password);
        driver.waitUntil(() -> view.result != null || view.message != null, 10000);
        return view.result != null
                ? "signed in: " + view.result.getCurrentTenantUser().getName() + " (" + view.result.getCurrentTenantUser().getTenant() + ")"
                : "login failed: " + view.message;
    }

    @Override
    public void loginResult(LoginInfoBean data) {
        result = data;
    }

    @Override
    public void showMessage(String msg) {
        message = msg;
    }

    @Override
    public void startLoading() {
    }

    @Override
    public void stopLoading() {
    }
}
