/*
 * Restarts one of five composables for promo cards, standings detail, stats tabs and player
 * ranking filters, each taking up to seven arguments plus Compose flags. The arguments sit in six
 * untyped slots and one callback, and invoke casts each slot to the type the chosen variant
 * expects. A slot holding the wrong type therefore throws ClassCastException when Compose calls
 * it. The general constructor types the first slot as Modifier, so variants 1 and 2, whose first
 * slot holds a view model or stats data, are built through their own constructors.
 */
package com.bradara.android.core.component.ui.compose.sponsored;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.bradara.feature.common.datamodels.competition.CompetitionLabelUiModel;
import com.bradara.feature.common.datamodels.general.PositionData;
import com.bradara.feature.common.datamodels.general.TeamData;
import com.bradara.feature.playerranking.ui.filter.component.PlayerRankingFilterPositionComponentsKt;
import com.bradara.feature.playerranking.ui.filter.component.PlayerRankingFilterTeamsComponentsKt;
import com.bradara.feature.standings.presentation.details.IStandingsDetailComposeViewModel;
import com.bradara.feature.standings.presentation.details.StandingsDetailScreenKt;
import com.bradara.feature.stats.common.models.StatsTabData;
import com.bradara.feature.stats.common.ui.StatsTabComponentKt;

import java.util.List;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function6;

public final class SponsoredContentLambda implements Function2 {
    // Selects which composable this lambda restarts
    public final int variant;
    /**
     * Holds a Modifier for variants 0, 3 and 4, the standings view model for 1 and StatsTabData
     * for 2.
     */
    public final Object firstValue;
    public final Object secondValue;
    public final Object thirdValue;
    public final Object fourthValue;
    public final Object fifthValue;
    public final Object sixthValue;
    /**
     * Function0 for variants 0 and 1, Function1 for the others.
     */
    public final Function callback;
    /**
     * Changed mask for most variants; for variant 1 it is passed to StandingsDetailScreen as a
     * plain argument.
     */
    public final int flags;

    public SponsoredContentLambda(Modifier modifier, Object secondValue, Object thirdValue, Object fourthValue, Object fifthValue, Object sixthValue, Function callback, int flags, int variant) {
        this.variant = variant;
        this.firstValue = modifier;
        this.secondValue = secondValue;
        this.thirdValue = thirdValue;
        this.fourthValue = fourthValue;
        this.fifthValue = fifthValue;
        this.sixthValue = sixthValue;
        this.callback = callback;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        // Variants 3 and 4 share one slot layout: a Modifier, four position or team items, a List
        // and a Function1; any value above 3 picks TeamsFilter.
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) composerArg;
                ((Integer) flagsArg).intValue();
                // Setting the lowest bit marks the call to run rather than be skipped; for
                // example, flags 6 becomes 7 here.
                PromoCardComponentKt.promoCard((Modifier) this.firstValue, (String) this.secondValue, (String) this.thirdValue, (String) this.fourthValue, (String) this.fifthValue, (CompetitionLabelUiModel) this.sixthValue, (Function0) this.callback, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                ((Integer) flagsArg).intValue();
                // Flags is spent as an argument here, so the changed value is a fixed 1; the
                // callback goes before the fifth and sixth slots in this call.
                StandingsDetailScreenKt.StandingsDetailScreen((IStandingsDetailComposeViewModel) this.firstValue, (String) this.secondValue, (String) this.thirdValue, (String) this.fourthValue, (Function0) this.callback, (Function1) this.fifthValue, (Function4) this.sixthValue, this.flags, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) composerArg;
                ((Integer) flagsArg).intValue();
                // The second slot, a String, is passed first and the StatsTabData from the first
                // slot second, matching the dedicated constructor's parameter order.
                StatsTabComponentKt.StatsTabComponent((String) this.secondValue, (StatsTabData) this.firstValue, (LazyListState) this.thirdValue, (Function6) this.fourthValue, (Function2) this.fifthValue, (Function1) this.sixthValue, (Function1) this.callback, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) composerArg;
                ((Integer) flagsArg).intValue();
                PlayerRankingFilterPositionComponentsKt.PositionFilter((Modifier) this.firstValue, (PositionData) this.secondValue, (PositionData) this.thirdValue, (PositionData) this.fourthValue, (PositionData) this.fifthValue, (List) this.sixthValue, (Function1) this.callback, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerArg;
                ((Integer) flagsArg).intValue();
                PlayerRankingFilterTeamsComponentsKt.TeamsFilter((Modifier) this.firstValue, (TeamData) this.secondValue, (TeamData) this.thirdValue, (TeamData) this.fourthValue, (TeamData) this.fifthValue, (List) this.sixthValue, (Function1) this.callback, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Fills the slots for variant 1: the three strings go to slots two to four, function1 to the
     * fifth and function4 to the sixth.
     */
    public SponsoredContentLambda(IStandingsDetailComposeViewModel viewModel, String text, String secondText, String thirdText, Function0 callback, Function1 function1, Function4 function4, int flags, int changed) {
        this.variant = 1;
        this.firstValue = viewModel;
        this.secondValue = text;
        this.thirdValue = secondText;
        this.fourthValue = thirdText;
        this.callback = callback;
        this.fifthValue = function1;
        this.sixthValue = function4;
        this.flags = flags;
    }

    /**
     * Stores text in the second slot and the StatsTabData in the first, so invoke can cast them
     * back for StatsTabComponent.
     */
    public SponsoredContentLambda(String text, StatsTabData statsTabData, LazyListState lazyListState, Function6 function6, Function2 function2, Function1 function1, Function1 callback, int flags) {
        this.variant = 2;
        this.secondValue = text;
        this.firstValue = statsTabData;
        this.thirdValue = lazyListState;
        this.fourthValue = function6;
        this.fifthValue = function2;
        this.sixthValue = function1;
        this.callback = callback;
        this.flags = flags;
    }
}
