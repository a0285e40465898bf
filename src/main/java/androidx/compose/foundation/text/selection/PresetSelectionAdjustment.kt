/*
 * Implements a selection adjustment whose behaviour is chosen by kind. Branches 0 and 1 build a
 * selection straight from the layout's two anchors, and branch 1 then passes it through
 * SelectionAdjustmentKt.e. Branches 2 and 3 delegate to SelectionAdjustmentKt.a with word or
 * paragraph boundaries. The last branch rebuilds only the handle that moved. Branches 0, 1 and the
 * last cast the layout to SingleSelectionLayout, so any other layout throws there.
 */
package androidx.compose.foundation.text.selection

import android.view.textclassifier.TextClassifier

/**
 * kind picks one of five adjustments. Any value above 3 gives the handle-move adjustment that
 * falls back to word selection.
 */
class PresetSelectionAdjustment(@JvmField val kind: Int) : SelectionAdjustment {

    override fun a(layout: SelectionLayout): Selection {
        when (kind) {
            0 -> {
                val singleLayout = layout as SingleSelectionLayout
                val info = singleLayout.e
                return Selection(
                    info.a(info.c),
                    info.a(info.d),
                    singleLayout.a() == CrossStatus.CROSSED
                )
            }
            1 -> {
                val singleLayout = layout as SingleSelectionLayout
                val info = singleLayout.e
                return SelectionAdjustmentKt.e(
                    Selection(
                        info.a(info.c),
                        info.a(info.d),
                        singleLayout.a() == CrossStatus.CROSSED
                    ),
                    layout
                )
            }
            2 -> return SelectionAdjustmentKt.a(layout, `SelectionAdjustment$Companion$Word$1$1`.a)
            3 -> return SelectionAdjustmentKt.a(layout, `SelectionAdjustment$Companion$Paragraph$1$1`.a)
            else -> {
                val singleLayout = layout as SingleSelectionLayout
                val info = singleLayout.e
                var selection = singleLayout.d
                // With no earlier selection there is nothing to keep, so the result is the same as
                // for kind 2.
                if (selection == null) {
                    selection = SelectionAdjustmentKt.a(layout, `SelectionAdjustment$Companion$Word$1$1`.a)
                } else {
                    // The anchor the moved handle had before, compared with its updated one below
                    var previous = selection.b
                    var start = selection.a
                    val updated: Selection.AnchorInfo
                    val end: Selection.AnchorInfo
                    // When singleLayout.a is true, the start anchor is recomputed and the old end
                    // is kept. Otherwise the end anchor is recomputed and the old start is kept.
                    if (singleLayout.a) {
                        updated = SelectionAdjustmentKt.b(layout, info, start)
                        end = previous
                        previous = start
                        start = updated
                    } else {
                        updated = SelectionAdjustmentKt.b(layout, info, previous)
                        end = updated
                    }
                    // If the recomputed anchor equals the old one, the earlier selection is
                    // returned unchanged. Crossed holds when the layout reports CROSSED, or when
                    // it reports COLLAPSED and start.b is greater than end.b, for example 5
                    // against 3.
                    if (updated != previous) {
                        val crossed = singleLayout.a() == CrossStatus.CROSSED ||
                            singleLayout.a() == CrossStatus.COLLAPSED && start.b > end.b
                        selection = SelectionAdjustmentKt.e(Selection(start, end, crossed), layout)
                    }
                }
                return selection
            }
        }
    }

    companion object {
        @JvmStatic
        fun b(obj: Any?): TextClassifier? {
            return obj as TextClassifier?
        }
    }
}
