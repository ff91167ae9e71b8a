/*
 * Hosts one work order's detail screen: a horizontal status strip, two tabs (basic info and track)
 * backed by fragments, and header buttons that open a drop-down record menu, an append screen or
 * an urgency prompt. The detail fragment reports the loaded order through queryWorkOrderDetail,
 * which stores it in workOrderDetailBean, and workOrderOperation refuses every action while that
 * field is null. Actions arrive as label strings and either open a follow-up screen with a request
 * code, ask the user in the shared two-button dialog, or send a JSON body to
 * WorkOrderOperationPresenter. The presenter answers through the view callbacks, which show a
 * toast and then either reload the detail fragment or close the screen. Dialog confirmations are
 * routed in sureBtnClick by matching substrings of the dialog text, so prompt wording and those
 * checks must change together.
 */
package com.taldarex.wuye.V2.works.work_order.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldarex.wuye.Base.BaseActivity;
import com.taldarex.wuye.Interface.TabSelectListener;
import com.taldarex.wuye.R;
import com.taldarex.wuye.Utils.GsonUtils;
import com.taldarex.wuye.Utils.SignInUtil;
import com.taldarex.wuye.Utils.TabPagerUtil;
import com.taldarex.wuye.Utils.TabUtils;
import com.taldarex.wuye.V2.works.work_order.adapter.WorkOrderStateAdapter;
import com.taldarex.wuye.V2.works.work_order.bean.CurrentHandlerBean;
import com.taldarex.wuye.V2.works.work_order.bean.FlowNodeSetBean;
import com.taldarex.wuye.V2.works.work_order.bean.HouseTreeBean;
import com.taldarex.wuye.V2.works.work_order.bean.WorkOrderDetailBean;
import com.taldarex.wuye.V2.works.work_order.fragment.WorkOrderDetailFragment;
import com.taldarex.wuye.V2.works.work_order.fragment.WorkOrderTrackFragment;
import com.taldarex.wuye.V2.works.work_order.listener.WorkOrderDetailListener;
import com.taldarex.wuye.V2.works.work_order.model.CurrentHandlerModel;
import com.taldarex.wuye.V2.works.work_order.model.WorkOrderOperationModel;
import com.taldarex.wuye.V2.works.work_order.presenter.CurrentHandlerPresenter;
import com.taldarex.wuye.V2.works.work_order.presenter.WorkOrderOperationPresenter;
import com.taldarex.wuye.V2.works.work_order.view.ApplyForCloseBillView;
import com.taldarex.wuye.V2.works.work_order.view.ChangeBillView;
import com.taldarex.wuye.V2.works.work_order.view.CurrentHandlerView;
import com.taldarex.wuye.V2.works.work_order.view.IgnoreBillView;
import com.taldarex.wuye.V2.works.work_order.view.ReceiveBillView;
import com.taldarex.wuye.V2.works.work_order.view.RefundBillView;
import com.taldarex.wuye.V2.works.work_order.view.RefuseBillView;
import com.taldarex.wuye.V2.works.work_order.view.ReinforceRecallBillView;
import com.taldarex.wuye.V2.works.work_order.view.SuspendOrNotBillView;
import com.taldarex.wuye.V2.works.work_order.view.TransferRecallBillView;
import com.taldarex.wuye.V2.works.work_order.view.UnpaidToPainView;
import com.taldarex.wuye.V2.works.work_order.view.WorkOrderOperationView;
import com.taldarex.wuye.widget.CommonToast;
import com.taldarex.wuye.widget.DropDownMenuPopupWindow;
import com.taldarex.wuye.widget.TwoButtonDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import net.lucode.hackware.magicindicator.MagicIndicator;

