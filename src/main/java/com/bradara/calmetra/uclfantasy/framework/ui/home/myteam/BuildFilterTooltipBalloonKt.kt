/*
 * Builds the My Team filter tooltip as a Balloon popup. The view binding is inflated with no
 * parent, and its texts are filled from store translations, with English fallbacks. The builder
 * then styles the popup and hosts the binding root. The OK button is wired only after build(),
 * because the listener needs the built balloon to dismiss. The caller still has to show the
 * returned balloon against an anchor.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.home.myteam

import android.content.Context
import android.view.LayoutInflater
import com.skydoves.balloon.ArrowPositionRules
import com.skydoves.balloon.Balloon
import com.bradara.calmetra.uclfantasy.R
import com.bradara.calmetra.uclfantasy.business.Store
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyMyTeamFilterTooltipLayoutBinding

fun buildFilterTooltipBalloon(context: Context, store: Store): Balloon {
    val binding = UclfantasyMyTeamFilterTooltipLayoutBinding.inflate(LayoutInflater.from(context), null, false)
    binding.tvTooltip.text = store.getTranslation("my_team_tooltip_text") {
        "NEW: Make smarter picks! Tap here to see each players’ price, next match, date and Fantasy score so far."
    }
    binding.tvBtn.text = store.getTranslation("my_team_tooltip_btn") { "OK" }

    val builder = Balloon.Builder(context).apply {
        setBackgroundColor(context.getColor(R.color.uclfantasy_elevation02))
        setArrowColor(context.getColor(R.color.uclfantasy_elevation02))
        setLayout(binding.root)
        setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR)
        setPadding(6)
        setArrowSize(12)
        // Width and minimum width share the same 0.7 ratio of the screen, so the popup keeps that
        // width whatever the text length.
        setWidthRatio(0.7f)
        setCornerRadius(10f)
        setMinWidthRatio(0.7f)
        setMarginLeft(16)
        setMarginRight(16)
    }
    val balloon = builder.build()
    // Tapping OK only dismisses the popup; nothing else is recorded here.
    binding.tvBtn.setOnClickListener { balloon.dismiss() }

    return balloon
}
