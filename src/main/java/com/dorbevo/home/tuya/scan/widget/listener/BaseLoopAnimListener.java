/*
 * Callback contract reporting whether a looping animation succeeded or failed.
 */
package com.dorbevo.home.tuya.scan.widget.listener;

public interface BaseLoopAnimListener {
    void onAnimSuccess();

    void onAnimFailed();
}
