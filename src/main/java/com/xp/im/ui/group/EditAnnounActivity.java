/*
 * Shows a group's text announcement and lets the group creator edit and publish it. start() opens
 * the screen for a result with request code 132. initView() fills the text box, and for anyone who
 * is not the creator it disables the box and shows a default text when the announcement is empty.
 * publish() and the creator's back press both go through showConfirmDialog(), whose buttons are
 * handled by EditAnnounFinishDialog and EditAnnounSaveDialog, and the needFinish flag tells them
 * which of the two cases started the dialog.
 */
package com.xp.im.ui.group;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.StringRes;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.xp.im.R;
import com.xp.im.base.BaseActivity;

public class EditAnnounActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.et_group_announ)
    EditText mEtGroupAnnoun;

    String announcement;
    private boolean isCreator;

    public static void start(Activity context, String announcement, boolean isCreator) {
        Intent intent = new Intent(context, EditAnnounActivity.class);
        intent.putExtra("announcement", announcement);
        intent.putExtra("isCreator", isCreator);
        context.startActivityForResult(intent, 132);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_announ);
        ButterKnife.bind(this);

        initView();
    }

    private void initView() {
        mToolbar.setTitle(R.string.group_detail_announcement);
        setSupportActionBar(mToolbar);
        mToolbar.setNavigationIcon(R.mipmap.ic_arrow_back_left_white);
        mToolbar.setNavigationOnClickListener(new EditAnnounBackClick(this));
        mToolbar.setOnMenuItemClickListener(new EditAnnounMenuClick(this));

        announcement = getIntent().getStringExtra("announcement");
        isCreator = getIntent().getBooleanExtra("isCreator", false);
        if (!TextUtils.isEmpty(announcement)) {
            mEtGroupAnnoun.setText(announcement);
            // This puts the cursor after the existing text so the creator can keep typing.
            mEtGroupAnnoun.setSelection(mEtGroupAnnoun.length());
        }
        if (!isCreator) {
            mEtGroupAnnoun.setEnabled(false);
            if (TextUtils.isEmpty(announcement)) {
                // The default text is set only for users who cannot edit, so it never becomes part
                // of a creator's published text.
                mEtGroupAnnoun.setText("暂无公告"); //设置默认公告
            }
        }
    }

    final void publish() {
        // The text is trimmed, so a whitespace-only entry such as "  " counts as empty and brings
        // up the clear-announcement dialog.
        announcement = mEtGroupAnnoun.getText().toString().trim();
        if (TextUtils.isEmpty(announcement)) {
            showConfirmDialog(R.string.group_chat_edit_announ_publish_dialog_clear_title,
                    R.string.cancel, R.string.group_chat_edit_announ_publish_dialog_clear, false);
        } else {
            showConfirmDialog(R.string.group_chat_edit_announ_publish_dialog_title,
                    R.string.cancel, R.string.group_chat_edit_announ_publish_dialog_ok, false);
        }
    }

    @Override
    public void onBackPressed() {
        // Only the creator is asked before leaving, with needFinish set to true. publish() passes
        // false.
        if (isCreator) {
            showConfirmDialog(R.string.group_chat_edit_announ_exit_dialog_title,
                    R.string.group_chat_edit_announ_exit_dialog_exit, R.string.group_chat_edit_announ_exit_dialog_goon, true);
        } else {
            finish();
        }
    }

    /**
     * cancleResid labels the negative button and okResid the positive one. needFinish goes to both
     * button handlers.
     */
    private void showConfirmDialog(@StringRes int titleResId, @StringRes int cancleResid, @StringRes int okResid, boolean needFinish) {
        AlertDialog builder = new AlertDialog.Builder(this)
                .setTitle(titleResId)
                .setNegativeButton(cancleResid, new EditAnnounFinishDialog(this, needFinish))
                .setPositiveButton(okResid, new EditAnnounSaveDialog(this, needFinish))
                .create();
        builder.show();
        builder.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.parseColor("#666666"));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // This depends on isCreator, which initView() sets during onCreate. Users who are not the
        // creator get no publish menu.
        if (isCreator) {
            getMenuInflater().inflate(R.menu.group_eidt_announ_menu, menu);
        }
        return super.onCreateOptionsMenu(menu);
    }

}
