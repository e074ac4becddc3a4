/*
 * Shows the overlay dialog during voice recording and switches its icon and hint between the
 * recording, cancel and too-short states. It also shows a volume image. show builds a new Dialog
 * from the layout each time and looks up the three views. Every other method does nothing unless
 * that dialog exists and is showing. dismiss drops the dialog, so the next show builds it again.
 */
package com.xp.im.ui.chat.voice;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.xp.im.R;

/**
 * 录音对话框
 */

public class RecordDialog {

    /**
     * These views belong to the dialog built by the latest show, and are assigned only there.
     */
    private ImageView recordIcon;
    private ImageView volumeIcon;
    private TextView hintText;

    private Context context;

    private Dialog dialog;

    public RecordDialog(Context context) {
        this.context = context;
    }

    public void show() {
        dialog = new Dialog(context, R.style.Theme_RecorderDialog);
        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_chat_voice, null);
        dialog.setContentView(dialogView);
        recordIcon = dialog.findViewById(R.id.imageRecord);
        volumeIcon = dialog.findViewById(R.id.imageVolume);
        hintText = dialog.findViewById(R.id.textHint);
        dialog.show();
    }

    public void showRecording(){
        if (dialog != null && dialog.isShowing()) {
            recordIcon.setVisibility(View.VISIBLE);
            // The volume icon is made visible again here, since showCancel and showTooShort hide
            // it.
            volumeIcon.setVisibility(View.VISIBLE);
            hintText.setVisibility(View.VISIBLE);
            recordIcon.setImageResource(R.mipmap.icon_dialog_recording);
            hintText.setText(R.string.chat_dialog_scroll_top_to_cancel);
        }
    }

    public void showCancel() {
        if (dialog != null && dialog.isShowing()) {
            recordIcon.setVisibility(View.VISIBLE);
            recordIcon.setImageResource(R.mipmap.icon_dialog_cancel);
            volumeIcon.setVisibility(View.GONE);
            hintText.setVisibility(View.VISIBLE);
            hintText.setText(R.string.chat_btn_recorder_want_cancel);
        }
    }

    public void showTooShort() {
        if (dialog != null && dialog.isShowing()) {
            recordIcon.setVisibility(View.VISIBLE);
            recordIcon.setImageResource(R.mipmap.icon_dialog_length_short);
            volumeIcon.setVisibility(View.GONE);
            hintText.setVisibility(View.VISIBLE);
            hintText.setText(R.string.chat_recording_time_too_short);
        }
    }

    public void dismiss() {
        // A dialog that is no longer showing keeps its reference here, and the next show replaces
        // it anyway.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
    }

    public void setVolumeLevel(int level) {
        if (dialog != null && dialog.isShowing()) {
            // The image is looked up by name, so level 4 gives mipmap icon_volume_4. The handler
            // passes levels from getVolumeLevel(7), from 1 to 7. getIdentifier returns 0 when no
            // resource has that name.
            int resId = context.getResources().getIdentifier("icon_volume_" + level, "mipmap", context.getPackageName());
            volumeIcon.setImageResource(resId);
        }
    }
}
