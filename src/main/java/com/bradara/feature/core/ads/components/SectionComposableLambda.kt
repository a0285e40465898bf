/*
 * Packs three composable bodies behind one three-argument function, chosen by an Int selector,
 * with four untyped capture slots and a Boolean flag fixed at construction. Selector 0 makes up to
 * three SRPViewGridComponent calls inside one column node, for the sponsors, national sponsors and
 * presented-by parts of an SRPViewConfig, with logo sizes fitted to scope.f(). Selector 1 forwards
 * to standingCardItem. Any other selector hands a league standings row to ScrollableRowWithFilter.
 * Each call receives a scope, a Composer and an Int of flags as p1 to p3, and each branch recasts
 * the capture slots to its own types.
 */
package com.bradara.feature.core.ads.components

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.StringResources_androidKt
import androidx.compose.ui.unit.Density
import com.bradara.euro2016.R
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.standings.compose.all.model.StandingsTeamRowDataModel
import com.bradara.feature.standings.compose.league.LeagueStandingsMeasurementsData
import com.bradara.feature.standings.compose.league.ScrollableRowWithFilter
import com.bradara.calmetra.uclfantasy.business.domain.analytics.Track
import com.bradara.calmetra.uclfantasy.framework.ui.league.dashboard.LeagueDashboardUiState
import com.bradara.calmetra.uclfantasy.framework.ui.league.dashboard.standingCardItem
import standings.page.content.LeagueStandingsShrinkThenScrollRowContent

class SectionComposableLambda : (Any?, Any?, Any?) -> Any? {
    val selector: Int
    /**
     * For selector 0 the captures are the SRPViewConfig, Modifier, Density and click callback. For
     * selector 1 they are the uiState, Track, Bundle and action function. Otherwise they are the
     * measurements, ScrollState, team row and item list.
     */
    val capture1: Any?
    val capture2: Any?
    val capture3: Any?
    val capture4: Any?
    val flag: Boolean

    constructor(
        selector: Int,
        capture1: Any?,
        capture2: Any?,
        capture3: Any?,
        capture4: Any?,
        flag: Boolean
    ) {
        this.selector = selector
        this.capture1 = capture1
        this.capture2 = capture2
        this.capture3 = capture3
        this.capture4 = capture4
        this.flag = flag
    }

    /**
     * Always builds selector 1 and reorders its arguments: the Track goes to capture2, the Bundle
     * to capture3 and the Function1 to capture4, which is where the selector 1 branch reads each
     * of them.
     */
    constructor(
        capture1: LeagueDashboardUiState,
        flag: Boolean,
        capture3: Function1<Any?, Any?>,
        capture2: Track,
        capture4: Bundle
    ) : this(
        1,
        capture1,
        capture2,
        capture4,
        capture3,
        flag
    )

