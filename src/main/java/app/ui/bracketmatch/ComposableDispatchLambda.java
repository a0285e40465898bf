/*
 * Stores the two arguments and the saved changed mask of a composable call in one Function2, so
 * the composition runtime can call it back with a Composer and an Integer. Each call replays one
 * of twenty composables, chosen by kind. Most branches cast first and second to that composable's
 * parameter types, pass the Composer through, and build a fresh mask from number. A few branches
 * instead hand number and the unboxed Integer to a restart helper. Every field is final, so an
 * instance always replays the same call with the same arguments.
 */
package app.ui.bracketmatch;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;

import com.bradara.android.core.component.ui.compose.eventcompanionscreen.guides.EventCompanionGuidesScreenKt;
import com.bradara.android.core.component.ui.compose.eventcompanionscreen.guides.EventCompanionGuidesStateModel;
import com.bradara.android.core.component.ui.compose.keyvalue.KeyValueKt;
import com.bradara.android.core.component.ui.compose.playerpill.ActorPillData;
import com.bradara.android.core.component.ui.compose.playerpill.PlayerPillComponentKt;
import com.bradara.android.core.component.ui.compose.singledatarow.SingleDataRowData;
import com.bradara.android.core.component.ui.compose.singledatarow.SingleDataRowDataKt;
import com.bradara.android.core.ui.view.SelritiaLineupsCardKt;
import com.bradara.feature.core.panenka.compose.Theme;
import com.bradara.feature.core.panenka.compose.UefaThemeKt;
import com.bradara.feature.core.remotesettings.data.CalendarPlaceholderCaveat;
import com.bradara.feature.eidos.ui.selritia.SelritiaLineupsUiModel;
import com.bradara.feature.alviro.ui.BenefitsListComponentKt;
import com.bradara.feature.alviro.ui.models.ScreenTranslations;
import com.bradara.feature.lineups.presentation.viewModel.LineUpViewModel;
import com.bradara.feature.match.ui.match.placeholders.PlaceholderCaveatCalendarComponentKt;
import com.bradara.feature.match.ui.matchinfo.MatchInfoComponentData;
import com.bradara.feature.match.ui.matchinfo.MatchInfoComponentKt;
import com.bradara.feature.playerpages.ui.stats.PlayerStatsComponentKt;
import com.bradara.feature.playerranking.ui.card.component.RankIndicatorComponentKt;
import com.bradara.feature.playerranking.ui.card.data.RankIndicator;
import com.bradara.feature.stats.common.models.DisciplinaryStats;
import com.bradara.feature.topscorer.TopScorerCardFooterKt;
import com.bradara.feature.topscorer.TopScorerUiModel;
import com.bradara.features.datacard.components.formguide.FormGuideComponentKt;
import com.bradara.features.datacard.components.formguide.data.FormGuideMatchData;
import com.bradara.features.eidos.api.models.ContentData;
import com.bradara.calmetra.bracket.core.model.AggregatedWinnerFull;
import com.bradara.calmetra.bracket.core.model.SlotInfoWithData;
import com.bradara.calmetra.bracket.core.model.Team;
import com.bradara.calmetra.bracket.core.screens.dialogs.slot_info.components.SingleLegKt;
import com.bradara.calmetra.predictor.core.di.KoinScopeKt;
import com.bradara.calmetra.predictor.core.ui.card.MatchKt;
import com.bradara.calmetra.ui.shared.editorial.components.ArticleItemKt;
import com.bradara.calmetra.ui.shared.showcase.ShowcaseGroupKt;
import com.bradara.calmetra.ui.shared.theme.core.ThemeConfig;
import com.bradara.calmetra.ui.shared.theme.core.provider.ThemeKt;

import org.koin.core.module.Module;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Implements the raw Function2, so both invoke parameters arrive as Object and every branch relies
 * on casts that match the types stored when the instance was built.
 */
public final class ComposableDispatchLambda implements Function2 {
    // Selects which composable this lambda restarts.
    public final int kind;
    /**
     * For most kinds this is the changed mask saved from the first call. For kind 10 it is
     * KeyValueRow's Int argument instead. For kinds 3, 4, 5, 6, 8, 14 and 15 it is passed to the
     * helper unchanged.
     */
    public final int number;
    /**
     * First and second hold the chosen composable's two arguments in its parameter order. Their
     * real types depend on kind, so a mismatch only shows up as a ClassCastException inside
     * invoke.
     */
    public final Object first;
    public final Object second;

    /**
     * General constructor: the caller picks kind, and first, second and number must fit the casts
     * that kind's branch makes.
     */
    public ComposableDispatchLambda(Object first, Object second, int number, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.number = number;
    }

    /**
     * Constructor for KeyValueRow only: it fixes kind at 10, keeps the colour in second and the
     * Int in number, and does not store extra.
     */
    public ComposableDispatchLambda(String str, int number, Color color, int extra) {
        this.kind = 10;
        this.first = str;
        this.number = number;
        this.second = color;
    }

