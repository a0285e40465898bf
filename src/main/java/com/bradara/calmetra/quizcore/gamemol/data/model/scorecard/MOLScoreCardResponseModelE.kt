/*
 * Gson-read score card response; every field is nullable, since a key missing from the JSON stays
 * null until mapped.
 */
package com.bradara.calmetra.quizcore.gamemol.data.model.scorecard

import com.google.gson.annotations.SerializedName

data class MOLScoreCardResponseModelE(

	@field:SerializedName("outofscore")
	val outofscore: Int?,

	@field:SerializedName("pctl")
	val pctl: Int?,

	@field:SerializedName("rank")
	val rank: Int?,

	@field:SerializedName("rightans")
	val rightans: Int?,

	@field:SerializedName("totpoints")
	val totpoints: String?
)
