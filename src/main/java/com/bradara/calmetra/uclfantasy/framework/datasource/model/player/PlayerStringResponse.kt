/*
 * Gson model for a body whose playerList holds plain strings, not PlayerEntity objects.
 */
package com.bradara.calmetra.uclfantasy.framework.datasource.model.player

import com.google.gson.annotations.SerializedName

data class PlayerStringResponse(
    @SerializedName("playerList")
    val playerList: List<String>
)
