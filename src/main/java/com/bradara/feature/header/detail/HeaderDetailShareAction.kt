/*
 * Defines the share toolbar action for the header detail screen. It fixes the share drawable and
 * the Share icon, so callers supply only the click handler.
 */
package com.bradara.feature.header.detail

import com.bradara.euro2016.R
import com.bradara.feature.common.components.paneka.toolbar.models.ToolbarAction

internal class HeaderDetailShareAction(override val onClick: () -> Unit) :
    HeaderDetailAction(R.drawable.actions_share_android_filled, ToolbarAction.Icon.Share, onClick) {

    /**
     * Equality rests only on onClick, because the drawable and icon given to the parent are the
     * same for every instance.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HeaderDetailShareAction) return false
        if (onClick != other.onClick) return false
        return true
    }

    override fun hashCode(): Int {
        return onClick.hashCode()
    }
    override fun toString(): String {
        return "HeaderDetailShareAction(onClick=$onClick)"
    }
}
