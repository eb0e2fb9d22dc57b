package com.dalvavan.shoppingguide.ui.fragment.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * A page of IndexActivity's bottom bar, told by the activity when it is shown or hidden. Its
 * @Bind fields are bound to the root view before initView runs; the pages unbind them in
 * onDestroyView.
 */
public abstract class BaseChildFragment extends BaseFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }
}
