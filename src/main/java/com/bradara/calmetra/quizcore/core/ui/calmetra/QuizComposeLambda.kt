/*
 * Renders one of four pieces of Compose UI from a single Function2<Composer?, Int, Unit> object,
 * chosen by the kind that each constructor fixes: a default card, a targeted message, an alert
 * dialog body with optional radio options, or avatar text. Each constructor packs its arguments
 * into dimension and the untyped slots first to fifth, and invoke casts them back for its kind.
 * The dialog branch builds its layout nodes by hand and stores option clicks in a shared
 * MutableState that holds the chosen index. Reading that state during composition re-renders the
 * selection marks when it changes.
 */
package com.bradara.calmetra.quizcore.core.ui.calmetra

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.selection.SelectableKt
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.RadioButtonKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.TextStyle
import com.bradara.android.core.component.ui.compose.targetedmessage.TargetedMessageComponent
import com.bradara.android.core.component.ui.compose.targetedmessage.TargetedMessageModel
import com.bradara.feature.common.components.ComposeStringBuilder
import com.bradara.feature.common.components.dialog.AlertDialogComposeData
import com.bradara.feature.common.components.paneka.avatar.PkAvatarText
import com.bradara.feature.common.components.paneka.avatar.PkAvatarTextColors
import com.bradara.feature.core.panenka.compose.UefaColors
import com.bradara.feature.core.panenka.compose.UefaSizes
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.core.panenka.compose.UefaTypography
import selection.SelectionChangeLambda

/**
 * Callable as a composable body: invoke receives the Composer and the changed-flags integer that a
 * Compose caller supplies.
 */
class QuizComposeLambda : Function2<Composer?, Int, Unit> {
    /**
     * Selects the branch in invoke. The constructors set only 0, 1, 2 or 3, and any other value
     * would fall into the avatar branch.
     */
    @JvmField
    val kind: Int
    /**
     * Numeric argument for every kind. The dialog branch uses it as the leading inset of its title
     * and text.
     */
    @JvmField
    val dimension: Float
    /**
     * first to fifth are untyped, and their meaning depends on kind (first is an action for kinds
     * 0 and 1, dialog data for kind 2 and a Modifier for kind 3), so a cast in invoke fails if a
     * slot is filled for a different kind.
     */
    @JvmField
    val first: Any?
    @JvmField
    val second: Any?
    @JvmField
    val third: Any?
    @JvmField
    val fourth: Any?
    @JvmField
    val fifth: Any?

    constructor(
        dimension: Float, action: kotlin.jvm.functions.Function0<kotlin.Unit>?,
        firstText: String?, secondText: String?, thirdText: String?, fourthText: String?
    ) {
        // Kind 0: the action goes in first and the four strings go in order into second to fifth,
        // which is the order recomposeDefaultCard receives them.
        this.kind = 0
        this.dimension = dimension
        this.first = action
        this.second = firstText
        this.third = secondText
        this.fourth = thirdText
        this.fifth = fourthText
    }

