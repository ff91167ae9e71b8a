/*
 * Shows one announcement in a WebView header, either as an external link or as inline HTML, above
 * a paged list of comments that can be added to or deleted by long press. Requests go through
 * CallPolicePresenter, and the results come back through the NoticeDetailView callbacks
 * getNoticeDetail, getReplyList, createReply and deleteReply. Refresh, load more, create and
 * delete all share pageNum, and every action that reloads from the top sets it to 1 before
 * building its request map, so putData treats the reply as a first page. On leaving, the caller
 * receives whether the page loaded, along with the position it passed in.
 */
package com.taldarex.wuye.V2.earlywarning.activity

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.http.SslError
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.taldarex.wuye.Base.BaseActivity
import com.taldarex.wuye.R
import com.taldarex.wuye.V2.earlywarning.adapter.AnnouncementCommentAdapter
import com.taldarex.wuye.V2.earlywarning.bean.NoticeCommentBean
import com.taldarex.wuye.V2.earlywarning.bean.NoticeDetailBean
import com.taldarex.wuye.V2.earlywarning.model.CallPoliceModel
import com.taldarex.wuye.V2.earlywarning.presenter.CallPolicePresenter
import com.taldarex.wuye.V2.earlywarning.view.NoticeDetailView
import com.taldarex.wuye.V2.learn.bean.PagingBean
import com.taldarex.wuye.V2.learn.weight.MyKeyMapDialog
import com.taldarex.wuye.widget.CommonToast
import com.taldarex.wuye.widget.TwoButtonDialog

