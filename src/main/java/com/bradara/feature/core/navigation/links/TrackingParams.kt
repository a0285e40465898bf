/*
 * Link tracking data, a url plus optional clickable text, with hand-written toString, equals and
 * hashCode.
 */
package com.bradara.feature.core.navigation.links

class TrackingParams(val url: String, val clickableText: String?) {

    /**
     * Always true, so equals can leave it out.
     */
    val isInternal = true

    override fun toString(): String = "TrackingParams(url=$url, clickableText=$clickableText, isInternal=$isInternal)"

    override fun equals(other: Any?): Boolean {
        return if (this === other) {
            true
        } else {
            (other is TrackingParams) && url == other.url && clickableText == other.clickableText
        }
    }

    /**
     * Folds url, text (0 when null) and isInternal together, multiplying by 31 at each step.
     */
    override fun hashCode(): Int {
        var result = url.hashCode()
        result = 31 * result + (clickableText?.hashCode() ?: 0)
        result = 31 * result + isInternal.hashCode()
        return result
    }
}
