package com.taldarex.wuye.V2.mine.view

import com.taldarex.wuye.Base.BaseView

/**
 * 同步数据详情页；下载进度由 presenter 直接写入它持有的列表 adapter
 */
interface SynchronizeDetailView : BaseView
