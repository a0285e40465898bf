package com.bradara.feature.match.ui.data.legacy

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The player of a match event, with the names that event texts show. */
@Parcelize
class PlayerTeaser(
    var playerId: String = "",
    var internationalName: String = "",
    var localizedName: String = "",
    var displayName: String = "",
) : Parcelable {

    /** The name that notifications show; empty when no localized name was found. */
    val text: String
        get() = localizedName
}
