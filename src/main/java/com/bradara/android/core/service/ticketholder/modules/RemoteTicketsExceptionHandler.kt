/*
 * Coroutine exception handler that logs any error it is given to Timber and writes the error's
 * message to the Crashlytics log.
 */
package com.bradara.android.core.service.ticketholder.modules

import com.google.firebase.crashlytics.FirebaseCrashlytics

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler

import timber.log.Timber

class RemoteTicketsExceptionHandler :
    CoroutineExceptionHandler,
    AbstractCoroutineContextElement(CoroutineExceptionHandler) {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Timber.e(exception, "RemoteTicketDataSource encountered error")
        // Only the message text goes to Crashlytics, as a log line, not as a recorded exception.
        FirebaseCrashlytics.getInstance()
            .log("RemoteTicketDataSource encountered error ${exception.message}")
    }
}
