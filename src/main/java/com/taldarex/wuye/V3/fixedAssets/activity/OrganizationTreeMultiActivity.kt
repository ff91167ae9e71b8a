package com.taldarex.wuye.V3.fixedAssets.activity

import android.app.Activity
import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.taldarex.wuye.Base.BaseActivity
import com.taldarex.wuye.Base.BasePresenter
import com.taldarex.wuye.Base.BaseView
import com.taldarex.wuye.Base.HttpResult
import com.taldarex.wuye.Base.IBaseModel
import com.taldarex.wuye.Base.ResultObserver
import com.taldarex.wuye.R
import com.taldarex.wuye.RxApi.NewNetApi
import com.taldarex.wuye.V2.normalInspection.util.IntentDataHelper
import com.taldarex.wuye.V2.works.work_order.bean.CheckBean
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * Picks several organisations from the organisation tree (userauth/organization/tree, shown flat,
 * children indented). The current choice comes in and the result goes out as an IntentDataHelper
 * key of a List<CheckBean> under `checkDataKey`.
 */
class OrganizationTreeMultiActivity : BaseActivity<BasePresenter<IBaseModel, BaseView>>(), BaseView {

    /** One node of the organisation tree. */
    class OrgNode(val id: String = "", val name: String = "", val children: List<OrgNode>? = null)

    interface OrgService {
        @FormUrlEncoded
        @POST("userauth/organization/tree")
        fun getOrganizationTree(@FieldMap map: Map<String, String>): Observable<HttpResult<List<OrgNode>>>
    }

    private val checkedIds = mutableSetOf<String>()

    private val orgAdapter = object : BaseQuickAdapter<CheckBean, BaseViewHolder>(R.layout.item_fixed_assets_tree_layout) {
        override fun convert(helper: BaseViewHolder, item: CheckBean) {
            helper.setText(R.id.name_tv, item.treeNodeName)
            helper.getView<android.view.View>(R.id.name_tv).setBackgroundResource(
                if (checkedIds.contains(item.treeNodeId)) R.drawable.common_filter_checked else R.drawable.common_filter_unchecked
            )
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_organization_tree_multi

    override fun initPresenter() {
        mPresenter = object : BasePresenter<IBaseModel, BaseView>() {}
        mPresenter.initPresenter(object : IBaseModel() {}, this)
    }

    override fun initView() {
        IntentDataHelper.getData<List<CheckBean>>(intent, "checkDataKey")?.forEach { checkedIds.add(it.treeNodeId) }
        val list = findViewById<RecyclerView>(R.id.mRecyclerView)
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = orgAdapter
        orgAdapter.setOnItemClickListener { _, _, position ->
            val id = orgAdapter.data[position].treeNodeId
            if (!checkedIds.remove(id)) checkedIds.add(id)
            orgAdapter.notifyDataSetChanged()
        }
    }

    override fun rightOnClick() {
        val checked = orgAdapter.data.filter { checkedIds.contains(it.treeNodeId) }
            .map { CheckBean(it.treeNodeId, it.treeNodeName.trim('　')) }
        setResult(Activity.RESULT_OK, Intent().putExtra("checkDataKey", IntentDataHelper.putData(checked, "公司")))
        finish()
    }

    override fun initData() {
        NewNetApi.createService(OrgService::class.java, 2).getOrganizationTree(mapOf())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ResultObserver<List<OrgNode>>(mPresenter) {
                override fun _onNext(data: List<OrgNode>) {
                    val rows = mutableListOf<CheckBean>()
                    fun add(nodes: List<OrgNode>?, depth: Int) {
                        nodes?.forEach {
                            rows.add(CheckBean(it.id, "　".repeat(depth) + it.name))
                            add(it.children, depth + 1)
                        }
                    }
                    add(data, 0)
                    orgAdapter.setNewData(rows)
                }
            })
    }
}
