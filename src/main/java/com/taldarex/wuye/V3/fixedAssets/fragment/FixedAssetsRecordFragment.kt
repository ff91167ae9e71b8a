/*
 * Shows a paged list of either use records or discard records for one document code, with the kind
 * chosen once from the fragment arguments. newInstance stores state and code in the arguments,
 * onCreate reads them back, and initView binds the matching adapter with load-more, item-click and
 * pull-to-refresh handlers. refreshData resets to page 1, and requestFixedAssetsRecord sends page,
 * size and id to the presenter. The presenter answers through one of the two view callbacks, which
 * hand the page to putData and store its result as the next page number. stopLoading also ends the
 * swipe-refresh spinner.
 */
package com.taldarex.wuye.V3.fixedAssets.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.taldarex.wuye.Base.BaseViewBindFragment
import com.taldarex.wuye.Utils.putData
import com.taldarex.wuye.V2.learn.bean.PagingBean
import com.taldarex.wuye.V3.fixedAssets.activity.FixedAssetsDiscardDetailActivity
import com.taldarex.wuye.V3.fixedAssets.activity.FixedAssetsUseDetailActivity
import com.taldarex.wuye.V3.fixedAssets.adapter.FixedAssetsDiscardRecordAdapter
import com.taldarex.wuye.V3.fixedAssets.adapter.FixedAssetsUseRecordAdapter
import com.taldarex.wuye.V3.fixedAssets.bean.FixedAssetsDiscardRecord
import com.taldarex.wuye.V3.fixedAssets.bean.FixedAssetsUseRecord
import com.taldarex.wuye.V3.fixedAssets.model.FixedAssetsLedgerModel
import com.taldarex.wuye.V3.fixedAssets.presenter.FixedAssetsRecordPresenter
import com.taldarex.wuye.V3.fixedAssets.view.FixedAssetsRecordView
import com.taldarex.wuye.databinding.FragmentFixedAssetsRecordBinding
import com.taldarex.wuye.widget.CommonToast

import java.io.Serializable

class FixedAssetsRecordFragment :
    BaseViewBindFragment<FragmentFixedAssetsRecordBinding, FixedAssetsRecordPresenter>(),
    FixedAssetsRecordView {
    /**
     * Selects which record kind the fragment shows; any value other than the use-record label
     * falls through to discard records.
     */
    private var state: String? = null
    private var code: String? = null
    /**
     * Page sent with the next request; reset to 1 on refresh and replaced by putData's return
     * value after each page arrives.
     */
    private var mPageNum = 1
    private val mPageSize = 10
    /**
     * Both adapters are lazy, so the one for the kind not being shown is never built as long as
     * nothing touches it.
     */
    private val fixedAssetsUseRecordAdapter by lazy { FixedAssetsUseRecordAdapter() }
    private val fixedAssetsDiscardRecordAdapter by lazy { FixedAssetsDiscardRecordAdapter() }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments (fragment not built through newInstance) state and code stay null, so
        // initView takes the discard branch and every request stops at the blank-code toast.
        arguments?.run {
            state = getString(KEY)
            code = getString(CODE)
        }
    }

    companion object {
        private const val KEY = "state"
        private const val CODE = "code"

        @JvmStatic
        fun newInstance(
            state: String,
            code: String
        ) =
            FixedAssetsRecordFragment().apply {
                arguments = Bundle().apply {
                    putString(KEY, state)
                    putString(CODE, code)
                }
            }
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentFixedAssetsRecordBinding = FragmentFixedAssetsRecordBinding.inflate(
        inflater, container, false
    )

    override fun initPresenter() {
        mPresenter = FixedAssetsRecordPresenter().apply {
            initPresenter(FixedAssetsLedgerModel(), this@FixedAssetsRecordFragment)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The same string is compared again in requestFixedAssetsRecord; both checks must agree so
        // the bound adapter matches the record type that is requested.
        if (state == "领用记录") {
            mViewBinding.mRecyclerView.adapter = fixedAssetsUseRecordAdapter
            fixedAssetsUseRecordAdapter.setOnLoadMoreListener(
                { requestFixedAssetsRecord() },
                mViewBinding.mRecyclerView
            )
            // The position indexes adapter.data directly, so it relies on the data list order
            // matching the displayed rows.
            fixedAssetsUseRecordAdapter.setOnItemClickListener { _, _, position ->
                startUseRecordDetail(fixedAssetsUseRecordAdapter.data[position])
            }
        } else {
            mViewBinding.mRecyclerView.adapter = fixedAssetsDiscardRecordAdapter
            fixedAssetsDiscardRecordAdapter.setOnLoadMoreListener(
                { requestFixedAssetsRecord() },
                mViewBinding.mRecyclerView
            )
            fixedAssetsDiscardRecordAdapter.setOnItemClickListener { _, _, position ->
                startDiscardRecordDetail(fixedAssetsDiscardRecordAdapter.data[position])
            }
        }
        mViewBinding.mRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        mViewBinding.swipeRefreshLayout.setOnRefreshListener { refreshData() }
    }

    override fun initData() {
        // The first load goes through the same path as pull-to-refresh, starting at page 1.
        refreshData()
    }

    override fun stopLoading() {
        super.stopLoading()
        // Clears the spinner only when a refresh gesture started it, so load-more completions
        // leave the layout alone.
        if (mViewBinding.swipeRefreshLayout.isRefreshing) {
            mViewBinding.swipeRefreshLayout.isRefreshing = false
        }
    }

    fun refreshData() {
        mPageNum = 1
        requestFixedAssetsRecord()
    }

    private fun requestFixedAssetsRecord() {
        // With a null or blank code no request is sent and the list keeps whatever it already
        // shows.
        if (code.isNullOrBlank()) {
            CommonToast.getInstance("单据编号不能为空").show()
            return
        }
        val map = mutableMapOf<String, String>()
        map["page"] = mPageNum.toString()
        map["size"] = mPageSize.toString()
        // The non-null assertion cannot fail here because the blank check above has already
        // returned.
        map["id"] = code!!
        if (state == "领用记录") {
            mPresenter.requestFixedAssetsUseRecord(map)
        } else {
            mPresenter.requestFixedAssetsDiscardRecord(map)
        }
    }

    override fun requestFixedAssetsUseRecord(data: PagingBean<FixedAssetsUseRecord>) {
        // Whatever putData returns becomes the page used by the next load-more call.
        mPageNum = putData(fixedAssetsUseRecordAdapter, data.datas, mPageNum, mPageSize)
    }

    override fun requestFixedAssetsDiscardRecord(data: PagingBean<FixedAssetsDiscardRecord>) {
        mPageNum = putData(fixedAssetsDiscardRecordAdapter, data.datas, mPageNum, mPageSize)
    }

    private fun startUseRecordDetail(item: FixedAssetsUseRecord) {
        Intent(
            requireContext(),
            FixedAssetsUseDetailActivity::class.java
        ).apply {
            // The whole record goes to the detail screen under "detail"; the cast throws
            // ClassCastException at runtime if the record type is not Serializable.
            putExtra("detail", item as Serializable)
        }.run {
            startActivity(this)
        }
    }

    private fun startDiscardRecordDetail(item: FixedAssetsDiscardRecord) {
        Intent(
            requireContext(),
            FixedAssetsDiscardDetailActivity::class.java
        ).apply {
            // Only the record id is passed here, unlike the use-record path, which passes the
            // whole object.
            putExtra("id", item.id)
        }.run {
            startActivity(this)
        }
    }
}
