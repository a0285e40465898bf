/*
 * Season holds one tournament season's settings as a Room row in table "season", decoded from JSON
 * by kotlinx.serialization. The EnabledModules and PhasesEnabled fields are flattened into the
 * same row through @Embedded. The mutable banners, messageCards and cards properties sit outside
 * the constructor, so Room skips them and data-class equality and copy ignore them.
 */
package com.bradara.calmetra.bracket.core.model

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.bradara.calmetra.ui.shared.model.Banners
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Entity(tableName = "season")
data class Season(
    @PrimaryKey
    @ColumnInfo(name = "id")
    val id: Int = 1,

    @ColumnInfo(name = "total_picks")
    @SerialName("total_picks")
    val totalPicks: Int,

    @ColumnInfo(name = "stage")
    val stage: Stage?,

    @ColumnInfo(name = "start_at")
    @SerialName("start_at")
    val startAt: String,

    @ColumnInfo(name = "bracket_edit_enabled")
    @SerialName("bracket_edit_enabled")
    val bracketEditEnabled: Boolean,

    @ColumnInfo(name = "predict_after_start_enabled")
    @SerialName("predict_after_start_enabled")
    val predictAfterStartEnabled: Boolean,

    @ColumnInfo(name = "predict_by_phases_enabled")
    @SerialName("predict_by_phases_enabled")
    val predictByPhasesEnabled: Boolean,

    @ColumnInfo(name = "bonus_points_enabled")
    @SerialName("bonus_points_enabled")
    val bonusPointsEnabled: Boolean,

    @Embedded
    @SerialName("enabled_modules")
    val enabledModules: EnabledModules,

    @Embedded
    @SerialName("phases_enabled")
    val phasesEnabled: PhasesEnabled,
) {

    // Not part of equals/hashCode/toString/copy; filled in after loading.
    @Ignore
    var banners: Banners? = null

    @SerialName("message_cards")
    @Ignore
    var messageCards: List<MessageCard> = emptyList()

    @Ignore
    var cards: List<PromoCard> = emptyList()

    enum class Stage {
        PRE_TOURNAMENT,
        KNOCKOUT_ROUNDS_STARTED,
        POST_TOURNAMENT,
    }

}
