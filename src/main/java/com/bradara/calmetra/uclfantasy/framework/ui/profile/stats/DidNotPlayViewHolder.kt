/*
 * Binds a DidNotPlay model to the not-played layout, showing its text centred or start-aligned.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.profile.stats

import android.view.Gravity
import android.view.View
import androidx.databinding.DataBindingUtil
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemPlayerStatisticsNotPlayedLayoutBinding
import com.bradara.calmetra.uclfantasy.framework.ui.common.BaseViewHolder
import com.bradara.calmetra.uclfantasy.framework.ui.profile.sheet.StatsUiModel

class DidNotPlayViewHolder(root: View) : BaseViewHolder<StatsUiModel>(root) {
    /**
     * The binding is nullable, so load does nothing when it is absent.
     */
    private val binding: UclfantasyItemPlayerStatisticsNotPlayedLayoutBinding? = DataBindingUtil.bind(root)

    override fun load(data: StatsUiModel) {
        // Any other StatsUiModel subtype is ignored, and the view keeps whatever it showed before.
        if (binding != null && data is StatsUiModel.DidNotPlay) {
            binding.txtViewStatsName.text = data.text
            // When isCenterLabel is true the label gets Gravity.CENTER; when it is false it gets
            // Gravity.START.
            binding.txtViewStatsName.gravity = if (data.isCenterLabel) {
                Gravity.CENTER
            } else {
                Gravity.START
            }
        }
    }
}
