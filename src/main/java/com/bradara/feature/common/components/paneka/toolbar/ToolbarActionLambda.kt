/*
 * Wraps a four-argument composable callback in a three-argument function. Each call unpacks a
 * ToolbarActionType, a Composer and a change mask. It then either calls the wrapped function with
 * the type, false, the Composer and an adjusted mask, or skips to the group end. symbol picks a
 * branch, but all three branches run the same steps.
 */
package com.bradara.feature.common.components.paneka.toolbar

import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import com.bradara.feature.common.components.paneka.toolbar.models.ToolbarActionType

@Suppress("NAME_SHADOWING", "KotlinFunctionalExpressionCanBeSimplifiedSAM", "FunctionName")
class ToolbarActionLambda(val symbol: Int, val function: Function4<*, *, *, *, *>) : Function3<Any?, Any?, Any?, Any?> {
    @OptIn(InternalComposeApi::class)
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val type: ToolbarActionType = p1 as ToolbarActionType
        val composer: Composer = p2 as Composer
        var changed: Int = p3 as Int
        when (symbol) {
            0 -> {
                // When bits 1–2 of changed are zero, no change state was given for type. In that
                // case 4 is or-ed in if composer.changed reports a new ordinal, otherwise 2, so
                // changed 0 with an unchanged type becomes 2.
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.changed(type.ordinal)) 4 else 2
                }
                // Masking with 0x13 keeps bits 0, 1 and 4, and only the result 18 makes
                // shouldExecute's first argument false. For example, changed 16 with an unchanged
                // type becomes 18. When the call runs, the callee gets bits 1–3 of changed plus
                // 0x30 for the constant false.
                if (composer.shouldExecute((changed and 0x13) != 18, changed and 1)) {
                    (function as Function4<Any?, Any?, Any?, Any?, Any?>).invoke(type,
                        false,
                        composer,
                        (changed and 0xE) or 0x30)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            1 -> {
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.changed(type.ordinal)) 4 else 2
                }
                if (composer.shouldExecute((changed and 0x13) != 18, changed and 1)) {
                    (function as Function4<Any?, Any?, Any?, Any?, Any?>).invoke(type,
                        false,
                        composer,
                        (changed and 0xE) or 0x30)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.changed(type.ordinal)) 4 else 2
                }
                if (composer.shouldExecute((changed and 0x13) != 18, changed and 1)) {
                    (function as Function4<Any?, Any?, Any?, Any?, Any?>).invoke(type,
                        false,
                        composer,
                        (changed and 0xE) or 0x30)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
