/*
 * Shows one house inspection bill, received as the "HouseInfo" intent extra, in three tabs. Each
 * tab holds a HouseInspectionReviewFragment built from the same bill and from that tab's title.
 * initView reads the bill, builds the fragments and wires tab clicks to fragment switches.
 * initData then copies the bill's fields into the header views.
 */
package com.taldarex.wuye.V2.houseInspection.activity

import android.view.View

import androidx.fragment.app.Fragment

import com.taldarex.wuye.Base.BaseActivity
import com.taldarex.wuye.R
import com.taldarex.wuye.Utils.TabUtils
import com.taldarex.wuye.V2.houseInspection.bean.HouseInspectionInfoBean
import com.taldarex.wuye.V2.houseInspection.fragment.HouseInspectionReviewFragment
import com.taldarex.wuye.V2.houseInspection.model.HouseInspectionModel
import com.taldarex.wuye.V2.houseInspection.presenter.HouseInspectionPresenter

import kotlinx.android.synthetic.main.activity_house_inspection_review.*

class HouseInspectionReviewActivity : BaseActivity<HouseInspectionPresenter>(){


    // Index i is both the tab label and the title given to fragments[i], so this list and the
    // fragment list must stay in the same order.
    private val titles = arrayListOf("待复验","待整改", "已通过")
    private val colors = arrayOf("#66000000", "#ff4a95ff")
    private val fragments = mutableListOf<Fragment>()

    private lateinit var houseInfo:HouseInspectionInfoBean


    override fun initPresenter() {
        mPresenter = HouseInspectionPresenter()
        mPresenter.initPresenter(HouseInspectionModel(), this)

    }

    override fun initView() {

        // The cast fails if the extra is missing or of another type. initData reads this lateinit
        // field, so it throws if initView has not run first.
        houseInfo = intent.getSerializableExtra("HouseInfo") as HouseInspectionInfoBean

        fragments.add(HouseInspectionReviewFragment.newInstance(titles[0],houseInfo))
        fragments.add(HouseInspectionReviewFragment.newInstance(titles[1],houseInfo))
        fragments.add(HouseInspectionReviewFragment.newInstance(titles[2],houseInfo))
        // A tab click passes its index straight to switchFragment, so tab 1 shows fragments[1].
        TabUtils.initTab(this, titles, mMagicIndicator, false, colors) { index ->
            TabUtils.switchFragment(supportFragmentManager, fragments, R.id.fragment_layout, index)
        }
        // Shows the first fragment when the screen opens.
        TabUtils.switchFragment(supportFragmentManager, fragments, R.id.fragment_layout, 0)

        show_project_tv.setOnClickListener {
            // The button's own label is the only toggle state, so these two label strings must
            // match the ones set below exactly.
            if (show_project_tv.text.toString()=="展开"){
                show_project_tv.text = "收起"
                show_house_info_layout.visibility = View.VISIBLE
            }else{
                show_project_tv.text = "展开"
                show_house_info_layout.visibility = View.GONE
            }
        }
    }

    override fun initData() {
        project_name_tv.text = houseInfo.projectName
        house_name_tv.text = houseInfo.houseName
        house_type_tv.text = houseInfo.houseTypeName
        bill_code_tv.text = houseInfo.code
        create_time_tv.text = houseInfo.createTime
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_house_inspection_review
    }


}