    /**
     * Receives the Composer as obj and an Integer as obj2. Even in branches that ignore obj2 it is
     * still unboxed, so a null obj2 throws NullPointerException and a non-Integer throws
     * ClassCastException before any composable runs.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                ((Integer) obj2).intValue();
                // OR-ing 1 sets bit 0 of the saved mask before updateChangedFlags; for example, a
                // saved mask of 6 becomes 7, while 5 already has that bit and stays 5.
                PlaceholderCaveatCalendarComponentKt.CaveatContent((CalendarPlaceholderCaveat) this.first, (Function1) this.second, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.number | 1));
                return Unit.INSTANCE;
            case 1:
                ((Integer) obj2).intValue();
                MatchInfoComponentKt.MatchInfoCard((Modifier) this.first, (MatchInfoComponentData) this.second, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.number | 1));
                return Unit.INSTANCE;
            case 2:
                ((Integer) obj2).intValue();
                UefaThemeKt.UefaTheme((Theme) this.first, (ComposableLambdaImpl) this.second, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.number | 1));
                return Unit.INSTANCE;
            case 3:
                // Restart helpers take number and the unboxed Integer as separate arguments and
                // return their own result, so this branch returns whatever the helper returns
                // rather than Unit.
                return KoinScopeKt.koinScopeRestart((Module) this.first, (Function2) this.second, this.number, (Composer) obj, ((Integer) obj2).intValue());
            case 4:
                return ArticleItemKt.composeArticleItem((ContentData) this.first, (Function1) this.second, this.number, (Composer) obj, ((Integer) obj2).intValue());
            case 5:
                return MatchKt.invokeBoosterUsed((Boolean) this.first, (String) this.second, this.number, (Composer) obj, ((Integer) obj2).intValue());
            case 6:
                return ShowcaseGroupKt.invokeShowcaseGroup((String) this.first, (Function2) this.second, this.number, (Composer) obj, ((Integer) obj2).intValue());
            case 7:
                ((Integer) obj2).intValue();
                EventCompanionGuidesScreenKt.EventCompanionGuidesScreen((EventCompanionGuidesStateModel) this.first, (Function1) this.second, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.number | 1));
                return Unit.INSTANCE;
            case 8:
                return ThemeKt.themeConfigProviderRestart((ThemeConfig) this.first, (Function2) this.second, this.number, (Composer) obj, ((Integer) obj2).intValue());
            case 9:
                ((Integer) obj2).intValue();
                TopScorerCardFooterKt.PlayerDetails((Modifier) this.first, (TopScorerUiModel) this.second, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.number | 1));
                return Unit.INSTANCE;
            case 10:
                ((Integer) obj2).intValue();
                // Here number carries KeyValueRow's Int argument rather than a saved mask, so the
                // constant 1 goes through updateChangedFlags instead.
                KeyValueKt.KeyValueRow((String) this.first, this.number, (Color) this.second, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 11:
                ((Integer) obj2).intValue();
                PlayerStatsComponentKt.DisciplinaryStatsSection((DisciplinaryStats) this.first, (Function2) this.second, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.number | 1));
                return Unit.INSTANCE;
            case 12:
                ((Integer) obj2).intValue();
                FormGuideComponentKt.MatchItemRow((FormGuideMatchData) this.first, (Function1) this.second, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.number | 1));
                return Unit.INSTANCE;
            case 13:
                ((Integer) obj2).intValue();
                RankIndicatorComponentKt.renderRankIndicator((String) this.first, (RankIndicator) this.second, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.number | 1));
                return Unit.INSTANCE;
            case 14:
                // Kinds 14 and 15 both call into SingleLegKt: one passes a Team with its RowScope,
                // the other an aggregated winner with its slot.
                return SingleLegKt.recomposeTeam((RowScope) this.first, (Team) this.second, this.number, (Composer) obj, ((Integer) obj2).intValue());
            case 15:
                return SingleLegKt.recomposeSingleLeg((AggregatedWinnerFull) this.first, (SlotInfoWithData) this.second, this.number, (Composer) obj, ((Integer) obj2).intValue());
            case 16:
                ((Integer) obj2).intValue();
                PlayerPillComponentKt.ActorPill((Modifier) this.first, (ActorPillData) this.second, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.number | 1));
                return Unit.INSTANCE;
            case 17:
                ((Integer) obj2).intValue();
                BenefitsListComponentKt.FaqLink((ScreenTranslations) this.first, (Function0) this.second, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.number | 1));
                return Unit.INSTANCE;
            case 18:
                ((Integer) obj2).intValue();
                SelritiaLineupsCardKt.selritiaLineupsCard((SelritiaLineupsUiModel) this.first, (LineUpViewModel) this.second, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.number | 1));
                return Unit.INSTANCE;
            // Any kind outside 0 to 18, negative values included, lands here and replays
            // SingleDataRow. A wrong kind therefore throws ClassCastException unless first and
            // second happen to be a Modifier and a SingleDataRowData.
            default:
                ((Integer) obj2).intValue();
                SingleDataRowDataKt.SingleDataRow((Modifier) this.first, (SingleDataRowData) this.second, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.number | 1));
                return Unit.INSTANCE;
        }
    }
}
