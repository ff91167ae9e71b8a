/*
 * Hosts the main tab screen. The fragment list is built once, and TabUtils swaps fragments by
 * their index in that list while the tab icons are set to match. The com.cbd.saas package keeps
 * only the work and personal fragments, so tab indices differ by package and every switch branches
 * on the package name. The activity also keeps a foreground service running, observes
 * UpdateAppVersionManager to offer optional or forced upgrades through DownLoadService, and exits
 * only on a second back press within two seconds.
 */
package com.taldarex.wuye.V2.main.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;

import com.taldarex.wuye.Activity.Work.manager.UpdateAppVersionManager;
import com.taldarex.wuye.Activity.bean.UpdateVersionInfo;
import com.taldarex.wuye.Base.BaseActivity;
import com.taldarex.wuye.LocationService.LocationClientManager;
import com.taldarex.wuye.R;
import com.taldarex.wuye.Utils.DownLoadService;
import com.taldarex.wuye.Utils.LearnDialog;
import com.taldarex.wuye.Utils.LearnUtil;
import com.taldarex.wuye.Utils.LogUtils;
import com.taldarex.wuye.Utils.TabUtils;
import com.taldarex.wuye.Utils.UserInfoUtil;
import com.taldarex.wuye.V2.learn.fragment.LearnFragment;
import com.taldarex.wuye.V2.main.fragment.MainWorkFragment;
import com.taldarex.wuye.V2.message.fragment.NotifyFragment;
import com.taldarex.wuye.V2.mine.fragment.PersonFragment;
import com.taldarex.wuye.V2.system.AppManager;
import com.taldarex.wuye.V2.system.Jpush.ForegroundService;
import com.taldarex.wuye.V2.system.ServiceUtil;
import com.taldarex.wuye.V2.works.work_order.activity.EmployeeRecordOrderActivity;
import com.taldarex.wuye.V2.works.work_order.activity.ValetRecordOrderActivity;
import com.taldarex.wuye.V2.works.work_order.bean.RecordOrderInfo;
import com.taldarex.wuye.config.Constants;
import com.taldarex.wuye.system.SpUtils;
import com.taldarex.wuye.widget.CommonToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;
import java.util.Timer;
import java.util.TimerTask;

public class MainActivity extends BaseActivity implements View.OnClickListener, Observer {

    @BindView(R.id.main_works_imageview)
    ImageView mTab1;
    @BindView(R.id.main_message_imageview)
    ImageView mTab2;
    @BindView(R.id.main_learn_imageview)
    ImageView mTab3;
    @BindView(R.id.main_mine_imageview)
    ImageView mTab4;
    @BindView(R.id.main_more_imageview)
    ImageView mMoreImg;//开工按钮

    @BindView(R.id.main_works_layout)
    LinearLayout main_works_layout;
    @BindView(R.id.main_message_layout)
    LinearLayout main_message_layout;

    @BindView(R.id.main_learn_layout)
    LinearLayout main_learn_layout;
    @BindView(R.id.main_mine_layout)
    LinearLayout main_mine_layout;


    private FragmentManager fragmentManager;
    private PopupWindow popupWindow;
    /**
     * This holds the activity itself and is used wherever a Context is needed, such as starting
     * services and building the optional update dialog.
     */
    private Context context = this;
    private List<Fragment> mFragments = new ArrayList<>();  // Fragment集合
    private UpdateVersionInfo updateVersionInfo;
    /**
     * These three values are passed unchanged to postUpdateVersion to identify this app to the
     * version check.
     */
    private String osType = "1";
    private String osFlag = "com.taldarex.saas";
    private String lesoftname = "taldarex_saas";
    private String TAG = getClass().getSimpleName();

    private UpdateAppVersionManager updateAppVersionManager;