//工单详情
public class WorkOrderDetailActivity extends BaseActivity<WorkOrderOperationPresenter> implements
        ReceiveBillView, RefundBillView, ReinforceRecallBillView, TransferRecallBillView, WorkOrderOperationView,
        ApplyForCloseBillView, SuspendOrNotBillView, IgnoreBillView, RefuseBillView, WorkOrderDetailListener,
        TwoButtonDialog.DialogClickListener, DropDownMenuPopupWindow.MenuItemListener, CurrentHandlerView, UnpaidToPainView, ChangeBillView {

    /**
     * Header views bound by ButterKnife; right_icon01 and right_icon02 are passed to the
     * presenter's showRightMenuButton together with the tab index and flags, and updateToUrgency
     * also hides right_icon02 directly.
     */
    @BindView(R.id.taldarex_title)
    TextView taldarex_title;
    @BindView(R.id.taldarex_right_icon01)
    ImageView right_icon01;
    @BindView(R.id.taldarex_right_icon02)
    ImageView right_icon02;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mMagicIndicator)
    MagicIndicator magicIndicator;
    /**
     * Draws the status strip; its setState, called in queryWorkOrderDetail, returns the int used
     * as the index of the current status.
     */
    private WorkOrderStateAdapter progressStateAdapter;
    /**
     * Names behind the drop-down menu; onClickMenu maps a tapped position back to a name through
     * this list, not through the list handed to the drop-down.
     */
    private List<String> menuList;
    /**
     * Index 0 is the detail fragment and index 1 the track fragment; the casts in the callbacks
     * and in onActivityResult depend on this order, which must also match the tab titles in
     * initView.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    private FragmentManager supportFragmentManager;
    /**
     * Selected tab, 0 for basic info and 1 for track; updated on every tab change, saved in
     * onSaveInstanceState and restored in onCreate. It also decides what right_icon01 does in
     * onClick.
     */
    private int indexFragment = 0;
    private String workOrderId;
    private DropDownMenuPopupWindow dropDownMenuPopupWindow;
    private TwoButtonDialog twoButtonDialog;
    private boolean supervise = false;
    private WorkOrderDetailBean workOrderDetailBean;
    /**
     * True only while a current-handler query started by a reinforcement request is pending;
     * getCurrentHandler and showMessage both clear it, so the reinforcement screen opens at most
     * once per query.
     */
    private boolean getCurrentHandler = false;
    private CurrentHandlerPresenter currentHandlerPresenter;
    /**
     * Set just before a transfer or reinforcement accept/reject request and read in its callback
     * to pick the toast text.
     */
    private boolean receiveOrNot = false;//转单/增援是否接收
    private boolean noActionButton = false;//隐藏右上角的操作按钮

    @Override
    public int getLayoutId() {
        return R.layout.activity_work_order_details_layout;
    }

    /**
     * Builds the status strip, the tab bar and both fragments from the launching intent's extras,
     * then creates the drop-down menu and the confirmation dialog. supportFragmentManager and
     * mFragments are only filled here, and onCreate uses them after super.onCreate, so this has to
     * have run by then.
     */
    @Override
    public void initView() {
        progressStateAdapter = new WorkOrderStateAdapter(R.layout.item_work_order_state_layout);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mRecyclerView.setAdapter(progressStateAdapter);
        List<String> mDataList = new ArrayList<>();
        mDataList.add("基本信息");
        mDataList.add("工单轨迹");
        // Each tab switch swaps the visible fragment, refreshes the header buttons for that tab
        // and records the index; the two titles must stay in the same order as mFragments.
        TabPagerUtil.INSTANCE.initTabByViewPager1(this, mDataList, magicIndicator, true, false,
                14.0F, new String[]{"#999999", "#0093FF"}, null, new TabSelectListener() {
                    @Override
                    public void tabSelect(int position) {
                        TabUtils.switchFragment(supportFragmentManager,
                                mFragments, R.id.mFrame_layout, position);
                        showRightMenuButton(workOrderDetailBean, position);
                        indexFragment = position;
                    }
                });
        Intent intent = getIntent();
        workOrderId = intent.getStringExtra("WorkOrderId");
        supervise = intent.getBooleanExtra("Supervise", false);
        // WorkOrderPool only flows into the detail fragment; supervise and noActionButton are also
        // kept in fields for the header buttons.
        boolean workOrderPool = intent.getBooleanExtra("WorkOrderPool", false);
        noActionButton = intent.getBooleanExtra("NoActionButton", false);
        Fragment workOrderDetailFragment = WorkOrderDetailFragment.newInstance(workOrderId, supervise, workOrderPool, noActionButton);
        Fragment workOrderTrackFragment = WorkOrderTrackFragment.newInstance(workOrderId);
        supportFragmentManager = getSupportFragmentManager();
        mFragments.add(workOrderDetailFragment);
        mFragments.add(workOrderTrackFragment);
        taldarex_title.setText("详情");
        dropDownMenuPopupWindow = new DropDownMenuPopupWindow(this);
        menuList = new ArrayList<>();
        dropDownMenuPopupWindow.setMenuItemListener(this);
        // One dialog is shared by every confirmation on this screen; sureBtnClick tells them apart
        // by the message it is showing.
        twoButtonDialog = new TwoButtonDialog(this, this);
    }

    /**
     * Restores the saved tab, or 0 on first launch, and shows it. Needs mFragments and
     * supportFragmentManager filled by initView before this point, otherwise get(0) and the
     * fragment switch would fail.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            indexFragment = savedInstanceState.getInt("position");
        } else {
            indexFragment = 0;
        }
        // Moves the indicator to the same tab, so the highlight and the shown fragment agree after
        // a restore.
        magicIndicator.onPageSelected(indexFragment);
        // The listener registered next is how the detail fragment reports back to this activity
        // through WorkOrderDetailListener.
        TabUtils.switchFragment(supportFragmentManager, mFragments, R.id.mFrame_layout, indexFragment);
        ((WorkOrderDetailFragment) mFragments.get(0)).setWorkOrderDetailListener(this);
    }

    /**
     * 保存当前选中的页签位置
     *
     * @param outState
     */
    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("position", indexFragment);
    }

    @Override
    public void initPresenter() {
        // Both presenters report to this activity: mPresenter for all work order operations,
        // currentHandlerPresenter only for the handler lookup used by reinforcement requests.
        mPresenter = new WorkOrderOperationPresenter();
        mPresenter.initPresenter(new WorkOrderOperationModel(), this);

        currentHandlerPresenter = new CurrentHandlerPresenter();
        currentHandlerPresenter.initPresenter(new CurrentHandlerModel(), this);
    }

    /**
     * right_icon01 has two meanings: on the basic info tab it opens the record menu, on the track
     * tab it opens the append screen under request 1113, whose OK result refreshes the track
     * fragment. right_icon02 asks whether to mark the order urgent, and the answer is handled in
     * sureBtnClick.
     */
    @OnClick({R.id.taldarex_back, R.id.taldarex_right_icon01, R.id.taldarex_right_icon02})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.taldarex_back:
                finish();
                break;
            case R.id.taldarex_right_icon01:
                if (indexFragment == 0) {
                    dropDownMenuPopupWindow.showAsDropDown(right_icon01);
                } else {
                    Intent intent = new Intent(this, OrderCloseSuspendAppendActivity.class);
                    intent.putExtra("workOrderDetailBean", workOrderDetailBean);
                    intent.putExtra("action", "追加");
                    startActivityForResult(intent, 1113);
                }
                break;
            case R.id.taldarex_right_icon02:
                twoButtonDialog.showDialog("确认加急吗?");
                break;
        }
    }

    /**
     * 获取到工单详情
     *
     * @param workOrderDetailBean
     */
    @Override
    public void queryWorkOrderDetail(WorkOrderDetailBean workOrderDetailBean) {
        // Stores the bean for all later operations, then rebuilds the status strip and the record
        // menu from its status list.
        this.workOrderDetailBean = workOrderDetailBean;
        List<String> billStatusArray = workOrderDetailBean.getBillStatusArray();
        //设置当前工单进行到的状态
        int state = progressStateAdapter.setState(workOrderDetailBean.getStatus(), billStatusArray);
        progressStateAdapter.setNewData(billStatusArray);
        //重新生成集合,去掉当前状态之后状态的左右菜单显示
        List<String> menuList1 = billStatusArray.subList(0, state + 1);
        //获取左右菜单显示
        List<String> menuList = mPresenter.getMenuList(menuList1, this.menuList);
        dropDownMenuPopupWindow.setMenuData(menuList);
        // Passes the tab that is currently showing.
        showRightMenuButton(workOrderDetailBean, indexFragment);
    }

    /**
     * 根据当前页签显示右上角按钮
     *
     * @param workOrderDetailBean
     * @param index
     */
    public void showRightMenuButton(WorkOrderDetailBean workOrderDetailBean, int index) {
        // The presenter gets the loaded bean, the tab index and the supervise and noActionButton
        // flags; the bean can still be null if a tab is switched before the first detail arrives.
        mPresenter.showRightMenuButton(workOrderDetailBean, index, supervise, noActionButton, right_icon01, right_icon02);
    }

    /**
     * 操作工单
     *
     * @param action
     */
    @Override
    public void workOrderOperation(String action) {
        // Every branch below reads the bean, so without a loaded detail the action is refused with
        // a toast.
        if (workOrderDetailBean == null) {
            CommonToast.getInstance("未获取到工单详情").show();
            return;
        }
        switch (action) {
            case "呼叫增援":
            case "接单":
            case "转单":
            case "派单": {
                // These four actions go through SignInUtil first; dispatchAndReceive runs from the
                // callback it is given, not directly.
                SignInUtil.checkSignInStatus(this, new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        dispatchAndReceive(action);
                        return null;
                    }
                });
            }
            break;
            case "拒绝": {
                Map<String, String> map = new HashMap<>();
                map.put("billId", workOrderDetailBean.getId());//工单Id
                map.put("billDetailId", workOrderDetailBean.getBillDetailId());
                resetToFirstLoad();
                String jsonString = GsonUtils.getGsson().toJson(map);
                // The reply arrives in refuseBill, which closes the screen.
                mPresenter.refuseBill(jsonString);
            }
            break;
            case "开始": {
                Intent intent = new Intent(this, WorkOrderStartActivity.class);
                intent.putExtra("workOrderDetailBean", workOrderDetailBean);
                // Request codes 1104 to 1107, 1116 and 1117 have no case in onActivityResult, so
                // returning from these screens does not reload this one.
                startActivityForResult(intent, 1104);
            }
            break;
            case "完成": {
                Intent intent = new Intent(this, WorkOrderCompletedActivity.class);
                intent.putExtra("workOrderDetailBean", workOrderDetailBean);
                startActivityForResult(intent, 1105);
            }
            break;
            case "审核": {//跳转添加工时页面
                // 审核, 评价 and 督办 share one screen, told apart by the "action" extra and by request
                // code.
                Intent intent = new Intent(this, OrderAuditEvaluationAddTimeActivity.class);
                intent.putExtra("workOrderDetailBean", workOrderDetailBean);
                intent.putExtra("action", "审核");
                startActivityForResult(intent, 1106);
            }
            break;
            case "评价": {
                Intent intent = new Intent(this, OrderAuditEvaluationAddTimeActivity.class);
                intent.putExtra("workOrderDetailBean", workOrderDetailBean);
                intent.putExtra("action", "评价");
                startActivityForResult(intent, 1107);
            }
            break;
            case "督办": {//跳转添加工时页面
                Intent intent = new Intent(this, OrderAuditEvaluationAddTimeActivity.class);
                intent.putExtra("workOrderDetailBean", workOrderDetailBean);
                intent.putExtra("action", "督办");
                startActivityForResult(intent, 1116);
            }
            break;
            case "取消挂起": {
                Map<String, Object> map = new HashMap<>();
                map.put("billDetailId", workOrderDetailBean.getBillDetailId());
                map.put("billId", workOrderDetailBean.getId());
                // suspendOrNot false asks to lift the suspension; the reply comes back in
                // suspendOrNotBill.
                map.put("suspendOrNot", false);
                resetToFirstLoad();
                String jsonString = GsonUtils.getGsson().toJson(map);
                mPresenter.suspendOrNotBill(jsonString);
            }
            break;
            case "取消转单": {
                Map<String, Object> map = new HashMap<>();
                map.put("billId", workOrderDetailBean.getId());
                map.put("billDetailId", workOrderDetailBean.getBillDetailId());
                String jsonString = GsonUtils.getGsson().toJson(map);
                // Recalling a transfer or a reinforcement sends only the two ids and, unlike most
                // requests here, is sent without resetToFirstLoad.
                mPresenter.transferRecallBill(jsonString);
            }
            break;
            case "取消增援": {
                Map<String, Object> map = new HashMap<>();
                map.put("billId", workOrderDetailBean.getId());
                map.put("billDetailId", workOrderDetailBean.getBillDetailId());
                String jsonString = GsonUtils.getGsson().toJson(map);
                mPresenter.reinforceRecallBill(jsonString);
            }
            break;
            case "跟进": {
                Intent intent = new Intent(this, AddFollowUpActivity.class);
                intent.putExtra("workOrderDetailBean", workOrderDetailBean);
                startActivityForResult(intent, 1117);
            }
            break;
            case "回访": {
                resetToFirstLoad();
                Map<String, Object> map = new HashMap<>();
                map.put("node", "回访");
                map.put("workTypeParentId", workOrderDetailBean.getWorkTypeParentId());
                // Two-step flow: the node settings for 回访 come back in getFlowNodeSetByNode, which
                // then opens the visit screen with the allowed failure count.
                mPresenter.getFlowNodeSetByNode(map);
            }
            break;
            case "退单":
                resetToFirstLoad();
                // Two-step flow: the allowed refund count comes back in getTodayAllowRefundTimes,
                // which asks for confirmation before sureBtnClick sends the refund.
                mPresenter.getTodayAllowRefundTimes();
                break;
            case "延期": {
                Intent intent = new Intent(this, OrderCloseSuspendAppendActivity.class);
                intent.putExtra("workOrderDetailBean", workOrderDetailBean);
                intent.putExtra("action", "延期");
                // 延期, 追加工时 and 申请有偿转无偿 use startActivity without a request code, so nothing comes
                // back to this screen from them.
                startActivity(intent);
            }
            break;
            case "申请挂起": {
                Intent intent = new Intent(this, OrderCloseSuspendAppendActivity.class);
                intent.putExtra("workOrderDetailBean", workOrderDetailBean);
                intent.putExtra("action", "挂起");
                startActivityForResult(intent, 1111);
            }
            break;
            case "撤回挂起":
                // The three revoke prompts are matched in sureBtnClick, which sends the matching
                // audit id to mPresenter.revoke.
                twoButtonDialog.showDialog("确认撤回挂起吗?");
                break;
            case "申请闭单": {
                Intent intent = new Intent(this, OrderCloseSuspendAppendActivity.class);
                intent.putExtra("workOrderDetailBean", workOrderDetailBean);
                intent.putExtra("action", "闭单");
                startActivityForResult(intent, 1112);
            }
            break;
            case "撤回申请闭单":
                twoButtonDialog.showDialog("确认撤回申请闭单吗?");
                break;
            case "关闭":
                twoButtonDialog.showDialog("确认关闭工单吗?");
                break;
            case "提问":
                // 提问 is accepted but does nothing.
                break;
            case "追加工时":
                Intent intent = new Intent(this, OrderCloseSuspendAppendActivity.class);
                intent.putExtra("workOrderDetailBean", workOrderDetailBean);
                intent.putExtra("action", "加时");
                startActivity(intent);
                break;
            case "申请有偿转无偿": {
                Intent intent2 = new Intent(this, OrderCloseSuspendAppendActivity.class);
                intent2.putExtra("workOrderDetailBean", workOrderDetailBean);
                intent2.putExtra("action", "有偿转无偿");
                startActivity(intent2);
            }
            break;
            case "撤回有偿转无偿":
                twoButtonDialog.showDialog("确认撤回有偿转无偿吗?");
                break;
            case "确认": {
                resetToFirstLoad();
                mPresenter.confirm(workOrderDetailBean.getId());
            }
            break;
            case "转单确认": {
                Map<String, Object> map = new HashMap<>();
                map.put("billDetailId", workOrderDetailBean.getBillDetailId());
                map.put("billId", workOrderDetailBean.getId());
                map.put("receiveOrNot", true);
                // Set before the request so transferReceiveOrNotBill can pick the accept or reject
                // toast.
                receiveOrNot = true;
                resetToFirstLoad();
                String jsonString = GsonUtils.getGsson().toJson(map);
                mPresenter.transferReceiveOrNotBill(jsonString);
            }
            break;
            case "转单拒绝": {
                Map<String, Object> map = new HashMap<>();
                map.put("billDetailId", workOrderDetailBean.getBillDetailId());
                map.put("billId", workOrderDetailBean.getId());
                map.put("receiveOrNot", false);
                receiveOrNot = false;
                resetToFirstLoad();
                String jsonString = GsonUtils.getGsson().toJson(map);
                mPresenter.transferReceiveOrNotBill(jsonString);
            }
            break;
            case "增援确认": {
                Map<String, Object> map = new HashMap<>();
                map.put("billDetailId", workOrderDetailBean.getBillDetailId());
                map.put("billId", workOrderDetailBean.getId());
                map.put("receiveOrNot", true);
                receiveOrNot = true;
                resetToFirstLoad();
                String jsonString = GsonUtils.getGsson().toJson(map);
                mPresenter.reinforceReceiveOrNotBill(jsonString);
            }
            break;
            case "增援拒绝": {
                Map<String, Object> map = new HashMap<>();
                map.put("billDetailId", workOrderDetailBean.getBillDetailId());
                map.put("billId", workOrderDetailBean.getId());
                map.put("receiveOrNot", false);
                receiveOrNot = false;
                resetToFirstLoad();
                String jsonString = GsonUtils.getGsson().toJson(map);
                mPresenter.reinforceReceiveOrNotBill(jsonString);
            }
            break;
            case "无偿转有偿":
                // Without a house on the order, the user first picks one through the presenter's
                // dialog; with a house, the conversion is sent directly and answered in
                // unpaidToPain.
                if (TextUtils.isEmpty(workOrderDetailBean.getHouseId())) {
                    mPresenter.showSelectHouseDialog(this, workOrderDetailBean);
                } else {
                    resetToFirstLoad();
                    mPresenter.unpaidToPaid(workOrderDetailBean.getId());
                }
                break;
            case "忽略": {
                String id = workOrderDetailBean.getId();
                Map<String, String> map = new HashMap<>();
                map.put("billId", id);
                resetToFirstLoad();
                String jsonString = GsonUtils.getGsson().toJson(map);
                // Only the bill id is sent; success closes the screen in ignoreBill.
                mPresenter.ignoreBill(jsonString);
            }
            break;
        }
    }

    /**
     * 派单、接单、转单和呼叫增援操作
     *
     * @param action
     */
    public void dispatchAndReceive(String action) {
        // Handles the four sign-in-gated actions: 派单 and 转单 open their own screens under 1103 and
        // 1114, 接单 posts the ids plus reworkTimes and is answered in receiveBill, and 呼叫增援 first
        // checks for an earlier reinforcement.
        if (action.equals("派单")) {
            //派单
            Intent intent = new Intent(this, DispatchOrderActivity.class);
            intent.putExtra("workOrderDetailBean", workOrderDetailBean);
            startActivityForResult(intent, 1103);
        } else if (action.equals("接单")) {
            //接单
            Map<String, Object> map = new HashMap<>();
            map.put("billId", workOrderDetailBean.getId());//工单Id
            map.put("billDetailId", workOrderDetailBean.getBillDetailId());//billDetailId
            map.put("reworkTimes", workOrderDetailBean.getReworkTimes());//reworkTimes
            resetToFirstLoad();
            String jsonString = GsonUtils.getGsson().toJson(map);
            mPresenter.receiveBill(jsonString);
        } else if (action.equals("转单")) {
            //转单
            Intent intent = new Intent(this, TransferOrderActivity.class);
            intent.putExtra("workOrderDetailBean", workOrderDetailBean);
            startActivityForResult(intent, 1114);
        } else if (action.equals("呼叫增援")) {
            // An order already marked reinforced asks for confirmation first; otherwise the
            // current handlers are queried, and getCurrentHandler or showMessage opens the
            // reinforcement screen.
            if (workOrderDetailBean.isReinforced()) {
                twoButtonDialog.showDialog("再次发起呼叫增援会清除之前的增援记录，并以本次的记录为准，是否继续?");
            } else {
                resetToFirstLoad();
                // Must be set before the query so that showMessage knows a message belongs to this
                // lookup.
                getCurrentHandler = true;//是否是获取之前处理人
                currentHandlerPresenter.getCurrentHandler(workOrderDetailBean.getId());
            }
        }
    }

    /**
     * 接单成功
     *
     * @param result
     */
    @Override
    public void receiveBill(String result) {
        // Callbacks either stay and ask the detail fragment to reload (this one, the recalls,
        // suspension, transfer and reinforcement answers, the close request, paid conversion and
        // house change) or finish the screen (refuse, ignore, refund, close, confirm, revoke).
        CommonToast.getInstance("接单成功").show();
        ((WorkOrderDetailFragment) mFragments.get(0)).requestWorKOrderData();
    }

    /**
     * 拒绝接单
     *
     * @param result
     */
    @Override
    public void refuseBill(String result) {
        CommonToast.getInstance("拒绝接单成功").show();
        finish();
    }

    /**
     * 获取工单每日可以允许退单的次数
     *
     * @param result
     */
    @Override
    public void getTodayAllowRefundTimes(String result) {
        // Integer.valueOf throws NumberFormatException for a non-numeric reply. Example: "2" shows
        // "今日退单次数为:2" plus the prompt matched in sureBtnClick, while "0" or less only shows the
        // limit toast.
        int allowRefundTimes = Integer.valueOf(result);
        if (allowRefundTimes > 0) {
            twoButtonDialog.showDialog("今日退单次数为:" + allowRefundTimes + "\n" + "确认继续退单吗?");
        } else {
            CommonToast.getInstance("今日退单次数达到上限").show();
        }
    }

    /**
     * 忽略工单
     *
     * @param result
     */
    @Override
    public void ignoreBill(String result) {
        CommonToast.getInstance("忽略成功").show();
        finish();
    }


    /**
     * 退单成功
     *
     * @param result
     */
    @Override
    public void refundBill(String result) {
        CommonToast.getInstance("退单成功").show();
        finish();
    }

    @Override
    public void reinforceRecallBill(String result) {
        CommonToast.getInstance("取消增援成功").show();
        ((WorkOrderDetailFragment) mFragments.get(0)).requestWorKOrderData();
    }

    /**
     * 取消挂起成功
     *
     * @param result
     */
    @Override
    public void suspendOrNotBill(String result) {
        CommonToast.getInstance("取消挂起成功").show();
        ((WorkOrderDetailFragment) mFragments.get(0)).requestWorKOrderData();
    }

    /**
     * 取消转单成功
     *
     * @param result
     */
    @Override
    public void transferRecallBill(String result) {
        CommonToast.getInstance("取消转单成功").show();
        ((WorkOrderDetailFragment) mFragments.get(0)).requestWorKOrderData();
    }

    /**
     * 加急成功
     *
     * @param result
     */
    @Override
    public void updateToUrgency(String result) {
        CommonToast.getInstance("加急成功").show();
        // Hides the urgency button once the order is urgent, so the request cannot be sent again
        // from this screen.
        right_icon02.setVisibility(View.GONE);
    }

    /**
     * 转单确认或拒绝
     *
     * @param result
     */
    @Override
    public void transferReceiveOrNotBill(String result) {
        // receiveOrNot was set in workOrderOperation just before the request and picks between the
        // accept and reject text.
        CommonToast.getInstance(receiveOrNot ? "转单确认成功" : "转单拒绝成功").show();
        ((WorkOrderDetailFragment) mFragments.get(0)).requestWorKOrderData();
    }

    /**
     * 增援确认或拒绝
     *
     * @param result
     */
    @Override
    public void reinforceReceiveOrNotBill(String result) {
        CommonToast.getInstance(receiveOrNot ? "增援确认成功" : "增援拒绝成功").show();
        ((WorkOrderDetailFragment) mFragments.get(0)).requestWorKOrderData();
    }

    /**
     * 工单关闭
     *
     * @param result
     */
    @Override
    public void closeBill(String result) {
        CommonToast.getInstance("关闭工单成功").show();
        finish();
    }

    /**
     * 确认工单
     */
    @Override
    public void confirm() {
        CommonToast.getInstance("确认工单成功").show();
        finish();
    }

    @Override
    public void revoke(String message) {
        CommonToast.getInstance(message).show();
        finish();
    }

    /**
     * 获取回访次数
     *
     * @param flowNodeSetBean
     */
    @Override
    public void getFlowNodeSetByNode(FlowNodeSetBean flowNodeSetBean) {
        // A null bean means no settings came back, and nothing opens. The OK result of request
        // 1108 finishes this screen.
        if (flowNodeSetBean != null) {
            int allowVisitFailTimes = flowNodeSetBean.getAllowVisitFailTimes();
            Intent intent = new Intent(this, OrderReturnVisitActivity.class);
            intent.putExtra("workOrderDetailBean", workOrderDetailBean);
            intent.putExtra("allowVisitFailTimes", allowVisitFailTimes);
            startActivityForResult(intent, 1108);
        }
    }

    /**
     * 取消闭单
     *
     * @param result
     */
    @Override
    public void applyForCloseBill(String result) {
        CommonToast.getInstance("取消闭单成功").show();
        ((WorkOrderDetailFragment) mFragments.get(0)).requestWorKOrderData();
    }

    /**
     * 无偿转有偿
     *
     * @param result
     */
    @Override
    public void unpaidToPain(String result) {
        CommonToast.getInstance("无偿转有偿成功").show();
        ((WorkOrderDetailFragment) mFragments.get(0)).requestWorKOrderData();
    }

    /**
     * 修改工单的房屋
     *
     * @param result
     */
    @Override
    public void changeBill(String result) {
        CommonToast.getInstance("工单修改房屋成功").show();
        ((WorkOrderDetailFragment) mFragments.get(0)).requestWorKOrderData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only OK results act, and only for 1108, 1113 and 1115; other request codes return
        // without effect.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1108:
                    finish();
                    break;
                // Result of the append screen opened from right_icon01 on the track tab: the track
                // fragment reloads.
                case 1113:
                    ((WorkOrderTrackFragment) mFragments.get(1)).refreshData();
                    break;
                case 1115://修改房屋
                    // A 1115 result carries the chosen HouseTreeBean under "data", and
                    // mPresenter.changeBill applies it to the loaded bean; the reply arrives in
                    // changeBill.
                    if (data != null) {
                        HouseTreeBean houseTreeBean = (HouseTreeBean) data.getSerializableExtra("data");
                        resetToFirstLoad();
                        mPresenter.changeBill(workOrderDetailBean, houseTreeBean);

                    }
                    break;
            }
        }


    }

    /**
     * 提示框确认按钮
     */
    @Override
    public void sureBtnClick() {
        // Routes the confirmation by the text the dialog is showing; each contains check must
        // match a prompt set elsewhere in this class, and the first match wins.
        String message = twoButtonDialog.getMessage();
        if (message.contains("确认继续退单吗")) {
            Map<String, Object> map = new HashMap<>();
            map.put("billDetailId", workOrderDetailBean.getBillDetailId());
            map.put("billId", workOrderDetailBean.getId());
            String jsonString = GsonUtils.getGsson().toJson(map);
            resetToFirstLoad();
            mPresenter.refundBill(jsonString);
        } else if (message.contains("确认加急吗")) {
            resetToFirstLoad();
            mPresenter.updateToUrgency(workOrderDetailBean.getId());
        } else if (message.contains("确认撤回申请闭单吗")) {
            resetToFirstLoad();
            mPresenter.revoke(workOrderDetailBean.getCloseAuditId(), "", "撤回申请闭单成功");
        } else if (message.contains("确认撤回有偿转无偿吗")) {
            resetToFirstLoad();
            mPresenter.revoke(workOrderDetailBean.getPaidToUnpaidAuditId(), "", "撤回有偿转无偿成功");
        } else if (message.contains("确认撤回挂起吗")) {
            resetToFirstLoad();
            mPresenter.revoke(workOrderDetailBean.getSuspendAuditId(), "", "撤回挂起成功");
        } else if (message.contains("再次发起呼叫增援会清除之前的增援记录")) {
            // Re-call after the bean was already reinforced: same screen and request code as a
            // first call, plus again_call_reinforcements set to true.
            Intent intent = new Intent(this, CallReinforcementsActivity.class);
            intent.putExtra("workOrderDetailBean", workOrderDetailBean);
            intent.putExtra("again_call_reinforcements", true);
            startActivityForResult(intent, 1110);
        } else if (message.contains("再次呼叫增援会重置处理人为接单人")) {
            // Re-call after getCurrentHandler found more than one handler: same screen and request
            // code, without that extra.
            Intent intent = new Intent(this, CallReinforcementsActivity.class);
            intent.putExtra("workOrderDetailBean", workOrderDetailBean);
            startActivityForResult(intent, 1110);
        } else if (message.contains("确认关闭工单吗")) {
            Map<String, Object> map = new HashMap<>();
            map.put("abnormalClose", false);
            map.put("billId", workOrderDetailBean.getId());
            String jsonString = GsonUtils.getGsson().toJson(map);
            resetToFirstLoad();
            // The reply arrives in closeBill, which finishes the screen.
            mPresenter.closeBill(jsonString);
        }
    }

    /**
     * Nothing is sent on cancel.
     */
    @Override
    public void negativeClick() {

    }

    /**
     * 点击左右菜单
     *
     * @param menuPosition
     */
    @Override
    public void onClickMenu(int menuPosition) {
        // The position indexes the field menuList, so it must match the data given to the
        // drop-down. Names map to ids 0 to 5; an unknown name stays -1 and opens nothing, and 提问记录
        // (5) also opens nothing.
        String menuName = menuList.get(menuPosition);
        int menuId = -1;
        switch (menuName) {
            case "跟进记录":
                menuId = 0;
                break;
            case "审核记录":
                menuId = 1;
                break;
            case "评价记录":
                menuId = 2;
                break;
            case "回访记录":
                menuId = 3;
                break;
            case "物料信息":
                menuId = 4;
                break;
            case "提问记录":
                menuId = 5;
                break;
        }
        switch (menuId) {
            case 0://跟进记录
                Intent intent = new Intent(this, FollowUpRecordActivity.class);
                intent.putExtra("workOrderDetailBean", workOrderDetailBean);
                startActivity(intent);
                break;
            case 1://审核记录
                Intent intent1 = new Intent(this, OrderAduitRecordActivity.class);
                intent1.putExtra("workOrderDetailBean", workOrderDetailBean);
                startActivity(intent1);
                break;
            case 2://评价记录
                Intent intent2 = new Intent(this, EvaluateRecordActivity.class);
                intent2.putExtra("workOrderDetailBean", workOrderDetailBean);
                startActivity(intent2);

                break;
            case 3://回访记录
                Intent intent3 = new Intent(this, ReturnVisitRecordActivity.class);
                intent3.putExtra("workOrderDetailBean", workOrderDetailBean);
                startActivity(intent3);
                break;
            case 4://物料信息
                Intent intent5 = new Intent(this, MaterialUpdateActivity.class);
                intent5.putExtra("workOrderDetailBean", workOrderDetailBean);
                startActivity(intent5);
                break;
            case 5:
                break;
        }
    }


    /**
     * 查询当前是否有处理人(是否是再次呼叫增援)
     *
     * @param list
     */
    @Override
    public void getCurrentHandler(List<CurrentHandlerBean> list) {
        // Cleared first so that a later showMessage does not open the reinforcement screen a
        // second time.
        getCurrentHandler = false;
        // Example: two handlers mean someone was reinforced before, so the user confirms a reset
        // first; null, empty or a single handler goes straight to the reinforcement screen.
        if (list != null && list.size() > 1) {//表示增援过人
            twoButtonDialog.showDialog("再次呼叫增援会重置处理人为接单人");
        } else {
            Intent intent = new Intent(this, CallReinforcementsActivity.class);
            intent.putExtra("workOrderDetailBean", workOrderDetailBean);
            startActivityForResult(intent, 1110);
        }

    }

    @Override
    public void showMessage(String message) {
        super.showMessage(message);
        // If the handler query ends in a message instead of a list, the flag is still set and the
        // reinforcement screen opens anyway; any other message only shows.
        if (getCurrentHandler) {
            getCurrentHandler = false;
            Intent intent = new Intent(this, CallReinforcementsActivity.class);
            intent.putExtra("workOrderDetailBean", workOrderDetailBean);
            startActivityForResult(intent, 1110);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // currentHandlerPresenter is a second presenter kept outside mPresenter, so this class
        // releases it itself.
        currentHandlerPresenter.onDestroy();

    }
}
