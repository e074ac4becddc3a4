/*
 * Acts as the presenter for the group screens. It turns view requests into GroupApiMethods,
 * UploadFileMethods and XmppManager calls, local ModelImpl updates and EventBus posts. Each
 * constructor fills exactly one view field and leaves the others null. Methods report to a fixed
 * field, so a presenter serves only the screen it was built for. Server responses arrive in small
 * package-private Action1 classes that read the presenter's fields directly. Some of those classes
 * chain further calls back into it, such as loadGroupDetail or setManager.
 */
package com.xp.im.ui.group.createmvp;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.xp.im.R;
import com.xp.im.base.BaseView;
import com.xp.im.http.apiMethods.GroupApiMethods;
import com.xp.im.http.apiMethods.UploadFileMethods;
import com.xp.im.model.ModelImpl;
import com.xp.im.model.event.EventCommon;
import com.xp.im.ui.group.createmvp.GroupContract.GroupDetailView;
import com.xp.im.ui.group.createmvp.GroupContract.GroupJoinView;
import com.xp.im.ui.group.createmvp.GroupContract.GroupMembersView;
import com.xp.im.ui.group.createmvp.GroupContract.GroupPresenter;
import com.xp.im.ui.group.createmvp.GroupContract.GroupQuitView;
import com.xp.im.ui.group.createmvp.GroupContract.MemberDeleteView;
import com.xp.im.ui.group.createmvp.GroupContract.RoleChangeView;
import com.xp.im.ui.group.createmvp.GroupContract.VerifyListView;
import com.xp.im.utils.AccountHelper;
import com.xp.im.utils.CommonUtils;
import com.xp.im.utils.ImageCompressor;
import com.xp.im.utils.ToastUtils;
import com.xp.im.xmpp.XmppManager;

import java.util.List;

public class GroupPresenterImpl implements GroupPresenter {
    /**
     * Shared with the callback classes. For example, GroupImgCallback and RoleChangeCallback write
     * to this model through the presenter.
     */
    ModelImpl model;
    Context context;
    private GroupQuitView quitView;
    /**
     * The view fields are package-private so the callback classes can notify them. Only the field
     * matching the constructor used is non-null.
     */
    GroupDetailView detailView;
    GroupMembersView membersView;
    GroupJoinView joinView;
    RoleChangeView roleView;
    MemberDeleteView deleteView;
    VerifyListView verifyView;

    private String currentLoginJid() {
        return AccountHelper.getInstance(this.context).getAccount();
    }

    /**
     * Leaves context null, so methods that build dialogs, compress images or read the account need
     * one of the other constructors.
     */
    public GroupPresenterImpl() {
        this.model = ModelImpl.getInstance(this.context);
    }

    public GroupPresenterImpl(Context context) {
        this.context = context;
        this.model = ModelImpl.getInstance(this.context);
    }

    public GroupPresenterImpl(GroupDetailView view, Context context) {
        this.detailView = view;
        this.context = context;
        this.model = ModelImpl.getInstance(this.context);
    }

    public GroupPresenterImpl(Context context, GroupMembersView view) {
        this.context = context;
        this.membersView = view;
        this.model = ModelImpl.getInstance(this.context);
    }

    public GroupPresenterImpl(Context context, GroupJoinView view) {
        this.context = context;
        this.joinView = view;
        this.model = ModelImpl.getInstance(this.context);
    }

    public GroupPresenterImpl(Context context, RoleChangeView view) {
        this.context = context;
        this.roleView = view;
        this.model = ModelImpl.getInstance(this.context);
    }

    public GroupPresenterImpl(Context context, MemberDeleteView view) {
        this.context = context;
        this.deleteView = view;
        this.model = ModelImpl.getInstance(this.context);
    }

    public GroupPresenterImpl(Context context, VerifyListView verifyView2) {
        this.context = context;
        this.verifyView = verifyView2;
        this.model = ModelImpl.getInstance(this.context);
    }

    public GroupPresenterImpl(Context context2, GroupQuitView quitView2) {
        this.context = context2;
        this.quitView = quitView2;
        this.model = ModelImpl.getInstance(this.context);
    }

    @Override
    public void start() {

    }

    @Override
    public void destroy() {

    }

    @Override
    public void changeGroupName(String gid, String groupName) {
        this.model.changeGroupName(gid, groupName);
        org.greenrobot.eventbus.EventBus.getDefault().post(new EventCommon(127, groupName));
        org.greenrobot.eventbus.EventBus.getDefault().post(new EventCommon(120));
    }

    @Override
    public void uploadAvatar(String gid, String dir) {
        // The image is compressed before upload. AvatarUploadCallback then chains the group-image
        // update, so the avatar change takes two server round trips.
        UploadFileMethods.getInstance().uploadPicture(ImageCompressor.compressFile(this.context, dir), this.membersView, new AvatarUploadCallback(this, gid));
    }

