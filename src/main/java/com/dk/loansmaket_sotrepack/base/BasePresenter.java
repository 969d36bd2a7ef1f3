/*
 * Base for presenters: keeps a context and a view, gathers RxJava subscriptions into one
 * CompositeSubscription so they can be cancelled together, and manages a single spinner dialog.
 * Subclasses add each request with addSubscription and call onUnsubscribe when their screen goes
 * away.
 */
package com.dk.loansmaket_sotrepack.base;

import android.content.Context;

import com.kaopiz.kprogresshud.KProgressHUD;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * <功能详细描述> Presenter基类：订阅管理与进度框
 */
public class BasePresenter {

    protected Context mContext;
    protected BaseView view;
    private CompositeSubscription mCompositeSubscription;
    private KProgressHUD progress;

    public BasePresenter(Context mContext, BaseView view) {
        this.mContext = mContext;
        this.view = view;
    }

    /**
     * RxJava添加订阅
     */
    public void addSubscription(Subscription subscriber) {
        // Created lazily on the first added subscription.
        if (mCompositeSubscription == null) {
            mCompositeSubscription = new CompositeSubscription();
        }
        mCompositeSubscription.add(subscriber);
    }

    /**
     * RxJava取消订阅
     */
    public void onUnsubscribe() {
        if (mCompositeSubscription != null && mCompositeSubscription.hasSubscriptions()) {
            // In RxJava 1 an unsubscribed CompositeSubscription also unsubscribes anything added
            // to it later, so requests added after this call are cancelled at once.
            mCompositeSubscription.unsubscribe();
        }
    }

    /**
     * The HUD is built with the context passed here, not the field; later calls reuse that HUD
     * until dismissProgressDialog resets it.
     */
    public void showProgressDialog(Context mContext) {
        if (progress == null) {
            // Cancellable lets back hide the spinner; the dim amount of 0.5 half-darkens the
            // screen behind it.
            progress = KProgressHUD.create(mContext)
                    .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                    .setCancellable(true)
                    .setAnimationSpeed(2)
                    .setDimAmount(0.5f);
        } else if (progress.isShowing()) {
            // Dismissing first means a second call while showing does not stack a second show on
            // the same HUD.
            progress.dismiss();
        }
        progress.show();
    }

    public void dismissProgressDialog() {
        if (progress != null) {
            if (progress.isShowing()) {
                progress.dismiss();
            }
            // Nulling forces the next showProgressDialog to build a fresh HUD with its new
            // context.
            progress = null;
        }
    }
}
