/*
 * Binds a NextGameContention model to the suggestion layout: the heading comes from the Store's
 * translation for the training_update key, and the status line is the model's text.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.profile.stats

import android.view.View
import androidx.databinding.DataBindingUtil
import com.bradara.calmetra.uclfantasy.business.Store
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemPlayerStatisticsSuggestionLayoutBinding
import com.bradara.calmetra.uclfantasy.framework.ui.common.BaseViewHolder
import com.bradara.calmetra.uclfantasy.framework.ui.profile.sheet.StatsUiModel

class SuggestionViewHolder(
    val store: Store,
    root: View
) : BaseViewHolder<StatsUiModel>(root) {
    private val binding: UclfantasyItemPlayerStatisticsSuggestionLayoutBinding? = DataBindingUtil.bind(root)

    override fun load(data: StatsUiModel) {
        // If the model is some other type or the binding is null, the views are left unchanged.
        if (binding != null && data is StatsUiModel.NextGameContention) {
            // The heading is fetched again on every load rather than once when the holder is
            // built.
            binding.txtViewStatsName.text =
                store.getTranslation("training_update") { "Training update" }
            binding.tvPlayerStatus.text = data.text
        }
    }
}
