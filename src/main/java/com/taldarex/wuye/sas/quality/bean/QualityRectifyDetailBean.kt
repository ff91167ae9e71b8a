package com.taldarex.wuye.sas.quality.bean

import java.io.Serializable

/** The detail of a rectification bill; QualityUnConfirmView names it, no caller reads a field. */
class QualityRectifyDetailBean : Serializable
