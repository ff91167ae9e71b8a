/*
 * Lets the user choose and reorder the commonly used menus. Two four-column grids show the used
 * menus and all menus, and both lists hold the same MenusBean objects taken from the presenter's
 * node modules. Tapping a used cell clears its isUsed flag and removes it. Tapping a full-list
 * cell that is not yet used flags it and appends it to the used list. An ItemTouchHelper provides
 * drag reordering on the used grid. The save button passes both lists to the presenter, whose
 * success callback shows a toast, sets RESULT_OK and finishes.
 */
package com.taldarex.wuye.V2.daily.activity

import android.app.Activity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.taldarex.wuye.Base.BaseActivity
import com.taldarex.wuye.R
import com.taldarex.wuye.V2.daily.adapter.EditMenuListAdapter
import com.taldarex.wuye.V2.daily.adapter.SimpleItemTouchHelperCallback
import com.taldarex.wuye.V2.login.bean.MenusBean
import com.taldarex.wuye.V2.main.model.HomeModel
import com.taldarex.wuye.V2.main.presenter.HomePresenter
import com.taldarex.wuye.V2.main.view.EditMenuView
import com.taldarex.wuye.widget.CommonToast

class EditMenuActivity : BaseActivity<HomePresenter>(), EditMenuView{
    private val TAG = "EditMenuActivity"
    private val usedMenuListAdapter = EditMenuListAdapter(R.layout.item_daily_child_layout, true)
    private val allMenuListAdapter = EditMenuListAdapter(R.layout.item_daily_child_layout, false)
    private val usedList = mutableListOf<MenusBean>()
    private val allList = mutableListOf<MenusBean>()

    override fun initView() {
        findViewById<RecyclerView>(R.id.editList).layoutManager = (GridLayoutManager(this, 4))
        findViewById<RecyclerView>(R.id.editList).adapter = usedMenuListAdapter
        findViewById<RecyclerView>(R.id.menuList).layoutManager = (GridLayoutManager(this, 4))
        findViewById<RecyclerView>(R.id.menuList).adapter = allMenuListAdapter

        usedMenuListAdapter.setOnItemClickListener { _, _, position ->
            val data = usedList[position]
            data.isUsed = false
            usedList.removeAt(position)
            usedMenuListAdapter.notifyItemRemoved(position)
            // The whole full list is redrawn because the removed item's position there is not
            // known. Once isUsed is false, that item's add badge shows again.
            allMenuListAdapter.notifyDataSetChanged()
        }
        allMenuListAdapter.setOnItemClickListener { _, _, position ->
            val data = allList[position]
            // Menus already in use are ignored, so tapping one again never adds a duplicate to the
            // used list.
            if (!data.isUsed) {
                data.isUsed = true
                usedList.add(data)
                usedMenuListAdapter.notifyDataSetChanged()
                allMenuListAdapter.notifyItemChanged(position)
            }
        }

        // The callback is given the used-list adapter, so drag moves swap entries in that
        // adapter's data.
        val callback = SimpleItemTouchHelperCallback(usedMenuListAdapter)
        val itemTouchHelper = ItemTouchHelper(callback)
        itemTouchHelper.attachToRecyclerView(findViewById<RecyclerView>(R.id.editList))
    }

    override fun initPresenter() {
        mPresenter = HomePresenter()
        mPresenter.initPresenter(HomeModel(), this)
    }

    override fun initData() {

        for (bean in mPresenter.getNodeModules()) {
            for (data in bean.menus) {
                if (data.isUsed) {
                    usedList.add(data)
                }
                allList.add(data)
            }
        }

        // Sorts the used menus ascending by menusOrder; for example, orders 3, 1, 2 become 1, 2,
        // 3.
        usedList.sortWith(Comparator { o1, o2 -> o1.menusOrder - o2.menusOrder })
        usedMenuListAdapter.setNewData(usedList)
        allMenuListAdapter.setNewData(allList)
    }

    override fun rightOnClick() {
        resetToFirstLoad()
        mPresenter.saveCommonlyUsedModules(usedList, allList)
    }

    override fun saveCommonlyUsedModules(data: String) {
        CommonToast.getInstance("我的常用保存成功").show()
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_edit_menu
    }
}
