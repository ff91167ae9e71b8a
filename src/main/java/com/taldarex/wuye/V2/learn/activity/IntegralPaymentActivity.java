/*
 * Confirms a points exchange by showing the goods, quantity and cost passed in the Intent. The
 * user picks a region and types a detail address, then the order is paid through PaymentPresenter.
 * A second presenter loads region data in initData and returns it through parseAddress, which
 * flattens it into addressList for the picker. On payment success the screen posts
 * IntegralChangeEvent on the default EventBus, opens the order record screen and finishes.
 */
package com.taldarex.wuye.V2.learn.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.taldarex.wuye.Base.BaseActivity;
import com.taldarex.wuye.R;
import com.taldarex.wuye.V2.learn.bean.Address;
import com.taldarex.wuye.V2.learn.bean.IntegralChangeEvent;
import com.taldarex.wuye.V2.learn.bean.IntegralGoodsBean;
import com.taldarex.wuye.V2.learn.model.ParseAddressJsonModel;
import com.taldarex.wuye.V2.learn.model.PaymentModel;
import com.taldarex.wuye.V2.learn.presenter.ParseAddressJsonPresenter;
import com.taldarex.wuye.V2.learn.presenter.PaymentPresenter;
import com.taldarex.wuye.V2.learn.view.AddressView;
import com.taldarex.wuye.V2.learn.view.PaymentView;
import com.taldarex.wuye.widget.CommonToast;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 积分支付：确认兑换订单，选择收货地址后用积分支付
 */
public class IntegralPaymentActivity extends BaseActivity<PaymentPresenter> implements PaymentView, AddressView {

    /**
     * Region-data presenter kept apart from mPresenter; its onDestroy is called explicitly in this
     * class's onDestroy.
     */
    private ParseAddressJsonPresenter addressPresenter;
    /**
     * Holds one entry per county: province, city and county names joined with no separator. It is
     * filled by parseAddress and shown as a single-level picker.
     */
    private final List<String> addressList = new ArrayList<>();
    private TextView addressTv;
    private EditText addressDetailEt;
    private String orderId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_integral_payment;
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        // The Intent must carry IntegralGoodsBean (Serializable), OrderId, BuyNum and PaymentNum.
        // Without the goods bean, the getCommodityName call below throws a NullPointerException.
        IntegralGoodsBean goods = (IntegralGoodsBean) intent.getSerializableExtra("IntegralGoodsBean");
        orderId = intent.getStringExtra("OrderId");
        ((TextView) findViewById(R.id.goods_name_tv)).setText(goods.getCommodityName());
        ((TextView) findViewById(R.id.buy_num_tv)).setText(intent.getStringExtra("BuyNum"));
        ((TextView) findViewById(R.id.payment_num_tv)).setText(intent.getStringExtra("PaymentNum"));
        addressTv = findViewById(R.id.address_tv);
        addressDetailEt = findViewById(R.id.address_detail_et);
        addressTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAddressPicker();
            }
        });
        findViewById(R.id.payment_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order: the region first, then the trimmed detail text. The payment
                // request is sent only when both are non-empty.
                if (TextUtils.isEmpty(addressTv.getText())) {
                    CommonToast.getInstance("请选择收货地址").show();
                } else if (TextUtils.isEmpty(addressDetailEt.getText().toString().trim())) {
                    CommonToast.getInstance("请填写详细地址").show();
                } else {
                    // The address sent is the region text followed directly by the trimmed detail,
                    // with no separator. For example, region AB and detail " 5 Road " give "AB5
                    // Road".
                    mPresenter.payment(orderId, addressTv.getText().toString() + addressDetailEt.getText().toString().trim());
                }
            }
        });
    }

    @Override
    public void initPresenter() {
        mPresenter = new PaymentPresenter();
        mPresenter.initPresenter(new PaymentModel(), this);
        addressPresenter = new ParseAddressJsonPresenter();
        addressPresenter.initPresenter(new ParseAddressJsonModel(), this);
    }

    @Override
    public void initData() {
        addressPresenter.parseAddressRequest();
    }

    @SuppressWarnings("unchecked")
    @Override
    public void parseAddress(Map<String, Object> map) {
        // The map must hold provinces, then cities indexed by province, then counties indexed by
        // province and city. The three lists must line up by index, or get(i) throws.
        List<Address> provinces = (List<Address>) map.get("provinces");
        List<List<Address>> citys = (List<List<Address>>) map.get("citys");
        List<List<List<Address>>> countys = (List<List<List<Address>>>) map.get("countys");
        // Clearing first keeps a repeated parse from duplicating entries.
        addressList.clear();
        // Flattens the tree: a province with two cities of three counties each yields six entries,
        // in province, city, county order.
        for (int i = 0; i < provinces.size(); i++) {
            for (int j = 0; j < citys.get(i).size(); j++) {
                for (Address county : countys.get(i).get(j)) {
                    addressList.add(provinces.get(i).getArea_name() + citys.get(i).get(j).getArea_name() + county.getArea_name());
                }
            }
        }
    }

    /**
     * Builds a new picker each time from the current addressList. Because the list is flat,
     * options1 indexes it directly and the other wheel indexes are ignored.
     */
    private void showAddressPicker() {
        OptionsPickerView<String> picker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                addressTv.setText(addressList.get(options1));
            }
        }).build();
        picker.setPicker(addressList);
        picker.show();
    }

    @Override
    public void payment(String message) {
        CommonToast.getInstance("支付成功").show();
        // Lets other subscribers know the points balance changed.
        EventBus.getDefault().post(new IntegralChangeEvent());
        startActivity(new Intent(this, IntegralOrderRecordActivity.class));
        // Finishing after starting the record screen means Back from the order list does not
        // return to this paid order.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        addressPresenter.onDestroy();
    }
}
