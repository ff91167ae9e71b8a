package com.taldarex.wuye.sas.quality.bean

/** The inspection-method part of the quality base settings; no caller reads its fields. */
class InspectionMethod
