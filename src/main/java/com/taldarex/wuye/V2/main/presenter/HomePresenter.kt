/*
 * Menu logic for the home screen and the commonly used editor, built on the module list stored in
 * UserInfoUtil's login info. Home groups are read straight from that list. Counts and commonly
 * used calls go through HomeModel on an io thread and report back on the main thread to the
 * attached view, cast to HomeView or EditMenuView. Fetching commonly used modules replaces the
 * stored modules, so later reads of home groups and editor candidates see the server's used flags.
 */
package com.taldarex.wuye.V2.main.presenter

import com.taldarex.wuye.Base.BasePresenter
import com.taldarex.wuye.Base.BaseView
import com.taldarex.wuye.Base.HttpResult
import com.taldarex.wuye.Base.ResultObserver
import com.taldarex.wuye.Utils.GsonUtils
import com.taldarex.wuye.Utils.UserInfoUtil
import com.taldarex.wuye.V2.login.bean.MenusBean
import com.taldarex.wuye.V2.login.bean.ModulesBean
import com.taldarex.wuye.V2.main.model.HomeModel
import com.taldarex.wuye.V2.main.view.EditMenuView
import com.taldarex.wuye.V2.main.view.HomeView
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * 首页（工单池、我的任务、我的常用）与编辑我的常用
 */
class HomePresenter : BasePresenter<HomeModel, BaseView>() {

    /**
     * 首页上方的三组不属于"我的常用"
     */
    private val homeModuleNames = listOf("工单池", "我的任务", "管委会APP", "统计报表")

    /**
     * 可选入"我的常用"的模块（登录信息里的模块，去掉首页上方的几组）
     */
    fun getNodeModules(): List<ModulesBean> {
        // 复制一份：编辑时改动的 used 只在保存成功后才生效
        val gson = GsonUtils.getGsson()
        // Names are matched exactly; every module not in homeModuleNames is offered in the editor.
        val modules = UserInfoUtil.getInstance().modules.filter { !homeModuleNames.contains(it.name) }
        // The JSON round trip builds new ModulesBean and MenusBean objects, so flags changed in
        // the editor never reach the stored ones.
        return gson.fromJson(gson.toJson(modules), Array<ModulesBean>::class.java).toList()
    }

    /**
     * 首页上方某一组的菜单
     */
    fun getHomeMenus(moduleName: String): List<MenusBean> {
        // Returns the stored list itself, not a copy, so HomeFragment's count updates write into
        // the login info's MenusBean objects. A missing module or null menus gives an empty list.
        return UserInfoUtil.getInstance().modules.firstOrNull { it.name == moduleName }?.menus ?: listOf()
    }

    /**
     * 各个数量：工单池 kf/wb/xj，我的任务 task_001..task_005
     */
    fun getCounts() {
        // linkedMapOf keeps the listed order, so the requests start in that order. Replies can
        // still arrive in any order, and each carries its own path.
        val counts = linkedMapOf(
            "kf" to model.customerWorkOrderPool(),
            "wb" to model.maintenanceWorkOrderPool(),
            "xj" to model.inspectionWorkOrderPool(),
            "task_001" to model.customerWorkOrder(),
            "task_002" to model.inspectionTask(),
            "task_003" to model.equipmentMaintenance(),
            "task_004" to model.qualityInspection(),
            "task_005" to model.processApproval()
        )
        for ((path, observable) in counts) {
            io(observable).subscribe(object : ResultObserver<String>(this, false) {
                // A null or non-numeric reply shows 0. For example, "12" gives 12 and "abc" gives
                // 0.
                override fun _onNext(result: String?) {
                    (view as? HomeView)?.showCount(path, result?.toIntOrNull() ?: 0)
                }
            })
        }
    }

    /**
     * 我的常用：取回模块（带 used 标记）并存入登录信息，显示 used 的菜单
     */
    fun getCommonlyUsedModules() {
        io(model.getCommonlyUsedModules("APP")).subscribe(object : ResultObserver<List<ModulesBean>>(this, false) {
            override fun _onNext(result: List<ModulesBean>?) {
                // A null reply leaves both the stored modules and the list on screen unchanged.
                if (result == null) return
                val loginInfoBean = UserInfoUtil.getInstance().loginInfoBean
                // Replaces the stored modules and saves the row with update by its own id, so home
                // groups and editor candidates come from this reply from then on.
                loginInfoBean.modules = result
                loginInfoBean.update(loginInfoBean.id)
                // Keeps the used menus of non-home modules, sorted across modules. For example,
                // orders 2 and 1 from different modules come out as 1, 2.
                val used = result.filter { !homeModuleNames.contains(it.name) }
                    .flatMap { it.menus.filterNotNull() }
                    .filter { it.isUsed }
                    .sortedBy { it.menusOrder }
                (view as? HomeView)?.showMyUsedMenus(used)
            }
        })
    }

    /**
     * 保存我的常用：usedList 的顺序即 menusOrder，其余菜单不再常用
     */
    fun saveCommonlyUsedModules(usedList: List<MenusBean>, allList: List<MenusBean>) {
        // contains relies on equals, which MenusBean does not override. Membership is therefore by
        // identity, and usedList must hold the same objects as allList.
        for (menu in allList) {
            if (!usedList.contains(menu)) {
                menu.isUsed = false
                menu.menusOrder = 0
            }
        }
        // Numbering starts at 1 so that 0 stays free for unused menus: [A, B, C] gets orders 1, 2,
        // 3.
        usedList.forEachIndexed { index, menu ->
            menu.isUsed = true
            menu.menusOrder = index + 1
        }
        // Only the used menus are sent. The cleared flags on the other menus in allList change in
        // memory only.
        val json = GsonUtils.getGsson().toJson(usedList)
        io(model.saveCommonlyUsedModules(json)).subscribe(object : ResultObserver<String>(this) {
            override fun _onNext(result: String?) {
                (view as? EditMenuView)?.saveCommonlyUsedModules(result ?: "")
            }
        })
    }

    private fun <T> io(observable: Observable<HttpResult<T>>): Observable<HttpResult<T>> {
        // Runs the request on the io scheduler and delivers the result on the Android main thread,
        // so view callbacks can update widgets.
        return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }
}
