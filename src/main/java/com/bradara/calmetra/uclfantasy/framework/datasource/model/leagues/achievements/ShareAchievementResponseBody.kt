package com.bradara.calmetra.uclfantasy.framework.datasource.model.leagues.achievements

import com.bradara.calmetra.uclfantasy.business.domain.User
import com.google.gson.annotations.SerializedName

/**
 * The answer to posting a league share achievement: the user as the game now holds it.
 */
data class ShareAchievementResponseBody(
    @SerializedName("eurosClassicRaw")
    val eurosClassicRaw: User?
)
