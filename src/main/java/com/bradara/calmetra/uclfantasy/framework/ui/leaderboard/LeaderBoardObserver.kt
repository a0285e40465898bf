/*
 * Lets a plain lambda act as a LiveData Observer. Two wrappers count as equal when they hold the
 * same function, so a fresh wrapper can match one already registered.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.leaderboard

import androidx.lifecycle.Observer

class LeaderBoardObserver<T>(private val data: (T) -> Unit) : Observer<T> {
    override fun onChanged(t: T) {
        data(t)
    }

    override fun equals(other: Any?): Boolean = other is LeaderBoardObserver<*> && data == other.data

    override fun hashCode(): Int = data.hashCode()
}
