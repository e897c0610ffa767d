package com.mivizo.base.middleservice;

/**
 * Receives the reply of requestAsync and the events of listening.
 */
public interface YRMiddleServiceListener {

    void onCall(YRMiddleServiceResponse response);
}
