/*
 * Lists the ways to earn experience, taken from the MyExpRecordBean that EXPActivity puts in the
 * intent, and acts on each row's action text. Tapping a row's child view opens MainActivity with a
 * learn or answer flag, or shows a sign-in dialog. Confirming that dialog calls toSignIn, which
 * sends the request through signInPresenter. The presenter's signin callback marks the adapter as
 * signed in and posts EventBus events, and when a reward text comes back it shows that text in a
 * dialog.
 */
package com.taldarex.wuye.V2.learn.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.taldarex.saas.R;
import com.taldarex.wuye.Base.BaseActivity;
import com.taldarex.wuye.V2.app.App;
import com.taldarex.wuye.V2.learn.adapter.EarnXPAdapter;
import com.taldarex.wuye.V2.learn.bean.IntegralChangeEvent;
import com.taldarex.wuye.V2.learn.bean.MyExpRecordBean;
import com.taldarex.wuye.V2.learn.model.LearnSignInModel;
import com.taldarex.wuye.V2.learn.presenter.LearnSignInPresenter;
import com.taldarex.wuye.V2.learn.view.LearnSignInView;
import com.taldarex.wuye.V2.main.activity.MainActivity;
import com.taldarex.wuye.widget.SignInAlertDialog;
import com.taldarex.wuye.widget.TwoButtonDialog;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class EarnXPActivity extends BaseActivity<LearnSignInPresenter> implements BaseQuickAdapter.OnItemChildClickListener, LearnSignInView, SignInAlertDialog.SignInListener {
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    private EarnXPAdapter earnXPAdapter;
    /**
     * A second presenter with the same model and view as mPresenter, and sign-in requests go
     * through this one.
     */
    private LearnSignInPresenter signInPresenter;
    private SignInAlertDialog signInAlertDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        if (signInPresenter != null) {
            signInPresenter.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return com.taldarex.wuye.R.layout.activity_earn_xp;
    }

    @Override
    public void initView() {


        Intent intent = getIntent();
        // The bean is used without a null check, so callers must put it in the intent, as
        // EXPActivity does.
        MyExpRecordBean myExpRecordBean = (MyExpRecordBean) intent.getSerializableExtra("MyExpRecordBean");
        boolean signInState = intent.getBooleanExtra("signInState", false);
        List<MyExpRecordBean.AcquireExpListVOListBean> acquireExpListVOList = myExpRecordBean.getAcquireExpListVOList();


        earnXPAdapter = new EarnXPAdapter(com.taldarex.wuye.R.layout.item_earnxp_way);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(earnXPAdapter);

        earnXPAdapter.setNewData(acquireExpListVOList);
        earnXPAdapter.setOnItemChildClickListener(this);
        // Gives the adapter the sign-in flag from the intent, and signin later sets it to true
        // after a successful sign-in.
        earnXPAdapter.setSigninState(signInState);

        signInAlertDialog = new SignInAlertDialog(this);
        signInAlertDialog.setSignInListener(this);
    }

    @Override
    public void initPresenter() {
        mPresenter = new LearnSignInPresenter();
        mPresenter.initPresenter(new LearnSignInModel(), this);
        signInPresenter = new LearnSignInPresenter();
        signInPresenter.initPresenter(new LearnSignInModel(), this);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Dispatches on the displayed text, so the clicked child must be a TextView whose text
        // matches one of these strings exactly. Any other text does nothing.
        String text = ((TextView) view).getText().toString();
        switch (text) {
            case "去学习":
                Intent intent = new Intent(this, MainActivity.class);
                intent.putExtra("isToLearn", true);
                startActivity(intent);
                break;

            case "去答题":
                Intent intent1 = new Intent(this, MainActivity.class);
                intent1.putExtra("isToAnswer", true);
                startActivity(intent1);
                break;

            case "去签到":
                // The dialog reports confirmation back through toSignIn, because this activity was
                // registered as its listener in initView.
                signInAlertDialog.show();
                break;
        }
    }

    @Override
    public void toSignIn() {
        resetToFirstLoad();
        signInPresenter.signin();
    }

    @Override
    public void signin(String desContent) {
        // This string event is posted on every successful sign-in, before the reward check, so
        // listeners hear of it even when there is no reward.
        EventBus.getDefault().post("已签到");
        earnXPAdapter.setSigninState(true);
        earnXPAdapter.notifyDataSetChanged();
        // An empty reward text ends the callback here, so no IntegralChangeEvent is posted and no
        // dialog is shown.
        if(TextUtils.isEmpty(desContent)){
            return;
        }
        EventBus.getDefault().post(new IntegralChangeEvent());
        String message = "恭喜您获得" + desContent;
        // The dialog is shown on the app's current activity, and both button callbacks are empty,
        // so it only closes.
        new TwoButtonDialog(App.getMyApplication().getCurrentActivity(), message, true, new TwoButtonDialog.DialogClickListener() {
            @Override
            public void sureBtnClick() {

            }

            @Override
            public void negativeClick() {

            }
        }).showDialog();
    }
}
