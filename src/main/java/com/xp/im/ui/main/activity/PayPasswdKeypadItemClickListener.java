/*
 * Turns taps on PayPasswdActivity's keypad grid into a six-digit password: it edits the shared
 * mPasswdList, redraws the six boxes in mPasswdViews, and on the sixth digit passes the joined
 * string to inputPasswd and resets.
 */
package com.xp.im.ui.main.activity;

import android.view.View;
import android.widget.AdapterView;

class PayPasswdKeypadItemClickListener implements AdapterView.OnItemClickListener {
    final PayPasswdActivity activity;

    PayPasswdKeypadItemClickListener(PayPasswdActivity payPasswdActivity) {
        activity = payPasswdActivity;
    }

    /**
     * 模拟键盘点击输入事件，先填充自己的界面并写在内存中
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        //如果已经输入6位，就不需要再继续了
        if (activity.mPasswdList.size() == 6) {
            return;
        }
        // Positions 0 to 8 are keys 1 to 9, 10 is key 0 and 11 deletes; position 9 or any other
        // changes nothing but still redraws.
        if (position >= 0 && position < 9) {
            activity.mPasswdList.add(String.valueOf(position + 1));
        } else if (10 == position) {
            activity.mPasswdList.add(String.valueOf(0));
        } else if (11 == position) {
            //这里是删除建
            if (activity.mPasswdList.size() > 0) {
                // Delete on an empty list is ignored, so the size never goes below zero.
                activity.mPasswdList.remove(activity.mPasswdList.size() - 1);
            }
        }

        //刷新view中的内容
        int passwdLength = activity.mPasswdList.size();
        // mPasswdViews needs at least six entries; with ["1","2","5"] the boxes read 1, 2, 5 and
        // three blanks.
        for (int i = 0; i < 6; i++) {
            if (i < passwdLength) {
                activity.mPasswdViews.get(i).setText(activity.mPasswdList.get(i));
            } else {
                activity.mPasswdViews.get(i).setText("");
            }
        }

        //如果输入的个数已经是6个
        if (activity.mPasswdList.size() == 6) {
            //拼接pin值
            activity.inputPasswd(activity.mPasswdList.get(0) + activity.mPasswdList.get(1) + activity.mPasswdList.get(2) + activity.mPasswdList.get(3) + activity.mPasswdList.get(4) + activity.mPasswdList.get(5));

            //清空已输入的内容
            activity.mPasswdList.clear();
            // Example: the digits 1, 2, 3, 4, 5, 0 reach inputPasswd as "123450", after which the
            // list and the boxes are emptied for the next entry.
            for (int i = 0; i < 6; i++) {
                activity.mPasswdViews.get(i).setText("");
            }
        }
    }
}
