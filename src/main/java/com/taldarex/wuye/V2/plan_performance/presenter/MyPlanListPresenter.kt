/*
 * Drives the plan-performance screens by calling the model and forwarding each result to whichever
 * view interface the attached view implements. One presenter instance serves several screens
 * (list, detail, feedback record and home), so every callback checks the view type first. A result
 * for a screen type that is not attached is silently dropped. Two calls chain requests: feedback
 * first uploads pictures and then submits with their file ids, and the home statistics first fetch
 * the organisation tree to learn which orgId to query.
 */
package com.taldarex.wuye.V2.plan_performance.presenter

import com.taldarex.wuye.Base.BasePresenter
import com.taldarex.wuye.Base.BaseView
import com.taldarex.wuye.Base.ResultObserver
import com.taldarex.wuye.V2.learn.bean.PagingBean
import com.taldarex.wuye.V2.plan_performance.bean.FeedBackInfoBean
import com.taldarex.wuye.V2.plan_performance.bean.MyPlanCountBean
import com.taldarex.wuye.V2.plan_performance.bean.MyPlanDetailBean
import com.taldarex.wuye.V2.plan_performance.bean.MyPlanListBean
import com.taldarex.wuye.V2.plan_performance.model.MyPlanListModel
import com.taldarex.wuye.V2.plan_performance.view.FeedBackRecordView
import com.taldarex.wuye.V2.plan_performance.view.MyPlanDetailView
import com.taldarex.wuye.V2.plan_performance.view.MyPlanListView
import com.taldarex.wuye.V2.plan_performance.view.PlanPerformanceHomeView
import com.taldarex.wuye.V2.works.work_order.bean.FileBean
import com.taldarex.wuye.V2.works.work_order.model.FileDocModel
import com.taldarex.wuye.V2.works.work_order.model.OrganizationTreeModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class MyPlanListPresenter : BasePresenter<MyPlanListModel, BaseView>() {

    /**
     * Built on first use, so screens that never send feedback never create it. Only
     * progressFeedback reads it.
     */
    private val fileModel: FileDocModel by lazy {
        FileDocModel()
    }
    /**
     * Created lazily and used only by myTaskStatisticsAndOrg to look up the first organisation.
     */
    private val organizationTreeModel by lazy {
        OrganizationTreeModel()
    }

    fun getMyTaskList(map: Map<String, String>) {
        model.getMyTaskList(map).subscribe(object : ResultObserver<PagingBean<MyPlanListBean>>(this) {
            override fun _onNext(data: PagingBean<MyPlanListBean>) {
                // The type check keeps a detail or home view from receiving list data; a
                // mismatched view simply gets no callback.
                if (view is MyPlanListView) {
                    (view as MyPlanListView).getMyPlanList(data)
                }
            }
        })
    }

    fun getMyTaskDetail(map: Map<String, String>) {
        model.getMyTaskDetail(map).subscribe(object : ResultObserver<MyPlanDetailBean>(this) {
            override fun _onNext(data: MyPlanDetailBean) {
                if (view is MyPlanDetailView) {
                    (view as MyPlanDetailView).getMyPlanDetail(data)
                }
            }
        })
    }

    /**
     * Mutates the caller's map by adding fileIds, so reusing the same map for a later call carries
     * the old ids along.
     */
    fun progressFeedback(map: MutableMap<String, Any>, picList: List<FileBean>) {
        // The upload runs before the feedback request, because the feedback needs the
        // server-assigned file ids.
        val upfile = fileModel.fileUploadPic(picList)
        upfile.flatMap {
            // The upload result passes through throwsError before its data is read.
            it.throwsError()
            // With no uploaded files, fileIds is left out of the map entirely rather than sent as
            // an empty list. For example, three pictures returning ids a, b and c give fileIds =
            // [a, b, c].
            if (!it.data.isNullOrEmpty()) {
                val fileIdlist = it.data?.map { it.fileId }
                map["fileIds"] = fileIdlist!!
            }
            // The feedback request is returned from flatMap, so the observer receives its String
            // result and not the upload result.
            model.progressFeedback(map)
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object : ResultObserver<String>(this) {
            override fun _onNext(data: String) {
                if (view is MyPlanDetailView) {
                    (view as MyPlanDetailView).progressFeedback(data)
                }
            }
        })
    }

    fun getFeedbackList(map: Map<String, String>) {
        model.getFeedbackList(map).subscribe(object : ResultObserver<PagingBean<FeedBackInfoBean>>(this) {
            override fun _onNext(data: PagingBean<FeedBackInfoBean>) {
                if (view is FeedBackRecordView) {
                    (view as FeedBackRecordView).getFeedBackRecord(data)
                }
            }
        })
    }

    /**
     * Used for the home screen's first load, when no organisation has been chosen yet.
     */
    fun myTaskStatisticsAndOrg(map: MutableMap<String, String>) {
        // observeOn comes before flatMap, so the flatMap body, including the getFirstOrg view
        // call, runs on the main thread.
        organizationTreeModel.getOrganizationTree(false, "", false).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap {
                    it.throwsError()
                    // An empty or null tree is handed to throwsError with a message instead of
                    // being indexed.
                    if (it.data.isNullOrEmpty()) {
                        "公司数据为空!".throwsError()
                    }
                    // Only the first root node is used. For a tree [A(id "10"), B], statistics are
                    // requested for orgId "10".
                    val organizationTreeBean = it.data!![0]
                    if (view is PlanPerformanceHomeView) {
                        (view as PlanPerformanceHomeView).getFirstOrg(organizationTreeBean)
                    }
                    // Overwrites any orgId already in the caller's map.
                    map["orgId"] = organizationTreeBean.id
                    model.myTaskStatistics2(map)
                }
                .subscribe(object : ResultObserver<MyPlanCountBean>(this) {
                    override fun _onNext(data: MyPlanCountBean) {
                        if (view is PlanPerformanceHomeView) {
                            (view as PlanPerformanceHomeView).myTaskStatistics2(data)
                        }
                    }
                })
    }

    fun queryMyButtonAuthority() {
        model.queryMyButtonAuthority()
            .subscribe(object : ResultObserver<List<String>>(this, false) {
                override fun _onNext(data: List<String>) {
                    if (view is PlanPerformanceHomeView) {
                        (view as PlanPerformanceHomeView).queryMyButtonAuthority(data)
                    }
                }
            })
    }

    /**
     * Same endpoint and callback as myTaskStatisticsAndOrg, but it uses the caller's map
     * unchanged, so the caller must supply orgId itself, for example after the user picks an
     * organisation.
     */
    fun myTaskStatistics(map: Map<String, String>) {
        model.myTaskStatistics2(map).subscribe(object : ResultObserver<MyPlanCountBean>(this) {
            override fun _onNext(data: MyPlanCountBean) {
                if (view is PlanPerformanceHomeView) {
                    (view as PlanPerformanceHomeView).myTaskStatistics2(data)
                }
            }
        })
    }

}
