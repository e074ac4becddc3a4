/*
 * Lists customer-service categories and opens a chat with the matching agent. onCreate binds views
 * and loads every CustomerDb row stored by LitePal, and closes the screen when there are none.
 * Three category buttons pass the type strings "1", "2" and "3" to openCustomerByType, which
 * searches that list, while the complaint button only shows a toast. Every click is ignored when
 * CommonUtils.isFastClick reports a rapid repeat.
 */
package com.xp.im.ui.main.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.xp.im.R;
import com.xp.im.base.BaseActivity;
import com.xp.im.model.db.CustomerDb;
import com.xp.im.ui.chat.ChatActivity;
import com.xp.im.utils.CommonUtils;

import java.util.List;

import org.litepal.crud.DataSupport;

public class CustomerServiceDetailActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Filled in loadCustomers and read again on each category click.
     */
    private List<CustomerDb> customerList;

    public static void start(Context context) {
        Intent intent = new Intent(context, CustomerServiceDetailActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_service_detail);
        ButterKnife.bind(this);
        loadCustomers();
    }

    private void loadCustomers() {

        setToolBar(toolbar, "客服中心");

        customerList = DataSupport.findAll(CustomerDb.class);
        // A null or empty result shows a failure toast and finishes the activity, since no
        // category could be matched.
        if (customerList == null || customerList.size() <= 0) {
            showToast("查询客服失败！");
            finish();
        }
    }

    @OnClick(R.id.tv_gamegroup_customer)
    void onClickGC() {
        if (!CommonUtils.isFastClick()) {
            openCustomerByType("1");
        }
    }

    @OnClick(R.id.tv_financial)
    void onClickFI() {
        if (!CommonUtils.isFastClick()) {
            openCustomerByType("2");
        }
    }

    @OnClick(R.id.tv_customer_service_detail)
    void onClickCSD() {
        if (!CommonUtils.isFastClick()) {
            openCustomerByType("3");
        }
    }

    @OnClick(R.id.tv_complaint_suggest)
    void onClickSCP() {
        if (!CommonUtils.isFastClick()) {
            showToast("投诉与建议");
        }
    }

    /**
     * 根据客服类型打开客服对话
     */
    private void openCustomerByType(String type) {
        if (!TextUtils.isEmpty(type)) {
            boolean hasFound = false;
            // The first entry whose type equals the requested one wins, and later entries of the
            // same type are skipped. For example, type "2" with rows of types 1, 2, 2 opens the
            // second row.
            for (CustomerDb item : customerList) {
                if (type.equals(item.getType())) {
                    ChatActivity.startCustomerChat(mContext,
                            item.getJid(), item.getNickname(),
                            "chat", "1");
                    hasFound = true;
                    break;
                }
            }
            if (!hasFound) {
                showToast("客服查找失败！");
            }
            return;
        }
        showToast("类型不能为空");
    }
}
