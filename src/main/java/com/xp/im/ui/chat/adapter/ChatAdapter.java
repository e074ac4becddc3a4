/*
 * Renders a conversation's ChatRecordDb rows in a ListView as own bubbles, received bubbles or
 * centred tips. Each record's type field picks the row layout and its chatType picks the content
 * block. getView inflates or reuses a row, then bindAvatar, bindContent and the bind* helpers fill
 * it and attach listener objects, each built with this adapter, the record and its position, which
 * lets them reach the package-private operations such as deleteRecord, withdrawRecord,
 * toggleSelection and startVoicePlayback. State shared across rows includes the records list, the
 * multi-select mode with its two parallel selection lists, the voice view currently playing, and a
 * static map from a record's send time to the TextView showing its upload progress. Some binds
 * write back: filled "%s" tips and withdrawn messages are saved through LitePal, deletions also
 * update the chat list entry and post an EventBus event, and voice rows without a readable local
 * file start a download.
 */
package com.xp.im.ui.chat.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.support.v7.widget.AppCompatCheckBox;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.way.ui.emoji.EmojiTextView;
import com.xp.im.AppConfig;
import com.xp.im.R;
import com.xp.im.http.ServiceGeneratorFile;
import com.xp.im.http.apiMethods.MainApiMethods;
import com.xp.im.http.apiService.UploadFileService;
import com.xp.im.model.db.ChatItemDb;
import com.xp.im.model.db.ChatRecordDb;
import com.xp.im.model.db.FriendSettingDb;
import com.xp.im.model.db.GroupMemberDb;
import com.xp.im.model.event.EventCommon;
import com.xp.im.ui.chat.activity.SendMsgFriendActivity;
import com.xp.im.ui.chat.voice.AudioPlayer;
import com.xp.im.ui.main.MainActivity;
import com.xp.im.utils.AccountHelper;
import com.xp.im.utils.CommonUtils;
import com.xp.im.utils.GlideImageLoader;
import com.xp.im.utils.LogUtils;
import com.xp.im.utils.ToastUtils;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.jessyan.progressmanager.ProgressManager;

import org.greenrobot.eventbus.EventBus;
import org.litepal.crud.DataSupport;

/**
 * The ListView reuses row views per view type, so every bind step resets each visibility, margin
 * and listener it might have changed for an earlier record.
 */
public class ChatAdapter extends BaseAdapter {

    //自己发送的消息
    private final int TYPE_SYSTEM = 0;
    //接收到的消息
    private final int TYPE_RECEIVE = 1;

    //提示信息
    private final int TYPE_TIPS = 2;

    private final int TYPE_SEND = 3;


    Context context;
    com.bumptech.glide.RequestManager imageLoader;
    /**
     * Backing list for getCount, getItem and getView. setRecords and setRecordsAndNickVisible
     * replace the reference, while deleteRecord removes from it in place, so the caller's list
     * object is shared with the adapter.
     */
    List<ChatRecordDb> records;
    /**
     * chatType "chat" means one-to-one and any other value takes the group paths ("groupchat" also
     * enables the nickname setting lookup). targetJid is the peer or group, and loginJid is the
     * signed-in account used in every LitePal query here.
     */
    String chatType, targetJid, loginJid;
    /**
     * Fills "%s" tips in one-to-one chats and is sent as the sender name when withdrawing in a
     * group.
     */
    private String myNickname;


    /**
     * Voice playback state: the anim view currently playing, its row position (-1 when none) and
     * whether it was a sent bubble, which picks the send or receive icon when it is reset.
     */
    private View playingView;
    private int playingPosition = -1;
    private boolean playingIsSend;
    /**
     * Set by startVoicePlayback from the view's background; stopVoicePlayback stops it without a
     * null check, so a start must come first.
     */
    AnimationDrawable voiceAnimation;
    /**
     * Own avatar path, read once in the constructor and used for every view-type-0 row and by
     * getSenderAvatar.
     */
    private String myAvatarPath;

    String title;
    String subtitle;
    String remark;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Whether group rows show the sender's nickname. The constructor sets it from FriendSettingDb,
     * and setRecordsAndNickVisible can override it. Outside group chats it stays false, and
     * bindAvatar hides the nickname there anyway.
     */
    private boolean showNickname;
    /**
     * Cache for getAvatarPath2: the first non-empty path found is kept and returned for every
     * later call, whatever jid is passed.
     */
    private String cachedAvatarPath;
    /**
     * Bounds for image bubbles, set in the constructor to 60% of the screen width and the full
     * screen height.
     */
    private int maxImageWidth;
    private int maxImageHeight;
    int lastPosition = 0;
    MessageActionListener listener = null;
    public ChatAdapter(Context context, List<ChatRecordDb> records, com.bumptech.glide.RequestManager imageLoader,
                       String chatType, String targetJid, String myNickname) {
        this.context = context;
        this.records = records;
        this.imageLoader = imageLoader;
        this.chatType = chatType;
        this.targetJid = targetJid;
        this.myNickname = myNickname;
        // A null list is swapped for an empty one, so getCount returns 0 instead of failing.
        if (records == null) {
            this.records = new ArrayList<>();
        }
        myAvatarPath = AccountHelper.getInstance(context).getAvatarPath();
        loginJid = AccountHelper.getInstance(context).getLoginJid();

        if ("groupchat".equals(chatType)) {
            List<FriendSettingDb> list = DataSupport
                    .where("loginJid = ? and jid = ?", loginJid, targetJid)
                    .find(FriendSettingDb.class);
            if (list != null && list.size() > 0) {
                String displayMemberNickname = list.get(0).getDisplayMemberNickname();
                // Only the exact string "0" hides nicknames; null or any other stored value shows
                // them.
                showNickname = !"0".equals(displayMemberNickname);
            } else {
                // When this group has no saved setting, nicknames are shown.
                showNickname = true;
            }
        }

        // Example: on a 1080 x 1920 px screen, maxImageWidth is 648 and maxImageHeight is 1920.
        maxImageWidth = (int) (CommonUtils.getScreenWidth(context) * 0.6);
        maxImageHeight = CommonUtils.getScreenHeight(context);
        // Every new adapter replaces the static map, dropping progress views registered by an
        // earlier instance.
        progressViews = new HashMap<>();
    }

    /**
     * Shared by all instances. It maps a record's send time, as text, to the progress TextView of
     * the row that currently shows that uploading image. bindContent fills it, and
     * addUploadProgressListener builds its key in the same form.
     */
    static HashMap<String, TextView> progressViews = null;

    /**
     * Empties and releases the shared map; only the constructor creates a new one.
     */
    public void clearProgressCache() {
        if (progressViews != null) {
            progressViews.clear();
            progressViews = null;
        }
    }

    @Override
    public int getCount() {
        return records.size();
    }

