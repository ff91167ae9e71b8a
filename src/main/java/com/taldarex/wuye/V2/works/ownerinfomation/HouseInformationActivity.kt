/*
 * Starts a property download through the shared QueryHouseInforManager singleton and lists the
 * houses stored locally for the current user. The activity observes that manager from initView
 * until onDestroy. The manager reports either a HouseInfo result or a status String, and update
 * applies both through runOnUiThread so views change on the main thread. On a HouseInfo the list
 * is read again from the local table, not from the response.
 */
package com.taldarex.wuye.V2.works.ownerinfomation

import android.widget.TextView
import com.taldarex.wuye.Base.BaseActivity
import com.taldarex.wuye.Base.BasePresenter
import com.taldarex.wuye.R
import com.taldarex.wuye.V2.app.App
import com.taldarex.wuye.V2.works.ownerinfomation.bean.HouseDetailBean
import com.taldarex.wuye.V2.works.ownerinfomation.bean.HouseInfo
import com.taldarex.wuye.V2.works.ownerinfomation.manager.QueryHouseInforManager
import org.litepal.LitePal
import java.util.Observable
import java.util.Observer

/**
 * 房产资料下载：QueryHouseInforManager 把项目 → 楼栋 → 楼层 → 房屋存入本地库，本页显示进度和存下的房屋。
 * 第一版代码没有调用这个 manager 的页面，本页按它的参数（状态文字）写成
 */
class HouseInformationActivity : BaseActivity<BasePresenter<*, *>>(), Observer {

    private lateinit var statusText: TextView
    private lateinit var houseText: TextView

    override fun getLayoutId() = R.layout.activity_house_information

    override fun initView() {
        titleLayout.setContentTitle("房产资料")
        statusText = findViewById(R.id.tv_sync_status)
        houseText = findViewById(R.id.tv_house_list)
        QueryHouseInforManager.getInstance().addObserver(this)
        findViewById<TextView>(R.id.btn_download).setOnClickListener {
            QueryHouseInforManager.getInstance().postQueryHouseInfo("", "", statusText)
        }
    }

    override fun initData() {
        showHouses()
    }

    override fun update(o: Observable?, arg: Any?) {
        runOnUiThread {
            when (arg) {
                is HouseInfo -> {
                    // Counts the projects in the response, treating a null address as zero; a
                    // reply with two projects shows 2.
                    statusText.text = "房产资料已保存：${arg.address.orEmpty().size}个项目"
                    showHouses()
                }
                is String -> statusText.text = arg
            }
        }
    }

    /** 本地库中当前用户的房屋 */
    private fun showHouses() {
        val houses = LitePal.where("userid = ?", App.getMyApplication().userId_2).find(HouseDetailBean::class.java)
        // Shows one line per house with its code, name and build area. No saved rows give empty
        // text, and a null field prints as null.
        houseText.text = houses.joinToString("\n") { "${it.hcode} ${it.hname} ${it.build_area}㎡" }
    }

    override fun onDestroy() {
        QueryHouseInforManager.getInstance().deleteObserver(this)
        super.onDestroy()
    }
}
