/*
 * Exposes user search, group search and registration checks as callback methods over
 * FriendApiService. Each method passes its service call to the inherited toSubscribe after
 * HttpResultFunc maps it to a typed payload. There are two lazily created cached instances: one
 * from getInstance(url) and one from the no-argument getInstance, which is built with an empty
 * string. Both are created under double-checked locking on the class monitor.
 */
package com.xp.im.http.apiMethods;

import com.xp.im.base.BaseMethods;
import com.xp.im.base.BaseView;
import com.xp.im.http.ServiceGenerator;
import com.xp.im.http.apiService.FriendApiService;
import com.xp.im.model.bean.CheckUserRegisterBean;
import com.xp.im.model.bean.SearchGroupBean;
import com.xp.im.model.bean.SearchUserBean;

import rx.functions.Action1;

import java.util.List;

/**
 * 功能描述：朋友相关的API
 */

public class FriendApiMethods extends BaseMethods {
    /**
     * Set once in the constructor and used by every request method.
     */
    private FriendApiService service;
    /**
     * Filled by getInstance(String); whichever url arrives on the first call is the one kept.
     */
    private static volatile FriendApiMethods instance_9090;
    /**
     * Filled by the no-argument getInstance.
     */
    private static volatile FriendApiMethods instance_99;

    public FriendApiMethods(String url) {
        service = ServiceGenerator.createService(FriendApiService.class, url);
    }

    /**
     * The url is used only when the instance is first created. Later calls return the cached
     * instance and ignore url, even if it differs.
     */
    public static FriendApiMethods getInstance(String url) {
        if (instance_9090 == null) {
            synchronized (FriendApiMethods.class) {
                if (instance_9090 == null) {
                    instance_9090 = new FriendApiMethods(url);
                }
            }
        }
        return instance_9090;
    }

    public static FriendApiMethods getInstance() {
        if (instance_99 == null) {
            synchronized (FriendApiMethods.class) {
                if (instance_99 == null) {
                    instance_99 = new FriendApiMethods("");
                }
            }
        }
        return instance_99;
    }


    public void searchUser(String uid, String userId, String mobile, String username, String type,
                           String page, String pageSize, String openId, BaseView baseView,
                           Action1<List<SearchUserBean>> callback) {
        // Uses the false-flag toSubscribe overload, unlike searchGroup. page and pageSize are
        // strings passed straight through with no range check.
        toSubscribe(service.searchUser(uid, userId, mobile, username, type, page, pageSize, openId)
                .map(new HttpResultFunc<List<SearchUserBean>>()), baseView, false ,callback);
    }

    public void searchGroup(String uid, String userId, String groupName, String page,
                                   String pageSize, String openId, BaseView baseView,
                            Action1<List<SearchGroupBean>> callback) {
        // Mapped to List<SearchGroupBean> and routed through the three-argument toSubscribe.
        toSubscribe(service.searchGroup(uid, userId, groupName, page, pageSize, openId)
                .map(new HttpResultFunc<List<SearchGroupBean>>()), baseView , callback);
    }



    /**
     * 检查用户是否已注册*/
    public void checkUserRegister(String mobile, BaseView baseView,
                                  Action1<CheckUserRegisterBean> callback) {
        toSubscribe(service.checkUserRegister(mobile).map(new HttpResultFunc<CheckUserRegisterBean>()), baseView ,callback);
    }


    /**
     * 检查用户是否已注册*/
    public void checkUserRegister(String mobile,
                                  Action1<CheckUserRegisterBean> callback) {
        // Overload without a BaseView, routed to the two-argument toSubscribe; the request and
        // mapping match the view-taking version.
        toSubscribe(service.checkUserRegister(mobile).map(new HttpResultFunc<CheckUserRegisterBean>()), callback);
    }
}
