package com.braderix.yrxmultilive.ui.fragment;

import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * Base of the multi-live pages.
 */
public class BaseFragment extends Fragment {

    /** True once the page has no view or is no longer attached, so late callbacks skip it. */
    public boolean isDestroyed() {
        return getView() == null || !isAdded();
    }

    /** True when any of the views is missing (unbound). */
    protected boolean checkNull(View... views) {
        for (View view : views) {
            if (view == null) {
                return true;
            }
        }
        return false;
    }
}
