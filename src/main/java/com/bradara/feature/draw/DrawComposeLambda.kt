/*
 * Wraps several composable bodies behind one Function4 so a caller can capture values in first,
 * second and flag and choose a body with kind. invoke casts its four arguments to the shapes each
 * body expects. Kind 0 renders a wide-screen aspect-ratio slot with a remembered callback over a
 * MutableState. Kind 1 renders one poll nominee page, and kind 2 lays out a standings header row.
 * Callbacks are cached in the composer and rebuilt only when their input changed or nothing is
 * cached yet, so recompositions otherwise reuse the same instance.
 */
package com.bradara.feature.draw

import android.os.BaseBundle
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.StringResources_androidKt
import androidx.compose.ui.unit.Dp
import androidx.navigation.NavBackStackEntry
import com.bradara.android.core.component.ui.AspectRatio
import com.bradara.android.core.component.ui.aspectRatioOf
import com.bradara.android.core.component.ui.compose.selectModifier
import com.bradara.feature.common.datamodels.general.Gender
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.pollgames.components.InnerContent
import com.bradara.feature.pollgames.ui.models.PollCardModel
import com.bradara.feature.standings.compose.all.TeamDataText
import com.bradara.feature.standings.compose.all.model.StandingGroupHeaderTitle
import com.bradara.feature.standings.compose.league.LeagueStandingsMeasurementsData
import com.bradara.feature.standings.compose.league.MeasurementsModifier
import com.bradara.feature.landeLia.GeneralData
import com.bradara.feature.landeLia.LandeLiaViewModel
import com.bradara.feature.landeLia.add.AddLandeLiaScreen
import java.util.Locale

/**
 * Shared four-argument composable body; [kind] selects which content is rendered.
 */
