/*
 * Base for the RecyclerView adapters in this package: it keeps the row list, the context and the
 * click listener, and hands view creation and binding to the two abstract methods that each
 * subclass implements. Rows come from setData, which replaces the list and redraws.
 */
package com.dk.loansmaket_sotrepack.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public abstract class BaseAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Raw list whose elements each subclass casts to its own row type, so its contents must match
     * the adapter it is given to.
     */
    public List list;
    public final Context mContext;
    public ItemClickListener listener;

    public BaseAdapter(Context mContext) {
        this.mContext = mContext;
    }


    public void setOnItemClickListener(ItemClickListener listener) {
        this.listener = listener;
    }

    public void setData(List list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public List getData() {
        return this.list;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return _onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        _onBindViewHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        // A null or empty list gives zero rows, so no binding runs before setData supplies data.
        return list != null && !list.isEmpty() ? list.size() : 0;
    }

    public abstract BaseViewHolder _onCreateViewHolder(ViewGroup parent, int viewType);

    public abstract void _onBindViewHolder(BaseViewHolder holder, int position);
}
