/*
 * Binds a wrapper to an action, so callers invoke it with just a Context.
 */
package com.bradara.android.core.helper

import android.content.Context

class MatchActionFunction(
    private val action: (Context, MatchWrapper) -> Unit,
    private val wrapper: MatchWrapper
) : (Context) -> Unit {
    override fun invoke(viewContext: Context) {
        action(viewContext, wrapper)
    }
}
