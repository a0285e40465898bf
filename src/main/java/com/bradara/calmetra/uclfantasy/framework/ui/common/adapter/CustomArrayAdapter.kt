/*
 * An ArrayAdapter whose rows are built and filled through data binding callbacks. It keeps its own
 * list field alongside the copy held inside ArrayAdapter. getView and getDropDownView read the
 * field, not getItem, so submitList replaces both to keep them in step.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.common.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

class CustomArrayAdapter<T, VB : ViewDataBinding>(
    context: Context,
    private var list: List<T>,
    private val inflate: (LayoutInflater, ViewGroup?, Boolean) -> VB,
    private val onViewBind: (VB, T) -> Unit,
    private val onDropDownViewBind: ((VB, T) -> Unit)? = null
) : ArrayAdapter<T>(context, 0, ArrayList(list)) {

    init {
        // With this on, clear and addAll each trigger notifyDataSetChanged by themselves.
        setNotifyOnChange(true)
    }


    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        // A recycled view is reused only if it carries a binding; otherwise a fresh one is
        // inflated.
        val view = convertView?.takeIf { DataBindingUtil.getBinding<VB>(it) != null }
            ?: inflate(LayoutInflater.from(context), parent, false).root
        DataBindingUtil.getBinding<VB>(view)?.run {
            list.getOrNull(position)?.let {
                // When no drop-down callback was given, the row is returned inflated but unbound.
                onDropDownViewBind?.invoke(this , it)
            }
        }
        return view
    }

    val itemList: List<T>
        get() = list

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val binding =
            convertView?.let { DataBindingUtil.getBinding<VB>(convertView) } ?: inflate(
                LayoutInflater.from(context),
                parent,
                false
            )
        // An out-of-range position leaves the view unbound instead of throwing.
        list.getOrNull(position)?.let {
            onViewBind(binding, it)
        }
        return binding.root
    }

    fun submitList(list: List<T>) {
        // The field is swapped between clear and addAll, so both copies end up holding the new
        // items.
        clear()
        this.list = list
        addAll(list)
        notifyDataSetInvalidated()
        notifyDataSetChanged()
    }
}
