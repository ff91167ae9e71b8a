package com.taldarex.wuye.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.taldarex.wuye.R;
import com.taldarex.wuye.net.Response.RequestCerificateResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的证书：证书照片、名称和到期时间
 */
public class MyCerificatelAdapter extends BaseAdapter {
    private final Context mContext;
    private List<RequestCerificateResponse.CerificateInfo> mCerificateList = new ArrayList<>();

    public MyCerificatelAdapter(Context context) {
        mContext = context;
    }

    public void setSkillList(List<RequestCerificateResponse.CerificateInfo> cerificateList) {
        mCerificateList = cerificateList == null ? new ArrayList<>() : cerificateList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mCerificateList.size();
    }

    @Override
    public Object getItem(int position) {
        return mCerificateList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_personal_certificate, parent, false);
        }
        RequestCerificateResponse.CerificateInfo info = mCerificateList.get(position);
        ((TextView) convertView.findViewById(R.id.item_certificate_name)).setText(info.certificatename);
        ((TextView) convertView.findViewById(R.id.item_certificate_date)).setText(info.maturitydate);
        Glide.with(mContext).load(info.url).into((ImageView) convertView.findViewById(R.id.item_certificate_image));
        return convertView;
    }
}
