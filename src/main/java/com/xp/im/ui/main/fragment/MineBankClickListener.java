/*
 * Click handler for the bank entry of the mine tab. ButterKnife's debouncing base drops rapid
 * repeat clicks before it calls doClick, which runs onClickBank.
 */
package com.xp.im.ui.main.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MineBankClickListener extends DebouncingOnClickListener {
  final MineMainTabFragment_ViewBinding binding;
  final MineMainTabFragment fragment;

  MineBankClickListener(MineMainTabFragment_ViewBinding bind, MineMainTabFragment frag) {
    this.binding = bind;
    this.fragment = frag;
  }

  @Override
  public void doClick(View view) {
    this.fragment.onClickBank();
  }
}
