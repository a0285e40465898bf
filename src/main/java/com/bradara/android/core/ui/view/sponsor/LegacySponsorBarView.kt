/*
 * Fills a relative layout's sponsor bar from a LegacySponsorBarViewModel: it loads the logo image
 * when a URL is given, then sets the title text, the title colour and the whole bar's background.
 */
package com.bradara.android.core.ui.view.sponsor

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import com.bradara.android.core.databinding.SponsorBarLayoutBinding
import com.bradara.feature.core.loader.picasso.PicassoProvider

open class LegacySponsorBarView @JvmOverloads constructor(
    context: Context?, attrs: AttributeSet?
) : RelativeLayout(context, attrs, 0) {
    /**
     * This is inflated on first access with this view as parent, so the child views exist only
     * once setSponsor or another caller reads binding.
     */
    val binding by lazy { SponsorBarLayoutBinding.inflate(LayoutInflater.from(this.context), this) }

    fun setSponsor(viewModel: LegacySponsorBarViewModel) {
        val logoUrl = viewModel.logoUrl
        // A null or empty URL skips loading, so the logo view keeps whatever image it showed
        // before.
        if (!TextUtils.isEmpty(logoUrl)) {
            PicassoProvider.with(context).load(logoUrl)
                .noPlaceholder()
                .fit()
                .centerInside()
                .into(binding.sponsorBarLogo, null)
        }
        binding.sponsorBarText.text = viewModel.title
        binding.sponsorBarText.setTextColor(viewModel.titleColor)
        setBackgroundColor(viewModel.backgroundColor)
    }
}
