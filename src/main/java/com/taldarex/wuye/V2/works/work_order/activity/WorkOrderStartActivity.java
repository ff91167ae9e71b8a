/*
 * Starts a work order received in the intent. The user can take up to eight photos, shown in a
 * three-column grid, and can change the order's subcategory through SubCategoryActivity. initData
 * needs queryWorkTypePresenter from initPresenter and the bound views, so both must be ready
 * first. The type tree query and each later subcategory pick set matchingStatus. Saving needs a
 * non-empty subcategory, a last-level type and, when the order forces it, at least one photo. It
 * then passes the photos and the type ids to BeginPresenter, whose beginBill callback deletes the
 * photo files and finishes with RESULT_OK.
 */
package com.taldarex.wuye.V2.works.work_order.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldarex.saas.R;
import com.taldarex.wuye.Base.BaseActivity;
import com.taldarex.wuye.Utils.FileUtil;
import com.taldarex.wuye.Utils.Utils;
import com.taldarex.wuye.V2.works.work_order.adapter.AddDeleteItemAdapter;
import com.taldarex.wuye.V2.works.work_order.adapter.AddDeleteItemBuilder;
import com.taldarex.wuye.V2.works.work_order.adapter.PhotographAdapter;
import com.taldarex.wuye.V2.works.work_order.bean.FileBean;
import com.taldarex.wuye.V2.works.work_order.bean.FileDocBean;
import com.taldarex.wuye.V2.works.work_order.bean.WorkOrderDetailBean;
import com.taldarex.wuye.V2.works.work_order.bean.WorkTypeBean;
import com.taldarex.wuye.V2.works.work_order.bean.WorkTypeTreeBean;
import com.taldarex.wuye.V2.works.work_order.model.BeginBillModel;
import com.taldarex.wuye.V2.works.work_order.model.QueryWorkTypeModel;
import com.taldarex.wuye.V2.works.work_order.presenter.BeginPresenter;
import com.taldarex.wuye.V2.works.work_order.presenter.QueryWorkTypePresenter;
import com.taldarex.wuye.V2.works.work_order.view.BeginBillView;
import com.taldarex.wuye.V2.works.work_order.view.QueryWorkTypeView;
import com.taldarex.wuye.config.Constants;
import com.taldarex.wuye.widget.CommonToast;
import com.taldarex.wuye.widget.TextDeleteView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WorkOrderStartActivity extends BaseActivity<BeginPresenter>
        implements AddDeleteItemAdapter.AddItemListener, TextDeleteView.CustomClickListener, BeginBillView, QueryWorkTypeView {
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    @BindView(com.taldarex.wuye.R.id.subcategory_type)
    TextDeleteView subcategory_type;

    /**
     * Read from the "workOrderDetailBean" intent extra in initData. It must be present, because
     * initData, onClick and the callbacks use it without a null check.
     */
    private WorkOrderDetailBean workOrderDetailBean;

    /**
     * Backs the photo adapter directly, so additions only show after notifyDataSetChanged.
     */
    public ArrayList<FileBean> picList;

    public PhotographAdapter photographAdapter;

    //保存用户的拍照
    public String picturePath;

    private QueryWorkTypePresenter queryWorkTypePresenter;

    /**
     * Set only by a subcategory result. While it is null, onClick sends the second-level id and
     * name from workOrderDetailBean.
     */
    private WorkTypeTreeBean workTypeSecondBean;

    /**
     * Gates saving. It starts false, may turn true in queryWorkTypeTree, and is overwritten by the
     * isLast value of every subcategory picked.
     */
    private boolean matchingStatus = false;
    /**
     * Subcategory picked in SubCategoryActivity. While it is null, the order's own type id and
     * name are sent; onDeleteText resets it to null.
     */
    private WorkTypeTreeBean updateWorkTypeBean;

    @Override
    public int getLayoutId() {
        return com.taldarex.wuye.R.layout.activity_work_order_start;
    }

    @Override
    public void initView() {
        picList = new ArrayList<>();
        // setMaxNum(8) caps the grid at eight photos; maximize then reports the cap in a toast.
        photographAdapter = (PhotographAdapter) new AddDeleteItemBuilder(this)
                .setItemlayoutResId(com.taldarex.wuye.R.layout.item_photograph_layout)
                .setAddlayoutResId(com.taldarex.wuye.R.layout.new_photograph_layout)
                .setAddId(com.taldarex.wuye.R.id.add_new_picture)
                .setDeleteId(com.taldarex.wuye.R.id.btn_delete)
                .setMaxNum(8)
                .setAddOnClickListener(this)
                .setData(picList)
                .create(PhotographAdapter.class);
        // With three columns, eight photos fill rows of 3, 3 and 2.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        mRecyclerView.setAdapter(photographAdapter);
        subcategory_type.setTextClickListener(this);
    }

    @Override
    public void initPresenter() {
        mPresenter = new BeginPresenter();
        ((BeginPresenter) mPresenter).initPresenter(new BeginBillModel(), this);
        queryWorkTypePresenter = new QueryWorkTypePresenter();
        queryWorkTypePresenter.initPresenter(new QueryWorkTypeModel(), this);
    }

    @Override
    public void initData() {
        workOrderDetailBean = (WorkOrderDetailBean) getIntent().getSerializableExtra("workOrderDetailBean");
        // The result arrives asynchronously in queryWorkTypeTree, which decides whether the
        // order's current type already counts as a match.
        queryWorkTypePresenter.queryWorkTypeTree(workOrderDetailBean.getWorkTypeParentId());
        // Prefills the current type name, so the empty-subcategory check in onClick passes unless
        // the text is cleared.
        subcategory_type.setTextStr(workOrderDetailBean.getWorkTypeName());
    }

    @Override
    public void addItem(AddDeleteItemAdapter addDeleteItemAdapter) {
        //开始拍照
        checkTakePhoto();
    }

    @Override
    public void maximize(int maxNum) {
        CommonToast.getInstance("最多拍" + maxNum + "照片").show();
    }

    /**
     * 检查用户拍照然后保存
     */
    private void checkTakePhoto() {
        // The returned path is remembered because onActivityResult reads the photo location from
        // picturePath, not from the result intent.
        picturePath = Utils.takePhoto(this);
    }

    /**
     * 选择拍照
     */
    private void checkAddPhotoDialog() {
        AlertDialog alertDialog = new AlertDialog.Builder(this).setItems(new String[]{"拍照"}, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case 0:
                        //开始拍照
                        checkTakePhoto();
                        break;
                }
            }
        }).create();
        alertDialog.show();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("picturePath", picturePath);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        picturePath = savedInstanceState.getString("picturePath");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored, leaving picturePath, the picked type and matchingStatus
        // unchanged.
        if (resultCode == Activity.RESULT_OK) {
            // 1102 is the request code used when SubCategoryActivity is opened in
            // onClick(TextDeleteView).
            if (requestCode == 1102) {
                //查询子类别
                updateWorkTypeBean = (WorkTypeTreeBean) data.getSerializableExtra("data");
                workTypeSecondBean = (WorkTypeTreeBean) data.getSerializableExtra("workTypeSecondBean");
                subcategory_type.setTextStr(updateWorkTypeBean.getFullName());
                // Replaces whatever queryWorkTypeTree decided, so only a last-level pick allows
                // saving.
                matchingStatus = updateWorkTypeBean.isLast();
            } else if (requestCode == Constants.CAMERA_TAKE_PHOTO) {
                //添加照片
                if (FileUtil.checkPaths(picList, picturePath)) {
                    picList.add(new FileDocBean(picturePath));
                    photographAdapter.notifyDataSetChanged();
                }
            }

        }
    }

    @OnClick(R.id.button_save)
    public void onClick(View v) {
        // The checks run in order and stop at the first failure with a toast: empty subcategory,
        // then a type that is not last-level, then missing photos when the order forces them.
        if (TextUtils.isEmpty(subcategory_type.getTextStr())) {
            CommonToast.getInstance("子类别不能为空").show();
            return;
        }
        if (!matchingStatus) {
            CommonToast.getInstance("当前工单类别不是末级类别,请重新选择子类别").show();
            return;
        }
        if (workOrderDetailBean.isForcePhoto() && (picList == null || picList.size() == 0)) {
            CommonToast.getInstance("请拍摄工单开始时照片").show();
            return;
        }
        //开始处理
        Map<String, Object> extraParams = new HashMap<>();
        extraParams.put("billDetailId", workOrderDetailBean.getBillDetailId());
        extraParams.put("billId", workOrderDetailBean.getId());
        String workTypeId = workOrderDetailBean.getWorkTypeId();
        String workTypeName = workOrderDetailBean.getWorkTypeName();
        String workTypeSecondId = workOrderDetailBean.getWorkTypeSecondId();
        String workTypeSecondName = workOrderDetailBean.getWorkTypeSecondName();
        // A picked subcategory overrides the order's type id and name and adds workTypeFullName.
        // With no pick, the original values are sent and that key is left out.
        if (updateWorkTypeBean != null) {
            workTypeId = updateWorkTypeBean.getTreeNodeId();
            workTypeName = updateWorkTypeBean.getName();
            extraParams.put("workTypeFullName", updateWorkTypeBean.getFullName());
        }
        // Example: picking node A under second-level node B sends workTypeId A and
        // workTypeSecondId B. With no pick, both come from workOrderDetailBean.
        if (workTypeSecondBean != null) {
            workTypeSecondId = workTypeSecondBean.getTreeNodeId();
            workTypeSecondName = workTypeSecondBean.getTreeNodeName();
        }
        extraParams.put("workTypeId", workTypeId);
        extraParams.put("workTypeName", workTypeName);
        extraParams.put("workTypeSecondId", workTypeSecondId);
        extraParams.put("workTypeSecondName", workTypeSecondName);
        resetToFirstLoad();
        ((BeginPresenter) mPresenter).beginBill(picList, extraParams);
    }

    @Override
    public void onClick(TextDeleteView textDeleteView) {
        //展开子类别列表
        Intent intent = new Intent(this, SubCategoryActivity.class);
        // Gives SubCategoryActivity the same parent id that initData queried with. Its result
        // comes back under 1102.
        intent.putExtra("WorkTypeParentId", workOrderDetailBean.getWorkTypeParentId());
        startActivityForResult(intent, 1102);
    }

    /**
     * Only the picked node is dropped; workTypeSecondBean and matchingStatus keep their current
     * values.
     */
    @Override
    public void onDeleteText(TextDeleteView textDeleteView) {
        //清除子类别操作
        updateWorkTypeBean = null;
    }

    /**
     * Success callback from BeginPresenter. The local photo files are deleted only after success,
     * then RESULT_OK is returned to the starting activity.
     */
    @Override
    public void beginBill(String message) {
        CommonToast.getInstance("工单开始处理").show();
        FileUtil.deleteFiles(picList);
        setResult(Activity.RESULT_OK);
        finish();
    }

    /**
     * Required by QueryWorkTypeView; this screen does nothing with it.
     */
    @Override
    public void queryWorkTypeParentForWork(WorkTypeBean workTypeBean) {

    }

    @Override
    public void queryWorkTypeTree(List<WorkTypeTreeBean> workTypeTreeBeans) {
        //子类别列表
        String workTypeId = workOrderDetailBean.getWorkTypeId();
        // Finds the node whose id equals the order's second-level id and asks it whether it
        // matches the order's type id. If no node matches, matchingStatus keeps its value. Each
        // node's getTreeNodeId() must be non-null, because equals is called on it.
        String secondTypeId = workOrderDetailBean.getWorkTypeSecondId();
        for (WorkTypeTreeBean workTypeTreeBean : workTypeTreeBeans) {
            if (workTypeTreeBean.getTreeNodeId().equals(secondTypeId)) {
                matchingStatus = workTypeTreeBean.matchingId(workTypeId);
            }
        }
    }

}
