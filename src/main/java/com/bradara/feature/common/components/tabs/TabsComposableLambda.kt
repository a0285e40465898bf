/*
 * Bundles many small, unrelated lambdas into one Function2 whose behaviour is fixed at
 * construction by caseIndex. Most cases cast p1 to a Composer, and several also read p2 as an Int
 * change mask; they either emit one composable or skip the group. The other cases ignore the
 * Composer and compute a value from an argument, such as a String key, a hash code or a threshold
 * object. The return type therefore depends on the case (Unit, String, Int or
 * FractionalThreshold), so each caller must know which case it holds and cast to match. There is
 * no mutable state, and the only field is the immutable caseIndex.
 */
package com.bradara.feature.common.components.tabs

import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material.FractionalThreshold
import androidx.compose.material.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.RecomposeScopeImplKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.text.style.TextAlign

import coil.compose.SingletonAsyncImagePainterKt

import com.bradara.android.core.component.ui.compose.drawable.PainterKt
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.draw.DrawDetailScreenKt
import com.bradara.feature.eidos.ui.components.selritia.matchatglance.MatchAtGlanceComponentData
import com.bradara.feature.eidos.ui.components.selritia.reporterheader.MatchReporterHeaderComponentKt
import com.bradara.feature.eidos.ui.selritia.SelritiaPostUiModel
import com.bradara.feature.alviro.backofthepass.AlviRoBackScreenKt
import com.bradara.feature.homefeed.ui.CompetitionWinnerCardComponentKt
import com.bradara.feature.homefeed.ui.HFHublotCardComponentKt
import com.bradara.feature.lineups.components.LineupsKt
import com.bradara.feature.match.presentation.bracket.BracketScreenComponentKt
import com.bradara.feature.match.ui.bracket.CustomPopupKt
import com.bradara.feature.match.ui.bracket.detail.BracketDetailViewComponentKt
import com.bradara.feature.match.ui.match.data.Item
import com.bradara.feature.permissions.component.NotificationSettingsInfoComponentKt
import com.bradara.feature.pollgames.components.VoteButtonsKt
import com.bradara.feature.pollgames.screens.PollGamesHomeScreenKt
import com.bradara.feature.pollgames.ui.components.VoteButtonKt

/**
 * Shared implementation of several small lambdas; [caseIndex] selects which one runs.
 */
