package com.bradara.feature.draw.ui.models

/**
 * Read-only List here, unlike the ArrayList used by the knockout results.
 */
data class GroupDrawResultData(val data: List<GroupUiData>) : DrawResultData()
