/*
 * Holds the current credit, a sign-in count, a sign-in flag and a list of rules, each pairing an
 * operation with a credit amount. Values are only stored: nothing here adds credit on sign-in or
 * changes signinNum, so those fields move only through their setters.
 */
package com.taldarex.wuye.V2.learn.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 我的积分
 */
public class MyIntegralBean implements Serializable {

    private int currentCredit;
    /**
     * signinNum and signinState are kept separately. Setting the flag to true does not raise the
     * count, so the two can disagree unless the caller sets both.
     */
    private int signinNum;
    private boolean signinState;
    private List<AcquireCreditVOSBean> acquireCreditVOS;

    public int getCurrentCredit() {
        return currentCredit;
    }

    public void setCurrentCredit(int currentCredit) {
        this.currentCredit = currentCredit;
    }

    public int getSigninNum() {
        return signinNum;
    }

    public void setSigninNum(int signinNum) {
        this.signinNum = signinNum;
    }

    public boolean isSigninState() {
        return signinState;
    }

    public void setSigninState(boolean signinState) {
        this.signinState = signinState;
    }

    public List<AcquireCreditVOSBean> getAcquireCreditVOS() {
        return acquireCreditVOS;
    }

    public void setAcquireCreditVOS(List<AcquireCreditVOSBean> acquireCreditVOS) {
        this.acquireCreditVOS = acquireCreditVOS;
    }

    public static class AcquireCreditVOSBean implements Serializable {
        private String name;
        private String operation;
        /**
         * credit defaults to 0 for a rule whose amount was never set.
         */
        private int credit;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getOperation() {
            return operation;
        }

        public void setOperation(String operation) {
            this.operation = operation;
        }

        public int getCredit() {
            return credit;
        }

        public void setCredit(int credit) {
            this.credit = credit;
        }

    }

}
