/*
 * Binds the yrxipc_activity_input_wifi_psd tree under a ConstraintLayout root. It covers a done
 * button, an inner ConstraintLayout, a nested YrxipcMenuBarDorbevoBinding named containerTitle,
 * two images, two InputFrameView fields and three text views. Both inflate paths funnel into bind.
 * bind resolves the ids in a fixed order and throws naming the first one it cannot find, so a
 * returned binding has every field filled.
 */
package com.braderix.yrxipc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivizo.quickui.button.FButton;
import com.braderix.yrxipc.R;
import com.braderix.yrxipc.widget.InputFrameView;

/** ViewBinding for {@code yrxipc_activity_input_wifi_psd.xml}. */
public final class YrxipcActivityInputWifiPsdBinding implements ViewBinding {
  /**
   * Root as passed to bind, cast to ConstraintLayout; getRoot returns it unchanged.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FButton btnDone;

  /**
   * A second ConstraintLayout found by its own id, kept separately from the root.
   */
  @NonNull
  public final ConstraintLayout clInputWifiPsdContainer;

  /**
   * Although it sits under the name containerTitle, this is the same binding type other screens
   * call menuBar.
   */
  @NonNull
  public final YrxipcMenuBarDorbevoBinding containerTitle;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final InputFrameView ipvPsd;

  @NonNull
  public final InputFrameView ipvSsid;

  @NonNull
  public final ImageView ivBaseStation;

  @NonNull
  public final TextView tvDoorbellLink;

  @NonNull
  public final TextView tvLearnMore;

  @NonNull
  public final TextView tvTip;

  /**
   * Only stores the eleven references; calling it directly bypasses every existence check bind
   * makes.
   */
  public YrxipcActivityInputWifiPsdBinding(@NonNull ConstraintLayout rootView,
      @NonNull FButton btnDone, @NonNull ConstraintLayout clInputWifiPsdContainer,
      @NonNull YrxipcMenuBarDorbevoBinding containerTitle, @NonNull ImageView imageView,
      @NonNull InputFrameView ipvPsd, @NonNull InputFrameView ipvSsid,
      @NonNull ImageView ivBaseStation, @NonNull TextView tvDoorbellLink,
      @NonNull TextView tvLearnMore, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.clInputWifiPsdContainer = clInputWifiPsdContainer;
    this.containerTitle = containerTitle;
    this.imageView = imageView;
    this.ipvPsd = ipvPsd;
    this.ipvSsid = ipvSsid;
    this.ivBaseStation = ivBaseStation;
    this.tvDoorbellLink = tvDoorbellLink;
    this.tvLearnMore = tvLearnMore;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YrxipcActivityInputWifiPsdBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and false, returning a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YrxipcActivityInputWifiPsdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach off so that bind casts the layout's own root; a true flag would make
    // the inflater return the parent instead.
    View root = inflater.inflate(R.layout.yrxipc_activity_input_wifi_psd, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YrxipcActivityInputWifiPsdBinding bind(@NonNull View rootView) {
    int id;
    // The first missing id breaks out of the block and is the one reported. If ipvSsid and tvTip
    // are both missing, ipvSsid is named because it is checked earlier.
    missingId: {
      id = R.id.btnDone;
      FButton btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.clInputWifiPsdContainer;
      ConstraintLayout clInputWifiPsdContainer = ViewBindings.findChildViewById(rootView, id);
      if (clInputWifiPsdContainer == null) {
        break missingId;
      }

      id = R.id.containerTitle;
      View containerTitle = ViewBindings.findChildViewById(rootView, id);
      if (containerTitle == null) {
        break missingId;
      }
      // Wraps the found view in its own binding before imageView and the later ids are checked.
      YrxipcMenuBarDorbevoBinding binding_containerTitle = YrxipcMenuBarDorbevoBinding.bind(containerTitle);

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.ipvPsd;
      InputFrameView ipvPsd = ViewBindings.findChildViewById(rootView, id);
      if (ipvPsd == null) {
        break missingId;
      }

      id = R.id.ipvSsid;
      InputFrameView ipvSsid = ViewBindings.findChildViewById(rootView, id);
      if (ipvSsid == null) {
        break missingId;
      }

      id = R.id.ivBaseStation;
      ImageView ivBaseStation = ViewBindings.findChildViewById(rootView, id);
      if (ivBaseStation == null) {
        break missingId;
      }

      id = R.id.tvDoorbellLink;
      TextView tvDoorbellLink = ViewBindings.findChildViewById(rootView, id);
      if (tvDoorbellLink == null) {
        break missingId;
      }

      id = R.id.tvLearnMore;
      TextView tvLearnMore = ViewBindings.findChildViewById(rootView, id);
      if (tvLearnMore == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; a root that is not a ConstraintLayout throws
      // ClassCastException.
      return new YrxipcActivityInputWifiPsdBinding((ConstraintLayout) rootView, btnDone,
          clInputWifiPsdContainer, binding_containerTitle, imageView, ipvPsd, ipvSsid,
          ivBaseStation, tvDoorbellLink, tvLearnMore, tvTip);
    }
    // Turns the stored id into a package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required view is reported as NullPointerException rather than returning a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
