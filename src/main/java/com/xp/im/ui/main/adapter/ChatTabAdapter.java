/*
 * Binds chat-list rows. Each row shows the name, the last message or a draft with a red tag, the
 * time, the avatar, an unread badge or mute icon, and a pinned background. convert calls four bind
 * helpers in a fixed order inside one try block, so a failure on a row is logged and the rest of
 * that row stays unbound. Taps open the chat. Long presses create menu listeners that call back
 * into setChatTop or removeChat. Pin changes are written through ModelImpl and reported to the
 * registered OnTopChangeListener; this adapter does not refresh its own list after a pin change.
 */
package com.xp.im.ui.main.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.xp.im.AppConstants;
import com.xp.im.R;
import com.xp.im.model.ModelImpl;
import com.xp.im.model.db.ChatItemDb;
import com.xp.im.model.db.GroupChatsDb;
import com.xp.im.utils.AccountHelper;
import com.xp.im.utils.CommonUtils;
import com.xp.im.utils.LogUtils;
import com.xp.im.utils.adapter.SingleLayoutAdapter;
import com.xp.im.utils.adapter.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.DataSupport;

public class ChatTabAdapter extends SingleLayoutAdapter<ChatItemDb> {
    /**
     * Peer JIDs whose rows show the mute icon instead of an unread count. The constructor replaces
     * this empty default with the caller's list.
     */
    private List<String> topJids = new ArrayList<>();
    private RequestManager glideManager;
    private OnTopChangeListener topListener;
    private List<ChatItemDb> chatItems;
    private String loginJid;

    /**
     * The hosting activity. It is package-private so the click, long-click and menu listeners can
     * start activities and build dialogs with it.
     */
    Context context2;

    public interface OnTopChangeListener {
        void onTopChanged();
    }


    public ChatTabAdapter(Fragment fragment, int layoutId, List<ChatItemDb> chatItems, List<String> topJids) {
        // This adapter and its base share the same chatItems list, so removeChat's data.remove
        // changes the list the caller passed in.
        super(fragment.getActivity(), layoutId, chatItems);

        this.chatItems = chatItems;
        context2 = fragment.getActivity();
        this.topJids = topJids;
        glideManager = Glide.with(fragment);
        // Read once here. bindContent uses it to find group records for this account, so a later
        // account switch is not seen by this adapter.
        loginJid = AccountHelper.getInstance(context2).getLoginJid();
    }

    @Override
    protected void convert(ViewHolder holder, ChatItemDb chatItem, int position) {
        try {
            // If the base passes a null item, the row is taken from the shared list at the same
            // position.
            if (chatItem == null) {
                chatItem = chatItems.get(position);
            }

            String resultName;

            // A null or empty nickname falls back to the default group-chat name string. The same
            // resolved name is also handed to the click listener.
            if (TextUtils.isEmpty(chatItem.getNickName())) {
                resultName = context2.getString(R.string.group_chat_create_default_name);
            } else {
                resultName = chatItem.getNickName();
            }

            bindContent(holder, chatItem, resultName);
            bindRemindBadge(holder, chatItem);
            bindOpenChat(holder, chatItem, resultName);
            bindLongClick(holder, chatItem, position);

        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.logError("ChatTabAdapter 出错：" + e);
        }
    }

    public void setTopListener(OnTopChangeListener topListener) {
        this.topListener = topListener;
    }

