/*
 * Holds one customer's name, phone, organization and the project, building, floor and house they
 * are linked to; being Serializable, an instance can go into a Bundle or Intent as one value.
 */
package com.taldarex.wuye.V2.works.work_order.bean

import java.io.Serializable

/**
 * Every argument has a default, so RecordOrderInfo() builds an empty record; only the project,
 * building and floor fields accept null.
 */
data class RecordOrderInfo(var customerId: String = "",
                           var name: String = "",
                           var phone: String = "",
                           var orgId: String = "",
                           var projectId: String? = "",
                           var projectName: String? = "",
                           var buildId: String? = "",
                           var buildName: String? = "",
                           var floorId: String? = "",
                           var floorName: String? = "",
                           var houseId: String = "",
                           var house: String = "",
                           var relationState: String = "",
                           var way: String = ""
) : Serializable
