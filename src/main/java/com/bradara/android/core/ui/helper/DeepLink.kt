package com.bradara.android.core.ui.helper

import com.bradara.feature.common.datamodels.general.Validatable
import kotlinx.serialization.Serializable

/**
 * A deep link carried as JSON in a push's custom data or an intent extra: what to open ([type],
 * [subType]), the item's [id] and [additionalInfo] such as the competition id.
 */
@Serializable
data class DeepLink(
    val id: String? = null,
    val type: Type? = null,
    val subType: SubType? = null,
    val additionalInfo: String? = null,
    var title: String? = null,
) : Validatable {

    /** A link needs a type; a match link also needs the match id. */
    override fun isValid(): Boolean =
        type != null && (type != Type.MATCH || !id.isNullOrEmpty())

    enum class Type {
        MATCH,
        MATCHES_DRAWS,
    }

    /** Video kinds that open behind the login when the user is logged out. */
    enum class SubType {
        HIGHLIGHTS,
        MEDIUM_HIGHLIGHTS,
    }

    companion object {
        val subTypes: List<SubType> = SubType.entries
    }
}
