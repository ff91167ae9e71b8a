/*
 * Renovation rectification (装修整改): two pages, 未完成 and 已完成, of the bills kept on the phone.
 * Sync downloads the bills; search filters by code or house; scan opens the bill of a code; a row
 * opens the bill's detail, where its check situation is recorded; upload sends the page's
 * recorded results; a long press deletes a bill from the phone.
 */
package com.taldarex.wuye.renovation.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import com.taldarex.wuye.Base.BaseViewBindActivity
import com.taldarex.wuye.CameraView.WeChatQRCodeActivity
import com.taldarex.wuye.R
import com.taldarex.wuye.Utils.TabPagerUtil
import com.taldarex.wuye.renovation.adapter.RenovationRectifyAdapter
import com.taldarex.wuye.renovation.bean.RenovationRectifyBean
import com.taldarex.wuye.renovation.model.RenovationRectifyModel
import com.taldarex.wuye.renovation.presenter.RenovationRectifyPresenter
import com.taldarex.wuye.renovation.view.RenovationRectifyDeleteView
import com.taldarex.wuye.renovation.view.RenovationRectifyListView
import com.taldarex.wuye.renovation.view.RenovationUploadView
import com.taldarex.wuye.databinding.ActivityRenovationRectifyNewLayoutBinding
import com.taldarex.wuye.widget.CommonToast
import com.taldarex.wuye.widget.TwoButtonDialog