    @Override
    protected void setSatusBarColor(boolean isDark) {
        super.setSatusBarColor(true);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initView() {
        // Every time the screen is built, this resets the repair flag to true. The repair entry in
        // the popup then allows repairs unless something writes false later.
        SpUtils.writeBoolConfig("can_start_repair", true, this);
        fragmentManager = getSupportFragmentManager();
        main_works_layout.setOnClickListener(this);
        main_message_layout.setOnClickListener(this);
        main_learn_layout.setOnClickListener(this);
        main_mine_layout.setOnClickListener(this);
        mMoreImg.setOnClickListener(this);

        MainWorkFragment workFragment = new MainWorkFragment();  // 工作
        NotifyFragment notifyFragment = new NotifyFragment();  // 消息
        LearnFragment learnFragment = new LearnFragment();    //学习
        PersonFragment personFragment = new PersonFragment();  // 个人

        // Insertion order sets the indices used by TabUtils.switchFragment. The full layout gives
        // work 0, message 1, learn 2 and personal 3. For com.cbd.saas it gives work 0 and personal
        // 1.
        mFragments.add(workFragment);
        if(getPackageName().equals("com.cbd.saas")){
            main_message_layout.setVisibility(View.GONE);
            main_learn_layout.setVisibility(View.GONE);
        }else{
            mFragments.add(notifyFragment);
            mFragments.add(learnFragment);
        }

        mFragments.add(personFragment);

        // Starts on the work tab, whose icon state is expected to match the layout's initial
        // images.
        TabUtils.switchFragment(fragmentManager, mFragments, R.id.mFragment_layout, 0);

        // The service is started only if it is not already running. From Android O onward it must
        // be started with startForegroundService, and the service must then promote itself to the
        // foreground.
        if (!ServiceUtil.isServiceRunning(this, ForegroundService.class.getName())) {
            Intent intent = new Intent(this, ForegroundService.class);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.startForegroundService(intent);
            } else {
                context.startService(intent);
            }
        }
    }

    @Override
    public void initData() {
        // The version check is the only data loaded here, and its result arrives later through
        // update().
        setUpdateAppVersion();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Both flags default to false, so an ordinary relaunch intent leaves the current tab
        // unchanged.
        boolean isToLearn = intent.getBooleanExtra("isToLearn", false);
        boolean isToAnswer = intent.getBooleanExtra("isToAnswer", false);
        if((isToLearn || isToAnswer) && !getPackageName().equals("com.cbd.saas")){
            mTab1.setImageDrawable(getResources().getDrawable(R.mipmap.main_works_normal));
            mTab2.setImageDrawable(getResources().getDrawable(R.mipmap.main_message_normal));

            mTab4.setImageDrawable(getResources().getDrawable(R.mipmap.main_mine_normal));
            // 展示学习
            TabUtils.switchFragment(fragmentManager, mFragments, R.id.mFragment_layout, 2);
            mTab3.setImageDrawable(getResources().getDrawable(R.mipmap.main_learn_select));
            // Index 2 is LearnFragment only in the four-fragment layout, and the cast depends on
            // that position.
            LearnFragment fragment  = (LearnFragment) mFragments.get(2);
            fragment.setIndexStatus(isToLearn,isToAnswer);
        }
    }

    @Override
    public void onClick(View v) {
        // The mine tab maps to index 1 here but to index 3 below, because the reduced list has
        // only two fragments.
        if(getPackageName().equals("com.cbd.saas")){
            switch (v.getId()) {
                case R.id.main_works_layout:
                    resetTab();
                    TabUtils.switchFragment(fragmentManager, mFragments, R.id.mFragment_layout, 0);
                    mTab1.setImageDrawable(getResources().getDrawable(R.mipmap.main_works_select));
                    break;
                case R.id.main_more_imageview:
                    //popmenu
                    showPopupWindow();
                    break;
                case R.id.main_mine_layout:
                    resetTab();
                    TabUtils.switchFragment(fragmentManager, mFragments, R.id.mFragment_layout, 1);
                    mTab4.setImageDrawable(getResources().getDrawable(R.mipmap.main_mine_select));
                    break;
            }
        }else {
            switch (v.getId()) {
                case R.id.main_works_layout:
                    resetTab();
                    TabUtils.switchFragment(fragmentManager, mFragments, R.id.mFragment_layout, 0);
                    mTab1.setImageDrawable(getResources().getDrawable(R.mipmap.main_works_select));
                    break;
                case R.id.main_message_layout:
                    resetTab();
                    TabUtils.switchFragment(fragmentManager, mFragments, R.id.mFragment_layout, 1);
                    mTab2.setImageDrawable(getResources().getDrawable(R.mipmap.main_message_select));
                    break;
                case R.id.main_more_imageview:
                    //popmenu
                    showPopupWindow();
                    break;
                case R.id.main_learn_layout:
                    // Users for whom isCompanyUser is false get the identification dialog instead,
                    // and the current tab and icons stay as they are.
                    if (LearnUtil.isCompanyUser()) {
                        resetTab();
                        //跳转学习页面
                        TabUtils.switchFragment(fragmentManager, mFragments, R.id.mFragment_layout, 2);
                        mTab3.setImageDrawable(getResources().getDrawable(R.mipmap.main_learn_select));
                    } else {
                        LearnDialog.showIdentificationDialog(this);
                    }
                    break;
                case R.id.main_mine_layout:
                    resetTab();
                    TabUtils.switchFragment(fragmentManager, mFragments, R.id.mFragment_layout, 3);
                    mTab4.setImageDrawable(getResources().getDrawable(R.mipmap.main_mine_select));
                    break;
            }
        }
    }

