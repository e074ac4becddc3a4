/*
 * When a row's checkbox is tapped, toggles that jid in the adapter's shared selectedJids list and
 * sets the checkbox to match.
 */
package com.xp.im.ui.group.member;

import android.view.View;

import com.xp.im.R;
import com.xp.im.utils.adapter.ViewHolder;

class JidMemberSelectClick implements View.OnClickListener {
    final JidMemberAdapter adapter;
    final String                jid;
    final ViewHolder            holder;

    JidMemberSelectClick(JidMemberAdapter jidMemberAdapter, String str, ViewHolder viewHolder) {
        this.adapter = jidMemberAdapter;
        this.jid = str;
        this.holder = viewHolder;
    }

    @Override
    public void onClick(View view) {
        // Membership in the list decides the direction: a selected jid is removed and unchecked,
        // while an unselected one is added and checked. Because of this check, the toggle never
        // adds the same jid twice.
        if (this.adapter.selectedJids.contains(this.jid)) {
            this.adapter.selectedJids.remove(this.jid);
            this.holder.setChecked2(R.id.cb_select_delete, false);
            return;
        }
        this.adapter.selectedJids.add(this.jid);
        this.holder.setChecked2(R.id.cb_select_delete, true);
    }
}