    /**
     * The result is Unit, except for selector 1, which returns whatever standingCardItem returns.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        return when (selector) {
            0 -> {
                val config = capture1 as SRPViewConfig
                val modifier = capture2 as Modifier
                val density = capture3 as Density
                val onClick = capture4 as (Any?) -> Any?
                val scope = p1 as BoxWithConstraintsScope
                val composer = p2 as Composer
                var changed = p3 as Int
                // When the bits under mask 6 are clear, they are filled from composer.p(scope): 4
                // if it returns true, 2 otherwise.
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.p(scope)) 4 else 2
                }
                // The body runs only when composer.A returns true; its second argument is (changed
                // & 0x13) != 18. For example, changed = 2 gives 2 != 18 and passes true, while
                // changed = 18 passes false. When A returns false, only composer.l() is called.
                if (composer.A(changed and 1, (changed and 0x13) != 18)) {
                    val sizes = UefaTheme.sizes(composer)

                    // Each logo count follows one pattern: the value read by composer.G is kept
                    // unless composer.p(config) returns true or the read equals Composer.Empty. In
                    // that case logoCount() is computed again and handed to composer.B.
                    val sponsorsChanged = composer.p(config)
                    var sponsorCountValue = composer.G()
                    if (sponsorsChanged || sponsorCountValue === Composer.Empty) {
                        sponsorCountValue = config.sponsors.logoCount()
                        composer.B(sponsorCountValue)
                    }
                    val sponsorCount = (sponsorCountValue as Number).toInt()

                    val nationalChanged = composer.p(config)
                    var nationalCountValue = composer.G()
                    if (nationalChanged || nationalCountValue === Composer.Empty) {
                        nationalCountValue = config.nationalSponsors.logoCount()
                        composer.B(nationalCountValue)
                    }
                    val nationalCount = (nationalCountValue as Number).toInt()

                    val presentedByChanged = composer.p(config)
                    var presentedByCountValue = composer.G()
                    if (presentedByChanged || presentedByCountValue === Composer.Empty) {
                        presentedByCountValue = config.presentedBy.logoCount()
                        composer.B(presentedByCountValue)
                    }
                    val presentedByCount = (presentedByCountValue as Number).toInt()

                    // The value named maxWidthPx comes from density.W1(scope.f()) and is computed
                    // again when composer.s(scope.f()) returns true, so it follows scope.f()
                    // rather than config.
                    val widthChanged = composer.s(scope.f())
                    var maxWidthValue = composer.G()
                    if (widthChanged || maxWidthValue === Composer.Empty) {
                        maxWidthValue = density.W1(scope.f())
                        composer.B(maxWidthValue)
                    }
                    val maxWidthPx = (maxWidthValue as Number).toFloat()

                    // The gap has no change check: density.W1 of spacing.m is computed only when
                    // the read equals Composer.Empty, and the stored result is used after that.
                    var gapValue = composer.G()
                    if (gapValue === Composer.Empty) {
                        gapValue = density.W1(sizes.spacing.m)
                        composer.B(gapValue)
                    }
                    val gapPx = (gapValue as Number).toFloat()

                    // Largest number of logos in one of the three rows of the first shown section.
                    val rowsChanged = composer.p(config)
                    var maxLogosValue = composer.G()
                    if (rowsChanged || maxLogosValue === Composer.Empty) {
                        // The logos come from sponsors when any sponsor logo exists and from
                        // national sponsors otherwise. Each is a triple of row lists; for example,
                        // row sizes 3, 5 and 2 give maxLogos = 5.
                        val logos = if (sponsorCount > 0) config.sponsors.logos else config.nationalSponsors.logos
                        maxLogosValue = Math.max(
                            (logos.first as List<*>).size,
                            Math.max((logos.second as List<*>).size, (logos.third as List<*>).size)
                        )
                        composer.B(maxLogosValue)
                    }
                    val maxLogos = (maxLogosValue as Number).toInt()

                    // Logo size in pixels, shrunk so that the widest row fits the available width.
                    val sizeChanged = composer.p(config)
                    var logoSizeValue = composer.G()
                    if (sizeChanged || logoSizeValue === Composer.Empty) {
                        val logoSize = if (sponsorCount > 0) config.sponsors.logoSize else config.nationalSponsors.logoSize
                        val hasSponsors = sponsorCount > 0
                        // The base size is W1 of 54 for SRPSize.SMALL and W1 of 65 otherwise; the
                        // fit test counts one gap on each side of every logo.
                        var size = density.W1(if (logoSize == SRPViewConfig.SRPSize.SMALL) 54f else 65f)
                        val count = maxLogos.toFloat()
                        // Shrinking applies only with more than one logo and when count × (size +
                        // 2·gap) is wider than the width; then each logo gets (width −
                        // count·2·gap) / count. Example: width 1000, gap 20, size 200 and count 5
                        // give 1200 > 1000, so size becomes (1000 − 200) / 5 = 160, and 5 × (160 +
                        // 40) = 1000 fits exactly.
                        val fitted = if ((2 * gapPx + size) * count > maxWidthPx && maxLogos > 1) {
                            (maxWidthPx - maxLogos * 2 * gapPx) / count
                        } else {
                            size
                        }
                        // A negative result keeps the base size; for example, width 100, gap 20
                        // and count 5 give (100 − 200) / 5 = −20.
                        if (!(fitted < 0.0f)) {
                            size = fitted
                        }
                        // With sponsors present, the second value, which the national grid uses,
                        // is 83% of the first (160 gives 132.8); without sponsors both values
                        // equal the full size.
                        logoSizeValue = if (hasSponsors) {
                            Pair(size, size * 0.83f)
                        } else {
                            Pair(size, size)
                        }
                        composer.B(logoSizeValue)
                    }
                    val sizePair = logoSizeValue as Pair<*, *>
                    val primaryLogoSize = (sizePair.first as Number).toFloat()
                    val nationalLogoSize = (sizePair.second as Number).toFloat()

                    val columnModifier = SizeKt.x(SizeKt.e(modifier, 1.0f), 3)
                    val measurePolicy = ColumnKt.a(Arrangement.c, Alignment.Companion.m, composer, 0)
                    val keyHash = composer.d().hashCode()
                    val localMap = composer.f()
                    val materializedModifier = ComposedModifierKt.d(composer, columnModifier)
                    val nodeFactory = ComposeUiNode.Companion.b
                    // The code below needs composer.x() to be non-null; otherwise
                    // ComposablesKt.b() is called and a NullPointerException is thrown.
                    if (composer.x() == null) {
                        ComposablesKt.b()
                        throw NullPointerException()
                    }
                    composer.k()
                    // composer.v() decides between passing nodeFactory to K and calling g; after
                    // that, the measure policy, local map and modifier go through Updater.b with
                    // their setters.
                    if (composer.v()) {
                        composer.K(nodeFactory)
                    } else {
                        composer.g()
                    }
                    Updater.b(composer, measurePolicy, ComposeUiNode.Companion.f)
                    Updater.b(composer, localMap, ComposeUiNode.Companion.e)
                    val setKeyHash = ComposeUiNode.Companion.g
                    if (composer.v() || composer.G() != keyHash) {
                        androidx.compose.animation.OutlinedHelpers.rememberAndApply(setKeyHash, keyHash, composer, keyHash)
                    }
                    Updater.b(composer, materializedModifier, ComposeUiNode.Companion.d)

                    // The leading xs spacing call happens only when the sponsor or national
                    // section has logos; a presented-by count on its own does not bring it.
                    if (sponsorCount <= 0 && nationalCount <= 0) {
                        composer.q(-801585892)
                        composer.n()
                    } else {
                        composer.q(-795679617)
                        com.google.crypto.tink.shaded.protobuf.a_2.v(
                            Modifier,
                            UefaTheme.sizes(composer).spacing.xs,
                            composer
                        )
                    }

                    // One ColorDrawable is created when the read equals Composer.Empty and is
                    // shared as the placeholder by all three grids.
                    var drawableValue = composer.G()
                    if (drawableValue === Composer.Empty) {
                        drawableValue = ColorDrawable(ColorKt.j(Color.n))
                        composer.B(drawableValue)
                    }
                    val placeholder = drawableValue as ColorDrawable

                    if (sponsorCount > 0) {
                        composer.q(-795422875)
                        // The title id is computed again when composer.t returns true for either
                        // count. For example, 4 sponsors and 0 national sponsors pick
                        // official_sponsors, while any national sponsor switches to
                        // official_global_sponsors.
                        val countsChanged = composer.t(sponsorCount) or composer.t(nationalCount)
                        var titleValue = composer.G()
                        if (countsChanged || titleValue === Composer.Empty) {
                            titleValue = if (nationalCount == 0) {
                                R.string.core_lib_srp_section_official_sponsors
                            } else {
                                R.string.core_lib_srp_section_official_global_sponsors
                            }
                            composer.B(titleValue)
                        }
                        SRPViewGridComponent(
                            StringResources_androidKt.c(composer, (titleValue as Number).toInt()),
                            config.sponsors,
                            primaryLogoSize,
                            placeholder,
                            false,
                            onClick,
                            composer,
                            0,
                            16
                        )
                        com.google.crypto.tink.shaded.protobuf.a_2.v(
                            Modifier,
                            UefaTheme.sizes(composer).spacing.xs,
                            composer
                        )
                    } else {
                        // Every empty section calls q with the same key, -801585892, and then n()
                        // without emitting anything.
                        composer.q(-801585892)
                        composer.n()
                    }

                    if (nationalCount > 0) {
                        composer.q(-794572886)
                        // The national title is a plural resource chosen by nationalCount, and its
                        // logos use nationalLogoSize.
                        SRPViewGridComponent(
                            StringResources_androidKt.a(
                                R.plurals.core_lib_srp_official_national_sponsors,
                                composer,
                                nationalCount
                            ),
                            config.nationalSponsors,
                            nationalLogoSize,
                            placeholder,
                            false,
                            onClick,
                            composer,
                            0,
                            16
                        )
                        com.google.crypto.tink.shaded.protobuf.a_2.v(
                            Modifier,
                            UefaTheme.sizes(composer).spacing.xs,
                            composer
                        )
                    } else {
                        composer.q(-801585892)
                        composer.n()
                    }

                    if (presentedByCount > 0) {
                        composer.q(-793936797)
                        // Presented-by logos are 1.2 times the primary size (160 gives 192); only
                        // this grid receives this.flag, and it passes 0 as its last argument where
                        // the other two grids pass 16.
                        SRPViewGridComponent(
                            StringResources_androidKt.c(composer, R.string.core_lib_section_banner_presented_by),
                            config.presentedBy,
                            primaryLogoSize * 1.2f,
                            placeholder,
                            this.flag,
                            onClick,
                            composer,
                            0,
                            0
                        )
                        com.google.crypto.tink.shaded.protobuf.a_2.v(
                            Modifier,
                            UefaTheme.sizes(composer).spacing.xs,
                            composer
                        )
                    } else {
                        composer.q(-801585892)
                        composer.n()
                    }
                    composer.h()
                } else {
                    composer.l()
                }
                Unit
            }
            1 -> {
                // Reads capture4 as the action callback and capture3 as the Bundle, which matches
                // the reordering done in the secondary constructor.
                val uiState = capture1 as LeagueDashboardUiState
                val onAction = capture4 as (Any?) -> Any?
                val track = capture2 as Track
                val bundle = capture3 as Bundle
                standingCardItem(
                    uiState,
                    this.flag,
                    onAction,
                    track,
                    bundle,
                    p1 as LazyItemScope,
                    p2 as Composer,
                    p3 as Int
                )
            }
            else -> {
                val measurements = capture1 as LeagueStandingsMeasurementsData
                val scrollState = capture2 as ScrollState
                val teamRow = capture3 as StandingsTeamRowDataModel
                val items = capture4 as List<*>
                val scope = p1 as BoxWithConstraintsScope
                val composer = p2 as Composer
                var changed = p3 as Int
                // Uses the same flag handling as selector 0: the scope bits are filled from
                // composer.p(scope) when clear, and the body runs only when composer.A returns
                // true.
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.p(scope)) 4 else 2
                }
                if (composer.A(changed and 1, (changed and 0x13) != 18)) {
                    // The width handed on is scope.f() minus measurements.scrollableWidth, along
                    // with minTeamNameWidth. The row content is wrapped through
                    // ComposableLambdaKt.c under key -1611696023 and carries the team row, items,
                    // scroll state, flag and measurements.
                    ScrollableRowWithFilter(
                        null,
                        scrollState,
                        scope.f() - measurements.scrollableWidth,
                        measurements.minTeamNameWidth,
                        ComposableLambdaKt.c(
                            -1611696023,
                            composer,
                            LeagueStandingsShrinkThenScrollRowContent(
                                teamRow,
                                items,
                                scrollState,
                                flag,
                                measurements
                            )
                        ),
                        null,
                        composer,
                        24576,
                        33
                    )
                } else {
                    composer.l()
                }
                Unit
            }
        }
    }
}
