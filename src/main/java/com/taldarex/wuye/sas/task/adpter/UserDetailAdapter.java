/*
 * Binds each UserDetailItem into one shared row layout by switching on its type. Types 1 and 2 are
 * section headers whose title comes from a fixed string resource. Type 3 fills the name, role and
 * time views from the item's learning bean, and type 4 fills them from its work bean.
 */
package com.taldarex.wuye.sas.task.adpter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taldarex.wuye.R;
import com.taldarex.wuye.sas.task.bean.UserDetailItem;

import java.util.List;

/**
 * Draws the profile's history rows by type: headers show the section title, entries show the
 * place, the role and the period.
 */
public class UserDetailAdapter extends BaseQuickAdapter<UserDetailItem, BaseViewHolder> {

    /**
     * The layout must hold the title view and the content view with its name, role and time ids,
     * because every row uses the same layout.
     */
    public UserDetailAdapter(int layoutResId, List<UserDetailItem> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserDetailItem item) {
        // Only types 1 and 2 count as headers. Any other type, including an unknown one that falls
        // to default, shows the content view with no text set.
        boolean header = item.getType() == 1 || item.getType() == 2;
        helper.setVisible(R.id.item_user_detail_title, header)
                .setVisible(R.id.item_user_detail_content, !header);
        switch (item.getType()) {
            case 1:
                helper.setText(R.id.item_user_detail_title, R.string.personal_learning_history);
                break;
            case 2:
                helper.setText(R.id.item_user_detail_title, R.string.personal_work_history);
                break;
            case 3:
                // The role joins major and education with a space, and the time reads like "start
                // ~ end".
                helper.setText(R.id.item_user_detail_name, item.getLearnBean().getSchool())
                        .setText(R.id.item_user_detail_role, item.getLearnBean().getMajor() + " " + item.getLearnBean().getEducation())
                        .setText(R.id.item_user_detail_time, item.getLearnBean().getStartTime() + " ~ " + item.getLearnBean().getEndTime());
                break;
            case 4:
                helper.setText(R.id.item_user_detail_name, item.getWorkBean().getCompany())
                        .setText(R.id.item_user_detail_role, item.getWorkBean().getPosition())
                        .setText(R.id.item_user_detail_time, item.getWorkBean().getStartTime() + " ~ " + item.getWorkBean().getEndTime());
                break;
            default:
                break;
        }
    }
}
