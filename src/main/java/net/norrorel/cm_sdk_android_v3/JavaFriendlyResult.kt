/*
 * Wraps a Kotlin Result, exposing its success flag and exception as ordinary methods.
 */
package net.norrorel.cm_sdk_android_v3

import androidx.annotation.Keep
import kotlin.Result

@Keep
class JavaFriendlyResult<T>(private val kotlinResult: Result<T>) {
    fun isSuccess(): Boolean = kotlinResult.isSuccess
    fun exceptionOrNull(): Throwable? = kotlinResult.exceptionOrNull()
}
