/*
 * Each method fires one MaterialRequestModel request and, through ResultObserver, hands the
 * payload to the matching view interface. The view is held as BaseView and cast on each call, so
 * one presenter serves several screens. A screen that doesn't implement the needed interface gets
 * nothing, with no error. Null string payloads become "" and a null depository list becomes empty;
 * other nulls pass through to the view.
 */
package com.taldarex.wuye.V2.works.work_order.presenter

import com.taldarex.wuye.Base.BasePresenter
import com.taldarex.wuye.Base.BaseView
import com.taldarex.wuye.Base.ResultObserver
import com.taldarex.wuye.V2.learn.bean.PagingBean
import com.taldarex.wuye.V2.works.work_order.bean.InventoryDocBean
import com.taldarex.wuye.V2.works.work_order.bean.InventoryTotalPrice
import com.taldarex.wuye.V2.works.work_order.bean.InventoryTypeBean
import com.taldarex.wuye.V2.works.work_order.bean.MaterialDepositoryBean
import com.taldarex.wuye.V2.works.work_order.bean.MaterialRecordBean
import com.taldarex.wuye.V2.works.work_order.bean.PricingMannerBean
import com.taldarex.wuye.V2.works.work_order.bean.ReceivingMaterialsPerson
import com.taldarex.wuye.V2.works.work_order.bean.UserOrganizationBean
import com.taldarex.wuye.V2.works.work_order.model.MaterialRequestModel
import com.taldarex.wuye.V2.works.work_order.view.InventoryTypeTreeView
import com.taldarex.wuye.V2.works.work_order.view.MaterialListView
import com.taldarex.wuye.V2.works.work_order.view.MaterialRequisitionView
import com.taldarex.wuye.V2.works.work_order.view.MoneyCalculateView
import com.taldarex.wuye.V2.works.work_order.view.ReceivingMaterialsPersonView
import com.taldarex.wuye.V2.works.work_order.view.UpdateMaterialListView

/**
 * 工单物料：已用物料的查看、改数量（按数量算金额）、保存、删除，以及从仓库领用
 */
class MaterialRequestPresenter : BasePresenter<MaterialRequestModel, BaseView>() {

    /**
     * Materials already recorded on the bill; the list goes to UpdateMaterialListView as received,
     * possibly null.
     */
    fun getBillMaterialList(map: Map<String, String>) {
        model.getBillMaterialList(map).subscribe(object : ResultObserver<MutableList<MaterialRecordBean>>(this) {
            override fun _onNext(data: MutableList<MaterialRecordBean>?) {
                (view as? UpdateMaterialListView)?.getBillMaterialList(data)
            }
        })
    }

    /**
     * Sends the edited list as a JSON string and passes the returned string to the view.
     */
    fun updateMaterialList(json: String) {
        model.updateMaterialList(json).subscribe(object : ResultObserver<String>(this) {
            override fun _onNext(data: String?) {
                (view as? UpdateMaterialListView)?.updateMaterialList(data ?: "")
            }
        })
    }

    /**
     * The map carries the delete parameters; the view gets the returned string, or "" when it is
     * null.
     */
    fun deleteMaterial(map: Map<String, String>) {
        model.deleteMaterial(map).subscribe(object : ResultObserver<String>(this) {
            override fun _onNext(data: String?) {
                (view as? UpdateMaterialListView)?.deleteMaterialList(data ?: "")
            }
        })
    }

    /**
     * quantity is not part of the request; it is handed back untouched alongside the price result.
     */
    fun moneyCalculate(map: Map<String, String>, quantity: String) {
        model.moneyCalculate(map).subscribe(object : ResultObserver<InventoryTotalPrice>(this) {
            override fun _onNext(data: InventoryTotalPrice?) {
                (view as? MoneyCalculateView)?.moneyCalculate(data, quantity)
            }
        })
    }

    /**
     * Looks up the pricing manner of the given storehouse for MoneyCalculateView.
     */
    fun getPricingManner(storeHouseId: String) {
        model.getPricingManner(storeHouseId).subscribe(object : ResultObserver<PricingMannerBean>(this) {
            override fun _onNext(data: PricingMannerBean?) {
                (view as? MoneyCalculateView)?.getPricingManner(data)
            }
        })
    }

    /**
     * A null reply becomes an empty list, so the requisition view always receives a list.
     */
    fun getDepositoryList(orgId: String) {
        model.getDepositoryList(orgId).subscribe(object : ResultObserver<MutableList<MaterialDepositoryBean>>(this) {
            override fun _onNext(data: MutableList<MaterialDepositoryBean>?) {
                (view as? MaterialRequisitionView)?.getMaterialDepositoryList(data ?: mutableListOf())
            }
        })
    }

    /**
     * Fetches the user's organization data for the requisition screen.
     */
    fun getUserData(userId: String) {
        model.getUserData(userId).subscribe(object : ResultObserver<UserOrganizationBean>(this) {
            override fun _onNext(data: UserOrganizationBean) {
                (view as? MaterialRequisitionView)?.getUserData(data)
            }
        })
    }

    /**
     * Posts the requisition JSON; a null reply reaches the view as "".
     */
    fun addMaterialList(json: String) {
        model.addMaterialList(json).subscribe(object : ResultObserver<String>(this) {
            override fun _onNext(data: String?) {
                (view as? MaterialRequisitionView)?.addMaterialList(data ?: "")
            }
        })
    }

    /**
     * The whole PagingBean goes to MaterialListView, so the view reads the paging fields itself.
     */
    fun pageOnStockOut(map: Map<String, String>) {
        model.pageOnStockOut(map).subscribe(object : ResultObserver<PagingBean<InventoryDocBean>>(this) {
            override fun _onNext(data: PagingBean<InventoryDocBean>) {
                (view as? MaterialListView)?.pageOnStockOut(data)
            }
        })
    }

    /**
     * The type tree goes to InventoryTypeTreeView unchanged, possibly null.
     */
    fun getInventoryTypeTree(map: Map<String, String>) {
        model.getInventoryTypeTree(map).subscribe(object : ResultObserver<MutableList<InventoryTypeBean>>(this) {
            override fun _onNext(data: MutableList<InventoryTypeBean>?) {
                (view as? InventoryTypeTreeView)?.getInventoryTypeTree(data)
            }
        })
    }

    /**
     * The query is a JSON string; the matching people go to ReceivingMaterialsPersonView as
     * received.
     */
    fun queryCompanyUsers(json: String) {
        model.queryCompanyUsers(json).subscribe(object : ResultObserver<MutableList<ReceivingMaterialsPerson>>(this) {
            override fun _onNext(data: MutableList<ReceivingMaterialsPerson>?) {
                (view as? ReceivingMaterialsPersonView)?.receivingMaterialsPerson(data)
            }
        })
    }
}
