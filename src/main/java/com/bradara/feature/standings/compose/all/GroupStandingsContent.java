/*
 * Puts two unrelated composable calls behind one Function2, with mode fixed by the constructor
 * used. The Modifier constructor sets 0 and forwards to GroupStandingsCardComponent. The Team
 * constructor sets 1 and forwards to SlotTeamKt.slotTeamContent. The Object fields modifier, group
 * and callback hold different types in each mode, and invoke casts them back by mode. The changed
 * and defaults flags are captured at construction and passed on in both modes.
 */
package com.bradara.feature.standings.compose.all;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.bradara.feature.standings.compose.all.model.GroupStandingUIModel;
import com.bradara.feature.standings.compose.all.model.StandingsNavigation;
import com.bradara.calmetra.bracket.core.model.Team;
import com.bradara.calmetra.bracket.core.ui.bracket.BracketConfig;
import com.bradara.calmetra.bracket.core.ui.bracket.components.SlotTeamKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class GroupStandingsContent implements Function2 {
    // 0: group standings card, otherwise: bracket slot team
    public final int mode;
    /**
     * Holds a Modifier in mode 0 and a Team in mode 1; group likewise holds a GroupStandingUIModel
     * or a BracketConfig, and callback a StandingsNavigation or a Function0.
     */
    public final Object modifier;
    public final Object group;
    public final boolean animate;
    public final boolean isSelected;
    public final boolean showRank;
    public final boolean showTrend;
    public final Object callback;
    public final int changed;
    public final int defaults;

    /**
     * Card constructor: sets mode 0 and stores each argument under the field whose cast in invoke
     * expects it.
     */
    public GroupStandingsContent(Modifier modifier, GroupStandingUIModel group, boolean animate, boolean isSelected,
            boolean showRank, boolean showTrend, StandingsNavigation callback, int changed, int defaults) {
        mode = 0;
        this.modifier = modifier;
        this.group = group;
        this.animate = animate;
        this.isSelected = isSelected;
        this.showRank = showRank;
        this.showTrend = showTrend;
        this.callback = callback;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        switch (this.mode) {
            case 0:
                {
                    Modifier cardModifier = (Modifier) modifier;
                    GroupStandingUIModel standingGroup = (GroupStandingUIModel) this.group;
                    StandingsNavigation navigation = (StandingsNavigation) this.callback;
                    Composer composer = (Composer) composerObject;
                    ((Integer) changedObject).getClass();
                    // The stored changed value gets bit 0 set before RecomposeScopeImplKt.a, so
                    // changed 4 becomes 5; the incoming int is only unboxed, which rejects a null
                    // argument.
                    int updatedChanged = RecomposeScopeImplKt.a(changed | 1);
                    GroupStandingsCardComponentKt.GroupStandingsCardComponent(cardModifier, standingGroup, animate,
                            this.isSelected, showRank, showTrend, navigation, composer, updatedChanged, defaults);
                    return Unit.a;
                }
            default:
                {
                    Team team = (Team) modifier;
                    BracketConfig config = (BracketConfig) this.group;
                    Function0 onClick = (Function0) this.callback;
                    Composer composer = (Composer) composerObject;
                    int changedValue = (Integer) changedObject;
                    // Unlike mode 0, this returns whatever slotTeamContent returns. It hands over
                    // both the stored changed/defaults and the incoming int.
                    return SlotTeamKt.slotTeamContent(team, animate, this.isSelected, showRank, showTrend, config,
                            onClick, changed, defaults, composer, changedValue);
                }
        }
    }

    /**
     * Slot constructor: the team goes into modifier, config into group and onClick into callback,
     * matching the mode 1 casts in invoke.
     */
    public GroupStandingsContent(Team team, boolean animate, boolean isSelected, boolean showRank, boolean showTrend,
            BracketConfig config, Function0 onClick, int changed, int defaults) {
        mode = 1;
        modifier = team;
        this.animate = animate;
        this.isSelected = isSelected;
        this.showRank = showRank;
        this.showTrend = showTrend;
        this.group = config;
        this.callback = onClick;
        this.changed = changed;
        this.defaults = defaults;
    }
}
