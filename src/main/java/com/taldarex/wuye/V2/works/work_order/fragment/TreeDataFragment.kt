/*
 * Drives a drill-down list over host-supplied tree data. The fragment keeps only the stack of
 * entered nodes and the current level; each navigation step redraws the path text and then asks
 * the listener for the next level, which the host answers by calling setTreeData. Search never
 * asks the host; it re-filters the stored level on each text change. If no listener is set before
 * initData, the first load is simply never requested, because every listener call is null-safe.
 */
package com.taldarex.wuye.V2.works.work_order.fragment

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.taldarex.wuye.Base.BasePresenter
import com.taldarex.wuye.Base.HSFragment
import com.taldarex.wuye.R
import com.taldarex.wuye.V2.works.work_order.bean.HouseTreeBean
import com.taldarex.wuye.V2.works.work_order.bean.TreeBean
import com.taldarex.wuye.V2.works.work_order.bean.TreeType

/**
 * 树形数据选择：标题、搜索、路径（全部 / 已进入的节点）和当前一层的节点。数据由宿主（TreeDataListener）提供：
 * initTreeData 首次加载，requestTreeData 进入一个节点或点“全部”回到首层，itemChecked 交回选中的节点。
 * 末级节点点击即选中；其他节点点击进入下一层，MultiSingle 时其“选择”也可选中它。返回键逐层退回，首层时关闭页面。
 */
open class TreeDataFragment : HSFragment<BasePresenter<*, *>>() {

    interface TreeDataListener {
        fun initTreeData()

        fun requestTreeData(treeBean: TreeBean)

        fun itemChecked(treeBean: TreeBean)
    }

    var treeType: TreeType = TreeType.LastSingle
    /**
     * hasSearch and titleStr are applied only in initView, so they must be set before the view is
     * created; newInstance sets titleStr but leaves hasSearch at true.
     */
    var hasSearch = true
    var titleStr = ""
    private var treeDataListener: TreeDataListener? = null

    /** 已进入的节点 */
    private val path = mutableListOf<TreeBean>()

    /** 当前一层的全部节点（搜索只筛选显示） */
    private val levelData = mutableListOf<TreeBean>()

    /**
     * The action label depends on treeType: last-stage nodes never show one, and non-last nodes
     * show 选择 for MultiSingle, > for LastSingleArrow and nothing otherwise. An empty label is
     * hidden, but the view is still registered for child clicks.
     */
    private val adapter = object : BaseQuickAdapter<TreeBean, BaseViewHolder>(R.layout.item_tree_data_layout) {
        override fun convert(helper: BaseViewHolder, item: TreeBean) {
            helper.setText(R.id.node_name_tv, item.treeNodeName)
            val action = when {
                item.isLastStage -> ""
                treeType == TreeType.MultiSingle -> "选择"
                treeType == TreeType.LastSingleArrow -> ">"
                else -> ""
            }
            helper.setText(R.id.node_action_tv, action)
            helper.setVisible(R.id.node_action_tv, action.isNotEmpty())
            helper.addOnClickListener(R.id.node_action_tv)
        }
    }

    fun setTreeDataListener(listener: TreeDataListener) {
        treeDataListener = listener
    }

    override fun getLayoutId(): Int = R.layout.fragment_data_tree_layout

    override fun initView() {
        val root = requireView()
        root.findViewById<TextView>(R.id.tree_title_tv).text = titleStr
        root.findViewById<View>(R.id.tree_back_btn).setOnClickListener { onBackPressed() }
        // 全部 empties the whole path and sends the host a fresh HouseTreeBean named 全部 rather than
        // a real node.
        root.findViewById<View>(R.id.tree_all_tv).setOnClickListener {
            path.clear()
            request(HouseTreeBean().apply { name = "全部" })
        }
        val search = root.findViewById<EditText>(R.id.tree_search_edit)
        search.visibility = if (hasSearch) View.VISIBLE else View.GONE
        // Every text change re-filters the current level locally; no request is sent.
        search.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                show()
            }
        })
        val list = root.findViewById<RecyclerView>(R.id.tree_data_list)
        list.layoutManager = LinearLayoutManager(context)
        list.adapter = adapter
        // A row click selects a last-stage node. Any other node is pushed onto path before its
        // children are requested, so the path text already includes it.
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.data[position]
            if (item.isLastStage) {
                treeDataListener?.itemChecked(item)
            } else {
                path.add(item)
                request(item)
            }
        }
        // With LastSingleArrow, > on a non-last node drills in just like a row click. In every
        // other case the label selects the node itself, which is how MultiSingle picks a non-last
        // node through 选择.
        adapter.setOnItemChildClickListener { _, _, position ->
            val item = adapter.data[position]
            if (treeType == TreeType.LastSingleArrow && !item.isLastStage) {
                path.add(item)
                request(item)
            } else {
                treeDataListener?.itemChecked(item)
            }
        }
    }

    override fun initData() {
        treeDataListener?.initTreeData()
    }

    /**
     * The path text is rebuilt from the whole stack before the host is asked. For example,
     * entering A then B shows " / A / B", and an empty stack clears it. The text update is skipped
     * when no view exists.
     */
    private fun request(treeBean: TreeBean) {
        view?.findViewById<TextView>(R.id.tree_path_tv)?.text = path.joinToString("") { " / " + it.treeNodeName }
        treeDataListener?.requestTreeData(treeBean)
    }

    /**
     * Replaces the stored level (null gives an empty level) and redraws through show, so the
     * current search text also applies to the new data.
     */
    fun setTreeData(list: List<TreeBean>?) {
        levelData.clear()
        list?.let { levelData.addAll(it) }
        show()
    }

    /**
     * Case-sensitive substring match on the trimmed search text; a null node name counts as empty
     * and is kept only when the key is empty. The empty view follows the filtered result, so a
     * search with no match also shows it.
     */
    private fun show() {
        val key = view?.findViewById<EditText>(R.id.tree_search_edit)?.text?.toString()?.trim() ?: ""
        val shown = levelData.filter { key.isEmpty() || (it.treeNodeName ?: "").contains(key) }
        adapter.setNewData(shown.toMutableList())
        view?.findViewById<View>(R.id.tree_empty_tv)?.visibility = if (shown.isEmpty()) View.VISIBLE else View.GONE
    }

    /**
     * Null or empty messages are dropped, so nothing is shown when there is no text.
     */
    fun showErrorMessage(msg: String?) {
        if (!msg.isNullOrEmpty()) {
            showMessage(msg)
        }
    }

    /** 退回上一层；已在首层时关闭页面 */
    fun onBackPressed() {
        // Pops one level and re-requests the new top, or the 全部 root once the stack is empty. For
        // example, with path [A, B], back removes B and requests A.
        if (path.isEmpty()) {
            activity?.finish()
            return
        }
        path.removeAt(path.size - 1)
        request(path.lastOrNull() ?: HouseTreeBean().apply { name = "全部" })
    }

    companion object {
        /**
         * @param title 标题
         * @param treeType [TreeType]
         */
        fun newInstance(title: String, treeType: TreeType): TreeDataFragment {
            val fragment = TreeDataFragment()
            fragment.treeType = treeType
            fragment.titleStr = title
            return fragment
        }
    }
}
