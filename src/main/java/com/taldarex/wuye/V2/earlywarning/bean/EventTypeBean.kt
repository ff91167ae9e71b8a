package com.taldarex.wuye.V2.earlywarning.bean

class EventTypeBean
