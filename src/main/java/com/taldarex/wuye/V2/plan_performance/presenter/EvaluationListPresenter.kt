/*
 * Drives the evaluation screens (my evaluation lists, my evaluation detail, confirmation, the
 * evaluation list and its detail) through EvaluationListModel. Like MyPlanListPresenter it serves
 * several view types, so every callback checks the view type first.
 */
package com.taldarex.wuye.V2.plan_performance.presenter

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.taldarex.wuye.Base.BasePresenter
import com.taldarex.wuye.Base.BaseView
import com.taldarex.wuye.Base.ResultObserver
import com.taldarex.wuye.V2.learn.bean.PagingBean
import com.taldarex.wuye.V2.plan_performance.bean.EvaluationDetailBean
import com.taldarex.wuye.V2.plan_performance.bean.EvaluationListBean
import com.taldarex.wuye.V2.plan_performance.bean.FindMyDetailBean
import com.taldarex.wuye.V2.plan_performance.bean.MyEvaluationListBean
import com.taldarex.wuye.V2.plan_performance.bean.MyEvaluationSummaryListBean
import com.taldarex.wuye.V2.plan_performance.bean.MyEvaluationTaskDetail
import com.taldarex.wuye.V2.plan_performance.model.EvaluationListModel
import com.taldarex.wuye.V2.plan_performance.view.ConfirmEvaluationDetailView
import com.taldarex.wuye.V2.plan_performance.view.EvaluationDetailView
import com.taldarex.wuye.V2.plan_performance.view.EvaluationListView
import com.taldarex.wuye.V2.plan_performance.view.MyEvaluationDetailView
import com.taldarex.wuye.V2.plan_performance.view.MyEvaluationListView
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * Every callback checks the attached view's type before casting, so a result arriving for a view
 * of another type is silently dropped. One instance can therefore back any of the evaluation
 * screens, with each screen using only its own methods.
 */
class EvaluationListPresenter : BasePresenter<EvaluationListModel, BaseView>() {

    /**
     * The filter map goes to the model unchanged, and a page of results goes to
     * EvaluationListView.
     */
    fun getEvaluationList(map: Map<String, String>) {
        model.getEvaluationList(map).subscribe(object : ResultObserver<PagingBean<EvaluationListBean>>(this) {
            override fun _onNext(data: PagingBean<EvaluationListBean>) {
                if (view is EvaluationListView) {
                    (view as EvaluationListView).getEvaluationList(data)
                }
            }
        })
    }

    /**
     * Reports the string returned by the model to the list view as the outcome of the add.
     */
    fun addEvaluation(map: Map<String, String>) {
        model.addEvaluation(map).subscribe(object : ResultObserver<String>(this) {
            override fun _onNext(data: String) {
                if (view is EvaluationListView) {
                    (view as EvaluationListView).addEvaluationResult(data)
                }
            }
        })
    }

    fun getEvaluationDetail(id: String) {
        model.getEvaluationDetail(id).subscribe(object : ResultObserver<EvaluationDetailBean>(this) {
            override fun _onNext(data: EvaluationDetailBean) {
                if (view is EvaluationDetailView) {
                    (view as EvaluationDetailView).getEvaluationDetail(data)
                }
            }
        })
    }

    /**
     * 重新考评，成功后重新加载考评详情
     */
    fun againEvaluationAndRefreshDetail(summaryId: String, detailId: String) {
        // summaryId names the summary to redo, and detailId names the detail to reload afterwards.
        model.afresh(summaryId).subscribe(object : ResultObserver<String>(this) {
            override fun _onNext(data: String) {
                if (view is EvaluationDetailView) {
                    (view as EvaluationDetailView).afresh(data)
                }
                // Runs only after a successful afresh and regardless of the view's type. The view
                // therefore first receives afresh and then, through getEvaluationDetail, the
                // reloaded detail.
                getEvaluationDetail(detailId)
            }
        })
    }

    fun getMyEvaluationList(map: Map<String, String>) {
        model.getMyEvaluationList(map).subscribe(object : ResultObserver<PagingBean<MyEvaluationListBean>>(this) {
            override fun _onNext(data: PagingBean<MyEvaluationListBean>) {
                if (view is MyEvaluationListView) {
                    (view as MyEvaluationListView).getMyEvaluationList(data)
                }
            }
        })
    }

    /**
     * Shares MyEvaluationListView with getMyEvaluationList but delivers to a different method of
     * it.
     */
    fun getMyEvaluationSummaryList(map: Map<String, String>) {
        model.getMyEvaluationSummaryList(map).subscribe(object : ResultObserver<PagingBean<MyEvaluationSummaryListBean>>(this) {
            override fun _onNext(data: PagingBean<MyEvaluationSummaryListBean>) {
                if (view is MyEvaluationListView) {
                    (view as MyEvaluationListView).getMyEvaluationSummaryList(data)
                }
            }
        })
    }

