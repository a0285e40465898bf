/*
 * Supplies menu entries as Int-and-action pairs, defaulting to none.
 */
package com.bradara.calmetra.bracket.core.ui

interface MenuActionProvider {
    fun actions(): List<Pair<Int, () -> Unit>> = emptyList()
}
