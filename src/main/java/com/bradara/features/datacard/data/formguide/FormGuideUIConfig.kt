/*
 * Display flags for a form guide card; by default titled, collapsed, toggleable and without
 * vertical margins.
 */
package com.bradara.features.datacard.data.formguide

data class FormGuideUIConfig(
    val showCardTitle: Boolean = true,
    val initExpanded: Boolean = false,
    val allowExpandCollapse: Boolean = true,
    val addTopBottomMargin: Boolean = false,
)
