/*
 * Packs one of four deferred actions into a single no-argument function object. The secondary
 * constructors put their arguments into the generic extra, handler and item slots, and invoke
 * casts them back according to variant. Each constructor's slot order has to match the casts in
 * its branch, or invoke throws a ClassCastException.
 */
package com.bradara.calmetra.bracket.core.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import com.bradara.calmetra.bracket.core.model.MessageCard
import com.bradara.calmetra.core.library.CalmeTra
import com.bradara.calmetra.core.library.api.responses.RailItem
import com.bradara.calmetra.ui.rail.openGameOrUrl
import com.bradara.hospitality.predictor.core.theme.Params

class DeferredAction private constructor(
    @JvmField val variant: Int,
    @JvmField val flag: Boolean,
    @JvmField val extra: Any?,
    @JvmField val handler: Any?,
    @JvmField val item: Any?,
) : () -> Any? {
    /**
     * Variant 2 puts the context in extra, the click callback in handler and the rail item in
     * item, which is the order the openGameOrUrl branch casts them back in.
     */
    constructor(onClick: ((Any?) -> Unit)?, flag: Boolean, railItem: RailItem, context: Context)
        : this(2, flag, context, onClick, railItem)
    /**
     * The caller chooses the variant. Variant 0 expects a bracket MessageCard and variant 1 a
     * predictor MessageCard. Any value other than 0, 1 or 2 falls into the login branch, which
     * casts item to Params.
     */
    constructor(flag: Boolean, card: Any?, onDismiss: (() -> Unit)?, onAction: ((Any?) -> Unit)?, variant: Int) : this(variant, flag, onDismiss, onAction, card)
    /**
     * Variant 3 puts onFalse in extra, state in handler and params in item.
     */
    constructor(flag: Boolean, onFalse: () -> Unit, params: Params, state: MutableState<Boolean>) : this(3, flag, onFalse, state, params)

    override fun invoke(): Any? {
        return when (variant) {
            0 -> handleCardClick(
                flag,
                item as MessageCard,
                extra as () -> Unit,
                handler as (Any?) -> Unit,
            )
            1 -> com.bradara.calmetra.predictor.core.ui.handleCardClick(
                flag,
                item as com.bradara.calmetra.predictor.core.model.MessageCard,
                extra as () -> Unit,
                handler as (Any?) -> Unit,
            )
            2 -> openGameOrUrl(
                handler as (Any?) -> Unit,
                flag,
                item as RailItem,
                extra as Context,
            )
            else -> {
                val params = item as Params
                val onFalse = extra as () -> Unit
                val state = handler as MutableState<Boolean>
                // When flag is true, state is set before login is called, so it already reads true
                // during the call. Otherwise only onFalse runs and state is left unchanged.
                if (flag) {
                    state.value = true
                    CalmeTra.login(params.gameId)
                } else {
                    onFalse()
                }
                // Returns Unit so that this branch also produces the Any? result.
                Unit
            }
        }
    }
}
