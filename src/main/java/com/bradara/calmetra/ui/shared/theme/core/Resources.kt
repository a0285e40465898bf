/*
 * Groups strings and drawables, each defaulting to its Empty instance when omitted.
 */
package com.bradara.calmetra.ui.shared.theme.core

data class Resources(
    val strings: Strings = Strings.Empty,
    val drawables: Drawables = Drawables.Empty,
)
