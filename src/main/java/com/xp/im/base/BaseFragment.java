/*
 * Fragment version of the BaseActivity helpers: toasts run through the host activity's UI thread,
 * a loading dialog, keyboard helpers, and login data read from shared preferences and the friend
 * table. setUserVisibleHint records visibility in isVisable and calls onVisible or onInVisible;
 * onVisible calls loadData, so subclasses can load only when shown. The fragment registers on the
 * event bus in onStart and unregisters in onDestroy. Most helpers go through getActivity() and
 * need the fragment attached.
 */
package com.xp.im.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.xp.im.model.db.FriendDb;
import com.xp.im.model.event.EventCommon;
import com.xp.im.utils.SharedPrefUtils;
import com.xp.im.utils.widget.LoadingDialog;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.litepal.crud.DataSupport;

public class BaseFragment extends Fragment implements BaseView {

    /**
     * Mirrors the last visibility hint set through setUserVisibleHint.
     */
    public boolean isVisable;
    /**
     * Set at the start of onDestroy so subclasses can skip work after destruction.
     */
    public boolean isDistroy;
    public boolean isPrepared = false;
    public Context mContext;
    public LoadingDialog mProgressDialog;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mContext is the host activity at creation time.
        mContext = getActivity();
        mProgressDialog = new LoadingDialog.Builder(getActivity()).create();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint is read back after super has stored it, so isVisable matches the fragment's own
        // state.
        if (this.getUserVisibleHint()) {
            isVisable = true;
            onVisible();
        } else {
            isVisable = false;
            onInVisible();
        }
    }

    protected void onInVisible() {
    }

    /**
     * Every time the fragment becomes visible, loadData runs again.
     */
    protected void onVisible() {
        loadData();
    }

    public void loadData() {

    }

    @Override
    public void showToastForError(String error) {
        showToastLong(error);
    }

    @Override
    public void showToastForError(int strId) {
        showToastLong(strId);
    }

    @Override
    public void showToast(final String info) {
        // getActivity() is null once the fragment is detached, so calling any toast helper then
        // throws.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(getActivity(), info, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void showToast(final int stringResId) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(getActivity(), getActivity().getResources().getString(stringResId), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void showProgress() {
        // Null check guards calls made before onCreate has built the dialog.
        if (mProgressDialog != null){
            mProgressDialog.show();
        }
    }

    @Override
    public void hideProgress() {
        if (mProgressDialog != null){
            mProgressDialog.hide();
        }
    }

    @Override
    public void showSoftKeyboardBase(View editText) {
        showSoftKeyboard(editText);
    }

    /**
     * 显示toastLong
     * @param info 要显示的信息
     */
    public void showToastLong(final String info) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(getActivity(), info, Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * 显示toastLong
     * @param stringResId 要显示的信息
     */
    public void showToastLong(final int stringResId) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(getActivity(), getActivity().getResources().getString(stringResId), Toast.LENGTH_LONG).show();
            }
        });
    }

    @Override
    public void closeSoftKeyBoard() {
        InputMethodManager imm = (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && getActivity().getCurrentFocus() != null) {
            imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);
        }
    }

    /**
     * Focuses the view and toggles the keyboard after 150 ms on a Timer thread.
     */
    public void showSoftKeyboard(final View et) {
        if (null != et) {
            et.setFocusable(true);
            et.setFocusableInTouchMode(true);
            et.requestFocus();
            final Timer timer = new Timer();
            timer.schedule(new TimerTask() {

                @Override
                public void run() {
                    // The fragment may have been detached during the delay, so without an activity
                    // it does nothing.
                    Context activity = getActivity();
                    if (activity == null) {
                        return;
                    }
                    InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                }

            }, 150);
        }
    }

    public String getLoginJid() {
        return SharedPrefUtils.getString2(getActivity(), "login_jid");
    }

    public String getLoginAvatar() {
        return SharedPrefUtils.getString2(getActivity(), "login_avatar_path");
    }

    public String getLoginNickName() {
        String name = SharedPrefUtils.getStringWithDefault(getActivity(), "login_nick_name", "");
        if (TextUtils.isEmpty(name)) {
            name = getLoginAccount();
        }
        return name;
    }

    public String getLoginAccount() {
        // Unlike the activity version, this reads with getString2 and no explicit empty default.
        return SharedPrefUtils.getString2(getActivity(), "login_account");
    }

    /**
     * Same lookup as the activity version: null for an empty jid or no match, otherwise the first
     * row's avatar path.
     */
    public String getAvatarPath(String friendJid) {
        String avatarPath = null;
        if(!TextUtils.isEmpty(friendJid)){
            // 查询好友数据
            String where = "loginJid = ? and jid = ?";
            final List<FriendDb> friendDbs = DataSupport.where(where, getLoginJid(), friendJid).find(FriendDb.class);
            if (null != friendDbs && friendDbs.size() > 0) {
                avatarPath = friendDbs.get(0).getAvatarPath();
            }
        }

        return avatarPath;
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageReceive(EventCommon data){


    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart can run several times; the isRegistered check avoids the exception from a second
        // register.
        synchronized (this) {
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
        }
    }

    @Override
    public void onDestroy() {
        isDistroy = true;
        if (mProgressDialog != null) {
            // Dismissed but not set to null, so the reference stays set after destruction.
            mProgressDialog.dismiss();
        }
        super.onDestroy();

        // Unregistering here keeps the fragment subscribed through stop, until it is destroyed.
        EventBus.getDefault().unregister(this);
    }


}
