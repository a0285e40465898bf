/*
 * Themes the rail by its first competition id, wraps all the arguments in Params for the provider,
 * and passes the view model supplied by ViewModelProvider to Items.
 */
package com.bradara.calmetra.ui.rail

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModelStoreOwner
import com.bradara.calmetra.core.library.getCompetitionTheme
import com.bradara.calmetra.ui.shared.theme.core.provider.ThemeProvider

@Composable
fun GamingRail(
    competitionIds: Collection<Int>,
    roundId: String? = null,
    list: String? = null,
    screenParams: Bundle? = null,
    owner: ViewModelStoreOwner? = null,
) {
    ThemeProvider(
        theme = competitionIds.first().getCompetitionTheme(),
        params = Params(
            competitionIds = competitionIds,
            roundId = roundId,
            list = list,
            screenParams = screenParams
        ),
    ) {
        // The tag joins every id with underscores, so ids 3 and 7 give GamingRail_3_7.
        ViewModelProvider(
            tag = "GamingRail_${competitionIds.joinToString("_")}",
            owner = owner
        ) {
            Items(it)
        }
    }
}
