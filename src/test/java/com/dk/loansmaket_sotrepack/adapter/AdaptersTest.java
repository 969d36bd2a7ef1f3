/*
 * Binds rows of the two bank-card RecyclerView adapters and checks each row's bank name, its card
 * number split into groups of four, and which of two divider views shows. cards parses three
 * entries from JSON into card beans, and bind creates and binds one view holder for a position
 * under a bare FrameLayout parent. assertRow holds the checks both adapters share. The withdraw
 * adapter test also checks that only the card passed to setCard shows its selection mark.
 */
package com.dk.loansmaket_sotrepack.adapter;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dk.loansmaket_sotrepack.AppTestBase;
import com.dk.loansmaket_sotrepack.R;
import com.dk.loansmaket_sotrepack.bean.BankListBean;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class AdaptersTest extends AppTestBase {

    private static final String[] NAMES = {"工商银行", "建设银行", "农业银行"};
    private static final String[] CARDS = {"6222021234567890", "6217001234567890123", "6228480012345678"};
    /**
     * Groups of four digits joined by spaces, with a shorter last group kept as is: the 19-digit
     * 6217001234567890123 becomes 6217 0012 3456 7890 123.
     */
    private static final String[] SHOWN = {"6222 0212 3456 7890", "6217 0012 3456 7890 123", "6228 4800 1234 5678"};

    private static List<BankListBean.TBean.BankCardListBean> cards() {
        StringBuilder json = new StringBuilder("{\"status\":\"1\",\"t\":{\"bankCardList\":[");
        for (int i = 0; i < NAMES.length; i++) {
            // A comma goes before every entry after the first, keeping the array valid JSON.
            json.append(i > 0 ? "," : "").append("{\"bankName\":\"").append(NAMES[i])
                    .append("\",\"card\":\"").append(CARDS[i]).append("\"}");
        }
        return new Gson().fromJson(json + "]}}", BankListBean.class).getT().getBankCardList();
    }

    private static View bind(RecyclerView.Adapter adapter, int position) {
        // A plain FrameLayout serves as the inflation parent, and view type 0 is passed for every
        // position.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 0);
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    private static void assertRow(View row, int position) {
        assertEquals(NAMES[position], ((TextView) row.findViewById(R.id.item_content)).getText().toString());
        assertEquals(SHOWN[position], ((TextView) row.findViewById(R.id.item_content2)).getText().toString());
        // The last row shows ll_line1 and hides ll_line2; every other row is the reverse.
        boolean last = position == NAMES.length - 1;
        assertEquals(last ? View.VISIBLE : View.GONE, row.findViewById(R.id.ll_line1).getVisibility());
        assertEquals(last ? View.GONE : View.VISIBLE, row.findViewById(R.id.ll_line2).getVisibility());
    }

    @Test
    public void bankListBindsNameFormattedCardAndLastRowLine() {
        BankListRcyAdapter adapter = new BankListRcyAdapter(RuntimeEnvironment.getApplication(), new ArrayList<>(cards()));
        assertEquals(NAMES.length, adapter.getItemCount());
        for (int i = 0; i < NAMES.length; i++) {
            assertRow(bind(adapter, i), i);
        }
    }

    @Test
    public void bankListForWithdrawMarksOnlyTheChosenCard() {
        BankListRcyForWhitdAdapter adapter = new BankListRcyForWhitdAdapter(RuntimeEnvironment.getApplication());
        adapter.setData(cards());
        // Selection is matched by card number; CARDS[1] is the middle row, so only position 1
        // shows iv_select.
        adapter.setCard(CARDS[1]);
        for (int i = 0; i < NAMES.length; i++) {
            View row = bind(adapter, i);
            assertRow(row, i);
            assertEquals(i == 1 ? View.VISIBLE : View.GONE, row.findViewById(R.id.iv_select).getVisibility());
        }
    }
}
