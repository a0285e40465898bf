/*
 * Bundles a post's id, event time, type and optional content parts. Each part is a nullable field,
 * and only the parts that apply to the type need to be set. The type flags are computed once, from
 * type, when the object is built. isDisplayable hides match events whose VAR info marks a silent
 * check. findInfographicItem takes the first infographic found in composedPostData.
 */
package com.bradara.features.eidos.api.models.legacy.datamodel

import com.bradara.features.eidos.api.models.InfographicContentItem
import com.bradara.features.eidos.api.models.selritia.SelritiaPostData
import com.bradara.features.eidos.api.models.selritia.PostEvent
import com.bradara.features.eidos.api.models.selritia.PostFspEvent
import java.util.Date

data class PostWrapper(
    val id: String,
    val eventTime: Date,
    val postEvent: PostEvent?,
    val postFspEvent: PostFspEvent?,
    val type: SelritiaPostData.Type?,
    val tags: List<*>,
    val sponsor: String?,
    val composedPostData: ArrayList<*>,
    val paragraph: String?,
    val reporterParagraph: String?,
    val social: SocialItem?,
    val editorialData: EditorialItem?,
    val groupStandings: GroupStandingsItem?,
    val moreOrLess: MoreOrLessModel?,
    val upcomingMatchesModel: UpcomingMatchesModel?,
    val title: String?,
    val reporterId: String?,
    val hadPartsDiscarded: Boolean,
    val reactionsLikes: Int?
) : Identifiable {

    /**
     * Each flag is false when type is null, and at most one flag can be true for a given type.
     */
    val isMatchEvent = type == SelritiaPostData.Type.MATCH_EVENT
    val isFormGuide = type == SelritiaPostData.Type.FORM_GUIDE
    val isHeadToHead = type == SelritiaPostData.Type.HEAD_TO_HEAD
    val isMatchInfo = type == SelritiaPostData.Type.MATCH_INFO
    val isLineup = type == SelritiaPostData.Type.LINEUP
    val isInjuries = type == SelritiaPostData.Type.INJURIES

    // Match events flagged in their VAR info are not displayed
    fun isDisplayable() = !((postFspEvent != null) && postFspEvent.varInfo?.isSilentCheck ?: false && type == SelritiaPostData.Type.MATCH_EVENT)
    /**
     * Returns the first InfographicContentItem in composedPostData and skips elements of any other
     * type; it returns null if none is found or the list is empty.
     */
    fun findInfographicItem(): InfographicContentItem? {
        return composedPostData.filterIsInstance<InfographicContentItem>().firstOrNull()
    }
}