class AnnouncementDetailsActivity : BaseActivity<CallPolicePresenter>(), NoticeDetailView,
    BaseQuickAdapter.RequestLoadMoreListener {
    private val announcementCommentAdapter =
        AnnouncementCommentAdapter(R.layout.item_announcement_comment_layout)

    /**
     * Read from a string extra in initData; it stays 0 when the extra is absent.
     */
    private var noticeId: Long = 0
    /**
     * Each page start clears this and each page finish sets it, so it reflects the latest load;
     * saveResult returns it to the caller.
     */
    private  var loadSuccess: Boolean = false
    /**
     * Next comment page to request; it starts at 1, and putData advances it only when a page has
     * rows.
     */
    private  var pageNum: Long = 1
    /**
     * A page returning fewer rows than this ends load-more.
     */
    private  var pageSize: Long = 10

    private lateinit var title_tv: TextView
    private lateinit var publishTime_tv: TextView
    private lateinit var mWebView: WebView
    private lateinit var comment_header_layout : LinearLayout


    private lateinit var kepMapDialog: MyKeyMapDialog
    private lateinit var twoButtonDialog: TwoButtonDialog
    override fun getLayoutId(): Int = R.layout.activity_announcement_details

    override fun initView() {
        twoButtonDialog  = initDeleteDialog()
        findViewById<RecyclerView>(R.id.comment_list).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.comment_list).adapter = announcementCommentAdapter

        // Inflated with no parent and added as the adapter header, so the notice scrolls together
        // with its comments.
        val inflate = LayoutInflater.from(this).inflate(
            R.layout.notice_detail_header_layout,
            null
        )
        title_tv  = inflate.findViewById(com.taldarex.saas.R.id.title_tv)
        publishTime_tv  = inflate.findViewById(R.id.publishTime_tv)
        mWebView  = inflate.findViewById(com.taldarex.saas.R.id.mWebView)
        comment_header_layout  = inflate.findViewById(R.id.comment_header_layout)
        announcementCommentAdapter.addHeaderView(inflate)

        val setting = mWebView.settings
        //自适应屏幕
        setting.useWideViewPort = true
        setting.loadWithOverviewMode = true

        //设置默认字体大小
        setting.defaultFontSize = 45

        //布局方式，要单列显示
        setting.layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS

        //加载图片
        setting.loadsImagesAutomatically = true
        //设置文本格式
        setting.defaultTextEncodingName = "utf-8"
        //设置可以支持缩放
        setting.setSupportZoom(true)
        //设置内置的缩放控件
        setting.builtInZoomControls = true
        //隐藏原生的缩放控件
        setting.displayZoomControls = false
        //启用支持javascript
        setting.javaScriptEnabled = true
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setting.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
        }
        // The refresh layout and the comment input are made visible only in onPageFinished, so
        // commenting becomes possible once the page has rendered.
        mWebView.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                findViewById<ProgressBar>(R.id.progress_bar).visibility = View.VISIBLE
                loadSuccess = false
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                findViewById<SwipeRefreshLayout>(R.id.mSwipeRefreshLayout).visibility = View.VISIBLE
                findViewById<CardView>(R.id.input_comment_layout).visibility = View.VISIBLE
                findViewById<ProgressBar>(R.id.progress_bar).visibility = View.GONE
                loadSuccess = true

            }
            override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
                // the default handling cancels the load
                super.onReceivedSslError(view, handler, error)
                loadSuccess = false
            }
        }


        val mWebChromeClient : WebChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                findViewById<ProgressBar>(R.id.progress_bar).progress = newProgress
            }
        }
        mWebView.webChromeClient = mWebChromeClient

        announcementCommentAdapter.setOnItemLongClickListener(object : BaseQuickAdapter.OnItemLongClickListener {
            override fun onItemLongClick(
                adapter: BaseQuickAdapter<*, *>?,
                view: View?,
                position: Int
            ): Boolean {
                // Stores the pressed row's reply id for the delete dialog's confirm button;
                // position indexes the adapter data list.
                deleteReplyId = announcementCommentAdapter.data[position].replyId.toLong()
                twoButtonDialog.showDialog()
                // Returning true consumes the long press.
                return true
            }

        })
        findViewById<SwipeRefreshLayout>(R.id.mSwipeRefreshLayout).setOnRefreshListener {
            pageNum  =  1
            // Load-more is switched off while page 1 reloads; putData switches it back on once a
            // first page arrives.
            announcementCommentAdapter.setEnableLoadMore(false)
            val map = mutableMapOf(
                "noticeId" to noticeId,
                "pageNum" to pageNum,
                "pageSize" to pageSize,
            )
            mPresenter.getReplyList(map)
        }
        announcementCommentAdapter.setOnLoadMoreListener(this, findViewById(R.id.comment_list))
        // The callback receives the typed text, hides the keyboard, resets paging, and makes a
        // single presenter call that creates the reply and then fetches page 1.
        kepMapDialog = MyKeyMapDialog("请输入评论"){
            val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(findViewById<TextView>(R.id.input_comment_tv).windowToken, 0)
            pageNum = 1
            val createMap = mutableMapOf(
                "noticeId" to noticeId,
                "content" to it
            )

            val getMap = mutableMapOf(
                "noticeId" to noticeId,
                "pageNum" to pageNum,
                "pageSize" to pageSize,
            )
            resetToFirstLoad()
            mPresenter.createReplyAndRefresh(createMap,getMap)
        }

        findViewById<TextView>(R.id.input_comment_tv).setOnClickListener {
            kepMapDialog.show(supportFragmentManager,"MyKeyMapDialog")
        }
    }


    override fun initPresenter() {
        mPresenter = CallPolicePresenter()
        mPresenter.initPresenter(CallPoliceModel(), this)
    }

    override fun initData() {
        // A missing extra gives 0, while a non-numeric string makes toLong throw.
        noticeId = intent.getStringExtra("noticeId")?.toLong() ?: 0
        mPresenter.getNoticeAndReplyList(
            noticeId,
            mutableMapOf(
                "noticeId" to noticeId,
                "pageNum" to pageNum,
                "pageSize" to pageSize,
            )
        )
    }

    override fun stopLoading() {
        super.stopLoading()
        // Also ends the pull-to-refresh spinner when loading stops.
        if (findViewById<SwipeRefreshLayout>(R.id.mSwipeRefreshLayout).isRefreshing) {
            findViewById<SwipeRefreshLayout>(R.id.mSwipeRefreshLayout).isRefreshing = false
        }
    }

    /**
     * Written by the long-press listener and read when the delete is confirmed.
     */
    private  var deleteReplyId:Long = 0
    private fun initDeleteDialog() : TwoButtonDialog {
        return TwoButtonDialog(this, "删除评论?", object : TwoButtonDialog.DialogClickListener {
            override fun sureBtnClick() {
                // Reset before getMap is built so that the reload asks for page 1 and putData
                // replaces the list.
                pageNum = 1
                val deleteMap = mutableMapOf(
                    "noticeId" to noticeId,
                    "replyId" to deleteReplyId,
                )
                val getMap = mutableMapOf(
                    "noticeId" to noticeId,
                    "pageNum" to pageNum,
                    "pageSize" to pageSize,
                )
                resetToFirstLoad()
                mPresenter.deleteReplyAndRefresh(deleteMap,getMap)
            }

            // Cancelling sends no request; deleteReplyId is overwritten by the next long press.
            override fun negativeClick() {

            }
        })
    }
    override fun getNoticeDetail(t: NoticeDetailBean) {
        // Link notices hide the title and time rows and load noticeLink; other notices show them
        // and render content as HTML with a null base URL.
        if (t.isLink){
            title_tv.visibility = View.GONE
            publishTime_tv.visibility = View.GONE
            mWebView.loadUrl(t.noticeLink)

        }else{
            title_tv.visibility = View.VISIBLE
            publishTime_tv.visibility = View.VISIBLE
            title_tv.text = t.title
            publishTime_tv.text = t.publishTime
            mWebView.loadDataWithBaseURL(null, t.content, "text/html", "utf-8", null)
        }
    }

    override fun getReplyList(t: PagingBean<NoticeCommentBean>) {
        // The comment section header is hidden whenever the returned first page is null or empty.
        if (pageNum == 1L) {
            comment_header_layout.visibility = if (t.datas.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
        putData(t.datas)
    }

    override fun createReply(t: String?) {
        CommonToast.getInstance("评论成功").show()
    }

    override fun deleteReply(t: String?) {
        CommonToast.getInstance("删除成功").show()
    }

    private fun putData(data: MutableList<NoticeCommentBean>?) {
        // Captured before pageNum is incremented, because that increment would change the test.
        val isFirstPage = pageNum == 1L
        val list = data?.size ?:0
        //有数据才自增
        if (list > 0) {
            pageNum ++
        }
        when {
            // Worked example: on page 1 with 10 rows, pageNum becomes 2, the list is replaced, and
            // loadMoreComplete runs because 10 is not below pageSize. Next, 4 rows: pageNum
            // becomes 3, the rows are appended, and loadMoreEnd(false) shows the end view. A first
            // page of 3 rows gives loadMoreEnd(true), which hides it.
            isFirstPage -> announcementCommentAdapter.setNewData(data)
            //没有数据不添加
            list > 0 -> announcementCommentAdapter.addData(data!!)
        }
        //不足一页的话，表示没有下一页
        if (list < pageSize) {
            //第一页如果不够一页就不显示没有更多数布局
            announcementCommentAdapter.loadMoreEnd(isFirstPage)
        } else {
            announcementCommentAdapter.loadMoreComplete()
        }
        if (isFirstPage) {
            announcementCommentAdapter.setEnableLoadMore(true)
        }
    }

    override fun onLoadMoreRequested() {
        // Uses the pageNum that putData already advanced, so each request asks for the page after
        // the last non-empty one.
        val map = mutableMapOf(
            "noticeId" to noticeId,
            "pageNum" to pageNum,
            "pageSize" to pageSize,
        )
        mPresenter.getReplyList(map)
    }

    override fun onBackPressed() {
        // The back key and the title's left button both set the result before finishing, with the
        // position echoed from the launching intent (default 0).
        saveResult()
        finish()
    }

    override fun leftOnClick() {
        saveResult()
        finish()
    }
    private fun saveResult(){
        val intent = Intent()
        intent.putExtra("loadSuccess",loadSuccess)
        intent.putExtra("position",getIntent().getIntExtra("position",0))
        setResult(RESULT_OK,intent)
    }
}
