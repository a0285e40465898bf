/*
 * Serves as three composable bodies for MatchesFragment, chosen by the variant. Any variant other
 * than 0 or 1 wraps the screen in ProvideDependencies, built from the fragment's theme provider,
 * UI resources and competition theme factory, with a variant 0 instance as the inner content.
 * Variant 0 renders AllStandingsHubScreen from the fragment's state, and variant 1 calls
 * fragment.Content.
 */
package com.bradara.ucl.ui.matchesScreen;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.lifecycle.compose.FlowExtKt;

import com.bradara.android.core.component.ui.compose.Dependencies;
import com.bradara.android.core.component.ui.compose.DependenciesKt;
import com.bradara.android.core.ui.helper.ScreenDataHelper;
import com.bradara.feature.standings.presentation.all.AllStandingsHubScreenKt;
import com.bradara.ucl.ui.standings.AllStandingsComposeHubViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class MatchesScreenContentLambda implements Function2 {
    public final MatchesFragment fragment;
    public final int variant;

    // Always builds the recomposition lambda for Content; the index is ignored.
    public MatchesScreenContentLambda(MatchesFragment fragment, int index) {
        this.variant = 1;
        this.fragment = fragment;
    }

    /**
     * The marker byte is not read. This overload is the one that keeps the variant as given.
     */
    public MatchesScreenContentLambda(MatchesFragment fragment, int variant, byte marker) {
        this.variant = variant;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch(this.variant) {
            case 0:
                return this.invoke0(composerArg, changedArg);
            case 1:
                return this.invoke1(composerArg, changedArg);
        }

        return this.invoke2(composerArg, changedArg);
    }

    private Object invoke0(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // The body runs only when composer.A returns true for bit 0 of changed and for whether its
        // low two bits differ from 2; for changed = 2, that second argument is false. Otherwise
        // the group is skipped.
        if (composer.A(changed & 1, (changed & 3) != 2)) {
            MatchesFragment fragment = this.fragment;
            String competitionId = fragment.getCompetitionId();
            // The flow's current value is cast to Boolean and unboxed, so a null value would throw
            // here.
            boolean screenDataValue = ((Boolean) FlowExtKt.c(ScreenDataHelper.stateFlow, null, composer, 0, 7).getValue()).booleanValue();
            AllStandingsComposeHubViewModel viewModel = fragment.getStandingsViewModel();
            boolean isFlagged = fragment.isFlagged();
            boolean fragmentChanged = composer.I(fragment);
            Object showInfoPrompt = composer.rememberedValue();
            // The remembered Function0 is rebuilt when composer.I(fragment) is true or nothing is
            // stored yet, as marked by the Empty sentinel. Otherwise the stored instance is reused
            // across recompositions.
            if (fragmentChanged || showInfoPrompt == Composer.Companion.getEmpty()) {
                showInfoPrompt = new MatchesFragment$ScreenComponent$1$3$1$1$1(0, fragment, MatchesFragment.class, "showInfoPrompt", "showInfoPrompt()V", 0);
                composer.updateRememberedValue(showInfoPrompt);
            }
            AllStandingsHubScreenKt.AllStandingsHubScreen(competitionId, screenDataValue, null, viewModel, isFlagged, (Function0) showInfoPrompt, composer, 384);
        } else {
            composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }

    private Object invoke1(Object composerArg, Object changedArg) {
        // Ignores both arguments and always passes the result of updateChangedFlags(1) to Content.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        this.fragment.Content((Composer) composerArg, updatedFlags);
        return Unit.INSTANCE;
    }

    private Object invoke2(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        if (composer.A(changed & 1, (changed & 3) != 2)) {
            MatchesFragment fragment = this.fragment;
            // The inner content is a fresh instance with variant 0, which is the standings-hub
            // body in invoke0.
            DependenciesKt.ProvideDependencies(new Dependencies(fragment.getThemeProvider(), fragment.getUiResources(), fragment.getCompetitionThemeFactory()), ComposableLambdaKt.c(-1575192486, composer, new MatchesScreenContentLambda(fragment, 0, (byte) 0)), composer, 56);
        } else {
            composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }
}
