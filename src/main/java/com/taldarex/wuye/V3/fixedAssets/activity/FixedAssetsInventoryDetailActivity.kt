/*
 * Reuses `FixedAssetsDetailActivity` to show a locally stored asset, loaded by the "serviceId"
 * extra, and records an inventory result for it. `initInventoryButtonView` reads the
 * "inventoryState" extra. It shows only the left button, with a label that depends on that state,
 * and sets whether the dialog offers its no-inventory choice. Both button operations open the same
 * dialog. The dialog's result is written into `fixedAssetsDetailLocal`, persisted with
 * `update(id)`, and the screen finishes with `RESULT_OK`.
 */
package com.taldarex.wuye.V3.fixedAssets.activity

import android.app.Activity
import android.os.Bundle
import android.view.View
import com.taldarex.wuye.MaintainWork.util.MaintainUtil
import com.taldarex.wuye.V3.fixedAssets.dialog.FixedAssetsInventoryDialog
import com.taldarex.wuye.widget.CommonToast

class FixedAssetsInventoryDetailActivity : FixedAssetsDetailActivity() {

    private var inventoryState: String = ""
    private val fixedAssetsInventoryDialog = FixedAssetsInventoryDialog()

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        titleLayout.setRightVisible(false)
        // Hands the dialog's result and reason to `saveInventoryResult`.
        fixedAssetsInventoryDialog.setInventoryListener { inventoryResult, noPassReason ->
            saveInventoryResult(inventoryResult, noPassReason)
        }
    }

    override fun initData() {
        // A missing extra makes the id empty.
        val id = intent.getStringExtra("serviceId") ?: ""
        mPresenter.requestFixedAssetsDetailLocal(id)
    }

    private fun saveInventoryResult(inventoryResult: String, noPassReason: String) {
        // If the local detail has not loaded, nothing is saved, no toast appears and the screen
        // stays open.
        fixedAssetsDetailLocal?.apply {
            checkResult = inventoryResult
            // A reason is kept only for "盘点不通过"; any other result clears it, so a stale reason is
            // not left behind.
            if (inventoryResult == "盘点不通过") {
                this.noPassReason = noPassReason
            } else {
                this.noPassReason = ""
            }
            update(id)
            CommonToast.getInstance("保存盘点数据成功").show()
            // The launching screen receives `RESULT_OK` before this screen closes.
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    override fun initInventoryButtonView() {
        inventoryState = intent.getStringExtra("inventoryState") ?: ""
        mViewBinding.leftBtn.visibility = View.VISIBLE
        mViewBinding.rightBtn.visibility = View.GONE
        // Both states that already hold a result use the "修改盘点结果" label and offer the no-inventory
        // choice; "未盘点" hides it. Any other state leaves the label and dialog option unset.
        when (inventoryState) {
            "已通过" -> {
                mViewBinding.leftBtn.text = "修改盘点结果"
                fixedAssetsInventoryDialog.showNoInventoryRadio(true)
            }
            "未盘点" -> {
                mViewBinding.leftBtn.text = "盘点"
                fixedAssetsInventoryDialog.showNoInventoryRadio(false)
            }
            "未通过" -> {
                mViewBinding.leftBtn.text = "修改盘点结果"
                fixedAssetsInventoryDialog.showNoInventoryRadio(true)
            }
        }
        MaintainUtil.resetBottomButtonStyle(mViewBinding.bottomBtnLayout)
    }

    override fun operation(operation: String) {
        // The operation strings match the left button's labels, and both paths show the same
        // dialog under the tag "inventory".
        when (operation) {
            "盘点" -> inventory()
            "修改盘点结果" -> updateInventory()
        }
    }

    private fun inventory() {
        fixedAssetsInventoryDialog.show(supportFragmentManager, "inventory")
    }

    private fun updateInventory() {
        fixedAssetsInventoryDialog.show(supportFragmentManager, "inventory")
    }
}
