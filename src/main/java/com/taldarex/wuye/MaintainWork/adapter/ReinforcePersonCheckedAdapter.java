/*
 * Shows a list of ContactPerson entries, each row displaying only the person's name, on top of the
 * add/delete item base adapter. The nested Builder creates the adapter and passes its p value on.
 */
package com.taldarex.wuye.MaintainWork.adapter;

import android.content.Context;
import android.widget.TextView;

import com.taldarex.saas.R;
import com.taldarex.wuye.V2.normalInspection.bean.ContactPerson;
import com.taldarex.wuye.V2.works.work_order.adapter.AddDeleteItemAdapter;
import com.taldarex.wuye.V2.works.work_order.adapter.AddDeleteItemBuilder;

/**
 * 加固联系人 checked
 */
public class ReinforcePersonCheckedAdapter extends AddDeleteItemAdapter<ContactPerson> {
    @Override
    protected void bindDataToView(ItemViewHolder holder, int position) {
        // Takes the entry at the row's position from the inherited data list and writes its name
        // into name_tv.
        ContactPerson contact = data.get(position);
        TextView name = (TextView) holder.getView(R.id.name_tv);
        name.setText(contact.getName());
    }

    public static class Builder extends AddDeleteItemBuilder {

        public Builder(Context context) {
            super(context);
        }

        @Override
        public ReinforcePersonCheckedAdapter build() {
            ReinforcePersonCheckedAdapter adapter = new ReinforcePersonCheckedAdapter();
            adapter.setP(p);
            return adapter;
        }
    }
}