    /**
     * initialize item data
     */
    private void bindContent(ViewHolder holder, ChatItemDb chatItem, String chatName) {
        // With no last message, both the message and the time are set to a single space. Otherwise
        // only the text before the first space of formatTime's result is kept; for example, "x y"
        // becomes "x".
        holder.setText2(R.id.tv_name, chatName)
                .setText2(R.id.tv_msg, TextUtils.isEmpty(chatItem.getLastMsg()) ? " " : chatItem.getLastMsg())
                .setText2(R.id.tv_time, TextUtils.isEmpty(chatItem.getLastMsg()) ? " " : CommonUtils.formatTime(chatItem.getTime()).split(" ")[0]);


        // The checks run in order: the @all tag, then the mention tag, then the draft. The first
        // match colors only the tag characters red. A draft is shown only when the last message
        // has neither tag, and it replaces the message text with the draft tag plus the draft.
        if (!TextUtils.isEmpty(chatItem.getLastMsg()) && chatItem.getLastMsg().startsWith("[@全体成员]")) {
            SpannableStringBuilder builder = new SpannableStringBuilder(chatItem.getLastMsg());
            ForegroundColorSpan red = new ForegroundColorSpan(Color.parseColor("#ab0404"));
            // SPAN_EXCLUSIVE_EXCLUSIVE stops the red color from spreading to text inserted at
            // either edge of the tag.
            builder.setSpan(red, 0, "[@全体成员]".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.setSpannableText(R.id.tv_msg, builder);
        } else if (!TextUtils.isEmpty(chatItem.getLastMsg()) && chatItem.getLastMsg().startsWith("[有人@你]")) {
            SpannableStringBuilder builder = new SpannableStringBuilder(chatItem.getLastMsg());
            ForegroundColorSpan red = new ForegroundColorSpan(Color.parseColor("#ab0404"));
            builder.setSpan(red, 0, "[有人@你]".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.setSpannableText(R.id.tv_msg, builder);
        } else if (!TextUtils.isEmpty(chatItem.getDraft())) {
            SpannableStringBuilder builder = new SpannableStringBuilder("[草稿]" + chatItem.getDraft());
            ForegroundColorSpan red = new ForegroundColorSpan(Color.parseColor("#ab0404"));
            builder.setSpan(red, 0, "[草稿]".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.setSpannableText(R.id.tv_msg, builder);
        } else {
            // With no tag and no draft, the message keeps the plain text set above and is drawn
            // gray.
            holder.setTextColor2(R.id.tv_msg, Color.parseColor("#999999"));
        }

        // Rows of type "chat" load a plain avatar. Every other type is drawn as a group image that
        // depends on the group type.
        if ("chat".equals(chatItem.getType())) {
            holder.loadAvatarByIndex(glideManager, R.id.iv_avatar, chatItem.getAvatarPath());
        } else {
            // If the row has no group type, it is copied from the local group table for this login
            // and the row is saved by id, so later binds skip the query. If no group record
            // exists, no avatar is loaded for the row.
            if (TextUtils.isEmpty(chatItem.getGroupType())) {
                List<GroupChatsDb> roomList = DataSupport.where("loginJid = ? and jid = ?", loginJid, chatItem.getToJid()).find(GroupChatsDb.class);

                if (roomList != null && roomList.size() > 0) {
                    chatItem.setGroupType(roomList.get(0).getGroupType());
                    chatItem.update(chatItem.getId());

                    holder.loadGameGroupImg(glideManager, chatItem.getAvatarPath(), R.id.iv_avatar, chatItem.getGroupType());
                } else {
                    LogUtils.logDebug("ChatTabAdapter 没有群。。。。。。");
                }
            } else {
                holder.loadGameGroupImg(glideManager, chatItem.getAvatarPath(), R.id.iv_avatar, chatItem.getGroupType());
                LogUtils.logDebug("ChatTabAdapter 群类型：" + chatItem.getGroupType());
            }
        }


        holder.getView(R.id.rl_item).setBackgroundResource(
                chatItem.isTop() ?
                        R.drawable.selector_top_chat_item_background :
                        R.drawable.selector_white_to_gray_background
        );
    }


    /**
     * count of unread msgs and mute chat remind
     */
    private void bindRemindBadge(ViewHolder holder, ChatItemDb chatItem) {
        // For muted peers the count is hidden, the dot shows only when isRead is "0", and the
        // do-not-disturb icon is shown.
        if (topJids.contains(chatItem.getToJid())) {
            holder.setVisible(R.id.iv_remind_count, false)
                    .setVisible(R.id.iv_remind, "0".equals(chatItem.getIsRead()));
            holder.setVisible(R.id.iv_not_disturb, true);
        } else {
            // A count below 99 is shown as the number, e.g. 5 gives "5"; 99 or more gives "...".
            // The badge is hidden when the count is zero or less.
            holder.setVisible(R.id.iv_remind_count, chatItem.getNoReadCount() > 0)
                    .setVisible(R.id.iv_remind, false)
                    .setVisible(R.id.iv_not_disturb, false)
                    .setText2(R.id.iv_remind_count,
                            CommonUtils.toBadgeText(chatItem.getNoReadCount() < 99 ? String.valueOf(chatItem.getNoReadCount()) : "..."));
        }
    }

    /**
     * open chat page
     */
    private void bindOpenChat(ViewHolder holder, ChatItemDb chatItem, String resultName) {
        holder.setOnClickListener2(R.id.rl_item, new ChatItemClickListener(this, chatItem, resultName));
    }

    private void bindLongClick(ViewHolder holder, ChatItemDb chatItem, int position) {
        // Rows with no group type, or with group type OPTION_0, get the pin/delete menu, whose
        // array depends on the current pin state. Any other group type gets the game-group menu,
        // which only deletes.
        if (TextUtils.isEmpty(chatItem.getGroupType())
                || AppConstants.OPTION_0.equals(chatItem.getGroupType())) {
            boolean isTop = chatItem.isTop();
            int clickItemsArrRes = isTop ? R.array.chat_tab_long_click_item_top_cancel : R.array.chat_tab_long_click_item_top;
            holder.setOnLongClickListener2(R.id.rl_item, new ChatItemLongClickListener(this, clickItemsArrRes, isTop, chatItem, position));
        } else {
            holder.setOnLongClickListener2(R.id.rl_item, new GameGroupLongClickListener(this, chatItem, position));
        }
    }

    /**
     * set chat item top
     */
    public void setChatTop(boolean isTop, String toJid) {
        if (isTop) {
            ModelImpl.getInstance(context2).topChatCancel(toJid);
        } else {
            ModelImpl.getInstance(context2).topChat(toJid);
        }

        if (topListener != null) {
            topListener.onTopChanged();
        }
    }

    /**
     * remove one chat history
     * 删除聊天记录
     */
    void removeChat(ChatItemDb chatItem, int position) {
        // A position outside 0 to count-1 does nothing; for example, position 5 with 5 rows is
        // ignored. The row is removed and redrawn before the stored history is deleted by peer
        // JID.
        if (position >= 0 && position < getCount()) {
            data.remove(position);
            notifyDataSetChanged();

            ModelImpl.getInstance(context2).deleteChatHistory(chatItem.getToJid());
        }
    }

}
