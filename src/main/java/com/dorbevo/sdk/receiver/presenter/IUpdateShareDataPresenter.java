/*
 * One call with no arguments; UpdateShareDataPresenter records the time and notifies its listener.
 */
package com.dorbevo.sdk.receiver.presenter;

public interface IUpdateShareDataPresenter {
    void updateGapTime();
}
