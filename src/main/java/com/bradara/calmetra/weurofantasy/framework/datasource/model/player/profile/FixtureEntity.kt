/*
 * Holds one fixture record as Gson reads it from JSON. Each property is bound to its JSON key
 * through @SerializedName, so renaming a Kotlin property leaves the key it reads unchanged.
 */
package com.bradara.calmetra.weurofantasy.framework.datasource.model.player.profile

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable because Gson fills fields by reflection and leaves any key absent
 * from the JSON as null, without running Kotlin's constructor checks. Keys match property names
 * except selfTeamId, which reads "selfTId". gdIsCurrent, gdIsLocked and isMatchPostponed arrive as
 * Int rather than Boolean. Both scores and several ids are kept as String, so callers must convert
 * them before doing arithmetic or comparing numbers.
 */
data class FixtureEntity(

    @SerializedName("atCCode")
    val atCCode: String?,

    @SerializedName("selfTId")
    val selfTeamId: String?,

    @SerializedName("atId")
    val atId: Int?,

    @SerializedName("atName")
    val atName: String?,

    @SerializedName("atScore")
    val atScore: String?,

    @SerializedName("atShortName")
    val atShortName: String?,

    @SerializedName("cCode")
    val cCode: String?,

    @SerializedName("dateTime")
    val dateTime: String?,

    @SerializedName("gdIsCurrent")
    val gdIsCurrent: Int?,

    @SerializedName("gdIsLocked")
    val gdIsLocked: Int?,

    @SerializedName("gdNo")
    val gdNo: String?,

    @SerializedName("groupId")
    val groupId: Int?,

    @SerializedName("groupName")
    val groupName: String?,

    @SerializedName("htCCode")
    val htCCode: String?,

    @SerializedName("htId")
    val htId: Int?,

    @SerializedName("htName")
    val htName: String?,

    @SerializedName("htScore")
    val htScore: String?,

    @SerializedName("htShortName")
    val htShortName: String?,

    @SerializedName("isMatchPostponed")
    val isMatchPostponed: Int?,

    @SerializedName("mId")
    val mId: Int?,

    @SerializedName("matchStatus")
    val matchStatus: String?,

    @SerializedName("matchTime")
    val matchTime: String?,

    @SerializedName("mdId")
    val mdId: Int?,

    @SerializedName("phId")
    val phId: Int?,

    @SerializedName("rId")
    val rId: Int?,

    @SerializedName("round")
    val round: String?,

    @SerializedName("sessionId")
    val sessionId: Int?,

    @SerializedName("venue")
    val venue: String?,

    @SerializedName("venueId")
    val venueId: Int?,

    @SerializedName("htPtId")
    val htPtId: String?,

    @SerializedName("htPtName")
    val htPtName: String?,

    @SerializedName("htPtResName")
    val htPtResName: String?,

    @SerializedName("atPtId")
    val atPtId: String?,

    @SerializedName("atPtName")
    val atPtName: String?,

    @SerializedName("atPtResName")
    val atPtResName: String?,

    @SerializedName("fixPhId")
    val fixPhId: String?

)
