/*
 * The rectifications of one renovation bill (sourceId) kept on the phone, as the inspection point
 * screen shows them; the title action uploads the ones reported on this phone.
 */
package com.taldarex.wuye.renovation.activity

import androidx.recyclerview.widget.LinearLayoutManager
import com.taldarex.wuye.Base.BaseActivity
import com.taldarex.wuye.Base.ResultObserver
import com.taldarex.wuye.R
import com.taldarex.wuye.renovation.adapter.RenovationRectifyAdapter
import com.taldarex.wuye.renovation.bean.RenovationRectifyBean
import com.taldarex.wuye.renovation.model.RenovationRectifyModel
import com.taldarex.wuye.renovation.presenter.RenovationRectifyPresenter
import com.taldarex.wuye.renovation.view.RenovationRectifyListView
import com.taldarex.wuye.widget.CommonToast
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.activity_existing_rectify.*

class RenovationRectifyListFromPointActivity : BaseActivity<RenovationRectifyPresenter>(), RenovationRectifyListView {
    // Rows are bound by RenovationRectifyAdapter, which adds "(待上传)" to the state when the bill or
    // any of its check records still has isLocalAdd set.
    private val adapter = RenovationRectifyAdapter(R.layout.item_renovation_rectify_layout)
    // Set once in initData from the intent extra and used by both the first query and the upload;
    // a missing extra leaves it empty.
    private var sourceId = ""

    override fun getLayoutId(): Int = R.layout.activity_existing_rectify

    override fun initPresenter() {
        mPresenter = RenovationRectifyPresenter()
        mPresenter.initPresenter(RenovationRectifyModel(), this)
    }

    override fun initView() {
        mRecyclerView.layoutManager = LinearLayoutManager(this)
        mRecyclerView.adapter = adapter
        titleLayout.setRightTitle("上传")
    }

    override fun initData() {
        sourceId = intent.getStringExtra("sourceId") ?: ""
        mPresenter.queryRectifyDataFromPoint(sourceId)
    }

    // A null list from the presenter clears the rows instead of keeping the previous ones.
    override fun getRectifyListData(list: List<RenovationRectifyBean>?) {
        adapter.setNewData(list ?: emptyList())
    }

    override fun rightOnClick() {
        resetToFirstLoad()
        // The upload runs on the io scheduler, and its result comes back on the main thread so the
        // toast and list reload can touch the UI; on success the server's message is shown and the
        // same sourceId is queried again to show the current rows.
        mPresenter.uploadRenovationRectifyDataFromInspection(sourceId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ResultObserver<String>(mPresenter) {
                override fun _onNext(data: String) {
                    CommonToast.getInstance(data).show()
                    mPresenter.queryRectifyDataFromPoint(sourceId)
                }
            })
    }
}
