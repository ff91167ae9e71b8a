/*
 * Shows certificate photos in five tabbed pages, one CertificatePhotoFragment per status, with
 * data supplied through CertificatePhotoPresenter. The presenter passes in the project list via
 * putProjectList, which picks the first project as the default and fills the picker. Choosing
 * another project reloads the resumed page and marks the other pages to reload when they are next
 * resumed. A successful add from AddCertificatePhotoActivity flags the visible page.
 * resetStateCount writes counts into the tab titles, and the current tab index survives activity
 * recreation through the saved Bundle.
 */
package com.taldarex.wuye.V3.certificatephoto.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.bigkoo.pickerview.view.OptionsPickerView
import com.taldarex.wuye.Base.BaseViewBindActivity
import com.taldarex.wuye.Utils.LogUtils
import com.taldarex.wuye.Utils.TabPagerUtil
import com.taldarex.wuye.V2.works.work_order.bean.HouseTreeBean
import com.taldarex.wuye.V3.certificatephoto.adapter.CertificatePhotoViewPagerAdapter
import com.taldarex.wuye.V3.certificatephoto.fragment.CertificatePhotoFragment
import com.taldarex.wuye.V3.certificatephoto.model.CertificatePhotoModel
import com.taldarex.wuye.V3.certificatephoto.presenter.CertificatePhotoPresenter
import com.taldarex.wuye.V3.certificatephoto.util.SelectDialogUtil
import com.taldarex.wuye.V3.certificatephoto.view.CertificatePhotoMainView
import com.taldarex.wuye.databinding.ActivityCertificatePhotoBinding
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

/**
 * 证件照列表
 */
