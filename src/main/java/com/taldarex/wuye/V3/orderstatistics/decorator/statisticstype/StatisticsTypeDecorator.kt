package com.taldarex.wuye.V3.orderstatistics.decorator.statisticstype

/** What one kind of statistics (work orders, inspections) sets up on the home screen. */
interface StatisticsTypeDecorator {
    fun initTabView()
}
