/*
 * Provides a single shared F1Throwable built with 0 and an empty message.
 */
package com.bradara.calmetra.quizcore.core.business.utils

object NullDataException : F1Throwable(0, message = "")
