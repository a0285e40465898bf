package com.bradara.feature.header.detail

import com.bradara.feature.common.components.paneka.toolbar.models.ToolbarAction

/**
 * The action for the highlighted icon but not the circular button.
 * Different from the circular button, it can only support the same action for different state.
 */
data class HeaderDetailIconAction(
    override val buttonIcon: Int,
    override val toolbarAction: ToolbarAction.Icon,
    override val onClick: () -> Unit
) : HeaderDetailAction(buttonIcon, toolbarAction, onClick)
