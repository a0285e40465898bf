package com.bradara.feature.eidos.ui.components.selritia.infoevent

/**
 * Layout ids of the info event component's children, shared by the component and its constraints.
 */
enum class InfoEventComponentLayoutId {
    ICON,
    TEAM_LOGO,
    TITLE,
}
