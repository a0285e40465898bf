/*
 * Wraps a nullable String callback and value as a no-argument function whose behaviour dummy
 * selects. Cases 0 to 3, 5 and any unlisted value call callback through !!, so a null callback
 * throws; 4 skips a null callback. Cases 6 to 8 hand both fields to functions in other packages.
 */
package com.bradara.feature.draw.ui.league

import com.bradara.calmetra.bracket.core.screens.onLoginClicked

// Runs one of several string callbacks; dummy selects the behaviour.
class StringClickAction(
    val callback: ((String?) -> Unit)?,
    val value: String?,
    val dummy: Int
) : Function0<Any> {
    override fun invoke(): Any {
        when (dummy) {
            0, 1, 2, 3 -> {
                callback!!.invoke(value)
                return Unit
            }

            4 -> {
                callback?.invoke(value)
                return Unit
            }
            5 -> {
                // Unlike the other direct calls, this case also throws when value is null.
                callback!!.invoke(value!!)
                return Unit
            }
            // Only these three cases return the delegate's result instead of Unit.
            6 -> return onLoginClicked(value, callback)
            7 -> return com.bradara.calmetra.predictor.core.invokeOpenFramework(value, callback)
            8 -> return com.bradara.calmetra.predictor.core.screens.onTutorialItemClick(value, callback)
            else -> {
                callback!!.invoke(value)
                return Unit
            }
        }
    }
}
