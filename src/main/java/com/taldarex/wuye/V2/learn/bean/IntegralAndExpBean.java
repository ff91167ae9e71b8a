/*
 * Stores current credit, total experience, an experience rank and a sign-in flag, and exposes the
 * two numbers and the flag through a second set of getters. The extra getters have no setters and
 * read the same fields, so they always agree with the primary ones.
 */
package com.taldarex.wuye.V2.learn.bean;

import java.io.Serializable;

/**
 * 积分和经验
 */
public class IntegralAndExpBean implements Serializable {

    private int currentCredit;
    private int totalExp;
    private String expRank;
    private boolean signinState;

    public int getCurrentCredit() {
        return currentCredit;
    }

    public void setCurrentCredit(int currentCredit) {
        this.currentCredit = currentCredit;
    }

    public int getTotalExp() {
        return totalExp;
    }

    public void setTotalExp(int totalExp) {
        this.totalExp = totalExp;
    }

    public String getExpRank() {
        return expRank;
    }

    public void setExpRank(String expRank) {
        this.expRank = expRank;
    }

    public boolean isSigninState() {
        return signinState;
    }

    public void setSigninState(boolean signinState) {
        this.signinState = signinState;
    }


    /**
     * The names the Mine tab (PersonFragment) reads.
     */
    public int getExpValuer() {
        return totalExp;
    }

    public int getCreditValue() {
        return currentCredit;
    }

    /**
     * Differs from isSigninState only by the capital I; both return signinState.
     */
    public boolean isSignInState() {
        return signinState;
    }
}
