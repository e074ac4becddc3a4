/*
 * Wraps a list of account detail rows in result, where each ResultBean row holds seven strings, so
 * amounts, balances and dates are all text. result stays null until set, and callers must tell
 * that apart from an empty list.
 */
package com.xp.im.model.bean;

import java.util.List;

/**
 * 账户明细记录
 */
public class PackListBean {

    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * One account row. Because it is static, rows exist independently of any PackListBean
     * instance.
     */
    public static class ResultBean {

        private String name;
        private String tradeType;
        /**
         * incomePay and amount are separate strings; nothing here combines them into a signed
         * value.
         */
        private String incomePay;
        private String amount;
        /**
         * accountBalance is text, so summing or comparing it with amount requires parsing both.
         */
        private String accountBalance;
        private String remark;
        private String createDate;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getTradeType() {
            return tradeType;
        }

        public void setTradeType(String tradeType) {
            this.tradeType = tradeType;
        }

        public String getIncomePay() {
            return incomePay;
        }

        public void setIncomePay(String incomePay) {
            this.incomePay = incomePay;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getAccountBalance() {
            return accountBalance;
        }

        public void setAccountBalance(String accountBalance) {
            this.accountBalance = accountBalance;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }
    }
}
