/*
 * Shows the people linked to the id in the "rantraId" intent extra and lets the user call one of
 * them. The list request goes out in initData. The presenter answers through
 * personListByRantralId. A tap on a row's child view asks for that person's contact details, which
 * come back through getUserDetail and are dialed by TelephoneHelper.
 */
package com.taldarex.wuye.MaintainWork.activity

import androidx.recyclerview.widget.LinearLayoutManager

import com.taldarex.wuye.Base.BaseActivity
import com.taldarex.wuye.MaintainWork.adapter.PersonnelListAdapter
import com.taldarex.wuye.MaintainWork.bean.TransferReinforcePersonBean
import com.taldarex.wuye.MaintainWork.model.MaintainEquipmentModel
import com.taldarex.wuye.MaintainWork.presenter.MaintainEquipmentPresenter
import com.taldarex.wuye.MaintainWork.view.TransferReinforcePersonView
import com.taldarex.wuye.MaintainWork.view.UserDetailView
import com.taldarex.wuye.R
import com.taldarex.wuye.V2.login.bean.UserDetail
import com.taldarex.wuye.sas.quality.dialog.TelephoneHelper
import com.taldarex.wuye.widget.CommonToast

import kotlinx.android.synthetic.main.activity_personnel_list.*

// 人员列表
class PersonnelListActivity: BaseActivity<MaintainEquipmentPresenter>(),
    TransferReinforcePersonView, UserDetailView {

    private lateinit var personnelListAdapter: PersonnelListAdapter
    private val telephoneHelper = TelephoneHelper(this)

    override fun initPresenter() {
        mPresenter = MaintainEquipmentPresenter()
        mPresenter.initPresenter(MaintainEquipmentModel(), this)
    }

    override fun initData() {
        // A missing "rantraId" extra is sent as an empty string.
        mPresenter.personListByRantralId(intent.getStringExtra("rantraId").orEmpty())
    }

    override fun initView() {
        personnelListAdapter = PersonnelListAdapter(R.layout.item_personnel_list_layout)
        mRecyclerView.layoutManager = LinearLayoutManager(this)
        mRecyclerView.adapter = personnelListAdapter
        // 通话
        personnelListAdapter.setOnItemChildClickListener { _, _, position ->
            resetToFirstLoad()
            // The tapped row's toId identifies the user whose phone numbers are fetched, and each
            // row is cast to TransferReinforcePersonBean.
            mPresenter.getPhoneByUserId(
                (personnelListAdapter.data[position] as TransferReinforcePersonBean).toId)
        }
    }

    // The presenter's result replaces the whole list.
    override fun personListByRantralId(mData: List<TransferReinforcePersonBean>?) {
        personnelListAdapter.setNewData(mData)
    }


    override fun getUserDetail(userDetail: UserDetail?) {
        // Both the personal phone and the work phone go to the helper. A null result shows a toast
        // saying no contact information was found.
        if(null != userDetail) telephoneHelper.telephone(userDetail.phone, userDetail.workPhone)
        else { CommonToast.getInstance("未获取到联系方式").show() }
    }

    override fun getLayoutId() = R.layout.activity_personnel_list
}
