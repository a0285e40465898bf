/*
 * Fallback delegate for items that no other delegate claims, shown in the platform's single-line
 * list item layout.
 */
package com.bradara.android.core.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AbsFallbackAdapterDelegate

internal class FallbackAdapterDelegate : AbsFallbackAdapterDelegate<List<Any>>(){
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // The root of simple_list_item_1 is a TextView, so the cast holds. attachToRoot is false
        // so that the RecyclerView attaches the view itself.
        return StringViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(android.R.layout.simple_list_item_1, parent, false)
                    as TextView
        )
    }

    override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
        items[position]
    }
}
