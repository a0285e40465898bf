/*
 * Packages the arguments of one of three composables so they can be re-run later as a two-argument
 * Compose lambda taking a Composer and an Integer. Each constructor fixes kind and stores its nine
 * values in the shared Object fields. invoke casts them back and calls the matching composable:
 * the hospitality scrollable app bar, a storyteller cell, or a league standings group item. Each
 * kind's invoke reads the fields in the order its constructor received them, so the composable
 * always sees its arguments in constructor order. The changed value passed on is always the stored
 * one with its lowest bit set, never p2.
 */
package com.bradara.feature.hospitality.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.AnnotatedString;

import com.torsano.ui.compose.components.lists.grid.StorytellerGridState;
import com.torsano.ui.compose.components.lists.row.StorytellerRowState;
import com.bradara.feature.common.datamodels.competition.CompetitionLabelUiModel;
import com.bradara.feature.core.ads.models.IAdBannerModel;
import com.bradara.feature.core.panenka.compose.Theme;
import com.bradara.feature.standings.compose.all.model.GroupStandingUIModel;
import com.bradara.feature.standings.compose.all.model.StandingsNavigation;
import com.bradara.feature.standings.compose.league.page.BaseLeagueStandingsPageKt;
import com.bradara.feature.storyteller.StoryTellerCardComponentKt;
import com.bradara.feature.storyteller.StoryTellerCellType;
import com.bradara.feature.storyteller.StorytellerThemeType;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import me.onebone.toolbar.AppBarConfig;
import me.onebone.toolbar.CollapsingToolbarScaffoldState;
import me.onebone.toolbar.CollapsingToolbarScope;

public final class HospitalityContentLambda implements Function2 {
    // Selects which composable is invoked: 0 app bar, 1 storyteller cell, otherwise standings page.
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;
    public final Object ninth;
    public final Object third;
    public final Object seventh;
    public final Object eighth;
    /**
     * The changed flags are captured at construction and reused on every invoke.
     */
    public final int changed;

    /**
     * Standings variant: the fields are filled in the order first, second, fourth, fifth, sixth,
     * ninth, third, seventh, eighth, and the default branch reads them back in that same order.
     */
    public HospitalityContentLambda(Modifier first, GroupStandingUIModel second, List fourth, StandingsNavigation fifth, IAdBannerModel sixth, List ninth, String third, Function3 seventh, ComposableLambdaImpl eighth, int changed) {
        this.kind = 2;
        this.first = first;
        this.second = second;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.ninth = ninth;
        this.third = third;
        this.seventh = seventh;
        this.eighth = eighth;
        this.changed = changed;
    }

    /**
     * Storyteller cell variant, the only one whose fields match its parameter order from first to
     * ninth.
     */
    public HospitalityContentLambda(Modifier first, StoryTellerCellType second, List third, Theme fourth, StorytellerThemeType fifth, StorytellerRowState sixth, StorytellerGridState seventh, CompetitionLabelUiModel eighth, Function0 ninth, int changed) {
        this.kind = 1;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.seventh = seventh;
        this.eighth = eighth;
        this.ninth = ninth;
        this.changed = changed;
    }

    /**
     * App bar variant: ninth holds the first action and seventh the second. Case 0 reads ninth
     * before eighth and seventh, which restores the original call order.
     */
    public HospitalityContentLambda(CollapsingToolbarScope first, CollapsingToolbarScaffoldState second, String third, String fourth, AnnotatedString fifth, Integer sixth, Function0 ninth, AppBarConfig eighth, Function0 seventh, int changed) {
        this.kind = 0;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.ninth = ninth;
        this.eighth = eighth;
        this.seventh = seventh;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0:
                CollapsingToolbarScope collapsingToolbarScope = (CollapsingToolbarScope) this.first;
                CollapsingToolbarScaffoldState collapsingToolbarScaffoldState = (CollapsingToolbarScaffoldState) this.second;
                String firstText = (String) this.third;
                String secondText = (String) this.fourth;
                AnnotatedString annotatedString = (AnnotatedString) this.fifth;
                Integer number = (Integer) this.sixth;
                Function0 firstAction = (Function0) this.ninth;
                AppBarConfig appBarConfig = (AppBarConfig) this.eighth;
                Function0 secondAction = (Function0) this.seventh;
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                // updateChangedFlags receives changed | 1, so a stored 0 becomes 1 and a stored 6
                // becomes 7. The lowest bit is always set before the call.
                HospitalityScrollableAppBarKt.HospitalityScrollableAppBar(collapsingToolbarScope, collapsingToolbarScaffoldState, firstText, secondText, annotatedString, number, firstAction, appBarConfig, secondAction, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 1:
                Modifier modifier = (Modifier) this.first;
                StoryTellerCellType storyTellerCellType = (StoryTellerCellType) this.second;
                List list = (List) this.third;
                Theme theme = (Theme) this.fourth;
                StorytellerThemeType storytellerThemeType = (StorytellerThemeType) this.fifth;
                StorytellerRowState storytellerRowState = (StorytellerRowState) this.sixth;
                StorytellerGridState storytellerGridState = (StorytellerGridState) this.seventh;
                CompetitionLabelUiModel competitionLabelUiModel = (CompetitionLabelUiModel) this.eighth;
                Function0 cellAction = (Function0) this.ninth;
                Composer cellComposer = (Composer) p1;
                ((Integer) p2).intValue();
                // Same pattern as case 0: p2 is only unboxed, and the flags come from the stored
                // changed value with bit 1 added.
                StoryTellerCardComponentKt.CellContent(modifier, storyTellerCellType, list, theme, storytellerThemeType, storytellerRowState, storytellerGridState, competitionLabelUiModel, cellAction, cellComposer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            // Every kind other than 0 and 1 renders the standings item, which only the kind 2
            // constructor prepares.
            default:
                Modifier pageModifier = (Modifier) this.first;
                GroupStandingUIModel groupStandingUIModel = (GroupStandingUIModel) this.second;
                List firstList = (List) this.fourth;
                StandingsNavigation standingsNavigation = (StandingsNavigation) this.fifth;
                IAdBannerModel iAdBannerModel = (IAdBannerModel) this.sixth;
                List secondList = (List) this.ninth;
                String text = (String) this.third;
                Function3 function3 = (Function3) this.seventh;
                ComposableLambdaImpl composableLambdaImpl = (ComposableLambdaImpl) this.eighth;
                Composer pageComposer = (Composer) p1;
                ((Integer) p2).getClass();
                // The text, read from third, goes in seventh position after the second list, which
                // is where the constructor received it.
                BaseLeagueStandingsPageKt.GroupStandingsItem(pageModifier, groupStandingUIModel, firstList, standingsNavigation, iAdBannerModel, secondList, text, function3, composableLambdaImpl, pageComposer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
