/*
 * A RecyclerView adapter over its own ArrayList that notifies changes by hand. addAll appends and
 * reports a range insert. reset and setData replace the contents and trigger a full refresh.
 * getList hands out the backing list itself, and changes made through it send no notification.
 * setUpRecyclerViewAdapter builds one of these adapters and installs it.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.common.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

open class SimpleRecyclerViewAdapter<VB : ViewBinding, Data>(
    private val inflate: (LayoutInflater, ViewGroup, Boolean) -> VB,
    private val onBind: (position: Int, binding: VB, data: Data) -> Unit,
) : RecyclerView.Adapter<SimpleRecyclerViewAdapter<VB, Data>.SimpleViewHolder>() {

    private var _list: ArrayList<Data> = ArrayList()

    @SuppressLint("NotifyDataSetChanged")
    private fun clear(notify: Boolean) {
        _list.clear()
        if (notify) notifyDataSetChanged()
    }

    fun addAll(list: List<Data>) {
        // The old size becomes the start of the inserted range; for example, 3 items plus 2 new
        // gives notifyItemRangeInserted(3, 2).
        val memberCount = _list.size
        _list.addAll(list)
        notifyItemRangeInserted(memberCount, list.size)
    }

    override fun getItemCount(): Int {
        return _list.size
    }

    fun getList() = _list

    @SuppressLint("NotifyDataSetChanged")
    fun reset(memberList: List<Data>) {
        clear(notify = false)
        // reset keeps the same list instance, so references from getList stay current.
        _list.addAll(memberList)
        notifyDataSetChanged()
    }

    fun setData(_list: List<Data>) {
        // Clearing first also empties any list that getList handed out earlier.
        this._list.clear()
        // Copies the input, so later changes to the caller's list do not reach the adapter.
        this._list = ArrayList(_list)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: SimpleViewHolder, position: Int) {
        // Skips binding when the position is out of range or the item itself is null.
        val data = _list.getOrNull(position) ?: return
        onBind(position, holder.binding, data)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SimpleViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = inflate(layoutInflater, parent, false)
        return SimpleViewHolder(binding)
    }

    inner class SimpleViewHolder(val binding: VB) :
        RecyclerView.ViewHolder(binding.root)
}

fun <VB : ViewDataBinding, Data> RecyclerView.setUpRecyclerViewAdapter(
    inflate: (LayoutInflater, ViewGroup, Boolean) -> VB,
    onBindCallback: (position: Int, binding: VB, data: Data) -> Unit,
): SimpleRecyclerViewAdapter<VB, Data> {
    val adapter = SimpleRecyclerViewAdapter<VB, Data>(inflate, onBindCallback)
    this.adapter = adapter
    return adapter
}