class TabsComposableLambda(
    @JvmField val caseIndex: Int
) : Function2<Any?, Any?, Any?> {

    /**
     * The first argument is discarded, so TabsComposableLambda(x, 5) behaves exactly like
     * TabsComposableLambda(5) for any x.
     */
    constructor(ignored: Int, caseIndex: Int) : this(caseIndex)

    /**
     * Casts are not checked against caseIndex, so arguments of a type other than the one the
     * selected case expects make the cast throw.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (caseIndex) {
            0 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                // Worked mask: changed = 2 gives A(0, false), changed = 3 gives A(1, true) and
                // changed = 0 gives A(0, true). skipToGroupEnd is called only when A returns
                // false. When A returns true, this case emits nothing at all, the same as cases 1,
                // 3, 7, 15 and 24.
                if (!composer.A(changed and 1, (changed and 3) != 2)) {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            1 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (!composer.A(changed and 1, (changed and 3) != 2)) {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            2 -> {
                val composer = p1 as Composer
                // p2 is not read here. The callee receives updateChangedFlags(1) instead of the
                // incoming mask, as in cases 6, 8 to 12, 14, 19, 23 and 27.
                DrawDetailScreenKt.ErrorState(composer, RecomposeScopeImplKt.updateChangedFlags(1))
                Unit
            }

            3 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (!composer.A(changed and 1, (changed and 3) != 2)) {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            4 -> {
                val model = p2 as SelritiaPostUiModel
                // Ignores p1 and returns whatever key() yields for the SelritiaPostUiModel in p2.
                model.key()
            }

            // Each card maps to a String. Summary, stories and moments cards each share one fixed
            // literal, so two summary cards both give "key_summary". Video, article and link cards
            // use their own videoId, articleId or url.
            5 -> when (val data = p2 as MatchAtGlanceComponentData.CardData) {
                is MatchAtGlanceComponentData.SummaryCard -> "key_summary"
                is MatchAtGlanceComponentData.VideoCard -> data.videoId
                is MatchAtGlanceComponentData.ArticleCard -> data.articleId
                is MatchAtGlanceComponentData.StoriesCard -> "key_stories"
                is MatchAtGlanceComponentData.MomentsCard -> "key_moments"
                is MatchAtGlanceComponentData.LinkCard -> data.url
            }

            6 -> {
                val composer = p1 as Composer
                MatchReporterHeaderComponentKt.MatchReporterHeader(composer, RecomposeScopeImplKt.updateChangedFlags(1))
                Unit
            }

            7 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (!composer.A(changed and 1, (changed and 3) != 2)) {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            8 -> {
                val composer = p1 as Composer
                AlviRoBackScreenKt.Separator(composer, RecomposeScopeImplKt.updateChangedFlags(1))
                Unit
            }

            9 -> {
                val composer = p1 as Composer
                CompetitionWinnerCardComponentKt.showConfetti(composer, RecomposeScopeImplKt.updateChangedFlags(1))
                Unit
            }

            10 -> {
                val composer = p1 as Composer
                HFHublotCardComponentKt.timeSeparator(composer, RecomposeScopeImplKt.updateChangedFlags(1))
                Unit
            }

            11 -> {
                val composer = p1 as Composer
                HFHublotCardComponentKt.divider(composer, RecomposeScopeImplKt.updateChangedFlags(1))
                Unit
            }

            12 -> {
                val composer = p1 as Composer
                HFHublotCardComponentKt.verticalBar(composer, RecomposeScopeImplKt.updateChangedFlags(1))
                Unit
            }

            13 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                // When the check passes, this draws the ic_passes drawable tinted with the theme's
                // neutral text01 colour. The modifier first adds spacing.xs padding and then goes
                // through SizeKt.p with spacing.l.
                if (composer.A(changed and 1, (changed and 3) != 2)) {
                    val padding = UefaTheme.sizes(composer).spacing.xs
                    val modifier = SizeKt.p(PaddingKt.padding(Modifier, padding), UefaTheme.sizes(composer).spacing.l)
                    val drawable = com.bradara.euro2016.R.drawable.ic_passes
                    // Only the painter lookup sits between composer.F and composer.N; the Image
                    // call comes after composer.N.
                    composer.F(1998134191)
                    val painter = SingletonAsyncImagePainterKt.a(drawable, composer, 8)
                    composer.N()
                    ImageKt.Image(
                        painter, null, modifier, null, null, 0f,
                        ColorFilter.tint(UefaTheme.colors(composer).neutral.text01), composer, 48, 56
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            14 -> {
                val composer = p1 as Composer
                LineupsKt.LineupShareLabel(composer, RecomposeScopeImplKt.updateChangedFlags(1))
                Unit
            }

            15 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (!composer.A(changed and 1, (changed and 3) != 2)) {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            16 -> {
                val composer = p1 as Composer
                // Unlike the other forwarding cases, the mask passed on here is
                // updateChangedFlags(7) rather than updateChangedFlags(1).
                BracketScreenComponentKt.LockScreenOrientation(composer, RecomposeScopeImplKt.updateChangedFlags(7))
                Unit
            }

            17 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.A(changed and 1, (changed and 3) != 2)) {
                    // DragHandle gets 0 as its mask rather than a value derived from changed, as
                    // do the calls in cases 25, 26 and 28.
                    BracketDetailViewComponentKt.DragHandle(composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            // Ignores p1 and returns the Int hash code of the Item in p2. A null p2 fails the
            // cast.
            18 -> (p2 as Item).hashCode()

            19 -> {
                val composer = p1 as Composer
                CustomPopupKt.TooltipArrow(composer, RecomposeScopeImplKt.updateChangedFlags(1))
                Unit
            }

            // Reads p1 as an Int and ignores p2; for example, p1 = 3 returns "round_3".
            20 -> "round_" + (p1 as Int)

            // Both arguments are ignored, and a new FractionalThreshold is created on every call.
            21 -> FractionalThreshold()

            22 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                // When the check passes, this shows a centred "-" in the theme's m_130_SystemBold
                // style and neutral ui04 colour, with the modifier from SizeKt.z(Modifier, null,
                // 3).
                if (composer.A(changed and 1, (changed and 3) != 2)) {
                    val modifier = SizeKt.z(Modifier, null, 3)
                    val style = UefaTheme.typography(composer).m_130_SystemBold
                    TextKt.b(
                        "-", modifier, UefaTheme.colors(composer).neutral.ui04, 0L, null, 0L, null, TextAlign.Center, 0L, 0,
                        false, 0, 0, null, style, composer, 54, 0, 65016
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            23 -> {
                val composer = p1 as Composer
                NotificationSettingsInfoComponentKt.NotificationSettingsInfo(composer, RecomposeScopeImplKt.updateChangedFlags(1))
                Unit
            }

            24 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (!composer.A(changed and 1, (changed and 3) != 2)) {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            25 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.A(changed and 1, (changed and 3) != 2)) {
                    // Cases 25 and 26 differ only in the colour handed to VoteButtons: neutral
                    // text01 here and brand primary01 in case 26.
                    VoteButtonsKt.VoteButtons(UefaTheme.colors(composer).neutral.text01, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            26 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.A(changed and 1, (changed and 3) != 2)) {
                    VoteButtonsKt.VoteButtons(UefaTheme.colors(composer).brand.primary01, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            27 -> {
                val composer = p1 as Composer
                // This is PollGamesHomeScreenKt.ErrorState, a different function from the
                // DrawDetailScreenKt.ErrorState used in case 2.
                PollGamesHomeScreenKt.ErrorState(composer, RecomposeScopeImplKt.updateChangedFlags(1))
                Unit
            }

            28 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.A(changed and 1, (changed and 3) != 2)) {
                    VoteButtonKt.VoteButtonContent(composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            else -> {
                // Every caseIndex not matched above, including negative values and anything from
                // 29 up, lands here. It draws the actions_like_filled drawable with
                // SizeKt.p(Modifier, 24f), tinted with brand primary01.
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.A(changed and 1, (changed and 3) != 2)) {
                    val modifier = SizeKt.p(Modifier, 24f)
                    ImageKt.Image(
                        PainterKt.loadPainter(composer, com.bradara.euro2016.R.drawable.actions_like_filled), null,
                        modifier, null, null, 0f, ColorFilter.tint(UefaTheme.colors(composer).brand.primary01),
                        composer, 432, 56
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
        }
    }
}