    @Override
    public void changeNickname(String gid, String jid, String name) {
        // The server receives only CommonUtils.getJidName of the member JID. NicknameCallback
        // keeps the full jid and the new name for its own use.
        GroupApiMethods.getInstance().changeNicknameInGroup(gid,CommonUtils.getJidName(jid),name,membersView,new NicknameCallback(this, jid, name));
    }

    @Override
    public void loadMembers(String gid) {
        GroupApiMethods.getInstance().getGroupMembers(gid,membersView,new MemberListCallback(this));
    }

    @Override
    public void loadMembersForDelete(String gid) {
        // Shares the member-list endpoint with loadMembers but reports progress to roleView and
        // uses a different result callback.
        GroupApiMethods.getInstance().getGroupMembers(gid,roleView,new EmptyMemberListCallback(this));
    }

    @Override
    public void loadGroupDetail(String gid) {
        // The detail request is made on behalf of the logged-in account's JID, read fresh on each
        // call.
        String current = AccountHelper.getInstance(this.context).getLoginJid();
        GroupApiMethods.getInstance().getGroupDetail(gid,current,detailView,new GroupDetailCallback(this));
    }

    @Override
    public void exitGroup(String gid, String loginJid) {
        // Leaves the XMPP room before the server call, so the local chat leave happens even if the
        // request later fails. No view is passed, so no progress is shown.
        XmppManager.getInstance().leaveGroup(gid);
        GroupApiMethods.getInstance().exitGroupNew(CommonUtils.getJidName(gid),loginJid,new DismissGroupCallback(this,loginJid,gid));
    }

    @Override
    public void showDismissDialog(String groupId,String currentUserJid,boolean isExit) {
        // isExit chooses between the exit message and the dismiss message. ConfirmDialogListener
        // receives the same flag and ids when the user confirms.
        AlertDialog dialog = new AlertDialog.Builder(this.context).setMessage(isExit ? R.string.group_detail_delete_and_exit_msg : R.string.group_detail_dismiss_group).setNegativeButton(R.string.cancel, null).setPositiveButton(R.string.ok, new ConfirmDialogListener(this,isExit,groupId,currentUserJid)).create();
        dialog.show();
        // -2 and -1 are DialogInterface.BUTTON_NEGATIVE and BUTTON_POSITIVE. The buttons are
        // looked up only after show(), because the dialog creates its views when it is shown.
        dialog.getButton(-2).setTextColor(Color.parseColor("#666666"));
        // -65536 is the ARGB int 0xFFFF0000, which is opaque red.
        dialog.getButton(-1).setTextColor(-65536);
    }

    /**
     * Uses a different server endpoint from exitGroup, reports to membersView, and hands the
     * result to ExitGroupCallback.
     */
    final void exitGroupInternal(String groupId,String loginJid) {
        XmppManager.getInstance().leaveGroup(groupId);
        GroupApiMethods.getInstance().exitGroup(CommonUtils.getJidName(groupId),loginJid,this.membersView,new ExitGroupCallback(this,groupId));
    }

    /**
     * Performs local cleanup after leaving a group. It dismisses the XMPP room, removes the group
     * from the model, and posts event 121 with the group id before notifying the members view, if
     * there is one.
     */
    final void onExitedGroup(String groupId) {
        XmppManager.getInstance().dismissGroup(groupId);
        this.model.exitGroup(groupId);
        org.greenrobot.eventbus.EventBus.getDefault().post(new EventCommon(121, groupId));
        if (this.membersView != null) {
            this.membersView.onExited();
        }
    }

    @Override
    public void clearChatHistory(String gid) {
        this.model.clearChatHistory(gid);
    }

    @Override
    public void addGroupFromJson(JSONObject jsonObject) {
        // The group is stored locally and events 120 and 112 are posted before the server detail
        // is fetched, so listeners see the new group immediately.
        this.model.swapAddGroup(jsonObject);
        org.greenrobot.eventbus.EventBus.getDefault().post(new EventCommon(120));
        org.greenrobot.eventbus.EventBus.getDefault().post(new EventCommon(112));
        String current = AccountHelper.getInstance(this.context).getLoginJid();
        // Only the part before "@" is sent. For example, "g1@muc" becomes "g1". If the "gid" key
        // is missing, getString returns null and split throws a NullPointerException.
        GroupApiMethods.getInstance().getGroupDetail(jsonObject.getString("gid").split("@")[0],current,new GroupDetailRefreshCallback(this));
    }

    @Override
    public void autoJoinGroup(String gid, List<String> selectIds, BaseView baseView) {
        // Builds the body {"jids":[{"jid":"a"},{"jid":"b"}]} for ids "a" and "b". An empty list
        // gives {"jids":[]}.
        JSONArray jsons = new JSONArray();
        for (String id : selectIds) {
            JSONObject jsonObj = new JSONObject();
            jsonObj.put("jid", id);
            jsons.add(jsonObj);
        }
        JSONObject param = new JSONObject();
        param.put("jids", jsons);
        // baseView decides which presenter view field JoinResultCallback notifies, so it must
        // match the constructor's view type.
        GroupApiMethods.getInstance().autoJoinedGroup(CommonUtils.getJidName(gid),param.toJSONString(),baseView,new JoinResultCallback(this,baseView,gid));
    }

