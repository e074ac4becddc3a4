/*
 * Maps the clicked index of the message long-press menu to an action on the owning listener's
 * adapter, record and position.
 */
package com.xp.im.ui.chat.adapter;

import android.content.DialogInterface;
import android.text.TextUtils;

import com.xp.im.R;
import com.xp.im.utils.CommonUtils;
import com.xp.im.utils.ToastUtils;

/**
 * 消息长按菜单对话框点击
 */

class MessageMenuClickListener implements DialogInterface.OnClickListener {
    final boolean canWithdraw;

    final MessageLongClickListener owner;

    MessageMenuClickListener(MessageLongClickListener messageLongClickListener, boolean showWithdraw) {
        this.owner = messageLongClickListener;
        this.canWithdraw = showWithdraw;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Indexes 0 to 3 act the same whether or not withdraw is offered.
        switch (which) {
            case 0:
                // 复制
                if (!TextUtils.isEmpty(owner.record.getMsg())) {
                    CommonUtils.copyToClipboard(owner.adapter.context, owner.record.getMsg());
                    ToastUtils.show(owner.adapter.context, R.string.chat_adapter_txt_copy);
                }
                break;

            case 1:
                // 删除当前聊天记录
                owner.adapter.deleteRecord(owner.record, owner.position);
                break;

            case 2:
                // 转发消息
                owner.adapter.forwardRecord(owner.record);
                break;

            case 3:
                // 编辑聊天记录
                owner.adapter.showNotImplemented(owner.record);
                break;

            case 4:
                // 撤回或消息多选
                if (canWithdraw) { // 菜单项数量不同
                    owner.adapter.withdrawRecord(owner.record);
                } else {
                    owner.adapter.enterSelectMode(owner.position, owner.record);
                }
                break;

            case 5:
                // 消息多选
                if (canWithdraw) { // 菜单项数量不同
                    owner.adapter.enterSelectMode(owner.position, owner.record);
                }
                break;

            // Any other index is ignored.
            default:
                break;

        }
    }
}
