/*
 * A coroutine exception handler that registers under the key it receives and ignores every
 * exception passed to it.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.searchfilter

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class TransOutExceptionHandler(
    key: CoroutineExceptionHandler.Key
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Exceptions are ignored.
    }
}
