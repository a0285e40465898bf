package com.bradara.feature.draw.ui.models

import com.bradara.feature.common.components.ComposeStringBuilder

/**
 * One entry a group: its title and its teams in slot order (what DrawGroupsList draws).
 */
data class GroupDrawResultData(val data: List<Pair<ComposeStringBuilder?, List<DrawBaseTeam>>>) : DrawResultData()
