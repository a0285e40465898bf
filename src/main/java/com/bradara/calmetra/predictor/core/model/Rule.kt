/*
 * Rule is both a kotlinx.serialization model, with snake_case JSON keys mapped by SerialName, and
 * a Room entity. internalId and matchId are stored in the table but left out of JSON, while
 * subRules comes only from JSON and is not stored.
 */
package com.bradara.calmetra.predictor.core.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
@Entity
data class Rule(
    @ColumnInfo
    val id: Int,
    @ColumnInfo
    val type: String,
    @SerialName("type_rule")
    @ColumnInfo
    val typeRule: String,
    @ColumnInfo
    val identifier: String,
    @SerialName("points_fixed")
    @ColumnInfo
    val pointsFixed: Int,
    @SerialName("points_label")
    @ColumnInfo
    val pointsLabel: String,
    @SerialName("name_front")
    @ColumnInfo
    val name: String,
    @ColumnInfo
    val description: String?,
    @ColumnInfo
    val sort: Int,
    @ColumnInfo
    val group: Group?
) {
    /**
     * Serves as the table's primary key but is never read from JSON, so every decoded Rule starts
     * with this same default.
     */
    @ColumnInfo
    @PrimaryKey
    @Transient
    var internalId: String = ""

    @ColumnInfo
    @Transient
    var matchId: Int = 0

    /**
     * Room ignores this field, so rules loaded from the database always have it null.
     */
    @SerialName("sub_rules")
    @Ignore
    var subRules: List<SubRule>? = null

    enum class Group {
        STANDARD,
        OTHER,
        BONUS
    }
}
