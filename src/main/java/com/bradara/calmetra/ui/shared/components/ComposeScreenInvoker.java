/*
 * Packs the arguments of one composable call into a reusable Function2 that takes a Composer and
 * an int from Compose. The case index picks which composable to run. The six constructors fill
 * four untyped slots and two ints. invoke later casts those slots back to the types that case
 * needs and forwards them with the Composer. Four cases (0, 5, 8 and default) hand the incoming
 * int to a replay helper and return whatever that helper returns. The other cases derive their own
 * flags and return Unit.
 */
package com.bradara.calmetra.ui.shared.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.ContentScale;
import androidx.lifecycle.LifecycleOwner;

import com.bradara.android.core.component.ui.compose.verticalmediacard.VerticalMediaCardComponentKt;
import com.bradara.android.core.component.ui.compose.verticalmediacard.VerticalMediaCardModel;
import com.bradara.android.core.ui.profile.models.ProfileHeaderUiModel;
import com.bradara.feature.playerpages.ui.stats.PlayerStatsComponentKt;
import com.bradara.feature.playerpages.ui.stats.model.PlayerStats;
import com.bradara.features.datacard.components.formguide.FormGuideComponentKt;
import com.bradara.features.datacard.components.formguide.data.FormGuideComponentData;
import com.bradara.calmetra.bracket.core.screens.dialogs.group_info.components.ListBlockKt;
import com.bradara.calmetra.quizcore.core.ui.utils.customcompose.TextWithStartAndEndIconKt;
import com.bradara.calmetra.uclfantasy.framework.ui.league.dashboard.compose.md_stats.LeagueMDStatsPlayerCardKt;
import com.bradara.calmetra.uclfantasy.framework.ui.league.dashboard.compose.md_stats.model.LeagueMDStatsCardUiModel;
import com.bradara.calmetra.ui.shared.dao.BannerDao;
import com.bradara.calmetra.ui.shared.model.Banner;
import com.bradara.calmetra.ui.shared.theme.core.ThemeConfig;
import com.bradara.hospitality.predictor.core.PredictionsScreenKt;
import com.bradara.hospitality.predictor.core.viewmodel.MainViewModel;
import com.bradara.ucl.ui.profile.ProfileScreenKt;
import com.bradara.ucl.ui.settings.DebugSettingsScreenKt;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function5;

import me.onebone.toolbar.AppBarConfig;
import me.onebone.toolbar.CollapsingToolbarScaffoldState;
import me.onebone.toolbar.CollapsingToolbarScope;

// Composable invocation shared by several screens; caseIndex selects the target composable
public final class ComposeScreenInvoker implements Function2 {

    /**
     * Values 0 to 8 each have their own branch in invoke. Any other value, including negatives,
     * falls to the default branch, which draws the league player card.
     */
    public final int caseIndex;

    /**
     * The meaning of first through fourth depends on caseIndex. They are stored as Object, so an
     * argument of the wrong type is not caught at construction; it throws ClassCastException only
     * when invoke casts it.
     */
    public final Object first;

    public final Object second;

    public final Object third;

    public final Object fourth;

    /**
     * In cases 1, 2 and 3 this is passed as a plain argument to the composable. In cases 4, 6 and
     * 7 it becomes the changed flags (after OR 1). In the replay cases it is forwarded beside
     * flag.
     */
    public final int intArg1;

    /**
     * Plays the opposite role to intArg1. In cases 1 to 3 it is ORed with 1 to form the changed
     * flags. In cases 4, 6 and 7 it is passed through unchanged as the trailing int.
     */
    public final int flag;

