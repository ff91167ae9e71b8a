package com.taldarex.wuye.V3.check.bean

import java.io.Serializable

/**
 * 客户列表项: the customer sits under orgCustomer
 */
class OrgCustomer : Serializable {
    var orgCustomer: Customer? = null

    class Customer : Serializable {
        var id: String? = null
        var name: String? = null
    }
}
