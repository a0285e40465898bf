/*
 * Shows the session's user points with a close button that goes back. The user's refId appears
 * only when the hub reports a login; otherwise the bottom section is hidden.
 */
package com.bradara.hospitality.moreorless.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bradara.euro2016.R
import com.bradara.calmetra.core.library.CalmeTraAuthManager
import com.bradara.hospitality.moreorless.databinding.MorlFragmentHighScoreBinding

class HighScore : Base() {
    private var binding: MorlFragmentHighScoreBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b = MorlFragmentHighScoreBinding.bind(inflater.inflate(R.layout.morl_fragment_high_score, container, false))
        binding = b

        b.close.fitsSystemWindows = true
        b.close.setOnClickListener { goBack() }

        // The score is read once, when the view is created, so later changes to the session are
        // not shown here.
        b.score.text = mainViewModel.session.value?.userPoints.toString()
        if (CalmeTraAuthManager.isLoggedIn()) b.userId.text = CalmeTraAuthManager.getUser().value?.refId
        else b.bottom.visibility = View.GONE
        return b.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
