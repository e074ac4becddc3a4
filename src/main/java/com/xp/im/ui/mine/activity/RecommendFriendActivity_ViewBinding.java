/*
 * Binds the five views of the referred-friend screen (toolbar, name, time and the two balances)
 * into the activity's fields and nulls them on unbind. Each findRequiredViewAsType call throws
 * when its id is missing from source or the view has a different class, and the quoted field name
 * appears in that error. Once unbind has nulled target, a second call fails with
 * IllegalStateException instead of clearing twice.
 */
package com.xp.im.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xp.im.R;

public class RecommendFriendActivity_ViewBinding<T extends RecommendFriendActivity> implements Unbinder {
    protected T target;

    @UiThread
    public RecommendFriendActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
        target.mTvAccountBalance = Utils.findRequiredViewAsType(source, R.id.tv_accountBalance, "field 'mTvAccountBalance'", TextView.class);
        target.mTvDbBalance = Utils.findRequiredViewAsType(source, R.id.tv_dbBalance, "field 'mTvDbBalance'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.toolbar = null;
        target.mTvName = null;
        target.mTvTime = null;
        target.mTvAccountBalance = null;
        target.mTvDbBalance = null;

        // Nulled last, so the check at the top of unbind catches any repeated call.
        this.target = null;
    }
}
