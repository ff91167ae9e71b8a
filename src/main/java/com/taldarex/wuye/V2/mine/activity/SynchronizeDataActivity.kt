/*
 * Lets the user pick which projects and which data types to download, then passes that choice to
 * SynchronizeDetailActivity. On start, the presenter is asked for projects using the current
 * location. userPro then fills projectList, feeds the picker and preselects the first project. The
 * radio group switches between one picked project and all projects, and the category list offers
 * the download types. Pressing the sync button checks that projects loaded and that at least one
 * type is checked, packs the choice into the intent and closes this screen.
 */
package com.taldarex.wuye.V2.mine.activity

import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.view.OptionsPickerView
import com.taldarex.wuye.Base.BaseActivity
import com.taldarex.wuye.LocationService.LocationClientManager
import com.taldarex.wuye.R
import com.taldarex.wuye.V2.mine.adapter.DownloadCategoryListAdapter
import com.taldarex.wuye.V2.mine.bean.DownloadCategory
import com.taldarex.wuye.V2.mine.bean.DownloadType
import com.taldarex.wuye.V2.works.work_order.bean.HouseTreeBean
import com.taldarex.wuye.V2.works.work_order.model.HouseTreeModel
import com.taldarex.wuye.V2.works.work_order.presenter.HouseTreePresenter
import com.taldarex.wuye.V2.works.work_order.view.HouseTreeView
import com.taldarex.wuye.widget.CommonToast
import java.io.Serializable
import java.util.ArrayList

/**
 *
 * desc : 同步数据
 */

class SynchronizeDataActivity : BaseActivity<HouseTreePresenter>(), View.OnClickListener,
    HouseTreeView {
    /**
     * The project that will be sent as projectId; it is set to the first project when the list
     * loads and replaced by each picker choice.
     */
    private var projectBean: HouseTreeBean? = null
    /**
     * Projects from the last userPro call; the picker indexes into this list, so its order must
     * match what setPicker received.
     */
    private val projectList: MutableList<HouseTreeBean> = mutableListOf()
    private var categoryListAdapter = DownloadCategoryListAdapter(R.layout.item_downlaod_category_list_layout)
    /**
     * Download choices shown in the list; downloadAction later reads the checked flag of every
     * DownloadType inside them.
     */
    private val downloadCategoryData: MutableList<DownloadCategory> =
        mutableListOf(
            DownloadCategory("基础", arrayListOf(
                DownloadType("设备")))
            )

    /**
     * Built on first use, which is either the first userPro call or a tap on the project selector;
     * selections then write into the project name view.
     */
    private val optionSpickerView: OptionsPickerView<HouseTreeBean> by lazy{
        val projectNameView: TextView = findViewById(R.id.project_name_tv)
        initProjectDialog(projectNameView)
    }

    override fun initPresenter() {
        mPresenter = HouseTreePresenter()
        mPresenter.initPresenter(HouseTreeModel(), this)
    }

    override fun initView() {

        findViewById<Button>(R.id.synchronization_btn).setOnClickListener(this)
        findViewById<ImageView>(R.id.taldarex_back).setOnClickListener(this)
        // Default state is single-project mode with the equipment download option.
        findViewById<RadioGroup>(R.id.project_group).check(R.id.project_radio)
        findViewById<RadioGroup>(R.id.download_group).check(R.id.equipment_radio)

        // Hides the project selector in all-projects mode; the checked id is read again when
        // syncing.
        findViewById<RadioGroup>(R.id.project_group).setOnCheckedChangeListener{ _: RadioGroup, checkedId: Int ->
            when(checkedId){
                R.id.project_radio->findViewById<FrameLayout>(R.id.project_select_layout).visibility= View.VISIBLE
                R.id.all_radio->findViewById<FrameLayout>(R.id.project_select_layout).visibility= View.GONE
            }
        }

        findViewById<FrameLayout>(R.id.project_select_layout).setOnClickListener {
            // With no projects the picker would have no options, so a toast is shown instead.
            if (projectList.isEmpty()){
                CommonToast.getInstance("未获取到项目数据").show()
                return@setOnClickListener
            }
            optionSpickerView.show()
        }

        findViewById<RecyclerView>(R.id.download_category_list).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.download_category_list).adapter = categoryListAdapter

        categoryListAdapter.setNewData(downloadCategoryData)
    }

    override fun initData() {
        val location = LocationClientManager.getInstance().currentLocation
        // Projects are requested with the current longitude and latitude; the answer arrives in
        // userPro.
        mPresenter.userPro(location.longitude, location.latitude)


    }

    override fun getLayoutId(): Int {
        return R.layout.activity_synchronize_data
    }


    /**
     *
     * desc :  点击事件
     */

    override fun onClick(v: View) {
        when(v.id){
            R.id.taldarex_back->finish()
            // Passes the checked project-mode radio id so downloadAction knows whether one project
            // or all are meant.
            R.id.synchronization_btn->downloadAction(findViewById<RadioGroup>(R.id.project_group).checkedRadioButtonId)
        }
    }

    /**
     *
     * desc : 下载数据
     */

    private fun downloadAction(checkedProjectId: Int) {
        if (projectList.size == 0){
            CommonToast.getInstance("未获取到项目数据").show()
            return
        }
        // Flattens every category's types and keeps only the checked ones. For example, if the
        // single "设备" type is unchecked, the list is empty and the user is asked to choose
        // content.
        val downloadTypeList = mutableListOf<DownloadType>().apply {
            downloadCategoryData.forEach { downloadCategory ->
                this.addAll(downloadCategory.downloadTypeList)
            }
        }.filter {
            it.checked
        }
        if (downloadTypeList.isEmpty()){
            CommonToast.getInstance("请选择下载内容").show()
            return
        }
        // projectId is the picked project's id in single mode and an empty string in all mode,
        // while projectList always carries every loaded id; the detail screen uses the list only
        // when projectId is blank.
        startActivity(
            Intent(this, SynchronizeDetailActivity::class.java)
                .putExtra("projectId",if (checkedProjectId == R.id.project_radio) projectBean!!.id else "")
                .putStringArrayListExtra("projectList",projectList.map { it.id }.toCollection(ArrayList()))
                .putExtra("downloadType", downloadTypeList as Serializable)
        )
        // Finished so that going back from the detail screen does not return here.
        finish()
    }

    override fun userPro(houseTreeBeans: List<HouseTreeBean>?) {
        // Cleared first so a repeat callback replaces the list instead of appending to it; a null
        // result leaves it empty, and later sync attempts show the no-data toast.
        projectList.clear()
        if (houseTreeBeans!=null){
            projectList.addAll(houseTreeBeans)
            // The picker gets the same list instance, so its option index maps straight onto
            // projectList.
            optionSpickerView.setPicker(projectList)
           if (projectList.size>0){
               projectBean = projectList[0]
               findViewById<TextView>(R.id.project_name_tv).text = projectBean!!.treeNodeName
           }
        }
    }


    private fun initProjectDialog(desView: TextView): OptionsPickerView<HouseTreeBean>{
        return OptionsPickerBuilder(this,
            OnOptionsSelectListener { options1: Int, _: Int, _: Int, _: View? ->
                projectBean = projectList[options1]
                desView.text = projectBean!!.treeNodeName
            })
            .isCenterLabel(false)
            .setTitleColor(ActivityCompat.getColor(this, R.color.color_ff333333))
            .setDividerColor(ActivityCompat.getColor(this, R.color.color_ff333333))
            .setTextColorCenter(ActivityCompat.getColor(this, R.color.color_ff333333))
            .setDecorView(null)
            .build()
    }


}
