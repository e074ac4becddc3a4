/*
 * Binds room tiles. It loads each room image with Glide; for a room whose state is 0, it checks
 * the local group table for this login and, if the room is still stored, posts event 191 with the
 * room JID on the EventBus. Taps go through MainGameNewClickListener to the registered
 * OnRoomClickListener. setLoginJid should be called before rows bind, or the query runs with a
 * null login JID.
 */
package com.xp.im.ui.main.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.xp.im.AppConstants;
import com.xp.im.R;
import com.xp.im.model.bean.BeanMainGameNew;
import com.xp.im.model.db.GroupChatsDb;
import com.xp.im.model.event.EventCommon;
import com.xp.im.utils.adapter.SingleLayoutAdapter;
import com.xp.im.utils.adapter.ViewHolder;

import java.util.List;

import org.litepal.crud.DataSupport;

public class MainGameNewAdapter extends SingleLayoutAdapter<BeanMainGameNew> {
    private RequestManager glideManager;
    private Context context5;
    /**
     * Package-private so MainGameNewClickListener can read it. While it is null, taps are ignored.
     */
    OnRoomClickListener listener = null;
    private String loginJid;

    public interface OnRoomClickListener {
        void onRoomClick(BeanMainGameNew roomInfo);
    }

    public MainGameNewAdapter(Fragment fragment, int layoutId, List<BeanMainGameNew> mDatas) {
        super(fragment.getActivity(), layoutId, mDatas);

        context5 = fragment.getActivity();
        glideManager = Glide.with(fragment);
    }

    public void setLoginJid(String loginJid) {
        this.loginJid = loginJid;
    }

    @Override
    protected void convert(ViewHolder holder, BeanMainGameNew beanMainGameNew, final int position) {
        // Disk caching is set to ALL and animation is turned off. If loading fails, the
        // placeholder mipmap is shown.
        glideManager.load(beanMainGameNew.getImg()).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL).dontAnimate()
                .error(R.mipmap.pic_zanwutupian).into((ImageView) holder.getView(R.id.iv_img));

        if (beanMainGameNew.getState() == 0) {
            // The room JID is the room name followed by the MUC domain suffix.
            String roomJid = beanMainGameNew.getRoomName() + AppConstants.MUC_DOMAIN_SUFFIX;
            List<GroupChatsDb> roomList = DataSupport.where("loginJid = ? and jid = ?", this.loginJid, roomJid).find(GroupChatsDb.class);

            // the room is disabled but still joined locally
            if (roomList != null && roomList.size() > 0) {
                Log.e("fyp", "房间被停用");
                // The check runs on every bind, so the event can be posted again each time the
                // tile is redrawn.
                org.greenrobot.eventbus.EventBus.getDefault().post(new EventCommon(191, roomJid));
            }
        }

        holder.setOnClickListener2(R.id.rl_item, new MainGameNewClickListener(this, beanMainGameNew));
    }

    public void setListener(OnRoomClickListener listener) {
        this.listener = listener;
    }
}
