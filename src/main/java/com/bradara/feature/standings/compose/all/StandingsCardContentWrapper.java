/*
 * Serves two composables through one Function2, with mode set by the constructor used. The
 * StandingsTeamRowDataModel constructor sets 0, and invoke calls
 * ExpandableStandingItemRowComponent. The Modifier constructor sets 1, and invoke calls
 * StandingsCardContent. The Object fields teamRow, onClick and borderColor change type with mode,
 * and their names don't match what mode 1 stores: onClick holds the item List and borderColor the
 * StandingsNavigation. Both paths pass on the shared fields, including expanded, detailColor and
 * the toggleState reference. Both also rebuild two flag ints from the stored changed and changed1.
 */
package com.bradara.feature.standings.compose.all;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.bradara.feature.standings.compose.all.model.StandingsNavigation;
import com.bradara.feature.standings.compose.all.model.StandingsTeamRowDataModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

public final class StandingsCardContentWrapper implements Function2 {
    // 0: expandable team row, otherwise: standings card content
    public final int mode;
    /**
     * Mode 0 stores a StandingsTeamRowDataModel here, mode 1 a Modifier.
     */
    public final Object teamRow;
    public final int expanded;
    /**
     * Mode 0 stores a Function1 click handler here, mode 1 the List of card items.
     */
    public final Object onClick;
    public final Integer teamLeagueRank;
    public final String teamName;
    public final String tournament;
    public final boolean isPlaying;
    public final boolean isCurrentUserTeam;
    public final boolean isHumanPlayingTeam;
    public final boolean isCompact;
    public final boolean showTeamInfoRemovedText;
    public final boolean showRankColumn;
    public final boolean showTrendColumn;
    public final boolean showFormColumn;
    public final long detailColor;
    /**
     * Passed on as the same reference in both modes, so the callee reads and writes the same
     * MutableState the caller created.
     */
    public final MutableState toggleState;
    /**
     * Mode 0 stores a Function4 here, mode 1 a StandingsNavigation.
     */
    public final Object borderColor;
    /**
     * Flag ints captured at construction; invoke passes changed with bit 0 set and changed1
     * without change, each through RecomposeScopeImplKt.a.
     */
    public final int changed;
    public final int changed1;

    /**
     * Card constructor: sets mode 1 and stores the Modifier in teamRow, the List in onClick and
     * the StandingsNavigation in borderColor, matching the default branch's casts.
     */
    public StandingsCardContentWrapper(Modifier teamRow, int expanded, List onClick, Integer teamLeagueRank,
            String teamName, String tournament, boolean isPlaying, boolean isCurrentUserTeam,
            boolean isHumanPlayingTeam, boolean isCompact, boolean showTeamInfoRemovedText, boolean showRankColumn,
            boolean showTrendColumn, boolean showFormColumn, long detailColor, MutableState toggleState,
            StandingsNavigation borderColor, int changed, int changed1) {
        mode = 1;
        this.teamRow = teamRow;
        this.expanded = expanded;
        this.onClick = onClick;
        this.teamLeagueRank = teamLeagueRank;
        this.teamName = teamName;
        this.tournament = tournament;
        this.isPlaying = isPlaying;
        this.isCurrentUserTeam = isCurrentUserTeam;
        this.isHumanPlayingTeam = isHumanPlayingTeam;
        this.isCompact = isCompact;
        this.showTeamInfoRemovedText = showTeamInfoRemovedText;
        this.showRankColumn = showRankColumn;
        this.showTrendColumn = showTrendColumn;
        this.showFormColumn = showFormColumn;
        this.detailColor = detailColor;
        this.toggleState = toggleState;
        this.borderColor = borderColor;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        switch (this.mode) {
            case 0:
                {
                    StandingsTeamRowDataModel row = (StandingsTeamRowDataModel) this.teamRow;
                    Function1 click = (Function1) this.onClick;
                    Function4 border = (Function4) this.borderColor;
                    Composer composer = (Composer) composerObject;
                    ((Integer) changedObject).getClass();
                    // changed | 1 forces bit 0 on: a stored 6 becomes 7 and a stored 7 stays 7.
                    int updatedChanged = RecomposeScopeImplKt.a(changed | 1);
                    int updatedChanged1 = RecomposeScopeImplKt.a(changed1);
                    // The argument order differs from the card call: tournament follows isCompact,
                    // and expanded comes after showFormColumn, just before detailColor.
                    ExpandableStandingItemRowComponentKt.ExpandableStandingItemRowComponent(row, this.teamLeagueRank,
                            teamName, isPlaying, isCurrentUserTeam, isHumanPlayingTeam, isCompact, tournament,
                            showTeamInfoRemovedText, showRankColumn, showTrendColumn, showFormColumn, expanded,
                            detailColor, this.toggleState, click, border, composer, updatedChanged, updatedChanged1);
                    return Unit.a;
                }
            default:
                {
                    Modifier modifier = (Modifier) this.teamRow;
                    List items = (List) this.onClick;
                    StandingsNavigation navigation = (StandingsNavigation) this.borderColor;
                    Composer composer = (Composer) composerObject;
                    ((Integer) changedObject).getClass();
                    int updatedChanged = RecomposeScopeImplKt.a(changed | 1);
                    int updatedChanged1 = RecomposeScopeImplKt.a(changed1);
                    // Here expanded and items come right after the modifier, the same order the
                    // card constructor takes them.
                    StandingsCardContentKt.StandingsCardContent(modifier, expanded, items, this.teamLeagueRank,
                            teamName, tournament, isPlaying, isCurrentUserTeam, isHumanPlayingTeam, isCompact,
                            showTeamInfoRemovedText, showRankColumn, showTrendColumn, showFormColumn, detailColor,
                            this.toggleState, navigation, composer, updatedChanged, updatedChanged1);
                    return Unit.a;
                }
        }
    }

    /**
     * Row constructor: sets mode 0, putting the row in teamRow, the Function1 in onClick and the
     * Function4 in borderColor.
     */
    public StandingsCardContentWrapper(StandingsTeamRowDataModel teamRow, Integer teamLeagueRank, String teamName,
            boolean isPlaying, boolean isCurrentUserTeam, boolean isHumanPlayingTeam, boolean isCompact,
            String tournament, boolean showTeamInfoRemovedText, boolean showRankColumn, boolean showTrendColumn,
            boolean showFormColumn, int expanded, long detailColor, MutableState toggleState, Function1 onClick,
            Function4 borderColor, int changed, int changed1) {
        mode = 0;
        this.teamRow = teamRow;
        this.teamLeagueRank = teamLeagueRank;
        this.teamName = teamName;
        this.isPlaying = isPlaying;
        this.isCurrentUserTeam = isCurrentUserTeam;
        this.isHumanPlayingTeam = isHumanPlayingTeam;
        this.isCompact = isCompact;
        this.tournament = tournament;
        this.showTeamInfoRemovedText = showTeamInfoRemovedText;
        this.showRankColumn = showRankColumn;
        this.showTrendColumn = showTrendColumn;
        this.showFormColumn = showFormColumn;
        this.expanded = expanded;
        this.detailColor = detailColor;
        this.toggleState = toggleState;
        this.onClick = onClick;
        this.borderColor = borderColor;
        this.changed = changed;
        this.changed1 = changed1;
    }
}
