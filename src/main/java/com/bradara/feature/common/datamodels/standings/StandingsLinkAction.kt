package com.bradara.feature.common.datamodels.standings

/**
 * Where a tap on a standings table leads: the group's detail, all standings, or nowhere.
 */
enum class StandingsLinkAction {
    GROUP_DETAILS,
    ALL_STANDINGS,
    NO_ACTION
}
