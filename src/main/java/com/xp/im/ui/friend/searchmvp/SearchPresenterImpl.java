/*
 * Search presenter that forwards user searches, group searches and registration checks to
 * FriendApiMethods. Each request passes the matching view and a callback object that routes the
 * reply back to that view. Each constructor fills only one of the three view fields and leaves the
 * others null, so an instance should be used only for the operation its view supports. The login
 * account is cached at construction, while the token is read anew on every request.
 */
package com.xp.im.ui.friend.searchmvp;

import android.content.Context;

import com.xp.im.http.apiMethods.FriendApiMethods;
import com.xp.im.model.ModelImpl;
import com.xp.im.utils.AccountHelper;

public class SearchPresenterImpl implements SearchContract.SearchPresenter{

    private ModelImpl model;
    Context context;
    /**
     * These view fields are package-visible so the callback classes can reach them.
     */
    SearchContract.UserResultView userResultView;
    SearchContract.GroupResultView groupResultView;
    SearchContract.UserCheckView userCheckView;
    private String loginAccount;

    public SearchPresenterImpl(Context context, SearchContract.UserResultView userResultView) {
        this.context = context;
        this.userResultView = userResultView;
        init();
    }

    public SearchPresenterImpl(Context context, SearchContract.GroupResultView groupResultView) {
        this.context = context;
        this.groupResultView = groupResultView;
        init();
    }

    public SearchPresenterImpl(Context context, SearchContract.UserCheckView userCheckView) {
        this.context = context;
        this.userCheckView = userCheckView;
        init();
    }

    private void init(){
        this.model = new ModelImpl(context);
        this.loginAccount = AccountHelper.getInstance(context).getAccount();
    }

    /**
     * The token is read on each call rather than cached, so a token refreshed after construction
     * is still used.
     */
    private String getToken(){
        return AccountHelper.getInstance(context).getToken();
    }

    @Override
    public void searchUser2(String captcha, String searchKey, String pageNo, String pageSize, String sort, String order) {
        FriendApiMethods.getInstance().searchUser(loginAccount,getToken(),captcha,searchKey,pageNo,pageSize,sort,order,userResultView,new UserSearchCallback(this));
    }

    @Override
    public void searchGroup2(String searchKey, String pageNo, String pageSize, String sort) {
        FriendApiMethods.getInstance().searchGroup(loginAccount,getToken(),searchKey,pageNo,pageSize,sort,groupResultView,new GroupSearchCallback(this));
    }

    @Override
    public void checkUserRegister2(final String username) {
        FriendApiMethods.getInstance().checkUserRegister(username,userCheckView,new UserRegisterCallback(this,username));
    }

    @Override
    public void start() {

    }

    @Override
    public void destroy() {

    }

}
