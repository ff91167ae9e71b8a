/*
 * Shows the materials linked to an alarm in a three-column grid and lets the user switch building.
 * initData reads the alarm detail and id from the intent, asks the house-tree presenter for the
 * project's buildings, and requests materials for the alarm's own building. houseTree fills
 * pickerData and hands it to the picker, and getMaterials pushes results into the adapter. Picking
 * a building renames the header and requests materials again with the same alarmId. initPresenter
 * must run before initData, which uses both presenters.
 */
package com.taldarex.wuye.V2.earlywarning.activity

import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.view.OptionsPickerView
import com.taldarex.wuye.Base.BaseActivity
import com.taldarex.wuye.R
import com.taldarex.wuye.V2.earlywarning.adapter.CheckSuppliesAdapter
import com.taldarex.wuye.V2.earlywarning.bean.AlarmDetailBean
import com.taldarex.wuye.V2.earlywarning.bean.MaterialsBean
import com.taldarex.wuye.V2.earlywarning.model.CallPoliceModel
import com.taldarex.wuye.V2.earlywarning.presenter.CallPolicePresenter
import com.taldarex.wuye.V2.earlywarning.view.CheckSuppliesView
import com.taldarex.wuye.V2.works.work_order.bean.HouseTreeBean
import com.taldarex.wuye.V2.works.work_order.model.HouseTreeModel
import com.taldarex.wuye.V2.works.work_order.presenter.HouseTreePresenter
import com.taldarex.wuye.V2.works.work_order.view.BaseHouseTreeView
import com.taldarex.wuye.widget.CommonToast
import java.util.LinkedHashMap

class CheckSuppliesActivity : BaseActivity<CallPolicePresenter>(), CheckSuppliesView,BaseHouseTreeView {

    /**
     * Defaults to 0 when the intent has no "alarmId" extra, and is sent with every materials
     * request.
     */
    private var alarmId: Long = 0
    private lateinit var alarmDetailBean: AlarmDetailBean
    private val checkSuppliesAdapter = CheckSuppliesAdapter(R.layout.item_check_supplies_layout)

    /**
     * Created in initView. houseTree calls setPicker on it, so initView must run before any
     * house-tree result arrives, or the lateinit access throws.
     */
    private lateinit var pickerView: OptionsPickerView<HouseTreeBean>

    private lateinit var houseTreePresenter: HouseTreePresenter

    override fun getLayoutId() = R.layout.activity_check_supplies

    override fun initView() {
        findViewById<RecyclerView>(R.id.supplies_list).layoutManager = GridLayoutManager(this, 3)
        findViewById<RecyclerView>(R.id.supplies_list).adapter = checkSuppliesAdapter
        pickerView = initPickerView()

        findViewById<LinearLayout>(R.id.btn_check_build).setOnClickListener {
            // The list stays empty until houseTree gets a non-empty result, so the picker opens
            // only once buildings are known. Otherwise a toast asks the user to go back and retry.
            if (pickerData.isNotEmpty()) {
                pickerView.show()
            } else {
                CommonToast.getInstance("未获取到楼栋列表，请返回重试").show()
            }
        }
    }

    override fun initPresenter() {
        mPresenter = CallPolicePresenter()
        mPresenter.initPresenter(CallPoliceModel(), this)
        houseTreePresenter = HouseTreePresenter()
        houseTreePresenter.initPresenter(HouseTreeModel(), this)
    }

    override fun initData() {
        // The cast throws if the extra is missing or of another type.
        alarmDetailBean = intent.getSerializableExtra("alarmDetailBean") as AlarmDetailBean
        alarmId = intent.getLongExtra("alarmId", 0)

        findViewById<TextView>(R.id.build_name_tv).text = alarmDetailBean.buildName
        houseTreePresenter.houseTree(alarmDetailBean.projectId,"project")
        // The building id is converted to Long to fit the request map's value type.
        getMaterialsData(alarmDetailBean.buildId.toLong())
    }

    fun getMaterialsData(buildId: Long) {
        // LinkedHashMap keeps insertion order, so alarmId always comes before buildId.
        val map = LinkedHashMap<String, Long>()
        map["alarmId"] = alarmId
        map["buildId"] = buildId
        mPresenter.getMaterials(map)
    }

    override fun getMaterials(materials: List<MaterialsBean>) {
        checkSuppliesAdapter.setNewData(materials)
    }

    private val pickerData = mutableListOf<HouseTreeBean>()

    private fun initPickerView(): OptionsPickerView<HouseTreeBean> = OptionsPickerBuilder(this, OnOptionsSelectListener { options1, _, _, _ ->
        val houseTreeBean = pickerData[options1]
        findViewById<TextView>(R.id.build_name_tv).text = houseTreeBean.name

        /**
         * 楼栋改变后数值更新
         */
        resetToFirstLoad()
        // Only the building changes here, and the request reuses the alarmId from the intent.
        getMaterialsData(houseTreeBean.id.toLong())
    }).isCenterLabel(false)
            .setTitleColor(ActivityCompat.getColor(this, R.color.color_ff333333))
            .setDividerColor(ActivityCompat.getColor(this, R.color.color_ff333333))
            .setTextColorCenter(ActivityCompat.getColor(this, R.color.color_ff333333))
            .setDecorView(null)
            .build<HouseTreeBean>()

    override fun houseTree(houseTreeBeans: List<HouseTreeBean>?) {
        // The list is cleared first so a repeated response replaces the data instead of appending
        // to it. A null or empty result leaves the picker empty, and the button then shows the
        // toast.
        pickerData.clear()
        if (!houseTreeBeans.isNullOrEmpty()) {
            pickerData.addAll(houseTreeBeans)
        }
        pickerView.setPicker(pickerData)
    }
}
