/*
 * Adapts four different composable calls to the Function2 shape that the Compose runtime invokes
 * with a Composer and an Integer of changed flags. The mode field picks the target when invoke
 * runs. The constructors store their arguments in five Object slots, and invoke casts them back
 * and forwards them. A slot holding the wrong type for the chosen mode fails with a
 * ClassCastException only when the lambda is invoked, not when it is built.
 */
package com.bradara.ucl.ui.debug.goalcelebration.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import com.bradara.feature.common.datamodels.general.TeamDataModel;
import com.bradara.feature.core.hilt.CoreUiResources;
import com.bradara.feature.core.network.misc.Environment;
import com.bradara.feature.playerranking.ui.filter.component.PlayerRankingFilterTeamsComponentsKt;
import com.bradara.feature.topscorer.ITopScorerViewModel;
import com.bradara.feature.topscorer.TopScorerScreenKt;
import com.bradara.feature.topscorer.TopScorerTrophyItem;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DebugComposableLambda implements Function2 {
    /**
     * Selects the branch in invoke: 0 is team selection, 1 is top scorer content and 2 is the
     * trophy item. Any other value goes to the teams filter section, including the 3 set by the
     * Modifier constructor.
     */
    public final int mode;
    /**
     * These slots are Object because their meaning changes with mode, so go by the casts in invoke
     * rather than the names: title, for example, holds a TeamDataModel in mode 0 but a
     * ComposableLambdaImpl in mode 1.
     */
    public final Object onAction;
    public final Object primary;
    public final Object filterItems;
    public final Object title;
    public final Object listItems;

    /**
     * Invoke reads back obj through obj5 in this same order for every target, so callers must list
     * them in the target composable's parameter order.
     */
    public DebugComposableLambda(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, int i, int i2) {
        this.mode = i2;
        this.listItems = obj;
        this.primary = obj2;
        this.title = obj3;
        this.onAction = obj4;
        this.filterItems = obj5;
    }

    /**
     * Forces mode 3, which falls to the default branch, and again places the values so that invoke
     * passes modifier, str, list, list2 and function1 in that order.
     */
    public DebugComposableLambda(Modifier modifier, String str, List list, List list2, Function1 function1, int i) {
        mode = 3;
        primary = modifier;
        title = str;
        listItems = list;
        filterItems = list2;
        onAction = function1;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (mode) {
            case 0:
                ((Integer) obj2).intValue();
                TeamDataModel teamDataModel = (TeamDataModel) primary;
                TeamDataModel teamDataModel2 = (TeamDataModel) title;
                // Each branch passes its own constant through updateChangedFlags. The incoming
                // Integer is only unboxed, so a non-Integer second argument fails there with a
                // ClassCastException.
                int selectorFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                TeamSelectorComponentKt.TeamSelectionSection((List) listItems, teamDataModel, teamDataModel2, (Function1) onAction, (Function1) filterItems, (Composer) obj, selectorFlags);
                return Unit.INSTANCE;
            case 1:
                ((Integer) obj2).intValue();
                int contentFlags = RecomposeScopeImplKt.updateChangedFlags(385);
                TopScorerScreenKt.TopScorerContent((String) listItems, (Function0) primary, (ComposableLambdaImpl) title, (ITopScorerViewModel) onAction, (Environment) filterItems, (Composer) obj, contentFlags);
                return Unit.INSTANCE;
            case 2:
                ((Integer) obj2).intValue();
                int trophyFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                TopScorerScreenKt.TrophyItem((TopScorerTrophyItem) listItems, (CoreUiResources) primary, (Function0) title, (Function2) onAction, (Environment) filterItems, (Composer) obj, trophyFlags);
                return Unit.INSTANCE;
            default:
                ((Integer) obj2).intValue();
                PlayerRankingFilterTeamsComponentsKt.TeamsFilterSection((Modifier) primary, (String) title, (List) listItems, (List) filterItems, (Function1) onAction, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(7));
                return Unit.INSTANCE;
        }
    }
}
