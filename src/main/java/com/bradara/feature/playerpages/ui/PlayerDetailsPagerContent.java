/*
 * Lays out the player detail pages as a composable body that takes a Composer and changed flags.
 * When the flag check passes, it builds a modifier from the width and 1.0F. It then wraps a new
 * PlayerDetailsPageContent in a composable lambda and hands it, with pagerState, to PagerKt.a.
 * Otherwise it calls composer.l. Only width and pagerState are used directly; the other ten fields
 * are forwarded unchanged to the page content.
 */
package com.bradara.feature.playerpages.ui;

import android.content.Context;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.pager.PagerKt;
import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;

import com.bradara.feature.core.hilt.CompetitionTheme;
import com.bradara.feature.core.panenka.compose.ThemeProvider;
import com.bradara.feature.playerpages.models.PlayerDetailsStateModel;
import com.bradara.feature.playerpages.ui.overview.viewmodel.PlayerDetailsOverviewViewModel;
import com.bradara.feature.playerpages.viewModel.PlayerDetailsViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import me.onebone.toolbar.CollapsingToolbarScaffoldState;

public final class PlayerDetailsPagerContent implements Function2 {
    public final Context context;
    public final CompetitionTheme.Factory themeFactory;
    public final float width;
    public final PlayerDetailsStateModel playerDetails;
    public final PlayerDetailsOverviewViewModel overviewViewModel;
    public final PagerState pagerState;
    public final Function1 onEvent;
    public final String playerName;
    public final String label;
    public final CollapsingToolbarScaffoldState toolbarState;
    public final PlayerDetailsViewModel playerViewModel;
    public final ThemeProvider themeProvider;

    /**
     * Parameter order differs from field order, so callers must follow this signature, with width
     * first and toolbarState last.
     */
    public PlayerDetailsPagerContent(float width, PagerState pagerState, PlayerDetailsStateModel playerDetails,
            Function1 onEvent, PlayerDetailsViewModel playerViewModel, String playerName, Context context,
            String label, ThemeProvider themeProvider, CompetitionTheme.Factory themeFactory,
            PlayerDetailsOverviewViewModel overviewViewModel, CollapsingToolbarScaffoldState toolbarState) {
        this.width = width;
        this.pagerState = pagerState;
        this.playerDetails = playerDetails;
        this.onEvent = onEvent;
        this.playerViewModel = playerViewModel;
        this.playerName = playerName;
        this.context = context;
        this.label = label;
        this.themeProvider = themeProvider;
        this.themeFactory = themeFactory;
        this.overviewViewModel = overviewViewModel;
        this.toolbarState = toolbarState;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        int intValue = (Integer) o1;
        if (composer.A(intValue & 1, (intValue & 3) != 2)) {
            // SizeKt.u is applied to the base Modifier with the width, then SizeKt.c is applied to
            // that result with 1.0F.
            Modifier modifier = SizeKt.c(SizeKt.u(Modifier.Companion.a, this.width), 1.0F);
            // A new PlayerDetailsPageContent is created on every pass through this branch and
            // wrapped under the fixed key 1020243077.
            ComposableLambdaImpl pageContent = ComposableLambdaKt.c(1020243077, composer,
                    new PlayerDetailsPageContent(this.playerDetails, this.onEvent, this.playerViewModel, this.playerName,
                            this.context, this.label, this.themeProvider, this.themeFactory, this.overviewViewModel,
                            this.toolbarState));
            // pageContent is the last argument before the composer. The other options are passed
            // as null, zero or false, and the three trailing ints are passed as given.
            PagerKt.a(this.pagerState, modifier, null, null, 0, 0.0F, null, null, false, null, null, null, null,
                    pageContent, composer, 0, 24576, 16380);
        } else {
            composer.l();
        }
        return Unit.INSTANCE;
    }
}
