package com.bradara.calmetra.quizcore.gamequiz.data.model.request

import com.google.gson.annotations.SerializedName

/**
 * Gson request body giving whether the player is a guest and which questions were played, as
 * integers; the fields default to false and an empty list.
 */
data class GuestUserRequest(
    @SerializedName(value = "isGuestUser")
    val isGuestUser: Boolean = false,
    @SerializedName(value = "questionsPlayed")
    val questionsPlayed: List<Int> = emptyList()
)
