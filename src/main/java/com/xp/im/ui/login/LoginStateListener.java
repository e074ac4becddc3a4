/*
 * Callback contract reporting that a login has started, that it failed with an exception, or that
 * it has finished.
 */
package com.xp.im.ui.login;

public interface LoginStateListener {
	void onStart();

	void onError(Exception e);

	void onFinish();
}
