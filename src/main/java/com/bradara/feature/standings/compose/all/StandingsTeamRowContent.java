/*
 * Serves two composables through one Function2, chosen by the constructor. Mode 0 draws a team
 * row: it derives a start padding from the theme sizes and attaches semantics built from the team
 * name. It adds trailing content only when the row is playing and a click action only when
 * interactionSource is true. It then passes the team's localized name, rank, logo and trend to
 * TeamInfoComponent. Mode 1 forwards a slot, a points slot and a BottomSheetDispatcher to
 * additionalQualifierContent and returns its result. The fields teamName, teamRow and onClick
 * change type with mode.
 */
package com.bradara.feature.standings.compose.all;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer$Companion$Empty$1;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.semantics.SemanticsModifierKt;

import com.bradara.android.core.history.presentation.hub.seasons.HistorySeasonsComposableLambda;
import com.bradara.feature.common.components.row.team.TeamInfoComponentKt;
import com.bradara.feature.common.datamodels.RankTrend;
import com.bradara.feature.common.datamodels.clublogo.ClubLogoData;
import com.bradara.feature.common.datamodels.team.TeamRankInfoDataModel;
import com.bradara.feature.core.panenka.compose.UefaTheme;
import com.bradara.feature.pollgames.components.SwitchedActionFunction;
import com.bradara.feature.standings.compose.all.model.StandingsTeamRowDataModel;
import com.bradara.calmetra.bracket.core.model.PointsSlot;
import com.bradara.calmetra.bracket.core.model.SlotWithData;
import com.bradara.calmetra.bracket.core.screens.BottomSheetDispatcher;
import com.bradara.calmetra.bracket.core.ui.groups.AdditionalQualifiersKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class StandingsTeamRowContent implements Function2 {
    // 0: standings team row, otherwise: additional qualifier slot
    public final int mode;
    public final Object teamName;
    public final Object teamRow;
    /**
     * Despite its name, a boolean. In mode 0 it decides whether a click action is attached; in
     * mode 1 it is the first argument to additionalQualifierContent.
     */
    public final boolean interactionSource;
    public final Object onClick;
    public final boolean isHighlighted;
    public final boolean isCompact;

    public StandingsTeamRowContent(String teamName, StandingsTeamRowDataModel teamRow, boolean interactionSource,
            Function1 onClick, boolean isHighlighted, boolean isCompact) {
        mode = 0;
        this.teamName = teamName;
        this.teamRow = teamRow;
        this.interactionSource = interactionSource;
        this.onClick = onClick;
        this.isHighlighted = isHighlighted;
        this.isCompact = isCompact;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        switch (this.mode) {
            case 0:
                {
                    String name = (String) teamName;
                    StandingsTeamRowDataModel row = (StandingsTeamRowDataModel) this.teamRow;
                    Function1 click = (Function1) this.onClick;
                    Composer composer = (Composer) composerObject;
                    int changed = (Integer) changedObject;
                    // When A rejects the flags, nothing is built and composer.l is called instead.
                    if (composer.A(changed & 1, (changed & 3) != 2)) {
                        float startPadding = UefaTheme.getSizes(composer).spacing.m;
                        Modifier modifier = PaddingKt.j(Modifier.Companion.a, startPadding, 0.0F, 0.0F, 0.0F, 14);
                        boolean nameChanged = composer.p(name);
                        Object semantics = composer.G();
                        Composer$Companion$Empty$1 empty = Composer.Companion.a;
                        // A SwitchedActionFunction for the name is rebuilt only when p(name)
                        // returns true or G returns Empty, then passed to SemanticsModifierKt.b
                        // with true.
                        if (nameChanged || semantics == empty) {
                            semantics = new SwitchedActionFunction(name, 1);
                            composer.B(semantics);
                        }
                        Modifier semanticsModifier = SemanticsModifierKt.b(modifier, true, (Function1) semantics);
                        boolean isPlaying = row.isPlaying;
                        TeamRankInfoDataModel teamRankInfo = row.teamRankInfo;
                        ComposableLambdaImpl trailingContent;
                        // Both branches emit their own q key followed by n, even the one that
                        // produces null, so either path leaves a matched pair.
                        if (isPlaying) {
                            composer.q(1906307758);
                            trailingContent = ComposableLambdaKt.c(1173190827, composer,
                                    new HistorySeasonsComposableLambda(row, 14));
                            composer.n();
                        } else {
                            composer.q(1906400851);
                            composer.n();
                            trailingContent = null;
                        }
                        // teamRankInfo is dereferenced with no null check, so a row without it
                        // throws NullPointerException here.
                        String teamNameLocalized = teamRankInfo.getTeamNameLocalized();
                        Integer rank = teamRankInfo.getRank();
                        ClubLogoData clubLogoData = teamRankInfo.getClubLogoData();
                        RankTrend rankTrend = teamRankInfo.getRankTrend();
                        Function0 clickAction;
                        if (this.interactionSource) {
                            composer.q(1906763613);
                            // The non-short-circuit | calls both p(click) and I(row) every time;
                            // either returning true, or G returning Empty, builds a new
                            // TeamRowClickAction with mode 0.
                            boolean clickChanged = composer.p(click) | composer.I(row);
                            Object action = composer.G();
                            if (clickChanged || action == empty) {
                                action = new TeamRowClickAction(click, row, 0);
                                composer.B(action);
                            }
                            clickAction = (Function0) action;
                            composer.n();
                        } else {
                            composer.q(1906842291);
                            composer.n();
                            clickAction = null;
                        }
                        // trailingContent and clickAction may each be null, as chosen above;
                        // isHighlighted and isCompact pass through unchanged.
                        TeamInfoComponentKt.TeamInfoComponent(semanticsModifier, teamNameLocalized, rank, rankTrend,
                                clubLogoData, isHighlighted, isCompact, trailingContent, clickAction, composer, 0, 0);
                    } else {
                        composer.l();
                    }
                    return Unit.a;
                }
            default:
                {
                    SlotWithData slot = (SlotWithData) teamName;
                    PointsSlot pointsSlot = (PointsSlot) this.teamRow;
                    BottomSheetDispatcher dispatcher = (BottomSheetDispatcher) this.onClick;
                    Composer composer = (Composer) composerObject;
                    int changed = (Integer) changedObject;
                    // Returns the callee's value rather than Unit.a and passes the incoming int
                    // unchanged.
                    return AdditionalQualifiersKt.additionalQualifierContent(this.interactionSource, slot, pointsSlot,
                            dispatcher, isHighlighted, isCompact, composer, changed);
                }
        }
    }

    /**
     * Qualifier constructor: stores the slot in teamName, the points slot in teamRow and the
     * dispatcher in onClick, matching the default branch's casts.
     */
    public StandingsTeamRowContent(boolean interactionSource, SlotWithData slot, PointsSlot pointsSlot,
            BottomSheetDispatcher dispatcher, boolean isHighlighted, boolean isCompact) {
        mode = 1;
        this.interactionSource = interactionSource;
        teamName = slot;
        this.teamRow = pointsSlot;
        this.onClick = dispatcher;
        this.isHighlighted = isHighlighted;
        this.isCompact = isCompact;
    }
}
