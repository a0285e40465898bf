/*
 * Throwable that carries an optional numeric code with its message, used for API failures.
 */
package com.bradara.calmetra.quizcore.core.business.utils

open class F1Throwable(val code: Int? = 0, message: String) : Throwable(message)
