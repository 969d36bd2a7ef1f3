/*
 * Callbacks for a list: item taps pass the view and position; delete requests pass only the
 * position.
 */
package com.dk.loansmaket_sotrepack.view.deleteRecycleView;

import android.view.View;

public interface OnItemClickListener {
     void onItemClick(View view, int position);
     void onDeleteClick(int position);


}
