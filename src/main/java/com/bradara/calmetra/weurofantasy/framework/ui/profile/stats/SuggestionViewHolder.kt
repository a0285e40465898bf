/*
 * Shows the next-game contention row: a translated heading from the store and the player's status
 * text from the model. Models of other subtypes are ignored.
 */
package com.bradara.calmetra.weurofantasy.framework.ui.profile.stats

import android.view.View
import androidx.databinding.DataBindingUtil
import com.bradara.calmetra.uclfantasy.business.Store
import com.bradara.calmetra.weurofantasy.databinding.WeurofantasyItemPlayerStatisticsSuggestionLayoutBinding
import com.bradara.calmetra.uclfantasy.framework.ui.common.BaseViewHolder
import com.bradara.calmetra.weurofantasy.framework.ui.profile.sheet.StatsUiModel

class SuggestionViewHolder(val store: Store, root: View)
    : BaseViewHolder<StatsUiModel>(root) {

    private val binding: WeurofantasyItemPlayerStatisticsSuggestionLayoutBinding? = DataBindingUtil.bind(root)

    override fun load(data: StatsUiModel) {
        binding?.run {
            val storeData = data as? StatsUiModel.NextGameContention
            storeData?.let {
                // Falls back to a fixed label when the translation is missing
                txtViewStatsName.text =
                    store.getTranslation("training_update") { "Training update" }
                // Only the status line comes from the model; the heading is the same for every
                // row.
                tvPlayerStatus.text = it.text
            }
        }
    }
}
