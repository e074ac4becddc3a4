package com.xp.im.ui.main;

import com.xp.im.model.bean.GroupDetailBean;

import e.bm;

class GroupJoinCallback implements e.d.c_2 {

    final MainActivity activity;
    final String jid;

    GroupJoinCallback(final MainActivity activity, final String jid) {
        this.activity = activity;
        this.jid = jid;
    }

    @Override
    public void call(Object object) {
        GroupDetailBean bean = (GroupDetailBean) object;
        joinGroup(bean);
    }

    /**
     * Chains the room join to its result handler. The bean is handed on so the result step can
     * save it and title the chat.
     */
    public void joinGroup(final GroupDetailBean bean) {
        // 加入到ChatActivity中
        bm.a(new GroupJoinOnSubscribe(this))
                .d(e.i.c_2.e())
                .a(e.a.b.a_2.a())
                .g(new GroupJoinResultCallback(this, bean));
    }
}