class DrawComposeLambda(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val flag: Boolean,
    @JvmField val kind: Int,
) : Function4<Any?, Any?, Any?, Any?, Any?> {

    /**
     * Takes flag before second and forwards to the primary constructor, so both argument orders
     * build an identical object.
     */
    constructor(first: Any?, flag: Boolean, second: Any?, kind: Int) : this(first, second, flag, kind)

    /**
     * Each branch casts p0 to p3 to its own expected types, so arguments of the wrong type for the
     * chosen kind throw ClassCastException; every kind returns Unit.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        p0: Any?,
        p1: Any?,
        p2: Any?,
        p3: Any?,
    ): Any? {
        // Any kind other than 0, 1 or 2 falls through to the add-teams screen, so first and second
        // must then be GeneralData and LandeLiaViewModel or the casts throw.
        when (kind) {
            0 -> {
                // In this kind first is the content slot and second is the state that the
                // remembered callback is built over.
                val content = first as ComposableLambdaImpl
                val state = second as MutableState<*>
                // p0 and p1 are only type-checked here; their values are not used.
                p0 as Float
                p1 as Float
                val composer = p2 as Composer
                val changed = p3 as Int
                // The second argument is false only when bit 128 is set and bit 1 is clear:
                // changed 128 gives false, while 0 or 129 give true; the false path skips to the
                // group end.
                if (composer.A(changed and 1, (changed and 0x81) != 128)) {
                    val modifier = Modifier.aspectRatioOf(AspectRatio.WIDE_SCREEN)
                    val flag = this.flag
                    // The callback is rebuilt when flag differs from the previous composition or
                    // nothing is remembered yet, so content receives the same instance across
                    // recompositions while flag stays put.
                    val flagChanged = composer.changed(flag)
                    var onChange = composer.rememberedValue()
                    if (flagChanged || onChange === Composer.Empty) {
                        onChange = DrawStateLambda(flag, 0, state)
                        composer.updateRememberedValue(onChange)
                    }
                    content.invoke(modifier, onChange as (Any?) -> Unit, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            1 -> {
                val card = first as PollCardModel
                val pagerState = second as PagerState
                val page = p1 as Int
                val composer = p2 as Composer
                p3 as Int
                // page indexes nominees directly, so a page at or beyond the nominee count throws
                // instead of rendering.
                val info = card.nominees[page]
                val title = info.nominee.name
                val mediaItem = info.mediaItem
                InnerContent(title, mediaItem.url, mediaItem.mediaType, pagerState.f() == page, flag, composer, 64, 0)
            }

            2 -> {
                val measurements = first as LeagueStandingsMeasurementsData
                val titles = second as List<*>
                val dp = p1 as Dp
                val composer = p2 as Composer
                var changed = p3 as Int
                // If neither bit of 0x30 was passed in, exactly one is added: 32 when dp.value
                // reports a change, 16 otherwise; with changed 0 and an unchanged dp the mask
                // becomes 16.
                if ((changed and 0x30) == 0) {
                    changed = changed or if (composer.changed(dp.value)) 32 else 16
                }
                // The false case needs bits 16 and 128 set with bit 1 clear, so changed 144 skips
                // while 16 or 48 render.
                if (composer.A(changed and 1, (changed and 0x91) != 144)) {
                    // The leading spacer fills whatever width the team column leaves: a dp of 200
                    // with a teamColumnWidth of 120 gives 80.
                    val width = dp.value - measurements.teamColumnWidth
                    val modifier: Modifier = Modifier
                    SpacerKt.a(composer, SizeKt.u(modifier, width))
                    // Every list element must be a StandingGroupHeaderTitle; any other element
                    // throws on the cast below.
                    titles.forEachIndexed { index, item ->
                        val title = item as StandingGroupHeaderTitle
                        val flag = this.flag
                        val empty = Composer.Empty
                        // FORM gets callbacks built with 3 and 4 and a fixed formColumnWidth,
                        // while every other title uses 0 and 1 with columnPadding.
                        if (title == StandingGroupHeaderTitle.FORM) {
                            composer.q(1434950817)
                            // The two remembered slots are read in a fixed order, so the first
                            // always holds the callback built with 3 and the second the one built
                            // with 4; swapping the blocks would swap the cached instances.
                            val firstChanged = composer.p(measurements)
                            var firstCallback = composer.rememberedValue()
                            if (firstChanged || firstCallback === empty) {
                                firstCallback = MeasurementsModifier(measurements, 3)
                                composer.updateRememberedValue(firstCallback)
                            }
                            val function = firstCallback as (Any?) -> Unit
                            val secondChanged = composer.p(measurements)
                            var secondCallback = composer.rememberedValue()
                            if (secondChanged || secondCallback === empty) {
                                secondCallback = MeasurementsModifier(measurements, 4)
                                composer.updateRememberedValue(secondCallback)
                            }
                            // The form column is selectable exactly when flag is true.
                            val columnModifier = SizeKt.u(
                                modifier.selectModifier(flag, function, secondCallback as (Any?) -> Unit),
                                measurements.formColumnWidth,
                            )
                            // Locale.ROOT keeps the uppercased header the same whatever the device
                            // locale, avoiding language-specific case rules.
                            val text = StringResources_androidKt.c(composer, title.headerTitleRes)
                                .uppercase(Locale.ROOT)
                            TeamDataText(
                                columnModifier, text, false, UefaTheme.typography(composer).xs_130_SystemSemi,
                                UefaTheme.colors(composer).neutral.text02, Alignment.Companion.d, composer, 196608, 4,
                            )
                            composer.n()
                        } else {
                            composer.q(1435927379)
                            // Since && binds tighter than ||, POINTS is selectable only when flag
                            // is true, CLUB_COEFFICIENT always is, and every other title never is.
                            val selectable = title == StandingGroupHeaderTitle.POINTS && flag ||
                                title == StandingGroupHeaderTitle.CLUB_COEFFICIENT
                            val firstChanged = composer.p(measurements)
                            var firstCallback = composer.rememberedValue()
                            if (firstChanged || firstCallback === empty) {
                                firstCallback = MeasurementsModifier(measurements, 0)
                                composer.updateRememberedValue(firstCallback)
                            }
                            val function = firstCallback as (Any?) -> Unit
                            val secondChanged = composer.p(measurements)
                            var secondCallback = composer.rememberedValue()
                            if (secondChanged || secondCallback === empty) {
                                secondCallback = MeasurementsModifier(measurements, 1)
                                composer.updateRememberedValue(secondCallback)
                            }
                            val columnModifier = PaddingKt.h(
                                modifier.selectModifier(selectable, function, secondCallback as (Any?) -> Unit),
                                measurements.columnPadding,
                                0.0f,
                                2,
                            )
                            val text = StringResources_androidKt.c(composer, title.headerTitleRes)
                                .uppercase(Locale.ROOT)
                            TeamDataText(
                                columnModifier, text, false, UefaTheme.typography(composer).xs_130_SystemSemi,
                                UefaTheme.colors(composer).neutral.text02, null, composer, 0, 36,
                            )
                            composer.n()
                        }
                        // Wide tables get a trailing spacer after the last column.
                        if (titles.size > 6 && index == titles.size - 1) {
                            // With 7 titles the spacer follows index 6; a list of 6 or fewer gets
                            // none.
                            composer.q(1437041581)
                            SpacerKt.a(composer, SizeKt.u(modifier, UefaTheme.sizes(composer).spacing.xs))
                        } else {
                            composer.q(1429573681)
                        }
                        composer.n()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }

            else -> {
                val data = first as GeneralData
                val viewModel = second as LandeLiaViewModel
                val entry = p1 as NavBackStackEntry
                val composer = p2 as Composer
                p3 as Int
                // A missing bundle or missing "gender" entry hands null to Gender.byName.
                val bundle: BaseBundle? = entry.h.a()
                val gender = Gender.byName(bundle?.getString("gender"))
                // The same viewModel instance is passed for two separate parameters.
                AddLandeLiaScreen(data, flag, viewModel, viewModel, gender, composer, 0)
            }
        }
        return Unit
    }
}
