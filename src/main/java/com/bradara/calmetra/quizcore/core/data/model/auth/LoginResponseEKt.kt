/*
 * Converts a parsed login response into the domain UserData, using 0 or an empty string wherever a
 * value is null.
 */
package com.bradara.calmetra.quizcore.core.data.model.auth

import com.bradara.calmetra.quizcore.core.business.domain.model.auth.UserData

/**
 * countryId, countryName and userFavTeamId are not passed to UserData.
 */
fun LoginResponseE.toUserDetails() : UserData {
    return UserData(
        userId = userId ?: 0,
        userGuid = userGuid ?: "",
        avtarId = avtarId ?: "",
        clientId = clientId ?: 0,
        fullName = fullName ?: "",
        isGdprActive = isGdprActive ?: 0,
        partitionId = partitionId ?: 0,
        socialId = socialId ?: "",
    )
}
