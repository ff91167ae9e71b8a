/*
 * Shows the basic information of one work order: it asks the pool presenter for the details and
 * fills the views when queryWorkOrderDetail receives the bean, which also rebuilds the action
 * buttons and forwards the bean to the host listener. A second presenter fetches the current
 * handlers on demand and reports them in a toast. initView reads the id and flags from the
 * arguments, so the fragment has to be created through newInstance. Operations are never carried
 * out here; the button or menu text is passed to the host.
 */
package com.taldarex.wuye.V2.works.work_order.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.taldarex.wuye.Base.BaseViewBindFragment;
import com.taldarex.wuye.V2.works.work_order.bean.CurrentHandlerBean;
import com.taldarex.wuye.V2.works.work_order.bean.WorkOrderDetailBean;
import com.taldarex.wuye.V2.works.work_order.listener.WorkOrderDetailListener;
import com.taldarex.wuye.V2.works.work_order.model.CurrentHandlerModel;
import com.taldarex.wuye.V2.works.work_order.model.WorkOrderPoolModel;
import com.taldarex.wuye.V2.works.work_order.presenter.CurrentHandlerPresenter;
import com.taldarex.wuye.V2.works.work_order.presenter.WorkOrderPoolPresenter;
import com.taldarex.wuye.V2.works.work_order.view.CurrentHandlerView;
import com.taldarex.wuye.V2.works.work_order.view.WorkOrderDetailView;
import com.taldarex.wuye.databinding.FragmentWorkOrderBasicInfoBinding;
import com.taldarex.wuye.sas.quality.dialog.TelephoneHelper;
import com.taldarex.wuye.widget.CommonToast;
import com.taldarex.wuye.widget.WorkOrderOperationDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 工单详情的基本信息页签：加载工单详情并显示，前两个可做的操作放在两个按钮上，其余在菜单里；
 * 选中的操作与加载到的详情交给宿主页面（WorkOrderDetailListener）。
 */
