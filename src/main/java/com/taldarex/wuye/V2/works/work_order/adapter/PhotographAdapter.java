/*
 * Shows one picture per row with Glide, loaded from the item's local path, or for a FileInfoBean
 * with an empty path, from its url. Add and delete handling comes from AddDeleteItemAdapter.
 */
package com.taldarex.wuye.V2.works.work_order.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taldarex.wuye.R;
import com.taldarex.wuye.V2.works.work_order.bean.FileBean;
import com.taldarex.wuye.V2.works.work_order.bean.FileInfoBean;

import java.util.List;

/**
 * Shows pictures, each from its local path when it has one, else (an uploaded file) from its url.
 */
public class PhotographAdapter extends AddDeleteItemAdapter<FileBean> {
    private final Context context;

    public PhotographAdapter(Context context, int layoutResId, List<FileBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, FileBean item) {
        ImageView imageView = helper.getView(R.id.photo_img);
        // The url fallback applies only to FileInfoBean, so a plain FileBean with an empty path is
        // handed to Glide as it is.
        String path = TextUtils.isEmpty(item.getPath()) && item instanceof FileInfoBean ? ((FileInfoBean) item).getUrl() : item.getPath();
        // Loads through the Context passed to the constructor, so the request is tied to that
        // context.
        Glide.with(context).load(path).into(imageView);
    }
}
