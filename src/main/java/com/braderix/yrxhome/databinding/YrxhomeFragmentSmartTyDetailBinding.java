// Generated-style ViewBinding for R.layout.yrxhome_fragment_smart_ty_detail: a pull-to-refresh
// list. Its view ids come from the app's R (com.braderix.yrxhome.R has none for them).
package com.braderix.yrxhome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braderix.yrxhome.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Binds the refresh layout and its list; the layout's root is itself the SmartRefreshLayout, so
 * rootView and refreshLayout are the same object.
 */
public final class YrxhomeFragmentSmartTyDetailBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  /**
   * The list inside the refresh layout, the only view found by id in bind.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private YrxhomeFragmentSmartTyDetailBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YrxhomeFragmentSmartTyDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YrxhomeFragmentSmartTyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added by hand when asked, so bind receives the same root either way;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.yrxhome_fragment_smart_ty_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YrxhomeFragmentSmartTyDetailBinding bind(@NonNull View rootView) {
    // Only the list is looked up; without it bind throws a NullPointerException naming the id's
    // resource.
    int id = com.zalnorel.osaio.R.id.recyclerView;
    RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
    if (recyclerView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The refresh layout is not looked up: the root itself is cast, so bind throws
    // ClassCastException for any other root type.
    SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;
    return new YrxhomeFragmentSmartTyDetailBinding(refreshLayout, recyclerView, refreshLayout);
  }
}
