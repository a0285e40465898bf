@file:JvmName("UserKt")

package com.bradara.calmetra.core.library.model

/**
 * A missing user counts as not anonymous, like an unexpired token in isExpired.
 */
fun User?.isAnonymous(): Boolean = this?.anonymous == true