    @Override
    public Object getItem(int position) {
        return records.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * A record type of 0 or 1 maps to the same view type, and every other value, including the 2
     * that withdrawRecord writes, maps to the tips row. The result must stay below
     * getViewTypeCount, or the ListView's recycling of row views fails.
     */
    @Override
    public int getItemViewType(int position) {
        if (records.get(position).getType() == 0) {
            return TYPE_SYSTEM;
        } else if (records.get(position).getType() == 1) {
            return TYPE_RECEIVE;
        } else   return TYPE_TIPS;

    }


    /**
     * Three layouts, one per value getItemViewType can return: own, received and tips.
     */
    @Override
    public int getViewTypeCount() {
        return 3;
    }

    public void setListener(MessageActionListener listener) {
        this.listener = listener;
    }

    /**
     * Callbacks for forwarding or saving a message, identified by msgId and chat type plus type,
     * id and photo strings; the adapter only stores the instance passed to setListener.
     */
    public interface MessageActionListener {
        void onForwardRequested(String msgId, String chatType,String type,String id,String photo);
        void onSaveRequested(String msgId, String chatType,String type,String id,String photo);
    }
    /**
     * Inflates or reuses one of three row layouts by view type and caches a ViewHolder in the
     * view's tag. It then binds either a tips row or a full message row. A convertView passed in
     * comes from the same view type, so its tag can be cast without checks.
     */
    @Override
    public View getView(int position, View convertView, final ViewGroup parent) {
        final ChatRecordDb record = records.get(position);
        final int type = getItemViewType(position);
        // View type 0 is the user's own message; isSend selects the send-side voice icons and
        // animations.
        boolean isSend = type == 0;
        ViewHolder viewHolder;
        View mView = convertView;
        //初始化布局
        if (type == TYPE_SYSTEM) {
            if (mView == null) {
                viewHolder = new ViewHolder();
                mView = LayoutInflater.from(context).inflate(R.layout.item_chat_login_msg, parent, false);
                initViewHolder(viewHolder, mView);
                mView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) mView.getTag();
            }
        } else if (TYPE_RECEIVE == type) {
            if (mView == null) {
                viewHolder = new ViewHolder();
                mView = LayoutInflater.from(context).inflate(R.layout.item_chat_receive_msg, parent, false);
                // Only received rows look up the nickname view. bindAvatar touches it only for
                // view type 1, so the field can stay null in the other layouts.
                viewHolder.nicknameText = (TextView) mView.findViewById(R.id.tv_nickname);
                initViewHolder(viewHolder, mView);
                mView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) mView.getTag();
            }
        } else if (TYPE_TIPS == type) {
            if (mView == null) {
                viewHolder = new ViewHolder();
                mView = LayoutInflater.from(context).inflate(R.layout.item_chat_tips, parent, false);
                // Tips rows also look up the red packet tip views. initViewHolder leaves a field
                // null when the inflated layout lacks that id, because findViewById returns null.
                viewHolder.redPacketTipsLayout = (LinearLayout) mView.findViewById(R.id.ll_red_pack_tips);
                viewHolder.tipsNameText = (TextView) mView.findViewById(R.id.tv_name);
                viewHolder.tipsText = (EmojiTextView) mView.findViewById(R.id.tv_big_text_tips);
                initViewHolder(viewHolder, mView);
                mView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) mView.getTag();
            }
        } else {
            //预留布局

            return mView;
        }

        // Tips rows are laid out by chatType. Each branch sets the red packet layout, the tips
        // text and the time text, because a reused row may have shown a different kind of tip.
        if (TYPE_TIPS == type) {
            // Red packet tip (chatType 6). setHighlightedText leaves old text in place on empty
            // input, so the visibility line after it is what hides a stale remark.
            if (record.getChatType() == 6) {
                //红包提示

                viewHolder.redPacketTipsLayout.setVisibility(View.VISIBLE);
                viewHolder.tipsNameText.setText( record.getMsg());
                viewHolder.timeText.setVisibility(View.GONE);
                viewHolder.redPacketTipsLayout.setOnClickListener(new RedPackClickListener(this,record));
                setHighlightedText(viewHolder.tipsText, record.getRemark());
                viewHolder.tipsText.setVisibility(TextUtils.isEmpty(record.getRemark()) ? View.GONE : View.VISIBLE);
            } else if (record.getChatType() == 10) {

                // chatType 10 fills the tips text but then hides it along with the time, so none
                // of these three views is visible.
                viewHolder.redPacketTipsLayout.setVisibility(View.GONE);
                setHighlightedText(viewHolder.tipsText, record.getMsg());
                viewHolder.tipsText.setVisibility(View.GONE);
                viewHolder.timeText.setVisibility(View.GONE);
                viewHolder.tipsText.setGravity(Gravity.START);
            } else if (record.getChatType() == 11) {
                // chatType 11 shows the highlighted text centred, with no time.
                viewHolder.redPacketTipsLayout.setVisibility(View.GONE);
                setHighlightedText(viewHolder.tipsText, record.getMsg());
                viewHolder.tipsText.setVisibility(View.VISIBLE);
                viewHolder.tipsText.setGravity(Gravity.CENTER);
                viewHolder.timeText.setVisibility(View.GONE);
            } else {
                // Any other chatType shows its message in the time view. For chatType 0 that
                // happens only on the first row.
                if (record.getChatType() == 0) {
                    //中间小提示
                    viewHolder.redPacketTipsLayout.setVisibility(View.GONE);
                    viewHolder.tipsText.setVisibility(View.GONE);
                    viewHolder.timeText.setVisibility(View.VISIBLE);
                    viewHolder.timeText.setText( record.getMsg());
                    if (position != 0) {
                        viewHolder.timeText.setVisibility(View.GONE);
                    }
                } else {
                    // Records rewritten by withdrawRecord (type 2, chatType 9) reach this branch
                    // and show their message text in the time view.
                    viewHolder.redPacketTipsLayout.setVisibility(View.GONE);
                    viewHolder.tipsText.setVisibility(View.GONE);
                    viewHolder.timeText.setVisibility(View.VISIBLE);
                    viewHolder.timeText.setText( record.getMsg());

                    // A "%s" placeholder is filled with the user's own nickname in one-to-one
                    // chats, or with the record's group nickname otherwise. The result is written
                    // back to the record and the database, so later binds skip this step. Example:
                    // "%s left" with nickname N becomes "N left".
                    if (record.getMsg().contains("%s")) {
                        String nickName = "";
                        if ("chat".equals(chatType)) {
                            nickName = myNickname;
                        } else {
                            nickName = record.getGroupChatNickName();
                        }
                        String smgShow =  String.format(record.getMsg(), nickName);
                        viewHolder.timeText.setText(smgShow);
                        record.setMsg(smgShow);
                        record.update(record.getId());
                    }
                }
            }
        } else {
            //非小消息提示（正常的）

            viewHolder.selectBox.setVisibility(selectMode ? View.VISIBLE : View.GONE);
            // The checked state comes from selectedPositions, so a recycled row never keeps
            // another record's tick.
            viewHolder.selectBox.setChecked(selectedPositions.contains(position));
            // In select mode, own rows get a 15 dp left margin instead of 60 dp. The right margin
            // is 50 dp either way, and both branches set it so that a reused view is reset.
            RelativeLayout.LayoutParams imageLayoutParams = (RelativeLayout.LayoutParams) viewHolder.redEnvelopeLayout.getLayoutParams();
            if (selectMode && type == 0) {//自己发送的消息
                imageLayoutParams.setMargins(CommonUtils.dp2px(context, 15), 0, CommonUtils.dp2px(context, 50), 0);
            } else {
                imageLayoutParams.setMargins(CommonUtils.dp2px(context, 60), 0, CommonUtils.dp2px(context, 50), 0);
            }

            bindAvatar(viewHolder, record, position, viewHolder.selectBox);
            // The whole row gets its click handler from SelectableItemClickListener, which is
            // built with this holder, the record and its position.
            viewHolder.itemLayout.setOnClickListener(new SelectableItemClickListener(this,record,position,viewHolder));
            // bindContent must run before the click binders below. bindTextClick reads the text
            // that bindContent sets, and for link text it replaces the SelectClickListener that
            // bindContent puts on messageText.
            bindContent(viewHolder, record, position, viewHolder.selectBox);

            // The time header shows on the first row and whenever more than 60 000 ms separate
            // this record from the one above. Example: previous at t and this one at t + 45 s
            // gives 45 000 ≤ 60 000, so the header is hidden; at t + 61 s it shows the formatted
            // time. For chatType 9 within the minute, the visibility is left as it was.
            if (position != 0 && record.getTime() - records.get(position - 1).getTime() <= 60 * 1000) {
                if (9 != record.getChatType()) {
                    //超过1分钟的话显示时间，不在1分钟的话解释中间的小提示
                    viewHolder.timeText.setVisibility(View.GONE);
                }
            } else {
                viewHolder.timeText.setVisibility(View.VISIBLE);
                viewHolder.timeText.setText(CommonUtils.formatChatTime(record.getTime()));
            }
            //事件
            bindTextClick(viewHolder.messageText, record, position, viewHolder.selectBox);
            // Each content view gets its own click and long-click listener, and each listener
            // receives this adapter, the record and the position captured at bind time.
            bindTextLongClick(viewHolder.messageText, record, position);
            bindImageClick(viewHolder.imageView, record, position, viewHolder.selectBox);
            bindImageClick(viewHolder.gifView, record, position, viewHolder.selectBox);
            bindImageLongClick(viewHolder.imageView, record, position);
            bindImageLongClick(viewHolder.gifView, record, position);
            bindMenuLongClick(viewHolder.getRedView, record, position);
            bindOpenClick(viewHolder.getRedView, record, position, viewHolder.selectBox);

            bindSelectClick(viewHolder.transferView, record, position, viewHolder.selectBox);
            bindTransferLongClick(viewHolder.transferView, record, position);

            bindLayoutClick(viewHolder.cardLayout, record, position, viewHolder.selectBox);
            bindLayoutLongClick(viewHolder.cardLayout, record, position);
            bindLayoutSelectClick(viewHolder.fileLayout, record, position, viewHolder.selectBox);
            bindRecordLongClick(viewHolder.fileLayout, record, position);

            bindCardClick(viewHolder.locationLayout, record, position, viewHolder.selectBox);
            bindCardLongClick(viewHolder.locationLayout, record, position);
            // The row matching playingPosition gets the animation drawable back when it is rebound
            // after scrolling; every other row gets the static ripple icon.
            if (position == playingPosition) {
                viewHolder.voiceAnimView.setBackgroundResource(isSend ? R.drawable.anim_play_audio_send : R.drawable.anim_play_audio_receive);
            } else {
                viewHolder.voiceAnimView.setBackgroundResource(isSend ? R.mipmap.icon_voice_ripple : R.mipmap.icon_voice_ripple_receive);
            }
            // The anim view and isSend are handed to the listener, which then holds the arguments
            // that startVoicePlayback and stopVoicePlayback take.
            bindVoiceClick(viewHolder.voiceLayout, record, viewHolder.voiceAnimView, position, isSend, viewHolder.selectBox);
            bindVoiceLongClick(viewHolder.voiceLayout, record, position);

        }

        return mView;
    }

    /**
     * Full-width brackets trigger red spans: one from the start through the first "）", and, when a
     * "+" is present, one from the first "+" to the end. For "（A）b+1" that colours "（A）" and "+1". Empty content
     * leaves the view's previous text in place; the red packet callers hide the view in that case.
     */
    private void setHighlightedText(EmojiTextView textView, String content) {
        if (!TextUtils.isEmpty(content)) {


            LogUtils.logDebug("红包提示语："+content);
            //设置字体颜色
            if (content.contains("（") && content.contains("）")) {
                Spannable spannable = new SpannableString(content);
                // The end index indexOf("）") + 1 is exclusive, so the closing bracket itself is
                // coloured. The span always starts at 0, even when "（" is not the first character.
                spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#FC3A2A")), 0, content.indexOf("）") + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                if (content.contains("+")) {
                    // The second span runs from the first "+" to the end of the text, wherever
                    // that sits relative to the brackets.
                    spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#FC3A2A")), content.indexOf("+"), content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                textView.setText(spannable);
            } else{
                // Without both full-width brackets, the content is set unstyled.
                textView.setText(content);
            }


        }
    }

    /**
     * Looks up every shared content view by id once per inflated row; ids missing from the row's
     * layout leave null fields.
     */
    private void initViewHolder(ViewHolder holder, View view) {
        holder.avatarView = (ImageView) view.findViewById(R.id.iv_avatar);
        holder.messageText = (EmojiTextView) view.findViewById(R.id.tv_msg);
        holder.imageView = (ImageView) view.findViewById(R.id.iv_image);
        holder.voiceLayout = (LinearLayout) view.findViewById(R.id.ll_voice);
        holder.voiceAnimView = view.findViewById(R.id.voiceAnim);
        holder.voiceLengthText = (TextView) view.findViewById(R.id.tv_length);
        holder.timeText = (TextView) view.findViewById(R.id.tv_time_or_other);
       holder.redEnvelopeLayout = (RelativeLayout) view.findViewById(R.id.rl_red_enve);
        holder.getRedView = (ImageView) view.findViewById(R.id.iv_get_red);
        holder.selectBox = (AppCompatCheckBox) view.findViewById(R.id.cb_select_delete);
        holder.transferLayout = (RelativeLayout) view.findViewById(R.id.rl_transfer);
        holder.transferView = (ImageView) view.findViewById(R.id.iv_transfer);
        holder.transferIconView = (ImageView) view.findViewById(R.id.iv_tra_icon);
        holder.transferMsgText = (TextView) view.findViewById(R.id.tv_tra_msg);
        holder.transferMoneyText = (TextView) view.findViewById(R.id.tv_tra_money);
        holder.itemLayout = (RelativeLayout) view.findViewById(R.id.rl_item);
        holder.imageLayout = (RelativeLayout) view.findViewById(R.id.rl_image);
        holder.progressText = (TextView) view.findViewById(R.id.tv_progress);
        holder.gifView = (ImageView) view.findViewById(R.id.iv_image_gif);
        holder.messageTipText = (TextView) view.findViewById(R.id.tv_message);
        holder.redTipsText = (EmojiTextView) view.findViewById(R.id.tv_red_tips);
        holder.sendFailView = (ImageView) view.findViewById(R.id.iv_send_fail);
        holder.cardLayout = (RelativeLayout) view.findViewById(R.id.rl_user_card);
        holder.cardAvatarView = (ImageView) view.findViewById(R.id.iv_card_avatar);
        holder.cardNameText = (TextView) view.findViewById(R.id.tv_card_name);
        holder.fileLayout = (RelativeLayout) view.findViewById(R.id.rl_file);
        holder.filePicView = (ImageView) view.findViewById(R.id.iv_file_pic);
        holder.fileNameText = (TextView) view.findViewById(R.id.tv_file_name);
        holder.fileProgressText = (TextView) view.findViewById(R.id.tv_file_progress);
        holder.locationLayout = (RelativeLayout) view.findViewById(R.id.rl_location);
        holder.locationNameText = (TextView) view.findViewById(R.id.tv_loca_name);
        holder.locationAddressText = (TextView) view.findViewById(R.id.tv_loca_address);
        holder.mapView = (ImageView) view.findViewById(R.id.map_view);
    }

    /**
     * Own rows (view type 0) get myAvatarPath and no avatar listeners. Received rows in one-to-one
     * chats use the cached peer avatar and hide the nickname. In groups, each sender's avatar is
     * resolved separately, the nickname follows showNickname, and a long click is added.
     */
    private void bindAvatar(ViewHolder viewHolder, ChatRecordDb record, int position, final AppCompatCheckBox selectBox) {
        if (getItemViewType(position) == 0) {
            //发送方的消息
            GlideImageLoader.loadAvatar(imageLoader, myAvatarPath, viewHolder.avatarView);
        } else {
            //接收方的消息
            if ("chat".equals(chatType)) {
                //私聊
                GlideImageLoader.loadAvatar(imageLoader, getAvatarPath2(record.getToJid()), viewHolder.avatarView);
                viewHolder.nicknameText.setVisibility(View.GONE);
                // In one-to-one chats the avatar click always targets targetJid, not a jid taken
                // from the record.
                bindAvatarClick(viewHolder.avatarView, targetJid, record, position, selectBox);
            } else {
                //在群组中，加载群成员的头像
                loadSenderAvatar(record.getGroupChatFromJid(), viewHolder.avatarView);
                viewHolder.nicknameText.setVisibility(showNickname ? View.VISIBLE : View.GONE);
                viewHolder.nicknameText.setText(record.getGroupChatNickName());
                // Group avatar clicks target the sender jid carried by the record.
                bindAvatarClick(viewHolder.avatarView, record.getGroupChatFromJid(), record, position, selectBox);
                bindAvatarLongClick(viewHolder.avatarView, record, position);
            }
        }
    }

    private void bindAvatarClick(ImageView avatarView, final String jid, final ChatRecordDb record,
                                 final int position, final AppCompatCheckBox selectBox) {
        avatarView.setOnClickListener(new MemberDetailClickListener(this,record,position,selectBox,jid));

    }

    private void bindAvatarLongClick(final ImageView avatarView, final ChatRecordDb record, final int position) {
        avatarView.setOnLongClickListener(new AtMentionLongClickListener(this, record));
    }

    /**
     * Picks the content block by chatType: 2 and 7 text, 3 image, 4 voice, 6 red packet, 8
     * transfer, 14 card, 15 file, 12 location, and any other value text. Every branch sets the
     * visibility of every block, because a recycled row may have shown a different kind.
     * Afterwards the send-fail icon is placed and messageText gets its default click listener.
     */
    private void bindContent(final ViewHolder holder, final ChatRecordDb record, final int position, final AppCompatCheckBox selectBox) {
        if (2 == record.getChatType() || 7 == record.getChatType()) {
            holder.messageText.setVisibility(View.VISIBLE);
            holder.imageLayout.setVisibility(View.GONE);
            holder.voiceLayout.setVisibility(View.GONE);
            holder.redEnvelopeLayout.setVisibility(View.GONE);
            holder.transferLayout.setVisibility(View.GONE);
            holder.redTipsText.setVisibility(View.GONE);
            holder.cardLayout.setVisibility(View.GONE);
            holder.fileLayout.setVisibility(View.GONE);
            holder.locationLayout.setVisibility(View.GONE);
                holder.messageText.setText( record.getMsg());
        } else {
            //普通消息
            if (3 == record.getChatType()) {
                //图片消息
                holder.messageText.setVisibility(View.GONE);
                holder.imageLayout.setVisibility(View.VISIBLE);
                holder.voiceLayout.setVisibility(View.GONE);
                holder.redEnvelopeLayout.setVisibility(View.GONE);
                holder.transferLayout.setVisibility(View.GONE);
                holder.cardLayout.setVisibility(View.GONE);
                holder.fileLayout.setVisibility(View.GONE);
                holder.locationLayout.setVisibility(View.GONE);

                holder.redTipsText.setVisibility(View.GONE);
                // Images the user sent ("1") show the local file or the upload state. Received
                // images always load the thumbnail and hide the progress text.
                if ("1".equals(record.getIsSend())) {
                    if ("1".equals(record.getIs_upload_done())) {
                        holder.progressText.setVisibility(View.GONE);
                        // The local copy is used only when its path is set and the file is
                        // readable and non-empty; otherwise the thumbnail URL is loaded.
                        if (!TextUtils.isEmpty(record.getImg_local_path()) && new File(record.getImg_local_path()).canRead() && new File(record.getImg_local_path()).length() > 0) {
                            //加载本地预览图
                            String imgLocalPath = record.getImg_local_path();
                            // A ".gif" suffix in any letter case switches display to the gif view
                            // through loadGif; any other path goes to the static image view.
                            if (!TextUtils.isEmpty(imgLocalPath) && imgLocalPath.toLowerCase().endsWith(".gif")) {
                                holder.imageView.setVisibility(View.GONE);
                                holder.gifView.setVisibility(View.VISIBLE);
                                GlideImageLoader.loadGif(imageLoader, imgLocalPath, holder.gifView);
                            } else {
                                holder.imageView.setVisibility(View.VISIBLE);
                                holder.gifView.setVisibility(View.GONE);
                                GlideImageLoader.load(imageLoader, imgLocalPath, holder.imageView);
                            }
                        } else {
                            //加载缩略图

                            String showImgUrl = record.getThumbnails();
                            if (!TextUtils.isEmpty(showImgUrl) && showImgUrl.toLowerCase().endsWith(".gif")) {
                                holder.imageView.setVisibility(View.GONE);
                                holder.gifView.setVisibility(View.VISIBLE);
                                GlideImageLoader.loadGif(imageLoader, showImgUrl, holder.gifView);
                            } else {
                                holder.imageView.setVisibility(View.VISIBLE);
                                holder.gifView.setVisibility(View.GONE);
                                GlideImageLoader.load(imageLoader, showImgUrl, holder.imageView);
                            }
                        }
                    } else {
                        // Upload not finished: show the progress text and the local file, and
                        // register this row's progress view under the record's send time.
                        holder.progressText.setVisibility(View.VISIBLE);
                        // The key is the send time as text, e.g. 1500000000000 becomes
                        // "1500000000000"; two records with equal times share one entry.
                        String  progressViewsKey = String.valueOf(record.getTime());
                        String imgLocalPath = record.getImg_local_path();
                        if (!TextUtils.isEmpty(imgLocalPath) && imgLocalPath.toLowerCase().endsWith(".gif")) {
                            holder.imageView.setVisibility(View.GONE);
                            holder.gifView.setVisibility(View.VISIBLE);
                            GlideImageLoader.loadGif(imageLoader, imgLocalPath, holder.gifView);
                        } else {
                            holder.imageView.setVisibility(View.VISIBLE);
                            holder.gifView.setVisibility(View.GONE);
                            GlideImageLoader.load(imageLoader, imgLocalPath, holder.imageView);
                        }

                        // Used only for the debug log. It is the same URL that
                        // addUploadProgressListener registers for this key and isRaw value.
                        String progressListenerUrl = String.format(AppConfig.FILE_UPLOAD_URL, record.getIsRaw(), progressViewsKey);
                        LogUtils.logDebug("------------->ChatAdapter 监听url：" + progressListenerUrl);
                        // When the key already has a view, its text is copied first, so a row
                        // rebound during an upload keeps the last progress instead of going blank.
                        // The map then points at the current holder's view.
                        if (progressViews.containsKey(progressViewsKey)) {
                            //如果加载过相同位置的消息下的图片，就取上一次的progressView来显示
                            TextView lastProgressText = progressViews.get(progressViewsKey);
                            if (lastProgressText != null) {
                                holder.progressText.setText(lastProgressText.getText());
                            }
                            progressViews.remove(progressViewsKey);//移除上一个布局

                            progressViews.put(progressViewsKey, holder.progressText);
                        } else {
                            progressViews.put(progressViewsKey, holder.progressText);
                        }

                    }
                } else {
                    //加载缩略图
                    String showImgUrl =record.getThumbnails();
                    if (!TextUtils.isEmpty(showImgUrl) && showImgUrl.toLowerCase().endsWith(".gif")) {
                        holder.imageView.setVisibility(View.GONE);
                        holder.gifView.setVisibility(View.VISIBLE);
                        GlideImageLoader.loadGif(imageLoader, showImgUrl, holder.gifView);
                    } else {
                        holder.imageView.setVisibility(View.VISIBLE);
                        holder.gifView.setVisibility(View.GONE);
                        GlideImageLoader.load(imageLoader, showImgUrl, holder.imageView);
                    }
                    holder.progressText.setVisibility(View.GONE);
                }


                    // Sizes the image block from the stored pixel size. If only the width exceeds
                    // maxImageWidth, the width is clamped and the height scaled by height/width.
                    // If only the height exceeds maxImageHeight, the height is clamped and the
                    // width scaled. If both exceed, the width rule applies. Each side is then
                    // raised to at least 200 px, which can change the ratio.
                    try {
                        int realWidth = Integer.parseInt(record.getImg_width());
                        int realHeight = Integer.parseInt(record.getImg_height());
                        double zoomH = ((double) realWidth) / ((double) realHeight);
                        double zoomW = ((double) realHeight) / ((double) realWidth);
                        // Example with maxImageWidth 648: 1296 x 972 gives zoomW 0.75, so the
                        // block becomes 648 x 486. A 100 x 50 image is not scaled and ends up 200
                        // x 200.
                        if (realWidth > maxImageWidth && realHeight <= maxImageHeight) {
                            realWidth = maxImageWidth;
                            realHeight = (int) (((double) realWidth) * zoomW);
                        } else if (realWidth <= maxImageWidth && realHeight > maxImageHeight) {
                            realHeight = maxImageHeight;
                            realWidth = (int) (((double) realHeight) * zoomH);
                        } else if (realWidth > maxImageWidth && realHeight > maxImageHeight) {
                            realWidth = maxImageWidth;
                            realHeight = (int) (((double) realWidth) * zoomW);
                        }
                        if (realWidth < 200) {
                            realWidth = 200;
                        }
                        if (realHeight < 200) {
                            realHeight = 200;
                        }
                        ViewGroup.LayoutParams layoutParams = holder.imageLayout.getLayoutParams();
                        layoutParams.width = realWidth;
                        layoutParams.height = realHeight;
                        holder.imageLayout.setLayoutParams(layoutParams);
                    } catch (Exception e) {
                        e.printStackTrace();
                        LogUtils.logError("ChatAdapter 设置图片控件尺寸出错: " + e);
                    }
            } else if (4 == record.getChatType()) {
                //语音消息
                //计算布局宽度

                int realVoiceLength = 80;
                // The bubble width in dp is 70 plus 3 per second, with seconds capped at 60: 10 s
                // gives 100 dp, and 60 s or more gives 250 dp. If the length cannot be parsed, the
                // catch leaves the default of 80 dp.
                try {
                    String voiceLengthStr = CommonUtils.getAudioSeconds(record.getAudioLength());
                    realVoiceLength = Integer.parseInt(voiceLengthStr);
                    if (realVoiceLength > 60) {
                        realVoiceLength = 60;
                    }
                    //70代表0秒的长度
                    realVoiceLength = 70 + realVoiceLength * 3;
                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtils.logError("----->语音时间转换出错：" + e);
                }
                ViewGroup.LayoutParams layoutParams = holder.voiceLayout.getLayoutParams();
                layoutParams.width = CommonUtils.dp2px(context, realVoiceLength);
                holder.voiceLayout.setLayoutParams(layoutParams);

                holder.messageText.setVisibility(View.GONE);
                holder.imageLayout.setVisibility(View.GONE);
                holder.voiceLayout.setVisibility(View.VISIBLE);
                holder.redEnvelopeLayout.setVisibility(View.GONE);
                holder.transferLayout.setVisibility(View.GONE);
                holder.cardLayout.setVisibility(View.GONE);
                holder.fileLayout.setVisibility(View.GONE);
                holder.locationLayout.setVisibility(View.GONE);
                holder.redTipsText.setVisibility(View.GONE);
                holder.messageText.setText(record.getMsg());
                holder.voiceLengthText.setText(record.getAudioLength());
                //判断有无本地文件，有的话就判断是否可读
                String audioLocalPath = record.getAudioLocalPath();
                // When the local audio path is empty or unreadable, the file is fetched from
                // getFilePath with type "voc", passing the path and record id. This repeats on
                // every bind until the file is readable.
                if (!TextUtils.isEmpty(audioLocalPath)) {
                    if (!new File(audioLocalPath).canRead()) {
                        downloadFile(record.getFilePath(),"voc",audioLocalPath,record.getId());
                    }

                } else {
                    //audioLocalPath 为空，故下载文件
                    downloadFile(record.getFilePath(), "voc",audioLocalPath, record.getId());
                }
            } else if (6 == record.getChatType()) {
                //红包消息
                holder.messageText.setVisibility(View.GONE);
                holder.imageLayout.setVisibility(View.GONE);
                holder.voiceLayout.setVisibility(View.GONE);
                holder.redEnvelopeLayout.setVisibility(View.VISIBLE);
                holder.transferLayout.setVisibility(View.GONE);
                holder.cardLayout.setVisibility(View.GONE);
                holder.fileLayout.setVisibility(View.GONE);
                holder.locationLayout.setVisibility(View.GONE);
                // The red packet bubble shows getRedEnveMessage, and below it the highlighted
                // remark, whose view is hidden when the remark is empty.
                holder.messageTipText.setText(record.getRedEnveMessage());
                //显示红包提示语
                setHighlightedText(holder.redTipsText, record.getRemark());
                holder.redTipsText.setVisibility(TextUtils.isEmpty(record.getRemark()) ? View.GONE : View.VISIBLE);


            }else if (8 == record.getChatType()) {
                //转账消息
                holder.messageText.setVisibility(View.GONE);
                holder.imageLayout.setVisibility(View.GONE);
                holder.voiceLayout.setVisibility(View.GONE);
                holder.redEnvelopeLayout.setVisibility(View.GONE);
                holder.transferLayout.setVisibility(View.VISIBLE);
                holder.cardLayout.setVisibility(View.GONE);
                holder.fileLayout.setVisibility(View.GONE);
                holder.locationLayout.setVisibility(View.GONE);
                holder.redTipsText.setVisibility(View.GONE);
                holder.transferMsgText.setText(CommonUtils.safeText(record.getTraMsg()));
                //设置转账金额
                try {
                    // The amount is shown with two decimals, e.g. "12.5" becomes "12.50". Text
                    // that Double.parseDouble rejects is shown raw with a "¥" prefix instead.
                    DecimalFormat df = new DecimalFormat("0.00");
                    holder.transferMoneyText.setText(df.format(Double.parseDouble(CommonUtils.safeText(record.getTraMoney()))));
                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtils.logError("ChatAdapter 设置转账金额出错：" + e);
                    holder.transferMoneyText.setText("¥" + CommonUtils.safeText(record.getTraMoney()));
                }
            } else if (14 == record.getChatType()) {
                //名片消息
                holder.messageText.setVisibility(View.GONE);
                holder.imageLayout.setVisibility(View.GONE);
                holder.voiceLayout.setVisibility(View.GONE);
                holder.redEnvelopeLayout.setVisibility(View.GONE);
                holder.transferLayout.setVisibility(View.GONE);
                holder.cardLayout.setVisibility(View.VISIBLE);
                holder.fileLayout.setVisibility(View.GONE);
                holder.locationLayout.setVisibility(View.GONE);
                GlideImageLoader.loadAvatar(imageLoader, record.getCardAvatar(), holder.cardAvatarView);
                holder.cardNameText.setText(CommonUtils.safeText(record.getCardName()));
                holder.redTipsText.setVisibility(View.GONE);
            } else  if (15 == record.getChatType()) {
                //文件消息
                holder.messageText.setVisibility(View.GONE);
                holder.imageLayout.setVisibility(View.GONE);
                holder.voiceLayout.setVisibility(View.GONE);
                holder.redEnvelopeLayout.setVisibility(View.GONE);
                holder.transferLayout.setVisibility(View.GONE);
                holder.cardLayout.setVisibility(View.GONE);
                holder.fileLayout.setVisibility(View.VISIBLE);
                holder.locationLayout.setVisibility(View.GONE);
                // File rows show the description as the file name and keep the progress text
                // hidden.
                holder.fileNameText.setText(CommonUtils.safeText(record.getDescription()));
                holder.fileProgressText.setVisibility(View.GONE);
                holder.redTipsText.setVisibility(View.GONE);
            } else if (12 == record.getChatType()) {
                //位置消息
                holder.messageText.setVisibility(View.GONE);
                holder.imageLayout.setVisibility(View.GONE);
                holder.voiceLayout.setVisibility(View.GONE);
                holder.redEnvelopeLayout.setVisibility(View.GONE);
                holder.transferLayout.setVisibility(View.GONE);
                holder.cardLayout.setVisibility(View.GONE);
                holder.fileLayout.setVisibility(View.GONE);
                holder.locationLayout.setVisibility(View.VISIBLE);
                holder.redTipsText.setVisibility(View.GONE);
                // The location field is JSON with name, address and mapUrl keys. A malformed value
                // is logged, and the three views keep their previous content.
                try {
                    JSONObject jsonObject = JSON.parseObject(record.getLocation());
                    holder.locationNameText.setText(jsonObject.getString("name"));
                    holder.locationAddressText.setText(jsonObject.getString("address"));
                    GlideImageLoader.load(imageLoader, jsonObject.getString("mapUrl"), holder.mapView);
                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtils.logError("ChatAdapter 设置地图消息出错：" + e);
                }
            } else {
                //文本消息（默认）
                holder.messageText.setVisibility(View.VISIBLE);
                holder.imageLayout.setVisibility(View.GONE);
                holder.voiceLayout.setVisibility(View.GONE);
                holder.redEnvelopeLayout.setVisibility(View.GONE);
                holder.transferLayout.setVisibility(View.GONE);
                holder.cardLayout.setVisibility(View.GONE);
                holder.fileLayout.setVisibility(View.GONE);
                holder.locationLayout.setVisibility(View.GONE);
                holder.redTipsText.setVisibility(View.GONE);
                // A null message is shown as empty text, so a reused row does not keep old text.
                holder.messageText.setText( record.getMsg()==null?"":record.getMsg());
            }

        }

        //发送失败图标
        try {
            // The send-fail icon exists only where the layout has iv_send_fail. It shows for the
            // user's own records (type 0) whose isSendFail is "1".
            if (holder.sendFailView != null) {
                //当这条信息为本人发送时，显示发送失败状态
                if (record.getType() == 0 && "1".equals(record.getIsSendFail())) {
                    holder.sendFailView.setVisibility(View.VISIBLE);
                } else {
                    holder.sendFailView.setVisibility(View.GONE);
                }
                // The icon is anchored LEFT_OF the visible content block: tv_msg for text, the
                // image, voice, file, red packet or transfer block for those types, and tv_msg for
                // the rest. addRule overwrites the single LEFT_OF slot, so rebinding does not pile
                // up rules.
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.sendFailView.getLayoutParams();
                //设置失败图标和不同消息布局的位置；（如和文字布局顶头对齐还是背景布局顶头对齐）
                if (2 == record.getChatType() || 7 == record.getChatType()) {
                    layoutParams.addRule(RelativeLayout.LEFT_OF, R.id.tv_msg);
                } else if (3 == record.getChatType()) {
                    layoutParams.addRule(RelativeLayout.LEFT_OF, R.id.rl_image);
                } else if (4 == record.getChatType()) {
                    layoutParams.addRule(RelativeLayout.LEFT_OF, R.id.ll_voice);
                } else if (15 == record.getChatType()) {
                    layoutParams.addRule(RelativeLayout.LEFT_OF, R.id.rl_file);
                } else if (6 == record.getChatType()) {
                    layoutParams.addRule(RelativeLayout.LEFT_OF, R.id.rl_red_enve);
                } else if (8 == record.getChatType()) {
                    layoutParams.addRule(RelativeLayout.LEFT_OF, R.id.rl_transfer);
                } else {
                    layoutParams.addRule(RelativeLayout.LEFT_OF, R.id.tv_msg);
                }
            }
        } catch (Exception e) {
            // Failures while placing the icon are printed and do not stop the bind.
            e.printStackTrace();
        }

        holder.messageText.setOnClickListener(new SelectClickListener(this,record,position,selectBox));


    }

    /**
     * Registers an UploadProgressListener with ProgressManager under a URL built exactly like the
     * one bindContent logs. Passing a record's send time as the key therefore matches that
     * record's progressViews entry.
     */
    public void addUploadProgressListener(String isRaw, String progressViewsKey) {
        ProgressManager.getInstance().addRequestLisenter(String.format(AppConfig.FILE_UPLOAD_URL, isRaw, progressViewsKey), new UploadProgressListener(this, progressViewsKey));
    }

    /**
     * Views found once per inflated row, so reuse skips findViewById. Fields stay null when the
     * row's layout lacks the id.
     */
    class ViewHolder {
        ImageView avatarView;// 头像
        TextView nicknameText;// 昵称
        TextView timeText;// 时间或其他提示语
        EmojiTextView messageText;// 消息
        ImageView imageView;// 图片消息
        LinearLayout voiceLayout;//语音布局
        View voiceAnimView;//语音
        TextView voiceLengthText;//长度
        RelativeLayout redEnvelopeLayout; //气泡的布局
        TextView messageTipText;
        ImageView getRedView;// 红包图标
        LinearLayout redPacketTipsLayout;//红包提示布局
        TextView tipsNameText;
        EmojiTextView tipsText;
        AppCompatCheckBox selectBox;
        RelativeLayout transferLayout;
        ImageView transferIconView;
        ImageView transferView;
        TextView transferMsgText;
        TextView transferMoneyText;
        RelativeLayout itemLayout;
        RelativeLayout imageLayout;
        TextView progressText;
        ImageView gifView;
        EmojiTextView redTipsText;
        ImageView sendFailView;
        RelativeLayout cardLayout;
        ImageView cardAvatarView;
        TextView cardNameText;
        RelativeLayout fileLayout;
        ImageView filePicView;
        TextView fileNameText;
        TextView fileProgressText;
        RelativeLayout locationLayout;
        TextView locationNameText;
        TextView locationAddressText;
        ImageView mapView;

        private ViewHolder() {}
    }

    private void bindTextClick(final TextView textView, final ChatRecordDb record, final int position, final AppCompatCheckBox selectBox) {
        String text = textView.getText().toString().trim();
        if (text.startsWith("http://") || text.startsWith("https://")) {
            textView.setOnClickListener(new H5LinkClickListener(this,record,position,selectBox,text));
        }
    }

    private void bindTextLongClick(TextView textView, final ChatRecordDb record, final int position) {
        textView.setOnLongClickListener(new MessageLongClickListener(this,record,position));
    }

    private void bindImageClick(ImageView imageView, final ChatRecordDb record, final int position, final AppCompatCheckBox checkBox) {
        imageView.setOnClickListener(new ImageClickListener(this,record,position,checkBox));
    }

    private void bindImageLongClick(ImageView imageView, final ChatRecordDb record, final int position) {
        imageView.setOnLongClickListener(new ChatRecordLongClickListener(this,record,position));
    }

    private void bindVoiceLongClick(LinearLayout voiceLayout, final ChatRecordDb record, final int position) {
        voiceLayout.setOnLongClickListener(new VoiceRecordLongClickListener(this,record,position));
    }

    /**
     * Several long-click binders load the same chat_adapter_pack_on_long_click_item array and pass
     * it to their listener as menu items.
     */
    private void bindMenuLongClick(ImageView menuView, final ChatRecordDb record, final int position) {
        final String[] items = context.getResources().getStringArray(R.array.chat_adapter_pack_on_long_click_item);
        menuView.setOnLongClickListener(new ChatRecordItemLongClickListener(this,items,record,position));
    }

    private void bindSelectClick(ImageView selectView, final ChatRecordDb record, final int position, final AppCompatCheckBox selectBox) {
        selectView.setOnClickListener(new TransferClickListener(this,record,position,selectBox));
    }
    private void bindTransferLongClick(ImageView transferView, final ChatRecordDb record, final int position) {
        final String[] items = context.getResources().getStringArray(R.array.chat_adapter_pack_on_long_click_item);
        transferView.setOnLongClickListener(new TextMessageLongClickListener(this,items,record,position));
    }
    private void bindLayoutClick(RelativeLayout cardLayout, final ChatRecordDb record, final int position, final AppCompatCheckBox selectBox) {
        cardLayout.setOnClickListener(new TextMessageAvatarClickListener(this,record,position,selectBox));
    }
    private void bindLayoutLongClick(RelativeLayout cardLayout, final ChatRecordDb record, final int position) {
        final String[] items = context.getResources().getStringArray(R.array.chat_adapter_pack_on_long_click_item);
        cardLayout.setOnLongClickListener(new ImageMessageLongClickListener(this,items,record,position));
    }
    private void bindLayoutSelectClick(final RelativeLayout locationLayout, final ChatRecordDb record, final int position, final AppCompatCheckBox selectBox) {
        locationLayout.setOnClickListener(new FileMessageClickListener(this,record,position,selectBox,locationLayout));
    }
    private void bindRecordLongClick(final RelativeLayout locationLayout, final ChatRecordDb record, final int position) {
        locationLayout.setOnLongClickListener(new MessageWithdrawLongClickListener(this,record,position));
    }
    private void bindCardClick(RelativeLayout locationLayout, final ChatRecordDb record, final int position, final AppCompatCheckBox selectBox) {
        locationLayout.setOnClickListener(new LocationMessageClickListener(this,record,position,selectBox));
    }
    private void bindCardLongClick(RelativeLayout locationLayout, final ChatRecordDb record, final int position) {
        final String[] items = context.getResources().getStringArray(R.array.chat_adapter_pack_on_long_click_item);
        locationLayout.setOnLongClickListener(new AudioMessageLongClickListener(this,items,record,position));
    }




    /**
     * Reuses selectedRecords as a one-item list: any multi-select choice in it is replaced by this
     * record before SendMsgFriendActivity starts.
     */
    void forwardRecord(ChatRecordDb record) {
        if (selectedRecords == null) {
            selectedRecords = new ArrayList<>();
        }
        selectedRecords.clear();
        selectedRecords.add(record);
        //转跳到发送转发消息
        SendMsgFriendActivity.start(context, selectedRecords);
    }

    /**
     * Flips AudioPlayer between speaker and receiver output based on its static receiverMode flag.
     */
    final void switchVoicePlayMode() {
        if (AudioPlayer.receiverMode) {
            AudioPlayer.switchToSpeaker(context);
        } else {
            AudioPlayer.switchToReceiver(context);
        }
    }

    void showNotImplemented(final ChatRecordDb record) {
        ToastUtils.show(context, "正在开发");
    }

    /**
     * Deletes the record by database id, then removes it from the list and refreshes. If the
     * record was the last row and not the only one, the chat list summary is first rebuilt from
     * the row above it. Out-of-range positions do nothing.
     */
    void deleteRecord(ChatRecordDb record, int position) {
        if (position >= 0 && position < getCount()) {
            DataSupport.delete(ChatRecordDb.class, record.getId());
            // Example: with 5 rows, deleting position 4 summarises row 3, while deleting the only
            // row (position 0 of 1) skips the summary update.
            if (position == getCount() - 1 && position > 0) {
                //如果是最后一条信息，更新聊天列表
                ChatRecordDb nextRecord = records.get(position - 1);
                ChatItemDb chatItemDb = new ChatItemDb();
                String  lastMsg = "";
                // Summary text is the message for text (2), a fixed label for image (3), voice (4)
                // and red packet (6), and empty for other types. A non-empty group nickname is
                // prefixed as "nick:summary".
                if (nextRecord.getChatType() == 2) {
                    lastMsg = nextRecord.getMsg();
                } else if (nextRecord.getChatType() == 3) {
                    lastMsg = "[图片]";
                } else if (nextRecord.getChatType() == 4) {
                    lastMsg = "[语音]";
                } else if (nextRecord.getChatType() == 6) {
                    lastMsg = "[小泡红包]";
                } else {
                    lastMsg = "";
                }
                if(!TextUtils.isEmpty(nextRecord.getGroupChatNickName())){
                    lastMsg = nextRecord.getGroupChatNickName() + ":" + lastMsg;
                }
                chatItemDb.setLastMsg(lastMsg);
                // Updates every chat item row for this account and the neighbour's toJid, then
                // posts EventBus event code 120.
                chatItemDb.updateAll("loginJid = ? and toJid = ?", loginJid, nextRecord.getToJid());
                EventBus.getDefault().post(new EventCommon(120));
            }
            // Removal must come after the last-row check, which compares position with getCount()
            // - 1 on the unmodified list.
            records.remove(position);
            setRecords(records);
        }
    }
    /**
     * Withdrawal is allowed while getTimeFromSendToNow() is below 3; the refusal toast speaks of 3
     * minutes. One-to-one chats notify the peer by toJid, and groups send a group message to
     * targetJid with the user's nickname; both are tagged "withdraw" with the current time.
     */
    void withdrawRecord(ChatRecordDb record) {
        if (record.getTimeFromSendToNow() < 3) {
            //允许撤回
            if ("chat".equals(chatType)) {
                MainActivity.xxService.getSmackable().sendNotification(record.getToJid(), record.getMsgId(), "withdraw", CommonUtils.getCurrentTime());
            } else {
                LogUtils.logDebug("---------->在群组的名称：" + myNickname);
                MainActivity.xxService.getSmackable().sendGroupMessage(targetJid, record.getMsgId(), myNickname, "withdraw", CommonUtils.getCurrentTime());
            }

            // Only the first record with the same msgId is rewritten. Type 2 makes getItemViewType
            // return the tips view type, chatType 9 and the new text are saved to the database,
            // and notifyDataSetChanged redraws the record as a tip.
            for (ChatRecordDb chatRecordDb : records) {
                if (record.getMsgId().equals(chatRecordDb.getMsgId())) {
                    chatRecordDb.setType(2);
                    chatRecordDb.setChatType(9);
                    chatRecordDb.setMsg("你撤回了一条消息");
                    chatRecordDb.update(chatRecordDb.getId());
                    break;
                }
            }
            notifyDataSetChanged();
        } else {
            ToastUtils.show(context, "已超过3分钟，不可撤回");
        }
    }
    // 多选模式管理
    boolean selectMode;
    /**
     * Multi-select state. selectMode shows the checkboxes, selectedPositions drives their checked
     * state in getView, and selectedRecords holds the records to forward or delete. The methods
     * below keep the two lists in step.
     */
    List<Integer> selectedPositions = new ArrayList<>();
    ArrayList<ChatRecordDb> selectedRecords = new ArrayList<>();

    /**
     * Starts selection with only this row ticked and posts EventBus event code 148; the full
     * redraw then shows every checkbox.
     */
    void enterSelectMode(int position, ChatRecordDb record) {
        EventBus.getDefault().post(new EventCommon(148));
        selectedPositions.clear();
        selectedRecords.clear();
        selectedPositions.add(position);
        selectedRecords.add(record);
        selectMode = true;
        notifyDataSetChanged();
    }
    /**
     * Flips one row's selection and updates its checkbox directly, without a full redraw.
     */
    void toggleSelection(ChatRecordDb record, int position, AppCompatCheckBox selectBox) {
        if (selectedPositions.contains(position)) {
            // Integer.valueOf makes this remove the element equal to the position, whereas
            // remove(int) would remove by index. Example: with [3, 7], remove(7) would be out of
            // range, while remove(Integer.valueOf(7)) removes the 7.
            selectedPositions.remove(Integer.valueOf(position));
            selectedRecords.remove(record);
            selectBox.setChecked(false);
        } else {
            selectedPositions.add(position);
            selectedRecords.add(record);
            selectBox.setChecked(true);
        }
    }
    // 转发选中消息
    public void forwardSelected() {
        // Each bulk action requires select mode and at least one selected position and record;
        // otherwise it shows its own tip and returns.
        if (!selectMode || selectedPositions == null || (selectedRecords == null) || selectedPositions.size() <= 0 || selectedRecords.size() <= 0) {
            ToastUtils.showRes(context, R.string.chat_adapter_send_more_zf_tips);
            return;
        }
        //转跳到发送转发消息
        SendMsgFriendActivity.start(context, selectedRecords);
    }
    // 收藏选中消息
    public void collectSelected() {
        if (!selectMode || selectedPositions == null || (selectedRecords == null) || selectedPositions.size() <= 0 || selectedRecords.size() <= 0) {
            ToastUtils.showRes(context, R.string.chat_adapter_send_more_collection_tips);
            return;
        }
        ToastUtils.show(context, "正在开发");
    }
    // 删除选中消息
    public void deleteSelected() {
        if (!selectMode || selectedPositions == null || (selectedRecords == null) || selectedPositions.size() <= 0 || selectedRecords.size() <= 0) {
            ToastUtils.showRes(context, R.string.chat_adapter_send_more_delete_tips);
            return;
        }
        // The batch deletion itself runs in BatchDeleteConfirmListener when the delete button is
        // pressed; the cancel button has no listener and just closes the dialog.
        AlertDialog alertDialog = new AlertDialog.Builder(context)
                .setMessage(context.getString(R.string.chat_adapter_send_more_delete_title)).setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.delete, new BatchDeleteConfirmListener(this)).create();
        alertDialog.show();
        // An AlertDialog's buttons exist only after show(), so the negative button colour is set
        // afterwards.
        alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.parseColor("#666666"));
    }
    /**
     * Clears both selection lists and redraws, which hides the checkboxes and restores the 60 dp
     * margin on own rows.
     */
    public void exitSelectMode() {
        selectMode = false;
        selectedPositions.clear();
        selectedRecords.clear();
        notifyDataSetChanged();
    }
    private void bindOpenClick(final ImageView openView, final ChatRecordDb record, final int position, final AppCompatCheckBox selectBox) {
        openView.setOnClickListener(new RedEnvelopeClickListener(this,record,position,selectBox));
    }
    /**
     * Sender avatar for a row: the own path for view type 0, the cached peer path in one-to-one
     * chats, or the stored group member avatar otherwise (empty when none is found).
     */
    final String getSenderAvatar(int position, ChatRecordDb item) {
        return getItemViewType(position) == 0 ? myAvatarPath : ("chat".equals(chatType)) ? getAvatarPath2(item.getToJid()) : getGroupMemberAvatar(item.getGroupChatFromJid());
    }

    /**
     * Sender name: the own nickname from AccountHelper, empty for the peer in one-to-one chats, or
     * the record's group nickname.
     */
    final String getSenderName(int position, ChatRecordDb item) {
        return getItemViewType(position) == 0 ? AccountHelper.getInstance(context).getNickName() : ("chat".equals(chatType)) ? "" : item.getGroupChatNickName();
    }
    private void bindVoiceClick(final LinearLayout voiceLayout, ChatRecordDb record, final View voiceView, int position, boolean isSend, final AppCompatCheckBox selectBox) {
        voiceLayout.setOnClickListener(new VoiceMessageClickListener(this,record,position,selectBox,voiceView,isSend));
    }
    /**
     * Resets the previously playing view to its static icon using the saved playingIsSend. It then
     * swaps this view's background to the matching animation drawable and starts it, and records
     * the position and view so getView can restore the state on recycled rows. The cast requires
     * the anim_play_audio drawables to be animation lists.
     */
    void startVoicePlayback(final View view, final int position, final boolean isSend) {
        if (playingView != null) {
            playingView.setBackgroundResource(playingIsSend ? R.mipmap.icon_voice_ripple : R.mipmap.icon_voice_ripple_receive);
        }
        playingIsSend = isSend;
        view.setBackgroundResource(isSend ? R.drawable.anim_play_audio_send : R.drawable.anim_play_audio_receive);
        voiceAnimation = (AnimationDrawable) view.getBackground();
        voiceAnimation.start();
        playingPosition = position;
        playingView = view;
    }
    /**
     * Stops the running animation, clears playingPosition and playingView, and puts the static
     * icon back on both the previously playing view and the given one.
     */
    void stopVoicePlayback(final View view, final boolean isSend) {
        voiceAnimation.stop();
        playingPosition = -1;
        if (playingView != null) {
            playingView.setBackgroundResource(playingIsSend ? R.mipmap.icon_voice_ripple : R.mipmap.icon_voice_ripple_receive);
        }
        view.setBackgroundResource(isSend ? R.mipmap.icon_voice_ripple : R.mipmap.icon_voice_ripple_receive);
        LogUtils.logDebug("播放结束。。。。");
        playingView = null;
        playingIsSend = isSend;
    }
    /**
     * Stops AudioPlayer and puts the static icon back on the playing view; playingPosition and
     * playingView keep their values.
     */
    public void stopAllVoice() {
        AudioPlayer.stop();
        if (playingView != null) {
            playingView.setBackgroundResource(playingIsSend ? R.mipmap.icon_voice_ripple : R.mipmap.icon_voice_ripple_receive);
        }
    }
    /**
     * 获取和记录用户头像
     *
     * @return path
     */
    private String getAvatarPath2(String targetJid) {
        // An empty result is not cached, so the lookup repeats until a path is found.
        if (TextUtils.isEmpty(cachedAvatarPath)) {
            cachedAvatarPath = AccountHelper.getInstance(context).getFriendAvatarPath(targetJid);
        }
        return cachedAvatarPath;
    }
    /**
     * Stores the given list itself rather than a copy, so later changes to the caller's list show
     * on the next redraw.
     */
    public void setRecords(List<ChatRecordDb> list) {
        records = list;
        notifyDataSetChanged();
    }
    /**
     * Replaces the list and the nickname flag read in the constructor, then redraws.
     */
    public void setRecordsAndNickVisible(List<ChatRecordDb> list, boolean showNickName) {
        records = list;
        showNickname = showNickName;
        notifyDataSetChanged();
    }
    public List<ChatRecordDb> getRecords() {
        return records;
    }


    /**
     * Resolves a group sender's avatar. It shows the default icon when the jid is empty or
     * MainActivity.xxService is null, and the stored GroupMemberDb avatar when this group has a
     * row for the jid. Otherwise it requests the avatar from the server through
     * AvatarLoadSubscriber, using the jid converted by CommonUtils.jidToUserId.
     */
    private void loadSenderAvatar(String toJid, final ImageView viewHolderAvatarView) {
        if (TextUtils.isEmpty(toJid) || MainActivity.xxService == null) {
            viewHolderAvatarView.setImageResource(R.mipmap.app_avatar_usr_default);
        } else {
            List<GroupMemberDb> memberList = DataSupport
                    .where("loginJid = ? and gid = ? and jid = ?", loginJid, targetJid, toJid)
                    .find(GroupMemberDb.class);
            if (memberList != null && memberList.size() > 0) {
                //获取本地的群组成员头像地址
                GlideImageLoader.loadAvatar(imageLoader, memberList.get(0).getAvatarPath(), viewHolderAvatarView);
            } else {
                MainApiMethods.getInstance9999()
                        .getUserAvatarAndNickname(CommonUtils.jidToUserId(toJid), new AvatarLoadSubscriber(this,viewHolderAvatarView,toJid));
            }
        }
    }
    /**
     * Same database lookup as loadSenderAvatar but with no network fallback: returns an empty
     * string when targetJid is empty or no member row matches.
     */
    public String getGroupMemberAvatar(String toJid) {
        String avatar = "";

        if (TextUtils.isEmpty(targetJid)) {
            return avatar;
        }
        List<GroupMemberDb> memberList = DataSupport
                .where("loginJid = ? and gid = ? and jid = ?", loginJid, targetJid, toJid)
                .find(GroupMemberDb.class);
        if (memberList != null && memberList.size() > 0) {
            //获取本地的群组成员头像地址
            avatar = memberList.get(0).getAvatarPath();
        }
        return avatar;
    }

  /**
   * Enqueues the download call, so it completes after the caller returns. FileDownloadCallback
   * receives the local path, url, file type and record id; getView uses type "voc" for voice rows
   * that lack a readable file.
   */
  void downloadFile(String url, String fileType, String voiceRecordPath, int recordId) {
        Log.e("dev", "ChatAdapter 开始下载文件: " + url);
        ServiceGeneratorFile.createService(UploadFileService.class).downloadFileWithDynamicUrlSync(url).enqueue(new FileDownloadCallback(this,voiceRecordPath,url,fileType,recordId));

    }
}
