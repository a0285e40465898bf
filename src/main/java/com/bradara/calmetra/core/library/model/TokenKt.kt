/*
 * Treats a null token, or one whose expiry is unknown, as not expired.
 */
@file:JvmName("TokenKt")

package com.bradara.calmetra.core.library.model

fun Token?.isExpired(): Boolean = this?.isExpired==true
