/*
 * Holds an int totalRow next to a list of ResultBean rows in result. totalRow is set on its own
 * and never derived from the list, so it can differ from result.size(); for example, a totalRow of
 * 40 can sit beside 20 rows.
 */
package com.xp.im.model.bean;

import java.util.List;

/**
 * 我推荐的用户
 */
public class RecommendListBean {

    /**
     * totalRow reads 0 when unset.
     */
    private int totalRow;
    private List<ResultBean> result;

    public int getTotalRow() {
        return totalRow;
    }

    public void setTotalRow(int totalRow) {
        this.totalRow = totalRow;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * One row of five strings: nickName, pic, creationDate, accountBalance and dbBalance.
     */
    public static class ResultBean {

        private String nickName;
        private String pic;
        private String creationDate;
        /**
         * Both balances are text, so adding or comparing them needs parsing with null handling.
         */
        private String accountBalance;
        private String dbBalance;

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public String getCreationDate() {
            return creationDate;
        }

        public void setCreationDate(String creationDate) {
            this.creationDate = creationDate;
        }

        public String getAccountBalance() {
            return accountBalance;
        }

        public void setAccountBalance(String accountBalance) {
            this.accountBalance = accountBalance;
        }

        public String getDbBalance() {
            return dbBalance;
        }

        public void setDbBalance(String dbBalance) {
            this.dbBalance = dbBalance;
        }
    }
}
