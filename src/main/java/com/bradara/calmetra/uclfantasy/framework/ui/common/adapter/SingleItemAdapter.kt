/*
 * Base adapter that always reports one row; subclasses create and bind it.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.common.adapter

import androidx.recyclerview.widget.RecyclerView

abstract class SingleItemAdapter<Data, VH : RecyclerView.ViewHolder> : RecyclerView.Adapter<VH>() {
    private var _data: Data? = null
    var data: Data?
        get() = _data
        set(value) {
            _data = value
            // Setting data redraws row 0, falling back to a full refresh if that call throws.
            try {
                notifyItemChanged(0)
            } catch (e: Exception) {
                notifyDataSetChanged()
            }
        }

    override fun getItemCount(): Int = 1
}
