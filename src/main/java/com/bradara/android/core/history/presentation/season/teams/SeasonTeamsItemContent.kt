/*
 * Draws the content of one season-teams grid cell, with caseIndex fixed by the constructor that
 * built it: the team constructor sets 1 and the generic one sets 0. Case 0 switches on the runtime
 * type of item to show an ad banner from its adConfig, a large heading from its text, or a video
 * carousel wired to the view model's onVideoClick. Other types get nothing of their own. Any other
 * case treats item as a TeamDataModelImpl and shows an identifier with the team logo and display
 * name, clicking through TeamItemClickAction. Both click handlers are built only when a change
 * check on their captured values is true, or when the stored value equals Composer.Companion.a.
 */
package com.bradara.android.core.history.presentation.season.teams

import androidx.compose.foundation.ClickableKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material3.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign

import com.bradara.android.core.history.components.HistoryVideoCarouselComponentKt
import com.bradara.android.core.history.ui.component.view.viewmodel.HistoryVideoCarouselCardViewModel
import com.bradara.android.core.history.ui.component.view.viewmodel.implementation.HistoryBigTextImpl
import com.bradara.android.core.history.ui.component.view.viewmodel.implementation.HistorySrpBannerImpl
import com.bradara.feature.common.api.competition.models.team.TeamDataModelImpl
import com.bradara.feature.common.components.paneka.identifier.PkIdentifierKt
import com.bradara.feature.core.ads.components.AdBannerComponentKt
import com.bradara.feature.core.panenka.compose.UefaTheme

