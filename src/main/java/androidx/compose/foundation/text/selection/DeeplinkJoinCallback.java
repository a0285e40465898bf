/*
 * Packs the arguments of one of many composable calls into a single Function2, so the call can be
 * replayed later with a Composer and a changed-flags integer. Each constructor stores up to five
 * values in the shared fields, and selector decides at invoke time which composable receives them
 * and how first and second are cast. Most cases pass the Composer and updateChangedFlags(number |
 * 1) and return Unit. Cases 8 to 13 instead hand number and the raw changed integer to a helper
 * and return its result. All fields are final, so an instance always replays the same call.
 */
package androidx.compose.foundation.text.selection;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.style.ResolvedTextDirection;

import com.bradara.android.core.component.ui.compose.bars.BarsKt;
import com.bradara.android.core.component.ui.compose.playerlist.ListItemComponentKt;
import com.bradara.android.core.component.ui.compose.sponsored.BarometerEvolutionCardKt;
import com.bradara.feature.common.components.ComposeStringBuilder;
import com.bradara.feature.common.components.TeamComponentKt;
import com.bradara.feature.common.components.TeamComponentKt$TeamComponent$1;
import com.bradara.feature.core.ads.components.AdBannerComponentKt;
import com.bradara.feature.core.ads.models.IAdBannerModel;
import com.bradara.feature.alviro.ui.BenefitsListComponentKt;
import com.bradara.feature.alviro.ui.models.BenefitRowUiModel;
import com.bradara.feature.match.ui.bracket.unit.BracketMatchUnitHeaderComponentKt;
import com.bradara.feature.match.ui.bracket.unit.BracketMatchUnitTeamsComponentKt;
import com.bradara.feature.match.ui.data.MatchTeamData;
import com.bradara.feature.playerpages.ui.stats.PlayerStatsComponentKt;
import com.bradara.feature.pollgames.components.WinnerCardKt;
import com.bradara.feature.pollgames.ui.models.PollCardModel;
import com.bradara.feature.standings.compose.all.model.StandingsTeamRowDataModel;
import com.bradara.feature.standings.compose.league.page.LeagueStandingsSimplifiedComponentKt;
import com.bradara.feature.stats.common.models.GoalkeepingStats;
import com.bradara.feature.ticketing.ui.keysteps.KeyStepsComponentKt;
import com.bradara.feature.ticketing.ui.models.KeyStepsUIModel;
import com.bradara.calmetra.bracket.core.CardKt;
import com.bradara.calmetra.bracket.core.model.Card;
import com.bradara.calmetra.bracket.core.screens.home.MyPickKt;
import com.bradara.calmetra.bracket.core.viewmodel.MainViewModel;
import com.bradara.calmetra.predictor.core.model.Team;
import com.bradara.calmetra.predictor.core.screens.dialogs.SecondaryPredictionPlayerKt;
import com.bradara.calmetra.predictor.core.screens.predictions.match.BasicKt;
import com.bradara.calmetra.quizcore.core.ui.common.CommonStyleModalBottomSheetKt;

