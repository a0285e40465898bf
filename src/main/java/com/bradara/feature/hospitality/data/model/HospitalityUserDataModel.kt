package com.bradara.feature.hospitality.data.model

import androidx.annotation.StringRes
import com.bradara.euro2016.R
import com.bradara.feature.core.utils.date.DateSerializer
import com.squareup.moshi.JsonClass
import java.util.Date
import kotlinx.serialization.Serializable

/**
 * What a hospitality guest registered (pass, access code, the match and its host team) and the
 * matches whose games he already played. Stored as JSON by HospitalityLocalDataSource; an empty
 * model stands for "not registered".
 */
@Serializable
@JsonClass(generateAdapter = true)
data class HospitalityUserDataModel(
    val code: String? = null,
    val passType: HospitalityPassDataType? = null,
    val matchId: String? = null,
    val competitionId: String? = null,
    val hometeamId: String? = null,
    @Serializable(with = DateSerializer::class)
    val matchKickOffDate: Date? = null,
    val stadiumId: String? = null,
    val predictedGamePlayedMatchIds: MutableSet<String> = mutableSetOf(),
    val moreorlessGamePlayedMatchIds: MutableSet<String> = mutableSetOf(),
) {

    /** The registration is complete once a pass, its access code and the match are chosen. */
    fun isRegistrationComplete(): Boolean = passType != null && code != null && matchId != null

    /** The kinds of hospitality pass, with the name that the screens show. */
    enum class HospitalityPassDataType(@StringRes val stringResId: Int) {
        CHAMPIONS_LEAGUE(R.string.hospitality_pass_champions_club),
        VIP(R.string.hospitality_pass_vip),
    }
}