    /**
     * Always builds case 1, the predictions screen, with the view model in second and the two
     * callbacks in third and fourth.
     */
    public ComposeScreenInvoker(ThemeConfig themeConfig, int intArg1, MainViewModel mainViewModel, Function1 function1, Function0 function0, int flag) {
        this.caseIndex = 1;
        this.intArg1 = intArg1;
        this.first = themeConfig;
        this.second = mainViewModel;
        this.third = function1;
        this.fourth = function0;
        this.flag = flag;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        int intArg1 = this.intArg1;
        int flag = this.flag;
        Object fourth = this.fourth;
        switch (this.caseIndex) {
            case 0:
                Composer composer = (Composer) composerArg;
                int intValue0 = ((Number) changedArg).intValue();
                // The incoming changed value goes straight to the replay helper, and its result is
                // returned as is rather than replaced with Unit.
                return BannerKt.replayBanner((BannerDao) first, (Modifier) second, (Banner.PositionType) third, (LifecycleOwner) fourth, intArg1, flag, composer, intValue0);
            case 1:
                Composer composer2 = (Composer) composerArg;
                ((Number) changedArg).intValue();
                // For example, a stored flag of 4 gives 4 | 1 = 5, and that is passed through
                // updateChangedFlags to PredictionsScreen.
                PredictionsScreenKt.PredictionsScreen((ThemeConfig) first, intArg1, (MainViewModel) second, (Function1) third, (Function0) fourth, composer2, RecomposeScopeImplKt.updateChangedFlags(flag | 1));
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) composerArg;
                ((Number) changedArg).intValue();
                int profileChangedFlags = RecomposeScopeImplKt.updateChangedFlags(flag | 1);
                ProfileHeaderUiModel profileHeaderUiModel = (ProfileHeaderUiModel) fourth;
                ProfileScreenKt.ProfileCollapsingHeader((me.onebone.toolbar.CollapsingToolbarScope) first, (CollapsingToolbarScaffoldState) second, (AppBarConfig) third, profileHeaderUiModel, intArg1, composer3, profileChangedFlags);
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) composerArg;
                ((Number) changedArg).intValue();
                int debugChangedFlags = RecomposeScopeImplKt.updateChangedFlags(flag | 1);
                Function0 function0 = (Function0) fourth;
                DebugSettingsScreenKt.DebugSettingsGroup(intArg1, (String) first, (ArrayList) second, (ComposableLambdaImpl) third, function0, composer4, debugChangedFlags);
                return Unit.INSTANCE;
            case 4:
                Composer composer5 = (Composer) composerArg;
                ((Number) changedArg).intValue();
                // For example, new ComposeScreenInvoker(modifier, model, onClick, scale, 6, 0, 4)
                // reaches this line. It calls VerticalMediaCardComponent(modifier, model, onClick,
                // scale, composer, updateChangedFlags(7), 0), because 6 | 1 = 7.
                VerticalMediaCardComponentKt.VerticalMediaCardComponent((Modifier) second, (VerticalMediaCardModel) first, (Function1) third, (ContentScale) fourth, composer5, RecomposeScopeImplKt.updateChangedFlags(intArg1 | 1), flag);
                return Unit.INSTANCE;
            case 5:
                Composer composer6 = (Composer) composerArg;
                int intValue = ((Number) changedArg).intValue();
                return TextWithStartAndEndIconKt.replayTextWithStartAndEndIcon((Modifier) second, (Function2) first, (Integer) third, (Function2) fourth, intArg1, flag, composer6, intValue);
            case 6:
                Composer composer7 = (Composer) composerArg;
                ((Number) changedArg).intValue();
                PlayerStatsComponentKt.PlayerStatsComponent((PlayerStats) first, (List) second, (Function0) third, (Function2) fourth, composer7, RecomposeScopeImplKt.updateChangedFlags(intArg1 | 1), flag);
                return Unit.INSTANCE;
            case 7:
                Composer composer8 = (Composer) composerArg;
                ((Number) changedArg).intValue();
                FormGuideComponentKt.FormGuideComponent((Modifier) second, (FormGuideComponentData) first, (Function1) third, (kotlin.jvm.functions.Function5) fourth, composer8, RecomposeScopeImplKt.updateChangedFlags(intArg1 | 1), flag);
                return Unit.INSTANCE;
            case 8:
                Composer composer9 = (Composer) composerArg;
                int intValue2 = ((Number) changedArg).intValue();
                return ListBlockKt.replayListBlock((String) first, (String) second, (Function2) third, (Function2) fourth, intArg1, flag, composer9, intValue2);
            default:
                Composer composer10 = (Composer) composerArg;
                int intValue3 = ((Number) changedArg).intValue();
                // Reached for caseIndex 9 or any value not handled above, so an unexpected index
                // still casts its slots as league card arguments.
                return LeagueMDStatsPlayerCardKt.replayLeagueMDStatsPlayerCard((Modifier) second, (LeagueMDStatsCardUiModel.MDPlayersStatCardUiModel) first, (Function1) third, (Function1) fourth, intArg1, flag, composer10, intValue3);
        }
    }

    /**
     * Puts the modifier in second, the slot cases 0, 4, 5, 7 and default cast to Modifier, while
     * first holds the model or content.
     */
    public ComposeScreenInvoker(Modifier modifier, Object first, Object third, Object fourth, int intArg1, int flag, int caseIndex) {
        this.caseIndex = caseIndex;
        this.second = modifier;
        this.first = first;
        this.third = third;
        this.fourth = fourth;
        this.intArg1 = intArg1;
        this.flag = flag;
    }

    /**
     * Stores slots in the order given. Cases 6 and 8 fit it, since their second slot is a List or
     * a String rather than a Modifier.
     */
    public ComposeScreenInvoker(Object first, Object second, Object third, Object fourth, int intArg1, int flag, int caseIndex) {
        this.caseIndex = caseIndex;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.intArg1 = intArg1;
        this.flag = flag;
    }

    /**
     * Always builds case 3. The string title goes in first and the list in second, matching the
     * casts in the debug settings branch.
     */
    public ComposeScreenInvoker(int intArg1, String str, ArrayList arrayList, ComposableLambdaImpl composableLambdaImpl, Function0 function0, int flag) {
        this.caseIndex = 3;
        this.intArg1 = intArg1;
        this.first = str;
        this.second = arrayList;
        this.third = composableLambdaImpl;
        this.fourth = function0;
        this.flag = flag;
    }

    /**
     * Always builds case 2. The profile header model goes in fourth, the slot that branch casts to
     * ProfileHeaderUiModel.
     */
    public ComposeScreenInvoker(CollapsingToolbarScope collapsingToolbarScope, CollapsingToolbarScaffoldState collapsingToolbarScaffoldState, AppBarConfig appBarConfig, ProfileHeaderUiModel profileHeaderUiModel, int intArg1, int flag) {
        this.caseIndex = 2;
        this.first = collapsingToolbarScope;
        this.second = collapsingToolbarScaffoldState;
        this.third = appBarConfig;
        this.fourth = profileHeaderUiModel;
        this.intArg1 = intArg1;
        this.flag = flag;
    }
}
