/*
 * Click handler for the pay-password entry of the mine tab; ButterKnife's debouncing base filters
 * rapid repeats, then doClick calls onClickPayPasswd.
 */
package com.xp.im.ui.main.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MinePayPasswdClickListener extends DebouncingOnClickListener {
  final MineMainTabFragment_ViewBinding binding;
  final MineMainTabFragment fragment;

  MinePayPasswdClickListener(MineMainTabFragment_ViewBinding bind, MineMainTabFragment frag) {
    this.binding = bind;
    this.fragment = frag;
  }

  @Override
  public void doClick(View view) {
    this.fragment.onClickPayPasswd();
  }
}
