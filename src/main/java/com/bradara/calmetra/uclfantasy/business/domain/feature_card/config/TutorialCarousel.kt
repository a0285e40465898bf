/*
 * Holds optional per-platform tutorial carousel lists and compares instances by the value of both
 * lists.
 */
package com.bradara.calmetra.uclfantasy.business.domain.feature_card.config

data class TutorialCarousel (
    val android : List<Android>?,
    val ios : List<IOS>?
)
{
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TutorialCarousel) return false

        // A null list never equals an empty one, while non-null lists match element by element
        // using each element's own equals.
        if (android != other.android) return false
        if (ios != other.ios) return false

        return true
    }

    override fun hashCode(): Int {
        var result = android?.hashCode() ?: 0
        result = 31 * result + (ios?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "TutorialCarousel(android=$android, ios=$ios)"
    }

}