    /**
     * 开工
     */
    public void showPopupWindow() {
        // The same company-user check as the learn tab guards the start-work popup, and location
        // starts only after that check passes.
        if (!LearnUtil.isCompanyUser()) {
            LearnDialog.showIdentificationDialog(this);
            return;
        }
        //开始定位
        LocationClientManager.getInstance().startLocation();
        // The window attributes are captured before the popup exists so that alpha can be dimmed
        // after showing. onDismiss reads them again and restores alpha to 1.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // The popup and its listeners are created once and reused. Later calls only show it again
        // and dim the window.
        if (popupWindow == null) {
            LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View manager = inflater.inflate(R.layout.main_work_popmenu, null);
            popupWindow = new PopupWindow(manager, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            //返回键监控dismiss
            popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            //设置进入退出动画
            popupWindow.setAnimationStyle(R.style.popup_animation);
            //dismissListener
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    WindowManager.LayoutParams lp = getWindow().getAttributes();
                    lp.alpha = 1f;
                    getWindow().setAttributes(lp);
                }
            });
            //报修
            manager.findViewById(R.id.main_work_pop_menu_add).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    /*跳转至报修页面*/
                    if (SpUtils.readBoolConfig("can_start_repair", MainActivity.this, true)) {
                        Intent intent = new Intent(MainActivity.this, EmployeeRecordOrderActivity.class);
                        RecordOrderInfo recordOrderInfo = new RecordOrderInfo();
                        recordOrderInfo.setName(UserInfoUtil.getInstance().getName());
                        recordOrderInfo.setPhone(UserInfoUtil.getInstance().getPhone());
                        recordOrderInfo.setCustomerId(UserInfoUtil.getInstance().getUserId());
                        intent.putExtra("RecordOrderInfo", recordOrderInfo);
                        MainActivity.this.startActivity(intent);
                        popupWindow.dismiss();
                    } else {
                        CommonToast.getInstance("没有报修权限").show();
                    }
                    // Every path through this handler dismisses the popup, including the case
                    // where permission is denied.
                    popupWindow.dismiss();
                }
            });
            //物业服务
            manager.findViewById(R.id.main_work_pop_menu_repair).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    /*跳转至物业服务*/
                    startActivity(new Intent(MainActivity.this, ValetRecordOrderActivity.class));
                    popupWindow.dismiss();
                }
            });
            //取消
            manager.findViewById(R.id.main_work_pop_dismiss).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupWindow.dismiss();
                }
            });
        }

        // Focusable and outside-touchable are applied after the popup is shown, so update() is
        // needed for those flags to take effect on the window already displayed.
        popupWindow.showAtLocation(mMoreImg, Gravity.BOTTOM, 0, 0);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.update();

        //显示popmenu时背景显示为半透明,消失时全亮
        lp.alpha = 0.5f;
        getWindow().setAttributes(lp);
    }

    /**
     * 重置tab
     */
    private void resetTab() {
        // In com.cbd.saas the message and learn icons are skipped because their layouts are
        // hidden.
        mTab1.setImageDrawable(getResources().getDrawable(R.mipmap.main_works_normal));
        if(!getPackageName().equals("com.cbd.saas")){
            mTab2.setImageDrawable(getResources().getDrawable(R.mipmap.main_message_normal));
            mTab3.setImageDrawable(getResources().getDrawable(R.mipmap.main_learn_normal));
        }
        mTab4.setImageDrawable(getResources().getDrawable(R.mipmap.main_mine_normal));
    }

    /**
     * 版本更新
     */
    private void setUpdateAppVersion() {
        // The activity registers as an observer before posting the request, so the result can
        // reach update(). onDestroy removes it again so the singleton stops referencing this
        // activity.
        updateAppVersionManager = UpdateAppVersionManager.getInstance();
        updateAppVersionManager.addObserver(this);
        updateAppVersionManager.postUpdateVersion(osType, osFlag,lesoftname);
    }

    /**
     * The flag is static, so it is shared by every instance of this activity. A Timer thread
     * clears it.
     */
    private static Boolean isExit = false;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Every key, back included, is reported as unhandled, and super.onKeyDown is never called.
        if (keyCode == KeyEvent.KEYCODE_BACK){
            exitBy2Click();
        }
        return false;
    }

    /**
     * The first press sets the flag, shows a toast, and schedules a reset 2000 ms later. If
     * presses come at 0 ms and 1500 ms the app exits. If they come at 0 ms and 2500 ms the second
     * press only shows the toast again.
     */
    private void exitBy2Click() {
        if (!isExit){
            isExit = true;
            CommonToast.getInstance("再按一次退出程序",Toast.LENGTH_SHORT).show();
            new Timer().schedule(new TimerTask() {
                @Override
                public void run() {
                    isExit = false;
                }
            },2000);
        }else{
            AppManager.getAppManager().AppExit();
        }
    }

    @Override
    public void update(Observable o, Object arg) {
        // Notifications that do not carry an UpdateVersionInfo are ignored. The last one received
        // is kept in updateVersionInfo.
        if (arg instanceof UpdateVersionInfo) {
            Log.d(TAG, "configVersion: versionCode");
            updateVersionInfo = (UpdateVersionInfo) arg;
            configVersion(updateVersionInfo);
        }
    }

    private void configVersion(UpdateVersionInfo updateVersionInfo) {
        // versioncode must be a decimal integer string, because parseInt throws on anything else.
        // It is compared with the fixed build number 169: a server value of 170 prompts an
        // upgrade, while 169 or lower does nothing.
        int serviceVsion = Integer.parseInt(updateVersionInfo.versioncode);
        Log.d(TAG, "configVersion: 169||"+serviceVsion);
        if (169 < serviceVsion) {
            Log.i(TAG, "configVersion: ---");
            // Only the exact string Y forces the upgrade. Any other value, or null, which
            // TextUtils.equals accepts, shows the optional dialog.
            if (TextUtils.equals(updateVersionInfo.isUpgrade, "Y")) {
                showForceUpdateDilaog(updateVersionInfo);
            } else {
                showUpdateDialog(updateVersionInfo);
            }
        }
    }

    private void showUpdateDialog(final UpdateVersionInfo updateVersionInfo) {
        Log.i(TAG, "showUpdateDiaog: ");
        // Cancel only closes the dialog, and this optional prompt is shown again whenever another
        // version result arrives.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("版本升级");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                updateApp(updateVersionInfo);
                dialog.dismiss();
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    private void showForceUpdateDilaog(final UpdateVersionInfo updateVersionInfo) {
        // The positive button is created with a null listener. The real listener is attached in
        // onShow on the button view itself, so pressing it starts the update without closing the
        // dialog.
        final AlertDialog.Builder mDialog = new AlertDialog.Builder(this).setTitle("强制版本升级").setPositiveButton("确定", null);
        final AlertDialog dialog = mDialog.create();
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                Button btn = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        updateApp(updateVersionInfo);
                    }
                });
            }
        });
        // With touch-outside and back both disabled, the forced dialog cannot be closed and stays
        // up while the download runs.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
    }

    private void updateApp(UpdateVersionInfo updateVersionInfo) {
        // The download address and the raw isUpgrade string are handed to DownLoadService, which
        // performs the update. The toast only confirms that the service was started.
        Intent intent = new Intent(this, DownLoadService.class);
        intent.putExtra("downloadurl", updateVersionInfo.url);
        intent.putExtra("isForceUpdate", updateVersionInfo.isUpgrade);
        startService(intent);
        CommonToast.getInstance("要开始更新了").show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.i("HSL", "resultOk == " + resultCode);
        // Only successful results reach the switch, and the CAMERA_TAKE_PHOTO case takes no action
        // here.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case Constants.CAMERA_TAKE_PHOTO:
                    break;
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        LogUtils.i("LYW", "onRequestPermissionsResult == " + grantResults.length);
        // The result is forwarded to every attached fragment, not only the one that asked. Each
        // fragment must therefore check requestCode before acting on it.
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        if (fragments.size() > 0) {
            for (Fragment fragment : fragments) {
                if (fragment != null) {
                    fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.d(TAG, "onDestroy: ");
        // This removes the activity from AppManager's tracking so that AppExit does not try to
        // finish it again.
        AppManager.getAppManager().finishActivity(this);
        if (updateAppVersionManager != null) {
            updateAppVersionManager.deleteObserver(this);
        }
    }
}
