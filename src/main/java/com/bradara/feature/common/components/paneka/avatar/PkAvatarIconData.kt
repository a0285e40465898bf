/*
 * Holds an optional resource-id integer and an optional vector icon as one case of the sealed
 * avatar data, with equality comparing both fields.
 */
package com.bradara.feature.common.components.paneka.avatar

import androidx.compose.ui.graphics.vector.ImageVector

class PkAvatarIconData(
    val imageUrl: Int? = null,
    val icon: ImageVector? = null,
) : PkAvatarImageBaseData() {

    override fun toString(): String {
        return "PkAvatarIconData(imageUrl=" + null + ", icon=" + null + ")"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PkAvatarIconData) return false
        return imageUrl == other.imageUrl &&
                icon == other.icon
    }

    /**
     * A null field hashes to 0, so two instances with both fields null hash alike, matching
     * equals.
     */
    override fun hashCode(): Int {
        var result = imageUrl.hashCode()
        result = 31 * result + icon.hashCode()
        return result
    }
}
