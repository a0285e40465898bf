/*
 * Prefixes the string with a warning-sign character and a space.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.transfer

fun String.toWarningUnicodeString() = "\u26A0 %s".format(this)
