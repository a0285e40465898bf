/*
 * Coroutine exception handler that only logs uncaught exceptions through Logger.e.
 */
package com.bradara.calmetra.weurofantasy.framework.ui.profile.sheet

import com.bradara.calmetra.uclfantasy.framework.Logger
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * CoroutineExceptionHandler.Key has one instance, so this element is always stored under the
 * handler key that coroutines look up.
 */
class PlayerProfileExceptionHandler(
    key: CoroutineExceptionHandler.Key
): AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Logger.e(exception)
    }
}
