package com.taldarex.wuye.MaintainWork.bean

import java.io.Serializable

/** Reply of MaintainEquipmentService; its fields come with the screens that read them. */
class TransferReinforceInfoBean : Serializable
