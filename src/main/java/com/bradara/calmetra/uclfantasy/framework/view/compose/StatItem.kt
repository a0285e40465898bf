/*
 * Holds one stat's current value, with optional neighbouring values and labels for display.
 */
package com.bradara.calmetra.uclfantasy.framework.view.compose

data class StatItem(
   val id: Int, // UI ID for stat item
   val previousValue: Float? = null,
   val currentValue: Float,
   val nextValue: Float? = null,
   val topText: String,
   val bottomText: String? = null
)
