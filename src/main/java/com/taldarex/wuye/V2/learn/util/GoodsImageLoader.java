/*
 * Adapts the banner's ImageLoader to Glide.
 */
package com.taldarex.wuye.V2.learn.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.youth.banner.loader.ImageLoader;

/**
 * 积分商品轮播图的图片加载
 */
public class GoodsImageLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // path reaches Glide unchanged; LearnFragment passes cover-link strings.
        Glide.with(context).load(path).into(imageView);
    }
}
