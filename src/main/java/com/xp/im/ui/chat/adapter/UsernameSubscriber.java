/*
 * Receives the nickname lookup started for a red packet record row and writes the result into that
 * row's tv_name, falling back to the record's own username when the lookup fails or yields an
 * empty name.
 */
package com.xp.im.ui.chat.adapter;

import android.text.TextUtils;

import com.xp.im.R;
import com.xp.im.model.bean.ReceiveRecordBean;
import com.xp.im.utils.adapter.ViewHolder;

import rx.Subscriber;

class UsernameSubscriber extends Subscriber {

    final RedPackRecordAdapter2 adapter;

    final ViewHolder holder;

    final ReceiveRecordBean.RedPackRecordBean bean;

    UsernameSubscriber(RedPackRecordAdapter2 adapter, ViewHolder holder, ReceiveRecordBean.RedPackRecordBean bean) {
        this.adapter = adapter;
        this.holder = holder;
        this.bean = bean;
    }

    @Override
    public void onNext(Object o) {
        // The raw Subscriber type hands over Object, so the value is cast; a non-String value
        // throws ClassCastException.
        showUsername((String) o);
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        holder.setText2(R.id.tv_name, bean.getUsername());
    }

    public void showUsername(String username) {
        if (!TextUtils.isEmpty(username)) {
            holder.setText2(R.id.tv_name, username);
        } else {
            holder.setText2(R.id.tv_name, bean.getUsername());
        }
    }
}
