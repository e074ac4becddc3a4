package com.xp.im.model;

import com.alibaba.fastjson.JSONObject;
import com.xp.im.model.bean.AllGroupBean;
import com.xp.im.model.bean.CustomerBean;
import com.xp.im.model.bean.GroupDetailBean;
import com.xp.im.model.bean.MainBalanceBean;
import com.xp.im.model.bean.MineUserInfoBean;

import rx.Subscriber;

import java.util.List;

/**
 * Local-state operations for chats, groups, the user's profile and balance; group calls take the
 * group id first. All methods return void, and only saveAllGroups reports back, through its
 * Subscriber<String>, so the others give the caller no completion or failure signal.
 * swapAddGroup takes fastjson's JSONObject, not org.json's. Each profile field has its own setter,
 * so updating several fields takes several calls.
 */
public interface IModel {
    /**
     * 清空会话的所有消息记录
     * @param from
     */
    void clearChatHistory(String from);

    /**
     * 删除该会话
     * @param from
     */
    void deleteChatHistory(String from);

    /**
     * 置顶
     * @param from
     */
    void topChat(String from);

    /**
     * 取消置顶
     * @param from
     */
    void topChatCancel(String from);

    /**
     * 自动清空会话的消息记录
     * @param from
     * @param time
     */
    void autoClearChatHistroy(String from, long time);

    /**
     * 添加/加入群成功
     * @param list
     */
    void swapAddGroup(JSONObject list);

    /**
     * 修改群组公告
     * @param id
     * @param newAnnound
     */
    void changeGroupAnnoun(String id, String newAnnound);

    /**
     * 修改群组名字
     * @param id
     * @param newGroupName
     */
    void changeGroupName(String id, String newGroupName);

    /**
     * 修改群组头像
     * @param id
     * @param newGroupImg
     */
    void changeGroupImg(String id, String newGroupImg);

    /**
     * 修改对应群成员的群昵称
     * @param id
     * @param memberUsername
     * @param newNickname
     */
    void changeMemberNickname(String id, String memberUsername, String newNickname);

    /**
     * 修改自身群昵称
     * @param id
     * @param newNickname
     */
    void changeMyNickname(String id, String newNickname);

    /**
     * 修改群组职权
     * @param id
     * @param username
     * @param role
     */
    void changeGroupMemberRole(String id, String username, String role);

    /**
     * 自动更新批量群组缓存与内存信息
     * @param t
     */
    void saveAllGroups(AllGroupBean t, Subscriber<String> callBackListener);

    /**
     * 退出群聊操作
     * @param id
     */
    void exitGroup(String id);

    /**
     * 保存群基本信息
     * @param t
     */
    void saveGroupInfo(GroupDetailBean t);

    /**
     * 余额修改保存
     * @param t
     */
    void saveBalance(MainBalanceBean t);

    /**
     * 保存用户基本信息
     * @param t
     */
    void saveUserInfo(MineUserInfoBean t);

    /**
     * 保存用户电话号码
     * @param phone
     */
    void saveUserPhone(String phone);

    /**
     * 保存用户性别
     * @param gender
     */
    void saveUserGender(String gender);

    /**
     * 保存用户国家地址
     * @param country
     */
    void saveUserCountry(String country);

    /**
     * 保存用户省份地址
     * @param province
     */
    void saveUserProvince(String province);

    /**
     * 保存用户城市地址
     * @param city
     */
    void saveUserCity(String city);

    /**
     * 保存用户真实姓名
     * @param realName
     */
    void saveUserRealName(String realName);

    /**
     * 保存多客服信息
     * @param customerList
     */
    void saveCustomerList(List<CustomerBean> customerList);

}
