/*
 * Shows a grid of four record categories. Each category is a PackTypeBean built from a string
 * resource id and is drawn by PackTypeAdapter. These are the same ids that PackRecordActivity
 * compares when it picks a type code.
 */
package com.xp.im.ui.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.widget.GridView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.xp.im.R;
import com.xp.im.base.BaseActivity;
import com.xp.im.model.bean.PackTypeBean;
import com.xp.im.ui.mine.adapter.PackTypeAdapter;

import java.util.ArrayList;
import java.util.List;

public class PackTypeActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.gridview)
    GridView gridview;
    /**
     * Filled once in initData, in the order the grid shows the categories.
     */
    private List<PackTypeBean> mTypeList = new ArrayList<>();
    private PackTypeAdapter mAdapter = null;


    public static void launch(Context context) {
        Intent intent = new Intent(context, PackTypeActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pack_type);
        ButterKnife.bind(this);
        initToolbar();
        initData();
    }

    private void initToolbar() {
        setToolBar(toolbar, R.string.pack_type_title);
    }

    private void initData() {
        // The order of these adds sets the order of the cells in the grid.
        mTypeList.add(new PackTypeBean(R.string.pack_type_record_send));
        mTypeList.add(new PackTypeBean(R.string.pack_type_record_grep));
        mTypeList.add(new PackTypeBean(R.string.pack_type_record_thunder));
        mTypeList.add(new PackTypeBean(R.string.pack_type_record_cow));
        // The adapter gets the list itself after all four items are added.
        mAdapter = new PackTypeAdapter(mContext, R.layout.item_pack_type, mTypeList);
        gridview.setAdapter(mAdapter);
    }
}
