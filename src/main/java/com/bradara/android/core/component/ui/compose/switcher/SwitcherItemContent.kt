/*
 * Renders one row of a switcher-style list as a callable composable, and the variant field picks
 * one of three bodies. Variant 0 hands off to SwitcherItemRow, variant 1 builds a timeline event
 * row inline, and any other value hands off to MatchItem. The model field is cast to the type the
 * chosen body needs, so variant and model must be set together; the second constructor does this
 * for timeline events. isFirst, isLast and isSelected are passed unchanged to each body, and
 * onClick is passed on as the item's handler. In the timeline body, isFirst and isLast decide
 * which text line accepts taps.
 */
package com.bradara.android.core.component.ui.compose.switcher

import androidx.compose.animation.OutlinedHelpers
import androidx.compose.foundation.ClickableKt
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.text.c0
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection

import com.bradara.android.core.component.ui.compose.base.AutoDownscaleText
import com.bradara.android.core.component.ui.compose.drawable.loadPainter
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.match.ui.data.MatchUnitUiModel
import com.bradara.feature.match.ui.timeline.components.Dot
import com.bradara.feature.match.ui.timeline.models.RegularEventUiModel
import com.bradara.feature.standings.compose.details.MatchItem
import app.timeline.TimelineTextCallback

/**
 * Invoked with a Composer and a changed bitmask, but only variant 1 reads the mask. The other two
 * bodies pass fixed values from updateChangedFlags instead.
 */
class SwitcherItemContent : (Composer, Int) -> Unit {
    // Selects which of the composable bodies below this instance runs.
    val variant: Int
    /**
     * Stored as Any? and cast with as inside invoke, so a value whose type does not match the
     * variant throws ClassCastException at that point, not at construction.
     */
    val model: Any?
    val isFirst: Boolean
    val isLast: Boolean
    val isSelected: Boolean
    val onClick: (Any?) -> Unit

    /**
     * Stores every value as given, so any variant number is accepted here. Numbers other than 0
     * and 1 fall through to the MatchItem body.
     */
    constructor(
        model: Any?,
        isFirst: Boolean,
        isLast: Boolean,
        isSelected: Boolean,
        onClick: (Any?) -> Unit,
        flags: Int,
        variant: Int,
    ) {
        this.variant = variant
        this.model = model
        this.isFirst = isFirst
        this.isLast = isLast
        this.isSelected = isSelected
        this.onClick = onClick
    }

