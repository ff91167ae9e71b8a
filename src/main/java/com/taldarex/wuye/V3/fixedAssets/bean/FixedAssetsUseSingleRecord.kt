package com.taldarex.wuye.V3.fixedAssets.bean

/**
 * Reply bean of FixedAssetsService; its fields come with the jobs whose screens read them.
 */
class FixedAssetsUseSingleRecord
