package com.bradara.feature.match.api.model

import com.squareup.moshi.JsonClass

/**
 * A team's coach or assistant coach; CoachJsonAdapter reads it, every key required.
 */
@JsonClass(generateAdapter = true)
data class Coach(
    val imageUrl: String,
    val person: Person,
    val role: Role,
    val translations: CoachTranslations
) {
    enum class Role {
        COACH,
        ASSISTANT_COACH
    }
}
