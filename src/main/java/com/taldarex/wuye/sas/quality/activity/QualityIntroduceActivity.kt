package com.taldarex.wuye.sas.quality.activity

import android.widget.TextView
import com.taldarex.wuye.Base.BaseActivity
import com.taldarex.wuye.Base.BasePresenter
import com.taldarex.wuye.R

/**
 * "数据说明" of the project checks: explains the two pages and the download (name-only screen; the
 * first commit keeps only its name).
 */
class QualityIntroduceActivity : BaseActivity<BasePresenter<*, *>>() {

    override fun getLayoutId(): Int = R.layout.activity_quality_introduce

    override fun initView() {
        findViewById<TextView>(R.id.taldarex_title).text = "数据说明"
        findViewById<TextView>(R.id.taldarex_back).setOnClickListener { finish() }
    }
}
