/*
 * Supplies semantics for an icon. Symbol 0 wraps a Modifier through SemanticsModifierKt.a, using a
 * symbol-1 instance as the property block. Any other symbol fills a SemanticsPropertyReceiver from
 * optional accessibility data, with text resolved through the Context.
 */
package com.bradara.feature.common.components.paneka.toolbar

import android.content.Context
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsModifierKt
import androidx.compose.ui.semantics.SemanticsPropertiesKt
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import com.bradara.feature.common.components.paneka.toolbar.models.ToolbarAction

@Suppress("NAME_SHADOWING", "KotlinFunctionalExpressionCanBeSimplifiedSAM", "FunctionName")
class ToolbarSemanticsLambda(
    val accessibilityData: ToolbarAction.Icon.AccessabilityData?,
    val context: Context,
    val symbol: Int,
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? = when (this.symbol) {
        0 -> {
            // The new instance keeps the same data and context but has symbol 1, so the else
            // branch is what actually fills in the properties.
            val p1: Modifier = p1 as Modifier
            SemanticsModifierKt.a(p1, ToolbarSemanticsLambda(accessibilityData, context, 1))
        }
        else -> {
            val properties: SemanticsPropertyReceiver = p1 as SemanticsPropertyReceiver
            val it: ToolbarAction.Icon.AccessabilityData? = accessibilityData
            // Without accessibility data no property is set at all, including the
            // SemanticsPropertiesKt.o call.
            if (it == null) {
                Unit
            } else {
                SemanticsPropertiesKt.o(properties, 0)
                // The content description is only set when a string resource is given
                val id = it.contentDescriptionResId
                if (id != null) {
                    // context.getString throws Resources.NotFoundException when the id does not
                    // name a string resource of this context.
                    val description: String = context.getString(id.toInt())
                    SemanticsPropertiesKt.i(properties, description)
                }
                Unit
            }
        }
    }
}
