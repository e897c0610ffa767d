/*
 * Binds the doorbell judge screen layout: a LinearLayout root with a next button, a TextView named
 * btnWhite, two LinearLayout containers, an included menu bar, a ScanDoorbellJugdeAnimView, a
 * scroll container and six text views. bind resolves each child by id in order and converts the
 * menu bar view into its own binding along the way. It builds the instance only when every lookup
 * returns a view. The inflate overloads inflate the layout without attaching and finish in bind.
 */
package com.braderix.yrxipc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivizo.quickui.button.FButton;
import com.braderix.yrxipc.R;
import com.braderix.yrxipc.paring.widget.ScanDoorbellJugdeAnimView;

public final class YrxipcActivityDoorbellJudgeSubBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FButton btnNext;

  /**
   * bind assigns the view under R.id.btnWhite to a TextView variable, so that view must be a
   * TextView or a subclass, or the implicit cast throws a ClassCastException.
   */
  @NonNull
  public final TextView btnWhite;

  @NonNull
  public final LinearLayout container;

  /**
   * Nested binding made from the view under R.id.menuBar, and not a view itself.
   */
  @NonNull
  public final YrxipcMenuBarDorbevoBinding menuBar;

  @NonNull
  public final LinearLayout scanDeviceContainer;

  @NonNull
  public final ScanDoorbellJugdeAnimView scanDoorbellJugdeAnimView;

  @NonNull
  public final ScrollView svAddCameraContainer;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvGifInfo;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvStep1;

  @NonNull
  public final TextView tvStep2;

  public YrxipcActivityDoorbellJudgeSubBinding(@NonNull LinearLayout rootView,
      @NonNull FButton btnNext, @NonNull TextView btnWhite, @NonNull LinearLayout container,
      @NonNull YrxipcMenuBarDorbevoBinding menuBar, @NonNull LinearLayout scanDeviceContainer,
      @NonNull ScanDoorbellJugdeAnimView scanDoorbellJugdeAnimView,
      @NonNull ScrollView svAddCameraContainer, @NonNull TextView tv1, @NonNull TextView tv2,
      @NonNull TextView tvGifInfo, @NonNull TextView tvInfo, @NonNull TextView tvStep1,
      @NonNull TextView tvStep2) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.btnWhite = btnWhite;
    this.container = container;
    this.menuBar = menuBar;
    this.scanDeviceContainer = scanDeviceContainer;
    this.scanDoorbellJugdeAnimView = scanDoorbellJugdeAnimView;
    this.svAddCameraContainer = svAddCameraContainer;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvGifInfo = tvGifInfo;
    this.tvInfo = tvInfo;
    this.tvStep1 = tvStep1;
    this.tvStep2 = tvStep2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YrxipcActivityDoorbellJudgeSubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YrxipcActivityDoorbellJudgeSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so parent can lend layout params. If attachToParent is true, the code
    // then calls parent.addView, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.yrxipc_activity_doorbell_judge_sub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YrxipcActivityDoorbellJudgeSubBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup first writes its id, so a break exits with id naming the view that was null,
    // for example R.id.tvGifInfo if all views before it were found.
    missingId: {
      id = R.id.btnNext;
      FButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btnWhite;
      TextView btnWhite = ViewBindings.findChildViewById(rootView, id);
      if (btnWhite == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // Found as a plain View and passed to YrxipcMenuBarDorbevoBinding.bind at once, so the
      // nested binding exists before the later views are searched.
      id = R.id.menuBar;
      View menuBar = ViewBindings.findChildViewById(rootView, id);
      if (menuBar == null) {
        break missingId;
      }
      YrxipcMenuBarDorbevoBinding binding_menuBar = YrxipcMenuBarDorbevoBinding.bind(menuBar);

      id = R.id.scanDeviceContainer;
      LinearLayout scanDeviceContainer = ViewBindings.findChildViewById(rootView, id);
      if (scanDeviceContainer == null) {
        break missingId;
      }

      id = R.id.scanDoorbellJugdeAnimView;
      ScanDoorbellJugdeAnimView scanDoorbellJugdeAnimView = ViewBindings.findChildViewById(rootView, id);
      if (scanDoorbellJugdeAnimView == null) {
        break missingId;
      }

      id = R.id.svAddCameraContainer;
      ScrollView svAddCameraContainer = ViewBindings.findChildViewById(rootView, id);
      if (svAddCameraContainer == null) {
        break missingId;
      }

      // Four text ids use underscores (tv_1, tv_2, tv_step1 and tv_step2) while tvGifInfo and
      // tvInfo do not, and the field names drop the underscores.
      id = R.id.tv_1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tvGifInfo;
      TextView tvGifInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvGifInfo == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_step1;
      TextView tvStep1 = ViewBindings.findChildViewById(rootView, id);
      if (tvStep1 == null) {
        break missingId;
      }

      id = R.id.tv_step2;
      TextView tvStep2 = ViewBindings.findChildViewById(rootView, id);
      if (tvStep2 == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups returned views. The cast requires a LinearLayout
      // root, or a ClassCastException is thrown.
      return new YrxipcActivityDoorbellJudgeSubBinding((LinearLayout) rootView, btnNext, btnWhite,
          container, binding_menuBar, scanDeviceContainer, scanDoorbellJugdeAnimView,
          svAddCameraContainer, tv1, tv2, tvGifInfo, tvInfo, tvStep1, tvStep2);
    }
    // Converts the id left by the failed step into its resource name for the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
