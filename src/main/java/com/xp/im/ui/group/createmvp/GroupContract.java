/*
 * Groups the view contracts for the group screens with the single presenter contract that
 * GroupPresenterImpl implements. Each view interface covers one screen. The presenter keeps one
 * field per interface, and its Rx callbacks call back into whichever field was set by the
 * constructor used.
 */
package com.xp.im.ui.group.createmvp;

import com.alibaba.fastjson.JSONObject;
import com.xp.im.base.BasePresenter;
import com.xp.im.base.BaseView;
import com.xp.im.model.bean.GroupMembersBean;
import com.xp.im.model.bean.VerifyMemberBean;

import java.util.List;

public class GroupContract {

    /**
     * AddVerifyCallback calls onGroupJoined. JoinResultCallback calls onGroupDetailLoaded when
     * autoJoinGroup was given a view of this type.
     */
    public interface GroupDetailView extends BaseView{
        void onGroupJoined();
        void onGroupDetailLoaded(String gid);
    }

    public interface GroupQuitView extends BaseView{
        void onQuit();
    }

    /**
     * GroupImgCallback passes the same uploaded image URL to both onAvatarChanged and
     * onNameChanged. GroupPresenterImpl.onExitedGroup calls onExited after local cleanup.
     */
    public interface GroupMembersView extends BaseView{
        void showMembers(List<GroupMembersBean> groupMembersBeans);
        void onExited();
        void onAvatarChanged(String url);
        void onNameChanged(String url);
        void onGroupDeleted(String url);
    }

    /**
     * RoleChangeCallback calls onRoleSetToMember after setRole succeeds. DeleteMemberCallback
     * calls onRoleSetToManager after members are deleted.
     */
    public interface RoleChangeView extends BaseView{
        void onRoleSetToMember();
        void onRoleSetToManager();
    }

    public interface MemberDeleteView extends BaseView{
        void onMemberDeleted();
    }

    /**
     * VerifyListCallback feeds showVerifyList. JoinResultCallback calls onSuccess when the join
     * request came from a view of this type.
     */
    public interface VerifyListView extends BaseView{
        void showVerifyList(List<VerifyMemberBean> verifyMemberBeans);
        void onVerifyAdded(String beInvitedUserJid,String accessUser,String remark);
        void onSuccess(String gid);
    }

    public interface GroupJoinView extends BaseView{
        void onJoined(String gid);
    }

    /**
     * Every call reports its network progress to one of the view fields. The view used depends on
     * the method, not on the caller.
     */
    public interface GroupPresenter extends BasePresenter{
        void loadGroupDetail(String gid);
        void exitGroup(String gid,String loginJid);
        void clearChatHistory(String gid);
        void addGroupFromJson(JSONObject jsonObject);
        void autoJoinGroup(String gid, List<String> selectIds, BaseView baseView);

        void changeGroupName(String gid, String groupName);
        void loadMembers(String gid);
        void uploadAvatar(String gid, String dir);
        void changeNickname(String gid,String jid, String name);

        void loadMembersForDelete(String gid);
        void deleteMembers(String gid, String currentId, List<String> idsToDelete);

        void setRole(String gid, String currentId, String delId,String role);
        void addVerify(String currentLoginUsr, String accessId, String gid, String file, String reason);
        void showDismissDialog(String groupId,String currentUserJid,boolean isExit);

        void loadVerifyList(String gid, int pageIndex, String beInvitedJid);
        void addVerifyAsAdmin(String currentLoginUsr, String accessId, String gid, String file, String reason);
        void showManagerCancelDialog(String gid, String loginJid, String jid, String remark);
        void showTransferDialog(String gid, String loginJid, String jid, String remark);
    }
}
