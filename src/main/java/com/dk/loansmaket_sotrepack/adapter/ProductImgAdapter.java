/*
 * Shows one image per list element, loading each with Glide into the row's ImageView, and reports
 * clicks through the listener on BaseAdapter.
 */
package com.dk.loansmaket_sotrepack.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.dk.loansmaket_sotrepack.R;

public class ProductImgAdapter extends BaseAdapter {

    public ProductImgAdapter (Context mContext) {
        super(mContext);
    }

    @Override
    public BaseViewHolder _onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseHolder(LayoutInflater.from(mContext).inflate(R.layout.product_img_item, parent, false));
    }

    @Override
    public void _onBindViewHolder(final BaseViewHolder holder, final int position) {
        BaseHolder baseHolder = (BaseHolder) holder;
        // Each element goes to Glide as-is, with no cast, so the list may hold anything Glide's
        // load accepts, such as a URL string.
        Glide.with(mContext).load(list.get(position)).into(baseHolder.iv1);
        // Clicks carry the position captured when the row was bound.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(holder.itemView, position);
            }
        });
    }
    class BaseHolder extends BaseViewHolder {
        private final ImageView iv1;
        public BaseHolder(View itemView) {
            super(itemView);
            iv1 = $(R.id.iv1);
        }
    }
}
