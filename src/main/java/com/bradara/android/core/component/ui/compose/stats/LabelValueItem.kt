/*
 * Holds one label and its already formatted value text, shown as one row of
 * HorizontalLabelValueList.
 */
package com.bradara.android.core.component.ui.compose.stats

data class LabelValueItem(val label: String, val value: String)
