// Stand-in for com.ly.genjidialog.other.DialogOptions (GenjiDialogV2, JitPack only), written from the tree's callers.
package com.ly.genjidialog.other;

import android.view.Gravity;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.ly.genjidialog.listener.OnKeyListener;

/** How a GenjiDialog looks and behaves: its layout, window gravity and dim, and key handling. */
public class DialogOptions {
  @LayoutRes
  private int layoutId;
  private float dimAmount = 0.5f;
  private int gravity = Gravity.CENTER;
  /** Whether a touch outside the dialog cancels it. */
  private boolean outCancel = true;
  @Nullable
  private OnKeyListener onKeyListener;

  public int getLayoutId() {
    return layoutId;
  }

  public void setLayoutId(@LayoutRes int layoutId) {
    this.layoutId = layoutId;
  }

  public float getDimAmount() {
    return dimAmount;
  }

  public void setDimAmount(float dimAmount) {
    this.dimAmount = dimAmount;
  }

  public int getGravity() {
    return gravity;
  }

  public void setGravity(int gravity) {
    this.gravity = gravity;
  }

  public boolean getOutCancel() {
    return outCancel;
  }

  public void setOutCancel(boolean outCancel) {
    this.outCancel = outCancel;
  }

  @Nullable
  public OnKeyListener getOnKeyListener() {
    return onKeyListener;
  }

  public void setOnKeyListener(@Nullable OnKeyListener onKeyListener) {
    this.onKeyListener = onKeyListener;
  }
}
