/*
 * Builds a SingleItemAdapterNew restricted to data-binding classes, with holder setup defaulting
 * to a no-op.
 */
@file:JvmName("SingleItemAdapterNewKt")

package com.bradara.calmetra.uclfantasy.framework.ui.common.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding

/**
 * Type parameters are ordered binding first, the reverse of the adapter's own order.
 */
fun <VB : ViewDataBinding, Data> createSingleItemAdapter(
    inflate: (LayoutInflater, ViewGroup, Boolean) -> VB,
    onBindCallback: (binding: VB, data: Data?) -> Unit,
    onViewHolderInitialized: (binding: VB) -> Unit = { },
): SingleItemAdapterNew<Data, VB> {
    return SingleItemAdapterNew<Data, VB>(
        inflate = inflate,
        onBindCallback = onBindCallback,
        onViewHolderInitialized = onViewHolderInitialized
    )
}
