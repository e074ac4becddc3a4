/*
 * Receives a loaded balance value and passes it straight to the owning fragment's showBalance, so
 * the display logic stays in MineMainTabFragment.
 */
package com.xp.im.ui.main.fragment;

import com.xp.im.model.bean.MainBalanceBean;

class MineBalanceSubscriber implements rx.functions.Action1<MainBalanceBean> {
  final MineMainTabFragment fragment;

  MineBalanceSubscriber(MineMainTabFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void call(MainBalanceBean mainBalanceBean) {
    onBalanceLoaded(mainBalanceBean);
  }

  public void onBalanceLoaded(MainBalanceBean mainBalanceBean) {
    fragment.showBalance(mainBalanceBean);
  }
}
