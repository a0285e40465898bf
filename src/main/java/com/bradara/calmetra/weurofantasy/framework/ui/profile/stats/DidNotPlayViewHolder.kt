/*
 * Shows one text row for a player who did not play. It sets the label from the model and centres
 * it or aligns it to the start, depending on the model's flag.
 */
package com.bradara.calmetra.weurofantasy.framework.ui.profile.stats

import android.view.Gravity
import android.view.View
import androidx.databinding.DataBindingUtil
import com.bradara.calmetra.weurofantasy.databinding.WeurofantasyItemPlayerStatisticsNotPlayedLayoutBinding
import com.bradara.calmetra.uclfantasy.framework.ui.common.BaseViewHolder
import com.bradara.calmetra.weurofantasy.framework.ui.profile.sheet.StatsUiModel

class DidNotPlayViewHolder(root: View) : BaseViewHolder<StatsUiModel>(root) {

    private val binding: WeurofantasyItemPlayerStatisticsNotPlayedLayoutBinding? = DataBindingUtil.bind(root)

    override fun load(data: StatsUiModel) {
        binding?.run {
            // Any other StatsUiModel subtype is ignored, so the row keeps whatever it showed
            // before.
            val storeData = data as? StatsUiModel.DidNotPlay
            storeData?.let {
                txtViewStatsName.text = it.text
                val gravity = if (it.isCenterLabel) Gravity.CENTER else Gravity.START
                txtViewStatsName.gravity = gravity
            }
        }
    }
}
