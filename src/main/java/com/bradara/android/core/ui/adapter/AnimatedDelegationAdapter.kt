/*
 * A delegation adapter over a list, whose item count is zero while items is null.
 */
package com.bradara.android.core.ui.adapter

import com.hannesdorfmann.adapterdelegates4.AbsDelegationAdapter

abstract class AnimatedDelegationAdapter<T> : AbsDelegationAdapter<List<T>>() {
    override fun getItemCount(): Int {
        return items?.size ?: 0
    }
}
