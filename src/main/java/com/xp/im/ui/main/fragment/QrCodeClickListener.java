/*
 * Click handler that holds the view binding and the fragment and forwards a click to the
 * fragment's onClickQRCode. The DebouncingOnClickListener base calls doClick only for the clicks
 * it lets through.
 */
package com.xp.im.ui.main.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class QrCodeClickListener extends DebouncingOnClickListener {
  final MineMainTabFragment_ViewBinding binding;
  final MineMainTabFragment fragment;

  QrCodeClickListener(MineMainTabFragment_ViewBinding binding, MineMainTabFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override public void doClick(View view) {
    fragment.onClickQRCode();
  }
}
