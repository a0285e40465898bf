/*
 * Catches any list item that no other delegate claims and shows it as an empty TextView, since
 * binding does nothing.
 */
package com.bradara.android.core.ui.matchdetail.statistics.adapters

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AbsFallbackAdapterDelegate
import com.bradara.android.core.ui.base.BaseViewHolder
import android.view.View

class StatsFallbackAdapterDelegate : AbsFallbackAdapterDelegate<List<Any>>() {
    override fun onCreateViewHolder(parent: ViewGroup) =
        ViewHolder(TextView(parent.context))

    /**
     * Binding is a no-op, so the TextView never shows text, whatever the item is.
     */
    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) = Unit

    /**
     * Wraps the plain TextView created above.
     */
    class ViewHolder(view: View) : BaseViewHolder(view)
}
