/*
 * Sorts player statuses by their players' localized names with the given ICU Collator, which
 * Android provides only from API level N.
 */
package com.bradara.feature.lineups.presentation.viewModel

import android.icu.text.Collator
import android.os.Build
import androidx.annotation.RequiresApi
import com.bradara.features.playerstatus.model.PlayerStatusModel

@RequiresApi(Build.VERSION_CODES.N)
class PlayerStatusComparator(private val collator: Collator) : Comparator<PlayerStatusModel> {
    override fun compare(playerStatus1: PlayerStatusModel, playerStatus2: PlayerStatusModel): Int {
        // A null localized name is compared as an empty string instead of throwing.
        return collator.compare(
            playerStatus1.player.getLocalizedName() ?: "",
            playerStatus2.player.getLocalizedName() ?: ""
        )
    }
}
