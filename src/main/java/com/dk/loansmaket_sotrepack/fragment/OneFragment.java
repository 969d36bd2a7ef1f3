/*
 * Fills the home page with a two-column grid of products fetched by ApiModel.getProductList and
 * lets a pull gesture reload it. The request is registered through HomeActivity.addSubscription
 * and shows the host's progress dialog while subscribed; its HttpFunc callback writes results into
 * mList and hands that list to HomeAdapter. The refreshFlag field, set by the refresh listener and
 * cleared by the callback, decides whether a result replaces or extends mList. Item taps open
 * ProductDetailActivity with the tapped bean, and four shortcut tiles open OrderActivity with a
 * title once a user is signed in.
 */
package com.dk.loansmaket_sotrepack.fragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dk.loansmaket_sotrepack.MyApplication;
import com.dk.loansmaket_sotrepack.R;
import com.dk.loansmaket_sotrepack.activity.HomeActivity;
import com.dk.loansmaket_sotrepack.activity.LoginActivity;
import com.dk.loansmaket_sotrepack.activity.OrderActivity;
import com.dk.loansmaket_sotrepack.activity.ProductDetailActivity;
import com.dk.loansmaket_sotrepack.adapter.HomeAdapter;
import com.dk.loansmaket_sotrepack.base.BaseFragment;
import com.dk.loansmaket_sotrepack.bean.HomeListBean;
import com.dk.loansmaket_sotrepack.httpUtils.api.ApiModel;
import com.dk.loansmaket_sotrepack.httpUtils.api.HttpFunc;
import com.dk.loansmaket_sotrepack.util.CommUtils;
import com.dk.loansmaket_sotrepack.util.SharedPreferencesUtils;
import com.dk.loansmaket_sotrepack.view.MyScrollView;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页，借款页面
 */
