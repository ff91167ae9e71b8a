/*
 * Binds one work-order row: it fills the fields every row shares, then uses adapterStatus to
 * choose which extra section to show. That section is the read flag and copied text for 抄送我, the
 * action buttons for 工单池, or the handling-type label for 我的经办. Values come straight from the
 * WorkOrderPoolBean getters. Taps are passed to the adapter's child-click listener through
 * addOnClickListener. Every call to convert reads adapterStatus, so the host sets it once after
 * building the adapter.
 */
package com.taldarex.wuye.V2.works.work_order.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taldarex.wuye.R;
import com.taldarex.wuye.V2.works.work_order.bean.WorkOrderPoolBean;

import java.util.List;

public class WorkOrderPoolAdapter extends BaseQuickAdapter<WorkOrderPoolBean, BaseViewHolder> {

    /**
     * Matched by exact string in the switch in convert. The empty default and any other value
     * reach the default branch, which hides the handling, copied-content, read and button views.
     */
    private String adapterStatus = "";

    /**
     * convert reads this on each bind, so rows already on screen keep their old layout until they
     * are bound again.
     */
    public void setAdapterStatus(String adapterStatus) {
        this.adapterStatus = adapterStatus;
    }

    public WorkOrderPoolAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, WorkOrderPoolBean item) {

        // Only the 工单池 branch uses this, and it only calls contains on it.
        List<String> optMenu = item.getOperationOption();

        helper.setText(R.id.work_type_name_tv, item.getWorkTypeName());
        helper.setText(com.taldarex.saas.R.id.person_name_tv, item.getInformantName());
        helper.setText(R.id.position_tv, item.getHouseName());
        helper.setText(R.id.apply_time_tv, item.getInformantTime());

        // A null or empty value hides the whole standard-time row. Otherwise a value such as "30"
        // is shown as "30分钟".
        String standardTime = item.getNormalHours();
        LinearLayout standardTimeLayout = helper.getView(R.id.standard_time_layout);
        if (TextUtils.isEmpty(standardTime)) {
            standardTimeLayout.setVisibility(View.GONE);
        } else {
            helper.setText(R.id.standard_time_tv, standardTime + "分钟");
            standardTimeLayout.setVisibility(View.VISIBLE);
        }

        String status = item.getStatus();
        TextView statusTv = helper.getView(com.taldarex.saas.R.id.status_tv);
        // Any status that contains 待 anywhere gets color_fc8d1b. Only the exact texts 进行中 and 已关闭
        // get their own colours. Any other status keeps whatever text colour the view already has.
        if (status.contains("待")) {
            statusTv.setTextColor(ActivityCompat.getColor(mContext, R.color.color_fc8d1b));
        } else if (status.equals("进行中")) {
            statusTv.setTextColor(ActivityCompat.getColor(mContext, R.color.color_01da6e));
        } else if (status.equals("已关闭")) {
            statusTv.setTextColor(ActivityCompat.getColor(mContext, R.color.color_a5a5a5));
        }
        statusTv.setText(status);

        helper.setText(R.id.work_content_tv, item.getContent());

        String informantType = item.getInformantType();
        TextView informantTypeTv = helper.getView(R.id.informant_type_tv);
        TextView timeoutTv = helper.getView(R.id.timeout_tv);

        // The informant-type label is hidden when the value is null or empty.
        if (TextUtils.isEmpty(informantType)) {
            informantTypeTv.setVisibility(View.GONE);
        } else {
            informantTypeTv.setVisibility(View.VISIBLE);
            informantTypeTv.setText(informantType);
        }

        TextView paidTv = helper.getView(R.id.paid_tv);
        ImageView urgentTag = helper.getView(R.id.urgent_tag);

        //是否有偿/紧急
        boolean isPaid = item.isPaid();
        boolean isUrgent = item.isUrgent();
        // Always shows one of the two labels. isUrgent then controls only whether the urgent tag
        // image is shown.
        if (isPaid) {
            paidTv.setText("有偿");
        } else {
            paidTv.setText("无偿");
        }
        if (isUrgent) {
            urgentTag.setVisibility(View.VISIBLE);
        } else {
            urgentTag.setVisibility(View.GONE);
        }

        String timeOut = item.getOverTimeStatusMsg();
        // The timeout label is shown only when the bean carries a non-empty overtime message.
        if (TextUtils.isEmpty(timeOut)) {
            timeoutTv.setVisibility(View.GONE);
        } else {
            timeoutTv.setVisibility(View.VISIBLE);
            timeoutTv.setText(timeOut);
        }

        // Registered for every row before the switch, so phone taps reach the child-click listener
        // whatever the adapterStatus is.
        helper.addOnClickListener(R.id.btn_phone);

        LinearLayout handleTypeLayout = helper.getView(R.id.handle_type_layout);
        LinearLayout copyContentLayout = helper.getView(R.id.copy_content_layout);
        TextView readTv = helper.getView(R.id.read_tv);

        TextView buttonOne = helper.getView(R.id.button_one);
        View buttonLineView = helper.getView(R.id.button_line_view);
        TextView buttonTwo = helper.getView(R.id.button_two);

        //根据状态显示内容
        switch (adapterStatus) {
            //--------------------抄送我---------------------------
            case "抄送我":
                readTv.setVisibility(View.VISIBLE);
                copyContentLayout.setVisibility(View.VISIBLE);
                TextView copyContentTv = helper.getView(R.id.copy_content_tv);

                // isRead picks the label 已读 or 未读. The copied text below is set as given, even
                // when it is null.
                if (item.isRead()) {
                    readTv.setText("已读");
                } else {
                    readTv.setText("未读");
                }
                copyContentTv.setText(item.getCopyContent());

                break;
            //--------------------抄送我---------------------------

            //--------------------工单池---------------------------
            case "工单池":
                // Both options show 派单 and 接单. With only 派单, just button_two shows, labelled 派单.
                // With only 接单, the buttons read 忽略 and 接单. With neither, all buttons are hidden.
                // button_two can carry either action, so click handlers must tell the actions
                // apart by text.
                if (optMenu.contains("派单") && optMenu.contains("接单")) {
                    buttonOne.setVisibility(View.VISIBLE);
                    buttonTwo.setVisibility(View.VISIBLE);
                    buttonLineView.setVisibility(View.VISIBLE);
                    buttonOne.setText("派单");
                    buttonTwo.setText("接单");
                } else if (optMenu.contains("派单")) {
                    buttonOne.setVisibility(View.GONE);
                    buttonTwo.setVisibility(View.VISIBLE);
                    buttonLineView.setVisibility(View.GONE);
                    buttonTwo.setText("派单");
                } else if (optMenu.contains("接单")) {
                    buttonOne.setVisibility(View.VISIBLE);
                    buttonTwo.setVisibility(View.VISIBLE);
                    buttonLineView.setVisibility(View.VISIBLE);
                    buttonOne.setText("忽略");
                    buttonTwo.setText("接单");
                } else {
                    buttonOne.setVisibility(View.GONE);
                    buttonTwo.setVisibility(View.GONE);
                    buttonLineView.setVisibility(View.GONE);
                }
                // Both buttons are registered even when the branch above hid them, so a click
                // handler only ever sees taps on visible buttons.
                helper.addOnClickListener(R.id.button_one);
                helper.addOnClickListener(R.id.button_two);
                break;
            //--------------------工单池---------------------------

            //--------------------我的经办---------------------------
            case "我的经办":
                // A non-empty handling type is shown as plain text in color_ff333333.
                handleTypeLayout.setVisibility(View.VISIBLE);
                String handleType = item.getHandleType();
                if (!TextUtils.isEmpty(handleType)) {
                    helper.setText(R.id.handle_type_tv, handleType);
                    helper.setTextColor(R.id.handle_type_tv, ActivityCompat.getColor(mContext, R.color.color_ff333333));
                } else {
                    helper.setText(R.id.handle_type_tv, "经办类型");
                    helper.setTextColor(R.id.handle_type_tv, ActivityCompat.getColor(mContext, R.color.main_color));
                    // Only the placeholder 经办类型 is registered for clicks, in main_color. A row
                    // that already has a handling type does not report taps on this label.
                    helper.addOnClickListener(R.id.handle_type_tv);
                }
                break;
            //--------------------我的经办---------------------------

            //--------------------其他状态--------------------------
            default:
                // Used for an empty or unknown adapterStatus; it hides every section the three
                // cases above can show.
                handleTypeLayout.setVisibility(View.GONE);
                copyContentLayout.setVisibility(View.GONE);
                readTv.setVisibility(View.GONE);
                buttonOne.setVisibility(View.GONE);
                buttonTwo.setVisibility(View.GONE);
                buttonLineView.setVisibility(View.GONE);
                break;
            //--------------------其他状态--------------------------

        }


    }

}
