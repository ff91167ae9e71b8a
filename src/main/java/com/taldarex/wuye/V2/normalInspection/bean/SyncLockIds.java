package com.taldarex.wuye.V2.normalInspection.bean;

import java.io.Serializable;

/**
 * The answer of the lock-state check of transferred task bills (getSuccessId). No screen reads its
 * fields yet.
 */
public class SyncLockIds implements Serializable {
}
