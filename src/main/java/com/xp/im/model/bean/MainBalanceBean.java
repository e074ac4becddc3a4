/*
 * Carries two balances of different types: balance is a double, while dbbalance is an int and so
 * cannot hold fractional amounts.
 */
package com.xp.im.model.bean;

public class MainBalanceBean {

    private double balance; // 余额
    private int dbbalance;  // 道宝余额

    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public int getDbbalance() {
        return dbbalance;
    }

    public void setDbbalance(int dbbalance) {
        this.dbbalance = dbbalance;
    }
}
