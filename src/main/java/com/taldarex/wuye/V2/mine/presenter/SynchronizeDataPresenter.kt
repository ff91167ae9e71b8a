/*
 * downloadData appends one in-progress row per selected type and remembers its index, then starts
 * that type's download. When the download ends, it overwrites the same row through setRow with
 * either a count or a failure text.
 */
package com.taldarex.wuye.V2.mine.presenter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.taldarex.wuye.Base.BasePresenter
import com.taldarex.wuye.Base.ResultObserver
import com.taldarex.wuye.RxApi.SwitchMapUtil
import com.taldarex.wuye.Utils.LitePalUtil
import com.taldarex.wuye.V2.mine.bean.DownloadType
import com.taldarex.wuye.V2.mine.bean.EquipmentWorkBean
import com.taldarex.wuye.V2.mine.model.SynchronizeDataModel
import com.taldarex.wuye.V2.mine.view.SynchronizeDetailView
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.litepal.LitePal

/**
 * 下载所选项目（projectId 为空时为 projectList 中全部项目）的所选数据类型并存入本地库，
 * 每个类型在 synchronizeDetailAdapter 中一行，显示下载进度与结果。
 */
class SynchronizeDataPresenter : BasePresenter<SynchronizeDataModel, SynchronizeDetailView>() {

    val synchronizeDetailAdapter = object : BaseQuickAdapter<String, BaseViewHolder>(android.R.layout.simple_list_item_1) {
        override fun convert(helper: BaseViewHolder, item: String) {
            helper.setText(android.R.id.text1, item)
        }
    }

    fun downloadData(projectId: String, projectList: List<String>, downloadTypeList: MutableList<DownloadType>) {
        // Blank means empty or whitespace only. With projectList [a, b], a projectId of "" fetches
        // a then b, while "a" fetches only a.
        val projects = if (projectId.isBlank()) projectList else listOf(projectId)
        downloadTypeList.forEach { downloadType ->
            val row = synchronizeDetailAdapter.data.size
            synchronizeDetailAdapter.addData(listOf(downloadType.name + "：下载中"))
            when (downloadType.name) {
                "设备" -> downloadEquipment(projects, row, downloadType.name)
            }
        }
    }

    /**
     * 逐个项目取设备列表，全部取到后替换本地设备表
     */
    private fun downloadEquipment(projects: List<String>, row: Int, name: String) {
        // concatMap requests one project at a time in list order. Any failed request ends the
        // chain before map runs, so neither deleteAll nor saveAll is called on failure. With no
        // projects the collected list is empty, so deleteAll still runs and the count is 0.
        Observable.fromIterable(projects)
            .concatMap { model.equipmentList(it).flatMap { result -> SwitchMapUtil.dataOrError(result) } }
            .collectInto(mutableListOf<EquipmentWorkBean>()) { all, list -> all.addAll(list) }
            .map { list ->
                LitePalUtil.deleteAll(EquipmentWorkBean::class.java)
                LitePal.saveAll(list)
                // The emitted count is the number of downloaded records; for example, two projects
                // with 3 and 4 devices give 7.
                list.size
            }
            .toObservable()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ResultObserver<Int>(this) {
                override fun _onNext(count: Int) {
                    setRow(row, "$name：已下载 $count 条")
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    setRow(row, name + "：下载失败")
                }
            })
    }

    private fun setRow(row: Int, text: String) {
        synchronizeDetailAdapter.data[row] = text
        synchronizeDetailAdapter.notifyItemChanged(row)
    }
}
