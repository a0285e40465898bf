package com.bradara.calmetra.uclfantasy.framework.datasource.model.feed.config

import com.google.gson.annotations.SerializedName

/**
 * The config feed's "postErrorStatus": for each post action, its error messages by error code.
 */
data class PostErrorStatusEntity(
    @SerializedName("saveTeam")
    val saveTeam: Map<String, String>?,
    @SerializedName("nameYourTeam")
    val nameYourTeam: Map<String, String>?,
    @SerializedName("createLeague")
    val createLeague: Map<String, String>?,
    @SerializedName("joinLeague")
    val joinLeague: Map<String, String>?,
    @SerializedName("updateLeagueName")
    val updateLeagueName: Map<String, String>?,
    @SerializedName("suspension")
    val suspension: Map<String, String>?,
    @SerializedName("unSuspension")
    val unSuspension: Map<String, String>?,
    @SerializedName("deleteLeague")
    val deleteLeague: Map<String, String>?,
    @SerializedName("leaveLeague")
    val leaveLeague: Map<String, String>?,
    @SerializedName("reJoin")
    val reJoin: Map<String, String>?,
    @SerializedName("reActivate")
    val reActivate: Map<String, String>?,
    @SerializedName("deletePreviousLeague")
    val deletePreviousLeague: Map<String, String>?,
    @SerializedName("deletePreviousMembersLeague")
    val deletePreviousMembersLeague: Map<String, String>?,
    @SerializedName("transfers")
    val transfers: Map<String, String>?,
    @SerializedName("saveCaptain")
    val saveCaptain: Map<String, String>?,
    @SerializedName("substitutions")
    val substitutions: Map<String, String>?,
    @SerializedName("favClub")
    val favClub: Map<String, String>?
)
