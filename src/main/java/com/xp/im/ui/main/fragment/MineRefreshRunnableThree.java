/*
 * Runnable that calls the fragment's loadUserInfo on whichever thread runs it.
 */
package com.xp.im.ui.main.fragment;

class MineRefreshRunnableThree implements Runnable {
  final MineMainTabFragment fragment;

  MineRefreshRunnableThree(MineMainTabFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void run() {
    fragment.loadUserInfo();
  }
}