class RenovationRectifyListActivity : BaseViewBindActivity<ActivityRenovationRectifyNewLayoutBinding, RenovationRectifyPresenter>(),
    RenovationRectifyListView, RenovationUploadView, RenovationRectifyDeleteView {

    companion object {
        /**
         * REQUEST_DETAIL covers detail screens opened from a row and from a scan.
         */
        const val REQUEST_SCAN = 1066
        const val REQUEST_DETAIL = 1201
    }

    /**
     * The titles double as the status strings sent to query and upload, and their order gives the
     * page index.
     */
    private val titles = listOf("未完成", "已完成")
    /**
     * Adapters outlive page views; initPage reattaches them and their listeners whenever the pager
     * builds a page.
     */
    private val adapters = titles.map { RenovationRectifyAdapter(R.layout.item_renovation_rectify_layout) }
    private var current = 0
    /**
     * True from download() until the next getRectifyListData, which is then taken as the
     * download's answer rather than as page rows.
     */
    private var downloading = false

    override fun getmViewBinding() = ActivityRenovationRectifyNewLayoutBinding.inflate(layoutInflater)

    override fun initPresenter() {
        mPresenter = RenovationRectifyPresenter()
        mPresenter.initPresenter(RenovationRectifyModel(), this)
    }

    override fun initView(savedInstanceState: Bundle?) {
        mViewBinding.backBtn.setOnClickListener { finish() }
        mViewBinding.mViewPager.adapter = object : PagerAdapter() {
            override fun getCount() = titles.size
            override fun isViewFromObject(view: View, obj: Any) = view === obj
            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                // Every page uses the same layout, with its own list, scan and upload buttons.
                val page = layoutInflater.inflate(R.layout.page_renovation_rectify, container, false)
                initPage(page, position)
                container.addView(page)
                return page
            }

            override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
                container.removeView(obj as View)
            }
        }
        mViewBinding.mViewPager.addOnPageChangeListener(object : androidx.viewpager.widget.ViewPager.SimpleOnPageChangeListener() {
            // Page switches refetch with the current search text.
            override fun onPageSelected(position: Int) {
                current = position
                query()
            }
        })
        TabPagerUtil.initTabByViewPager1(this, titles, mViewBinding.magicIndicator, isAdjustMode = true, magic_vp = mViewBinding.mViewPager)
        mViewBinding.syncBtn.setOnClickListener {
            // Sync asks for confirmation; once confirmed, it runs resetToFirstLoad and then
            // download.
            TwoButtonDialog(this, "同步将下载最新的整改单,是否继续?", object : TwoButtonDialog.DialogClickListener {
                override fun sureBtnClick() {
                    resetToFirstLoad()
                    download()
                }

                override fun negativeClick() {
                }
            }).showDialog()
        }
        mViewBinding.searchInputEdit.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                query()
            }
            // Returning false leaves the action unconsumed, so the editor's default handling still
            // runs.
            false
        }
    }

    private fun initPage(page: View, position: Int) {
        val list = page.findViewById<RecyclerView>(R.id.mRecyclerView)
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = adapters[position]
        // Each call replaces the adapter's listener, so rebuilding a page does not stack
        // listeners.
        adapters[position].setOnItemClickListener { adapter, _, i ->
            startActivityForResult(Intent(this, RenovationRectifyDetailActivity::class.java)
                .putExtra("item", adapter.data[i] as RenovationRectifyBean), REQUEST_DETAIL)
        }
        adapters[position].setOnItemLongClickListener { adapter, _, i ->
            val bean = adapter.data[i] as RenovationRectifyBean
            TwoButtonDialog(this, "确定删除本地整改单${bean.code ?: ""}?", object : TwoButtonDialog.DialogClickListener {
                override fun sureBtnClick() {
                    mPresenter.deleteRectifyBeanFromLocal(bean)
                }

                override fun negativeClick() {
                }
            }).showDialog()
            // True marks the long press as handled, so no click follows it.
            true
        }
        page.findViewById<View>(R.id.scan_btn).setOnClickListener {
            // The scan buttons of both pages share one request code; the bill is looked up on the
            // phone in onActivityResult.
            startActivityForResult(Intent(this, WeChatQRCodeActivity::class.java), REQUEST_SCAN)
        }
        page.findViewById<View>(R.id.upload_btn).setOnClickListener {
            resetToFirstLoad()
            // Uploads with the page's own title, fixed when the page was built, rather than
            // current.
            mPresenter.uploadRenovationRectifyData(titles[position])
        }
    }

    override fun initData() {
        // The presenter decides whether opening starts a download or only shows the bills on the
        // phone.
        if (mPresenter.isAutoLoad()) {
            download()
        } else {
            query()
        }
    }

    private fun query() {
        // Search text is trimmed, and the selected page's title gives the status.
        val content = mViewBinding.searchInputEdit.text.toString().trim()
        mPresenter.queryRectifyData(titles[current], content)
    }

    override fun getRectifyListData(list: List<RenovationRectifyBean>?) {
        if (downloading) {
            // the download is stored on the phone: show the current page from there
            downloading = false
            query()
        } else {
            // Only the selected page is filled; the other keeps its rows until it is selected
            // again.
            adapters[current].setNewData(list ?: emptyList())
        }
    }

    private fun download() {
        downloading = true
        mPresenter.downloadRectifyData()
    }

    override fun uploadSuccess() {
        CommonToast.getInstance("上传成功").show()
        // Reloads the current page from the phone after the upload.
        query()
    }

    override fun deleteResult(data: String) {
        CommonToast.getInstance(data).show()
        query()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled scan, or a detail screen closed without a check or transfer, causes no
        // reload.
        if (resultCode != Activity.RESULT_OK) return
        if (requestCode == REQUEST_SCAN) {
            val code = data?.getStringExtra("sweepJson") ?: ""
            // The lookup runs on the bills stored on the phone and returns its matches directly;
            // an empty scan text is looked up as well.
            val found = mPresenter.queryRectifyDateByScanCode(code)
            if (found.isEmpty()) {
                CommonToast.getInstance("未找到该整改单,请先同步").show()
            } else {
                // When several bills match, only the first is opened.
                startActivityForResult(Intent(this, RenovationRectifyDetailActivity::class.java).putExtra("item", found[0]), REQUEST_DETAIL)
            }
        } else if (requestCode == REQUEST_DETAIL) {
            query()
        }
    }
}