// Grid cell content: case 0 draws a header item, any other case a team cell.
class SeasonTeamsItemContent private constructor(
    val caseIndex: Int,
    val viewModel: HistorySeasonTeamsViewModel,
    val item: Any?
) : Function3<LazyGridItemScope, Composer, Int, Unit> {

    /**
     * The team constructor is the only path to a nonzero caseIndex, so the team branch of invoke
     * always receives a TeamDataModelImpl.
     */
    constructor(viewModel: HistorySeasonTeamsViewModel, team: TeamDataModelImpl) : this(1, viewModel, team)

    /**
     * Accepts any item, but the grid builder sends teams to the other constructor, so in practice
     * this one sees banners, headings, carousels or unknown entries.
     */
    constructor(item: Any?, viewModel: HistorySeasonTeamsViewModel) : this(0, viewModel, item)

    override fun invoke(p1: LazyGridItemScope, p2: Composer, p3: Int) {
        val `$this$item` = p1
        val `$composer` = p2
        val `$changed` = p3

        when (caseIndex) {
            0 -> {
                // The infix and binds tighter than !=, so the second argument is ($changed and
                // 0x11) != 16. For example, $changed 16 gives false, while 17 or 0 give true.
                if (`$composer`.A(`$changed` and 1, `$changed` and 0x11 != 16)) {
                    val bannerItemSpacing = UefaTheme.getSizes(`$composer`).spacing.s
                    val baseModifier = Modifier.Companion.a
                    SpacerKt.a(`$composer`, SizeKt.g(baseModifier, bannerItemSpacing))

                    val rowModifier = Modifier.Companion.a
                    val item = item // local copy so the property can be smart cast

                    // The type checks run top to bottom. An item that matches none of them,
                    // including null, goes to the last branch, which opens and closes an empty
                    // group.
                    when (item) {
                        is HistorySrpBannerImpl -> {
                            `$composer`.q(-904536274)

                            val horizontalPadding = UefaTheme.getSizes(`$composer`).spacing.l
                            val paddingModifier = PaddingKt.h(rowModifier, horizontalPadding, 0f, 2)
                            // The explicit cast repeats the smart cast from the when branch and
                            // cannot fail here.
                            AdBannerComponentKt.a(paddingModifier, (item as HistorySrpBannerImpl).adConfig, null, null, `$composer`, 0, 12)

                            `$composer`.n()
                        }
                        is HistoryBigTextImpl -> {
                            `$composer`.q(2023719555)

                            val topPadding = UefaTheme.getSizes(`$composer`).spacing.xl
                            val bottomPadding = UefaTheme.getSizes(`$composer`).spacing.s
                            val paddingModifier =
                                PaddingKt.j(rowModifier, 0f, topPadding, 0f, bottomPadding, 5)
                            // The text comes straight from the item, and the colour is the theme's
                            // neutral text01.
                            val text = (item as HistoryBigTextImpl).text
                            val style = UefaTheme.getTypography(`$composer`).xl_130_SystemBold
                            val textAlign = TextAlign(
                                5
                            )

                            TextKt.c(
                                text, paddingModifier,
                                UefaTheme.getColors(`$composer`).neutral.text01,
                                null, 0L, null, null, null, 0L, null,
                                textAlign, 0L, 0,
                                false, 0, 0, null, style, `$composer`,
                                0, 0, 130040
                            )

                            `$composer`.n()
                        }
                        is HistoryVideoCarouselCardViewModel -> {
                            `$composer`.q(-904529650)
                            // This local is both the value checked for change and the receiver
                            // bound into the onVideoClick reference.
                            val viewModel = viewModel

                            val changed = `$composer`.I(viewModel)
                            var rememberedClick = `$composer`.G()
                            if (changed || rememberedClick === Composer.Companion.a) {
                                // A bound reference to HistorySeasonTeamsViewModel.onVideoClick,
                                // which takes VideoParams according to the signature string. The
                                // carousel receives it as its click callback.
                                val onVideoClick =
                                    `HistorySeasonTeamsScreenKt$header$2$1$1`(1, viewModel, HistorySeasonTeamsViewModel::class.java, "onVideoClick", "onVideoClick\$history_release(Lcom/bradara/android/videoplayer/model/VideoParams;)V", 0)
                                `$composer`.B(onVideoClick)
                                rememberedClick = onVideoClick
                            }
                            HistoryVideoCarouselComponentKt.a(
                                (item as HistoryVideoCarouselCardViewModel),
                                rememberedClick as Function1<*, *>,
                                false,
                                `$composer`,
                                0,
                                4
                            )

                            `$composer`.n()
                        }
                        else -> {
                            // Unknown header types draw nothing inside the switch; only the work
                            // done before the switch applies to them.
                            `$composer`.q(2019665840)
                            `$composer`.n()
                        }
                    }
                } else {
                    `$composer`.l()
                }
            }
            else -> {
                // This cast cannot fail, because only the team constructor produces a caseIndex
                // other than 0.
                val team = item as TeamDataModelImpl
                if (`$composer`.A(`$changed` and 1, `$changed` and 0x11 != 16)) {
                    val cellModifier = PaddingKt.h(SizeKt.u(Modifier.Companion.a, 75f), 0f,
                        UefaTheme.getSizes(`$composer`).spacing.s, 1)
                    // A plain or is used instead of ||, so both calls run on every pass rather
                    // than stopping after the first true result.
                    val changed = `$composer`.I(viewModel) or `$composer`.I(team)
                    var onClick = `$composer`.G()
                    if (changed || onClick === Composer.Companion.a) {
                        // Captures the same view model and team that the change check above
                        // examined.
                        onClick = TeamItemClickAction(viewModel, team)
                        `$composer`.B(onClick)
                    }
                    val clickableModifier = ClickableKt.d(15, cellModifier, null, onClick as Function0<*>, false)
                    val identifierSize = UefaTheme.getSizes(`$composer`).spacing.xl3
                    val maxLines = UefaTheme.getIntegers(`$composer`).text.maxLines
                    val logoUrl = team.logoUrl
                    val style = UefaTheme.getTypography(`$composer`).xs_130_SystemSemi
                    // The name comes from getDisplayName() and the image from logoUrl. Size, text
                    // style and line limit are all read from the theme in this composition.
                    PkIdentifierKt.a(clickableModifier, logoUrl, team.getDisplayName(), identifierSize, style, maxLines,
                        `$composer`, 0, 0)
                } else {
                    `$composer`.l()
                }
            }
        }
    }
}
