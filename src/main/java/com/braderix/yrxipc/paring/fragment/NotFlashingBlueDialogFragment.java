/*
 * Inflates a bottom-sheet help layout, registers itself as the click listener of the
 * DoorbellNotFlashingBlueView found in that layout, and dismisses the dialog when that view
 * reports a close click.
 */
package com.braderix.yrxipc.paring.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.braderix.yrxipc.R;
import com.braderix.yrxipc.paring.widget.DoorbellNotFlashingBlueView;

public class NotFlashingBlueDialogFragment extends BaseDialogFragment implements DoorbellNotFlashingBlueView.OnUnableConnectClickListener {

    DoorbellNotFlashingBlueView doorbellNotFlashingBlueView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // initParams runs before inflating, while the dialog window can still take the no-title
        // feature.
        initParams();
        View view = inflater.inflate(R.layout.yrxipc_fragment_doorbell_not_flashing_blue, container);
        doorbellNotFlashingBlueView = view.findViewById(R.id.doorbellUnableConnectView);
        initListener();
        return view;
    }

    private void initListener() {
        doorbellNotFlashingBlueView.setUnableConnectClickListener(this);
    }

    @Override
    public void onCloseClick() {
        dismiss();
    }
}
