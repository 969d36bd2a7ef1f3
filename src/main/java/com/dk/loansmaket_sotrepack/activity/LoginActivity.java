/*
 * Runs a login screen where the user signs in with a phone number and a verification code sent by
 * SMS. addView inflates and binds the layout, then creates the presenter and the preferences
 * helper that the click and callback methods rely on. Tapping the code button validates the phone
 * number and sends an encrypted request; on success it sets hasYzm and starts a countdown that
 * keeps the button disabled. The login button runs the same checks, also requires hasYzm, and
 * passes the trimmed inputs to the presenter, whose reply comes back through LoginSuccess.
 */
package com.dk.loansmaket_sotrepack.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dk.loansmaket_sotrepack.MyApplication;
import com.dk.loansmaket_sotrepack.R;
import com.dk.loansmaket_sotrepack.base.BaseNetActivity;
import com.dk.loansmaket_sotrepack.bean.UserInfoBean;
import com.dk.loansmaket_sotrepack.httpUtils.api.ApiModel;
import com.dk.loansmaket_sotrepack.httpUtils.api.HttpFunc;
import com.dk.loansmaket_sotrepack.httpUtils.config.InputMethodManagerUtil;
import com.dk.loansmaket_sotrepack.presenter.LoginPresenter;
import com.dk.loansmaket_sotrepack.presenter.LoginView;
import com.dk.loansmaket_sotrepack.util.AesUtil;
import com.dk.loansmaket_sotrepack.util.CheckUtil;
import com.dk.loansmaket_sotrepack.util.CommUtils;
import com.dk.loansmaket_sotrepack.util.GsonUtil;
import com.dk.loansmaket_sotrepack.util.SharedPreferencesUtils;
import com.dk.loansmaket_sotrepack.util.listener.DialogListener;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Func1;

@Instrumented
public class LoginActivity extends BaseNetActivity implements LoginView {

    @BindView(R.id.root)
    LinearLayout root;

    @BindView(R.id.btnRegist)
    TextView btnRegist;
    @BindView(R.id.etTel)
    EditText etTel;
    @BindView(R.id.etPwd)
    EditText etPwd;
    @BindView(R.id.tv_yzm)
    TextView tv_yzm;
    private SharedPreferencesUtils sp;

    private Unbinder binder;
    private LoginPresenter presenter;

    /**
     * Set to true only when a code request succeeds and never reset here; until then the login
     * button refuses to call the presenter.
     */
    private boolean hasYzm = false;

    @Override
    public void initTitle() {
        initLeftBar(R.drawable.back);
    }

    @Override
    public void addView() {
        View mView = View.inflate(this, R.layout.login, null);
        // Views are bound before the inflated layout is attached, so every @BindView field is
        // ready before any click arrives; binder is kept so onDestroy can unbind.
        binder = ButterKnife.bind(this, mView);
        mFrameContent.addView(mView);

        // The activity is passed both as context and as the LoginView, so login results return to
        // LoginSuccess and LoginError.
        presenter = new LoginPresenter(this, this);
        sp = SharedPreferencesUtils.getInstance(this);
    }

