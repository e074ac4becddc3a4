/*
 * Exposes group endpoints as callback methods over GroupApiService: image, members, detail,
 * leaving, nicknames, joining, removal, roles, member counts and join verification. Each method
 * hands its service call to the inherited toSubscribe, mapping it with HttpResultFunc wherever the
 * callback expects a bare payload. Some methods have overloads without a BaseView, which use the
 * two-argument toSubscribe. There are two lazily created cached instances, and the url passed to
 * getInstance(String) only matters on its first call.
 */
package com.xp.im.http.apiMethods;

import com.xp.im.base.BaseMethods;
import com.xp.im.base.BaseResponse;
import com.xp.im.base.BaseView;
import com.xp.im.http.ServiceGenerator;
import com.xp.im.http.apiService.GroupApiService;
import com.xp.im.model.bean.GroupDetailBean;
import com.xp.im.model.bean.GroupMembersBean;
import com.xp.im.model.bean.GroupTotalNumBean;
import com.xp.im.model.bean.VerifyMemberBean;
import com.xp.im.utils.CommonUtils;

import rx.functions.Action1;

import java.util.List;

/**
 * 功能描述：群组相关Api接口
 */

public class GroupApiMethods extends BaseMethods {
    /**
     * Set once in the constructor and shared by every request method on the instance.
     */
    private GroupApiService service;

    /**
     * Filled by the no-argument getInstance, which constructs with an empty string.
     */
    private static volatile GroupApiMethods instance_9090;
    /**
     * Filled by getInstance(String url).
     */
    private static volatile GroupApiMethods instance_99;

    public GroupApiMethods(String url) {
        service = ServiceGenerator.createService(GroupApiService.class, url);
    }

    /**
     * Double-checked locking: the inner null check under the class lock prevents two threads from
     * each creating an instance.
     */
    public static GroupApiMethods getInstance() {
        if (instance_9090 == null) {
            synchronized (GroupApiMethods.class) {
                if (instance_9090 == null) {
                    instance_9090 = new GroupApiMethods("");
                }
            }
        }
        return instance_9090;
    }

    /**
     * The url takes effect only the first time. After that the cached instance is returned,
     * whatever url is passed.
     */
    public static GroupApiMethods getInstance(String url) {
        if (instance_99 == null) {
            synchronized (GroupApiMethods.class) {
                if (instance_99 == null) {
                    instance_99 = new GroupApiMethods(url);
                }
            }
        }
        return instance_99;
    }

    public void modifyGroupImg(String groupId, String img, BaseView baseView,
                               Action1<BaseResponse> callback) {
        toSubscribe(service.modifyGroupImg(groupId, img), baseView , callback);
    }

    public void getGroupMembers(String chatId, BaseView baseView,
                                Action1<List<GroupMembersBean>> callback) {
        // Calls the service method getGroupAllMembers and maps the result to
        // List<GroupMembersBean>.
        toSubscribe(service.getGroupAllMembers(chatId).map(new HttpResultFunc<List<GroupMembersBean>>()), baseView , callback);
    }

    public void getGroupDetail(String chatId, String userId, BaseView baseView,
                                    Action1<GroupDetailBean> callback) {
        toSubscribe(service.getGroupDetail(chatId, userId).map(new HttpResultFunc<GroupDetailBean>()), baseView , callback);
    }

    /**
     * Overload with no view: the same request and mapping, routed through the two-argument
     * toSubscribe.
     */
    public void getGroupDetail(String chatId, String userId,
                               Action1<GroupDetailBean> callback) {
        toSubscribe(service.getGroupDetail(chatId, userId).map(new HttpResultFunc<GroupDetailBean>()) ,callback);
    }

    public void exitGroup(String chatId, String userId, BaseView baseView, Action1<BaseResponse> callback) {
        toSubscribe(service.exitGroup(chatId, userId), baseView , callback);
    }

    /**
     * Sends the same exitGroup request, but without a BaseView.
     */
    public void exitGroupNew(String chatId, String userId,
                             Action1<BaseResponse> callback) {
        toSubscribe(service.exitGroup(chatId, userId) , callback);
    }


    public void changeNicknameInGroup(String chatId, String userId, String nickname, BaseView baseView,
                                      Action1<BaseResponse> callback) {
        toSubscribe(service.changeNicknameInGroup(chatId, userId, nickname), baseView , callback);
    }

    public void autoJoinedGroup(String chatId, String openId,  BaseView baseView,
                                   Action1<BaseResponse> callback) {
        toSubscribe(service.autoJoinedGroup(chatId, openId), baseView ,callback);
    }

    public void deleteGroupMember(String chatId, String userId, String ownerId, BaseView baseView,
                                Action1<BaseResponse> callback) {
        toSubscribe(service.deleteGroupMember(chatId, userId, ownerId), baseView , callback);
    }

    public void setGroupRole(String chatId, String userId, String role, String openId,
                                   BaseView baseView,  Action1<BaseResponse> callback) {
        // Only this method runs chatId through CommonUtils.formatId before sending; every other
        // method here passes chatId unchanged.
        toSubscribe(service.setGroupRole(CommonUtils.formatId(chatId), userId, role, openId), baseView , callback);
    }


    /**
     * 根据群ID获取群人数。
     */
    public void getGroupTotalNum(String groupId,  Action1<GroupTotalNumBean> callback) {
        // Has no view; the response is mapped to GroupTotalNumBean.
        toSubscribe(service.getGroupTotalNum(groupId)
                .map(new HttpResultFunc<GroupTotalNumBean>()), callback);
    }


    /**
     * 1）加入群组  （可以是邀请入群也可以是群可以直接通过）
     * 2）同意加入群
     * 3）忽略加入群
     */
    public void addGroupVerify(String codeId, String userId, String type, String lar, String lng,
                               BaseView baseView,  Action1<BaseResponse> callback) {
        // codeId, userId, type, lar and lng are forwarded unchanged as strings, and the
        // BaseResponse reaches the callback unmapped.
        toSubscribe(service.addGroupVerify(codeId, userId, type, lar, lng), baseView , callback);
    }


    //获取验证列表
    public void getVerifyList(String codeId, String openId, String type,
                                                          BaseView baseView,  Action1<List<VerifyMemberBean>> callback) {
        // Mapped to List<VerifyMemberBean> and subscribed with the false flag.
        toSubscribe(service.getVerifyList(codeId, openId, type)
                .map(new HttpResultFunc<List<VerifyMemberBean>>()), baseView , false , callback);
    }
}
