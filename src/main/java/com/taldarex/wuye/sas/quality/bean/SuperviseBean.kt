package com.taldarex.wuye.sas.quality.bean

import java.io.Serializable

/** The supervision record of a rectification bill; SuperviseView names it, no caller reads a field. */
class SuperviseBean : Serializable
