/*
 * Shows the logged-in account's stored friend requests, newest first, and builds the dialogs for
 * deleting a request or adding a friend by account. onCreate binds the views, attaches the toolbar
 * back and menu listeners, loads the NewFriendDb rows into a NewFriendAdapter and then clears the
 * reminder flag in shared preferences. The row listeners call back into the activity; a long
 * press, for example, calls showDeleteRequestDialog.
 */
package com.xp.im.ui.friend;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.xp.im.R;
import com.xp.im.base.BaseActivity;
import com.xp.im.model.db.NewFriendDb;
import com.xp.im.utils.SharedPrefUtils;

import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.DataSupport;

public class NewFriendActivity extends BaseActivity{
  @BindView(R.id.list_view) ListView mListView;
  @BindView(R.id.toolbar) Toolbar mToolbar;
  private List<NewFriendDb> newFriends = new ArrayList<>();
  Handler handler = new Handler();

  public static void start(Context context) {
    Intent intent = new Intent(context, NewFriendActivity.class);
    context.startActivity(intent);
  }

  @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_new_friend);
    ButterKnife.bind(this);
    initToolbar();
    loadRequests();
    // Runs after loading, so the stored reminder flag reads false once this list has been shown.
    SharedPrefUtils.putBoolean(this, "is_show_friend_request_remind", false);
  }

  private void initToolbar() {
    mToolbar.setTitle(R.string.friend_new_title);
    setSupportActionBar(mToolbar);
    mToolbar.setNavigationIcon(R.mipmap.ic_arrow_back_left_white);
    mToolbar.setNavigationOnClickListener(new BackClickListener(this));
    mToolbar.setOnMenuItemClickListener(new AddFriendMenuListener(this));
  }

  @Override public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.new_friend_menu, menu);
    return super.onCreateOptionsMenu(menu);
  }

  final void loadRequests() {
    newFriends.clear();
    // The query result replaces the field instead of filling the cleared list, and a new adapter
    // is built over it; loginJid keeps other accounts' requests out and id desc lists the latest
    // stored request first.
    newFriends = DataSupport.where("loginJid = ?", getLoginJid()).order("id desc").find(NewFriendDb.class);
    mListView.setAdapter(new NewFriendAdapter(this, this, R.layout.item_new_friend, newFriends));
  }

  final void showDeleteRequestDialog(String loginJid, String fromJid) {
    new AlertDialog.Builder(this)
        .setItems(getResources().getStringArray(R.array.friend_new_delete_request), new DeleteNewFriendListener(this, loginJid, fromJid))
        .create().show();
  }

  /**
   * Wraps a fresh EditText for the account, padded 40, 30, 40 and 0 pixels; cancel only dismisses,
   * while confirm hands the field to AddFriendDialogListener.
   */
  final void showAddFriendDialog() {
    final EditText view = new EditText(this);
    AlertDialog alertDialog = new AlertDialog.Builder(this)
        .setTitle(R.string.main_add_friend_account)
        .setView(view, 40, 30, 40, 0)
        .setNegativeButton(R.string.main_add_friend_cancle, null)
        .setPositiveButton(R.string.main_add_friend_ok, new AddFriendDialogListener(this, view))
        .create();
    alertDialog.show();
    // getButton returns the button only after show() has created the dialog's views, so the grey
    // cancel colour has to be set here.
    alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.parseColor("#666666"));
    showSoftKeyboard(view);
  }
}
