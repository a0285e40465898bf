/*
 * Gson model for a JSON body whose playerList may be absent, leaving it null.
 */
package com.bradara.calmetra.uclfantasy.framework.datasource.model.player

import com.google.gson.annotations.SerializedName

data class PlayerResponse(
    @SerializedName("playerList")
    val playerList: List<PlayerEntity>?
)
