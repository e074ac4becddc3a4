/*
 * Rx callback that casts each emitted result to BaseResponse and, when its code is anything but 0,
 * asks the activity to show the set pay password dialog.
 */
package com.xp.im.ui.main.activity;

import com.xp.im.base.BaseResponse;

class TransferResponseCallback implements rx.functions.Action1 {
  final TransferActivity activity;

  TransferResponseCallback(TransferActivity activity) {
    this.activity = activity;
  }

  @Override
  public void call(Object result) {
    // The raw Action1 hands over an Object, so anything other than a BaseResponse fails this cast.
    handleResponse((BaseResponse) result);
  }

  public void handleResponse(BaseResponse response) {
    if (response.getCode() != 0) {
      activity.showSetPayPasswdDialog();
    }
  }
}
