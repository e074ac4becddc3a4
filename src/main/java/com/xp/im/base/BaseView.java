package com.xp.im.base;

import android.view.View;

/**
 * What every screen offers to presenters and to BaseMethods: toasts, the loading dialog and the
 * soft keyboard. BaseActivity and BaseFragment implement it.
 */
public interface BaseView {

    void showToastForError(String error);

    void showToastForError(int stringResId);

    void showProgress();

    void hideProgress();

    void showSoftKeyboardBase(View view);

    void showToast(String info);

    void showToast(int stringResId);

    void closeSoftKeyBoard();
}
