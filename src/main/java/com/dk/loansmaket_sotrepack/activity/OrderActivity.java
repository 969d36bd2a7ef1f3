/*
 * Generic entry screen that only sets the title bar from the "title" intent extra and a back icon;
 * addView adds no content.
 */
package com.dk.loansmaket_sotrepack.activity;

import com.dk.loansmaket_sotrepack.R;
import com.dk.loansmaket_sotrepack.base.BaseNetActivity;

/**
 * 订单、卡券等入口页，标题由"title"传入
 */
public class OrderActivity extends BaseNetActivity {

    @Override
    public void initTitle() {
        initTitleBar(getIntent().getStringExtra("title"));
        initLeftBar(R.drawable.back);
    }

    @Override
    public void addView() {
    }
}
