/*
 * Builds the "my handled" filter panel: a two-column grid of handler states that collapses to six
 * rows, a grid of time ranges, two date fields and a confirm button, all wired to this object as
 * click listener. Picking a time range fills the two date fields with yyyy-MM-dd bounds, and
 * tapping a date field opens a year-month-day picker that overwrites that field. On confirm, the
 * checked state name and both date texts go to the listener, if one was set.
 */
package com.taldarex.wuye.V2.works.work_order.util;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.taldarex.wuye.R;
import com.taldarex.wuye.V2.system.TimeUtils;
import com.taldarex.wuye.V2.works.work_order.adapter.WorkOrderFilterAdapter;
import com.taldarex.wuye.V2.works.work_order.bean.CheckBean;
import com.taldarex.wuye.V2.works.work_order.bean.WorkOrderStateBean;
import com.taldarex.wuye.V2.works.work_order.listener.WorkOrderFilterListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 我处理的条件菜单
 */

public class MyHandleMenuUtil extends IMenuUtil implements BaseQuickAdapter.OnItemClickListener, View.OnClickListener {
    private List<CheckBean> stateSourceList;
    private WorkOrderFilterAdapter stateFilterAdapter;
    private WorkOrderFilterAdapter timeFilterAdapter;
    private List<CheckBean> timeSourceList;
    private RecyclerView state_list;
    private RecyclerView time_list;
    private TextView start_time_tv;
    private TextView end_time_tv;
    private TextView btn_state_open;
    protected WorkOrderFilterListener workOrderFilterListener;
    /**
     * Day-only pattern for both bounds; it is first used from click handlers, after the base
     * constructor and this initializer have both run.
     */
    private SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);


    public void setWorkOrderFilterListener(WorkOrderFilterListener workOrderFilterListener) {
        this.workOrderFilterListener = workOrderFilterListener;
    }

    public MyHandleMenuUtil(View contentView) {
        super(contentView);
    }

    @Override
    public void initMenu() {
        stateSourceList = new ArrayList<>();
        timeSourceList = new ArrayList<>();

        state_list = contentView.findViewById(R.id.state_list);
        time_list = contentView.findViewById(R.id.time_list);
        start_time_tv = contentView.findViewById(com.taldarex.saas.R.id.start_time_tv);
        end_time_tv = contentView.findViewById(com.taldarex.saas.R.id.end_time_tv);
        btn_state_open = contentView.findViewById(R.id.btn_state_open);
        View btn_confirm = contentView.findViewById(com.taldarex.saas.R.id.btn_confirm);

        stateFilterAdapter = new WorkOrderFilterAdapter(R.layout.item_work_order_filter_layout);
        state_list.setLayoutManager(new GridLayoutManager(context, 2));
        state_list.setAdapter(stateFilterAdapter);
        stateFilterAdapter.setOnItemClickListener(this);

        // Must follow the adapter's creation, since setSateData pushes its first rows into it.
        setSateData();
        timeFilterAdapter = new WorkOrderFilterAdapter(R.layout.item_work_order_filter_layout);
        time_list.setLayoutManager(new GridLayoutManager(context, 2));
        time_list.setAdapter(timeFilterAdapter);
        timeFilterAdapter.setOnItemClickListener(this);
        // The time list has five entries and is passed whole, so it needs no toggle button.
        setTimeData();

        btn_state_open.setOnClickListener(this);
        start_time_tv.setOnClickListener(this);
        end_time_tv.setOnClickListener(this);
        btn_confirm.setOnClickListener(this);
    }


    private void setSateData() {
        // Eleven states with "全部" first and checked; only the first six are shown until the toggle
        // is tapped.
        stateSourceList.clear();
        WorkOrderStateBean all = new WorkOrderStateBean("全部");
        all.setTreeNodeChecked(true);
        stateSourceList.add(all);
        stateSourceList.add(new WorkOrderStateBean("我创建"));
        stateSourceList.add(new WorkOrderStateBean("我确认"));
        stateSourceList.add(new WorkOrderStateBean("我派单"));
        stateSourceList.add(new WorkOrderStateBean("我开始"));
        stateSourceList.add(new WorkOrderStateBean("我完成"));
        stateSourceList.add(new WorkOrderStateBean("我审核"));
        stateSourceList.add(new WorkOrderStateBean("我评价"));
        stateSourceList.add(new WorkOrderStateBean("我回访"));
        stateSourceList.add(new WorkOrderStateBean("我关闭"));
        stateSourceList.add(new WorkOrderStateBean("我督办"));
        List<CheckBean> data = getMenuData(stateSourceList, false);
        stateFilterAdapter.setNewData(data);
    }

    private void setTimeData() {
        timeSourceList.clear();
        WorkOrderStateBean all = new WorkOrderStateBean("全部");
        all.setTreeNodeChecked(true);
        timeSourceList.add(all);
        timeSourceList.add(new WorkOrderStateBean("当日"));
        timeSourceList.add(new WorkOrderStateBean("近一周"));
        timeSourceList.add(new WorkOrderStateBean("近一月"));
        timeSourceList.add(new WorkOrderStateBean("近一年"));
        timeFilterAdapter.setNewData(timeSourceList);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (adapter == stateFilterAdapter) {
            // position indexes stateSourceList directly, as the shown rows are always its leading
            // slice.
            checkItemByPosition(stateSourceList, position);
            stateFilterAdapter.notifyDataSetChanged();
        } else if (adapter == timeFilterAdapter) {
            checkItemByPosition(timeSourceList, position);
            timeFilterAdapter.notifyDataSetChanged();
            //处理时间
            handleTime(timeSourceList.get(position).getTreeNodeName());
        }
    }


    /**
     * 处理时间
     * @param timeName 时间选项名称
     */
    private void handleTime(String timeName) {
        // A blank bound means no limit on that side; "全部" and any unknown name leave both fields
        // blank.
        String startTime = "";
        String endTime = "";
        Date date = new Date();

        //当前时间
        endTime = sf.format(date);
        switch (timeName) {
            case "全部":
                startTime = "";
                endTime = "";

                break;
            case "当日":
                // "当日" gives today for both bounds.
                startTime = sf.format(date);
                break;
            case "近一周":
                startTime = getStartTime(date,-24*6);
                break;
            case "近一月":
                startTime = getStartTime(date,-24*30);
                break;
            case "近一年":
                startTime = getStartTime(date,-24*364);
                break;
            default:
                endTime = "";
                break;
        }

        start_time_tv.setText(startTime);
        end_time_tv.setText(endTime);
    }

    /**
     * day is a count of hours: -24*6 is -144. Setting HOUR_OF_DAY to -144 on the default lenient
     * Calendar lands 144 hours before midnight of today, that is 00:00 six days earlier, so "近一周"
     * spans seven calendar days including today; -24*30 and -24*364 step back 30 and 364 days.
     */
    public String getStartTime(Date date,int day) {

        Calendar time = Calendar.getInstance();
        time.setTime(date);
        //小时设为负数，日历会往前推算相应的天数
        time.set(Calendar.HOUR_OF_DAY,day);
        return sf.format(time.getTime());
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_state_open:
                // isOpen flips the label first and returns the new state, so getMenuData gets all
                // 11 rows when opening and the first 6 when closing.
                List<CheckBean> data = getMenuData(stateSourceList, isOpen(btn_state_open));
                stateFilterAdapter.setNewData(data);
                break;
            case com.taldarex.saas.R.id.start_time_tv:
                //开始时间
                choiceTime(start_time_tv);
                break;
            case com.taldarex.saas.R.id.end_time_tv:
                //结束时间
                choiceTime(end_time_tv);
                break;
            case com.taldarex.saas.R.id.btn_confirm:
                if (workOrderFilterListener != null) {

                    //状态
                    String state = "全部";
                    // checkItemByPosition leaves one row checked, so this finds the tapped state;
                    // "全部" is the fallback if none is checked.
                    for (CheckBean state_bean : stateSourceList) {
                        if (state_bean.isTreeNodeChecked()) {
                            state = state_bean.getTreeNodeName();
                        }
                    }
                    //开始时间
                    String start_time = start_time_tv.getText().toString();
                    //结束时间
                    String end_time = end_time_tv.getText().toString();

                    workOrderFilterListener.filterMyHandleBill(state, start_time, end_time);
                }
                break;
        }
    }

    private void choiceTime(final TextView textView) {
        // The picker opens on the current date, not on the date already in the field.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        TimePickerView timePickerView = new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // The picked date replaces only this field's text; the time-range grid keeps its
                // checked row.
                textView.setText(TimeUtils.getTime(date));
            }
        }).setType(new boolean[]{true, true, true, false, false, false})// 只显示年月日
                .setOutSideCancelable(false)// 点击屏幕，点在控件外部范围时，是否取消显示
                .setLabel("\u5E74", "\u6708", "\u65E5", "\u65F6", "\u5206", "\u79D2")
                .build();

        timePickerView.setDate(calendar);
        timePickerView.show();
    }
}
