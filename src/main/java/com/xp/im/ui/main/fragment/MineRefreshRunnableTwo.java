/*
 * Runnable that calls the fragment's loadUserInfo on whichever thread runs it.
 */
package com.xp.im.ui.main.fragment;

class MineRefreshRunnableTwo implements Runnable {
  final MineMainTabFragment fragment;

  MineRefreshRunnableTwo(MineMainTabFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void run() {
    fragment.loadUserInfo();
  }
}
