/*
 * Finds the single help-content text view in a layout whose root is a LinearLayout. Both inflate
 * overloads inflate the layout unattached and pass the root to bind, which throws when the view is
 * absent. The constructor is private, so inflate and bind are the only ways to get an instance.
 */
package com.mivizo.xconfignet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivizo.xconfignet.R;

/** Holds the views of the cfgnw_activity_iot_select_model_help layout. */
public final class CfgnwActivityIotSelectModelHelpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cfgnwIotSelectModelHelpContent;

  private CfgnwActivityIotSelectModelHelpBinding(@NonNull LinearLayout rootView, @NonNull TextView cfgnwIotSelectModelHelpContent) {
    this.rootView = rootView;
    this.cfgnwIotSelectModelHelpContent = cfgnwIotSelectModelHelpContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CfgnwActivityIotSelectModelHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CfgnwActivityIotSelectModelHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cfgnw_activity_iot_select_model_help, parent, false);
    if (attachToParent) {
      // A null parent together with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CfgnwActivityIotSelectModelHelpBinding bind(@NonNull View rootView) {
    int id;
    // On a failed lookup, the break leaves id set to the missing view's id, which the exception
    // message then names.
    missingId: {
      id = R.id.cfgnw_iot_select_model_help_content;
      TextView cfgnwIotSelectModelHelpContent = ViewBindings.findChildViewById(rootView, id);
      if (cfgnwIotSelectModelHelpContent == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new CfgnwActivityIotSelectModelHelpBinding((LinearLayout) rootView, cfgnwIotSelectModelHelpContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
