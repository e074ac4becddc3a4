/*
 * Binds rows of the join-verification list. Each row shows the invited user's avatar and name, the
 * referrer's nickname, and either approve/refuse buttons or a status label chosen by the status
 * code. Button taps go through VerifyEnsureClickListener and VerifyRefuseClickListener to one
 * optional OnVerifyActionListener.
 */
package com.xp.im.ui.group.member;

import android.app.Activity;
import android.text.TextUtils;

import com.xp.im.R;
import com.xp.im.model.bean.VerifyMemberBean;
import com.xp.im.utils.adapter.SingleLayoutAdapter;
import com.xp.im.utils.adapter.ViewHolder;

import java.util.List;

public class VerifyMemberAdapter extends SingleLayoutAdapter<VerifyMemberBean> {
    public interface OnVerifyActionListener {
        void onVerifyAction(VerifyMemberBean verifyMemberBean, String str);
    }

    /**
     * Stays null until setActionListener is called. Until then, approve and refuse taps are
     * ignored.
     */
    OnVerifyActionListener actionListener = null;
    private Activity activity;

    public VerifyMemberAdapter(Activity context, int layoutId, List<VerifyMemberBean> members) {
        super(context, layoutId, members);
        this.activity = context;
    }

    public void setActionListener(OnVerifyActionListener listener) {
        this.actionListener = listener;
    }

    @Override
    protected void convert(ViewHolder holder, VerifyMemberBean member, int position) {
        // The invited user's nickname is shown, or the raw beInvited value when that nickname is
        // empty.
        holder.loadAvatarByPosition(com.bumptech.glide.Glide.with(this.activity), R.id.iv_avatar, member.getBeInvitedUser().getPic()).setText2(R.id.tv_name, TextUtils.isEmpty(member.getBeInvitedUser().getNickName()) ? member.getBeInvited() : member.getBeInvitedUser().getNickName()).setText2(R.id.tv_msg, "推荐人：" + member.getUser().getNickName());
        // Status "0" shows both buttons and hides the label. Status "1" and "2" hide the buttons
        // and show the matching label. Any other code leaves visibility as the row's previous bind
        // set it.
        if ("0".equals(member.getStatus())) {
            holder.setVisible(R.id.tv_ensure, true).setVisible(R.id.tv_refuse, true).setVisible(R.id.tv_status, false);
        } else if ("1".equals(member.getStatus())) {
            holder.setVisible(R.id.tv_ensure, false).setVisible(R.id.tv_refuse, false).setVisible(R.id.tv_status, true).setText2(R.id.tv_status, "已通过");
        } else if ("2".equals(member.getStatus())) {
            holder.setVisible(R.id.tv_ensure, false).setVisible(R.id.tv_refuse, false).setVisible(R.id.tv_status, true).setText2(R.id.tv_status, "已拒绝");
        }
        // Listeners are attached whatever the status. They only fire when the buttons are visible,
        // which happens only for status "0".
        holder.setOnClickListener2(R.id.tv_ensure, new VerifyEnsureClickListener(this, member));
        holder.setOnClickListener2(R.id.tv_refuse, new VerifyRefuseClickListener(this, member));
    }
}
