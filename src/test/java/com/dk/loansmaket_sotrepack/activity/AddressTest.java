package com.dk.loansmaket_sotrepack.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.dk.loansmaket_sotrepack.AppTestBase;
import com.dk.loansmaket_sotrepack.MyApplication;
import com.dk.loansmaket_sotrepack.R;
import com.dk.loansmaket_sotrepack.bean.BaseBean;
import com.dk.loansmaket_sotrepack.bean.UserInfoBean;
import com.dk.loansmaket_sotrepack.fragment.FourFragment;
import com.dk.loansmaket_sotrepack.httpUtils.api.ApiModel;
import com.dk.loansmaket_sotrepack.httpUtils.api.HttpFunc;
import com.dk.loansmaket_sotrepack.util.GsonUtil;
import com.dk.loansmaket_sotrepack.util.SharedPreferencesUtils;

import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class AddressTest extends AppTestBase {

    private static void seed(String name, String detail) {
        AtomicBoolean done = new AtomicBoolean();
        ApiModel.getInstance().addAddress(name, "13900000000", "广东省", "深圳市", "南山区", detail)
                .subscribe(new HttpFunc<BaseBean>(MyApplication.getInstance()) {
                    @Override
                    public void onNext(BaseBean bean) {
                        done.set(true);
                    }
                });
        waitFor(done::get);
    }

    private static RecyclerView list(Intent intent, int rows) {
        AddressListActivity activity = Robolectric.buildActivity(AddressListActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        waitFor(() -> list.getChildCount() == rows);
        return list;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static boolean isDefault(View row) {
        return shadowOf(((ImageView) row.findViewById(R.id.iv1)).getDrawable()).getCreatedFromResId() == R.drawable.select_yes;
    }

    private static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void listShowsAddressesAndSetsDefaultAndRemovesThroughServer() {
        loginAs("13700137001");
        seed("张三", "科技园1号");
        seed("李四", "科技园2号");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        tap(home.findViewById(R.id.tab4));
        tap(home.getSupportFragmentManager().findFragmentByTag(FourFragment.class.getName()).getView().findViewById(R.id.ll_cjwt));
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(AddressListActivity.class.getName(), opened.getComponent().getClassName());

        RecyclerView list = list(opened, 2);
        assertEquals("张三", text(list.getChildAt(0), R.id.tv1));
        assertEquals("13900000000", text(list.getChildAt(0), R.id.tv2));
        assertEquals("广东省深圳市南山区科技园2号", text(list.getChildAt(1), R.id.tv3));
        assertTrue(isDefault(list.getChildAt(0)));
        assertFalse(isDefault(list.getChildAt(1)));

        tap(list.getChildAt(1).findViewById(R.id.ll_swmr));
        waitFor(() -> isDefault(list.getChildAt(1)) && !isDefault(list.getChildAt(0)));

        tap(list.getChildAt(0).findViewById(R.id.ll_remove));
        waitFor(() -> list.getChildCount() == 1);
        assertEquals("李四", text(list.getChildAt(0), R.id.tv1));
    }

    @Test
    public void addChecksFieldsInOrderTakesRegionFromPickerAndSaves() {
        loginAs("13700137002");
        AddressXzActivity activity = Robolectric.buildActivity(AddressXzActivity.class).setup().get();
        View confirm = activity.findViewById(R.id.tvConfirm);
        tap(confirm);
        assertEquals("姓名不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.et_name)).setText("王五");
        tap(confirm);
        assertEquals("联系方式不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.et_tel)).setText("13911112222");
        tap(confirm);
        assertEquals("所在地区不能为空", ShadowToast.getTextOfLatestToast());

        tap(activity.findViewById(R.id.ll_szdz));
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        int[] picks = {2, 1, 2};
        for (int i = 0; i < 3; i++) {
            NumberPicker column = picker.findViewWithTag("options" + (i + 1));
            column.setValue(picks[i]);
            if (i < 2) {
                shadowOf(column).getOnValueChangeListener().onValueChange(column, 0, picks[i]);
            }
        }
        tap(picker.findViewWithTag("confirm"));
        assertEquals("广东省深圳市南山区", ((TextView) activity.findViewById(R.id.tv_szdz)).getText().toString());
        tap(confirm);
        assertEquals("详细地址不能为空", ShadowToast.getTextOfLatestToast());

        ((EditText) activity.findViewById(R.id.et_xxdz)).setText("海岸城3栋");
        tap(confirm);
        waitFor(activity::isFinishing);
        RecyclerView list = list(null, 1);
        assertEquals("王五", text(list.getChildAt(0), R.id.tv1));
        assertEquals("广东省深圳市南山区海岸城3栋", text(list.getChildAt(0), R.id.tv3));
    }

    @Test
    public void editIsPrefilledAndSavesTheChange() {
        loginAs("13700137003");
        seed("赵六", "科技园6号");
        AddressListActivity listActivity = Robolectric.buildActivity(AddressListActivity.class).setup().get();
        RecyclerView list = listActivity.findViewById(R.id.recyclerView);
        waitFor(() -> list.getChildCount() == 1);
        tap(list.getChildAt(0).findViewById(R.id.ll_bj));
        Intent opened = shadowOf(listActivity).getNextStartedActivity();
        AddressXgActivity activity = Robolectric.buildActivity(AddressXgActivity.class, opened).setup().get();
        EditText name = activity.findViewById(R.id.et_name);
        assertEquals("赵六", name.getText().toString());
        assertEquals("13900000000", ((EditText) activity.findViewById(R.id.et_tel)).getText().toString());
        assertEquals("广东省深圳市南山区", ((TextView) activity.findViewById(R.id.tv_szdz)).getText().toString());
        assertEquals("科技园6号", ((EditText) activity.findViewById(R.id.et_xxdz)).getText().toString());

        name.setText("赵七");
        tap(activity.findViewById(R.id.tvConfirm));
        waitFor(activity::isFinishing);
        assertEquals("赵七", text(list(null, 1).getChildAt(0), R.id.tv1));
    }

    @Test
    public void deadTokenLogsOutAndOpensLogin() {
        UserInfoBean first = loginAs("13700137004");
        loginAs("13700137004");
        MyApplication.user = first;
        SharedPreferencesUtils prefs = SharedPreferencesUtils.getInstance(MyApplication.getInstance());
        prefs.setUSER(GsonUtil.GsonString(first));
        Robolectric.buildActivity(AddressListActivity.class).setup();
        waitFor(() -> MyApplication.user == null);
        assertEquals("", prefs.getUSER());
        assertEquals("登录已失效，请重新登录", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }
}
