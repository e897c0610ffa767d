package com.dorbevo.home.tuya.group.fragment;

import androidx.fragment.app.Fragment;

/**
 * Base of the panel fragments shown in a view pager.
 */
public abstract class LazyFragment extends Fragment {
}
