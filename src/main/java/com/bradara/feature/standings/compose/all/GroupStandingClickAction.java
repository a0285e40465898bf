/*
 * Builds a no-argument callback that sends a click on a group standings card to the navigation's
 * onCTAClicked handler, passing the group captured at construction. Every mode value ends in that
 * same call and returns Unit. The mode only decides whether
 * StandingsCardContentKt.compactHeaderTitles is read first.
 */
package com.bradara.feature.standings.compose.all;

import com.bradara.feature.standings.compose.all.model.GroupStandingUIModel;
import com.bradara.feature.standings.compose.all.model.StandingsNavigation;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class GroupStandingClickAction implements Function0 {
    /**
     * Picks the switch branch in invoke. Values 0 and 1 read compactHeaderTitles into a local
     * before the handler call, and any other value goes straight to the call.
     */
    public final int $mode;
    public final StandingsNavigation $navigation;
    public final GroupStandingUIModel $group;

    public GroupStandingClickAction(int mode, GroupStandingUIModel groupStandingUIModel, StandingsNavigation standingsNavigation) {
        this.$mode = mode;
        this.$navigation = standingsNavigation;
        this.$group = groupStandingUIModel;
    }

    @Override
    public final Object invoke() {
        int mode = this.$mode;
        GroupStandingUIModel groupStandingUIModel = this.$group;
        StandingsNavigation navigation = this.$navigation;
        switch (mode) {
            case 0:
                {
                    List titles = StandingsCardContentKt.compactHeaderTitles;
                    // The handler always receives the group instance given to the constructor,
                    // whichever branch runs.
                    navigation.onCTAClicked.invoke(groupStandingUIModel);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    List titles = StandingsCardContentKt.compactHeaderTitles;
                    navigation.onCTAClicked.invoke(groupStandingUIModel);
                    return Unit.INSTANCE;
                }
            default:
                {
                    navigation.onCTAClicked.invoke(groupStandingUIModel);
                    return Unit.INSTANCE;
                }
        }
    }
}
