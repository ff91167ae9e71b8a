/*
 * 人员登记 (menu app_0062, no extras): registers a vehicle or persons on entry (licence plate,
 * start time, brand, count, memo) through RecordCarManager.createCarRecord and lists the records
 * (getRecordCarList). Tapping a record asks for its detail (getRecordCarDetailList) and shows it.
 * The manager notifies every call's result to this one observer: a String is a message (after a
 * successful submit the list is reloaded), a RecordCarOutInfo is the list or, when a detail was
 * asked for, the detail.
 */
package com.taldarex.wuye.V2.recordCar;

import android.app.AlertDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taldarex.wuye.Base.TaldarexBaseActivity;
import com.taldarex.wuye.R;
import com.taldarex.wuye.widget.CommonToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Observable;
import java.util.Observer;

public class RecordCarActivity extends TaldarexBaseActivity implements Observer {

    private EditText plateEt, startTimeEt, brandEt, numEt, memoEt;
    private BaseQuickAdapter<RecordCarOutInfo.Record, BaseViewHolder> adapter;
    /**
     * These three flags record which request is in flight, because the manager's replies carry no
     * tag of their origin. update reads them to route each String or RecordCarOutInfo to the right
     * handler.
     */
    private boolean detailAsked;
    private boolean listAsked;
    private boolean submitAsked;
    /**
     * Holds a record tapped while the list is still loading. Its detail is asked for once the list
     * reply or the list error arrives, and a later tap replaces an earlier one.
     */
    private RecordCarOutInfo.Record pendingRecord;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record_car);
        ((TextView) findViewById(R.id.taldarex_title)).setText("人员登记");
        findViewById(R.id.taldarex_back).setOnClickListener(v -> finish());
        plateEt = findViewById(R.id.licence_plate_et);
        startTimeEt = findViewById(R.id.start_time_et);
        brandEt = findViewById(R.id.car_brand_et);
        numEt = findViewById(R.id.num_et);
        memoEt = findViewById(R.id.memo_et);
        // The entry time starts as now in yyyy-MM-dd HH:mm and can be edited before submitting.
        startTimeEt.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date()));
        findViewById(R.id.submit_btn).setOnClickListener(v -> submit());
        RecyclerView list = findViewById(R.id.recyclerView);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BaseQuickAdapter<RecordCarOutInfo.Record, BaseViewHolder>(R.layout.item_record_car) {
            @Override
            protected void convert(BaseViewHolder helper, RecordCarOutInfo.Record item) {
                helper.setText(R.id.licence_plate_tv, item.licence_plate)
                        .setText(R.id.start_time_tv, item.startdatetime);
            }
        };
        adapter.setOnItemClickListener((a, view, position) -> askDetail(adapter.getData().get(position)));
        list.setAdapter(adapter);
        // The observer is registered before the first list request, so that request's reply
        // reaches it. onDestroy removes it.
        RecordCarManager.getInstance().addObserver(this);
        // listAsked is set before the request, so a tap during loading is deferred in askDetail.
        listAsked = true;
        // Asks for page 1 with 50 records.
        RecordCarManager.getInstance().getRecordCarList(1, 50);
    }

    private void askDetail(RecordCarOutInfo.Record record) {
        // While the list request is pending, a detail reply could not be told apart from the list
        // reply, because update routes a RecordCarOutInfo by detailAsked alone. The tap is
        // therefore only remembered.
        if (listAsked) {
            pendingRecord = record;
            return;
        }
        // Clearing pendingRecord stops the list handlers from asking for this record again.
        pendingRecord = null;
        detailAsked = true;
        RecordCarManager.getInstance().getRecordCarDetailList(record.pk_vehicle);
    }

    private void submit() {
        String plate = plateEt.getText().toString().trim();
        String start = startTimeEt.getText().toString().trim();
        // The plate and the entry time are required; brand, count and memo may be empty.
        if (TextUtils.isEmpty(plate)) {
            CommonToast.getInstance("请输入车牌号").show();
            return;
        }
        if (TextUtils.isEmpty(start)) {
            CommonToast.getInstance("请输入进场时间").show();
            return;
        }
        // Marks the submit, so that update can tell a failure message for it apart from list or
        // detail errors.
        submitAsked = true;
        RecordCarManager.getInstance().createCarRecord(plate, start, brandEt.getText().toString().trim(),
                numEt.getText().toString().trim(), memoEt.getText().toString().trim());
    }

    @Override
    public void update(Observable o, Object arg) {
        if (arg instanceof String) {
            CommonToast.getInstance((String) arg).show();
            // Only this exact text counts as success. The plate field is cleared and the list is
            // reloaded as page 1 of 50, which sets listAsked again.
            if ("提交成功".equals(arg)) {
                submitAsked = false;
                plateEt.setText("");
                listAsked = true;
                RecordCarManager.getInstance().getRecordCarList(1, 50);
            } else if (submitAsked) {
                submitAsked = false;
            } else if (listAsked) {
                listAsked = false;
                if (pendingRecord != null) {
                    askDetail(pendingRecord);
                }
            } else {
                // Any remaining message is taken as the failure of the detail request.
                detailAsked = false;
            }
        } else if (arg instanceof RecordCarOutInfo) {
            RecordCarOutInfo info = (RecordCarOutInfo) arg;
            // detailAsked decides whether this page is a detail. Otherwise it is the list reply,
            // which replaces all rows.
            if (detailAsked) {
                detailAsked = false;
                showDetail(info);
            } else {
                listAsked = false;
                adapter.setNewData(info.datas);
                if (pendingRecord != null) {
                    askDetail(pendingRecord);
                }
            }
        }
    }

    /**
     * Each returned record becomes one block of text. A null brand, count or memo prints as empty,
     * while a null plate or time prints as "null" through StringBuilder.append.
     */
    private void showDetail(RecordCarOutInfo info) {
        StringBuilder text = new StringBuilder();
        if (info.datas != null) {
            for (RecordCarOutInfo.Record r : info.datas) {
                text.append("车牌：").append(r.licence_plate)
                        .append("\n进场时间：").append(r.startdatetime)
                        .append("\n品牌：").append(r.car_brand == null ? "" : r.car_brand)
                        .append("\n人数：").append(r.num == null ? "" : r.num)
                        .append("\n备注：").append(r.memo == null ? "" : r.memo).append('\n');
            }
        }
        new AlertDialog.Builder(this).setTitle("登记详情").setMessage(text.toString())
                .setPositiveButton("确定", null).show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the observer keeps the shared manager from calling into a destroyed activity.
        RecordCarManager.getInstance().deleteObserver(this);
    }
}
