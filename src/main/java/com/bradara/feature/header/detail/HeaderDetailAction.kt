package com.bradara.feature.header.detail

import com.bradara.feature.common.components.paneka.toolbar.models.ToolbarAction

/**
 * An action of a detail header: shown as a button or an icon in the expanded header and as its
 * toolbarAction once the header collapses. An action whose behaviour is ON_BACK takes the place of
 * the back navigation.
 */
abstract class HeaderDetailAction(
    open val buttonIcon: Int?,
    open val toolbarAction: ToolbarAction,
    open val onClick: () -> Unit,
) {
    open val behaviour: Behaviour?
        get() = null

    enum class ButtonType {
        PRIMARY,
        SECONDARY
    }

    enum class Behaviour {
        ON_BACK
    }
}
