/*
 * Base for fragments: the subclass supplies a layout id and initData. onCreateView inflates the
 * layout, binds it with ButterKnife and then calls initData, so bound fields are ready there, and
 * onDestroyView releases the binding. onAttach keeps the host as mActivity.
 */
package com.dk.loansmaket_sotrepack.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * <功能详细描述> Fragment基类：加载布局，ButterKnife绑定后再initData
 */
public abstract class BaseFragment extends Fragment {

    protected Activity mActivity;
    private Unbinder binder;

    public abstract int getLayoutId();

    public abstract void initData();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Requires the host context to be an Activity; any other context throws ClassCastException
        // here.
        mActivity = (Activity) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        binder = ButterKnife.bind(this, view);
        // Runs before the view is returned, so views are bound but not yet attached, and it runs
        // again each time the view is recreated, for example on return from the back stack.
        initData();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The fragment object can outlive its view, so the binding is cleared here rather than in
        // onDestroy.
        if (binder != null) {
            binder.unbind();
        }
    }
}
