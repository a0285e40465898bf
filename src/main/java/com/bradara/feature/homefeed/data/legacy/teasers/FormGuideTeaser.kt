/*
 * Carries a match's form-guide teaser, read from JSON by FormGuideTeaserJsonAdapter and
 * parcelable; isValid accepts it only when matchId is non-empty.
 */
package com.bradara.feature.homefeed.data.legacy.teasers

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import com.bradara.feature.common.datamodels.general.BaseTeaser
import com.bradara.feature.common.datamodels.general.Validatable
import com.bradara.feature.common.datamodels.general.Validator
import com.bradara.features.datacard.data.formguide.model.MatchFormGuideModel
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
class FormGuideTeaser : BaseTeaser(), Validatable, Parcelable {

    var matchId: String = ""
    lateinit var homeTeam: TeamApiModel
    lateinit var awayTeam: TeamApiModel

    /**
     * Marked transient, so the JSON adapter neither reads nor writes it; it stays null until other
     * code sets it.
     */
    @Transient
    var matchFormGuide: MatchFormGuideModel? = null

    override fun isValid(): Boolean = Validator.nonEmpty(matchId)

}
