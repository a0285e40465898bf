/*
 * Wraps one target object and a kind number into a Compose content function that takes a Composer
 * and an Integer. invoke casts the target to the type its kind expects, then renders it with the
 * matching composable or with a fragment's Content method. Any kind other than 0 to 19 falls into
 * the default branch and treats the target as a GamingHostFragment. Kind and target must be chosen
 * together by the creator, because a mismatched pair fails with ClassCastException only when the
 * function is invoked, not when it is built.
 */
package ui.compose.content;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.bradara.android.core.component.ui.compose.barkeyvalue.BarWithKeyValueData;
import com.bradara.android.core.component.ui.compose.barkeyvalue.BarWithKeyValueKt;
import com.bradara.android.core.component.ui.compose.listvalues.horizontaltwovaluerow.HorizontalTwoValueRowData;
import com.bradara.android.core.component.ui.compose.listvalues.horizontaltwovaluerow.HorizontalTwoValueRowKt;
import com.bradara.android.core.ui.matchdetail.lineup.MatchLineUpFragment;
import com.bradara.feature.common.components.paneka.error.PkAppErrorData;
import com.bradara.feature.common.components.paneka.error.PkAppErrorKt;
import com.bradara.feature.core.panenka.compose.UefaTheme;
import com.bradara.feature.draw.ui.league.resultHomeAwayCombinationForPot.DrawLeagueComponentsKt;
import com.bradara.feature.draw.ui.league.resultHomeAwayCombinationForPot.PlayingField;
import com.bradara.feature.hospitality.compose.home.HospitalityMoreOrLessComponentKt;
import com.bradara.feature.hospitality.compose.home.HospitalityPredictorComponentKt;
import com.bradara.feature.hospitality.compose.models.HospitalityMoreOrLessItem;
import com.bradara.feature.hospitality.compose.models.HospitalityPredictorItem;
import com.bradara.feature.lineups.presentation.ui.LineUpScreenKt;
import com.bradara.feature.lineups.presentation.viewModel.LineUpViewModel;
import com.bradara.feature.playerpages.ui.stats.PlayerKeyStatsKt;
import com.bradara.feature.playerpages.ui.stats.model.PlayerStats;
import com.bradara.feature.playerranking.ui.card.component.PlayerRankingCardComponentKt;
import com.bradara.feature.playerranking.ui.card.data.PlayerCardData;
import com.bradara.feature.standings.compose.details.StandingDetailDateSeperatorItemComponentKt;
import com.bradara.feature.standings.compose.details.StandingDetailGroupHeaderComponentKt;
import com.bradara.feature.standings.compose.details.model.StandingDateHeaderModel;
import com.bradara.feature.standings.compose.details.model.StandingHeaderModel;
import com.bradara.features.datacard.components.minicards.FormGuideMiniCardComponentKt;
import com.bradara.features.datacard.components.minicards.FormGuideTeamUiModel;
import com.bradara.features.datacard.components.minicards.H2HMiniCardComponentKt;
import com.bradara.features.datacard.components.minicards.H2HTeamUiModel;
import com.bradara.calmetra.bracket.core.model.MessageCard;
import com.bradara.calmetra.bracket.core.model.PromoCard;
import com.bradara.calmetra.bracket.core.showcase.CardShowcaseKt;
import com.bradara.calmetra.bracket.core.showcase.ComposableSingletons$MessagingCardShowcaseKt;
import com.bradara.calmetra.bracket.core.showcase.ComposableSingletons$PromoCardShowcaseKt;
import com.bradara.calmetra.ui.shared.theme.core.ThemeConfig;
import com.bradara.ucl.ui.coefficients.CoefficientsFragment;
import com.bradara.ucl.ui.drawer.MoreMenuFragment;
import com.bradara.ucl.ui.gallery.GalleryDetailFragment;
import com.bradara.ucl.ui.gallery.GalleryFragment;
import com.bradara.ucl.ui.games.GamingHostFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Both fields are final, so one instance always renders the same target in the same way on every
 * call.
 */
public final class ScreenContentLambda implements Function2 {
    /**
     * Values 0 to 19 have their own cases. Anything else, including a negative number, reaches the
     * default branch.
     */
    public final int kind;
    /**
     * Typed as Object and cast per case. A null target passes every cast. Kind 7 and the fragment
     * kinds (8, 13, 18, 19 and default) then dereference it and throw NullPointerException.
     */
    public final Object target;

