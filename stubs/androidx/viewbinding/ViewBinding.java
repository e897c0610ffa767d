// Stand-in for androidx.viewbinding.ViewBinding (androidx.databinding:viewbinding), not served here.
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

/** A class generated for one layout: its root view and the views in it. */
public interface ViewBinding {
  @NonNull
  View getRoot();
}
