/*
 * Base RecyclerView holder that binds one item of type T through load and offers no-op hooks for
 * recycling and detaching.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.common

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class BaseViewHolder<T>(
    val root: View
) : RecyclerView.ViewHolder(root) {

    val context: Context = root.context

    abstract fun load(item: T)

    open fun onRecycled() {
        // nothing for sub classes
    }
    open fun onDetached(){}
}
