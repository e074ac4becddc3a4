/*
 * Builds one page of the chat "more" panel, a grid of action buttons whose set depends on the
 * conversation. newInstance packs the page index, chat type, customer flag, group type and feature
 * flags into the arguments. onCreateView reads them once and calls loadItems, which picks items
 * for the first or second page and hands them to KeyboardAdapter. Each cell gets a
 * MoreKeyboardClickListener carrying its item. The inflated view is cached in rootView and reused
 * on later view creations.
 */
package com.xp.im.ui.chat.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.xp.im.AppConstants;
import com.xp.im.R;
import com.xp.im.base.BaseFragment;
import com.xp.im.model.bean.BeanChatMoreKeyboard;
import com.xp.im.model.event.EventCommon;
import com.xp.im.ui.chat.adapter.ChatMoreKeyboardAdpater;
import com.xp.im.utils.adapter.SingleLayoutAdapter;
import com.xp.im.utils.adapter.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ChatMoreKeyboardFragment extends BaseFragment {

    @BindView(R.id.grid_view)
    GridView mGridView;

    private int page;
    private View rootView;
    /**
     * Compared with "chat": voice, video and transfer appear only for that type.
     */
    private String type;
    /**
     * Read from the "isCustomer" argument; "1" hides voice, video, red packet and transfer.
     */
    private String customerFlag;
    private boolean openLuckGame;
    /**
     * When true, the image, photo and file items are left out.
     */
    private boolean forbidden;
    /**
     * Empty or AppConstants.OPTION_0 enables image, photo, location, contact and file; any other
     * value enables balance, paobi and possibly the turntable instead.
     */
    private String groupType;// 群组类型

    private List<BeanChatMoreKeyboard> items = new ArrayList<>();
    private KeyboardAdapter adapter = null;

    /**
     * This overload stores no "isForbid" value, so forbidden reads as its default, false.
     */
    public static ChatMoreKeyboardFragment newInstance(int page, String type, String customerFlag, String groupType, boolean openLuckGame) {
        ChatMoreKeyboardFragment f = new ChatMoreKeyboardFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("page", page);
        bundle.putString("type", type);
        bundle.putString("isCustomer", customerFlag);
        bundle.putString("groupType", groupType);
        bundle.putBoolean("isOpenLuckGame", openLuckGame);
        f.setArguments(bundle);
        return f;
    }

    public static ChatMoreKeyboardFragment newInstance(int page, String type, String customerFlag, String groupType, boolean openLuckGame, boolean forbidden) {
        ChatMoreKeyboardFragment f = new ChatMoreKeyboardFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("page", page);
        bundle.putString("type", type);
        bundle.putString("isCustomer", customerFlag);
        bundle.putString("groupType", groupType);
        bundle.putBoolean("isOpenLuckGame", openLuckGame);
        bundle.putBoolean("isForbid", forbidden);
        f.setArguments(bundle);
        return f;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Arguments are read and items built only on the first call; later calls reuse the same
        // view, field values and adapter.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_chat_more_keyboard, container, false);

            ButterKnife.bind(this, rootView);

            page = getArguments().getInt("page");
            type = getArguments().getString("type");
            customerFlag = getArguments().getString("isCustomer");
            groupType = getArguments().getString("groupType");
            openLuckGame = getArguments().getBoolean("isOpenLuckGame", false);
            forbidden = getArguments().getBoolean("isForbid", false);
            loadItems();
        }

        // A cached view may still belong to its previous container, and Android throws when a view
        // with a parent is added again, so it is detached first.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        // Binding runs on every call, including the reuse path, so mGridView is set to the grid in
        // rootView again even if it was cleared in between.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    private void loadItems() {
        items.clear();
        // Page values other than PAGE_FIRST and PAGE_SECOND leave items empty, giving an empty
        // grid.
        if (ChatMoreKeyboardAdpater.PAGE_FIRST == page) {
            // Image and photo need the chat not to be forbidden and the group type to be empty or
            // OPTION_0.
            if (!forbidden && (TextUtils.isEmpty(groupType) || AppConstants.OPTION_0.equals(groupType))) {
                items.add(new BeanChatMoreKeyboard(R.mipmap.chat_picture_img, R.string.chat_more_keyboard_send_img));
                items.add(new BeanChatMoreKeyboard(R.mipmap.chat_photo_icon, R.string.chat_more_keyboard_photo_chat));
            }

            // 非客户会话时才显示
            if ("chat".equals(type) && !"1".equals(customerFlag)) {
                items.add(new BeanChatMoreKeyboard(R.mipmap.chat_voice_chat_img, R.string.chat_more_keyboard_voice_chat));
                items.add(new BeanChatMoreKeyboard(R.mipmap.chat_video_chat_img, R.string.chat_more_keyboard_video_chat));
            }
            if (TextUtils.isEmpty(groupType) || AppConstants.OPTION_0.equals(groupType)) {
                items.add(new BeanChatMoreKeyboard(R.mipmap.chat_location_img, R.string.chat_more_keyboard_location));
            }
            // 红包
            if (!"1".equals(customerFlag)) {
                items.add(new BeanChatMoreKeyboard(R.mipmap.chat_red_packet_img, R.string.chat_more_keyboard_send_red));
            }
            if (TextUtils.isEmpty(groupType) || AppConstants.OPTION_0.equals(groupType)) {
                items.add(new BeanChatMoreKeyboard(R.mipmap.chat_people_img, R.string.chat_more_keyboard_mp));
            }
            // 转账
            if ("chat".equals(type) && !"1".equals(customerFlag)) {
                items.add(new BeanChatMoreKeyboard(R.mipmap.chat_transfer_account_img, R.string.chat_more_keyboard_transfer));
            }
            // File joins page one only when fewer than eight items came before it. In a private
            // chat with type "chat", a customer flag other than "1", an empty group type and
            // forbidden false, image, photo, voice, video, location, red packet, contact and
            // transfer make eight, so file is left off here.
            if (items.size() < 8) {
                if (!forbidden && (TextUtils.isEmpty(groupType) || AppConstants.OPTION_0.equals(groupType))) {
                    items.add(new BeanChatMoreKeyboard(R.mipmap.chat_file_img, R.string.chat_more_keyboard_file));
                }
            }
            // 余额、跑比
            if (!TextUtils.isEmpty(groupType) && !AppConstants.OPTION_0.equals(groupType)) {
                items.add(new BeanChatMoreKeyboard(R.mipmap.chat_collection_yue, R.string.chat_more_keyboard_yue));
                items.add(new BeanChatMoreKeyboard(R.mipmap.chat_collection_yue, R.string.chat_more_keyboard_paobi));
            }
            // 转盘
            if (!TextUtils.isEmpty(groupType) && !AppConstants.OPTION_0.equals(groupType) && openLuckGame) {
                items.add(new BeanChatMoreKeyboard(R.mipmap.chat_turn_table_game, R.string.chat_more_keyboard_turn_luck_game));
            }
        } else if (ChatMoreKeyboardAdpater.PAGE_SECOND == page) {
            // Each time loadItems builds the second page, it posts EventCommon with code 192 and
            // true on the default EventBus.
            EventBus.getDefault().post(new EventCommon(192, true));
            // On page two, file depends only on forbidden and the group type, not on how many
            // items page one held.
            if (!forbidden && (TextUtils.isEmpty(groupType) || AppConstants.OPTION_0.equals(groupType))) {
                items.add(new BeanChatMoreKeyboard(R.mipmap.chat_file_img, R.string.chat_more_keyboard_file));
            }
        }

        // The first load creates the adapter and attaches it to the grid; a later load pushes the
        // rebuilt list into the existing adapter.
        if (adapter == null) {
            adapter = new KeyboardAdapter(getActivity(), R.layout.item_chat_more_keyboard, items);
            mGridView.setAdapter(adapter);
        } else {
            adapter.updateData(items);
        }
    }

    class KeyboardAdapter extends SingleLayoutAdapter<BeanChatMoreKeyboard> {

        public KeyboardAdapter(Context context, int layoutResId, List<BeanChatMoreKeyboard> data) {
            super(context, layoutResId, data);
        }

        @Override
        protected void convert(ViewHolder viewHolder, BeanChatMoreKeyboard item, int position) {
            viewHolder.setImageResIfPositive(R.id.ib_img, item.iconResId)
                    .setTextIfPositive(R.id.tv_title, item.titleResId);
            viewHolder.setOnClickListener2(R.id.ib_img, new MoreKeyboardClickListener(this, item));
        }
    }

}
