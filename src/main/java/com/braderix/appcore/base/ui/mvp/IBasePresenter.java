package com.braderix.appcore.base.ui.mvp;

/**
 * Marks the presenters of the MVP screens.
 */
public interface IBasePresenter {
}
