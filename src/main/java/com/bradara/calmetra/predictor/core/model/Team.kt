/*
 * Describes a team that is decoded from JSON and stored as a Room row keyed by id, with the
 * image's columns embedded in the same table. Equality, hashing and text form all cover the same
 * five fields.
 */
package com.bradara.calmetra.predictor.core.model

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Entity
data class Team(
    @ColumnInfo
    @PrimaryKey
    val id: Int,
    @ColumnInfo
    @SerialName("ref_id")
    val refId: String?,
    @ColumnInfo
    val name: String,
    @ColumnInfo
    @SerialName("name_short")
    val nameShort: String,
    @Embedded
    val image: Image
) {
    /**
     * Compares all five fields, so two teams sharing an id but differing in name or image are not
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Team) return false

        if (id != other.id) return false
        if (refId != other.refId) return false
        if (name != other.name) return false
        if (nameShort != other.nameShort) return false
        if (image != other.image) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        // A null refId contributes 0 to the hash.
        result = 31 * result + (refId?.hashCode() ?: 0)
        result = 31 * result + name.hashCode()
        result = 31 * result + nameShort.hashCode()
        // Relies on Image's own hashCode, which has to agree with Image's equals for this hash to
        // stay consistent.
        result = 31 * result + image.hashCode()
        return result
    }

    override fun toString(): String {
        return "Team(id=$id, refId=$refId, name=$name, nameShort=$nameShort, image=$image)"
    }
}
