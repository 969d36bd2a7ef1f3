/*
 * Creates a new shipping address from a blank form. The region comes only from the picker, whose
 * callback stores province, city and district and writes their joined names to tv_szdz; the other
 * fields are typed. Confirm checks the four inputs in order and, when all are non-empty, posts the
 * address and closes the screen once the server responds successfully.
 */
package com.dk.loansmaket_sotrepack.activity;

import android.app.Dialog;
import android.graphics.Color;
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
import com.dk.loansmaket_sotrepack.bean.BaseBean;
import com.dk.loansmaket_sotrepack.httpUtils.api.ApiModel;
import com.dk.loansmaket_sotrepack.httpUtils.api.HttpFunc;
import com.dk.loansmaket_sotrepack.util.CommUtils;
import com.dk.loansmaket_sotrepack.util.SharedPreferencesUtils;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import rx.functions.Action0;

@Instrumented
public class AddressXzActivity extends BaseNetActivity {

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
     * Set only in the picker callback, so they stay null until a region is chosen.
     */
    private String province;
    private String city;
    private String district;

    @Override
    public void initTitle() {
        initTitleBar("新增收货地址");
        initLeftBar(R.drawable.back);
    }

    @Override
    public void addView() {
        View mView = View.inflate(this, R.layout.ads_xz_activity, null);
        binder = ButterKnife.bind(this, mView);
        mFrameContent.addView(mView);
        sp = SharedPreferencesUtils.getInstance(mContext);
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
                // The region check reads tv_szdz, which this class only writes in the picker
                // callback, so passing it means province, city and district were set by that same
                // callback. Trimmed empty values stop the chain at the first such field with a
                // tip.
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
        // Each tap on the region row builds a new picker over the shared MyApplication lists;
        // options1 picks a province, options2 a city within that province, and options3 a district
        // within that city.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                province = MyApplication.options1Items.get(options1).getPickerViewText();
                city = MyApplication.options2Items.get(options1).get(options2);
                district = MyApplication.options3Items.get(options1).get(options2).get(options3);
                // The shown text joins the three names with no separator.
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
        // A picker that is a Dialog is shown through VdsAgent.showDialog, any other with show.
        if (!((Object) pvOptions instanceof Dialog)) {
            pvOptions.show();
        } else {
            VdsAgent.showDialog((Dialog) (Object) pvOptions);
        }

    }

    public void addAddress() {
        // The fields are read and trimmed again here rather than reused from the check, so the
        // values sent match the ones that were checked.
        addSubscription(ApiModel.getInstance().addAddress(VdsAgent.trackEditTextSilent(et_name).toString().trim(),
                VdsAgent.trackEditTextSilent(et_tel).toString().trim(), province, city,
                district, VdsAgent.trackEditTextSilent(et_xxdz).toString().trim())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        showProgressDialog(AddressXzActivity.this);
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
                        // Finishing happens only on success; this error callback does not finish,
                        // so the form stays filled for another attempt.
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                }));
    }
}
