package com.alletec.doris.chromecast.auth

/**
 * Hands the cast receiver the login details it asks for: the user's tokens with a one-time pin
 * exchanged for them.
 */
interface CastAuthManager {

    /** Calls [result] on the main thread once the details are at hand; nothing comes on a failure. */
    fun requestLoginDetails(result: (CastOtp) -> Unit)
}
