package com.taldarex.wuye.sas.quality.bean

/** A rectification detail together with the tenant's timeout limits, for the countdown. */
class AbarbeitungAndTime(var abarbeitung: QualityAbarbeitung?, var timeLimit: TimeLimit?)