class CertificatePhotoListActivity : BaseViewBindActivity<ActivityCertificatePhotoBinding,
        CertificatePhotoPresenter>(), CertificatePhotoMainView {
    companion object {
        const val TAG = "CertificatePhotoList"
        /**
         * Bundle key under which the selected tab index is saved and restored.
         */
        const val key = "Index"
        const val REQUEST_CERTIFICATE_PHOTO_DETAIL = 101
        const val REQUEST_ADD_CERTIFICATE_PHOTO = 102
        const val REQUEST_UPDATE_CERTIFICATE_PHOTO = 103

    }

    /**
     * The tab callback updates this value, and onSaveInstanceState stores it, so the pager can
     * reopen on the same page.
     */
    private var index = 0
    private val states =
        mutableListOf("全部", "预警", "有效", "延期", "注销")
    /**
     * A separate copy so count suffixes can be added to tab titles while states keeps the bare
     * status names used as countMap keys.
     */
    private var titles = ArrayList(states)
    private lateinit var viewPagerAdapter: CertificatePhotoViewPagerAdapter
    private lateinit var commonNavigator: CommonNavigator
    private val fragments: MutableList<CertificatePhotoFragment> = ArrayList()
    private var projectId: String = ""
    private var projectName: String = ""

    override fun getmViewBinding(): ActivityCertificatePhotoBinding =
        ActivityCertificatePhotoBinding.inflate(layoutInflater)

    override fun initView(savedInstanceState: Bundle?) {
        if (savedInstanceState != null) {
            index = savedInstanceState.getInt(key)
        }
        commonNavigator = TabPagerUtil.initTabByViewPager2(this, titles,
            mViewBinding.magicIndicator, viewPager2 = mViewBinding.viewPager) {
            index = it
        }
        mViewBinding.btnSelectProject.setOnClickListener {
            optionsPickerView.show()
        }
        // Fragments are created in the same order as titles, so tab position i always shows the
        // fragment for states[i].
        states.forEach { tag ->
            fragments.add(CertificatePhotoFragment.newInstance(tag))
        }
        viewPagerAdapter = CertificatePhotoViewPagerAdapter(fragments, this)
        mViewBinding.viewPager.adapter = viewPagerAdapter
        // Passing false jumps straight to the restored page without a scroll animation.
        mViewBinding.viewPager.setCurrentItem(index, false)

        mViewBinding.btnAdd.setOnClickListener {
            val intent = Intent(this, AddCertificatePhotoActivity::class.java)
            intent.putExtra("projectId", projectId)
            intent.putExtra("projectName", projectName)
            startActivityForResult(intent, REQUEST_ADD_CERTIFICATE_PHOTO)
        }

        // A limit of 5 keeps all five pages created, so the loops over
        // supportFragmentManager.fragments below reach every status page.
        mViewBinding.viewPager.offscreenPageLimit = 5//预加载
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(key, index)
    }

    override fun initPresenter() {
        mPresenter = CertificatePhotoPresenter()
        mPresenter.initPresenter(CertificatePhotoModel(), this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are ignored, so nothing is refreshed.
        if (resultCode != RESULT_OK) {
            return
        }
        when (requestCode) {
            REQUEST_ADD_CERTIFICATE_PHOTO -> {
                LogUtils.d(TAG, "新增证件照成功!")
                resetFragmentState()
            }
        }
    }


    /**
     * Built lazily on first use, either a button click or putProjectList. options1 is the index
     * into projectList.
     */
    private val optionsPickerView: OptionsPickerView<HouseTreeBean> by lazy {
        SelectDialogUtil.initOptionDialog(this) { options1: Int, options2: Int, options3: Int, v: View ->
            val bean = projectList.getOrNull(options1) ?: return@initOptionDialog
            projectId = bean.id
            projectName = bean.name
            mViewBinding.projectNameTv.text = bean.name
            refreshDataByProjectId()
        }
    }

    /**
     * 根据切换的项目id，刷新已resume的fragment的数据，其余fragment置firstResume=true
     */
    private fun refreshDataByProjectId() {
        // Every fragment the manager holds is cast to CertificatePhotoFragment, so only those
        // fragments may be added to this activity.
        supportFragmentManager.fragments.forEach {
            LogUtils.d(TAG, "supportFragmentManager:${it.isResumed}")
            // The resumed page reloads at once for the new projectId. The other pages only get
            // firstResume set and reload when they are next resumed.
            if (it.isResumed) {
                (it as CertificatePhotoFragment).refreshDataByProjectId(projectId)
            } else {
                (it as CertificatePhotoFragment).isFirstResume = true
            }
        }

    }

    /**
     * 新增证件照后，将可见fragment的firstResume置为true
     */
    private fun resetFragmentState() {
        supportFragmentManager.fragments.forEach {
            LogUtils.d(TAG, "supportFragmentManager:${it.isVisible}")
            // Only the page currently on screen is flagged after an add.
            if (it.isVisible) {
                (it as CertificatePhotoFragment).isFirstResume = true
            }
        }
    }

    /**
     * Filled only by putProjectList. The picker's selected index is used directly to index into
     * it.
     */
    private val projectList = mutableListOf<HouseTreeBean>()
    override fun getSelectProjectId(): String {
        return projectId
    }

    override fun putProjectList(houseTreeBeans: MutableList<HouseTreeBean>?) {
        // The list is cleared first. On null or empty input the picker gets an empty list, while
        // projectId and projectName keep their previous values.
        projectList.clear()
        if (!houseTreeBeans.isNullOrEmpty()) {
            val bean = houseTreeBeans[0]
            projectId = bean.id
            projectName = bean.name
            mViewBinding.projectNameTv.text = bean.name
            projectList.addAll(houseTreeBeans)
        }
        optionsPickerView.setPicker(projectList)
    }

    /**
     * 重设tab的顶部Text
     * @param currStatus String 需要调整的type
     * @param countMap MutableMap<String, String>? type对应的数量
     */
    override fun resetStateCount(currStatus: String, countMap: MutableMap<String, String>?) {
        var currCount = 0
        var allCount = 0
        if (currStatus == "全部") {
            // For example, countMap {预警=2, 有效=5} with the other keys missing gives 预警(2), 有效(5),
            // 延期(0), 注销(0), and 全部(7).
            states.forEachIndexed { index, s ->
                if (index != 0) {//第一个是全部，该处只统计细分总和
                    currCount = countMap?.get(s)?.toInt() ?: 0
                    titles[index] = "$s($currCount)"
                    allCount += currCount
                }
            }
            titles[0] = "全部($allCount)"
        } else {
            // For a single status only that status's tab changes. Its raw count text is used as
            // is, or "0" when the key is absent.
            val currCountText = countMap?.get(currStatus) ?: "0"
            titles[states.indexOf(currStatus)] = "$currStatus($currCountText)"
        }
        // Redraws the tab titles after the titles list has been changed in place.
        commonNavigator.notifyDataSetChanged()
    }

}
