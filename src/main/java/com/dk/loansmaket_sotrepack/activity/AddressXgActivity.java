/*
 * Edits an existing shipping address passed in as the serializable extra "data". addView copies
 * the address into the form and into the province, city and district fields; the region picker can
 * overwrite those three fields and the region text. Confirm checks the four inputs in order and,
 * once all are non-empty, sends the update with the original address id and closes the screen on
 * success.
 */
package com.dk.loansmaket_sotrepack.activity;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.dk.loansmaket_sotrepack.MyApplication;
import com.dk.loansmaket_sotrepack.R;
import com.dk.loansmaket_sotrepack.base.BaseNetActivity;
import com.dk.loansmaket_sotrepack.bean.AddressListBean;
import com.dk.loansmaket_sotrepack.bean.BaseBean;
import com.dk.loansmaket_sotrepack.httpUtils.api.ApiModel;
import com.dk.loansmaket_sotrepack.httpUtils.api.HttpFunc;
import com.dk.loansmaket_sotrepack.util.CommUtils;
import com.dk.loansmaket_sotrepack.util.SharedPreferencesUtils;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import rx.functions.Action0;

@Instrumented
public class AddressXgActivity extends BaseNetActivity {

    private Unbinder binder;
    private SharedPreferencesUtils sp;

    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.et_tel)
    EditText et_tel;
    @BindView(R.id.ll_szdz)
    LinearLayout ll_szdz;
    @BindView(R.id.tv_szdz)
    TextView tv_szdz;
    @BindView(R.id.et_xxdz)
    EditText et_xxdz;
    @BindView(R.id.tvConfirm)
    TextView tvConfirm;

    /**
     * The address being edited; its id is the key of the update request.
     */
    private AddressListBean.TBean.ListBean bean;

    /**
     * Region parts sent to the server. They start as the address's own values and change only
     * through the picker, kept apart from tv_szdz, which shows them joined together.
     */
    private String province;
    private String city;
    private String district;

    @Override
    public void initTitle() {
        initTitleBar("修改收货地址");
        initLeftBar(R.drawable.back);
    }

    @Override
    public void addView() {
        View mView = View.inflate(this, R.layout.ads_xz_activity, null);
        binder = ButterKnife.bind(this, mView);
        mFrameContent.addView(mView);
        sp = SharedPreferencesUtils.getInstance(mContext);
        Bundle bundle = getIntent().getExtras();
        // The form is only prefilled when the screen was started with extras, and those extras
        // must hold the address under the key "data".
        if (bundle != null) {
            bean = (AddressListBean.TBean.ListBean) bundle.getSerializable("data");
            province = bean.getProvince();
            city = bean.getCity();
            district = bean.getDistrict();
            et_name.setText(bean.getConsignee());
            et_tel.setText(bean.getTel());
            // The three parts are joined without separators, the same form the picker callback
            // writes, so the text looks the same whichever source filled it.
            tv_szdz.setText(bean.getProvince() + bean.getCity() + bean.getDistrict());
            et_xxdz.setText(bean.getAddress());
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        if (binder != null) {
            binder.unbind();
        }
        super.onDestroy();
    }

    @OnClick({R.id.ll_szdz, R.id.tvConfirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvConfirm:
                // Checks run in order and stop at the first empty field, so only one tip appears
                // per tap; values are trimmed, so input made only of spaces counts as empty. The
                // region is checked through its shown text, not through the three fields.
                if (TextUtils.isEmpty(VdsAgent.trackEditTextSilent(et_name).toString().trim())) {
                    CommUtils.showTip("姓名不能为空");
                } else if (TextUtils.isEmpty(VdsAgent.trackEditTextSilent(et_tel).toString().trim())) {
                    CommUtils.showTip("联系方式不能为空");
                } else if (TextUtils.isEmpty(tv_szdz.getText().toString().trim())) {
                    CommUtils.showTip("所在地区不能为空");
                } else if (TextUtils.isEmpty(VdsAgent.trackEditTextSilent(et_xxdz).toString().trim())) {
                    CommUtils.showTip("详细地址不能为空");
                } else {
                    addAddress();
                }
                break;
            case R.id.ll_szdz:
                showPickerView();
                break;
            default:
                break;
        }
    }

    private void showPickerView() {
        // The picker reads the three level lists held statically on MyApplication, and the indices
        // it reports follow their nesting: options2Items is indexed by province, options3Items by
        // province and then by city.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                province = MyApplication.options1Items.get(options1).getPickerViewText();
                city = MyApplication.options2Items.get(options1).get(options2);
                district = MyApplication.options3Items.get(options1).get(options2).get(options3);
                // The lookups above are repeated here; for indices 0, 2 and 1 the text is province
                // 0's name, then city 2 of that province, then district 1 of that city.
                String tx = MyApplication.options1Items.get(options1).getPickerViewText()
                        + MyApplication.options2Items.get(options1).get(options2)
                        + MyApplication.options3Items.get(options1).get(options2).get(options3);
                tv_szdz.setText(tx);
            }
        }).setTitleText("")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .build();

        pvOptions.setPicker(MyApplication.options1Items, MyApplication.options2Items, MyApplication.options3Items);
        // A picker that is a Dialog goes through VdsAgent.showDialog; any other picker is shown
        // with its own show method.
        if (!((Object) pvOptions instanceof Dialog)) {
            pvOptions.show();
        } else {
            VdsAgent.showDialog((Dialog) (Object) pvOptions);
        }

    }

    public void addAddress() {
        // The address id is sent as a string. Province, city and district are the values last
        // chosen in the picker, or the address's own when the picker was not used.
        addSubscription(ApiModel.getInstance().adrUpdate(bean.getAddrId() + "", VdsAgent.trackEditTextSilent(et_name).toString().trim(),
                VdsAgent.trackEditTextSilent(et_tel).toString().trim(), province, city,
                district, VdsAgent.trackEditTextSilent(et_xxdz).toString().trim())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        showProgressDialog(AddressXgActivity.this);
                    }
                })
                .doOnUnsubscribe(new Action0() {
                    @Override
                    public void call() {
                        dismissProgressDialog();

                    }
                })
                .subscribe(new HttpFunc<BaseBean>(this) {
                    @Override
                    public void onNext(BaseBean entity) {
                        super.onNext(entity);
                        // Closing on success returns to the previous screen; nothing is passed
                        // back.
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                }));
    }
}
