package com.braderix.xuser.ui.repository

// Result of the login check is ignored
internal object LoginSuccessCallback:((Boolean)->Unit){
    /**
     * The empty body means invoking it never changes any state.
     */
    override fun invoke(isSuccess: Boolean) {
    }
}
