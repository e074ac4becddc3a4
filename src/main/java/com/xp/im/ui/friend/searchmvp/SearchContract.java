/*
 * Declares the search presenter and the three views it can report to: user results, group results
 * and a registration check.
 */
package com.xp.im.ui.friend.searchmvp;

import com.xp.im.base.BasePresenter;
import com.xp.im.base.BaseView;
import com.xp.im.model.bean.SearchGroupBean;
import com.xp.im.model.bean.SearchUserBean;

import java.util.List;

/**
 * 搜索
 */

public class SearchContract {
    public interface SearchPresenter extends BasePresenter{
        /**
         * All paging and sort arguments, for both user and group searches, are passed as strings.
         */
        void searchUser2(String captcha, String searchKey, String pageNo, String pageSize, String sort, String order);
        void searchGroup2(String searchKey, String pageNo, String pageSize, String sort);
        void checkUserRegister2(String username);
    }


    /**
     * 用户检查结果显示
     */
    public interface UserCheckView extends BaseView {
        /**
         * Called by the presenter's callback when the checked username exists on the server.
         */
        void onUserExists(String username);
    }

    /**
     * 用户结果显示
     */
    public interface UserResultView extends BaseView {
        void showUserResults(List<SearchUserBean> beanList);
    }

    /**
     * 群组结果显示
     */
    public interface GroupResultView extends BaseView {
        void showGroupResults(List<SearchGroupBean> beanList);
    }
}
