/*
 * One-row adapter built from caller-supplied inflate, bind and holder-setup functions; setting
 * data stores it and redraws row 0, which reaches the bind callback.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.common.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

class SingleItemAdapterNew<Data, VB : ViewBinding>(
    private val inflate: (LayoutInflater, ViewGroup, Boolean) -> VB,
    private val onBindCallback: (binding: VB, data: Data?) -> Unit,
    private val onViewHolderInitialized: (binding: VB) -> Unit,
) : RecyclerView.Adapter<SingleItemAdapterNew<Data, VB>.SingleItemViewHolder>() {

    private var _data: Data? = null
    var data: Data?
        get() = _data
        set(value) {
            _data = value
            // Passes the new value as the payload; the default payload bind still delegates to the
            // two-argument onBindViewHolder.
            notifyItemChanged(0, data)
        }

    override fun onBindViewHolder(holder: SingleItemViewHolder, position: Int) {
        // Data may still be null before the first assignment, so the callback must handle null.
        onBindCallback(holder.binding, data)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SingleItemAdapterNew<Data, VB>.SingleItemViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return SingleItemViewHolder(inflate(inflater, parent, false))
    }

    override fun getItemCount(): Int {
        return 1
    }

    @Suppress("MemberVisibilityCanBePrivate")
    inner class SingleItemViewHolder(val binding: VB) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Runs once per created holder, before any bind.
         */
        init {
            onViewHolderInitialized(binding)
        }
    }
}
