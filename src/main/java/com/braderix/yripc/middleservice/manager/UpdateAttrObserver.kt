/*
 * Observer for Boolean results that discards every event, errors included.
 */
package com.braderix.yripc.middleservice.manager

import rx.Observer

class UpdateAttrObserver : Observer<Boolean> {
    override fun onNext(t: Boolean?) {
    }

    override fun onCompleted() {
    }

    override fun onError(e: Throwable?) {
    }
}
