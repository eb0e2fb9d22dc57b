package com.dalvavan.shoppingguide.ui.fragment.base;

/**
 * A page of IndexActivity's bottom bar, told by the activity when it is shown or hidden.
 */
public abstract class BaseChildFragment extends BaseFragment {
}