    @Override
    public void deleteMembers(String gid, String currentId, List<String> idsToDelete) {
        // A null or empty list returns without any XMPP or server call.
        if (idsToDelete != null && idsToDelete.size() > 0) {
            String ids = "";
            // One id is sent bare, but several ids each get a trailing comma. For example, ["a"]
            // becomes "a", while ["a","b"] becomes "a,b,".
            if (idsToDelete.size() == 1) {
                ids = idsToDelete.get(0);
            } else if (idsToDelete.size() > 1) {
                // several ids are sent as one comma-terminated list
                for (String id : idsToDelete) {
                    ids = ids + id + ",";
                }
            } else {
                return;
            }
            // Each member is kicked over XMPP before the server request is sent, so the kicks
            // happen whatever the server answers.
            for (String id2:idsToDelete){
                XmppManager.getInstance().kickMember(gid,id2);
            }
            GroupApiMethods.getInstance().deleteGroupMember(CommonUtils.getJidName(gid),currentId,ids,roleView,new DeleteMemberCallback(this,gid));
        }
    }

    @Override
    public void setRole(String gid, String currentId, String delId,String role){
        // Unlike deleteMembers, the gid is passed through unchanged. RoleChangeCallback updates
        // the model and view only when roleView is set.
        GroupApiMethods.getInstance().setGroupRole(gid,currentId,delId,role,roleView,new RoleChangeCallback(this, delId, role, gid));
    }

    @Override
    public void showManagerCancelDialog(String gid, String loginJid, String jid, String remark) {
        // The member's remark is formatted into the message. Confirming goes through
        // ManagerCancelDialogListener to setManager.
        AlertDialog dialog = new AlertDialog.Builder(this.context).setMessage(String.format(this.context.getString(R.string.group_set_manager_cancel_dialog_title), remark)).setNegativeButton(this.context.getString(R.string.cancel), null).setPositiveButton(this.context.getString(R.string.ok), new ManagerCancelDialogListener(this, gid, loginJid, jid)).create();
        dialog.show();
        dialog.getButton(-2).setTextColor(Color.parseColor("#666666"));
    }

    @Override
    public void showTransferDialog(String gid, String loginJid, String jid, String remark) {
        // If any of the four values is empty, a toast listing all of them is shown and no dialog
        // is opened.
        if (TextUtils.isEmpty(gid)||TextUtils.isEmpty(loginJid)||TextUtils.isEmpty(jid)||TextUtils.isEmpty(remark)){
            ToastUtils.showToast(this.context,"缺少参数 gid: "+gid +"  loginJid: "+loginJid+ "  memberJid: "+jid+"  name: "+remark);
            return;
        }
        // Confirming goes through TransferDialogListener to setMemberRole.
        AlertDialog dialog = new AlertDialog.Builder(this.context).setMessage(String.format(this.context.getString(R.string.group_member_list_group_transfer_dialog_content), remark)).setNegativeButton(this.context.getString(R.string.cancel), null).setPositiveButton(this.context.getString(R.string.ok), new TransferDialogListener(this, gid, loginJid, jid)).create();
        dialog.show();
        dialog.getButton(-2).setTextColor(Color.parseColor("#666666"));
    }

    @Override
    public void addVerify(String currentLoginUsr, String accessId, String gid, String file, String reason) {
        GroupApiMethods.getInstance().addGroupVerify(currentLoginUsr,accessId,gid,file,reason,detailView,new AddVerifyCallback(this));
    }

    @Override
    public void loadVerifyList(String gid, int pageIndex, String beInvitedJid) {
        GroupApiMethods.getInstance().getVerifyList(gid,String.valueOf(pageIndex),beInvitedJid,verifyView,new VerifyListCallback(this));
    }

    @Override
    public void addVerifyAsAdmin(String currentLoginUsr, String accessId, String gid, String file, String reason) {
        // Makes the same server call as addVerify but reports to verifyView and uses
        // GroupMemberUpdateCallback, which keeps gid, file and reason.
        GroupApiMethods.getInstance().addGroupVerify(currentLoginUsr,accessId,gid,file,reason,verifyView,new GroupMemberUpdateCallback(this, gid, file, reason));
    }

    final void setManager(String groupId, String currentUsrJid, String jid) {
        // Sends role "0" with deleteView as the progress view. DemoteAdminCallback handles the
        // result.
        GroupApiMethods.getInstance().setGroupRole(groupId,currentUsrJid,jid,"0",deleteView,new DemoteAdminCallback(this, jid, groupId));
    }

    final void setMemberRole(String groupId, String currentUsrJid,String jid) {
        // Sends role "10", which MemberViewSubscriber displays as the group creator icon. Progress
        // goes to roleView.
        GroupApiMethods.getInstance().setGroupRole(groupId,currentUsrJid,jid,"10",roleView,new TransferOwnerCallback(this,jid,groupId));
    }
}
