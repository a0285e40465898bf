/*
 * Describes one match-summary post: only "Kind" and matchPhase are bound from JSON, while the
 * @Transient fields are left out of serialization and keep their null defaults unless code
 * constructing the post supplies them. Type selects which summary card the post represents.
 */
package com.bradara.android.core.rest.selritia.model.posts

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.bradara.feature.common.datamodels.general.TeamDataModel
import com.bradara.feature.common.datamodels.lineup.LineupDataModel
import com.bradara.feature.homefeed.data.legacy.teasers.InjuriesHolder
import com.bradara.feature.match.ui.data.legacy.MatchPhaseModel
import com.bradara.features.datacard.data.formguide.model.MatchFormGuideModel
import com.bradara.features.eidos.api.models.BasePost

@JsonClass(generateAdapter = true)
data class MatchInfoPost(

    @Json(name = "Kind")
    val type: Type? = null,

    @Transient
    val matchId: String? = null,

    val matchPhase: MatchPhaseModel? = null,

    @Transient
    val homeTeam: TeamDataModel? = null,

    @Transient
    val awayTeam: TeamDataModel? = null,

    @Transient
    val injuriesHolder: InjuriesHolder? = null,

    @Transient
    val lineupDataModel: LineupDataModel? = null,

    @Transient
    val MatchFormGuideModel: MatchFormGuideModel? = null
) : BasePost() {
    /**
     * The post counts as valid only when Kind produced a Type; the other fields are not checked.
     */
    override fun isValid() = type != null

    /**
     * The kind of match summary ("Kind"): the cards that the transient fields carry, named as the
     * built live blog's post types name them.
     */
    enum class Type {
        FORM_GUIDE,
        HEAD_TO_HEAD,
        MATCH_INFO,
        LINEUP,
        INJURIES,
    }
}