    /**
     * Fixes variant to 1 and types the model as RegularEventUiModel, so the cast in the timeline
     * body cannot fail for instances built here. Its parameter order differs from the primary
     * constructor's.
     */
    constructor(
        isFirst: Boolean,
        model: RegularEventUiModel,
        onClick: (Any?) -> Unit,
        isLast: Boolean,
        isSelected: Boolean,
    ) {
        variant = 1
        this.isFirst = isFirst
        this.model = model
        this.onClick = onClick
        this.isLast = isLast
        this.isSelected = isSelected
    }

    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        when (variant) {
            0 -> {
                val item = model as SwitcherItem
                // changed comes from updateChangedFlags(7) rather than from the incoming mask, so
                // this body does not forward the caller's changed bits.
                SwitcherItemRow(
                    item = item,
                    isFirst = isFirst,
                    isLast = isLast,
                    isSelected = isSelected,
                    onItemSelected = onClick,
                    composer = composer,
                    changed = updateChangedFlags(7),
                )
            }
            1 -> {
                val event = model as RegularEventUiModel
                // The first argument is bit 0 of changed, and the second is false only when bits
                // 0-1 equal 2. For example, changed = 2 gives 0 and false, while changed = 3 gives
                // 1 and true. When this call returns false, the else branch only calls composer.l
                // and nothing below is built.
                if (composer.A(changed and 1, (changed and 3) != 2)) {
                    val companion = Modifier
                    // The row paints the theme's elevation01 colour in a rectangular shape behind
                    // its children, and its children are spaced by the theme's spacing.m.
                    val rowModifier = SizeKt.g(SizeKt.e(companion, 1.0f), 32f)
                        .background(UefaTheme.colors(composer).elevation.elevation01, RectangleShape)
                    val spacing = UefaTheme.dimensions(composer).spacing.m
                    val horizontalAlignment = Alignment.Companion.n
                    val rowPolicy = rowMeasurePolicy(
                        Arrangement.spacedBy(spacing, horizontalAlignment),
                        Alignment.Companion.k,
                        composer,
                        48,
                    )
                    // Each layout node below is set up in the same order. First its key hash, its
                    // composition locals and its modifier are read. Then, after composer.k, the
                    // measure policy, locals, key hash and modifier are written through the
                    // ComposeUiNode setters.
                    val rowKeyHash = composer.d().hashCode()
                    val rowLocals = composer.f()
                    val rowNodeModifier = ComposedModifierKt.d(composer, rowModifier)
                    val nodeFactory = ComposeUiNode.Companion.b
                    // If composer.x() returns null, ComposablesKt.b() is called, and a
                    // NullPointerException follows if that call returns, so nothing below runs in
                    // that case.
                    if (composer.x() == null) {
                        ComposablesKt.b()
                        throw NullPointerException()
                    }
                    composer.k()
                    // composer.v() chooses between creating a node from nodeFactory through
                    // composer.K and calling composer.g. The same choice is made again for both
                    // columns.
                    if (composer.v()) {
                        composer.K(nodeFactory)
                    } else {
                        composer.g()
                    }
                    val setMeasurePolicy = ComposeUiNode.Companion.f
                    Updater.b(composer, rowPolicy, setMeasurePolicy)
                    val setCompositionLocals = ComposeUiNode.Companion.e
                    Updater.b(composer, rowLocals, setCompositionLocals)
                    val setCompositeKeyHash = ComposeUiNode.Companion.g
                    // The key hash is written only when composer.v() is true or the value from
                    // composer.G() differs from it, so an unchanged hash is not applied again.
                    if (composer.v() || composer.G() != rowKeyHash) {
                        OutlinedHelpers.rememberAndApply(setCompositeKeyHash, rowKeyHash, composer, rowKeyHash)
                    }
                    val setModifier = ComposeUiNode.Companion.d
                    Updater.b(composer, rowNodeModifier, setModifier)

                    // weight(1.0f, true) gives the text column the width left over after the icon
                    // column and the trailing content have been measured.
                    val textColumnModifier = SizeKt.x(with(RowScopeInstance) { companion.weight(1.0f, true) }, 3)
                    val textColumnPolicy = columnMeasurePolicy(Arrangement.e, Alignment.Companion.o, composer, 54)
                    val textColumnKeyHash = composer.d().hashCode()
                    val textColumnLocals = composer.f()
                    val textColumnNodeModifier = ComposedModifierKt.d(composer, textColumnModifier)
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
                    Updater.b(composer, textColumnPolicy, setMeasurePolicy)
                    Updater.b(composer, textColumnLocals, setCompositionLocals)
                    if (composer.v() || composer.G() != textColumnKeyHash) {
                        OutlinedHelpers.rememberAndApply(setCompositeKeyHash, textColumnKeyHash, composer, textColumnKeyHash)
                    }
                    Updater.b(composer, textColumnNodeModifier, setModifier)
                    val titleModifier =
                        PaddingKt.j(companion, UefaTheme.dimensions(composer).spacing.m, 0.0f, 0.0f, 0.0f, 14)
                    // Composer.Empty marks a slot that holds nothing yet, and both click callbacks
                    // below are compared against it.
                    val empty = Composer.Empty
                    val titleClickModifier: Modifier
                    // Only the first item's title gets a click modifier. Every other title uses
                    // the bare Modifier and gets no click handling from this code.
                    if (isFirst) {
                        // Both branches call composer.q with their own key and then composer.n, so
                        // the calls stay paired whichever branch runs.
                        composer.q(801263880)
                        // A new TimelineTextCallback is built and stored with composer.B when the
                        // invalid flag is set or the slot still holds Composer.Empty. Otherwise
                        // the callback read from composer.G() is reused.
                        val invalid = composer.I(event) or composer.p(onClick)
                        var remembered = composer.G()
                        if (invalid || remembered === empty) {
                            // The third argument, 0 here and 1 for the subtitle, is the only
                            // difference between the two callbacks built in this file.
                            remembered = TimelineTextCallback(event, onClick, 0)
                            composer.B(remembered)
                        }
                        titleClickModifier = ClickableKt.d(15, companion, null, remembered as () -> Unit, false)
                        composer.n()
                    } else {
                        composer.q(801470991)
                        composer.n()
                        titleClickModifier = companion
                    }
                    AutoDownscaleText(
                        titleModifier.then(titleClickModifier),
                        event.title,
                        null,
                        0,
                        UefaTheme.typography(composer).l_130_SystemBold,
                        1,
                        UefaTheme.colors(composer).neutral.text01,
                        0L,
                        0,
                        composer,
                        196608,
                        396,
                    )
                    val subtitle = event.subtitle
                    // With no subtitle there is no second text line, but this branch still pairs
                    // composer.q with composer.n under its own key.
                    if (subtitle == null) {
                        composer.q(801842742)
                        composer.n()
                    } else {
                        composer.q(801842743)
                        val subtitleClickModifier: Modifier
                        // The subtitle is clickable only on the last item, mirroring the title's
                        // isFirst rule. A lone item is both first and last, so both of its texts
                        // become clickable.
                        if (isLast) {
                            composer.q(-1133603154)
                            val invalid = composer.I(event) or composer.p(onClick)
                            var remembered = composer.G()
                            if (invalid || remembered === empty) {
                                remembered = TimelineTextCallback(event, onClick, 1)
                                composer.B(remembered)
                            }
                            subtitleClickModifier = ClickableKt.d(15, companion, null, remembered as () -> Unit, false)
                            composer.n()
                        } else {
                            composer.q(-1133379458)
                            composer.n()
                            subtitleClickModifier = companion
                        }
                        // Unlike the title, the subtitle passes the theme's font.s dimension where
                        // the title passes 0L, and it uses the text02 colour instead of text01.
                        AutoDownscaleText(
                            subtitleClickModifier,
                            subtitle.asString(composer),
                            null,
                            0,
                            UefaTheme.typography(composer).xs_130_System,
                            1,
                            UefaTheme.colors(composer).neutral.text02,
                            UefaTheme.dimensions(composer).font.s,
                            0,
                            composer,
                            196608,
                            268,
                        )
                        composer.n()
                    }
                    // composer.k and composer.h appear in three pairs in this body: the row, the
                    // text column and the icon column. This h follows the last child of the text
                    // column.
                    composer.h()

                    val iconColumnModifier = SizeKt.c(companion, 1.0f)
                    val iconColumnPolicy = columnMeasurePolicy(Arrangement.h, horizontalAlignment, composer, 54)
                    val iconColumnKeyHash = composer.d().hashCode()
                    val iconColumnLocals = composer.f()
                    val iconColumnNodeModifier = ComposedModifierKt.d(composer, iconColumnModifier)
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
                    Updater.b(composer, iconColumnPolicy, setMeasurePolicy)
                    Updater.b(composer, iconColumnLocals, setCompositionLocals)
                    if (composer.v() || composer.G() != iconColumnKeyHash) {
                        OutlinedHelpers.rememberAndApply(setCompositeKeyHash, iconColumnKeyHash, composer, iconColumnKeyHash)
                    }
                    Updater.b(composer, iconColumnNodeModifier, setModifier)
                    // The icon column stacks a Dot, then the event icon loaded through
                    // loadPainter, then a second Dot.
                    Dot(null, composer, 0)
                    val iconModifier = SizeKt.p(companion, 16f)
                    Image(loadPainter(composer, event.icon), "", iconModifier, null, null, 0.0f, null, composer, 432, 120)
                    Dot(null, composer, 0)
                    composer.h()
                    // The trailing content is always laid out left to right.
                    CompositionLocalProvider(
                        LocalLayoutDirection.b(LayoutDirection.Ltr),
                        ComposableLambdaKt.c(-130731883, composer, c0(event, isSelected, 14)),
                        composer,
                        56,
                    )
                    // This h pairs with the row's composer.k. The trailing content, built from
                    // event and isSelected, is the last child placed before it.
                    composer.h()
                } else {
                    composer.l()
                }
            }
            else -> {
                // Every variant other than 0 and 1 lands here, negative values included, and
                // expects a MatchUnitUiModel. The changed value is again fixed, this time by
                // updateChangedFlags(1).
                val matchUnit = model as MatchUnitUiModel
                MatchItem(matchUnit, isFirst, isLast, isSelected, onClick, composer, updateChangedFlags(1))
            }
        }
    }
}
