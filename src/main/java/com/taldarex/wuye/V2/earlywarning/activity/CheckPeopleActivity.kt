/*
 * Lists the people attached to one alarm and lets the user call them. initData reads the alarmId
 * extra, which defaults to 0, and asks CallPolicePresenter for the people. getPerson then fills
 * the adapter. A tap on a row's child view passes that person's phone and workPhone to
 * TelephoneHelper.
 */
package com.taldarex.wuye.V2.earlywarning.activity

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.taldarex.wuye.Base.BaseActivity
import com.taldarex.wuye.R
import com.taldarex.wuye.V2.earlywarning.adapter.CheckPeopleAdapter
import com.taldarex.wuye.V2.earlywarning.bean.PersonBean
import com.taldarex.wuye.V2.earlywarning.model.CallPoliceModel
import com.taldarex.wuye.V2.earlywarning.presenter.CallPolicePresenter
import com.taldarex.wuye.V2.earlywarning.view.CheckPeopleView
import com.taldarex.wuye.sas.quality.dialog.TelephoneHelper

class CheckPeopleActivity : BaseActivity<CallPolicePresenter>(), CheckPeopleView {
    private val checkPeopleAdapter = CheckPeopleAdapter(R.layout.item_check_people_layout)
    private val telephoneHelper = TelephoneHelper(this)
    override fun getLayoutId(): Int {
        return R.layout.activity_check_people
    }

    override fun initView() {
        findViewById<RecyclerView>(R.id.people_list).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.people_list).adapter = checkPeopleAdapter
        // Reacts to child views only, not to whole-row taps; the row is found by position in the
        // adapter's data.
        checkPeopleAdapter.setOnItemChildClickListener { adapter, view, position ->
            val bean = checkPeopleAdapter.data[position] as PersonBean
            telephoneHelper.telephone(bean.phone, bean.workPhone)
        }
    }

    override fun initPresenter() {
        mPresenter = CallPolicePresenter()
        mPresenter.initPresenter(CallPoliceModel(), this)
    }

    override fun initData() {
        val params = intent.getLongExtra("alarmId", 0)
        mPresenter.getPersonBean(params)
    }

    override fun getPerson(result: MutableList<PersonBean>?) {
        // A null or empty result leaves the current list unchanged instead of clearing it.
        if (result.isNullOrEmpty())return
        checkPeopleAdapter.setNewData(result)
    }
}
