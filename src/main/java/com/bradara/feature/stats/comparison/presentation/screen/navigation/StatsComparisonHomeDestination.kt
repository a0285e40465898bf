package com.bradara.feature.stats.comparison.presentation.screen.navigation

import com.bradara.feature.core.navigation.NavigationDestination
import com.bradara.feature.stats.comparison.components.header.model.StatsComparisonItemPosition
import com.bradara.feature.stats.comparison.components.model.StatsComparisonItemUiModel
import com.bradara.feature.stats.comparison.presentation.screen.model.SelectedItemParam
import android.net.Uri
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

object StatsComparisonHomeDestination: NavigationDestination {
    override val route = "Home"
    /**
     * The placeholder name must match the navArgument name and the key in createRoute. Otherwise
     * the argument arrives as null.
     */
    val routeWithParam = "${route}?selectedItemParam={selectedItemParam}"

    fun createRoute(
        position: StatsComparisonItemPosition,
        model: StatsComparisonItemUiModel
    ): String {
        // The position and item travel as URL-encoded JSON text inside the route. The home screen receives
        // this text unchanged as selectedItem.
        val objectJson = Json.encodeToString(SelectedItemParam(position, model))
        return "$route?selectedItemParam=${Uri.encode(objectJson)}"
    }
}