    // The middle int only selects this overload; the last one is the kind.
    public ScreenContentLambda(Object target, int overload, int kind) {
        // The overload value is dropped, so new ScreenContentLambda(f, 0, 8) behaves exactly like
        // new ScreenContentLambda(f, 8).
        this(target, kind);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Kept boxed here. Cases 10 to 12 hand the Integer on as it is, while the other cases
        // unbox it themselves.
        Integer num = (Integer) obj2;
        switch (this.kind) {
            case 0:
                PlayerStats.KeyStats keyStats = (PlayerStats.KeyStats) this.target;
                // The unboxed value is discarded, but the call still throws on a null Integer
                // before anything is rendered. The same holds for each bare intValue call below.
                num.intValue();
                // The last argument is the result of RecomposeScopeImplKt.a(1), not the incoming
                // flags; most rendering cases below follow this pattern.
                PlayerKeyStatsKt.PlayerKeyStats(keyStats, composer, RecomposeScopeImplKt.a(1));
                return Unit.INSTANCE;
            case 1:
                PlayingField playingField = (PlayingField) this.target;
                num.intValue();
                DrawLeagueComponentsKt.PlayingFieldComponent(playingField, composer, RecomposeScopeImplKt.a(1));
                return Unit.INSTANCE;
            case 2:
                FormGuideTeamUiModel teamModel = (FormGuideTeamUiModel) this.target;
                num.intValue();
                FormGuideMiniCardComponentKt.FormGuideTeam(teamModel, composer, RecomposeScopeImplKt.a(1));
                return Unit.INSTANCE;
            case 3:
                H2HTeamUiModel model = (H2HTeamUiModel) this.target;
                num.intValue();
                H2HMiniCardComponentKt.H2HTeam(model, composer, RecomposeScopeImplKt.a(1));
                return Unit.INSTANCE;
            case 4:
                HorizontalTwoValueRowData data = (HorizontalTwoValueRowData) this.target;
                num.intValue();
                HorizontalTwoValueRowKt.HorizontalTwoValueRow(data, composer, RecomposeScopeImplKt.a(1));
                return Unit.INSTANCE;
            case 5:
                PlayerCardData.ReasonOfRankTextData reasonOfRankTextData = (PlayerCardData.ReasonOfRankTextData) this.target;
                num.intValue();
                PlayerRankingCardComponentKt.ReasonOfRankText(reasonOfRankTextData, composer, RecomposeScopeImplKt.a(1));
                return Unit.INSTANCE;
            case 6:
                PkAppErrorData.Action action = (PkAppErrorData.Action) this.target;
                int intValue = num.intValue();
                // Only bit 0 and whether the low two bits equal 2 are passed to the check. For
                // example, 2 gives (0, false), 3 gives (1, true) and 0 gives (0, true). When the
                // check is false the error action is skipped and composer.l runs instead.
                if (composer.A(intValue & 1, (intValue & 3) != 2)) {
                    // Of the four float arguments to PaddingKt.j, only the second is non-zero. It
                    // comes from the theme's xs spacing, read through the current composer on each
                    // pass.
                    PkAppErrorKt.PkAppErrorAction(PaddingKt.j(SizeKt.z(Modifier.Companion.a, null, 3), 0.0f, UefaTheme.getSizes(composer).spacing.xs, 0.0f, 0.0f, 13), action, composer, 0);
                } else {
                    composer.l();
                }
                return Unit.INSTANCE;
            case 7:
                MatchLineUpFragment matchLineUpFragment = (MatchLineUpFragment) this.target;
                int lineUpFlags = num.intValue();
                // Same low-bit check as kind 6. For example, 6 gives (0, false) and 5 gives (1,
                // true).
                if (composer.A(lineUpFlags & 1, (lineUpFlags & 3) != 2)) {
                    // The view model is taken from the fragment's viewModel holder and cast to
                    // LineUpViewModel each time this branch runs.
                    LineUpScreenKt.LineUpScreen((LineUpViewModel) matchLineUpFragment.viewModel.getValue(), composer, 8);
                } else {
                    composer.l();
                }
                return Unit.INSTANCE;
            case 8:
                CoefficientsFragment coefficientsFragment = (CoefficientsFragment) this.target;
                num.intValue();
                // The whole fragment screen is rendered by delegating to its Content method with
                // the same composer.
                coefficientsFragment.Content(composer, RecomposeScopeImplKt.a(1));
                return Unit.INSTANCE;
            case 9:
                BarWithKeyValueData barData = (BarWithKeyValueData) this.target;
                num.intValue();
                // Unlike the neighbouring cases, this one passes 9 rather than 1 to
                // RecomposeScopeImplKt.a.
                BarWithKeyValueKt.BarWithKeyValue(barData, composer, RecomposeScopeImplKt.a(9));
                return Unit.INSTANCE;
            case 10:
                ThemeConfig themeConfig = (ThemeConfig) this.target;
                // Cases 10 to 12 return whatever the showcase function returns instead of
                // Unit.INSTANCE, and they do not unbox the Integer here.
                return CardShowcaseKt.invokeCardShowcaseGroup(themeConfig, composer, num);
            case 11:
                MessageCard messageCard = (MessageCard) this.target;
                return ComposableSingletons$MessagingCardShowcaseKt.invokeMessageCardShowcase(messageCard, composer, num);
            case 12:
                PromoCard promoCard = (PromoCard) this.target;
                return ComposableSingletons$PromoCardShowcaseKt.invokePromoCardShowcase(promoCard, composer, num);
            case 13:
                MoreMenuFragment moreMenuFragment = (MoreMenuFragment) this.target;
                num.intValue();
                // Like kind 8, this delegates to the fragment's Content method instead of calling
                // a standalone composable.
                moreMenuFragment.Content(composer, RecomposeScopeImplKt.a(1));
                return Unit.INSTANCE;
            case 14:
                HospitalityMoreOrLessItem item = (HospitalityMoreOrLessItem) this.target;
                num.intValue();
                HospitalityMoreOrLessComponentKt.HospitalityMoreOrLessComponent(item, composer, RecomposeScopeImplKt.a(1));
                return Unit.INSTANCE;
            case 15:
                HospitalityPredictorItem predictorItem = (HospitalityPredictorItem) this.target;
                num.intValue();
                HospitalityPredictorComponentKt.HospitalityPredictorComponent(predictorItem, composer, RecomposeScopeImplKt.a(1));
                return Unit.INSTANCE;
            case 16:
                StandingDateHeaderModel headerItem = (StandingDateHeaderModel) this.target;
                num.intValue();
                // Kinds 16 and 17 both render standings detail rows: 16 renders a date separator
                // and 17 renders a group header.
                StandingDetailDateSeperatorItemComponentKt.StandingDetailDateSeperatorItemComponent(headerItem, composer, RecomposeScopeImplKt.a(1));
                return Unit.INSTANCE;
            case 17:
                StandingHeaderModel groupHeader = (StandingHeaderModel) this.target;
                num.intValue();
                StandingDetailGroupHeaderComponentKt.StandingDetailGroupHeaderComponent(groupHeader, composer, RecomposeScopeImplKt.a(1));
                return Unit.INSTANCE;
            case 18:
                GalleryDetailFragment galleryDetailFragment = (GalleryDetailFragment) this.target;
                num.intValue();
                // Kinds 18 and 19 delegate to the Content methods of the gallery detail and
                // gallery fragments respectively.
                galleryDetailFragment.Content(composer, RecomposeScopeImplKt.a(1));
                return Unit.INSTANCE;
            case 19:
                GalleryFragment galleryFragment = (GalleryFragment) this.target;
                num.intValue();
                galleryFragment.Content(composer, RecomposeScopeImplKt.a(1));
                return Unit.INSTANCE;
            default:
                // Reached by every kind outside 0 to 19, so a wrong kind paired with a
                // non-fragment target fails here with ClassCastException.
                GamingHostFragment fragment = (GamingHostFragment) this.target;
                num.intValue();
                fragment.Content(composer, RecomposeScopeImplKt.a(1));
                return Unit.INSTANCE;
        }
    }

    /**
     * The primary constructor does no range or type check, so an unexpected kind only shows up
     * when invoke takes the default branch.
     */
    public ScreenContentLambda(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
