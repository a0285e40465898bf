/*
 * Holds one competition's logo resource, title, and optional start date, end date and season, with
 * hand-written toString, equals and hashCode so that two instances with matching fields compare
 * and hash alike.
 */
package com.bradara.android.core.component.ui.compose.club

class CompetitionModel (
    val logoResource: Int?,
    val title: String,
    val startDate: String?,
    val endDate: String?,
    val seasonYear: String?
) {
    override fun toString(): String {
        return "CompetitionModel(title=$title, logoResource=$logoResource, startDate=$startDate, endDate=$endDate, seasonYear=$seasonYear)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (!(other is CompetitionModel)) return false
        if (title != other.title) return false
        if (logoResource != other.logoResource) return false
        if (startDate != other.startDate) return false
        if (endDate != other.endDate) return false
        if (seasonYear != other.seasonYear) return false
        return true
    }

    /**
     * Each step multiplies by 31 and adds the next field's hash, with a null field adding 0, over
     * the same five fields that equals checks; two models that differ only in seasonYear are
     * therefore unequal.
     */
    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + (logoResource?.hashCode() ?: 0)
        result = 31 * result + (startDate?.hashCode() ?: 0)
        result = 31 * result + (endDate?.hashCode() ?: 0)
        result = 31 * result + (seasonYear?.hashCode() ?: 0)
        return result
    }

    companion object
}
