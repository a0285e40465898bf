/*
 * Describes one related player card: competition, season and player identifiers, display text and
 * image URLs, whether the link opens in a browser, and gender, plus a fixed placeholder drawable.
 * Equality compares every constructor property. hashCode and toString also include the
 * placeholder, which is the same for every instance, so it never makes equal players hash
 * differently.
 */
package com.bradara.feature.playerpages.ui.overview.model

import androidx.annotation.DrawableRes
import com.bradara.euro2016.R
import com.bradara.feature.common.datamodels.general.Gender

internal class RelatedPlayer(
    val competitionId: String,
    val seasonYear: String,
    val id: String,
    val name: String?,
    val fieldPosition: String,
    val imageUrl: String?,
    val clubLogoUrl: String?,
    val teamLogoUrl: String?,
    val shouldOpenInBrowser: Boolean,
    val url: String?,
    val gender: Gender
) {

    /**
     * This is not a constructor parameter, so every RelatedPlayer gets the same placeholder
     * drawable and equals can skip it.
     */
    @DrawableRes
    val fallbackImageRes: Int = R.drawable.placeholder_person_rounded

    @Suppress("Duplicates")
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is RelatedPlayer) return false

        // Properties are compared in declaration order; the nullable name, imageUrl, clubLogoUrl,
        // teamLogoUrl and url count as equal when both are null.
        if (competitionId != other.competitionId) return false
        if (seasonYear != other.seasonYear) return false
        if (id != other.id) return false
        if (name != other.name) return false
        if (fieldPosition != other.fieldPosition) return false
        if (imageUrl != other.imageUrl) return false
        if (clubLogoUrl != other.clubLogoUrl) return false
        if (teamLogoUrl != other.teamLogoUrl) return false
        if (shouldOpenInBrowser != other.shouldOpenInBrowser) return false
        if (url != other.url) return false
        if (gender != other.gender) return false

        return true
    }

    override fun hashCode(): Int {
        var result = competitionId.hashCode()
        result = 31 * result + seasonYear.hashCode()
        result = 31 * result + id.hashCode()
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + fieldPosition.hashCode()
        result = 31 * result + (imageUrl?.hashCode() ?: 0)
        // fallbackImageRes is folded in even though equals ignores it; being constant across
        // instances, it contributes identically to every hash and keeps equal players hashing
        // alike.
        result = 31 * result + fallbackImageRes.hashCode()
        result = 31 * result + (clubLogoUrl?.hashCode() ?: 0)
        result = 31 * result + (teamLogoUrl?.hashCode() ?: 0)
        result = 31 * result + shouldOpenInBrowser.hashCode()
        result = 31 * result + (url?.hashCode() ?: 0)
        result = 31 * result + gender.hashCode()
        return result
    }

    override fun toString(): String {
        return "RelatedPlayer(" +
                "competitionId=$competitionId, " +
                "seasonYear=$seasonYear, " +
                "id=$id, " +
                "name=$name, " +
                "fieldPosition=$fieldPosition, " +
                "imageUrl=$imageUrl, " +
                "fallbackImageRes=$fallbackImageRes, " +
                "clubLogoUrl=$clubLogoUrl, " +
                "teamLogoUrl=$teamLogoUrl, " +
                "shouldOpenInBrowser=$shouldOpenInBrowser, " +
                "url=$url, " +
                "gender=$gender" +
                ")"
    }
}