    @OnClick({R.id.root, R.id.tv_yzm, R.id.btnRegist})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.root:
                // Tapping the root background hides the keyboard for whatever view holds focus.
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0); //强制隐藏键盘
                break;
            case R.id.tv_yzm:
                checkMobile();
                break;
            case R.id.btnRegist:
                // Checks run in order: phone empty, phone format, code requested, code empty; the
                // first failure shows a tip and stops, so presenter.login only ever gets a
                // non-empty, valid-format phone.
                if (etTel.getText().toString().trim().length() == 0) {
                    CommUtils.showTip("手机号不能为空");
                } else if (!CheckUtil.isMobile(etTel.getText().toString().trim())) {
                    CommUtils.showTip("请输入正确的手机号");
                } else if(!hasYzm){
                    CommUtils.showTip("请先获取验证码");
                }else if (etPwd.getText().toString().trim().length() == 0) {
                    CommUtils.showTip("验证码不能为空");
                } else {
                    presenter.login(etTel.getText().toString().trim(), etPwd.getText().toString().trim());
                }
                break;

        }
    }

    @Override
    public void LoginSuccess(final UserInfoBean entity) {
        if (entity.getT().getCount() == 0) {//用户名密码是正确的,保存用户信息直接登陆
            // A clean login resets the stored LOGINNUM, keeps the user in MyApplication.user and
            // in preferences as JSON, then closes the screen.
            sp.setLOGINNUM(0);
            MyApplication.user = entity;
            sp.setUSER(GsonUtil.GsonString(entity));
            finish();
        } else if (entity.getT().getCount() <= 2) {//输错密码了 错误次数不足三次
            CommUtils.showDialog(mContext, "密码输入不正确，是否找回密码？", "重新输入", "找回密码", new DialogListener() {
                @Override
                public void cancle(DialogInterface dialog) {
                    dialog.dismiss();
                    CommUtils.showTip(entity.getText());
                }

                @Override
                public void confirm(DialogInterface dialog) {
                    dialog.dismiss();
                }
            });
        } else {
            // Counts above 2 show the server text with no dialog.
            CommUtils.showTip(entity.getText());
        }
    }

    @Override
    public void LoginError(String e) {
        if (e != null && e.contains("ERROR_MISSING_TELPHONE")) {

        }
    }

    private void checkMobile() {
        if (etTel.getText().toString().trim().length() == 0) {
            CommUtils.showTip("手机号不能为空");
        } else if (!CheckUtil.isMobile(etTel.getText().toString().trim())) {
            CommUtils.showTip("请输入正确的手机号");
        } else {
            // The body carries the trimmed phone and type 1, and the whole JSON string is
            // AES-encrypted by AesUtil before sending.
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject();
                jsonObject.put("telphone", etTel.getText().toString().trim());
                jsonObject.put("type", 1);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // The request is registered with the base activity; the progress dialog appears on
            // subscribe and is dismissed on unsubscribe, whether the call succeeds or fails.
            this.addSubscription(ApiModel.getInstance()
                    .SendCheckCode(AesUtil.paramAesEncrypt(jsonObject.toString()))
                    .doOnSubscribe(new Action0() {
                        @Override
                        public void call() {
                            showProgressDialog(mContext);
                        }
                    })
                    .doOnUnsubscribe(new Action0() {
                        @Override
                        public void call() {
                            dismissProgressDialog();
                        }
                    })
                    .subscribe(new HttpFunc<UserInfoBean>(mContext) {
                        @Override
                        public void onNext(UserInfoBean checkCodeEntity) {
                            // The parent HttpFunc handling runs first, before hasYzm is set.
                            super.onNext(checkCodeEntity);
                            hasYzm = true;
                            Toast.makeText(mContext, "验证码已下发至您的手机", Toast.LENGTH_SHORT).show();
                            // Disabling the button blocks a second request while the countdown
                            // runs; only the countdown's completion or error re-enables it.
                            tv_yzm.setEnabled(false);
                            countdown(60);
                        }

                    }));
        }

    }

    /**
     * With time = 60, interval emits 0, 1, 2, … starting immediately; map turns these into 60, 59,
     * …, and take(61) stops after 0, so the button shows 60 down to 0 and then completes.
     */
    private void countdown(final int time) {
        this.addSubscription(Observable.interval(0, 1, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Func1<Long, Integer>() {
                    @Override
                    public Integer call(Long increaseTime) {
                        return time - increaseTime.intValue();
                    }
                })
                .take(time + 1)
                .subscribe(new Observer<Integer>() {
                    @Override
                    public void onCompleted() {
                        // Completion and error both restore the enabled state, original background
                        // and label, so the button is usable again either way.
                        tv_yzm.setEnabled(true);
                        tv_yzm.setBackgroundResource(R.drawable.shape_c_eb5d2a_r5);
                        tv_yzm.setText("获取验证码");
                    }

                    @Override
                    public void onError(Throwable e) {
                        tv_yzm.setEnabled(true);
                        tv_yzm.setBackgroundResource(R.drawable.shape_c_eb5d2a_r5);
                        tv_yzm.setText("获取验证码");
                    }

                    @Override
                    public void onNext(Integer integer) {
                        tv_yzm.setBackgroundResource(R.drawable.shape_btn_cb9);
                        // Each tick swaps in the disabled-style background and shows the remaining
                        // seconds followed by the mhcf string resource.
                        tv_yzm.setText(integer + getString(R.string.mhcf));
                    }
                }));
    }


    @Override
    protected void onDestroy() {
        // Presenter subscriptions are released and the focus-leak workaround runs before views are
        // unbound and the base class is destroyed.
        presenter.onUnsubscribe();
        InputMethodManagerUtil.fixFocusedViewLeak(this.getApplication());
        if (binder != null) binder.unbind();
        super.onDestroy();
    }
}
