/*
 * Declares Retrofit endpoints for group chat rooms, all under plugins/restapi/v1/chatrooms: join
 * verification and its paged list, avatar and in-group nickname changes, room details and member
 * count, adding members, role assignment, member listing, and removal or exit. Most calls identify
 * the room through a path segment, which Retrofit URL-encodes and rejects if it is null. Writes
 * use form fields, query parameters, PUT or DELETE, and no method here sends a token.
 */
package com.xp.im.http.apiService;

import com.xp.im.base.BaseResponse;
import com.xp.im.model.bean.GroupDetailBean;
import com.xp.im.model.bean.GroupMembersBean;
import com.xp.im.model.bean.GroupTotalNumBean;
import com.xp.im.model.bean.VerifyMemberBean;

import rx.Observable;

import java.util.List;

import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Member lists such as jids, owners, members, admins and beInviteds are each passed as a single
 * String, so a caller handling several ids must combine them itself. changeNicknameInGroup posts
 * with no body and carries the nickname as a query parameter. Removal by an owner goes to outRoom
 * with admins and members, while a member's own exit goes to exitRoom with one jid.
 */
public interface GroupApiService {
    /**
     * 群聊天室设置验证
     */
    @FormUrlEncoded
    @POST("plugins/restapi/v1/chatrooms/addRoomValidate")
    Observable<BaseResponse> addGroupVerify(@Field("roomName") String roomName, @Field("username") String username,
                                                    @Field("status") String status, @Field("beInviteds") String beInviteds,
                                                    @Field("id") String id);


    /**
     * 修改群聊天室头像
     */
    @PUT("plugins/restapi/v1/chatrooms/updateRoomPic/{roomName}")
    Observable<BaseResponse> modifyGroupImg(@Path("roomName") String roomName, @Query("roomPic") String url);


    /**
     * 根据群号获取群聊信息
     */
    @GET("plugins/restapi/v1/chatrooms/findRoomDetail/{roomName}/{jid}")
    Observable<BaseResponse<GroupDetailBean>> getGroupDetail(@Path("roomName") String roomName, @Path("jid") String jid);


    /**
     * 获取群人数
     */
    @GET("plugins/restapi/v1/chatrooms/findRoomUserTotle/{roomNo}")
    Observable<BaseResponse<GroupTotalNumBean>> getGroupTotalNum(@Path("roomNo") String roomName);


    /**
     * 拉人进群
     */
    @FormUrlEncoded
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("plugins/restapi/v1/chatrooms/{roomName}/members")
    Observable<BaseResponse> autoJoinedGroup(@Path("roomName") String roomName, @Field("jids") String jids);


    /**
     * 修改群内昵称
     */
    @POST("plugins/restapi/v1/chatrooms/changedRemark/{jid}/{roomID}")
    Observable<BaseResponse> changeNicknameInGroup(@Path("jid") String coid, @Path("roomID") String roomID, @Query("remark") String nickname);


    /**
     * 设置角色
     */
    @FormUrlEncoded
    @POST("plugins/restapi/v1/chatrooms/{roomName}/authorization")
    Observable<BaseResponse> setGroupRole(@Path("roomName") String roomName, @Field("owners") String owener, @Field("members") String member, @Field("key") String role);


    /**
     * 群成员列表
     */
    @GET("plugins/restapi/v1/chatrooms/findUsers/{roomName}")
    Observable<BaseResponse<List<GroupMembersBean>>> getGroupAllMembers(@Path("roomName") String roomName);


    /**
     * 删除群成员（群主用）
     */
    @DELETE("plugins/restapi/v1/chatrooms/outRoom/{roomName}")
    Observable<BaseResponse> deleteGroupMember(@Path("roomName") String roomName, @Query("admins") String admins, @Query("members") String members);

    /**
     * 群成员退群
     */
    @DELETE("plugins/restapi/v1/chatrooms/exitRoom/{roomName}")
    Observable<BaseResponse> exitGroup(@Path("roomName") String roomName, @Query("jid") String jid);


    /**
     * 验证消息系列列表
     */
    @FormUrlEncoded
    @POST("plugins/restapi/v1/chatrooms/findRoomValidateList")
    Observable<BaseResponse<List<VerifyMemberBean>>> getVerifyList(@Field("roomName") String roomName, @Field("pageNum") String pageNum, @Field("pageSize") String pageSize);
}
