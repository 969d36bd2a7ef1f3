/*
 * Fills a RecyclerView with bank cards, showing each bank name and the card number after CommUtils
 * formatting. Each row shows one of two divider views, depending on whether it is the last row.
 * The list is kept by reference. removeItem and setmList change it and notify the RecyclerView,
 * and getmList returns the same list instance.
 */
package com.dk.loansmaket_sotrepack.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dk.loansmaket_sotrepack.R;
import com.dk.loansmaket_sotrepack.bean.BankListBean;
import com.dk.loansmaket_sotrepack.util.CommUtils;
import com.dk.loansmaket_sotrepack.view.deleteRecycleView.BaseViewHolder;

import java.util.ArrayList;

/**
 * 类描述：银行卡列表的适配器
 */
public class BankListRcyAdapter extends RecyclerView.Adapter {
    private LayoutInflater mInflater;
    private ArrayList<BankListBean.TBean.BankCardListBean> mList;
    private Context mContext;

    /**
     * The given list is stored as-is, not copied. A null list is allowed and counts as zero rows.
     */
    public BankListRcyAdapter(Context context, ArrayList<BankListBean.TBean.BankCardListBean> list) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mList = list;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder(mInflater.inflate(R.layout.recyclerview_item_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BaseViewHolder viewHolder = (BaseViewHolder) holder;
        viewHolder.setText(R.id.item_content, mList.get(position).getBankName());
        viewHolder.setText(R.id.item_content2, CommUtils.setSpanSize(CommUtils.formatBankNo(mList.get(position).getCard())));

        // Every row except the last shows ll_line2, and the last shows ll_line1. With three cards,
        // positions 0 and 1 get ll_line2 and position 2 gets ll_line1.
        if ((mList.size() - 1) != position) {
            viewHolder.setVisible(R.id.ll_line2, true);
            viewHolder.setVisible(R.id.ll_line1, false);
        } else {
            viewHolder.setVisible(R.id.ll_line2, false);
            viewHolder.setVisible(R.id.ll_line1, true);
        }
    }

    @Override
    public int getItemCount() {
        return mList != null ? mList.size() : 0;
    }

    /**
     * 删除某一项方法
     *
     * @param position
     */
    public void removeItem(int position) {
        // position must be within the list, or remove throws IndexOutOfBoundsException.
        // notifyItemRemoved lets the RecyclerView animate the single removal.
        mList.remove(position);
        notifyItemRemoved(position);
        // Rebinds the rows left, so the new last row gets the end divider.
        notifyItemRangeChanged(0, mList.size());
    }

    /**
     * Changing the returned list does not notify the RecyclerView.
     */
    public ArrayList<BankListBean.TBean.BankCardListBean> getmList() {
        return mList;
    }

    /**
     * Replaces the list reference and rebinds every row, so there is no per-item animation.
     */
    public void setmList(ArrayList<BankListBean.TBean.BankCardListBean> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }
}
