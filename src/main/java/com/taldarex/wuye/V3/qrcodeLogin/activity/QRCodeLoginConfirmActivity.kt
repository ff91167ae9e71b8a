/*
 * Confirmation screen for a QR-code login. It reads loginId from the launching intent, and the
 * login button sends that id through QRCodeLoginPresenter. When the presenter calls loginResult,
 * the screen shows a success toast and closes. Cancel closes the screen without sending any
 * request.
 */
package com.taldarex.wuye.V3.qrcodeLogin.activity

import android.os.Bundle

import com.taldarex.wuye.Base.BaseViewBindActivity
import com.taldarex.wuye.V3.qrcodeLogin.model.QRCodeLoginModel
import com.taldarex.wuye.V3.qrcodeLogin.presenter.QRCodeLoginPresenter
import com.taldarex.wuye.V3.qrcodeLogin.view.QRCodeLoginView
import com.taldarex.wuye.databinding.ActivityQrcodeLoginConfirmBinding
import com.taldarex.wuye.widget.CommonToast

/**
 * 扫码登录确认页面
 */
class QRCodeLoginConfirmActivity :
    BaseViewBindActivity<ActivityQrcodeLoginConfirmBinding, QRCodeLoginPresenter>(),
    QRCodeLoginView {
    private var loginId = ""

    override fun getmViewBinding(): ActivityQrcodeLoginConfirmBinding {
        return ActivityQrcodeLoginConfirmBinding.inflate(layoutInflater)
    }

    override fun initView(savedInstanceState: Bundle?) {
        mViewBinding.btnLogin.setOnClickListener {
            loginConfirm()
        }

        mViewBinding.btnCancel.setOnClickListener {
            finish()
        }
    }

    override fun initData() {
        // A missing extra becomes an empty string, and that empty id is still sent if the user
        // confirms.
        loginId = intent.getStringExtra("loginId") ?: ""
    }

    override fun initPresenter() {
        mPresenter = QRCodeLoginPresenter()
        // The model and this view must be bound here before any button click reaches mPresenter.
        mPresenter.initPresenter(QRCodeLoginModel(), this)
    }

    private fun loginConfirm() {
        resetToFirstLoad()
        mPresenter.qrcodeLoginConfirm(loginId)
    }

    override fun loginResult(data: String?) {
        CommonToast.getInstance("确认成功").show()
        finish()
    }
}
