package com.xp.im.utils.adapter;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.RequestManager;
import com.xp.im.AppConstants;
import com.xp.im.R;
import com.xp.im.utils.GlideImageLoader;

/**
 * Row holder for {@link SingleLayoutAdapter}: inflates one item layout, caches its child views by
 * id and offers chainable setters for the common row bindings.
 */
public class ViewHolder {
    private final SparseArray<View> views = new SparseArray<>();
    private final View convertView;
    private int position;
    private rx.Subscription lookup;

    private ViewHolder(Context context, ViewGroup parent, int layoutId, int position) {
        this.position = position;
        this.convertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        this.convertView.setTag(this);
    }

    /**
     * Keeps the row's latest asynchronous lookup (null for none) and unsubscribes the one before,
     * so an earlier bind's late answer does not fill the recycled row.
     */
    public void replaceLookup(rx.Subscription newLookup) {
        if (lookup != null) {
            lookup.unsubscribe();
        }
        lookup = newLookup;
    }

    /**
     * Reuses the holder kept in the recycled row, or inflates a new row.
     */
    public static ViewHolder get(Context context, View convertView, ViewGroup parent, int layoutId, int position) {
        if (convertView == null || !(convertView.getTag() instanceof ViewHolder)) {
            return new ViewHolder(context, parent, layoutId, position);
        }
        ViewHolder holder = (ViewHolder) convertView.getTag();
        holder.position = position;
        return holder;
    }

    public View getConvertView() {
        return convertView;
    }

    public int getPosition() {
        return position;
    }

    public View getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = convertView.findViewById(viewId);
            views.put(viewId, view);
        }
        return view;
    }

    public ViewHolder setText(int viewId, CharSequence text) {
        return setText2(viewId, text);
    }

    public ViewHolder setText2(int viewId, CharSequence text) {
        ((TextView) getView(viewId)).setText(text);
        return this;
    }

    /**
     * Sets a string resource; ids of 0 or less leave the text as it is.
     */
    public ViewHolder setTextIfPositive(int viewId, int resId) {
        if (resId > 0) {
            ((TextView) getView(viewId)).setText(resId);
        }
        return this;
    }

    public ViewHolder setSpannableText(int viewId, CharSequence text) {
        ((TextView) getView(viewId)).setText(text, TextView.BufferType.SPANNABLE);
        return this;
    }

    public ViewHolder setTextColor2(int viewId, int color) {
        ((TextView) getView(viewId)).setTextColor(color);
        return this;
    }

    public ViewHolder setBackgroundColor2(int viewId, int color) {
        getView(viewId).setBackgroundColor(color);
        return this;
    }

    public ViewHolder setImageRes(int viewId, int resId) {
        ((ImageView) getView(viewId)).setImageResource(resId);
        return this;
    }

    /**
     * Sets a drawable resource; ids of 0 or less leave the image as it is.
     */
    public ViewHolder setImageResIfPositive(int viewId, int resId) {
        if (resId > 0) {
            ((ImageView) getView(viewId)).setImageResource(resId);
        }
        return this;
    }

    /**
     * Shows the view, or removes it from the layout (GONE).
     */
    public ViewHolder setVisible(int viewId, boolean visible) {
        getView(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public ViewHolder setChecked(int viewId, boolean checked) {
        return setChecked2(viewId, checked);
    }

    public ViewHolder setChecked2(int viewId, boolean checked) {
        ((Checkable) getView(viewId)).setChecked(checked);
        return this;
    }

    public ViewHolder setEnabled2(int viewId, boolean enabled) {
        getView(viewId).setEnabled(enabled);
        return this;
    }

    public ViewHolder setOnClickListener(int viewId, View.OnClickListener listener) {
        return setOnClickListener2(viewId, listener);
    }

    public ViewHolder setOnClickListener2(int viewId, View.OnClickListener listener) {
        getView(viewId).setOnClickListener(listener);
        return this;
    }

    public ViewHolder setOnLongClickListener2(int viewId, View.OnLongClickListener listener) {
        getView(viewId).setOnLongClickListener(listener);
        return this;
    }

    public ViewHolder loadImage(RequestManager requestManager, int viewId, String url) {
        GlideImageLoader.load(requestManager, url, (ImageView) getView(viewId));
        return this;
    }

    public ViewHolder loadAvatar(RequestManager requestManager, String url, int viewId) {
        GlideImageLoader.loadAvatar(requestManager, url, (ImageView) getView(viewId));
        return this;
    }

    public ViewHolder loadAvatarByPosition(RequestManager requestManager, int viewId, String url) {
        return loadAvatar(requestManager, url, viewId);
    }

    public ViewHolder loadAvatarByIndex(RequestManager requestManager, int viewId, String url) {
        return loadAvatar(requestManager, url, viewId);
    }

    public ViewHolder loadGroupImg(RequestManager requestManager, String url, int viewId) {
        GlideImageLoader.loadGroupAvatar(requestManager, url, (ImageView) getView(viewId));
        return this;
    }

    /**
     * Game groups without their own picture show the icon of their game type (OPTION_1 mine
     * sweeping, OPTION_2 cow, OPTION_3 serial mines); all other groups load the group picture.
     */
    public ViewHolder loadGameGroupImg(RequestManager requestManager, String url, int viewId, String groupType) {
        if (TextUtils.isEmpty(url)) {
            if (AppConstants.OPTION_1.equals(groupType)) {
                return setImageRes(viewId, R.mipmap.icon_saolei);
            } else if (AppConstants.OPTION_2.equals(groupType)) {
                return setImageRes(viewId, R.mipmap.icon_hongbaoniuniu);
            } else if (AppConstants.OPTION_3.equals(groupType)) {
                return setImageRes(viewId, R.mipmap.icon_lianhuanlei);
            }
        }
        return loadGroupImg(requestManager, url, viewId);
    }
}
