/*
 * Lists selectable people and returns the choice to the caller as a result. initData checks the
 * orgId and roleId extras, then either loads company users with a search box (isFollow) or loads
 * users by role and org. Both paths end in getUsers, which caches the list for searching and fills
 * the adapter. The confirm action in rightOnClick packs the selection into one UserInfoBean and
 * hands it to setBackValue, which subclasses may override.
 */
package com.taldarex.wuye.sas.quality.activity

import android.app.Activity
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.taldarex.wuye.Base.BaseActivity
import com.taldarex.wuye.R
import com.taldarex.wuye.Utils.addEmptyView
import com.taldarex.wuye.V2.works.work_order.util.WatchSearchUtil
import com.taldarex.wuye.sas.plan.bean.UserInfoBean
import com.taldarex.wuye.sas.quality.adapter.SingleLineAdapter
import com.taldarex.wuye.sas.quality.model.QualityProjectModel
import com.taldarex.wuye.sas.quality.presenter.QualityProjectCheckPresenter
import com.taldarex.wuye.sas.quality.view.ChoiceRoleView
import com.taldarex.wuye.widget.CommonToast

import kotlinx.android.synthetic.main.activity_choice_role.*

import java.io.Serializable

/**
 * 跟进人员选择
 */
open class ChoiceRoleActivity : BaseActivity<QualityProjectCheckPresenter>(), ChoiceRoleView {

    private val adapter = SingleLineAdapter(R.layout.item_person_name_layout)
    /**
     * Read from the intent extra "moreChoice" in initView before the adapter is configured, so the
     * adapter knows whether several rows may be ticked.
     */
    private var moreChoice = false
    /**
     * The full list last delivered by getUsers; the search filters this copy instead of querying
     * again.
     */
    private var sources: List<UserInfoBean>? = null

    override fun initView() {
        moreChoice = intent.getBooleanExtra("moreChoice", false)
        setRecyclerView()
    }

    private fun setRecyclerView() {
        recycler_roles.layoutManager = LinearLayoutManager(this)
        recycler_roles.adapter = adapter
        adapter.setMoreChoice(moreChoice)
        adapter.addEmptyView(recycler_roles)
        adapter.setCheckedListener()
    }

    override fun initPresenter() {
        mPresenter = QualityProjectCheckPresenter()
        mPresenter.initPresenter(QualityProjectModel(), this)
    }

    override fun initData() {
        val orgId = intent.getStringExtra("orgId")
        val roleId = intent.getStringExtra("roleId")
        val isFollow = intent.getBooleanExtra("isFollow", false)
        if (orgId.isNullOrEmpty()) {
            CommonToast.getInstance("orgId为空!").show()
            return
        }
        // roleId is required even on the isFollow path, where only orgId is sent to the presenter.
        if (roleId.isNullOrEmpty()) {
            CommonToast.getInstance("roleId为空!").show()
            return
        }
        if (isFollow) {
            search_layout.visibility = View.VISIBLE
            mPresenter.queryCompanyUsers(orgId)
            WatchSearchUtil.watchSearch(search_tv, btn_search) {
                // Searching before the user list has arrived, or after it came back empty, only
                // shows a toast.
                if (!sources.isNullOrEmpty()){
                    adapter.setNewData(mPresenter.getFollowUserBySearch(sources!!, it))
                } else{
                    CommonToast.getInstance("跟进人列表为空，请返回重试!").show()
                }
            }
        } else {
            search_layout.visibility = View.GONE
            mPresenter.getUsers(roleId, orgId)
        }
    }

    override fun rightOnClick() {
        val choiceList = adapter.choiceList
        if (choiceList.isEmpty()) {
            CommonToast.getInstance("请选择人员").show()
            return
        }
        // Multiple picks are joined in choice order, with no trailing comma. For example, ids "a"
        // and "b" with names "X" and "Y" give id "a,b" and realName "X,Y".
        if (moreChoice) {
            var id = ""
            var name = ""
            for (index in choiceList.indices) {
                id += choiceList[index].id
                name += choiceList[index].name
                if (index != choiceList.size -1) {
                    id += ","
                    name += ","
                }
            }
            setBackValue(UserInfoBean().apply {
                this.id = id
                this.realName = name
            })
        } else setBackValue(choiceList[0] as UserInfoBean)
    }

    /**
     * Puts the bean into the launching intent under "data", returns it with RESULT_OK, then closes
     * the screen.
     */
    open fun setBackValue(singleLine: UserInfoBean) {
        this@ChoiceRoleActivity.setResult(Activity.RESULT_OK, intent.putExtra("data", singleLine as Serializable))
        this@ChoiceRoleActivity.finish()
    }

    override fun getUsers(users: List<UserInfoBean>?) {
        this.sources = users
        adapter.setNewData(users)
    }


    override fun getLayoutId() = R.layout.activity_choice_role
}
