// Stand-in for androidx.databinding.ViewDataBinding (androidx.databinding:databinding-runtime), not served here.
// The tree only checks `is ViewDataBinding` and sets lifecycleOwner on such a binding.
package androidx.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewbinding.ViewBinding;

/** A binding whose layout observes data through the lifecycle owner set on it. */
public abstract class ViewDataBinding implements ViewBinding {
  private final View root;
  @Nullable
  private LifecycleOwner lifecycleOwner;

  protected ViewDataBinding(@NonNull View root) {
    this.root = root;
  }

  @NonNull
  @Override
  public View getRoot() {
    return root;
  }

  @Nullable
  public LifecycleOwner getLifecycleOwner() {
    return lifecycleOwner;
  }

  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    this.lifecycleOwner = lifecycleOwner;
  }
}
