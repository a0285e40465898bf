/*
 * Holds the data for one match: the ht and at team ids, names, codes, scores and flag URLs, plus
 * timing, venue, phase and optional matchday points and stats. The companion builds placeholder
 * fixtures that carry only a matchday id and a phase, with a fixed label in the display strings
 * and null almost everywhere else. Each placeholder gets a negative mId, which isQualifiedMatch
 * and isTBCMatch test later to tell the placeholders apart from real matches.
 */
package com.bradara.calmetra.weurofantasy.business.domain.player.profile

import com.bradara.calmetra.uclfantasy.business.domain.FixturePhaseIdEnum
import com.bradara.calmetra.uclfantasy.business.domain.toFixturePhaseIdEnum
import com.bradara.calmetra.uclfantasy.framework.ui.profile.MatchCancelState

/**
 * Only six parameters have defaults: isPlayerLive, matchDayPoints, matchDayStat, liveMinutes,
 * phase and status. The factories below still pass all 45 arguments by position, so they depend on
 * this declaration order.
 */
data class Fixture(
    val atCCode: String?,
    val selfTeamId: String?,
    val atId: Int?,
    val atName: String?,
    val atScore: String?,
    val atShortName: String?,
    val cCode: String?,
    val dateTime: String?,
    val gdIsCurrent: Int?,
    val gdIsLocked: Int?,
    val gdNo: String?,
    val groupId: Int?,
    val groupName: String?,
    val htCCode: String?,
    val htId: Int?,
    val htName: String?,
    val htScore: String?,
    val htShortName: String?,
    val matchCancelStatus: MatchCancelState?,
    val mId: Int?,
    val matchStatus: String?,
    val matchTime: String?,
    val mdId: Int?,
    val phId: Int?,
    val rId: Int?,
    val round: String?,
    val sessionId: Int?,
    val venue: String?,
    val venueId: Int?,
    val hTeamFlagUrl: String?,
    val aTeamFlagUrl: String?,
    val dateTimeLocalWithOffset: String?,
    val isPlayerLive:Boolean = false,
    val matchDayPoints: Point? = null,
    val matchDayStat: Stat? = null,
    val liveMinutes:String = "0",
    val phase: String?=null,
    val status: Int?=null,
    val htPtId: String?,
    val htPtName: String?,
    val htPtResName: String?,
    val atPtId: String?,
    val atPtName: String?,
    val atPtResName: String?,
    val fixPhId: FixturePhaseIdEnum?
){
    // Placeholder fixtures are marked by a negative match id: -2 qualified, -1 to be confirmed
    fun isQualifiedMatch() = mId != null && mId == -2

    /**
     * A fixture whose mId is null or any other value counts as neither placeholder kind.
     */
    fun isTBCMatch() = mId != null && mId == -1

    companion object{
        /**
         * Arguments map by index: -2 lands in mId and md in mdId, while "NA" fills the names,
         * short names, cCode, both flag URLs and the six Pt fields. htCCode stays null even though
         * atCCode gets "NA", and liveMinutes is set to "" instead of its default "0".
         */
        fun createQualifiedFixtureObject(phaseId:String, md:Int) = Fixture(
            "NA",
            null,
            null,
            "NA",
            null,
            "NA",
            "NA",
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            "NA",
            null,
            "NA",
            null,
            -2,
            null,
            null,
            md,
            null,
            null,
            null,
            null,
            null,
            null,
            "NA",
            "NA",
            null,
            false,
            null,
            null,
            "",
            null,
            null,
            "NA",
            "NA",
            "NA",
            "NA",
            "NA",
            "NA",
            phaseId.toFixturePhaseIdEnum()
        )

        /**
         * Matches createQualifiedFixtureObject slot for slot, with "TBC" in place of "NA" and -1
         * as mId. Any change to the constructor's parameter order must be made in both factories.
         */
        fun createTBCFixtureObject(phaseId:String, md:Int) = Fixture(
            "TBC",
            null,
            null,
            "TBC",
            null,
            "TBC",
            "TBC",
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            "TBC",
            null,
            "TBC",
            null,
            -1,
            null,
            null,
            md,
            null,
            null,
            null,
            null,
            null,
            null,
            "TBC",
            "TBC",
            null,
            false,
            null,
            null,
            "",
            null,
            null,
            "TBC",
            "TBC",
            "TBC",
            "TBC",
            "TBC",
            "TBC",
            phaseId.toFixturePhaseIdEnum()
        )
    }
}
