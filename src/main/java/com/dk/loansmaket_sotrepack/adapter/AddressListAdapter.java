/*
 * Binds address rows for AddressListActivity: consignee, phone, full address and a selected or
 * unselected mark. Each row's three action areas are wired in the bind step. Two of them build an
 * ApiModel request with the row's address id, and on success tell the activity to reload through
 * addList. The third opens AddressXgActivity with the row's bean. Each request shows the
 * activity's progress dialog while it is subscribed and registers its Subscription with the
 * activity. The context must therefore be an AddressListActivity, or the casts throw
 * ClassCastException.
 */
package com.dk.loansmaket_sotrepack.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dk.loansmaket_sotrepack.R;
import com.dk.loansmaket_sotrepack.activity.AddressListActivity;
import com.dk.loansmaket_sotrepack.activity.AddressXgActivity;
import com.dk.loansmaket_sotrepack.bean.AddressListBean;
import com.dk.loansmaket_sotrepack.bean.BaseBean;
import com.dk.loansmaket_sotrepack.httpUtils.api.ApiModel;
import com.dk.loansmaket_sotrepack.httpUtils.api.HttpFunc;
import com.dk.loansmaket_sotrepack.util.CommUtils;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import rx.Subscription;

/**
 * Rows come from the list held by BaseAdapter and are cast to AddressListBean.TBean.ListBean, so
 * the list must hold only that type.
 */
public class AddressListAdapter extends BaseAdapter {

    public AddressListAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    public BaseViewHolder _onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseHolder(LayoutInflater.from(mContext).inflate(R.layout.ads_list_item_activity, parent, false));
    }

    @Override
    public void _onBindViewHolder(BaseViewHolder holder, int position) {
        BaseHolder baseHolder = (BaseHolder) holder;
        AddressListBean.TBean.ListBean mBean = (AddressListBean.TBean.ListBean) list.get(position);


        baseHolder.tv1.setText(mBean.getConsignee());

        baseHolder.tv2.setText(mBean.getTel());

        // The parts are joined with no separator. For example, 'A', 'B', 'C' and 'D' give 'ABCD'.
        String address = mBean.getProvince() + mBean.getCity() + mBean.getDistrict() + mBean.getAddress();
        baseHolder.tv3.setText(address);

        // Only flag 1 gets the select_yes icon and the highlighted text style. Any other value, 0
        // included, gets select_no and the plain style.
        if (mBean.getFlag() == 1) {
            baseHolder.tv4.setTextAppearance(mContext, R.style.TextAppear_Theme_c_e44446_Size13_color);
            baseHolder.iv1.setImageResource(R.drawable.select_yes);
        } else {
            baseHolder.tv4.setTextAppearance(mContext, R.style.TextAppear_Theme_cb3_Size13_color);
            baseHolder.iv1.setImageResource(R.drawable.select_no);
        }


        baseHolder.ll_swmr.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                // The numeric id becomes a String by appending "", so 42 becomes "42".
                String addid = ((AddressListBean.TBean.ListBean) list.get(position)).getAddrId() + "";

                adrMr(addid);
            }
        });

        baseHolder.ll_remove.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                String addid = ((AddressListBean.TBean.ListBean) list.get(position)).getAddrId() + "";

                adrRemove(addid);
            }
        });


        baseHolder.ll_bj.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                Bundle bundle = new Bundle();

                // The whole row bean is passed under 'data', so it has to be Serializable.
                bundle.putSerializable("data", (AddressListBean.TBean.ListBean) list.get(position));

                CommUtils.showActivity(mContext, AddressXgActivity.class, bundle);
            }
        });


        // 绑定监听器
        holder.itemView.setOnClickListener((View v) -> {
            // Row taps are passed on only when a listener is set, along with the row view and the
            // position bound here.
            if (listener != null) {
                listener.onItemClick(holder.itemView, position);
            }
        });

    }

    /**
     * The progress dialog is shown when the subscription starts and dismissed when it is
     * unsubscribed. The Subscription is then handed to the activity through addSubscription.
     */
    public void adrMr(String addid) {
        Subscription subscription = ApiModel.getInstance().adrMr(addid)
                .doOnSubscribe(() -> {
                    ((AddressListActivity) mContext).showProgressDialog(mContext);
                })
                .doOnUnsubscribe(() -> {
                    ((AddressListActivity) mContext).dismissProgressDialog();
                })
                .subscribe(new HttpFunc<BaseBean>((AddressListActivity) mContext) {
                    // super.onNext runs first, then the activity reloads its list so the rows
                    // match the new state.
                    @Override
                    public void onNext(BaseBean entity) {
                        super.onNext(entity);
                        ((AddressListActivity) mContext).addList();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);

                    }
                });
        ((AddressListActivity) mContext).addSubscription(subscription);
    }


    /**
     * Works the same as adrMr but uses ApiModel.adrRemove. After success the activity reloads the
     * whole list instead of the adapter dropping the row locally.
     */
    public void adrRemove(String addid) {
        Subscription subscription = ApiModel.getInstance().adrRemove(addid)
                .doOnSubscribe(() -> {
                    ((AddressListActivity) mContext).showProgressDialog(mContext);
                })
                .doOnUnsubscribe(() -> {
                    ((AddressListActivity) mContext).dismissProgressDialog();
                })
                .subscribe(new HttpFunc<BaseBean>((AddressListActivity) mContext) {
                    @Override
                    public void onNext(BaseBean entity) {
                        super.onNext(entity);
                        ((AddressListActivity) mContext).addList();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);

                    }
                });
        ((AddressListActivity) mContext).addSubscription(subscription);
    }


    /**
     * Holds the row's icon, four text views and three action areas. All are assigned once in the
     * constructor and reused on every bind.
     */
    class BaseHolder extends BaseViewHolder {

        private final ImageView iv1;
        private final TextView tv1;
        private final TextView tv2;
        private final TextView tv3;
        private final TextView tv4;
        private final LinearLayout ll_swmr, ll_bj, ll_remove;

        public BaseHolder(View itemView) {
            super(itemView);

            iv1 = $(R.id.iv1);

            tv1 = $(R.id.tv1);
            tv2 = $(R.id.tv2);
            tv3 = $(R.id.tv3);
            tv4 = $(R.id.tv4);

            ll_swmr = $(R.id.ll_swmr);
            ll_bj = $(R.id.ll_bj);
            ll_remove = $(R.id.ll_remove);

        }
    }

}
