/*
 * One-row adapter that reuses a view holder given at construction instead of inflating one;
 * setting data redraws row 0, which loads the card into that holder.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.common.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bradara.calmetra.uclfantasy.business.domain.overview.Card
import com.bradara.calmetra.uclfantasy.framework.ui.home.overview.BaseCardsViewHolder

class SingleItemViewHolderAdapter<Data : Card>(
    private val viewHolder: BaseCardsViewHolder<Data>
) : RecyclerView.Adapter<BaseCardsViewHolder<Data>>() {

    private var _data: Data? = null
    var data: Data?
        get() = _data
        set(value) {
            _data = value
            notifyItemChanged(0, data)
        }

    override fun onBindViewHolder(holder: BaseCardsViewHolder<Data>, position: Int) {
        // Nothing is loaded while data is null; load goes to the stored holder, which is the one
        // onCreateViewHolder returned.
        data?.let { dt -> viewHolder.load(dt) }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseCardsViewHolder<Data> {
        return viewHolder
    }

    override fun getItemCount(): Int {
        return 1
    }
}
