package com.bradara.android.core.data

import com.bradara.android.core.api.location.UefaLocationModel

/**
 * Module-internal contract to save and read one UefaLocationModel per competition id; a read may
 * return null.
 */
internal interface LocationPreferences {
    fun saveLocation(
        uefaLocationModel: UefaLocationModel,
        competitionId: String,
    )

    fun getLocation(competitionId: String): UefaLocationModel?
}
