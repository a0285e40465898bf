package com.bradara.hospitality.predictor.core.util

import androidx.compose.ui.text.input.TextFieldValue

/**
 * Returns whether a [TextFieldValue] is blank.
 */
fun TextFieldValue.isTextBlank(): Boolean = text.isBlank()

/**
 * Returns the text of the [TextFieldValue] as [Int].
 */
fun TextFieldValue.textToInt(): Int = text.toInt()
