/*
 * Holds a user's identifiers, profile and account fields as an immutable value compared by
 * content.
 */
package com.bradara.calmetra.quizcore.core.business.domain.model.auth

data class UserData(
    val userId: Int,
    val userGuid: String,
    val avtarId: String,
    val clientId: Int,
    val fullName: String,
    val isGdprActive: Int,
    val partitionId: Int,
    val socialId: String
)
