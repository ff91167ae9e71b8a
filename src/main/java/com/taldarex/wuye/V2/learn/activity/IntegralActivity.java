/*
 * Shows the user's current points, a horizontal strip of sign-in days and a list of ways to earn
 * points, all filled from one credit-record response delivered to myCreaditRecord. Two presenters
 * share the screen. mPresenter fetches the record on start and whenever an IntegralChangeEvent
 * arrives on the EventBus. signInPresenter performs the sign-in once the user confirms it in
 * SignInAlertDialog. A successful sign-in updates the button and both adapters locally, then
 * reloads the record only when the server returned a non-empty reward text.
 */
package com.taldarex.wuye.V2.learn.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.taldarex.wuye.Base.BaseActivity;
import com.taldarex.wuye.R;
import com.taldarex.wuye.V2.app.App;
import com.taldarex.wuye.V2.learn.adapter.EarnPointsAdapter;
import com.taldarex.wuye.V2.learn.adapter.SignInAdapter;
import com.taldarex.wuye.V2.learn.bean.IntegralChangeEvent;
import com.taldarex.wuye.V2.learn.bean.MyIntegralBean;
import com.taldarex.wuye.V2.learn.bean.SignBean;
import com.taldarex.wuye.V2.learn.model.LearnSignInModel;
import com.taldarex.wuye.V2.learn.model.MyCreaditRecordModel;
import com.taldarex.wuye.V2.learn.presenter.LearnSignInPresenter;
import com.taldarex.wuye.V2.learn.presenter.MyCreaditRecordPresenter;
import com.taldarex.wuye.V2.learn.view.LearnSignInView;
import com.taldarex.wuye.V2.learn.view.MyCreaditRecordView;
import com.taldarex.wuye.V2.main.activity.MainActivity;
import com.taldarex.wuye.widget.SignInAlertDialog;
import com.taldarex.wuye.widget.TwoButtonDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的积分
 */
