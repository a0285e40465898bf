/*
 * Draws one group standings card. When composer.A accepts the incoming flags, StandingsCard gets
 * the stored group, the three team flags, the detail color and the navigation; otherwise
 * composer.l is called. Several StandingsCard arguments are fixed here rather than stored: a null
 * first argument, false for four flags, and the ints 0 and 433.
 */
package com.bradara.feature.standings.compose.all;

import androidx.compose.runtime.Composer;

import com.bradara.feature.standings.compose.all.model.GroupStandingUIModel;
import com.bradara.feature.standings.compose.all.model.StandingsNavigation;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class GroupStandingsCardContent implements Function2 {
    public final GroupStandingUIModel group;
    public final boolean isPlaying;
    public final boolean isCurrentUserTeam;
    public final boolean isHumanPlayingTeam;
    public final long playerDetailColor;
    public final StandingsNavigation navigation;

    public GroupStandingsCardContent(GroupStandingUIModel group, boolean isPlaying, boolean isCurrentUserTeam,
            boolean isHumanPlayingTeam, long playerDetailColor, StandingsNavigation navigation) {
        this.group = group;
        this.isPlaying = isPlaying;
        this.isCurrentUserTeam = isCurrentUserTeam;
        this.isHumanPlayingTeam = isHumanPlayingTeam;
        this.playerDetailColor = playerDetailColor;
        this.navigation = navigation;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        int changed = (Integer) changedObject;
        // (changed & 3) != 2 is false only when the two low bits equal exactly 2, for example
        // changed = 6.
        if (composer.A(changed & 1, (changed & 3) != 2)) {
            // The stored booleans sit at the third, fourth and seventh boolean positions; the
            // false values fill the rest, so adding a field means matching StandingsCard's
            // parameter order.
            StandingsCardContentKt.StandingsCard(null, group, isPlaying, isCurrentUserTeam, false, false,
                    isHumanPlayingTeam, false, false, playerDetailColor, navigation, composer, 0, 433);
        } else {
            composer.l();
        }
        return Unit.a;
    }
}
