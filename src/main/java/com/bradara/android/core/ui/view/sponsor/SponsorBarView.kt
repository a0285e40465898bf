/*
 * Shows a sponsor strip made of a logo, a title and a background colour, all read from a
 * SponsorBarViewModel passed to setSponsor. The layout is inflated into this view lazily, the
 * first time binding is read. In practice that is the first setSponsor call.
 */
package com.bradara.android.core.ui.view.sponsor

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout

import com.squareup.picasso.RequestCreator
import com.bradara.android.core.databinding.SponsorBarLayoutBinding
import com.bradara.feature.core.loader.picasso.PicassoProvider

import kotlin.jvm.JvmOverloads

open class SponsorBarView
    /**
     * Generates the (Context) and (Context, AttributeSet) constructors for Java callers and for
     * inflation from XML.
     */
    @JvmOverloads
    constructor(
        context: Context?,
        attrs: AttributeSet? = null,
    ) : RelativeLayout(
            context,
            attrs,
            0,
        ) {
        // Inflation is done with this view as the parent, so the sponsor layout's views are
        // attached here.
        private val bindingLazy =
            lazy {

                SponsorBarLayoutBinding.inflate(
                    LayoutInflater.from(this.context),
                    this,
                )
            }

        val binding: SponsorBarLayoutBinding
            get() = bindingLazy.value

        fun setSponsor(viewModel: SponsorBarViewModel) {
            val logo = viewModel.logoUrl
            // A null or empty logoUrl skips the image load entirely, and whatever image the logo
            // view already holds stays as it is.
            if (!TextUtils.isEmpty(logo)) {
                val creator: RequestCreator =
                    PicassoProvider.get(context)
                        .load(logo)
                        .noPlaceholder()
                creator.c = true
                creator.b()
                creator.into(binding.sponsorBarLogo, null)
            }
            // The title and both colours are applied on every call, whether or not a logo was
            // loaded.
            binding.sponsorBarText.text = viewModel.title
            binding.sponsorBarText.setTextColor(viewModel.titleColor)
            setBackgroundColor(viewModel.backgroundColor)
        }
    }
