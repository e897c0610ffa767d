/*
 * Binds a CountryListActivity to its layout by looking up three views and storing them in the
 * activity's fields. It also attaches click listeners to the left and right icons, and both
 * forward to the activity's onViewClick. unbind undoes all of this exactly once.
 */
package com.dorbevo.home.tuya.setting.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorbevo.common.widget.contact.CountryListView;
import com.braderix.yrxtuya.R;

public class CountryListActivity_ViewBinding implements Unbinder {
  private CountryListActivity target;

  private View ivLeftView;
  private View ivRightView;

  @UiThread
  public CountryListActivity_ViewBinding(CountryListActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CountryListActivity_ViewBinding(final CountryListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // field name is used in that error message.
    target.ivTitle = Utils.findRequiredViewAsType(source, R.id.ivTitle, "field 'ivTitle'", ImageView.class);
    target.lvCountrySearchCountry = Utils.findRequiredViewAsType(source, R.id.lvCountrySearchCountry, "field 'lvCountrySearchCountry'", CountryListView.class);
    target.searchBox = Utils.findRequiredViewAsType(source, R.id.countrySearchInputQuery, "field 'searchBox'", EditText.class);
    ivLeftView = Utils.findRequiredView(source, R.id.ivLeft, "method 'onViewClick'");
    // The debouncing listener drops a click that arrives while an earlier click is still being
    // handled, so rapid taps reach onViewClick once.
    ivLeftView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    ivRightView = Utils.findRequiredView(source, R.id.ivRight, "method 'onViewClick'");
    ivRightView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    CountryListActivity target = this.target;
    // A second unbind call fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    target.ivTitle = null;
    target.lvCountrySearchCountry = null;
    target.searchBox = null;

    // Listeners are detached before the references are dropped, so the views no longer hold
    // callbacks into the activity.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    ivRightView.setOnClickListener(null);
    ivRightView = null;
  }
}
