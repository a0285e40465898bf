package com.bradara.feature.eidos.ui.components.selritia.reporterheader

/**
 * Layout ids of the match reporter header's children, shared by the header and its constraints.
 */
enum class MatchReporterHeaderLayoutId {
    REPORTER_AVATAR,
    REPORTER_ICON,
    AVATAR_SPACER,
    NAME,
    ROLE,
}
