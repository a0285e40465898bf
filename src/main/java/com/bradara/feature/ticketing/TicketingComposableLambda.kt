/*
 * Supplies the composable bodies for three ticketing screen slots, chosen by kind, with the three
 * captures cast differently in each branch. Kind 0 shows the FAQs section from the screen model's
 * title and the FAQs model, and kind 1 shows the host cities card. Both read the Composer from the
 * second argument and flags from the third, and keep their click callbacks in the composer so they
 * are rebuilt only when the captured view model or callback changes. Any other kind builds a
 * collapsing header from a CollapsingToolbarScope: a box with a row holding the team's logo and
 * name, then a regular toolbar whose alpha moves opposite to the header's.
 */
package com.bradara.feature.ticketing

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.foundation.text.selection.CallbackLambda
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.AlphaKt
import androidx.compose.ui.node.ComposeUiNode
import com.bradara.android.core.component.ui.compose.base.AutoDownscaleTextKt
import com.bradara.android.core.component.ui.compose.clublogo.ClubLogoComponentKt
import com.bradara.android.core.component.ui.compose.eventcompanion.EventCompanionCitiesCardComponentKt
import com.bradara.feature.common.api.competition.models.team.Team
import com.bradara.feature.common.components.paneka.toolbar.GlobalToolbarKt
import com.bradara.feature.common.components.paneka.toolbar.models.ToolbarType
import com.bradara.feature.common.datamodels.clublogo.ClubLogoData
import com.bradara.feature.common.datamodels.clublogo.ClubLogoSize
import com.bradara.feature.core.hilt.CoreUiResources
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.ticketing.ui.models.TicketingArticleFaqsUIModel
import com.bradara.feature.ticketing.ui.models.TicketingHostCities
import com.bradara.feature.ticketing.ui.models.TicketingScreenUIModel
import com.bradara.feature.ticketing.viewmodel.TicketingViewModel
import me.onebone.toolbar.CollapsingToolbarScaffoldState
import me.onebone.toolbar.CollapsingToolbarScope

/**
 * Composable content shared by several ticketing screen slots; [kind] selects
 * between the FAQs item, the host cities item and the collapsing team header.
 */
