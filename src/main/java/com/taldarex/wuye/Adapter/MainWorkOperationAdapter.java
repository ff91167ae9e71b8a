/*
 * Feeds a grid of menu entries, each showing an icon chosen by MenusUtil and the entry's name.
 * Views are recycled through a ViewHolder stored as the view's tag. The type passed at
 * construction decides whether the icon background is cleared to transparent.
 */
package com.taldarex.wuye.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.taldarex.wuye.R;
import com.taldarex.wuye.Utils.MenusUtil;
import com.taldarex.wuye.V2.login.bean.MenusBean;

import java.util.List;

public class MainWorkOperationAdapter extends BaseAdapter {

    //高效方法，复用viewholder
    private class ViewHolder {
        public ImageView operaImage;
        public TextView operaName;
        public View background;
    }

    private Context mContext;

    private List<MenusBean> menusBeans;
    /**
     * Display mode fixed at construction; any value other than 1 makes the icon background
     * transparent.
     */
    private int type;

    /**
     * Only replaces the reference; the grid redraws with the new list once notifyDataSetChanged is
     * called on the adapter.
     */
    public void setMenusBeans(List<MenusBean> menusBeans) {
        this.menusBeans = menusBeans;
    }

    public MainWorkOperationAdapter(Context context, int type) {
        this.type = type;
        this.mContext = context;
    }

    @Override
    public int getCount() {
        // A list that was never set counts as zero items, so the grid renders empty instead of
        // failing.
        return menusBeans == null?0:menusBeans.size();
    }

    @Override
    public Object getItem(int i) {
        return menusBeans.size()>0?menusBeans.get(i):null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // A row is inflated only when there is no recycled view, and its holder is cached in the
        // tag so later calls skip the findViewById lookups.
        if(convertView == null){
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.grid_item_work_opera,null);
            viewHolder.operaImage = (ImageView)convertView.findViewById(R.id.grid_item_work_opera_image);
            viewHolder.operaName = (TextView) convertView.findViewById(R.id.grid_item_work_opera_name);
            viewHolder.background = convertView.findViewById(R.id.grid_item_work_opera_image_background);
            convertView.setTag(viewHolder);
        }else{
            viewHolder = (ViewHolder)convertView.getTag();
        }
        // Because type is fixed per adapter, every recycled view already carries the same
        // background, so no else branch is needed to restore it.
        if(type != 1) {
            viewHolder.background.setBackgroundColor(Color.TRANSPARENT);
        }
     MenusBean menusBean=  menusBeans.get(i);
        viewHolder.operaImage.setImageResource(MenusUtil.getMenuIcon(menusBean));
        viewHolder.operaName.setText(menusBean.getName());
        return convertView;
    }
}
