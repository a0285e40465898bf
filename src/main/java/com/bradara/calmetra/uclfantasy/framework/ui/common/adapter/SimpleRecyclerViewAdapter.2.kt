package com.bradara.calmetra.uclfantasy.framework.ui.common.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/**
 * Installs the new adapter on this RecyclerView and returns it so callers can set data on it
 * later.
 */
fun <VB : ViewDataBinding, Data> RecyclerView.setUpRecyclerViewAdapter(
    inflate: (LayoutInflater, ViewGroup, Boolean) -> VB,
    onBindCallback: (position: Int, binding: VB, data: Data?) -> Unit,
): SimpleRecyclerViewAdapter<VB, Data> {
    val adapter = SimpleRecyclerViewAdapter(inflate, onBindCallback)
    this.adapter = adapter
    return adapter
}
