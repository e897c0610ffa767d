// Stand-in for the cloud device SDK (com.calverex, not available): base of presenters.
package com.calverex.smart.android.mvp.presenter;

public interface IPresenter {
}
