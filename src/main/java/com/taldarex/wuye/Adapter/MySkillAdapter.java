package com.taldarex.wuye.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.taldarex.wuye.R;
import com.taldarex.wuye.net.Response.RequestSkillResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的技能：技能名称和等级
 */
public class MySkillAdapter extends BaseAdapter {
    private final Context mContext;
    private List<RequestSkillResponse.SkillInfo> mSkillList = new ArrayList<>();

    public MySkillAdapter(Context context) {
        mContext = context;
    }

    public void setSkillList(List<RequestSkillResponse.SkillInfo> skillList) {
        mSkillList = skillList == null ? new ArrayList<>() : skillList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mSkillList.size();
    }

    @Override
    public Object getItem(int position) {
        return mSkillList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_personal_skill, parent, false);
        }
        RequestSkillResponse.SkillInfo skill = mSkillList.get(position);
        ((TextView) convertView.findViewById(R.id.item_skill_name)).setText(skill.skillname);
        ((TextView) convertView.findViewById(R.id.item_skill_level)).setText(skill.skilllevel);
        return convertView;
    }
}
