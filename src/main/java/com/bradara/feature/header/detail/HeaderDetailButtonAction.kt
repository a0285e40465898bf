/*
 * A button-style header action that adds label text, a button type and a haptic flag to the base
 * icon, toolbar action and click handler.
 */
package com.bradara.feature.header.detail

import com.bradara.feature.common.components.ComposeStringBuilder
import com.bradara.feature.common.components.paneka.toolbar.models.ToolbarAction

/**
 * buttonIcon defaults to null, so a text-only button is allowed.
 */
data class HeaderDetailButtonAction(
    @JvmField val buttonText: ComposeStringBuilder,
    override val buttonIcon: Int? = null,
    val buttonType: HeaderDetailAction.ButtonType,
    override val toolbarAction: ToolbarAction,
    override val onClick: () -> Unit,
    val hapticFeedback: Boolean = false
) : HeaderDetailAction(buttonIcon, toolbarAction, onClick)
