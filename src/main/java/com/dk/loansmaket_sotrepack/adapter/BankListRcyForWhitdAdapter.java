/*
 * Shows a list of bank cards, one row per BankListBean.TBean.BankCardListBean, and marks the row
 * whose card number equals the stored card value. The caller fills the rows through the inherited
 * setData and picks the marked card with setCard, which redraws every row. Each bind compares the
 * row's card with that value to choose the check mark and text style, and uses the row's position
 * to choose which divider to show.
 */
package com.dk.loansmaket_sotrepack.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dk.loansmaket_sotrepack.R;
import com.dk.loansmaket_sotrepack.bean.BankListBean;
import com.dk.loansmaket_sotrepack.util.CommUtils;

/**
 * 一个带有选择框的adapter
 */
public class BankListRcyForWhitdAdapter extends BaseAdapter {
    /**
     * Card number of the marked row; while it is null no row matches, because equals returns false
     * for null.
     */
    private String card;
    private String type;

    public String getCard() {
        return card;
    }

    /**
     * Redraws all rows so the old mark clears and the new one appears.
     */
    public void setCard(String card) {
        this.card = card;
        notifyDataSetChanged();
    }

    public String getType() {
        return type;
    }

    /**
     * Stores the value without redrawing any row.
     */
    public void setType(String type) {
        this.type = type;
    }

    public BankListRcyForWhitdAdapter (Context mContext) {
        super(mContext);
    }

    @Override
    public BaseViewHolder _onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseHolder(LayoutInflater.from(mContext).inflate(R.layout.recyclerview_item_layout2, parent, false));
    }

    @Override
    public void _onBindViewHolder(final BaseViewHolder holder, final int position) {
        BaseHolder baseHolder = (BaseHolder) holder;

        BankListBean.TBean.BankCardListBean bean = (BankListBean.TBean.BankCardListBean) list.get(position);
        baseHolder.item_content.setText(bean.getBankName());
        // The raw card number goes through CommUtils.formatBankNo and then CommUtils.setSpanSize
        // before it is displayed.
        baseHolder.item_content2.setText(CommUtils.setSpanSize(CommUtils.formatBankNo(bean.getCard())));
        // This is an exact string comparison, so the stored card must have the same form as the
        // bean's unformatted number.
        if(bean.getCard().equals(card)) {
            baseHolder.iv_select.setVisibility(View.VISIBLE);
            baseHolder.item_content.setTextAppearance(mContext,R.style.TextAppear_Theme_c_ff7600_Size16_color);
            baseHolder.item_content2.setTextAppearance(mContext,R.style.TextAppear_Theme_c_ff7600_Size16_color);
        } else {
            baseHolder.iv_select.setVisibility(View.GONE);
            baseHolder.item_content.setTextAppearance(mContext,R.style.TextAppear_Theme_cb3_Size16_color);
            baseHolder.item_content2.setTextAppearance(mContext,R.style.TextAppear_Theme_cb3_Size16_color);
        }
        // Every row except the last shows ll_line2, and the last shows ll_line1; with three rows,
        // positions 0 and 1 get ll_line2 and position 2 gets ll_line1.
        if(list.size() - 1 != position) {
            baseHolder.ll_line2.setVisibility(View.VISIBLE);
            baseHolder.ll_line1.setVisibility(View.GONE);
        } else {
            baseHolder.ll_line2.setVisibility(View.GONE);
            baseHolder.ll_line1.setVisibility(View.VISIBLE);
        }

        // Reports the position captured at bind time to the listener held by BaseAdapter, if one
        // is set.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(holder.itemView, position);
            }
        });
    }

    class BaseHolder extends BaseViewHolder {
        private final TextView item_content;
        private final TextView item_content2;
        private final ImageView iv_select;
        private final LinearLayout ll_line2,ll_line1;
        public BaseHolder(View itemView) {
            super(itemView);
            item_content = $(R.id.item_content);
            item_content2 = $(R.id.item_content2);
            iv_select = $(R.id.iv_select);
            ll_line2 = $(R.id.ll_line2);
            ll_line1 = $(R.id.ll_line1);
        }
    }
}