class TicketingComposableLambda(
    @JvmField val kind: Int,
    @JvmField val firstCapture: Any?,
    @JvmField val secondCapture: Any?,
    @JvmField val thirdCapture: Any?
) : Function3<Any?, Any?, Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(o: Any?, o1: Any?, o2: Any?): Any? {
        when (kind) {
            0 -> {
                val screenModel = firstCapture as TicketingScreenUIModel
                val faqsModel = secondCapture as TicketingArticleFaqsUIModel
                val viewModel = thirdCapture as TicketingViewModel
                val composer = o1 as Composer
                val changed = o2 as Int
                // 0x11 keeps bits 0 and 4, so the second argument is false only when bit 4 is set
                // and bit 0 is clear; changed = 16 gives false and changed = 17 gives true.
                if (composer.A(changed and 1, (changed and 0x11) != 16)) {
                    val title = screenModel.faqsTitle
                    val viewModelChanged = composer.I(viewModel)
                    var onLinkClicked = composer.G()
                    if (viewModelChanged || onLinkClicked === Composer.Companion.a) {
                        onLinkClicked = viewModel::onLinkClicked
                        composer.B(onLinkClicked)
                    }
                    // The cached reference becomes the FAQs link handler, with the same Context,
                    // String, String, String? shape that ArticleParagraphContent takes as its
                    // linkHandler.
                    TicketingPageScreenKt.FaqsSection(
                        title,
                        faqsModel,
                        onLinkClicked as Function4<Context, String, String, String?, Unit>,
                        composer,
                        64
                    )
                } else {
                    composer.l()
                }
                return Unit
            }
            1 -> {
                val resources = firstCapture as CoreUiResources
                val hostCities = secondCapture as TicketingHostCities
                // The casts at the top of each branch assume the captures come in this order, and
                // a kind paired with the wrong captures throws ClassCastException here.
                val onCityClick = thirdCapture as Function1<Any?, Unit>
                val composer = o1 as Composer
                val changed = o2 as Int
                if (composer.A(changed and 1, (changed and 0x11) != 16)) {
                    val image = resources.citiesCardImage()
                    val cities = hostCities.cities
                    val translations = hostCities.translations
                    val backgroundColor = UefaTheme.colors(composer).elevation.elevation01
                    val callbackChanged = composer.p(onCityClick)
                    var onClick = composer.G()
                    // The j_2 wrapper is rebuilt only when p reports a different onCityClick or G
                    // gives Composer.Companion.a, so recompositions with the same callback keep
                    // the stored wrapper.
                    if (callbackChanged || onClick === Composer.Companion.a) {
                        onClick = androidx.compose.animation.core.j_2(onCityClick, 16)
                        composer.B(onClick)
                    }
                    EventCompanionCitiesCardComponentKt.EventCompanionCitiesCard(
                        null, image, cities, null, translations, backgroundColor,
                        onClick as Function1<Any?, Unit>, composer, 0, 9
                    )
                } else {
                    composer.l()
                }
                return Unit
            }
            else -> {
                // Unlike the other two branches, this one makes no flags check. It reads the scope
                // from the first argument and the Composer from the second and never reads the
                // third.
                val scaffoldState = firstCapture as CollapsingToolbarScaffoldState
                val team = secondCapture as Team
                val onBackClick = thirdCapture as Function0<Any?>
                val scope = o as CollapsingToolbarScope
                val composer = o1 as Composer
                val companion = Modifier.Companion.a
                val headerModifier = SizeKt.g(SizeKt.e(companion, 1.0f), 138f)
                // The same alignment value is used for both alignment arguments of the scope call
                // and for the box's own policy below.
                val topStart = Alignment.Companion.a
                // The header fades out as the toolbar collapses
                val boxModifier = AlphaKt.a(
                    CollapsingToolbarScope.d(scope, headerModifier, topStart, topStart, null, 12),
                    scaffoldState.a.g()
                )

                // Header box layout node
                val boxPolicy = BoxKt.d(topStart, false)
                // Each layout node is set up in the same order: hash d, read f, build the
                // modifier, check x, call k, then K or g depending on v. After that Updater.b
                // applies the measure policy, the locals, the key hash when needed, and the
                // modifier.
                val boxKeyHash = composer.d().hashCode()
                val boxLocals = composer.f()
                val boxMaterialized = ComposedModifierKt.d(composer, boxModifier)
                val nodeFactory = ComposeUiNode.Companion.b
                // If x returns null, b runs and the NullPointerException stops the whole header
                // before any node is started.
                if (composer.x() == null) {
                    ComposablesKt.b()
                    throw NullPointerException()
                }
                composer.k()
                if (composer.v()) {
                    composer.K(nodeFactory)
                } else {
                    composer.g()
                }
                // The setters are kept in locals so the row node below can reuse them, along with
                // nodeFactory.
                val setMeasurePolicy = ComposeUiNode.Companion.f
                Updater.b(composer, boxPolicy, setMeasurePolicy)
                val setLocals = ComposeUiNode.Companion.e
                Updater.b(composer, boxLocals, setLocals)
                val setKeyHash = ComposeUiNode.Companion.g
                if (composer.v() || composer.G() != boxKeyHash) {
                    androidx.compose.animation.OutlinedHelpers.rememberAndApply(setKeyHash, boxKeyHash, composer, boxKeyHash)
                }
                val setModifier = ComposeUiNode.Companion.d
                Updater.b(composer, boxMaterialized, setModifier)

                // Row with the club logo and the team name
                val rowModifier = PaddingKt.g(
                    BoxScopeInstance.a.g(companion, Alignment.Companion.g),
                    UefaTheme.spacing(composer).l,
                    UefaTheme.spacing(composer).m
                )
                val rowPolicy = RowKt.a(Arrangement.a, Alignment.Companion.k, composer, 48)
                val rowKeyHash = composer.d().hashCode()
                val rowLocals = composer.f()
                val rowMaterialized = ComposedModifierKt.d(composer, rowModifier)
                // The row repeats the box's null check, so with x null it throws before the row
                // node starts, after the box node was already begun.
                if (composer.x() == null) {
                    ComposablesKt.b()
                    throw NullPointerException()
                }
                composer.k()
                if (composer.v()) {
                    composer.K(nodeFactory)
                } else {
                    composer.g()
                }
                Updater.b(composer, rowPolicy, setMeasurePolicy)
                Updater.b(composer, rowLocals, setLocals)
                if (composer.v() || composer.G() != rowKeyHash) {
                    androidx.compose.animation.OutlinedHelpers.rememberAndApply(setKeyHash, rowKeyHash, composer, rowKeyHash)
                }
                Updater.b(composer, rowMaterialized, setModifier)
                val logoModifier = SizeKt.p(companion, 32f)
                val logoUrl = team.logoUrl
                val teamName = team.name
                ClubLogoComponentKt.ClubLogo(
                    logoModifier,
                    ClubLogoData.Companion.of(logoUrl, team.logoStyle, team.logoFallback),
                    ClubLogoSize.S,
                    0,
                    composer,
                    390,
                    8
                )
                SpacerKt.a(composer, SizeKt.u(companion, UefaTheme.spacing(composer).m))
                // A null team name becomes an empty string both here and for the toolbar title, so
                // neither text ever receives null.
                val displayName = teamName ?: ""
                AutoDownscaleTextKt.AutoDownscaleText(
                    null, displayName, null, 0, UefaTheme.typography(composer).l_130_SystemBold, 1,
                    UefaTheme.colors(composer).neutral.text01, 0L, 0, composer, 196608, 397
                )
                // These two h calls match the two k calls, row first and then box, and the toolbar
                // below is emitted after both of them.
                composer.h()
                composer.h()

                // Regular toolbar that fades in as the header collapses
                val toolbarTitle = teamName ?: ""
                // The header alpha is g() from scaffoldState.a and the toolbar uses 1 minus that
                // value, so the two add up to 1. For example, 0.25 draws the header at 0.25 and
                // the toolbar at 0.75.
                val toolbarAlpha = 1 - scaffoldState.a.g()
                val type = ToolbarType.REGULAR_TOOLBAR
                val callbackChanged = composer.p(onBackClick)
                var onNavigationClick = composer.G()
                // onBackClick is wrapped in a CallbackLambda with 19 as its first argument and
                // stored through B. A new wrapper is made only when p reports a different
                // onBackClick or G returns Composer.Companion.a.
                if (callbackChanged || onNavigationClick === Composer.Companion.a) {
                    onNavigationClick = CallbackLambda(19, onBackClick)
                    composer.B(onNavigationClick)
                }
                GlobalToolbarKt.GlobalToolbar(
                    null, type, null, 0L, toolbarTitle, toolbarAlpha, 0L, null, 0L, null, 0L, false, null,
                    onNavigationClick as Function1<Any?, Unit>, composer, 48, 0, 8141
                )
                return Unit
            }
        }
    }
}
