/*
 * Builds the whole page in code, with no layout file. The string list passed through start arrives
 * in onCreate and is joined into one selectable TextView inside a ScrollView.
 */
package com.xp.im.ui.chat.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import com.xp.im.base.BaseActivity;

import java.util.ArrayList;

/**
 * Shows the full text of the message(s) about to be forwarded, one after another, in a scrolling
 * page; a tap anywhere closes it.
 */
public class SendFriendShowContentActivity extends BaseActivity {

    public static void start(Context context, ArrayList<String> contents) {
        Intent intent = new Intent(context, SendFriendShowContentActivity.class);
        // The key must match the one read in onCreate.
        intent.putStringArrayListExtra("contents", contents);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<String> contents = getIntent().getStringArrayListExtra("contents");
        // 20 dp converted to pixels; for example, density 3 gives 60 px on every side.
        int padding = (int) (getResources().getDisplayMetrics().density * 20);
        TextView textView = new TextView(this);
        textView.setPadding(padding, padding, padding, padding);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setTextSize(18);
        textView.setTextIsSelectable(true);
        // Texts are joined with a blank line between them, so ["a", "b"] becomes "a\n\nb".
        textView.setText(contents == null ? "" : TextUtils.join("\n\n", contents));
        ScrollView scrollView = new ScrollView(this);
        // The text view is stretched to at least the screen height, so short text still centres
        // vertically.
        scrollView.setFillViewport(true);
        scrollView.addView(textView);
        View.OnClickListener close = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        };
        // Both the text and the scroll view close the page, so a tap anywhere on it ends the page.
        textView.setOnClickListener(close);
        scrollView.setOnClickListener(close);
        setContentView(scrollView);
    }
}
