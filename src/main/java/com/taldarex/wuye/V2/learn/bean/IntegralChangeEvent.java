package com.taldarex.wuye.V2.learn.bean;

/**
 * EventBus事件：积分发生变化
 */
public class IntegralChangeEvent {
}
