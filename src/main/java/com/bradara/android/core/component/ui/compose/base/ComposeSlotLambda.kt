/*
 * Renders content around a single [text] string, or in one branch binds it, with [kind] choosing
 * one of 29 numbered branches or a fallback. Every branch except kind 26 casts the first argument
 * to Composer. The second argument is read as an Int only where flags are needed. Three patterns
 * recur. Some branches test the flag bits and then either emit themed text or call composer.l().
 * Others ignore the second argument and forward text to a named composable with
 * RecomposeScopeImplKt.a(1) or a(7). Kinds 20 to 25 pass the caller's flags through unchanged and
 * return whatever the target returns. kind is fixed at construction, so an instance always takes
 * the same branch.
 */
package com.bradara.android.core.component.ui.compose.base

import androidx.compose.animation.OutlinedHelpers
import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.shape.RoundedCornerShapeKt
import androidx.compose.material.TextKt
import androidx.compose.material3.TextKt as Material3TextKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.RecomposeScopeImplKt
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.ClipKt
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShapeKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.StringResources_androidKt
import androidx.compose.ui.text.style.TextAlign
import com.bradara.android.core.component.ui.compose.eventcompanion.showAlertMessage
import com.bradara.android.core.component.ui.compose.eventcompanion.onboarding.match.ECOMatchText
import com.bradara.euro2016.R
import com.bradara.feature.audiodescriptive.ui.components.AudioDescriptiveContentText
import com.bradara.feature.common.components.emotivegoalcelebration.EmotiveGoalCelebrationText
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.draw.ui.league.DrawLeagueCardHeaderText
import com.bradara.feature.eidos.gallery.detail.GalleryDetailMessage
import com.bradara.feature.eidos.ui.components.ArticleTableComponent
import com.bradara.feature.eidos.ui.components.selritia.matchatglance.MatchAtGlanceComponent
import com.bradara.feature.eidos.ui.components.poll.PollCardText
import com.bradara.feature.eventcompanion.subscreens.ECOLoadingScreen
import com.bradara.feature.match.ui.match.CaveatMessageComponent
import com.bradara.feature.match.ui.match.matchunit.vertical.footer.LiveFooterText
import com.bradara.feature.podcast.components.MiniPlayerSubTitleText
import com.bradara.feature.podcast.components.MiniPlayerTitleText
import com.bradara.calmetra.bracket.core.screens.BracketShareTeamKt
import com.bradara.calmetra.predictor.core.screens.PredictorLeague
import com.bradara.calmetra.quizcore.core.ui.common.ScreenWithTopBarTitle
import com.bradara.calmetra.quizcore.overview.presentation.OverviewComponent
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyFragmentSaveTeamNameBinding
import com.bradara.calmetra.uclfantasy.framework.ui.editorial.ArticleScreenWrapper
import com.bradara.calmetra.uclfantasy.framework.ui.pointsummary.compose.PointSummaryActivity
import com.bradara.calmetra.uclfantasy.framework.ui.team.save_team_name.SaveTeamNameFragment
import com.bradara.ucl.ui.debug.BinAcceptorAlertTicketScanner

/**
 * Shared two-argument lambda over a single [text]; [kind] selects which content is produced.
 */
class ComposeSlotLambda(@JvmField val text: String, @JvmField val kind: Int) : Function2<Any?, Any?, Any?> {

    /**
     * The middle argument is discarded, so both constructors give the same behaviour for equal
     * text and kind.
     */
    constructor(text: String, unused: Int, kind: Int) : this(text, kind)