import java.util.List;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class DeeplinkJoinCallback implements Function2 {
    // Chooses which composable this callback restarts
    public final int selector;
    /**
     * For most selectors this is the changed mask given to the composable. In case 2 it is the
     * composable's first argument, in case 16 an ordinary argument, and cases 8 to 13 pass it
     * through unchanged.
     */
    public final int number;
    /**
     * first and second are stored as Object and cast per selector in invoke, so pairing a
     * constructor with the wrong selector fails only when invoke runs, with a ClassCastException.
     */
    public final Object first;
    public final boolean flag;
    public final Object second;


    /**
     * Fixes selector at 2 for the barometer card and ignores the trailing int; number becomes the
     * card's first argument rather than a flags value.
     */
    public DeeplinkJoinCallback(int number, Integer first, boolean flag, String second, int unused) {
        this.selector = 2;
        this.number = number;
        this.first = first;
        this.flag = flag;
        this.second = second;
    }

    /**
     * This constructor and the next two differ only in parameter order and take selector from the
     * caller, who must place first and second in the order the chosen case casts them.
     */
    public DeeplinkJoinCallback(boolean flag, Object first, Object second, int number, int selector) {
        this.selector = selector;
        this.flag = flag;
        this.first = first;
        this.second = second;
        this.number = number;
    }

    public DeeplinkJoinCallback(Object first, Object second, boolean flag, int number, int selector) {
        this.selector = selector;
        this.first = first;
        this.second = second;
        this.flag = flag;
        this.number = number;
    }

    /**
     * Stores a function as second, matching cases such as 8, 9, 11 and 12 that cast second to
     * Function0, with selector supplied by the caller.
     */
    public DeeplinkJoinCallback(Object first, boolean flag, Function function, int number, int selector) {
        this.selector = selector;
        this.first = first;
        this.flag = flag;
        this.second = function;
        this.number = number;
    }

    /**
     * Fixes selector at 16, with the modifier in first and the text in second; case 16 passes them
     * to PlayerAvatar in the reverse order, text first.
     */
    public DeeplinkJoinCallback(Modifier modifier, String text, boolean flag, int number, int unused) {
        this.selector = 16;
        this.first = modifier;
        this.second = text;
        this.flag = flag;
        this.number = number;
    }

    /**
     * Fixes selector at 3 for TeamItem, with onClick kept as second.
     */
    public DeeplinkJoinCallback(TeamComponentKt$TeamComponent$1 teamComponent, boolean flag, Function0 onClick, int number) {
        this.selector = 3;
        this.first = teamComponent;
        this.flag = flag;
        this.second = onClick;
        this.number = number;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Unit unit = Unit.INSTANCE;
        // Any selector outside 0 to 17, negative ones included, falls to the default branch, so an
        // unexpected value renders TeamStandingsRow instead of failing.
        switch (this.selector) {
            case 0:
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                // ORing 1 sets the lowest bit of the stored mask before updateChangedFlags adjusts
                // it, so number 4 gives the input 5.
                TextFieldSelectionManagerKt.a(this.flag, (ResolvedTextDirection) this.first, (TextFieldSelectionManager) this.second, composer, RecomposeScopeImplKt.updateChangedFlags(this.number | 1));
                return unit;
            case 1:
                Composer composer2 = (Composer) composerArg;
                ((Number) changedArg).intValue();
                BarsKt.BarRow((Modifier) this.first, (List) this.second, this.flag, composer2, RecomposeScopeImplKt.updateChangedFlags(this.number | 1));
                return unit;
            case 2:
                Composer composer3 = (Composer) composerArg;
                ((Number) changedArg).intValue();
                // Here number is the card's first argument, so the flags come from the constant 1
                // rather than from number.
                BarometerEvolutionCardKt.BarometerEvolutionCard(this.number, (Integer) this.first, this.flag, (String) this.second, composer3, RecomposeScopeImplKt.updateChangedFlags(1));
                return unit;
            case 3:
                TeamComponentKt$TeamComponent$1 teamComponent = (TeamComponentKt$TeamComponent$1) this.first;
                boolean selected = this.flag;
                Function0 function0 = (Function0) this.second;
                ((Number) changedArg).intValue();
                TeamComponentKt.TeamItem(teamComponent, selected, function0, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(this.number | 1));
                return unit;
            case 4:
                Composer composer4 = (Composer) composerArg;
                ((Number) changedArg).intValue();
                AdBannerComponentKt.AdBannerStatusText((Modifier) this.first, (IAdBannerModel) this.second, this.flag, composer4, RecomposeScopeImplKt.updateChangedFlags(this.number | 1));
                return unit;
            case 5:
                Composer composer5 = (Composer) composerArg;
                ((Number) changedArg).intValue();
                BracketMatchUnitHeaderComponentKt.LiveHeaderComponent(this.flag, (ComposeStringBuilder) this.first, (ComposeStringBuilder) this.second, composer5, RecomposeScopeImplKt.updateChangedFlags(this.number | 1));
                return unit;
            case 6:
                Composer composer6 = (Composer) composerArg;
                ((Number) changedArg).intValue();
                BracketMatchUnitTeamsComponentKt.BracketMatchUnitTeams((Modifier) this.first, (MatchTeamData) this.second, this.flag, composer6, RecomposeScopeImplKt.updateChangedFlags(this.number | 1));
                return unit;
            case 7:
                Composer composer7 = (Composer) composerArg;
                ((Number) changedArg).intValue();
                WinnerCardKt.PollWinnerCard((PollCardModel) this.first, (MutableIntState) this.second, this.flag, composer7, RecomposeScopeImplKt.updateChangedFlags(this.number | 1));
                return unit;
            case 8:
                // Cases 8 to 13 forward both number and the raw changed integer to the helper and
                // return its result rather than Unit, so flag handling happens inside those
                // helpers.
                return CardKt.cardComponentEntry((Card) this.first, this.flag, (Function0) this.second, this.number, (Composer) composerArg, ((Number) changedArg).intValue());
            case 9:
                return MyPickKt.rebuildMyPick((MainViewModel) this.first, this.flag, (Function0) this.second, this.number, (Composer) composerArg, ((Number) changedArg).intValue());
            case 10:
                return com.bradara.calmetra.predictor.core.CardKt.invokeLive((BoxScope) this.first, (com.bradara.calmetra.predictor.core.model.Card) this.second, this.flag, this.number, (Composer) composerArg, ((Number) changedArg).intValue());
            case 11:
                return SecondaryPredictionPlayerKt.teamFilterItemContent((Team) this.first, this.flag, (Function0) this.second, this.number, (Composer) composerArg, ((Number) changedArg).intValue());
            case 12:
                return BasicKt.scoreInput((Integer) this.first, this.flag, (Function0) this.second, this.number, (Composer) composerArg, ((Number) changedArg).intValue());
            case 13:
                // first is the Function0 here and second a Function3, the reverse of the
                // neighbouring cases, which keep their Function0 in second.
                return CommonStyleModalBottomSheetKt.recomposeSheet(this.flag, (Function0) this.first, (Function3) this.second, this.number, (Composer) composerArg, ((Number) changedArg).intValue());
            case 14:
                Composer composer8 = (Composer) composerArg;
                ((Number) changedArg).intValue();
                KeyStepsComponentKt.StepItem((KeyStepsUIModel.UIStep) this.first, this.flag, (Function0) this.second, composer8, RecomposeScopeImplKt.updateChangedFlags(this.number | 1));
                return unit;
            case 15:
                Composer composer9 = (Composer) composerArg;
                ((Number) changedArg).intValue();
                PlayerStatsComponentKt.GoalkeepingStatsSection((GoalkeepingStats) this.first, (Function2) this.second, this.flag, composer9, RecomposeScopeImplKt.updateChangedFlags(this.number | 1));
                return unit;
            case 16:
                Composer composer10 = (Composer) composerArg;
                ((Number) changedArg).intValue();
                // Arguments go in text first, then modifier, and number is passed as a plain
                // argument; the flags come from the fixed value 7.
                ListItemComponentKt.PlayerAvatar((String) this.second, (Modifier) this.first, this.flag, composer10, this.number, RecomposeScopeImplKt.updateChangedFlags(7));
                return unit;
            case 17:
                Composer composer11 = (Composer) composerArg;
                ((Number) changedArg).intValue();
                BenefitsListComponentKt.BenefitRow((BenefitRowUiModel) this.first, this.flag, (Function1) this.second, composer11, RecomposeScopeImplKt.updateChangedFlags(this.number | 1));
                return unit;
            default:
                Composer composer12 = (Composer) composerArg;
                ((Number) changedArg).intValue();
                // first must be a RowScope here, so any caller reaching the default branch must
                // store the row scope in first and the row model in second.
                LeagueStandingsSimplifiedComponentKt.TeamStandingsRow((RowScope) this.first, (StandingsTeamRowDataModel) this.second, this.flag, composer12, RecomposeScopeImplKt.updateChangedFlags(this.number | 1));
                return unit;
        }
    }
}
