/*
 * Turns taps on the virtual keyboard grid into edits of PasswordView's six digit slots. It reads
 * and writes the view's inputIndex, passTexts, passImages and keyboardItems directly.
 */
package com.xp.im.ui.chat.widget;

import android.view.View;
import android.widget.AdapterView;

import java.util.Map;

class PasswordKeyboardItemListener implements AdapterView.OnItemClickListener {
    final PasswordView passwordView;

    PasswordKeyboardItemListener(PasswordView passwordView) {
        this.passwordView = passwordView;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Grid positions 0–8 hold the digits 1–9 and position 10 holds 0, while position 9 is a
        // blank key that is ignored. For example, tapping position 10 with inputIndex -1 stores
        // "0" in slot 0.
        if (position < 11 && position != 9) { // 点击0~9按钮
            // Advances only while fewer than six slots are filled (index -1 to 4), so a seventh
            // digit is dropped. The stored digit's text is hidden and its mask image is shown in
            // its place.
            if (passwordView.inputIndex >= -1 && passwordView.inputIndex < 5) {
                passwordView.inputIndex++;
                passwordView.passTexts[passwordView.inputIndex].setText(
                        (CharSequence) ((Map) passwordView.keyboardItems.get(position)).get("name"));
                passwordView.passTexts[passwordView.inputIndex].setVisibility(View.INVISIBLE);
                passwordView.passImages[passwordView.inputIndex].setVisibility(View.VISIBLE);
            }
        } else {
            if (position == 11) { // 点击退格键
                // Same as inputIndex >= 0: it clears the last filled slot and steps back, and does
                // nothing when no digit has been entered.
                if (passwordView.inputIndex - 1 >= -1) {
                    passwordView.passTexts[passwordView.inputIndex].setText("");
                    passwordView.passTexts[passwordView.inputIndex].setVisibility(View.VISIBLE);
                    passwordView.passImages[passwordView.inputIndex].setVisibility(View.INVISIBLE);
                    passwordView.inputIndex--;
                }
            }
        }
    }
}
