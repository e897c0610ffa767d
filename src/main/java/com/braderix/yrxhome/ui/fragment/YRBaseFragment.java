/*
 * Gives each tab fragment a binding that lives as long as its view: it is created in onCreateView
 * and cleared in onDestroyView. Subclasses override the one-argument onViewCreated hook, and they
 * call isDestroy before touching the binding from late callbacks. Requests to show or hide loading
 * go to the host activity only when it is a BaseActivity; otherwise they do nothing.
 */
package com.braderix.yrxhome.ui.fragment;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBinding;

import com.dylanc.viewbinding.base.ViewBindingUtil;
import com.mivizo.yruibusiness.base.BaseActivity;

/**
 * Base of the home tabs: inflates the tab's ViewBinding (its generic type) and hands the view to
 * onViewCreated(View); the host activity's key presses reach onKeyDown.
 */
public abstract class YRBaseFragment<VB extends ViewBinding> extends Fragment {
    protected VB binding;

    public VB getBinding() {
        return binding;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = ViewBindingUtil.inflateWithGeneric(this, inflater);
        // The binding is set before the view is returned, so getBinding already works inside the
        // onViewCreated hook.
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The saved state is not passed to the hook, so a subclass that needs it must override the
        // two-argument form.
        onViewCreated(view);
    }

    public void onViewCreated(View view) {
    }

    public void onKeyDown(int keyCode, @Nullable KeyEvent event) {
    }

    public String getTagKey() {
        // This is the simple class name, so two instances of the same class share one key.
        return getClass().getSimpleName();
    }

    /** True once the view is gone or the fragment left its activity. */
    public boolean isDestroy() {
        FragmentActivity activity = getActivity();
        // binding is null before onCreateView and after onDestroyView, so callbacks that arrive in
        // either window are told to stop.
        return binding == null || !isAdded() || activity == null || activity.isFinishing() || activity.isDestroyed();
    }

    public void showLoadingView() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity<?>) getActivity()).showLoading();
        }
    }

    public void hideLoadingView() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity<?>) getActivity()).hideLoading();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The binding is cleared after super, so it is not held past the view it points to.
        // getBinding returns null from here on.
        binding = null;
    }
}
