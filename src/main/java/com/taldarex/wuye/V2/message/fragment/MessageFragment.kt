/*
 * Message list backed by MessagePresenter, showing each message as one line of text. Tapping a
 * message, or the read-all text, sends a mark-read request, and the presenter's reply reloads the
 * list. The list also reloads whenever the tab becomes visible. Each load asks for page 1 only.
 */
package com.taldarex.wuye.V2.message.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.taldarex.wuye.Base.BaseFragment
import com.taldarex.wuye.R
import com.taldarex.wuye.V2.learn.bean.PagingBean
import com.taldarex.wuye.V2.message.activity.ContractDetailActivity
import com.taldarex.wuye.V2.message.bean.MessageItemBean
import com.taldarex.wuye.V2.message.model.MessageModel
import com.taldarex.wuye.V2.message.presenter.MessagePresenter
import com.taldarex.wuye.V2.message.view.MessageView

/**
 * 消息 tab（NewMainActivity 隐藏了它的按钮）：我的消息列表；点一条消息记为已读（合同消息再打开合同详情）；"全部已读"。
 */
class MessageFragment : BaseFragment<MessagePresenter>(), MessageView {
    /**
     * Both are set in initView, which must run before any presenter callback uses them.
     */
    private lateinit var adapter: BaseQuickAdapter<MessageItemBean, BaseViewHolder>
    private lateinit var emptyView: TextView

    override fun getLayoutId(): Int = R.layout.fragment_message

    override fun initView(view: View, savedInstanceState: Bundle?) {
        setFitsSystemWindows(view.findViewById(R.id.fit_layout), true)
        emptyView = view.findViewById(R.id.message_empty_tv)
        adapter = object : BaseQuickAdapter<MessageItemBean, BaseViewHolder>(android.R.layout.simple_list_item_1) {
            override fun convert(helper: BaseViewHolder, item: MessageItemBean) {
                // Unread items get a prefix. String concatenation prints null title, content or
                // time as null.
                helper.setText(android.R.id.text1, (if (item.isRead) "" else "[未读] ") + item.title + "  " + item.content + "  " + item.createTime)
            }
        }
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.getItem(position)!!
            // Marks just this message by id. A contract message opens its detail screen at once,
            // without waiting for the reply.
            mPresenter.updateUserAllMsgToRead(item.id)
            if (item.msgType == "contract") {
                startActivity(Intent(mContext, ContractDetailActivity::class.java).putExtra("contractId", item.contractId))
            }
        }
        val list = view.findViewById<RecyclerView>(R.id.message_list)
        list.layoutManager = LinearLayoutManager(mContext)
        list.adapter = adapter
        // Passing null instead of an id is the read-all form of the same call.
        view.findViewById<View>(R.id.message_read_all_tv).setOnClickListener { mPresenter.updateUserAllMsgToRead(null) }
    }

    override fun initPresenter() {
        mPresenter = MessagePresenter().apply { initPresenter(MessageModel(), this@MessageFragment) }
    }

    override fun initData() {
        load()
    }

    private fun load() {
        // Always page 1 with size 20, so messages past the twentieth are not listed.
        mPresenter.getMessageList(1, PAGE_SIZE)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        if (isViewCreated) {
            setFitsSystemWindows(requireView().findViewById(R.id.fit_layout), !hidden)
            // Reloads on every reveal so that read markers and new messages show.
            if (!hidden) load()
        }
    }

    override fun getMessageList(data: PagingBean<MessageItemBean>) {
        adapter.setNewData(data.datas)
        // The empty hint shows for a null or empty page.
        emptyView.visibility = if (data.datas.isNullOrEmpty()) View.VISIBLE else View.GONE
    }

    override fun updateUserAllMsgToRead(data: String) {
        // Any mark-read reply reloads page 1 to refresh the markers.
        load()
    }

    companion object {
        private const val PAGE_SIZE = 20
    }
}
