// Stand-in for com.ly.genjidialog.GenjiDialog (GenjiDialogV2, JitPack only), written from the tree's callers.
package com.ly.genjidialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.ly.genjidialog.listener.OnKeyListener;
import com.ly.genjidialog.other.DialogOptions;
import com.ly.genjidialog.other.ViewHolder;

/**
 * A DialogFragment whose look comes from its {@link DialogOptions}: the layout is inflated from
 * layoutId and handed to {@link #convertView} in a ViewHolder, and the window takes the gravity,
 * dim amount, outside-touch cancelling and key listener of the options.
 */
public class GenjiDialog extends DialogFragment {
  @NonNull
  private DialogOptions dialogOptions = new DialogOptions();
  @Nullable
  private FragmentManager manager;

  @NonNull
  public DialogOptions getDialogOptions() {
    return dialogOptions;
  }

  @Nullable
  public FragmentManager getManager() {
    return manager;
  }

  /** The manager that {@link #show()} shows this dialog on. */
  public void setManager(@Nullable FragmentManager manager) {
    this.manager = manager;
  }

  /** Dismisses this dialog when the owner is destroyed. */
  public void addLifeCycleOwner(@NonNull LifecycleOwner owner) {
    owner.getLifecycle().addObserver(new LifecycleEventObserver() {
      @Override
      public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
          source.getLifecycle().removeObserver(this);
          if (isAdded()) {
            dismissAllowingStateLoss();
          }
        }
      }
    });
  }

  /** Options that subclasses adjust; the ones returned are used when the dialog is created. */
  @Nullable
  public DialogOptions extendsOptions() {
    return dialogOptions;
  }

  /** Shows this dialog on the manager set before; does nothing without one or while it is added. */
  @NonNull
  public GenjiDialog show() {
    if (manager != null && !isAdded() && !manager.isStateSaved()) {
      show(manager, getClass().getName());
    }
    return this;
  }

  /** Fills the inflated layout; the base class leaves it as inflated. */
  public void convertView(@NonNull ViewHolder holder, @NonNull GenjiDialog dialog) {
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    DialogOptions options = extendsOptions();
    if (options != null) {
      dialogOptions = options;
    }
    setStyle(STYLE_NO_TITLE, getTheme());
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    if (dialogOptions.getLayoutId() == 0) {
      return super.onCreateView(inflater, container, savedInstanceState);
    }
    View view = inflater.inflate(dialogOptions.getLayoutId(), container, false);
    convertView(new ViewHolder(view, new SparseArray<>()), this);
    return view;
  }

  @Override
  public void onStart() {
    super.onStart();
    if (getDialog() == null) {
      return;
    }
    getDialog().setCanceledOnTouchOutside(dialogOptions.getOutCancel());
    final OnKeyListener onKeyListener = dialogOptions.getOnKeyListener();
    getDialog().setOnKeyListener(onKeyListener == null ? null
        : (dialog, keyCode, event) -> onKeyListener.onKey(dialog, keyCode, event));
    Window window = getDialog().getWindow();
    if (window != null) {
      window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
      window.setGravity(dialogOptions.getGravity());
      window.setDimAmount(dialogOptions.getDimAmount());
    }
  }
}
