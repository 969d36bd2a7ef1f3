/*
 * Lists the user's shipping addresses and opens the add-address screen. The RecyclerView and its
 * adapter are set up once in addView, while addList fetches the list again on every onResume, so
 * returning from the add screen shows the new entry. A progress dialog is shown while the request
 * is subscribed and dismissed when it unsubscribes.
 */
package com.dk.loansmaket_sotrepack.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dk.loansmaket_sotrepack.R;
import com.dk.loansmaket_sotrepack.adapter.AddressListAdapter;
import com.dk.loansmaket_sotrepack.base.BaseNetActivity;
import com.dk.loansmaket_sotrepack.bean.AddressListBean;
import com.dk.loansmaket_sotrepack.httpUtils.api.ApiModel;
import com.dk.loansmaket_sotrepack.httpUtils.api.HttpFunc;
import com.dk.loansmaket_sotrepack.util.CommUtils;
import com.dk.loansmaket_sotrepack.util.SharedPreferencesUtils;

import rx.functions.Action0;

public class AddressListActivity extends BaseNetActivity {

    private Unbinder binder;
    private SharedPreferencesUtils sp;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tvConfirm)
    TextView tvConfirm;

    private AddressListAdapter adapter;

    @Override
    public void initTitle() {
        initTitleBar("收货地址");
        initLeftBar(R.drawable.back);
    }

    @Override
    public void addView() {
        View mView = View.inflate(this, R.layout.ads_list_activity, null);
        binder = ButterKnife.bind(this, mView);
        mFrameContent.addView(mView);
        sp = SharedPreferencesUtils.getInstance(mContext);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is kept in a field so that each response can replace its rows through
        // setData.
        adapter = new AddressListAdapter(this);
        recyclerView.setAdapter(adapter);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here rather than in addView picks up addresses created in AddressXzActivity,
        // which is started from this screen.
        addList();
    }

    @Override
    protected void onDestroy() {
        if (binder != null) {
            binder.unbind();
        }
        super.onDestroy();
    }

    @OnClick({R.id.tvConfirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvConfirm:
                // No extras are passed, so the add screen starts with empty fields.
                CommUtils.showActivity(mContext, AddressXzActivity.class, null);
                break;
            default:
                break;
        }
    }

    public void addList() {
        // The show and dismiss calls are paired through doOnSubscribe and doOnUnsubscribe; RxJava
        // unsubscribes after either onNext with completion or onError, so the dialog closes in
        // both cases.
        addSubscription(ApiModel.getInstance().addList()
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        showProgressDialog(AddressListActivity.this);
                    }
                })
                .doOnUnsubscribe(new Action0() {
                    @Override
                    public void call() {
                        dismissProgressDialog();
                    }
                })
                .subscribe(new HttpFunc<AddressListBean>(this) {
                    @Override
                    public void onNext(AddressListBean entity) {
                        super.onNext(entity);
                        // The whole list from the response replaces what the adapter shows.
                        adapter.setData(entity.getT().getList());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                }));
    }
}
