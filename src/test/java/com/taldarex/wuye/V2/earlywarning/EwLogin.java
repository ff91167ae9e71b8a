package com.taldarex.wuye.V2.earlywarning;

import com.taldarex.wuye.Base.BaseView;
import com.taldarex.wuye.V2.login.bean.LoginInfoBean;
import com.taldarex.wuye.V2.login.model.LoginModel;
import com.taldarex.wuye.V2.login.presenter.LoginPresenter;
import com.taldarex.wuye.V2.login.view.LoginView;
import com.taldarex.wuye.host.Driver;

/** Signs in through the app's LoginPresenter (until the shared host Login helper is on main). */
final class EwLogin {
    private EwLogin() {
    }

    static void login(Driver driver, String account, String password) {
        Driver.server();
        final boolean[] done = {false};
        LoginPresenter presenter = new LoginPresenter();
        LoginView view = new LoginView() {
            @Override
            public void loginResult(LoginInfoBean data) {
                done[0] = true;
            }

            @Override
            public void startLoading() {
            }

            @Override
            public void stopLoading() {
            }

            @Override
            public void showMessage(String msg) {
                throw new AssertionError("login failed: " + msg);
            }
        };
        presenter.initPresenter(new LoginModel(), view);
        presenter.loginRequest(account, password);
        if (!driver.waitUntil(() -> done[0], 10000)) {
            throw new AssertionError("login did not finish");
        }
        // the presenter holds its view weakly: keep it alive until the reply came
        view.stopLoading();
    }
}
