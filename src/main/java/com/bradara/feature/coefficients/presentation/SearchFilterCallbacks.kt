/*
 * Adapts a single untyped event into a state write plus a forwarded value, with the kind fixed at
 * construction choosing how. State is typed MutableState<Any> but holds a set, a Boolean or a
 * String depending on the kind. The instance's kind must therefore match what its state was
 * created with, or the casts in kinds 3 and the last branch fail. Kinds 0 and 1 behave the same:
 * they clear a selection set and pass the query on. Kinds 2 and 5 reset a Boolean to false, and
 * kind 6 delegates to a shared helper.
 */
package com.bradara.feature.coefficients.presentation

import androidx.compose.runtime.MutableState
import com.bradara.feature.common.components.paneka.toolbar.models.ToolbarAction
import com.bradara.feature.common.components.paneka.toolbar.models.ToolbarActionType
import com.bradara.feature.hospitality.data.model.HospitalityUserDataModel
import com.bradara.calmetra.predictor.core.screens.predictions.match.selectAdvancedValue

class SearchFilterCallbacks(
    val state: MutableState<Any>,
    val onChange: (Any?) -> Unit,
    val kind: Int
) : Function1<Any?, Any?> {
    /**
     * This constructor only reorders the first two parameters before delegating.
     */
    constructor(onChange: (Any?) -> Unit, state: MutableState<Any>, kind: Int) : this(
        state,
        onChange,
        kind
    )

    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            val query = p1 as String
            // Each new query replaces the state with an empty set, so any earlier selection is
            // dropped before onChange runs.
            state.value = emptySet<Any>()
            onChange(query)
        }

        1 -> {
            val query = p1 as String
            state.value = emptySet<Any>()
            onChange(query)
        }

        2 -> {
            val option = p1 as ToolbarAction.Icon
            onChange(option.type)
            // The state is reset after forwarding the icon type here, whereas kind 5 resets it
            // before forwarding.
            state.value = false
        }

        3 -> {
            val actionType = p1 as ToolbarActionType
            when (actionType.ordinal) {
                // This action also flips the boolean state before it is forwarded.
                11 -> {
                    // This branch requires the state to already hold a Boolean, and the toggle
                    // happens before onChange sees the action.
                    state.value = !(state.value as Boolean)
                    onChange(actionType)
                }

                else -> { onChange(actionType) }
            }
        }

        4 -> {
            val seasonId = p1 as String
            // The stored value and the forwarded value are the same seasonId string.
            state.value = seasonId
            onChange(seasonId)
        }

        5 -> {
            val passType = p1 as HospitalityUserDataModel.HospitalityPassDataType
            state.value = false
            onChange(passType)
        }

        6 -> selectAdvancedValue(state, onChange, p1 as Int)

        7 -> {
            val query = p1 as String
            state.value = query
            onChange(query)
        }

        else -> {
            val newQuery = p1 as String
            state.value = newQuery
            // The value passed on is read back from state, so it equals newQuery and fails with a
            // cast error if the state is not holding a String.
            onChange(state.value as String)
        }
    }
}
