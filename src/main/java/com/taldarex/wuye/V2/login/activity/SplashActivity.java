/*
 * Shows a splash screen for one second, then sends the user to the guide pages, the main screen or
 * the login screen, and closes itself. onCreate lays out the views and writes "0" to the
 * can_repair_self setting. It then posts redirectTo on the main thread with a 1000 ms delay.
 */
package com.taldarex.wuye.V2.login.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.taldarex.wuye.Base.TaldarexBaseActivity;
import com.taldarex.wuye.R;
import com.taldarex.wuye.Utils.MainThreadPostUtils;
import com.taldarex.wuye.Utils.UserInfoUtil;
import com.taldarex.wuye.Utils.Utils;
import com.taldarex.wuye.V2.main.activity.NewMainActivity;
import com.taldarex.wuye.system.SpUtils;

/**
 * 启动页
 */

public class SplashActivity extends TaldarexBaseActivity {
    private LinearLayout splash_layout;
    private ImageView splash_image;
    private ImageView imageLogo;
    private String packageName;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        initView();
        SpUtils.writeStrConfig("can_repair_self", "0", this);
        MainThreadPostUtils.postDelayed(new Runnable() {
            @Override
            public void run() {
                redirectTo();
            }
        }, 1000);
    }

    private void initView() {
        packageName = getPackageName();
        splash_layout = findViewById(R.id.splash_layout);
        splash_image = findViewById(R.id.splash_image);
        imageLogo = findViewById(R.id.splash_logo_image);

        // One package shows only the full splash image. Every other package shows the layout with
        // the launcher icon, its corners rounded with a radius of 8 dp converted to pixels.
        if (packageName.equals("com.tiancheng.saas")) {
            splash_layout.setVisibility(View.GONE);
            splash_image.setVisibility(View.VISIBLE);
        } else {
            splash_layout.setVisibility(View.VISIBLE);
            splash_image.setVisibility(View.GONE);
            int radius = Utils.dip2px(8);
            Glide.with(this).load(R.mipmap.ic_launcher)
                    .centerCrop()
                    .transform(new RoundedCorners(radius))
                    .into(imageLogo);
        }
    }


    //根据登录状态，跳转不同页面。
    private void redirectTo() {
        Intent intent;
        // The first-start flag defaults to true when unset, and isShowWelcomePage always returns
        // true, so a fresh install goes to StartActivity. Otherwise a logged-in user goes to the
        // main screen and anyone else goes to login.
        if (SpUtils.readBoolConfig("isFirstStart", this, true) && isShowWelcomePage()) {//是否进入过引导页
            intent = new Intent(this, StartActivity.class);
        } else if (UserInfoUtil.getInstance().hasLogin()) {
            intent = new Intent(this, NewMainActivity.class);
        } else {
            intent = new Intent(this, NewLoginActivity.class);
        }
        startActivity(intent);
        // finish removes the splash from the back stack, so Back does not return to it.
        finish();
    }

    private Boolean isShowWelcomePage() {
        return true;
    }
}