public class OneFragment extends BaseFragment {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartLayoutHome)
    SmartRefreshLayout smartLayoutHome;
    @BindView(R.id.title_middle)
    TextView title_middle;
    @BindView(R.id.ll1)
    LinearLayout ll1;
    @BindView(R.id.ll2)
    LinearLayout ll2;
    @BindView(R.id.ll3)
    LinearLayout ll3;
    @BindView(R.id.ll4)
    LinearLayout ll4;
    private SharedPreferencesUtils sp;
    private HomeAdapter adapter;
    /**
     * Backing list for the grid; the same instance is passed to adapter.setData after every
     * successful load.
     */
    private List<HomeListBean.TBean.ListBean> mList;
    /**
     * True only between a pull-to-refresh and its response; false during the first load started
     * from initData.
     */
    private boolean refreshFlag;

    @BindView(R.id.myScrollView)
    MyScrollView myScrollView;

    @Override
    public int getLayoutId() {
        return R.layout.pager_home;
    }

    @Override
    public void initData() {
        title_middle.setText(R.string.app_name);
        mList = new ArrayList<>();
        recyclerView.setFocusable(false);
        //刷新状态栏样式
        smartLayoutHome.setRefreshHeader(new MaterialHeader(mActivity));
        // A load-more footer is installed, but load-more is switched off below, so only the
        // header's refresh gesture triggers requests.
        smartLayoutHome.setRefreshFooter(new BallPulseFooter(mActivity).setSpinnerStyle(SpinnerStyle.Scale));
        smartLayoutHome.setPrimaryColorsId(R.color.colorPrimary, android.R.color.white);

        //GridLayoutManager布局管理器   参数说明  1、上下文   2、每行item数量
        GridLayoutManager layoutManage = new GridLayoutManager(getContext(), 2);
        recyclerView.setLayoutManager(layoutManage);
        adapter = new HomeAdapter(mActivity);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((view, position) -> {
            // The cast relies on the adapter's data being the ListBean list handed to setData in
            // getProductList.
            HomeListBean.TBean.ListBean bean = (HomeListBean.TBean.ListBean) adapter.getData().get(position);
            Bundle bundle = new Bundle();
            // putSerializable compiles here only because ListBean is Serializable; the detail
            // screen gets the whole bean under "data".
            bundle.putSerializable("data", bean);
            CommUtils.showActivity(mActivity, ProductDetailActivity.class, bundle);

        });

        //刷新
        smartLayoutHome.setOnRefreshListener(refreshLayout -> {
            // Marks this load as a refresh before requesting, so onNext clears the old items
            // instead of appending.
            refreshFlag = true;
            getProductList();
        });
        //设置是否启用上拉加载功能
        smartLayoutHome.setEnableLoadMore(false);
        // The first load runs with refreshFlag false, so its result goes through the append branch
        // onto the empty mList.
        getProductList();

        // Resets the outer MyScrollView to the top after setup, both by coordinates and by focus
        // direction.
        myScrollView.scrollTo(0,0);
        myScrollView.fullScroll(ScrollView.FOCUS_UP);
    }


    /**
     * 获取产品列表
     */
    public void getProductList() {
        ((HomeActivity) mActivity).addSubscription(ApiModel.getInstance().getProductList()
                .doOnSubscribe(() -> ((HomeActivity) mActivity).showProgressDialog(mActivity))
                .doOnUnsubscribe(() -> ((HomeActivity) mActivity).dismissProgressDialog())
                .subscribe(new HttpFunc<HomeListBean>((HomeActivity) mActivity) {
                    @Override
                    public void onNext(HomeListBean entity) {
                        super.onNext(entity);
                        // Refresh path: end the header animation at once and clear old items so
                        // the new page replaces them; e.g. 10 items shown and 10 returned leaves
                        // 10, not 20.
                        if (refreshFlag) {
                            smartLayoutHome.finishRefresh(0);
                            refreshFlag = false;
                            mList.clear();
                        } else {
                            // Non-refresh path, taken by the initial load: finish the footer state
                            // after 500 ms and keep existing items.
                            smartLayoutHome.finishLoadMore(500);
                        }
                        // addAll throws NullPointerException if the response carries no list.
                        mList.addAll(entity.getT().getList());
                        adapter.setData(mList);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // On failure both indicators are stopped and the flag reset so the next
                        // pull starts as a fresh refresh; mList and the grid keep their previous
                        // contents.
                        smartLayoutHome.finishRefresh(0);
                        refreshFlag = false;
                        smartLayoutHome.finishLoadMore(500);
                    }
                }));
    }

    /**
     * Each tile is gated on MyApplication.user: signed out goes to LoginActivity, signed in opens
     * OrderActivity with that tile's "title" string.
     */
    @OnClick({R.id.ll1, R.id.ll2, R.id.ll3, R.id.ll4})
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.ll1://鉴定评估
                if (MyApplication.user == null) {
                    CommUtils.showActivity(mActivity, LoginActivity.class, null);
                } else {
                    bundle.putString("title", "鉴定评估");
                    CommUtils.showActivity(mActivity, OrderActivity.class, bundle);
                }
                break;
            case R.id.ll2://卡劵中心
                if (MyApplication.user == null) {
                    CommUtils.showActivity(mActivity, LoginActivity.class, null);
                } else {
                    bundle.putString("title", "卡券中心");
                    CommUtils.showActivity(mActivity, OrderActivity.class, bundle);
                }
                break;
            case R.id.ll3://养护维修
                if (MyApplication.user == null) {
                    CommUtils.showActivity(mActivity, LoginActivity.class, null);
                } else {
                    bundle.putString("title", "养护维修");
                    CommUtils.showActivity(mActivity, OrderActivity.class, bundle);
                }
                break;
            case R.id.ll4://我的管家
                if (MyApplication.user == null) {
                    CommUtils.showActivity(mActivity, LoginActivity.class, null);
                } else {
                    bundle.putString("title", "我的管家");
                    CommUtils.showActivity(mActivity, OrderActivity.class, bundle);
                }
                break;
        }
    }
}
