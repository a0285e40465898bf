/*
 * Holds one sub-rule that kotlinx.serialization reads from JSON and Room stores under a composite
 * key of its owning rule and its own id.
 */
package com.bradara.calmetra.predictor.core.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Represents a sub-rule; [ruleId] is kept locally and not serialized.
 */
@Serializable
@Entity(primaryKeys = ["rule_id", "id"])
data class SubRule(
    @ColumnInfo
    val id: Int,

    @ColumnInfo
    @SerialName("name_front")
    val name: String,

    @ColumnInfo
    @SerialName("points_label")
    val pointsLabel: String
) {
    /**
     * Deserialization never fills this, so it stays empty until the caller assigns it. It is half
     * of the primary key, so same-id sub-rules of different rules would clash if left unset.
     */
    @Transient
    @ColumnInfo
    var ruleId: String = ""

    /**
     * Compares only id, name and pointsLabel and ignores ruleId, so matching sub-rules under
     * different rules count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SubRule) return false

        if (id != other.id) return false
        if (name != other.name) return false
        if (pointsLabel != other.pointsLabel) return false

        return true
    }

    /**
     * Mixes the same three fields with multiplier 31, so the hash stays consistent with equals.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + pointsLabel.hashCode()
        return result
    }

    override fun toString(): String {
        return "SubRule(id=$id, name=$name, pointsLabel=$pointsLabel)"
    }
}
