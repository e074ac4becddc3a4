/*
 * Base screen for the app's activities. In onCreate each one is pushed onto a shared
 * ActivityManager stack, and onDestroy removes it, so chosen screens or all of them can be
 * finished together. It implements BaseView with toasts run on the UI thread, a loading dialog and
 * soft-keyboard helpers, and reads login details from shared preferences and the friend table. It
 * is registered on the event bus from onStart until onDestroy. Red-rain events start an overlay
 * animation, check a round once per account, and handle the result of a grab. isFront and
 * isHaveRedRain decide which screens react to those events.
 */
package com.xp.im.base;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.xp.im.IMApplicationLike;
import com.xp.im.R;
import com.xp.im.model.db.FriendDb;
import com.xp.im.model.event.EventCommon;
import com.xp.im.model.event.EventRedRain;
import com.xp.im.ui.chat.activity.RedPackDetailActivity;
import com.xp.im.ui.chat.widget.RedEnveGetDialog;
import com.xp.im.utils.CommonUtils;
import com.xp.im.utils.AccountHelper;
import com.xp.im.utils.LogUtils;
import com.xp.im.utils.SharedPrefUtils;
import com.xp.im.utils.widget.LoadingDialog;
import com.xp.im.utils.widget.snow.SnowView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.Stack;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.litepal.crud.DataSupport;

/**
 * Subclasses inherit the lifecycle bookkeeping here, so overrides of onCreate, onStart, onResume,
 * onPause and onDestroy must call super.
 */
public class BaseActivity extends AppCompatActivity implements BaseView {

    /**
     * True only between onResume and onPause; redRainReceive ignores events unless this or
     * isHaveRedRain is set, so background screens stay quiet unless a rain already started on
     * them.
     */
    public boolean isFront ;
    /**
     * Built in onCreate and reused by showProgress and hideProgress; onDestroy dismisses it and
     * sets it to null, which is why callers check for null.
     */
    public LoadingDialog mProgressDialog;
    /**
     * Set by checkRedRain; grapDone and onDestroy dismiss it and clear the reference.
     */
    private RedEnveGetDialog redPackDialog;

    /**
     * Process-wide stack of live activities, newest on top; initialize creates the single
     * instance, and every BaseActivity.onCreate calls it before getInstance.
     */
    public static class ActivityManager {
        static volatile ActivityManager instance;
        Stack<Activity> activityStack = new Stack<>();

        /**
         * Creates the instance only when absent, so repeated calls from each onCreate keep the
         * same stack.
         */
        public static void initialize() {
            if (instance == null) {
                instance = new ActivityManager();
            }
        }

        public static synchronized boolean initialized() {
            return instance != null;
        }

        /**
         * Throws a RuntimeException naming BaseActivity if initialize has not run yet.
         */
        public static ActivityManager getInstance() {
            if (instance == null) {
                throw new RuntimeException(
                        String.format("initialized %s ?", BaseActivity.class.getName()));
            }
            return instance;
        }

        /**
         * Null is ignored; there is no duplicate check, so pushing the same activity twice stores
         * it twice.
         */
        public void push(@Nullable Activity activity) {
            if (activity != null) {
                activityStack.push(activity);
            }
        }

        /**
         * Stack.remove drops only the first matching entry; removing an activity that is not on
         * the stack does nothing.
         */
        public void remove(@Nullable Activity activity) {
            if (activity != null) {
                activityStack.remove(activity);
            }
        }

        /**
         * Keeps at most one activity per named class, the first found from the bottom of the
         * stack, and finishes everything else. Example: stack [Main, Chat, Main] with
         * remain(Main.class) keeps the bottom Main and finishes Chat and the top Main.
         */
        public void remain(@NonNull Class<?>... classes) {

            Set<String> remain = new HashSet<>();

            for (Class<?> cls: classes) {
                remain.add(cls.getName());
            }

            // Entries are removed through the iterator so the stack can change during the walk;
            // when a finished activity's onDestroy later calls remove, its entry is already gone.
            for (Iterator<Activity> it = activityStack.iterator(); it.hasNext();) {

                Activity activity = it.next();

                if (!remain.contains(activity.getClass().getName())) {
                    activity.finish();
                    it.remove();
                }
                else {
                    // Removing the name means a later instance of the same class is no longer
                    // matched and gets finished.
                    remain.remove(activity.getClass().getName());
                }

            }
        }

