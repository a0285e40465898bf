/*
 * Adapts the collapsing-toolbar scaffold's toolbar slot into a class. The constructor captures the
 * screen's values and callbacks, and Compose calls invoke inside the CollapsingToolbarScope to
 * render TeamsToolbar with them.
 */
package com.bradara.feature.teams.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import me.onebone.toolbar.AppBarConfig
import me.onebone.toolbar.CollapsingToolbarScaffoldState
import me.onebone.toolbar.CollapsingToolbarScope

class TeamsContentScaffoldLambda(
    private val competitionId: String,
    private val competitionName: String,
    private val selectedTabIndex: Int,
    private val scaffoldState: CollapsingToolbarScaffoldState,
    private val isRefreshing: Boolean,
    private val isEmpty: Boolean,
    private val onTabSelected: (Int) -> Unit,
    private val onBackClick: () -> Unit,
    private val onRetry: () -> Unit,
    private val isToolbarExpanded: MutableState<Boolean>,
    private val isSearchVisible: MutableState<Boolean>
) : @Composable CollapsingToolbarScope.() -> Unit {
    @Composable
    override fun invoke(
        scope: CollapsingToolbarScope
    ) {
        // The two MutableState values are read through .value during composition, so a change to
        // either recomposes this slot. The other arguments stay fixed until a new instance is
        // built.
        TeamsToolbar(
            scope = scope,
            null,
            competitionId = competitionId,
            competitionName = competitionName,
            selectedTabIndex = selectedTabIndex,
            state = scaffoldState.a,
            AppBarConfig.k,
            isToolbarExpanded = isToolbarExpanded.value,
            isRefreshing = isRefreshing,
            isEmpty = isEmpty,
            isSearchVisible = isSearchVisible.value,
            onTabSelected = onTabSelected,
            onBackClick = onBackClick,
            onRetry = onRetry
        )
    }
}
