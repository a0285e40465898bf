/*
 * A RecyclerView ListAdapter that diffs submitted lists with the given item callback and renders
 * each item through caller-supplied inflate and onBind functions. setUpListAdapter builds one and
 * installs it on the RecyclerView. itemInit runs once per view holder when it is created, which
 * suits one-off setup such as listeners. onBind runs on every bind.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.common.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.databinding.ViewDataBinding

class SimpleListAdapter<VB : ViewBinding, Data> constructor(
    private val inflate: (LayoutInflater, ViewGroup, Boolean) -> VB,
    itemComparator: DiffUtil.ItemCallback<Data>,
    private val onBind: (position: Int, binding: VB, data: Data) -> Unit,
    private val itemInit: ((SimpleViewHolder) -> Unit)? = null
) : ListAdapter<Data, SimpleListAdapter<VB, Data>.SimpleViewHolder>(
    AsyncDifferConfig.Builder(itemComparator).build()
) {
    /**
     * getItem reads the differ's current list, which is whatever the last submitList has applied.
     */
    override fun onBindViewHolder(holder: SimpleViewHolder, position: Int) {
        val data = getItem(position)
        onBind(position, holder.binding, data)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SimpleViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = inflate(layoutInflater, parent, false)
        return SimpleViewHolder(binding)
    }

    /**
     * Declared inner so its init block can reach the adapter's itemInit.
     */
    inner class SimpleViewHolder(val binding: VB) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            // This runs inside the constructor, before any bind, so the holder has no position yet
            // at this point.
            itemInit?.invoke(this)
        }
    }
}

/**
 * This helper only accepts ViewDataBinding, while the adapter itself works with any ViewBinding.
 * Here the init callback is required and written with the holder as its receiver.
 */
fun <VB : ViewDataBinding, Data> RecyclerView.setUpListAdapter(
    inflate: (LayoutInflater, ViewGroup, Boolean) -> VB,
    itemComparator: DiffUtil.ItemCallback<Data>,
    onBindCallback: (position: Int, binding: VB, data: Data) -> Unit,
    itemInitCallback: SimpleListAdapter<VB, Data>.SimpleViewHolder.() -> Unit,
): SimpleListAdapter<VB, Data> {
    val simpleListAdapter = SimpleListAdapter(
        inflate = inflate, itemComparator = itemComparator, onBind = onBindCallback, itemInit = itemInitCallback
    )
    // Replaces any adapter already set on this RecyclerView.
    this.adapter = simpleListAdapter

    return simpleListAdapter
}
