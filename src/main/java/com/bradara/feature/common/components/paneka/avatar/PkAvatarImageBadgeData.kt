/*
 * Holds the image URL for a badged avatar as one case of the sealed avatar data, with equality and
 * hashing based only on that URL.
 */
package com.bradara.feature.common.components.paneka.avatar

class PkAvatarImageBadgeData(
    val imageUrl: String,
) : PkAvatarImageBaseData() {

    override fun toString(): String {
        return "PkAvatarImageBadgeData(imageUrl=$imageUrl, badgeUrl=" + null + ")"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PkAvatarImageBadgeData) return false
        // The badge URL is always null, so it always matches
        return imageUrl == other.imageUrl &&
        null == null
    }

    override fun hashCode(): Int {
        var result = imageUrl.hashCode()
        // Multiplying by 31 with nothing added keeps the hash derived from the URL alone,
        // consistent with equals.
        result = 31 * result
        return result
    }
}
