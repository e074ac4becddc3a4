/*
 * Declares Retrofit endpoints for finding people and groups: a paged group search, a paged user
 * search by filters, and a registration check by username.
 */
package com.xp.im.http.apiService;

import com.xp.im.base.BaseResponse;
import com.xp.im.model.bean.CheckUserRegisterBean;
import com.xp.im.model.bean.SearchGroupBean;
import com.xp.im.model.bean.SearchUserBean;

import rx.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface FriendApiService {
    /**
     * Searches groups page by page. The roomId argument is sent under the field name roomMark, and
     * Retrofit drops any criterion passed as null from the form.
     */
    @FormUrlEncoded
    @POST("account/api/room/v1/selectPageByConditions.html")
    Observable<BaseResponse<List<SearchGroupBean>>> searchGroup(@Field("username") String username, @Field("token") String token,
                                                                        @Field("roomMark") String roomId, @Field("roomName") String roomName,
                                                                        @Field("pageNum") String pageNum, @Field("pageSize") String pageSize);
    /**
     * Filters users by gender, region, username or mobile. Page number and size go as strings, and
     * null filters are omitted from the form.
     */
    @FormUrlEncoded
    @POST("account/api/user/v1/selectPageByRegionOrGender.html")
    Observable<BaseResponse<List<SearchUserBean>>> searchUser(@Field("username") String username, @Field("token") String token,
                                                                     @Field("gender") String gender, @Field("region") String region,
                                                                     @Field("findUsername") String findUsername, @Field("mobile") String mobile,
                                                                     @Field("pageNum") String pageNum, @Field("pageSize") String pageSize);
    /**
     * Checks whether a username is registered. Only the username is sent, as a query parameter,
     * with no token.
     */
    @GET("account/api/user/v1/validateUserRegistered.html")
    Observable<BaseResponse<CheckUserRegisterBean>> checkUserRegister(@Query("username") String username);
}
