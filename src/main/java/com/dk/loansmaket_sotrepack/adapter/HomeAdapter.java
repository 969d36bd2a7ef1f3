/*
 * Shows product rows of HomeListBean.TBean.ListBean, each with an image loaded by Glide, a product
 * name and a price. Row clicks go to the listener held by BaseAdapter, and rows come from setData
 * on the base class.
 */
package com.dk.loansmaket_sotrepack.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dk.loansmaket_sotrepack.R;
import com.dk.loansmaket_sotrepack.bean.HomeListBean;

public class HomeAdapter extends BaseAdapter {

    public HomeAdapter (Context mContext) {
        super(mContext);
    }

    @Override
    public BaseViewHolder _onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseHolder(LayoutInflater.from(mContext).inflate(R.layout.home_item, parent, false));
    }

    @Override
    public void _onBindViewHolder(final BaseViewHolder holder, final int position) {
        BaseHolder baseHolder = (BaseHolder) holder;

        HomeListBean.TBean.ListBean bean = (HomeListBean.TBean.ListBean) list.get(position);
        // Only the first entry of getHeards is shown, so each bean needs at least one entry or
        // get(0) throws.
        Glide.with(mContext).load(bean.getHeards().get(0)).into(baseHolder.iv1);
        baseHolder.tv1.setText(bean.getProductName());
        // The price follows a yuan sign, so a value of 5000 reads "¥5000".
        baseHolder.tv2.setText("¥"+bean.getMoneySale());

        // Reports the position captured at bind time to the listener, if one is set.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(holder.itemView, position);
            }
        });
    }
    class BaseHolder extends BaseViewHolder {
        private final ImageView iv1;
        private final TextView tv1;
        private final TextView tv2;
        public BaseHolder(View itemView) {
            super(itemView);
            iv1 = $(R.id.iv1);
            tv1 = $(R.id.tv1);
            tv2 = $(R.id.tv2);
        }
    }
}
