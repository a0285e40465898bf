/*
 * Composable Kotlin lambda that renders one of twenty-three text composables with a stored
 * modifier and string. The kind set at construction picks the target in a switch. Kinds 0 to 21
 * each map to one composable from article, header, player, draw, onboarding, match, podcast,
 * squad, menu, notification, comment and error screens, and every other value falls through to
 * BenefitsListTitle. The Composer comes from the first invoke argument. Each call receives flags
 * from updateChangedFlags, then the composer, modifier and text.
 */
package com.bradara.android.core.component.ui.compose.articles;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.bradara.android.core.component.ui.compose.base.HeaderLargeTitleKt;
import com.bradara.android.videoplayer.ui.compose.MiniPlayerComponentKt;
import com.bradara.android.videoplayer.ui.compose.VideoPlayerComponentKt;
import com.bradara.feature.common.components.notification.permissions.FakeNotificationComponentKt;
import com.bradara.feature.common.components.paneka.error.PkAppErrorKt;
import com.bradara.feature.draw.ui.DrawCardComponentKt;
import com.bradara.feature.draw.ui.header.DrawDetailedHeaderKt;
import com.bradara.feature.draw.ui.league.resultHomeAwayCombinationForPot.DrawLeagueComponentsKt;
import com.bradara.feature.draw.ui.league.resultHomeAwayCombinationForPot.ResultHomeAwayCombinationCompositionKt;
import com.bradara.feature.draw.ui.pot.DrawPotCardComponentKt;
import com.bradara.feature.eidos.ui.components.selritia.commentcontainer.CommentContainerComponentKt;
import com.bradara.feature.eventcompanion.subscreens.ECOGoingToOnboardingScreenKt;
import com.bradara.feature.eventcompanion.subscreens.OnboardingNotificationPermissionScreenKt;
import com.bradara.feature.alviro.ui.BenefitsListComponentKt;
import com.bradara.feature.match.ui.match.center.MatchInfoComponentKt;
import com.bradara.feature.match.ui.match.matchunit.horizontal.MatchUnitLineupsAvailableIndicatorKt;
import com.bradara.feature.match.ui.match.matchunit.horizontal.MatchUnitLiveUpdatesIndicatorKt;
import com.bradara.feature.menu.ui.SubtitleMoreMenuKt;
import com.bradara.feature.podcast.components.AudioShowCardComponentKt;
import com.bradara.feature.teamdetail.presentation.subscreens.squad.SquadScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ArticleComponentLambda implements Function2 {
    /**
     * Selects the composable in invoke. The targets are 0 to 21; any other value, including a
     * negative one, renders BenefitsListTitle.
     */
    public final int kind;
    /**
     * modifier and text are forwarded unchanged to whichever composable kind selects, as its third
     * and fourth arguments.
     */
    public final Modifier modifier;
    public final String text;

    /**
     * Example: new ArticleComponentLambda(0, 3, m, "Live") later renders
     * VideoPlayerComponentKt.ThemedText with m and "Live", because kind is the second argument.
     */
    public ArticleComponentLambda(int changed, int kind, Modifier modifier, String text) {
        this.kind = kind;
        this.modifier = modifier;
        this.text = text;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        int kind = this.kind;
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        Modifier modifier = this.modifier;
        String str = this.text;
        // Each case returns Unit at once, so cases never fall through. Renumbering a case changes
        // what every caller using that kind renders.
        switch (kind) {
            case 0:
                // Flags come first, then composer, modifier and text, the argument order every
                // target in this switch shares.
                ArticleTitleKt.ArticleTitle(RecomposeScopeImplKt.updateChangedFlags(1), composer, modifier, str);
                return Unit.INSTANCE;
            case 1:
                HeaderLargeTitleKt.HeaderLargeTitle(RecomposeScopeImplKt.updateChangedFlags(1), composer, modifier, str);
                return Unit.INSTANCE;
            case 2:
                MiniPlayerComponentKt.ChromecastStatus(RecomposeScopeImplKt.updateChangedFlags(1), composer, modifier, str);
                return Unit.INSTANCE;
            case 3:
                VideoPlayerComponentKt.ThemedText(RecomposeScopeImplKt.updateChangedFlags(1), composer, modifier, str);
                return Unit.INSTANCE;
            case 4:
                // Kinds 4, 5, 6, 12, 13 and 14 pass 7 to updateChangedFlags, while the other kinds
                // pass 1. Keep each value with its composable when editing.
                DrawCardComponentKt.DrawCardTitle(RecomposeScopeImplKt.updateChangedFlags(7), composer, modifier, str);
                return Unit.INSTANCE;
            case 5:
                DrawCardComponentKt.DrawCardSubtitle(RecomposeScopeImplKt.updateChangedFlags(7), composer, modifier, str);
                return Unit.INSTANCE;
            case 6:
                DrawDetailedHeaderKt.DrawDetailedHeaderTitle(RecomposeScopeImplKt.updateChangedFlags(7), composer, modifier, str);
                return Unit.INSTANCE;
            case 7:
                DrawPotCardComponentKt.DrawPotCardTitle(RecomposeScopeImplKt.updateChangedFlags(1), composer, modifier, str);
                return Unit.INSTANCE;
            case 8:
                ECOGoingToOnboardingScreenKt.GoingToOnboardingTitle(RecomposeScopeImplKt.updateChangedFlags(1), composer, modifier, str);
                return Unit.INSTANCE;
            case 9:
                OnboardingNotificationPermissionScreenKt.PermissionTitle(RecomposeScopeImplKt.updateChangedFlags(1), composer, modifier, str);
                return Unit.INSTANCE;
            case 10:
                OnboardingNotificationPermissionScreenKt.PermissionDescription(RecomposeScopeImplKt.updateChangedFlags(1), composer, modifier, str);
                return Unit.INSTANCE;
            case 11:
                MatchInfoComponentKt.MatchInfoText(RecomposeScopeImplKt.updateChangedFlags(1), composer, modifier, str);
                return Unit.INSTANCE;
            case 12:
                MatchUnitLineupsAvailableIndicatorKt.MatchUnitLineupsAvailableIndicator(RecomposeScopeImplKt.updateChangedFlags(7), composer, modifier, str);
                return Unit.INSTANCE;
            case 13:
                MatchUnitLiveUpdatesIndicatorKt.MatchUnitLiveUpdatesIndicator(RecomposeScopeImplKt.updateChangedFlags(7), composer, modifier, str);
                return Unit.INSTANCE;
            case 14:
                AudioShowCardComponentKt.AudioShowCardTitle(RecomposeScopeImplKt.updateChangedFlags(7), composer, modifier, str);
                return Unit.INSTANCE;
            case 15:
                SquadScreenKt.SquadSectionTitle(RecomposeScopeImplKt.updateChangedFlags(1), composer, modifier, str);
                return Unit.INSTANCE;
            case 16:
                SubtitleMoreMenuKt.SubtitleMoreMenu(RecomposeScopeImplKt.updateChangedFlags(1), composer, modifier, str);
                return Unit.INSTANCE;
            case 17:
                DrawLeagueComponentsKt.DrawLeagueTitle(RecomposeScopeImplKt.updateChangedFlags(1), composer, modifier, str);
                return Unit.INSTANCE;
            case 18:
                ResultHomeAwayCombinationCompositionKt.ResultCombinationTitle(RecomposeScopeImplKt.updateChangedFlags(1), composer, modifier, str);
                return Unit.INSTANCE;
            case 19:
                FakeNotificationComponentKt.FakeNotificationText(RecomposeScopeImplKt.updateChangedFlags(1), composer, modifier, str);
                return Unit.INSTANCE;
            case 20:
                CommentContainerComponentKt.CommentText(RecomposeScopeImplKt.updateChangedFlags(1), composer, modifier, str);
                return Unit.INSTANCE;
            case 21:
                PkAppErrorKt.PkAppErrorMessage(RecomposeScopeImplKt.updateChangedFlags(1), composer, modifier, str);
                return Unit.INSTANCE;
            default:
                // Reached for kind 22 and any value outside 0 to 21, so an out-of-range kind still
                // renders BenefitsListTitle instead of failing.
                BenefitsListComponentKt.BenefitsListTitle(RecomposeScopeImplKt.updateChangedFlags(1), composer, modifier, str);
                return Unit.INSTANCE;
        }
    }
}
