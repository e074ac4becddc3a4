/*
 * Builds the payment-password panel: an amount and title header, an avatar, six digit slots and a
 * twelve-key virtual keyboard grid. The constructor inflates the layout, builds the key labels,
 * binds the slot views and attaches an adapter plus PasswordKeyboardItemListener. That listener
 * writes digits into the slots by advancing inputIndex. Each slot pairs a TextView holding the
 * digit with an ImageView mask: filling a slot swaps the text for the mask, and clearInput swaps
 * them back. The finish listener is tied to text changes in the sixth slot.
 */
package com.xp.im.ui.chat.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.xp.im.R;
import com.xp.im.ui.chat.adapter.VirtualKeyboardAdapter;
import com.xp.im.utils.AccountHelper;
import com.xp.im.utils.GlideImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 输入支付密码界面
 * <p>
 */
public class PasswordView extends RelativeLayout {
    private VirtualKeyboardView keyboard;
    /**
     * Parallel slot arrays: passTexts[i] holds digit i and is hidden once filled, and
     * passImages[i] is the mask shown in its place. Slot i counts as filled when i <= inputIndex.
     */
    TextView[] passTexts;
    ImageView[] passImages;
    //当前已输入到的密码位，-1 表示尚未输入

    int inputIndex = -1;
    private GridView keyboardGrid;
    Context context;
    /**
     * Twelve maps keyed "name", one per grid position. The adapter reads them for labels, and the
     * key listener reads them for the digit to store.
     */
    ArrayList<Map<String, String>> keyboardItems;
    private ImageView imgCancel;
    private TextView amountText;
    private TextView titleText;
    private ImageView avatarView;

    /**
     * Prefixes the amount with the yuan sign; for example, "10.00" is shown as "￥10.00".
     */
    public void setJine(String jine) {
        this.amountText.setText("￥" + jine);
    }

    public void setDialogTitle(String title) {
        this.titleText.setText(title);
    }

    /**
     * Loads the signed-in account's stored avatar path into the header; loadAvatar below takes an
     * explicit URL instead.
     */
    public void setAvatar(Activity activity) {
        GlideImageLoader.loadAvatar(Glide.with(activity), AccountHelper.getInstance(activity).getAvatarPath(), avatarView);
    }

    public void loadAvatar(Activity activity, String avatarUrl) {
        GlideImageLoader.loadAvatar(Glide.with(activity), avatarUrl, avatarView);
    }

    public PasswordView(Context context) {
        this(context, null);
    }

    public PasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        View view = View.inflate(context, R.layout.layout_popup_bottom, null);
        keyboard = (VirtualKeyboardView) view.findViewById(
                R.id.virtualKeyboardView);
        imgCancel = (ImageView) view.findViewById(R.id.img_cancel);
        keyboardGrid = keyboard.getGridView();
        amountText = (TextView) view.findViewById(R.id.textAmount);
        titleText = (TextView) view.findViewById(R.id.tv_dialog_title);
        avatarView = (ImageView) view.findViewById(R.id.imgUserHead);
        // The key labels must exist before setupKeyboard hands them to the adapter. The slots must
        // be bound before setOnFinishInput or the key listener touch them.
        initKeyboardItems();
        bindPassViews(view);
        setupKeyboard();
        // The layout was inflated with no parent, so it only appears once it is added here.
        addView(view);
    }

    private void bindPassViews(View v) {

        // Six slots fix the password length, and the key listener's bounds (-1 to 5) assume this
        // size.
        passTexts = new TextView[6];
        passImages = new ImageView[6];

        passTexts[0] = (TextView) v.findViewById(R.id.tv_pass1);
        passTexts[1] = (TextView) v.findViewById(R.id.tv_pass2);
        passTexts[2] = (TextView) v.findViewById(R.id.tv_pass3);
        passTexts[3] = (TextView) v.findViewById(R.id.tv_pass4);
        passTexts[4] = (TextView) v.findViewById(R.id.tv_pass5);
        passTexts[5] = (TextView) v.findViewById(R.id.tv_pass6);

        passImages[0] = (ImageView) v.findViewById(R.id.img_pass1);
        passImages[1] = (ImageView) v.findViewById(R.id.img_pass2);
        passImages[2] = (ImageView) v.findViewById(R.id.img_pass3);
        passImages[3] = (ImageView) v.findViewById(R.id.img_pass4);
        passImages[4] = (ImageView) v.findViewById(R.id.img_pass5);
        passImages[5] = (ImageView) v.findViewById(R.id.img_pass6);


    }

    private void initKeyboardItems() {
        // i runs from 1 to 12, so grid position = i - 1. Positions 0–8 get 1–9, position 9 gets a
        // blank label, position 10 gets 0, and position 11 gets a blank label that the listener
        // treats as backspace.
        keyboardItems = new ArrayList<Map<String, String>>();
        // 初始化按钮上应该显示的数字
        for (int i = 1; i < 13; i++) {
            Map<String, String> item = new HashMap<String, String>();
            if (i < 10) {
                item.put("name", String.valueOf(i));
            } else if (i == 10) {
                item.put("name", "");
            } else if (i == 11) {
                item.put("name", String.valueOf(0));
            } else if (i == 12) {
                item.put("name", "");
            }
            keyboardItems.add(item);
        }
    }

    private void setupKeyboard() {
        VirtualKeyboardAdapter keyBoardItemAdapter = new VirtualKeyboardAdapter(context,
                keyboardItems);
        keyboardGrid.setAdapter(keyBoardItemAdapter);
        keyboardGrid.setOnItemClickListener(new PasswordKeyboardItemListener(this));
    }

    /**
     * The listener is registered through a text watcher on the sixth slot, so it reacts to changes
     * of the last digit's text. Each call adds another watcher, so repeated calls stack them.
     */
    public void setOnFinishInput(PasswordInputListener pl) {
        passTexts[5].addTextChangedListener(new PasswordSubscriber(this, pl));
    }

    public VirtualKeyboardView getVirtualKeyboardView() {
        return keyboard;
    }

    public ImageView getImgCancel() {
        return imgCancel;
    }


    /**
     * 清除密码
     */
    public void clearInput() {
        // Resets every slot to empty visible text with a hidden mask and sets inputIndex back to
        // -1, so the next key press fills slot 0. Clearing the sixth slot's text also fires the
        // watcher added by setOnFinishInput.
        try {
            for (int i = 0; i < passTexts.length; i++) {
                passTexts[i].setText("");
                passTexts[i].setVisibility(View.VISIBLE);
                passImages[i].setVisibility(View.INVISIBLE);
            }
            inputIndex = -1;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
