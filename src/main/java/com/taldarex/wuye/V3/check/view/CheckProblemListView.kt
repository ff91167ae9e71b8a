/*
 * Callback a view implements to receive one page of CheckProblemItem results.
 */
package com.taldarex.wuye.V3.check.view

import com.taldarex.wuye.Base.BaseView
import com.taldarex.wuye.V2.learn.bean.PagingBean
import com.taldarex.wuye.V3.check.bean.CheckProblemItem

interface CheckProblemListView : BaseView {
    fun getCheckProblemList(data: PagingBean<CheckProblemItem>)
}
