package com.torsano.remote.dtos

import kotlinx.serialization.Serializable

/**
 * A poll fetched for the poll pages that name its engagement unit.
 */
@Serializable
internal data class PollDto(
    val id: String,
    val engagementUnitId: String,
    val question: String = "",
    val answers: List<PollAnswerDto> = emptyList(),
    val isClosed: Boolean = false,
    val isMultipleChoice: Boolean = false,
) {
    @Serializable
    data class PollAnswerDto(
        val id: String? = null,
        val order: Int = 0,
        val text: String? = null,
        val imageUrl: String? = null,
    )
}
