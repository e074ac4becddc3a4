/*
 * Receives the nickname lookup result for one red-pack row and writes it into that row's tv_name.
 * An empty result or an error shows the bean's username instead.
 */
package com.xp.im.ui.chat.adapter;

import android.text.TextUtils;

import com.xp.im.R;
import com.xp.im.model.bean.PackSendRecordBean;
import com.xp.im.utils.adapter.ViewHolder;

import rx.Subscriber;

/**
 * 显示用户昵称，获取不到时显示用户名
 */

class RedPackUserNameSubscriber extends Subscriber {
    final RedPackSendAdapter adapter;
    final ViewHolder holder;
    final PackSendRecordBean.RedPacksBean bean;

    RedPackUserNameSubscriber(RedPackSendAdapter adapter, ViewHolder holder, PackSendRecordBean.RedPacksBean bean) {
        this.adapter = adapter;
        this.holder = holder;
        this.bean = bean;
    }

    @Override
    public void onNext(Object s) {
        // The raw Subscriber type delivers Object, so the value is cast to String.
        setNameText((String) s);
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        holder.setText2(R.id.tv_name, bean.getUsername());
    }

    public void setNameText(String name) {
        if (!TextUtils.isEmpty(name)) {
            holder.setText2(R.id.tv_name, name);
        } else {
            holder.setText2(R.id.tv_name, bean.getUsername());
        }
    }
}
