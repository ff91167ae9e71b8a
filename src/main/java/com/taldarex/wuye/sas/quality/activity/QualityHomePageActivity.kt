/*
 * Entry screen for the quality module. Its five tiles each open a separate quality screen. When
 * data is initialised it asks the presenter for the quality base settings, and when it is
 * destroyed it clears the setting kept in QualitySettingUtil. Leaving the screen, whether by the
 * title-bar left button or by back, returns RESULT_OK together with the "path" extra this screen
 * was started with.
 */
package com.taldarex.wuye.sas.quality.activity

import android.content.Intent
import android.widget.LinearLayout
import com.taldarex.wuye.Base.BaseActivity
import com.taldarex.wuye.R
import com.taldarex.wuye.sas.quality.model.QualityProjectModel
import com.taldarex.wuye.sas.quality.presenter.QualityProjectCheckPresenter
import com.taldarex.wuye.sas.quality.util.QualitySettingUtil

class QualityHomePageActivity : BaseActivity<QualityProjectCheckPresenter>() {

    override fun getLayoutId(): Int = R.layout.activity_quality_home_page_actiivty

    override fun initView() {
        findViewById<LinearLayout>(R.id.ll_quality_project_check).setOnClickListener {
            startActivity(Intent(this, QualityProjectCheckActivity::class.java))
        }
        findViewById<LinearLayout>(R.id.ll_headquarters_quality__check).setOnClickListener {
            startActivity(
                Intent(
                    this,
                    HeadquartersQualityCheckActivity::class.java
                )
            )
        }
        findViewById<LinearLayout>(R.id.ll_headquarters_check_package).setOnClickListener {
            startActivity(
                Intent(
                    this,
                    HeadquartersCheckPackageActivity::class.java
                )
            )
        }
        findViewById<LinearLayout>(R.id.ll_quality_change).setOnClickListener {
            startActivity(Intent(this, QualityChangeActivity::class.java))
        }
        findViewById<LinearLayout>(R.id.ll_check_standard).setOnClickListener {
            startActivity(Intent(this, QualityCheckStandardActivity::class.java))
        }
    }

    override fun initPresenter() {
        mPresenter = QualityProjectCheckPresenter().apply {
            initPresenter(QualityProjectModel(), this@QualityHomePageActivity)
        }
    }

    override fun leftOnClick() {
        finishPage()
    }

    override fun initData() {
        mPresenter.queryQualityBaseSetting()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the shared setting when this screen goes away, so screens that read it through
        // QualitySettingUtil, such as forcePhoto, no longer see it.
        QualitySettingUtil.setSetting(null)
    }

    override fun onBackPressed() {
        finishPage()
    }

    /**
     * Sends the received "path" extra back unchanged. If there was none, it is null.
     */
    private fun finishPage() {
        val path = intent.getStringExtra("path")
        val intent = Intent()
        intent.putExtra("path", path)
        setResult(RESULT_OK, intent)
        finish()
    }
}
