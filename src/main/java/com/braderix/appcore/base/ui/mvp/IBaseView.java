package com.braderix.appcore.base.ui.mvp;

/**
 * Marks the views of the MVP screens; each view interface declares the loading calls it needs, and
 * BaseActivity answers them.
 */
public interface IBaseView {
}