    /**
     * Dispatches on kind and hands the composer and p2 to the matching composable. Only the dialog
     * branch reads p2 itself.
     */
    override fun invoke(p1: Composer?, p2: Int): Unit {
        when (this.kind) {
            0 -> {
                recomposeDefaultCard(
                    this.dimension,
                    this.first as kotlin.jvm.functions.Function0<kotlin.Unit>,
                    this.second as String?,
                    this.third as String?,
                    this.fourth as String?,
                    this.fifth as String?,
                    p1 as Composer,
                    p2
                )
            }
            1 -> {
                // The slots are read back out of positional order because the kind 1 constructor
                // stored the modifier in second and the first action in first.
                TargetedMessageComponent(
                    this.second as Modifier,
                    this.third as Int?,
                    this.dimension,
                    this.fourth as TargetedMessageModel,
                    this.first as kotlin.jvm.functions.Function0<kotlin.Unit>,
                    this.fifth as kotlin.jvm.functions.Function0<kotlin.Unit>,
                    p1 as Composer,
                    updateChangedFlags(1)
                )
            }
            2 -> {
                val data = this.first as AlertDialogComposeData
                val colors = this.second as UefaColors
                val neutrals = colors.neutral
                val typography = this.third as UefaTypography
                val spacing = (this.fourth as UefaSizes).spacing
                // The constructor accepts MutableState<*>, so this cast is unchecked. The state
                // holds the index of the chosen option, or null when none is chosen.
                val state = this.fifth as MutableState<Int?>
                val composer = p1 as Composer
                // Works from the two low bits of p2. For p2 = 2, the first argument is 0 and the
                // second is false. When the call returns false, the existing group is kept through
                // skipToGroupEnd.
                if (composer.A(p2 and 1, (p2 and 3) != 2)) {
                    // Column node holding the title, the text and the options
                    val columnPolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                    val keyHash = composer.compositeKeyHashCode.hashCode()
                    val locals = composer.currentCompositionLocalMap
                    val materialized = composer.materializeModifier(Modifier)
                    val factory = ComposeUiNode.Constructor
                    // A missing applier is passed to invalidApplier before any node is created or
                    // reused.
                    if (composer.applier == null) {
                        invalidApplier()
                    }
                    // On first composition a new layout node is created, and on later passes the
                    // existing one is reused. The node stays open until endNode at the close of
                    // this branch, so every child below becomes its child.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updater.b(composer, columnPolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater.b(composer, locals, ComposeUiNode.SetResolvedCompositionLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // The composite key hash is written only when the node is new or the
                    // remembered hash differs, so a node that has not changed skips that update.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        androidx.compose.animation.OutlinedHelpers.rememberAndApply(setKeyHash, keyHash, composer, keyHash)
                    }
                    Updater.b(composer, materialized, ComposeUiNode.SetModifier)

                    val title = data.title
                    val selections = data.selections
                    val text = data.text
                    // The title and text take the constructor's dimension as their first inset
                    // value, while option labels use spacing.xs.
                    val startPadding = this.dimension

                    // The two branches use different group keys, so when the title switches
                    // between null and present, Compose replaces that content instead of matching
                    // it against the other branch.
                    if (title == null) {
                        composer.startReplaceGroup(-1349504860)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-1349504859)
                        // The spacing.m inset here comes from UefaTheme.getSizes(composer), not
                        // from the sizes passed to the constructor.
                        val titleString = title.getString(composer)
                        TextKt.c(
                            titleString,
                            PaddingKt.j(
                                Modifier,
                                startPadding,
                                0f,
                                0f,
                                UefaTheme.getSizes(composer).spacing.m,
                                6
                            ), neutrals.text02, null, 0L, null, null, null, 0L, null, null, 0L, 0,
                            false, 0, 0, null, typography.m_130_SystemSemi, composer, 0, 0, 131064
                        )
                        composer.endReplaceGroup()
                    }
                    // When annotatedText is present, plain text is ignored, even if it is also
                    // set.
                    val annotatedText = data.annotatedText
                    if (annotatedText != null) {
                        composer.startReplaceGroup(-1349121172)
                        TextKt.d(
                            annotatedText,
                            PaddingKt.j(Modifier, startPadding, 0f, 0f, 0f, 14),
                            neutrals.text02,
                            0L,
                            0L,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            null,
                            null,
                            composer,
                            0,
                            0,
                            524280
                        )
                        composer.endReplaceGroup()
                    } else {
                        if (text != null) {
                            composer.startReplaceGroup(-1348868181)
                            val textString = text.getString(composer)
                            TextKt.c(
                                textString,
                                PaddingKt.j(Modifier, startPadding, 0f, 0f, 0f, 14),
                                neutrals.text02,
                                null,
                                0L,
                                null,
                                null,
                                null,
                                0L,
                                null,
                                null,
                                0L,
                                0,
                                false,
                                0,
                                0,
                                null,
                                typography.s_150_System,
                                composer,
                                0,
                                0,
                                131064
                            )
                        } else {
                            // With no text, an empty group is opened so that the shared
                            // endReplaceGroup below stays balanced.
                            composer.startReplaceGroup(-1353180436)
                        }
                        composer.endReplaceGroup()
                    }
                    // Options, with their leading spacer, appear only when selections is
                    // non-empty. Otherwise an empty group balances the endReplaceGroup that
                    // follows.
                    if (!selections.isEmpty()) {
                        composer.startReplaceGroup(-1348513448)
                        SpacerKt.a(
                            composer,
                            SizeKt.g(
                                Modifier.fillMaxWidth(1f),
                                spacing.m
                            )
                        )
                        // One selectable row with a radio button per option
                        selections.forEachIndexed { index, composeStringBuilder ->
                            val rowModifier = Modifier.fillMaxWidth(1f)
                            // A row counts as selected only when the state equals its index. With
                            // three options and state.value = 1, only the second row is marked,
                            // and with null none is.
                            val selectedIndex = state.value
                            val selected = selectedIndex != null && index == selectedIndex
                            // Uses a non-short-circuit or, so both changed calls run on every pass
                            // and both values are recorded in the composer.
                            val rowInvalid = composer.changed(state) or composer.changed(index)
                            var onRowClick = composer.rememberedValue()
                            val empty = Composer.Empty
                            // Composer.Empty marks a slot with nothing stored yet, as on first
                            // composition. The click lambda is rebuilt then or when the state or
                            // index changed, and is otherwise reused.
                            if (rowInvalid || onRowClick === empty) {
                                // Built from the row's index and the shared state. The second
                                // argument is 1 for the row and 0 for the radio button.
                                onRowClick = SelectionChangeLambda(index, 1, state)
                                composer.updateRememberedValue(onRowClick)
                            }
                            val selectableModifier =
                                SelectableKt.b(
                                    rowModifier,
                                    selected,
                                    onRowClick as kotlin.jvm.functions.Function0<kotlin.Unit>
                                )
                            val rowPolicy =
                                rowMeasurePolicy(Arrangement.Start, Alignment.CenterVertically, composer, 48)
                            val rowKeyHash = composer.compositeKeyHashCode.hashCode()
                            val rowLocals = composer.currentCompositionLocalMap
                            val rowMaterialized = composer.materializeModifier(selectableModifier)
                            val rowFactory = ComposeUiNode.Constructor
                            if (composer.applier == null) {
                                invalidApplier()
                            }
                            // Each option gets its own row node, which stays open until endNode at
                            // the end of this loop body, so the radio button and label become its
                            // children.
                            composer.startReusableNode()
                            if (composer.inserting) {
                                composer.createNode(rowFactory)
                            } else {
                                composer.useNode()
                            }
                            Updater.b(composer, rowPolicy, ComposeUiNode.SetMeasurePolicy)
                            Updater.b(composer, rowLocals, ComposeUiNode.SetResolvedCompositionLocals)
                            val setRowKeyHash = ComposeUiNode.SetCompositeKeyHash
                            if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                                androidx.compose.animation.OutlinedHelpers.rememberAndApply(setRowKeyHash, rowKeyHash, composer, rowKeyHash)
                            }
                            Updater.b(composer, rowMaterialized, ComposeUiNode.SetModifier)
                            // Read again for the radio button, using the same comparison as the
                            // row.
                            val currentIndex = state.value
                            val radioSelected = currentIndex != null && index == currentIndex
                            val radioColors = RadioButtonDefaults.a(
                                colors.brand.interaction,
                                neutrals.ui03,
                                composer
                            )
                            // Uses the same non-short-circuit pattern as the row, in its own
                            // remembered slot, so the row and the radio button each keep a
                            // separate lambda.
                            val radioInvalid = composer.changed(state) or composer.changed(index)
                            var onRadioClick = composer.rememberedValue()
                            if (radioInvalid || onRadioClick === empty) {
                                onRadioClick = SelectionChangeLambda(index, 0, state)
                                composer.updateRememberedValue(onRadioClick)
                            }
                            RadioButtonKt.a(
                                radioSelected,
                                onRadioClick as kotlin.jvm.functions.Function0<kotlin.Unit>,
                                null,
                                false,
                                radioColors,
                                composer,
                                0,
                                44
                            )
                            val optionText = composeStringBuilder.getString(composer)
                            val overlineLarge = typography.xs2_110_SystemSemi

                            TextKt.c(
                                optionText,
                                PaddingKt.j(
                                    Modifier,
                                    spacing.xs,
                                    0f,
                                    0f,
                                    0f,
                                    14
                                ), neutrals.text04, null, 0L, null, null, null, 0L, null, null, 0L, 0,
                                false, 0, 0, null, overlineLarge, composer, 0, 0, 131064
                            )
                            // Closes the row node for this option. It must pair with the
                            // startReusableNode at the top of the loop body.
                            composer.endNode()
                        }
                    } else {
                        // Uses the same group key as the empty text branch. Either way, this keeps
                        // the group open for the endReplaceGroup just below.
                        composer.startReplaceGroup(-1353180436)
                    }
                    // Closes whichever group was opened above, for options or for the empty case.
                    composer.endReplaceGroup()
                    SpacerKt.a(
                        composer,
                        SizeKt.g(Modifier, spacing.xs)
                    )
                    // Closes the column node opened at the start of this branch, after the
                    // trailing spacing.xs spacer has been added inside it.
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                // Reached for kind 3 and for any kind outside 0 to 2.
                PkAvatarText(
                    this.first as Modifier,
                    this.second as ComposeStringBuilder,
                    this.third as Shape,
                    this.dimension,
                    this.fourth as TextStyle,
                    this.fifth as PkAvatarTextColors,
                    p1 as Composer,
                    updateChangedFlags(65)
                )
            }
        }
    }

    constructor(
        modifier: Modifier, builder: ComposeStringBuilder, shape: Shape, dimension: Float,
        style: TextStyle, avatarColors: PkAvatarTextColors, changed: Int
    ) {
        // Kind 3: the slots follow the same order as the PkAvatarText parameters read in invoke.
        // The changed argument is not stored.
        this.kind = 3
        this.first = modifier
        this.second = builder
        this.third = shape
        this.dimension = dimension
        this.fourth = style
        this.fifth = avatarColors
    }

    constructor(
        modifier: Modifier, number: Int?, dimension: Float, model: TargetedMessageModel,
        firstAction: kotlin.jvm.functions.Function0<kotlin.Unit>?,
        secondAction: kotlin.jvm.functions.Function0<kotlin.Unit>?, changed: Int
    ) {
        // Kind 1: the first action is stored in first and the modifier in second, which invoke
        // relies on when it reads them back.
        this.kind = 1
        this.second = modifier
        this.third = number
        this.dimension = dimension
        this.fourth = model
        this.first = firstAction
        this.fifth = secondAction
    }

    constructor(
        data: AlertDialogComposeData, colors: UefaColors, dimension: Float,
        typography: UefaTypography, sizes: UefaSizes, state: MutableState<*>
    ) {
        // Kind 2: the slots hold the dialog data, colors, typography, sizes and selection state,
        // in the order the dialog branch reads them.
        this.kind = 2
        this.first = data
        this.second = colors
        this.dimension = dimension
        this.third = typography
        this.fourth = sizes
        this.fifth = state
    }
}