    fun queryPointSystem() {
        // Unlike the other calls, this observer is built with a second argument, false.
        model.queryPointSystem().subscribe(object : ResultObserver<String>(this, false) {
            override fun _onNext(data: String) {
                if (view is MyEvaluationListView) {
                    (view as MyEvaluationListView).queryPointSystem(data)
                }
            }
        })
    }

    fun findMyDetail(id: String) {
        model.findMyDetail(id).subscribe(object : ResultObserver<FindMyDetailBean>(this) {
            override fun _onNext(data: FindMyDetailBean) {
                if (view is MyEvaluationDetailView) {
                    (view as MyEvaluationDetailView).getMyEvaluationDetail(data)
                }
            }
        })
    }

    /**
     * 加载考评详情后，以其任务评分计算总分
     */
    fun findMyDetailAndCalculateScore(id: String) {
        // The raw response is handled inside flatMap: throwsError() is called first, and then
        // data!! is read. Anything thrown there, including a null data, ends the chain through the
        // observer's error path instead of reaching _onNext, because RxJava routes exceptions from
        // a mapper to onError.
        model.findMyDetail(id)
            .flatMap {
                it.throwsError()
                val data = it.data!!
                // The view receives the detail before the score request is made, so it gets the
                // tasks even if the calculation later fails.
                if (view is MyEvaluationDetailView) {
                    (view as MyEvaluationDetailView).getMyEvaluationDetail(data)
                }
                // No totalScore is passed, so the request carries only id and taskDetails. A null
                // id becomes "" and a null task list becomes an empty array.
                model.calculateScore(assembleData(data.id ?: "", data.taskDetails ?: mutableListOf()))
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ResultObserver<String>(this) {
                // The chained call and the direct calculateScore both deliver to the same view
                // method.
                override fun _onNext(data: String) {
                    if (view is MyEvaluationDetailView) {
                        (view as MyEvaluationDetailView).calculateScore(data)
                    }
                }
            })
    }

    /**
     * Takes JSON that is already built, such as the output of assembleData. The caller decides
     * whether it includes totalScore.
     */
    fun calculateScore(jsonObject: JsonObject) {
        model.calculateScore(jsonObject).subscribe(object : ResultObserver<String>(this) {
            override fun _onNext(data: String) {
                if (view is MyEvaluationDetailView) {
                    (view as MyEvaluationDetailView).calculateScore(data)
                }
            }
        })
    }

    /**
     * tempSave and submitScore differ only in the model call made and the view method reached.
     */
    fun tempSave(jsonObject: JsonObject) {
        model.tempSave(jsonObject).subscribe(object : ResultObserver<String>(this) {
            override fun _onNext(data: String) {
                if (view is MyEvaluationDetailView) {
                    (view as MyEvaluationDetailView).tempSave(data)
                }
            }
        })
    }

    fun submitScore(jsonObject: JsonObject) {
        model.submitScore(jsonObject).subscribe(object : ResultObserver<String>(this) {
            override fun _onNext(data: String) {
                if (view is MyEvaluationDetailView) {
                    (view as MyEvaluationDetailView).submitScore(data)
                }
            }
        })
    }

    /**
     * Only ConfirmEvaluationDetailView receives this result.
     */
    fun updateEvaluationResult(summaryId: String) {
        model.updateEvaluationResult(summaryId).subscribe(object : ResultObserver<String>(this) {
            override fun _onNext(data: String) {
                if (view is ConfirmEvaluationDetailView) {
                    (view as ConfirmEvaluationDetailView).updateEvaluationResult(data)
                }
            }
        })
    }

    /**
     * 组装评分数据：考评id、各任务的评分与备注，以及（暂存/提交时）总分
     */
    fun assembleData(id: String, taskDetails: List<MyEvaluationTaskDetail>, totalScore: String? = null): JsonObject {
        // Example: id "e1" and totalScore "90", with one task having taskId "t1", taskName "A",
        // score "90" and a null remark, give id and totalScore as strings, plus taskDetails
        // holding one object whose remark is JSON null.
        val json = JsonObject()
        json.addProperty("id", id)
        if (totalScore != null) {
            json.addProperty("totalScore", totalScore)
        }
        // Tasks keep their list order, and scores stay strings rather than numbers.
        val tasks = JsonArray()
        for (task in taskDetails) {
            val item = JsonObject()
            item.addProperty("taskId", task.taskId)
            item.addProperty("taskName", task.taskName)
            item.addProperty("score", task.score)
            item.addProperty("remark", task.remark)
            tasks.add(item)
        }
        json.add("taskDetails", tasks)
        return json
    }
}