public class IntegralActivity extends BaseActivity<MyCreaditRecordPresenter> implements MyCreaditRecordView,
        BaseQuickAdapter.OnItemChildClickListener, SignInAlertDialog.SignInListener, LearnSignInView {
    @BindView(R.id.sign_in_mRecyclerView)
    RecyclerView sign_in_mRecyclerView;
    @BindView(R.id.earn_points_mRecyclerView)
    RecyclerView earn_points_mRecyclerView;
    @BindView(R.id.integral_tv)
    TextView integral_tv;
    @BindView(R.id.earn_points_tv)
    TextView earn_points_tv;
    @BindView(R.id.sign_in_num)
    TextView sign_in_num;
    @BindView(R.id.sign_in_btn)
    TextView sign_in_btn;

    /**
     * Confirmation dialog opened both by the header sign-in button and by the earn-points "去签到"
     * row; only its toSignIn callback actually starts the sign-in request.
     */
    private SignInAlertDialog signInAlertDialog;
    private EarnPointsAdapter earnPointsAdapter;
    private SignInAdapter signInAdapter;
    /**
     * Second presenter, created next to mPresenter in initPresenter and released in onDestroy; its
     * result comes back through signin(String).
     */
    private LearnSignInPresenter signInPresenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_integral;
    }

    @Override
    public void initView() {
        // 签到
        List<SignBean> signBeanList = new ArrayList<>();
        // Placeholder strip of seven days labelled 1天 to 7天, so the row has content before the
        // first record arrives; myCreaditRecord later replaces it with the server-based list.
        for (int i = 0; i < 7; i++) {
            SignBean signBean = new SignBean();
            signBean.setDays((i + 1) + "天");
            signBeanList.add(signBean);
        }
        signInAdapter = new SignInAdapter(R.layout.item_sign_layout, signBeanList);
        LinearLayoutManager llm = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        sign_in_mRecyclerView.setLayoutManager(llm);
        sign_in_mRecyclerView.setAdapter(signInAdapter);

        // 赚取积分方式
        earnPointsAdapter = new EarnPointsAdapter(R.layout.item_earn_points_way);
        LinearLayoutManager llManager = new LinearLayoutManager(this);
        earn_points_mRecyclerView.setLayoutManager(llManager);
        earn_points_mRecyclerView.setAdapter(earnPointsAdapter);
        // Child clicks go to onItemChildClick, which dispatches on the tapped button's text rather
        // than on the item position.
        earnPointsAdapter.setOnItemChildClickListener(this);

        signInAlertDialog = new SignInAlertDialog(this);
        signInAlertDialog.setSignInListener(this);
        // Registered here and unregistered in onDestroy; while registered, every
        // IntegralChangeEvent triggers a reload of the credit record.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initPresenter() {
        mPresenter = new MyCreaditRecordPresenter();
        mPresenter.initPresenter(new MyCreaditRecordModel(), this);
        signInPresenter = new LearnSignInPresenter();
        signInPresenter.initPresenter(new LearnSignInModel(), this);
    }

    @Override
    public void initData() {
        // First load of the record; the response is handled in myCreaditRecord.
        mPresenter.myCreaditRecord();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void IntegralChange(IntegralChangeEvent event){
        mPresenter.myCreaditRecord();
    }

    @OnClick({R.id.sign_in_btn, R.id.integral_shop_btn, R.id.integral_transaction_record_btn, R.id.integral_detail_btn})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.integral_shop_btn:
                startActivity(new Intent(this, IntegralShopActivity.class));
                break;

            case R.id.integral_detail_btn:
                startActivity(new Intent(this, IntegralDetailActivity.class));
                break;

            case R.id.integral_transaction_record_btn:
                startActivity(new Intent(this, IntegralOrderRecordActivity.class));
                break;

            case R.id.sign_in_btn:// 签到
                // Only opens the dialog; nothing is sent until the user confirms and toSignIn
                // runs.
                signInAlertDialog.show();
                break;
        }
    }

    @Override
    public void myCreaditRecord(MyIntegralBean myIntegralBean) {
        // 当前积分
        int currentCredit = myIntegralBean.getCurrentCredit();
        integral_tv.setText(String.valueOf(currentCredit));

        // 签到天数
        int signinNum = myIntegralBean.getSigninNum();
        boolean signinState = myIntegralBean.isSigninState();
        // The clickable flag follows the server's state, so a user who has already signed in
        // cannot reopen the dialog from this button.
        if (signinState) {// 已签到
            sign_in_btn.setText("已签到");
            sign_in_btn.setClickable(false);
        } else {
            sign_in_btn.setText("签到");
            sign_in_btn.setClickable(true);
        }

        List<SignBean> signBeans = new ArrayList<>();
        // Builds signinNum + 6 entries, e.g. a streak of 3 gives labels 1天 through 9天. The streak
        // is passed to the adapter before setNewData, which redraws the list with it.
        for (int i = 0; i < signinNum + 6; i++) {
            SignBean signBean = new SignBean();
            signBean.setDays((i + 1) + "天");
            signBeans.add(signBean);
        }
        signInAdapter.setSigninNum(signinNum);
        signInAdapter.setNewData(signBeans);
        sign_in_num.setText("已连续签到\t" + signinNum + "\t天");

        // 赚取积分方式
        List<MyIntegralBean.AcquireCreditVOSBean> acquireCreditVOS = myIntegralBean.getAcquireCreditVOS();
        // The section title stays hidden until a record with earning methods has arrived.
        earn_points_tv.setVisibility(View.VISIBLE);
        earnPointsAdapter.setNewData(acquireCreditVOS);
        // Tells the earn-points list whether the sign-in row should reflect the signed-in state.
        earnPointsAdapter.setSigninState(signinState);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {//去答题  去学习  去签到
        // Assumes every clickable child is a TextView, otherwise the cast throws. Text matching
        // none of the three cases is ignored.
        String buttonText = ((TextView) view).getText().toString();
        switch (buttonText) {
            case "去答题":
                Intent intent = new Intent(this, MainActivity.class);
                // MainActivity reads this flag to decide which section to open; the learn case
                // below uses "isToLearn" the same way.
                intent.putExtra("isToAnswer", true);
                startActivity(intent);
                break;
            case "去学习":
                Intent learnIntent = new Intent(this, MainActivity.class);
                learnIntent.putExtra("isToLearn", true);
                startActivity(learnIntent);
                break;
            case "去签到":
                signInAlertDialog.show();
                break;
        }
    }

    @Override
    public void toSignIn() {// 签到
        resetToFirstLoad();
        // Called by SignInAlertDialog after the user confirms; the outcome returns through
        // signin(String).
        signInPresenter.signin();
    }

    @Override
    public void signin(String result) {
        // Updates local state without waiting for a reload: the earn-points list learns the user
        // has signed in and the header button is disabled.
        earnPointsAdapter.setSigninState(true);

        sign_in_btn.setText("已签到");
        sign_in_btn.setClickable(false);
        // Posts the plain string 已签到 on the default EventBus for other subscribers; this activity
        // subscribes only to IntegralChangeEvent, so it does not receive it.
        EventBus.getDefault().post("已签到");

        // Grows the adapter's existing list in place and raises its streak by one, e.g. 3 becomes
        // 4; notifyDataSetChanged then redraws the strip.
        List<SignBean> signBeans = signInAdapter.getData();
        SignBean signBean = new SignBean();
        signBean.setDays((signBeans.size() + 1) + "天");
        signBeans.add(signBean);
        signInAdapter.setSigninNum(signInAdapter.getSigninNum() + 1);
        signInAdapter.notifyDataSetChanged();

        earnPointsAdapter.notifyDataSetChanged();
        // A null or empty result stops here, with no reload and no reward dialog.
        if (TextUtils.isEmpty(result)) {
            return;
        }
        // Reload so the points total reflects the reward.
        mPresenter.myCreaditRecord();
        String msg = "恭喜您获得" + result;
        // The reward dialog is attached to whichever activity the application reports as current.
        // Both click handlers are empty, so it only informs the user.
        new TwoButtonDialog(App.getMyApplication().getCurrentActivity(), msg, true, new TwoButtonDialog
                .DialogClickListener() {
            @Override
            public void sureBtnClick() {

            }

            @Override
            public void negativeClick() {

            }
        }).showDialog();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only the sign-in presenter is released here; the event subscription is removed next.
        signInPresenter.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
