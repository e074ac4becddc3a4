/*
 * Shows a screen with a toolbar and a menu loaded from menu_transfer_record. The back arrow and
 * the menu item clicks are handled by separate listener objects that hold this activity.
 */
package com.xp.im.ui.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Menu;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.xp.im.R;
import com.xp.im.base.BaseActivity;

public class TransferActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    public static void start(Context context) {

        Intent intent = new Intent(context, TransferActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transfer_new);
        ButterKnife.bind(this);
        initToolbar();

    }

    /**
     * The title is set before setSupportActionBar, so the action bar takes it up when it adopts
     * the toolbar.
     */
    private void initToolbar() {
        toolbar.setTitle("转账");
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.mipmap.ic_arrow_back_left_white);
        toolbar.setNavigationOnClickListener(new TransferBackListener(this));
        // Clicks on items from the menu inflated in onCreateOptionsMenu go to this listener.
        toolbar.setOnMenuItemClickListener(new TransferRecordMenuListener(this));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_transfer_record, menu);
        return super.onCreateOptionsMenu(menu);
    }


}
