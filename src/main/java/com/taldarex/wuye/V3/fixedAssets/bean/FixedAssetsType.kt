package com.taldarex.wuye.V3.fixedAssets.bean

/**
 * One node of the fixed-asset type tree (inventory/fixed/assets/type/bs/tree).
 */
class FixedAssetsType(
    var id: String = "",
    var name: String = "",
    var children: List<FixedAssetsType>? = null,
)
