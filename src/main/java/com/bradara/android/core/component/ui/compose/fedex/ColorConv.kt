/*
 * Declares an empty internal class with no members or behaviour.
 */
package com.bradara.android.core.component.ui.compose.fedex

internal class ColorConv
