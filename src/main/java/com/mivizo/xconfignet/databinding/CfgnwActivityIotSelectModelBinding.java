/*
 * Looks up the tip text, the model list and the show-all text in a layout whose root is a
 * LinearLayout, and keeps them in final fields. Both inflate overloads inflate the layout without
 * attaching it and then hand the root to bind. bind checks each view in turn and throws on the
 * first one that is missing. Instances come only from inflate or bind, because the constructor is
 * private.
 */
package com.mivizo.xconfignet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivizo.xconfignet.R;

/** Holds the views of the cfgnw_activity_iot_select_model layout. */
public final class CfgnwActivityIotSelectModelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cfgnwIotSelectModelTip;

  @NonNull
  public final RecyclerView cfgnwIotSelectModelList;

  @NonNull
  public final TextView cfgnwIotSelectModelShowAll;

  private CfgnwActivityIotSelectModelBinding(@NonNull LinearLayout rootView, @NonNull TextView cfgnwIotSelectModelTip, @NonNull RecyclerView cfgnwIotSelectModelList, @NonNull TextView cfgnwIotSelectModelShowAll) {
    this.rootView = rootView;
    this.cfgnwIotSelectModelTip = cfgnwIotSelectModelTip;
    this.cfgnwIotSelectModelList = cfgnwIotSelectModelList;
    this.cfgnwIotSelectModelShowAll = cfgnwIotSelectModelShowAll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CfgnwActivityIotSelectModelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CfgnwActivityIotSelectModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the parent supply layout params, while
    // adding the view is left to the next step.
    View root = inflater.inflate(R.layout.cfgnw_activity_iot_select_model, parent, false);
    if (attachToParent) {
      // The parent must be non-null when attachToParent is true; otherwise this throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CfgnwActivityIotSelectModelBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding that view's id, so
    // the error names exactly the missing view.
    missingId: {
      id = R.id.cfgnw_iot_select_model_tip;
      TextView cfgnwIotSelectModelTip = ViewBindings.findChildViewById(rootView, id);
      if (cfgnwIotSelectModelTip == null) {
        break missingId;
      }

      id = R.id.cfgnw_iot_select_model_list;
      RecyclerView cfgnwIotSelectModelList = ViewBindings.findChildViewById(rootView, id);
      if (cfgnwIotSelectModelList == null) {
        break missingId;
      }

      id = R.id.cfgnw_iot_select_model_show_all;
      TextView cfgnwIotSelectModelShowAll = ViewBindings.findChildViewById(rootView, id);
      if (cfgnwIotSelectModelShowAll == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new CfgnwActivityIotSelectModelBinding((LinearLayout) rootView, cfgnwIotSelectModelTip, cfgnwIotSelectModelList, cfgnwIotSelectModelShowAll);
    }
    // getResourceName gives the full package:type/name form of the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
