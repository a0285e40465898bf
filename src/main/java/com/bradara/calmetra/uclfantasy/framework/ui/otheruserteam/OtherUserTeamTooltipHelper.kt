/*
 * Shows two tooltip balloons on the other-user team screen: a compare-team tip and a
 * points-and-rank bubble. The outer observer waits for the fragment's onCreate, then adds this
 * helper to each new view lifecycle. The view's onCreate inflates both bindings with translated
 * labels, and its onDestroy dismisses the balloons and drops the bindings. The show methods
 * therefore depend on being called between those two callbacks. With no binding,
 * showCompareTeamBalloon stores null and shows nothing.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.otheruserteam

import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAlign
import com.bradara.calmetra.uclfantasy.business.Store
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyLayoutBalloonOtherUserTeamTooltipBinding
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyLayoutTipCompareTeamBinding
import com.bradara.calmetra.uclfantasy.framework.ui.common.TooltipMargin
import com.bradara.calmetra.uclfantasy.framework.ui.common.showFantasyBalloon
import dagger.hilt.android.scopes.FragmentScoped
import javax.inject.Inject

@FragmentScoped
class OtherUserTeamTooltipHelper
/**
 * The injected fragment's lifecycle and view lifecycle drive the set-up and tear-down below.
 */
@Inject constructor(
    private val fragment: Fragment, private val store: Store
) : DefaultLifecycleObserver {

    // Bindings live from the view's onCreate to its onDestroy. The balloon fields keep the last
    // shown instance so a new show can dismiss it first.
    private var compareTeamBalloonBinding: UclfantasyLayoutTipCompareTeamBinding? = null
    private var compareTeamBalloon: Balloon? = null
    private var otherUserTeamTooltipBinding: UclfantasyLayoutBalloonOtherUserTeamTooltipBinding? =
        null
    private var otherUserTeamTooltipBalloon: Balloon? = null

    init {
        fragment.lifecycle.addObserver(object : DefaultLifecycleObserver {
            // The view owner is observed with the fragment as owner. A null owner, sent while no
            // view exists, is skipped by the safe calls.
            override fun onCreate(owner: LifecycleOwner) {
                // Follow the fragment's view lifecycle so the tooltips are rebuilt with each view
                fragment.viewLifecycleOwnerLiveData.observe(fragment) { viewLifecycleOwner ->
                    viewLifecycleOwner?.lifecycle?.addObserver(this@OtherUserTeamTooltipHelper)
                }
            }
        })
    }

    // Inflates with no parent. Each translation call gets a lambda that returns the companion's
    // fixed English text.
    private fun createCompareTeamTooltip() {
        compareTeamBalloonBinding =
            UclfantasyLayoutTipCompareTeamBinding.inflate(LayoutInflater.from(fragment.requireContext()), null, false)

        compareTeamBalloonBinding?.apply {
            tvNewTag.text =
                store.getTranslation("compare_team_tip_new_label") { getCompareTeamNewLabel() }
            tvMessage.text = store.getTranslation("compare_team_tip") { getCompareTeamTipMessage() }
            btnGotIt.text =
                store.getTranslation("compare_team_tip_okay_btn") { getCompareTeamOkayLabel() }

            // The button only dismisses the balloon and keeps the binding, so the tip can be shown
            // again.
            btnGotIt.setOnClickListener {
                dismissCompareTeamBalloon(this@OtherUserTeamTooltipHelper, it)
            }
        }

    }

    // Only the static labels are set here. The points and rank values are filled on each call to
    // showTeamPtsBalloon.
    private fun createOtherUserTeamPtsAndRankBalloon() {
        otherUserTeamTooltipBinding =
            UclfantasyLayoutBalloonOtherUserTeamTooltipBinding.inflate(
                LayoutInflater.from(fragment.requireContext()), null, false
            )

        otherUserTeamTooltipBinding?.apply {
            tvLabelPts.text = store.getTranslation("otherUserOverall")
            tvLabelRank.text = store.getTranslation("otherUserRank")
        }
    }

    // Runs once per view lifecycle, so each new view gets fresh bindings built from the current
    // context.
    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        createCompareTeamTooltip()
        createOtherUserTeamPtsAndRankBalloon()
    }

    // Removing itself from the view lifecycle stops callbacks for the dead view. The next view
    // adds the helper again through the LiveData observer.
    override fun onDestroy(owner: LifecycleOwner) {
        compareTeamBalloon?.dismiss()
        otherUserTeamTooltipBalloon?.dismiss()
        compareTeamBalloonBinding = null
        otherUserTeamTooltipBinding = null
        fragment.viewLifecycleOwner.lifecycle.removeObserver(this)
        super.onDestroy(owner)
    }

    override fun onPause(owner: LifecycleOwner) {

        super.onPause(owner)

    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)

    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)

    }

    // Dismissing first leaves at most one compare balloon from this helper on screen.
    fun showCompareTeamBalloon(anchor: View) {
        compareTeamBalloon?.dismiss()
        compareTeamBalloon = compareTeamBalloonBinding?.root?.let {
            anchor.showFantasyBalloon(
                balloonView = it, tooltipMargin = TooltipMargin(left = 16, right = 16)
            )
        }
    }

    fun showTeamPtsBalloon(
        anchor: View,
        active: OtherUserTeamInfoAppBarCompareInActive?
    ) {
        // While no balloon is stored, the binding is inflated again before its values are filled.
        if (otherUserTeamTooltipBalloon == null) {
            createOtherUserTeamPtsAndRankBalloon()
        }

        otherUserTeamTooltipBalloon?.dismiss()

        otherUserTeamTooltipBinding?.apply {
            // A missing model or field shows a dash. For example, active = null gives "-" for both
            // points and rank.
            tvOverallPts.text = active?.pts ?: "-"
            tvRank.text = active?.rank ?: "-"
        }

        // The onBalloonClick lambda realigns the balloon it receives below the anchor through
        // positionTeamPtsBalloon.
        otherUserTeamTooltipBalloon =
            otherUserTeamTooltipBinding?.root?.let { anchor.showFantasyBalloon(it, onBalloonClick = { tooltipBalloon ->
                positionTeamPtsBalloon(anchor, tooltipBalloon)
            }) }
    }

    companion object {
        private fun positionTeamPtsBalloon(anchorView: View, tooltipBalloon: Balloon) {
            tooltipBalloon.showAlign(BalloonAlign.BOTTOM, anchorView)
        }

        private fun getCompareTeamTipMessage(): String {
            return "Press and hold to compare your players"
        }

        private fun getCompareTeamNewLabel(): String {
            return "NEW"
        }

        private fun getCompareTeamOkayLabel(): String {
            return "Got it"
        }

        /**
         * The companion has no instance of its own, so it reaches the private balloon field
         * through the helper passed in.
         */
        private fun dismissCompareTeamBalloon(
            otherUserTeamTooltipHelper: OtherUserTeamTooltipHelper,
            view: View
        ) {
            otherUserTeamTooltipHelper.compareTeamBalloon?.dismiss()
        }
    }
}
