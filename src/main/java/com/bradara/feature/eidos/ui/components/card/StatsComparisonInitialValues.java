/*
 * Returns a different value for each integer tag, so a single Function0 class serves as many small
 * initializers and callbacks. Depending on the tag, invoke returns Unit as a no-op, throws, hands
 * a fixed starting value to a state helper, records a tracking click, or builds a
 * kotlinx.serialization serializer for stats-comparison models. The only state is the tag fixed at
 * construction.
 */
package com.bradara.feature.eidos.ui.components.card;

import androidx.compose.runtime.DynamicProvidableCompositionLocal;
import androidx.compose.runtime.PrimitiveSnapshotStateKt;
import androidx.compose.runtime.SnapshotStateKt;

import com.bradara.feature.common.datamodels.general.Gender;
import com.bradara.feature.core.tracking.global.GlobalTrackerHelper;
import com.bradara.feature.eventcompanion.utils.ContextWrapperProviderKt;
import com.bradara.feature.playerranking.PlayerRankingTrackingDefinitions;
import com.bradara.feature.stats.comparison.components.header.model.StatsComparisonItemPosition;
import com.bradara.feature.stats.comparison.components.model.StatsComparisonItemUiModel;
import com.bradara.feature.stats.comparison.components.model.StatsComparisonSelectedItem;
import com.bradara.feature.stats.comparison.presentation.screen.model.SelectedItemParam;
import com.bradara.feature.stats.comparison.presentation.screen.model.StatsComparisonData;
import com.bradara.feature.stats.comparison.presentation.screen.selector.player.model.SelectionParamPlayer;
import com.bradara.feature.stats.comparison.presentation.screen.selector.team.model.SelectionParamTeam;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.serialization.internal.EnumsKt;
import kotlinx.serialization.internal.LinkedHashSetSerializer;
import kotlinx.serialization.internal.StringSerializer;

public final class StatsComparisonInitialValues implements Function0 {
    /**
     * tag is the sole input to invoke. Values below 0 or above 28 take the default branch.
     */
    public final int tag;

    public StatsComparisonInitialValues(int tag) {
        this.tag = tag;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int tag = this.tag;
        return switch (tag) {
            // Tags 0 to 3, 5, 6, 13, 14 and 16 to 18 do nothing and return Unit.
            case 0 -> Unit.INSTANCE;
            case 1 -> Unit.INSTANCE;
            case 2 -> Unit.INSTANCE;
            case 3 -> Unit.INSTANCE;
            case 4 -> {
                // Tag 4 reads the context-wrapper composition local and then always throws
                // IllegalStateException, so invoking it aborts the caller unless the exception is
                // caught.
                DynamicProvidableCompositionLocal contextWrapper = ContextWrapperProviderKt.LocalContextWrapper;
                throw new IllegalStateException("Not Ready yet!");
            }
            case 5 -> Unit.INSTANCE;
            case 6 -> Unit.INSTANCE;
            // Tags 7 to 12 return the result of two state helpers given a starting value. Tag 7
            // passes false, tag 8 passes the integer 0, and tags 9 through 12 pass 0.0f.
            case 7 -> SnapshotStateKt.g(Boolean.FALSE);
            case 8 -> SnapshotStateKt.g(0);
            case 9 -> PrimitiveSnapshotStateKt.a(0.0f);
            case 10 -> PrimitiveSnapshotStateKt.a(0.0f);
            case 11 -> PrimitiveSnapshotStateKt.a(0.0f);
            case 12 -> PrimitiveSnapshotStateKt.a(0.0f);
            case 13 -> Unit.INSTANCE;
            case 14 -> Unit.INSTANCE;
            case 15 -> {
                // Tag 15 has a side effect: it sends a click for the player-ranking search-filter
                // definition to the global tracker, then returns Unit.
                GlobalTrackerHelper.Click.track(PlayerRankingTrackingDefinitions.searchFiltersDefinition);
                yield Unit.INSTANCE;
            }
            case 16 -> Unit.INSTANCE;
            case 17 -> Unit.INSTANCE;
            case 18 -> Unit.INSTANCE;
            case 19 -> {
                // From tag 19 on, each branch reads a Companion and discards it. Only the yielded
                // serializer is returned.
                SelectedItemParam.Companion companion = SelectedItemParam.Companion;
                // The serial name passed here is the enum's fully qualified class name, and the
                // same string appears in tags 19, 23 and 28. Keep the three strings in step with
                // each other and with the enum.
                yield EnumsKt.createSimpleEnumSerializer("com.bradara.feature.stats.comparison.components.header.model.StatsComparisonItemPosition", StatsComparisonItemPosition.values());
            }
            case 20 -> {
                SelectedItemParam.Companion companion = SelectedItemParam.Companion;
                yield StatsComparisonItemUiModel.Companion.serializer();
            }
            case 21 -> {
                StatsComparisonData.Player.Season.Companion companion = StatsComparisonData.Player.Season.Companion;
                // Tags 21 and 22 and the default branch each return a new LinkedHashSetSerializer
                // of strings, which serializes an insertion-ordered set of String.
                yield new LinkedHashSetSerializer(StringSerializer.INSTANCE);
            }
            case 22 -> {
                StatsComparisonData.Team.Companion companion = StatsComparisonData.Team.Companion;
                yield new LinkedHashSetSerializer(StringSerializer.INSTANCE);
            }
            case 23 -> {
                SelectionParamPlayer.Companion companion = SelectionParamPlayer.Companion;
                yield EnumsKt.createSimpleEnumSerializer("com.bradara.feature.stats.comparison.components.header.model.StatsComparisonItemPosition", StatsComparisonItemPosition.values());
            }
            case 24 -> {
                SelectionParamPlayer.Companion companion = SelectionParamPlayer.Companion;
                yield StatsComparisonData.Player.Companion.serializer();
            }
            case 25 -> {
                SelectionParamPlayer.Companion companion = SelectionParamPlayer.Companion;
                // Tag 25 builds the enum serializer for Gender in the same way, keyed by its fully
                // qualified name.
                yield EnumsKt.createSimpleEnumSerializer("com.bradara.feature.common.datamodels.general.Gender", Gender.values());
            }
            case 26 -> {
                SelectionParamPlayer.Companion companion = SelectionParamPlayer.Companion;
                // Tags 26 and 27 return the same SelectedPlayerItem serializer call.
                yield StatsComparisonSelectedItem.SelectedPlayerItem.Companion.serializer();
            }
            case 27 -> {
                SelectionParamPlayer.Companion companion = SelectionParamPlayer.Companion;
                yield StatsComparisonSelectedItem.SelectedPlayerItem.Companion.serializer();
            }
            case 28 -> {
                SelectionParamTeam.Companion companion = SelectionParamTeam.Companion;
                yield EnumsKt.createSimpleEnumSerializer("com.bradara.feature.stats.comparison.components.header.model.StatsComparisonItemPosition", StatsComparisonItemPosition.values());
            }
            default -> {
                SelectionParamTeam.Companion companion = SelectionParamTeam.Companion;
                yield new LinkedHashSetSerializer(StringSerializer.INSTANCE);
            }
        };
    }
}
