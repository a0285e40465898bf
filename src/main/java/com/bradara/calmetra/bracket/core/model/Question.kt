/*
 * Question is used both as a Room table row and as a JSON model read with kotlinx serialization.
 * The start and end times are decoded from RFC 3339 strings into Long values by the custom
 * serializer. The popup config and current state are flattened into the same table's columns. The
 * answer list is ignored by Room, so it is filled only from JSON and stays empty when a row is
 * loaded from the database.
 */
package com.bradara.calmetra.bracket.core.model

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.bradara.calmetra.bracket.core.api.serializers.Rfc3339DateSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Because answers has an initializer, JSON without an "options" key still decodes, leaving the
 * list empty.
 */
@Serializable
@Entity
data class Question(
    @ColumnInfo
    @SerialName("id")
    @PrimaryKey val id: Int,
    @SerialName("phase_name")
    @ColumnInfo val phaseName: String,
    @SerialName("phase_name_abbr")
    @ColumnInfo val phaseNameAbbr: String?,
    @SerialName("phase_id")
    @ColumnInfo val phaseId: Int,
    @Serializable(Rfc3339DateSerializer::class)
    @SerialName("start_at")
    @ColumnInfo val startAt: Long,
    @Serializable(Rfc3339DateSerializer::class)
    @SerialName("end_at")
    @ColumnInfo val endAt: Long,
    @SerialName("is_public")
    @ColumnInfo val isPublic: Boolean,
    @SerialName("can_predict")
    @ColumnInfo val canPredict: Boolean,
    @ColumnInfo
    @SerialName("type")
    val type: String,
    @ColumnInfo
    @SerialName("question")
    val question: String,
    @Embedded
    @SerialName("options_popup_configuration")
    val optionsPopupConfig: PopupConfig?,
    @Embedded
    @SerialName("current_state")
    val currentState: CurrentState?,
    @ColumnInfo
    @SerialName("category")
    val category: Category?
) {
    // Kept out of the constructor so it takes no part in equals, hashCode, toString and copy
    @Ignore
    @SerialName("options")
    var answers: List<Answer> = emptyList()

    @Serializable
    enum class Category {
        // JSON values map to differently named constants: "range" becomes AMOUNT and "question"
        // becomes YESORNO.
        @SerialName("team") TEAM,
        @SerialName("player") PLAYER,
        @SerialName("range") AMOUNT,
        @SerialName("question") YESORNO
    }

    /**
     * Both fields are non-null, so a JSON current_state object must carry both "title" and
     * "value".
     */
    @Serializable
    data class CurrentState(
        @ColumnInfo
        val title: String,
        @ColumnInfo
        val value: String
    )

    /**
     * A popup config needs only a "title" key in JSON, since the other three fields are nullable.
     */
    @Serializable
    data class PopupConfig(
        @ColumnInfo
        val title: String,
        @ColumnInfo
        val message: String?,
        @ColumnInfo
        @SerialName("column_title")
        val columnTitle: String?,
        @ColumnInfo
        @SerialName("bottom_info")
        val bottomInfo: String?
    )
}
