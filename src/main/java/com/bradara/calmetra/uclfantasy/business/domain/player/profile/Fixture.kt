/*
 * Models one football fixture as a data class whose fields are almost all nullable, with the live
 * extras (isPlayerLive, matchDayPoints, matchDayStat, liveMinutes, phase, status) defaulted so
 * callers can leave them out. The companion builds placeholder fixtures for a given phase string
 * and match day, and the two predicates later recognise those placeholders by match id alone. A
 * placeholder keeps only mdId and the converted phase from its inputs; ids, scores, times and
 * venue stay null, while most display strings get one fixed marker text.
 */
package com.bradara.calmetra.uclfantasy.business.domain.player.profile

import com.bradara.calmetra.uclfantasy.business.domain.FixturePhaseIdEnum
import com.bradara.calmetra.uclfantasy.business.domain.toFixturePhaseIdEnum
import com.bradara.calmetra.uclfantasy.framework.ui.profile.MatchCancelState

/**
 * As a data class, equals and hashCode cover every constructor field, so two placeholders built
 * from the same phase and match day compare equal. Real fixtures that omit liveMinutes get "0",
 * whereas both placeholder factories pass an empty string instead.
 */
data class Fixture(
    val atCCode: String?,
    val atId: Int?,
    val atName: String?,
    val atScore: String?,
    val atShortName: String?,
    val selfTeamId: String?,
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
    val isPlayerLive: Boolean = false,
    val matchDayPoints: Point? = null,
    val matchDayStat: Stat? = null,
    val liveMinutes: String = "0",
    val phase: String? = null,
    val status: Int? = null,
    val htPtId: String?,
    val htPtName: String?,
    val htPtResName: String?,
    val atPtId: String?,
    val atPtName: String?,
    val atPtResName: String?,
    val fixPhId: FixturePhaseIdEnum?
){
    // Placeholder fixtures are marked by a negative match id: -2 qualified, -1 to be confirmed
    fun isQualifiedMatch(): Boolean{
        // A null mId gives false here, so a fixture without an id is never treated as a
        // placeholder.
        return mId != null && mId == -2
    }
    /**
     * Only the id is checked, so any fixture carrying mId -1 counts as to be confirmed, whatever
     * its text fields hold.
     */
    fun isTBCMatch(): Boolean{
        return mId != null && mId == -1
    }
    companion object {
        /**
         * Fills the text fields with "NA" and sets mId to -2 so isQualifiedMatch returns true for
         * the result. The phase string goes through toFixturePhaseIdEnum, which decides what
         * happens to values it does not recognise; htCCode is left null even though atCCode and
         * cCode get "NA".
         */
        fun createQualifiedFixtureObject(phaseId: String, mdId: Int): Fixture{
            return Fixture(
                atCCode = "NA",
                atId = null,
                atName = "NA",
                atScore = null,
                atShortName = "NA",
                selfTeamId = null,
                cCode = "NA",
                dateTime = null,
                gdIsCurrent = null,
                gdIsLocked = null,
                gdNo = null,
                groupId = null,
                groupName = null,
                htCCode = null,
                htId = null,
                htName = "NA",
                htScore = null,
                htShortName = "NA",
                matchCancelStatus = null,
                mId = -2,
                matchStatus = null,
                matchTime = null,
                mdId = mdId,
                phId = null,
                rId = null,
                round = null,
                sessionId = null,
                venue = null,
                venueId = null,
                hTeamFlagUrl = "NA",
                aTeamFlagUrl = "NA",
                dateTimeLocalWithOffset = null,
                liveMinutes = "",
                htPtId = "NA",
                htPtName = "NA",
                htPtResName = "NA",
                atPtId = "NA",
                atPtName = "NA",
                atPtResName = "NA",
                fixPhId = phaseId.toFixturePhaseIdEnum()
            )
        }
        /**
         * Same shape as the qualified factory field for field, differing only in the marker text
         * "TBC" and mId -1. For example, createTBCFixtureObject("x", 3) yields mdId 3 and mId -1,
         * so isTBCMatch is true and isQualifiedMatch is false.
         */
        fun createTBCFixtureObject(phaseId: String, mdId: Int): Fixture{
            return Fixture(
                atCCode = "TBC",
                atId = null,
                atName = "TBC",
                atScore = null,
                atShortName = "TBC",
                selfTeamId = null,
                cCode = "TBC",
                dateTime = null,
                gdIsCurrent = null,
                gdIsLocked = null,
                gdNo = null,
                groupId = null,
                groupName = null,
                htCCode = null,
                htId = null,
                htName = "TBC",
                htScore = null,
                htShortName = "TBC",
                matchCancelStatus = null,
                mId = -1,
                matchStatus = null,
                matchTime = null,
                mdId = mdId,
                phId = null,
                rId = null,
                round = null,
                sessionId = null,
                venue = null,
                venueId = null,
                hTeamFlagUrl = "TBC",
                aTeamFlagUrl = "TBC",
                dateTimeLocalWithOffset = null,
                liveMinutes = "",
                htPtId = "TBC",
                htPtName = "TBC",
                htPtResName = "TBC",
                atPtId = "TBC",
                atPtName = "TBC",
                atPtResName = "TBC",
                fixPhId = phaseId.toFixturePhaseIdEnum()
            )
        }
    }
}
