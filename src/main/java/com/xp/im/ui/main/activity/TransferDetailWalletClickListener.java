/*
 * Debounced click handler for the wallet text on the transfer detail screen; it calls the
 * activity's onClickWallet and does not use the binding.
 */
package com.xp.im.ui.main.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TransferDetailWalletClickListener extends DebouncingOnClickListener {
  final TransferDetailActivity_ViewBinding binding;

  final TransferDetailActivity activity;

  TransferDetailWalletClickListener(TransferDetailActivity_ViewBinding binding,
      TransferDetailActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClickWallet();
  }
}