        /**
         * finish() only schedules closing; System.exit ends the process right after, so the
         * finished activities' own onDestroy work may not run.
         */
        public void exit() {
            for (Iterator<Activity> it = activityStack.iterator(); it.hasNext();) {
                Activity activity = it.next();
                activity.finish();
                it.remove();
            }
            System.exit(0);
        }
    }


    /**
     * Callbacks run on the resume and pause of any BaseActivity, not of one particular screen.
     */
    public interface BackPressHandler {
        void activityOnResume();
        void activityOnPause();
    }

    /**
     * Static, so one list is shared by all activities and each handler hears every BaseActivity's
     * onResume and onPause.
     */
    public static ArrayList<BackPressHandler> mListeners = new ArrayList<BackPressHandler>();
    public Context mContext;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        mContext = this;
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//强制为竖屏
        // initialize must come before getInstance, otherwise the first activity created would hit
        // its exception.
        ActivityManager.initialize();
        ActivityManager.getInstance().push(this);

        mProgressDialog = new LoadingDialog.Builder(this).create();
        isFront = false;
        isHaveRedRain = false;
    }


    /**
     * Uses the default white back arrow as the navigation icon.
     */
    public void setToolBar(Toolbar toolbar, @StringRes int title) {
        setToolBar(toolbar, title, R.mipmap.ic_arrow_back_left_white);
    }

    public void setToolBar(Toolbar toolbar, @StringRes int title, int leftIcon) {
        toolbar.setTitle(title);
        toolbar.setNavigationIcon(leftIcon);
        setSupportActionBar(toolbar);
        // Pressing the navigation icon finishes this activity.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    /**
     * String-title variant with the same default arrow and finish-on-click behaviour.
     */
    public void setToolBar(Toolbar toolbar, String title) {
        setToolBar(toolbar, title, R.mipmap.ic_arrow_back_left_white);
    }

    public void setToolBar(Toolbar toolbar, String title, int leftIcon) {
        toolbar.setTitle(title);
        toolbar.setNavigationIcon(leftIcon);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Errors are shown as long toasts so they stay on screen longer than showToast messages.
     */
    @Override
    public void showToastForError(String error) {
        showToastLong(error);
    }

    @Override
    public void showToastForError(int stringResId) {
        showToastLong(stringResId);
    }

    @Override
    public void showProgress() {
        if (mProgressDialog != null){
            mProgressDialog.show();
        }
    }

    @Override
    public void hideProgress() {
        if (mProgressDialog != null){
            // hide keeps the dialog for reuse; it is only dismissed in onDestroy.
            mProgressDialog.hide();
        }
    }

    @Override
    public void showSoftKeyboardBase(View et) {
        showSoftKeyboard(et);
    }

    @Override
    public void showToast(final String info) {

        // Posting through runOnUiThread lets background callbacks call this; when already on the
        // UI thread the toast shows at once.
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(BaseActivity.this, info, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void showToast(final int stringResId) {

        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(BaseActivity.this, getResources().getString(stringResId), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 显示toastLong
     * @param info 要显示的信息
     */
    public void showToastLong(final String info) {

        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(BaseActivity.this, info, Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * 显示toastLong
     * @param stringResId 要显示的信息的id
     */
    public void showToastLong(final int stringResId) {

        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(BaseActivity.this, getResources().getString(stringResId), Toast.LENGTH_LONG).show();
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageReceive(EventCommon data){


    }
    // 标志当前是否有红雨
    private boolean isHaveRedRain;
    /**
     * Created on the first start_anim event, laid over the whole content view and reused
     * afterwards; onDestroy drops the reference.
     */
    private SnowView snowView  = null;

    /**
     * Dispatches on the event type string: start_anim shows the overlay, check_red_rain_done
     * checks the round, and grep_red_rain_done handles the grab result.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void redRainReceive(EventRedRain data){

        try {
            if ( isFront || isHaveRedRain) {
                if ("start_anim".equals(data.getType())) {
                    if (snowView == null) {
                        snowView = new SnowView(this);
                        // addContentView stacks the overlay above the existing layout at full
                        // size, so it takes touches meant for the screen below.
                        addContentView(snowView, new ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.MATCH_PARENT));
                        snowView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // When no user is logged in, a tap posts EventCommon(166) on the
                                // bus.
                                if (!CommonUtils.isLogin()) {

                                    EventBus.getDefault().post(new EventCommon(166));
                                }
                            }
                        });
                        snowView.setOnLongClickListener(new View.OnLongClickListener() {
                            @Override
                            public boolean onLongClick(View v) {
                                // Long press only hides the overlay; returning false leaves the
                                // press unconsumed, so the click listener can still fire on
                                // release.
                                stopRedRainAnim();
                                return false;
                            }
                        });
                    }
                    snowView.setVisibility(View.VISIBLE);
                    snowView.startAnim(2);
                    // Marks this screen as holding a rain, so it keeps reacting to follow-up
                    // events even after leaving the front.
                    isHaveRedRain = true;
                } else if ("check_red_rain_done".equals(data.getType())) {
                    BaseResponse response = data.getResponse();
                    checkRedRain(response);

                } else if ("grep_red_rain_done".equals(data.getType())) {
                    BaseResponse response = data.getResponse();

                    // The event's message carries the round id used for the detail page.
                    grapDone(response,data.getMsg());

                }
            }

        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.logError("BaseActivity redRainReceive error: "+e);
            }
    }


    /**
     * Hides rather than removes the overlay, so the next start_anim reuses the same view.
     */
    public void stopRedRainAnim() {
        if (snowView != null) {
            snowView.setVisibility(View.GONE);
        }
    }


    /**
     * Hides the animation, takes the round id from the response data, and acts only on a round not
     * seen before for this account.
     */
    private void checkRedRain(BaseResponse response) {
        stopRedRainAnim();
        if (null != response) {
            int code = response.getCode();
            String rounds_id = String.valueOf(response.getData());
            if (!TextUtils.isEmpty(rounds_id)) {
                // Keeps only the part before the first dot; for example, data 123.0 becomes round
                // id 123.
                if (rounds_id.contains(".")) {
                    rounds_id = rounds_id.split("\\.")[0];
                }
                // The last handled round is stored under the login account plus RedRainId, so the
                // same round arriving again does nothing.
                if (!rounds_id.equals(SharedPrefUtils.getStringWithDefault(mContext, getLoginAccount() + "RedRainId", ""))) {//不是已经点过的
                    // Saved before the code is checked, so the round counts as handled whatever
                    // the code is, including codes with no branch.
                    SharedPrefUtils.putString(mContext, getLoginAccount() + "RedRainId", rounds_id);
                    // Code 0 opens the grab dialog without a response; 600 and 202 hand the
                    // response to the dialog; 601 shows the message; 602 and 201 open the detail
                    // page.
                    if (code == 0) {
                        redPackDialog = new RedEnveGetDialog(this, rounds_id, "小泡妹妹", "groupchat");
                        redPackDialog.setCancelable(false);
                        redPackDialog.show();
                    } else if (601 == code) {
                        showToast(response.getMsg());
                    } else if (602 == code) {//跳转详情
                        RedPackDetailActivity.start(mContext, rounds_id);
                    } else if (600 == code || 202 == code) {
                        redPackDialog = new RedEnveGetDialog(this, rounds_id, "小泡妹妹", "groupchat");
                        redPackDialog.setResponse(response);
                        redPackDialog.setCancelable(false);
                        redPackDialog.show();
                    } else if (201 == code) {
                        RedPackDetailActivity.start(mContext, rounds_id);
                    }
                }
            }

        }
    }

    /**
     * Clears isHaveRedRain so a background screen stops reacting, then dismisses the grab dialog
     * after acting on the result code.
     */
    public void grapDone(BaseResponse response, final String rounds_id) {
            isHaveRedRain = false;
            int code=response.getCode();

            if (0 == code) {
                // On code 0 a sound plays first, and the detail page opens when it ends or fails;
                // both listeners release the player.
                MediaPlayer mediaPlayer = MediaPlayer.create(mContext, R.raw.cash_received_1);
                mediaPlayer.start();
                mediaPlayer.setOnCompletionListener( new MediaPlayer.OnCompletionListener(){
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        mp.release();
                        if (mContext != null) {
                            RedPackDetailActivity.start(mContext, rounds_id);
                        }
                    }
                });

                mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                    @Override
                    public boolean onError(MediaPlayer mp, int what, int extra) {
                        mp.release();
                        if (mContext != null) {
                            RedPackDetailActivity.start(mContext, rounds_id);
                        }
                        // Returning true marks the error handled, so MediaPlayer does not also
                        // call the completion listener and open the page twice.
                        return true;
                    }
                });

            } else if (10044 == code) { //跳转详情
                RedPackDetailActivity.start(mContext, rounds_id);

            } else if ( 202 == code) {
                RedPackDetailActivity.start(mContext, rounds_id);

            }else {
                    // Codes other than 0, 10044 and 202 show the whole response as text.
                    showToast(response.toString());
             }

            // Runs for every code, so the dialog from checkRedRain never stays open after a
            // result.
            if (redPackDialog != null) {
                redPackDialog.dismiss();
                redPackDialog = null;
            }
    }


    @Override
    protected void onResume() {

        // When IMApplicationLike.AppStatus is -1, EventCommon(169) is posted before the normal
        // resume work.
        if (-1 == IMApplicationLike.AppStatus) {
            EventBus.getDefault().post(new EventCommon(169));
        }

        super.onResume();
        isFront = true;

        // Each shared handler hears this activity's resume, whichever activity registered it.
        if(mListeners.size()>0){
            for (BackPressHandler listener : mListeners) {
                listener.activityOnResume();
            }
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        isFront = false;

        if(mListeners.size()>0){
            for (BackPressHandler listener : mListeners) {
                listener.activityOnPause();
            }
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs again each time the screen returns from the background; EventBus throws on
        // a second register, so the isRegistered check allows only one registration, which lasts
        // until onDestroy.
        synchronized (this) {
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
        }
    }



    /**
     * 销毁
     */
    @Override
    protected void onDestroy(){

        // All cleanup sits in one try, so an exception in an early step skips the later steps,
        // while super.onDestroy still runs.
        try {
            isFront = false;
            isHaveRedRain = false;
            // Does nothing if remain or exit already took this activity off the stack.
            ActivityManager.getInstance().remove(this);
            EventBus.getDefault().unregister(this);
            if (mProgressDialog != null) {
                mProgressDialog.dismiss();
                mProgressDialog = null;
            }

            if (redPackDialog != null) {
                redPackDialog.dismiss();
                redPackDialog = null;
            }
            if(mContext != null){
                mContext = null;
            }
            if (snowView != null) {
                snowView = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.logError("BaseActivityy onDestroy: "+e);

        }
        super.onDestroy();

    }

    public String getLoginJid() {
        return SharedPrefUtils.getString2(this, "login_jid");
    }

    public String getLoginAvatar() {
        return SharedPrefUtils.getString2(this, "login_avatar_path");
    }

    /**
     * Looks up the friend row for the current login jid and the given jid; returns null for an
     * empty jid or no match, otherwise the first row's avatar path.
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

    /**
     * Falls back to the login account when no nickname is stored.
     */
    public String getLoginNickName() {
        String name = SharedPrefUtils.getStringWithDefault(this, "login_nick_name", "");
        if (TextUtils.isEmpty(name)) {
            name = getLoginAccount();
        }

        return name;
    }

    /**
     * Returns an empty string when no account is stored.
     */
    public String getLoginAccount() {
        return SharedPrefUtils.getStringWithDefault(this, "login_account", "");
    }

    public String getToken() {
        return AccountHelper.getInstance(mContext).getToken();
    }

    public String getLoginPasswd() {
        return AccountHelper.getInstance(this).getPassword();
    }

    /**
     * hideSoftInputFromWindow needs a window token, so nothing happens when no view has focus.
     */
    @Override
    public void closeSoftKeyBoard() {
        InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && getCurrentFocus() != null) {
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
    }

    public void closeSoftkeyDone() {
        InputMethodManager inputMethodManager = (InputMethodManager) this.getSystemService(Context
                .INPUT_METHOD_SERVICE);
        // toggleSoftInput flips the keyboard, showing it if hidden and hiding it if shown.
        inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
    }


    /**
     * Gives the view focus, then toggles the keyboard 50 ms later on a Timer thread so the focus
     * change has taken effect.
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
                    InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context
                            .INPUT_METHOD_SERVICE);
                    inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                }

            }, 50);
        }
    }
}
