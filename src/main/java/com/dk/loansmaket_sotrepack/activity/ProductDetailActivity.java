/*
 * Shows one product passed as a Serializable "data" extra: a horizontal strip of its images, its
 * name and its price. addView inflates the layout, binds it with ButterKnife, adds it to the base
 * class's mFrameContent and then fills the views, and onDestroy releases the binding.
 */
package com.dk.loansmaket_sotrepack.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dk.loansmaket_sotrepack.R;
import com.dk.loansmaket_sotrepack.adapter.ProductImgAdapter;
import com.dk.loansmaket_sotrepack.base.BaseNetActivity;
import com.dk.loansmaket_sotrepack.bean.HomeListBean;

/**
 * 产品详情：图片、名称、价格，产品由"data"传入
 */
public class ProductDetailActivity extends BaseNetActivity {

    /**
     * Kept so onDestroy can drop the bound view references.
     */
    private Unbinder binder;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_price)
    TextView tv_price;

    @Override
    public void initTitle() {
        initTitleBar("产品详情");
        initLeftBar(R.drawable.back);
    }

    @Override
    public void addView() {
        View mView = View.inflate(this, R.layout.product_detail_activity, null);
        // Binds against the inflated view rather than the activity's content view, and must come
        // before any use of recyclerView or the TextViews below.
        binder = ButterKnife.bind(this, mView);
        mFrameContent.addView(mView);

        // The sender must put a HomeListBean.TBean.ListBean under "data"; any other type fails
        // this cast.
        HomeListBean.TBean.ListBean bean = (HomeListBean.TBean.ListBean) getIntent().getSerializableExtra("data");
        // Horizontal and not reversed, so images scroll left to right in list order.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        ProductImgAdapter adapter = new ProductImgAdapter(this);
        recyclerView.setAdapter(adapter);
        adapter.setData(bean.getHeards());
        tv_name.setText(bean.getProductName());
        // The price string is shown as received with a ¥ prefix, for example "199.00" becomes
        // "¥199.00".
        tv_price.setText("¥" + bean.getMoneySale());
    }

    @Override
    protected void onDestroy() {
        if (binder != null) {
            binder.unbind();
        }
        super.onDestroy();
    }
}
