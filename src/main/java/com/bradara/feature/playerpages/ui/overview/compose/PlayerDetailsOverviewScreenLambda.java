/*
 * Captures every argument of PlayerDetailsOverviewScreen in final fields so that the call can be
 * replayed later as a two-argument Kotlin function of a Composer and an Integer. The constructor
 * only copies its arguments. invoke passes them back in the same order, together with the Composer
 * it is given. The fields are never reassigned, so each replay sees the values captured at
 * construction.
 */
package com.bradara.feature.playerpages.ui.overview.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.bradara.feature.common.datamodels.player.PlayerFieldPosition;
import com.bradara.feature.core.hilt.CompetitionTheme;
import com.bradara.feature.core.panenka.compose.ThemeProvider;
import com.bradara.feature.playerpages.ui.overview.model.PlayerDetailsPlayerInfoUiModel;
import com.bradara.feature.playerpages.ui.overview.model.PlayerDetailsRelatedPlayersUiModel;
import com.bradara.feature.playerpages.ui.overview.model.PlayerDetailsStoriesUiModel;
import com.bradara.feature.playerpages.ui.overview.viewmodel.PlayerDetailsOverviewViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function5;

public final class PlayerDetailsOverviewScreenLambda implements Function2 {
    /**
     * Fields are declared in a different order from the constructor parameters, so only the names
     * tie each parameter to its slot in the later call.
     */
    public final Function0 onSeeAllStories;
    public final PlayerDetailsRelatedPlayersUiModel relatedPlayers;
    public final PlayerDetailsStoriesUiModel stories;
    public final PlayerDetailsOverviewViewModel viewModel;
    public final boolean isTablet;
    public final kotlin.jvm.functions.Function0 onBackClick;
    public final Function1 onStoryClick;
    public final Function0 onRetry;
    public final Function5 onRelatedPlayerClick;
    public final kotlin.jvm.functions.Function0 onDismiss;
    public final PlayerDetailsPlayerInfoUiModel playerInfo;
    public final CompetitionTheme.Factory theme;
    public final ThemeProvider themeProvider;
    public final PlayerFieldPosition fieldPosition;
    public final String playerName;
    public final String playerClub;
    public final String playerCountry;
    public final String playerImageUrl;

    // The trailing int is the caller's change mask; it is not stored.
    public PlayerDetailsOverviewScreenLambda(final String playerName, final String playerClub, final String playerCountry, final String playerImageUrl, final PlayerFieldPosition fieldPosition, final ThemeProvider themeProvider, final CompetitionTheme.Factory theme, final PlayerDetailsPlayerInfoUiModel playerInfo, final PlayerDetailsRelatedPlayersUiModel relatedPlayers, final PlayerDetailsStoriesUiModel stories, final PlayerDetailsOverviewViewModel viewModel, final boolean isTablet, final kotlin.jvm.functions.Function0 onBackClick, final Function1 onStoryClick, final Function0 onSeeAllStories, final Function0 onRetry, final Function5 onRelatedPlayerClick, final kotlin.jvm.functions.Function0 onDismiss, final int changed) {
        // Each parameter goes into the field of the same name. Swapping two parameters of the same
        // type, such as the four Strings or the Function0 callbacks, would still compile but would
        // feed the screen wrong values.
        this.playerName = playerName;
        this.playerClub = playerClub;
        this.playerCountry = playerCountry;
        this.playerImageUrl = playerImageUrl;
        this.fieldPosition = fieldPosition;
        this.themeProvider = themeProvider;
        this.theme = theme;
        this.playerInfo = playerInfo;
        this.relatedPlayers = relatedPlayers;
        this.stories = stories;
        this.viewModel = viewModel;
        this.isTablet = isTablet;
        this.onBackClick = onBackClick;
        this.onStoryClick = onStoryClick;
        this.onSeeAllStories = onSeeAllStories;
        this.onRetry = onRetry;
        this.onRelatedPlayerClick = onRelatedPlayerClick;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final Composer composer = (Composer)o;
        ((Integer)o2).intValue();
        // The Integer's value is discarded. The change mask comes from updateChangedFlags(1), not
        // from o2 or the constructor's changed argument, so every replay uses the same fixed mask.
        PlayerDetailsOverviewScreenKt.PlayerDetailsOverviewScreen(this.playerName, this.playerClub, this.playerCountry, this.playerImageUrl, this.fieldPosition, this.themeProvider, this.theme, this.playerInfo, this.relatedPlayers, this.stories, this.viewModel, this.isTablet, this.onBackClick, this.onStoryClick, this.onSeeAllStories, this.onRetry, this.onRelatedPlayerClick, this.onDismiss, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        // Returns the Kotlin Unit singleton, because the replayed composable yields no value.
        return Unit.INSTANCE;
    }
}