    override fun invoke(o: Any?, o1: Any?): Any? {
        // Any kind outside 0 to 28, negative values included, falls to the else branch, which
        // shows text with no styling of its own.
        return when (kind) {
            0 -> {
                val composer = o as Composer
                // o1 must be a boxed Int; null or any other type makes this cast throw before
                // anything is drawn.
                val intValue = o1 as Int
                // The check receives bit 0 of the flags and whether the low two bits differ from
                // 2. Flags 2 give (0, false), 3 give (1, true) and 0 give (0, true). Text is
                // emitted only when the check returns true; otherwise composer.l() runs and no
                // text call is made. Kinds 3, 13, 14, 15, 17, 27 and the fallback use the same
                // test.
                if (composer.A(intValue and 1, (intValue and 3) != 2)) {
                    val modifier = SizeKt.z(Modifier, null, 3)
                    val color = UefaTheme.colors(composer).neutral.text01
                    val style = UefaTheme.typography(composer).s_150_System
                    // Kinds 0 and 13 differ only in colour and style: here neutral text01 with
                    // s_150_System, there neutral ui00 with xs_130_System.
                    TextKt.b(text, modifier, color, 0L, null, 0L, null, TextAlign.Center, 0L, 0, false, 0, 0, null, style, composer,
                        48, 0, 65016)
                } else {
                    composer.l()
                }
                Unit
            }
            1 -> {
                val composer = o as Composer
                // This branch and the others like it never read the second argument. They pass
                // RecomposeScopeImplKt.a(1), except kinds 6 and 28, which pass a(7).
                val flags = RecomposeScopeImplKt.a(1)
                showAlertMessage(text, composer, flags)
                Unit
            }
            2 -> {
                val composer = o as Composer
                val flags = RecomposeScopeImplKt.a(1)
                ECOMatchText(text, composer, flags)
                Unit
            }
            3 -> {
                val composer = o as Composer
                val intValue = o1 as Int
                if (composer.A(intValue and 1, (intValue and 3) != 2)) {
                    val modifier = SizeKt.e(Modifier, 1.0f)
                    // Unlike kinds 0 and 13, this goes through the Material3 TextKt.c with
                    // SizeKt.e at 1.0f and passes no colour or style of its own.
                    Material3TextKt.c(text, modifier, 0L, null, 0L, null, null, null, 0L, null,
                        TextAlign.Center, 0L, 0, false, 0, 0, null, null, composer, 48, 0, 261116)
                } else {
                    composer.l()
                }
                Unit
            }
            4 -> {
                val composer = o as Composer
                val flags = RecomposeScopeImplKt.a(1)
                AudioDescriptiveContentText(text, composer, flags)
                Unit
            }
            5 -> {
                val composer = o as Composer
                val flags = RecomposeScopeImplKt.a(1)
                EmotiveGoalCelebrationText(text, composer, flags)
                Unit
            }
            6 -> {
                val composer = o as Composer
                val flags = RecomposeScopeImplKt.a(7)
                DrawLeagueCardHeaderText(text, composer, flags)
                Unit
            }
            7 -> {
                val composer = o as Composer
                val flags = RecomposeScopeImplKt.a(1)
                GalleryDetailMessage(text, composer, flags)
                Unit
            }
            8 -> {
                val composer = o as Composer
                val flags = RecomposeScopeImplKt.a(1)
                ArticleTableComponent(text, composer, flags)
                Unit
            }
            9 -> {
                val composer = o as Composer
                val flags = RecomposeScopeImplKt.a(1)
                MatchAtGlanceComponent(text, composer, flags)
                Unit
            }
            10 -> {
                val composer = o as Composer
                val flags = RecomposeScopeImplKt.a(1)
                PollCardText(text, composer, flags)
                Unit
            }
            11 -> {
                val composer = o as Composer
                val flags = RecomposeScopeImplKt.a(1)
                ECOLoadingScreen(text, composer, flags)
                Unit
            }
            12 -> {
                val composer = o as Composer
                val flags = RecomposeScopeImplKt.a(1)
                CaveatMessageComponent(text, composer, flags)
                Unit
            }
            13 -> {
                val composer = o as Composer
                val intValue = o1 as Int
                if (composer.A(intValue and 1, (intValue and 3) != 2)) {
                    val modifier = SizeKt.z(Modifier, null, 3)
                    val style = UefaTheme.typography(composer).xs_130_System
                    val color = UefaTheme.colors(composer).neutral.ui00
                    TextKt.b(text, modifier, color, 0L, null, 0L, null, TextAlign.Center, 0L, 0, false, 0, 0, null, style,
                        composer, 48, 0, 65016)
                } else {
                    composer.l()
                }
                Unit
            }
            14 -> {
                val composer = o as Composer
                val intValue = o1 as Int
                if (composer.A(intValue and 1, (intValue and 3) != 2)) {
                    // The chain is built from the inside out: size first, then a clip to the
                    // theme's small round-corner shape, then a brand primary01 background. Padding
                    // is applied last.
                    val modifier = BackgroundKt.b(
                        ClipKt.a(SizeKt.z(Modifier, null, 3), RoundedCornerShapeKt.b(UefaTheme.sizes(composer).roundCorners.s)),
                        UefaTheme.colors(composer).brand.primary01,
                        RectangleShapeKt.a
                    )
                    // 6f is used for both the left and right padding, while top and bottom both
                    // take spacing.xs2 from the theme.
                    val horizontal = 6f
                    val modifier1 = PaddingKt.i(modifier, horizontal, UefaTheme.sizes(composer).spacing.xs2, horizontal,
                        UefaTheme.sizes(composer).spacing.xs2)
                    val style = UefaTheme.typography(composer).xs2_110_SystemSemi
                    val color = UefaTheme.colors(composer).neutral.text01
                    TextKt.b(text, modifier1, color, 0L, null, 0L, null, TextAlign.Center, 0L, 0, false, 0, 0, null, style,
                        composer, 0, 0, 65016)
                } else {
                    composer.l()
                }
                Unit
            }
            15 -> {
                val composer = o as Composer
                val intValue = o1 as Int
                if (composer.A(intValue and 1, (intValue and 3) != 2)) {
                    val style = UefaTheme.typography(composer).xs_130_SystemSemi
                    val color = UefaTheme.colors(composer).brand.primary01
                    // Kind 15 passes no modifier and no text alignment, unlike its neighbours, so
                    // only the colour and style are set.
                    TextKt.b(text, null, color, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer,
                        0, 0, 65530)
                } else {
                    composer.l()
                }
                Unit
            }
            16 -> {
                val composer = o as Composer
                val flags = RecomposeScopeImplKt.a(1)
                LiveFooterText(text, composer, flags)
                Unit
            }
            17 -> {
                val composer = o as Composer
                val intValue = o1 as Int
                if (composer.A(intValue and 1, (intValue and 3) != 2)) {
                    val shape = RoundedCornerShapeKt.b(UefaTheme.sizes(composer).roundCorners.s)
                    val modifierCompanion: Modifier.Companion = Modifier
                    // The background is brand primary01 passed through Color.b with 0.1f and
                    // clipped to the small round-corner shape, and the result is padded with 6f
                    // and 4f.
                    val modifier = PaddingKt.g(
                        BackgroundKt.b(
                            ClipKt.a(modifierCompanion, shape),
                            Color.b(UefaTheme.colors(composer).brand.primary01, 0.1f),
                            RectangleShapeKt.a
                        ),
                        6f,
                        4f
                    )
                    // Emits a row node by hand and places the centered label inside it
                    val policy = RowKt.a(Arrangement.e, Alignment.Companion.k, composer, 54)
                    // This value is taken once and compared with composer.G() below.
                    // rememberAndApply runs only when composer.v() is true or the two values
                    // differ.
                    val hashCode = composer.d().hashCode()
                    val map = composer.f()
                    val modifier1 = ComposedModifierKt.d(composer, modifier)
                    val constructor = ComposeUiNode.Companion.b
                    // When composer.x() returns null, ComposablesKt.b() is called and a
                    // NullPointerException is thrown, so nothing after this point runs.
                    if (composer.x() == null) {
                        ComposablesKt.b()
                        throw NullPointerException()
                    }
                    composer.k()
                    // composer.v() chooses between composer.K with the node constructor and
                    // composer.g(). The same v() result also forces the hash update below.
                    if (composer.v()) {
                        composer.K(constructor)
                    } else {
                        composer.g()
                    }
                    // The policy, the map from composer.f(), the hash and the modifier are written
                    // in this fixed order, each with its own ComposeUiNode.Companion setter.
                    Updater.b(composer, policy, ComposeUiNode.Companion.f)
                    Updater.b(composer, map, ComposeUiNode.Companion.e)
                    val setKeyHash = ComposeUiNode.Companion.g
                    if (composer.v() || composer.G() != hashCode) {
                        OutlinedHelpers.rememberAndApply(setKeyHash, hashCode, composer, hashCode)
                    }
                    Updater.b(composer, modifier1, ComposeUiNode.Companion.d)
                    // Of the four padding values, only the fourth, 1f, is non-zero.
                    val modifier2 = PaddingKt.j(SizeKt.z(modifierCompanion, null, 3), 0.0f, 0.0f, 0.0f, 1f, 7)
                    val style = UefaTheme.typography(composer).xs2_110_SystemSemi
                    val color = UefaTheme.colors(composer).brand.primary01
                    TextKt.b(text, modifier2, color, 0L, null, 0L, null, TextAlign.Center, 0L, 0, false, 0, 0, null, style,
                        composer, 48, 0, 65016)
                    // The text call sits between composer.k() and this call. Moving it below this
                    // line would take the label out of the row.
                    composer.h()
                } else {
                    composer.l()
                }
                Unit
            }
            18 -> {
                val composer = o as Composer
                val flags = RecomposeScopeImplKt.a(1)
                MiniPlayerTitleText(text, composer, flags)
                Unit
            }
            19 -> {
                val composer = o as Composer
                val flags = RecomposeScopeImplKt.a(1)
                MiniPlayerSubTitleText(text, composer, flags)
                Unit
            }
            20 -> {
                val composer = o as Composer
                val intValue = o1 as Int
                // The caller's flags are forwarded as they arrive instead of a(1), and the
                // target's return value becomes the lambda's result rather than Unit. Kinds 21 to
                // 25 behave the same way.
                BracketShareTeamKt(text, composer, intValue)
            }
            21 -> {
                val composer = o as Composer
                val intValue = o1 as Int
                PredictorLeague(text, composer, intValue)
            }
            22 -> {
                val composer = o as Composer
                val intValue = o1 as Int
                ScreenWithTopBarTitle(text, composer, intValue)
            }
            23 -> {
                val composer = o as Composer
                val intValue = o1 as Int
                OverviewComponent(text, composer, intValue)
            }
            24 -> {
                val composer = o as Composer
                val intValue = o1 as Int
                ArticleScreenWrapper(text, composer, intValue)
            }
            25 -> {
                val composer = o as Composer
                val intValue = o1 as Int
                PointSummaryActivity(text, composer, intValue)
            }
            26 -> {
                // Both arguments are cast to the binding type, so this branch throws if given a
                // Composer or an Int. Its result is whatever UefaSave returns.
                val binding = o as UclfantasyFragmentSaveTeamNameBinding
                val binding1 = o1 as UclfantasyFragmentSaveTeamNameBinding
                SaveTeamNameFragment.UefaSave(text, binding, binding1)
            }
            27 -> {
                val composer = o as Composer
                val intValue = o1 as Int
                if (composer.A(intValue and 1, (intValue and 3) != 2)) {
                    // text is the only format argument of hspcore_your_id, so the shown string is
                    // that resource with text filled in. No modifier, colour or style is passed.
                    TextKt.b(
                        StringResources_androidKt.b(R.string.hspcore_your_id, arrayOf<Any?>(text), composer),
                        null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, null, composer, 0, 0, 131070
                    )
                } else {
                    composer.l()
                }
                Unit
            }
            28 -> {
                val composer = o as Composer
                val flags = RecomposeScopeImplKt.a(7)
                // Like kind 6, this passes a(7) rather than a(1).
                BinAcceptorAlertTicketScanner(text, composer, flags)
                Unit
            }
            else -> {
                val composer = o as Composer
                val intValue = o1 as Int
                if (composer.A(intValue and 1, (intValue and 3) != 2)) {
                    // The fallback passes only the text, with no modifier, colour, alignment or
                    // style.
                    TextKt.b(text, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                        0, 0, 131070)
                } else {
                    composer.l()
                }
                Unit
            }
        }
    }
}
