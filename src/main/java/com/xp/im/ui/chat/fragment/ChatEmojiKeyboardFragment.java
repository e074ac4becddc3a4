/*
 * Shows one page of an emoji keyboard as a grid. newInstance stores the page index in the
 * arguments. onCreateView inflates and binds the layout once, reads that index and calls
 * loadEmojis, which takes the twenty matching emoji keys, pads the page with blank cells and
 * appends a delete cell. The inflated view is cached in rootView and reused, so later onCreateView
 * calls only detach it from its old parent. EmojiAdapter renders each cell and gives it an
 * EmojiClickListener carrying that cell's item.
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

import com.way.emoji.util.EmojiManager;
import com.xp.im.R;
import com.xp.im.base.BaseFragment;
import com.xp.im.model.bean.BeanEmoji;
import com.xp.im.utils.adapter.SingleLayoutAdapter;
import com.xp.im.utils.adapter.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ChatEmojiKeyboardFragment extends BaseFragment {
    /**
     * Name given to the extra cell appended after the twenty emoji slots on every page.
     */
    public static final String DELETE_TAG = "[删除]";

    @BindView(R.id.grid_view)
    GridView mGridView;

    private List<BeanEmoji> emojis = new ArrayList<>();
    private EmojiAdapter adapter = null;

    private int page;
    private View rootView;

    public static ChatEmojiKeyboardFragment newInstance(int page) {
        ChatEmojiKeyboardFragment f = new ChatEmojiKeyboardFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("page", page);
        f.setArguments(bundle);
        return f;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflating, binding, reading the page and filling the grid happen only on the first call;
        // later view creations reuse the same view and adapter.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_chat_emoji_keyboard, container, false);

            ButterKnife.bind(this, rootView);

            page = getArguments().getInt("page");

            loadEmojis();
        }

        // A cached view may still sit in the container it was last attached to, and Android throws
        // when a view that already has a parent is added again, so it is detached first.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        return rootView;
    }

    private void loadEmojis() {
        emojis.clear();

        // The key list is rebuilt on each call, so which emoji lands on which page follows the key
        // set's iteration order.
        List<String> keys = new ArrayList<>(EmojiManager.getInstance().getEmojiMap().keySet());
        int total = keys.size();
        int max = 20;

        // Page n covers keys from 20n up to 20n+20, clamped to total; with 45 keys, page 2 gives
        // start 40 and end 45, so five emojis. If start is at or past total, the loop adds nothing
        // and the page is all blanks.
        int start = page * max;
        int end = start + max;

        if (end > total) {
            end = total;
        }
        for (int i = start; i < end; i++) {
            // The drawable is looked up by name, "f_static_" plus the manager's drawable name for
            // the key; getIdentifier returns 0 when no such drawable exists.
            BeanEmoji emoji = new BeanEmoji(keys.get(i), getResources().getIdentifier("f_static_" + EmojiManager.getInstance().getDrawableName(keys.get(i)),
                    "drawable", getContext().getPackageName()));
            emojis.add(emoji);
        }

        // fill remain
        while (emojis.size() < max) {
            emojis.add(new BeanEmoji("", R.mipmap.icon_empty));
        }
        emojis.add(new BeanEmoji(DELETE_TAG, R.mipmap.icon_emoji_delete));

        // The first load creates the adapter and attaches it to the grid; a later load only pushes
        // the refilled list into the existing adapter.
        if (adapter == null) {
            adapter = new EmojiAdapter(getActivity(), R.layout.item_chat_emoji, emojis);
            mGridView.setAdapter(adapter);
        } else {
            adapter.updateData(emojis);
        }
    }

    class EmojiAdapter extends SingleLayoutAdapter<BeanEmoji> {

        public EmojiAdapter(Context context, int layoutResId, List<BeanEmoji> data) {
            super(context, layoutResId, data);
        }

        @Override
        protected void convert(ViewHolder viewHolder, BeanEmoji item, int position) {
            viewHolder.setImageResIfPositive(R.id.iv_emoji, item.resId)
                    .setEnabled2(R.id.iv_emoji, !TextUtils.isEmpty(item.name))
                    .setOnClickListener2(R.id.iv_emoji, new EmojiClickListener(this, item));
        }
    }

}
