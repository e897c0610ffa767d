/*
 * Binds the awesome_dilaog_ios_style dialog layout to typed fields: title, content and reminder
 * texts, two images, an AnimatedCheckBox, a SmartEditBox, containers, and a nested binding for an
 * included bottom button bar. bind looks up each child by ID in a fixed order and stops at the
 * first one not found, throwing with that ID's resource name. The included bar is passed to
 * LayoutIosStyleBottomButtonBinding.bind, which checks its own children the same way. inflate only
 * creates the root view and delegates to bind, so both entry points yield a fully populated
 * binding or an exception.
 */
package com.zalnorel.osaio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnorel.osaio.R;
import com.animsh.animatedcheckbox.AnimatedCheckBox;
import com.mivizo.quickui.editbox.SmartEditBox;

public final class AwesomeDilaogIosStyleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Wraps the included bottom bar; its buttons and dividers are reached through this object rather
   * than as direct fields here.
   */
  @NonNull
  public final LayoutIosStyleBottomButtonBinding buttonPanelInclude;

  @NonNull
  public final AnimatedCheckBox checkboxRemind;

  @NonNull
  public final LinearLayout contentPanel;

  @NonNull
  public final ImageView imgHeader;

  @NonNull
  public final ImageView imvCenter;

  @NonNull
  public final ConstraintLayout mainLayout;

  /**
   * Refers to the same ConstraintLayout object as rootView, since bind fills both from the one
   * root.
   */
  @NonNull
  public final ConstraintLayout rootView1;

  @NonNull
  public final LinearLayout rootRemind;

  @NonNull
  public final SmartEditBox smartEditBox;

  @NonNull
  public final TextView txtContent;

  @NonNull
  public final TextView txtReminds;

  @NonNull
  public final TextView txtTitle;

  public AwesomeDilaogIosStyleBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutIosStyleBottomButtonBinding buttonPanelInclude,
      @NonNull AnimatedCheckBox checkboxRemind, @NonNull LinearLayout contentPanel,
      @NonNull ImageView imgHeader, @NonNull ImageView imvCenter,
      @NonNull ConstraintLayout mainLayout, @NonNull ConstraintLayout rootView1,
      @NonNull LinearLayout rootRemind, @NonNull SmartEditBox smartEditBox,
      @NonNull TextView txtContent, @NonNull TextView txtReminds, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.buttonPanelInclude = buttonPanelInclude;
    this.checkboxRemind = checkboxRemind;
    this.contentPanel = contentPanel;
    this.imgHeader = imgHeader;
    this.imvCenter = imvCenter;
    this.mainLayout = mainLayout;
    this.rootView1 = rootView1;
    this.rootRemind = rootRemind;
    this.smartEditBox = smartEditBox;
    this.txtContent = txtContent;
    this.txtReminds = txtReminds;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AwesomeDilaogIosStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AwesomeDilaogIosStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached makes inflate return the layout root itself for bind; the parent only
    // supplies layout params, and addView below attaches the root when asked, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.awesome_dilaog_ios_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AwesomeDilaogIosStyleBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so when one returns null the break leaves id holding that
    // first missing view's ID for the error below.
    missingId: {
      id = R.id.buttonPanel_include;
      View buttonPanelInclude = ViewBindings.findChildViewById(rootView, id);
      if (buttonPanelInclude == null) {
        break missingId;
      }
      // Binding the included view here means a missing view inside the bar throws from that nested
      // bind with its own ID, before the remaining checks in this method run.
      LayoutIosStyleBottomButtonBinding buttonPanelBinding = LayoutIosStyleBottomButtonBinding.bind(buttonPanelInclude);

      id = R.id.checkbox_remind;
      AnimatedCheckBox checkboxRemind = ViewBindings.findChildViewById(rootView, id);
      if (checkboxRemind == null) {
        break missingId;
      }

      id = R.id.contentPanel;
      LinearLayout contentPanel = ViewBindings.findChildViewById(rootView, id);
      if (contentPanel == null) {
        break missingId;
      }

      id = R.id.img_header;
      ImageView imgHeader = ViewBindings.findChildViewById(rootView, id);
      if (imgHeader == null) {
        break missingId;
      }

      id = R.id.imv_center;
      ImageView imvCenter = ViewBindings.findChildViewById(rootView, id);
      if (imvCenter == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      ConstraintLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      // No lookup is needed because the root itself serves as rootView1; if the root is not a
      // ConstraintLayout this cast throws ClassCastException rather than taking the missing-ID
      // path.
      ConstraintLayout rootView1 = (ConstraintLayout) rootView;

      id = R.id.root_remind;
      LinearLayout rootRemind = ViewBindings.findChildViewById(rootView, id);
      if (rootRemind == null) {
        break missingId;
      }

      id = R.id.smartEditBox;
      SmartEditBox smartEditBox = ViewBindings.findChildViewById(rootView, id);
      if (smartEditBox == null) {
        break missingId;
      }

      id = R.id.txt_content;
      TextView txtContent = ViewBindings.findChildViewById(rootView, id);
      if (txtContent == null) {
        break missingId;
      }

      id = R.id.txt_reminds;
      TextView txtReminds = ViewBindings.findChildViewById(rootView, id);
      if (txtReminds == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The same root is passed twice, once as rootView and once as rootView1.
      return new AwesomeDilaogIosStyleBinding((ConstraintLayout) rootView, buttonPanelBinding,
          checkboxRemind, contentPanel, imgHeader, imvCenter, mainLayout, rootView1, rootRemind,
          smartEditBox, txtContent, txtReminds, txtTitle);
    }
    // getResourceName gives a package-qualified name of the form package:id/entry, e.g. ending in
    // id/txt_title if that lookup was the first to fail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
