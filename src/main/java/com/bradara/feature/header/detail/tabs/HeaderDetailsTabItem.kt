/*
 * Pairs an enum tab key with its display title.
 */
package com.bradara.feature.header.detail.tabs

import com.bradara.feature.common.components.ComposeStringBuilder

data class HeaderDetailsTabItem<out T : Enum<*>>(
    val tab: T,
    val title: ComposeStringBuilder,
)
