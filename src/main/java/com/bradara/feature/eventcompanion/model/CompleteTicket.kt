package com.bradara.feature.eventcompanion.model

import com.bradara.android.core.component.ui.compose.tag.TagDefinition
import com.bradara.android.core.helper.MatchWrapper

/**
 * Data class, so equality and copy cover all five fields, both lists included. The tags are the
 * ticket's spectator tag keys; tagDefinitions are the definitions whose key is one of them.
 */
data class CompleteTicket(
    val competitionId: String,
    val ticketId: String,
    val match: MatchWrapper,
    val tagDefinitions: List<TagDefinition>,
    val tags: List<String>
)