public class WorkOrderDetailFragment extends BaseViewBindFragment<FragmentWorkOrderBasicInfoBinding, WorkOrderPoolPresenter>
        implements WorkOrderDetailView, CurrentHandlerView {

    private String workOrderId;
    private boolean workOrderPool;
    /**
     * noActionButton hides the whole button bar whatever options the detail returns.
     */
    private boolean noActionButton;
    private WorkOrderDetailListener workOrderDetailListener;
    /**
     * Null until the first detail arrives; the phone button ignores clicks until then, and the
     * menu reads its options from here.
     */
    private WorkOrderDetailBean workOrderDetailBean;
    private CurrentHandlerPresenter currentHandlerPresenter;

    public static WorkOrderDetailFragment newInstance(String workOrderId, boolean supervise, boolean workOrderPool, boolean noActionButton) {
        WorkOrderDetailFragment fragment = new WorkOrderDetailFragment();
        Bundle args = new Bundle();
        args.putString("workOrderId", workOrderId);
        args.putBoolean("supervise", supervise);
        args.putBoolean("workOrderPool", workOrderPool);
        args.putBoolean("noActionButton", noActionButton);
        fragment.setArguments(args);
        return fragment;
    }

    public void setWorkOrderDetailListener(WorkOrderDetailListener workOrderDetailListener) {
        this.workOrderDetailListener = workOrderDetailListener;
    }

    @Override
    protected FragmentWorkOrderBasicInfoBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentWorkOrderBasicInfoBinding.inflate(inflater, container, false);
    }

    @Override
    protected void initPresenter() {
        // Both presenters report to this fragment, which implements WorkOrderDetailView for the
        // detail result and CurrentHandlerView for the handler list; currentHandlerPresenter is
        // released in onDestroyView.
        mPresenter = new WorkOrderPoolPresenter();
        mPresenter.initPresenter(new WorkOrderPoolModel(), this);
        currentHandlerPresenter = new CurrentHandlerPresenter();
        currentHandlerPresenter.initPresenter(new CurrentHandlerModel(), this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        workOrderId = getArguments().getString("workOrderId");
        workOrderPool = getArguments().getBoolean("workOrderPool");
        noActionButton = getArguments().getBoolean("noActionButton");
        // The bar stays hidden until a detail result shows whether any operation exists.
        mViewBinding.buttonActionLayout.setVisibility(View.GONE);
        // Each button sends its current label as the operation, so the text taken from
        // operationOption is exactly the value the host receives.
        mViewBinding.buttonOne.setOnClickListener(v -> operation(mViewBinding.buttonOne.getText().toString()));
        mViewBinding.buttonTwo.setOnClickListener(v -> operation(mViewBinding.buttonTwo.getText().toString()));
        mViewBinding.btnMenu.setOnClickListener(v -> showOperationMenu());
        mViewBinding.btnPhone.setOnClickListener(v -> {
            if (workOrderDetailBean != null) {
                new TelephoneHelper(requireActivity()).telephone(workOrderDetailBean.getPhone(), null);
            }
        });
        // Uses the id from the arguments, so it works before the details load; the result is
        // handled in getCurrentHandler.
        mViewBinding.btnCheckCurrentHandler.setOnClickListener(v -> currentHandlerPresenter.getCurrentHandler(workOrderId));
    }

    @Override
    protected void initData() {
        requestWorKOrderData();
    }

    /**
     * 重新加载工单详情（操作之后宿主页面调用）
     */
    public void requestWorKOrderData() {
        // Sends the id with the fixed client label 员工App and the pool flag; the result is handled
        // in queryWorkOrderDetail below.
        mPresenter.queryWorkOrderDetail(workOrderId, "员工App", workOrderPool);
    }

    @Override
    public void queryWorkOrderDetail(WorkOrderDetailBean bean) {
        workOrderDetailBean = bean;
        mViewBinding.workOrderIdTv.setText(bean.getId());
        mViewBinding.workOrderCategoryTv.setText(bean.getWorkTypeName());
        mViewBinding.workOrderContentTv.setText(bean.getContent());
        mViewBinding.houseTv.setText(bean.getHouseName());
        mViewBinding.personNameTv.setText(bean.getInformantName());
        mViewBinding.informantTypeTv.setText(bean.getInformantType());
        mViewBinding.informantTimeTv.setText(bean.getInformantTime());
        mViewBinding.businessSourceTv.setText(bean.getBusinessSource());
        // Empty normal hours show nothing; otherwise 分钟 is appended, so "30" shows as 30分钟.
        mViewBinding.normalHoursTv.setText(TextUtils.isEmpty(bean.getNormalHours()) ? "" : bean.getNormalHours() + "分钟");
        mViewBinding.paidTv.setText(bean.isPaid() ? "有偿" : "无偿");
        mViewBinding.urgentTag.setVisibility(bean.isUrgent() ? View.VISIBLE : View.GONE);
        // A count of 0 or less leaves the text empty; 2 shows as 返工2次.
        mViewBinding.reworkTv.setText(bean.getReworkTimes() > 0 ? "返工" + bean.getReworkTimes() + "次" : "");
        mViewBinding.receiverNameTv.setText(bean.getHandlerName());
        mViewBinding.beginTimeTv.setText(bean.getBeginTime());
        mViewBinding.endTimeTv.setText(bean.getFinishTime());

        // A null option list counts as empty. Options 0 and 1 go on the two buttons, and the menu
        // appears only when a third exists, so four options give two buttons plus a menu of the
        // last two.
        List<String> options = bean.getOperationOption() == null ? new ArrayList<>() : bean.getOperationOption();
        mViewBinding.buttonActionLayout.setVisibility(noActionButton || options.isEmpty() ? View.GONE : View.VISIBLE);
        setButton(mViewBinding.buttonOne, options, 0);
        setButton(mViewBinding.buttonTwo, options, 1);
        mViewBinding.btnMenu.setVisibility(options.size() > 2 ? View.VISIBLE : View.GONE);
        // The host is told only after the views are filled, and only if a listener was set by
        // then.
        if (workOrderDetailListener != null) {
            workOrderDetailListener.queryWorkOrderDetail(bean);
        }
    }

    /**
     * Shows the button only when the list has an entry at that index; with a single option, the
     * second button is hidden and keeps its previous text.
     */
    private void setButton(android.widget.Button button, List<String> options, int index) {
        button.setVisibility(options.size() > index ? View.VISIBLE : View.GONE);
        if (options.size() > index) {
            button.setText(options.get(index));
        }
    }

    /**
     * The menu lists only options from index 2 on, which are the ones the buttons leave out;
     * btnMenu is made visible only when there are more than two options, keeping subList(2, size)
     * in range.
     */
    private void showOperationMenu() {
        List<String> options = workOrderDetailBean.getOperationOption();
        WorkOrderOperationDialog dialog = new WorkOrderOperationDialog(requireContext());
        dialog.putOperationTypeData(mPresenter.getOperationDialogData(options.subList(2, options.size())));
        // Menu choices go through the same operation method as the buttons, so the host gets both
        // through one call.
        dialog.setOperationListener(this::operation);
        dialog.show();
    }

    private void operation(String action) {
        if (workOrderDetailListener != null) {
            workOrderDetailListener.workOrderOperation(action);
        }
    }

    @Override
    public void getCurrentHandler(List<CurrentHandlerBean> data) {
        // Names are joined with 、 and empty ones are skipped, so two handlers A and B give
        // 当前处理人：A、B; if none are left, the toast says 暂无处理人.
        StringBuilder names = new StringBuilder();
        for (CurrentHandlerBean bean : data) {
            if (!TextUtils.isEmpty(bean.getHandlerName())) {
                names.append(names.length() > 0 ? "、" : "").append(bean.getHandlerName());
            }
        }
        CommonToast.getInstance(names.length() > 0 ? "当前处理人：" + names : "暂无处理人").show();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        currentHandlerPresenter.onDestroy();
    }
}
