/*
 * Returns, on each invoke, a value selected by the variant fixed at construction. Depending on the
 * variant, it returns a serializer for the selected team item or for one of several model fields,
 * a snapshot state created from true, false or 0, or a default callback or provider from other
 * modules. Variants 0 to 28 each have their own case; every other int, including negatives, falls
 * through to the default branch.
 */
package com.bradara.feature.stats.comparison.presentation.screen.selector.team.model;

import androidx.compose.runtime.SnapshotIntStateKt;
import androidx.compose.runtime.SnapshotStateKt;

import com.bradara.feature.stats.comparison.components.model.StatsComparisonSelectedItem;
import com.bradara.calmetra.bracket.core.api.request.SlotPredictions;
import com.bradara.calmetra.bracket.core.screens.dialogs.ConfirmationKt;
import com.bradara.calmetra.bracket.core.screens.leagues.LeaguesKt;
import com.bradara.calmetra.bracket.core.screens.leagues.SectionKt;
import com.bradara.calmetra.bracket.core.ui.ActionKt;
import com.bradara.calmetra.bracket.core.ui.GlobalPointsKt;
import com.bradara.calmetra.bracket.core.ui.ToastKt;
import com.bradara.calmetra.bracket.core.ui.groups.GroupKt;
import com.bradara.calmetra.predictor.core.LocalProvidersKt;
import com.bradara.calmetra.predictor.core.model.CardMatch;
import com.bradara.calmetra.predictor.core.model.FormGuide;
import com.bradara.calmetra.predictor.core.model.FormGuideItem;
import com.bradara.calmetra.predictor.core.model.LeaderboardItem;
import com.bradara.calmetra.predictor.core.model.League;

import kotlin.jvm.functions.Function0;

public final class LazyDefaultsFactory implements Function0 {
    /**
     * Read only in invoke and never reassigned, so a given instance always returns the same kind
     * of value.
     */
    public final int variant;

    public LazyDefaultsFactory(int i) {
        this.variant = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            // Variants 0 and 1 return the same thing, the SelectedTeamItem companion's serializer.
            case 0:
                SelectionParamTeam.Companion companion = SelectionParamTeam.Companion;
                return StatsComparisonSelectedItem.SelectedTeamItem.Companion.serializer();
            case 1:
                SelectionParamTeam.Companion companion2 = SelectionParamTeam.Companion;
                return StatsComparisonSelectedItem.SelectedTeamItem.Companion.serializer();
            case 2:
                // Variants 2 and 3 differ only in the Boolean passed to SnapshotStateKt.g: TRUE
                // for 2, FALSE for 3.
                return SnapshotStateKt.g(Boolean.TRUE);
            case 3:
                return SnapshotStateKt.g(Boolean.FALSE);
            case 4:
                // Variant 4 passes 0 to SnapshotIntStateKt.a.
                return SnapshotIntStateKt.a(0);
            case 5:
                // Variants 5 to 28 each delegate to one static factory or serializer accessor,
                // with no arguments.
                return SlotPredictions.childSerializers2();
            case 6:
                return ConfirmationKt.noOp();
            case 7:
                return LeaguesKt.ignore();
            case 8:
                return LeaguesKt.openProfile();
            case 9:
                return SectionKt.noOpCallback();
            case 10:
                return SectionKt.noOpAction();
            case 11:
                return ActionKt.createMenuActionProvider();
            case 12:
                return ActionKt.invokeOpenMenu();
            case 13:
                return ActionKt.invokeCloseFramework();
            case 14:
                return GlobalPointsKt.defaultActionProvider();
            case 15:
                return ToastKt.createDefaultToastDispatcher();
            case 16:
                return GroupKt.ignoreStart();
            case 17:
                return GroupKt.ignoreEnd();
            case 18:
                return LocalProvidersKt.defaultSponsor();
            case 19:
                return LocalProvidersKt.createRepositories();
            case 20:
                return CardMatch.statusSerializer();
            case 21:
                return FormGuide.teamSerializer();
            case 22:
                return FormGuide.itemsSerializer();
            case 23:
                return FormGuideItem.typeSerializer();
            case 24:
                return FormGuideItem.outcomeSerializer();
            case 25:
                return LeaderboardItem.statusSerializer();
            case 26:
                return LeaderboardItem.playingStatusSerializer();
            case 27:
                return League.typeSerializer();
            case 28:
                return League.leaderboardSerializer();
            // Reached for 29 and for any value outside 0 to 28, such as -1 or 100, so an
            // out-of-range variant returns the members serializer instead of failing.
            default:
                return League.membersSerializer();
        }
    }
}
