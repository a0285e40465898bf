/*
 * Click handler that snaps the chosen-players RecyclerView to a fixed adapter position using the
 * fragment's pagerSnapHelper.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.team.filter

import android.view.View
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyFragmentCreatePlayerFilterBinding

class SnapToPositionClickListener(
    private val position: Int,
    private val binding: UclfantasyFragmentCreatePlayerFilterBinding,
    private val fragment: CreatePlayerFilterFragment
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The position is the one captured when the row was bound, not read again at click time.
        binding.rvChosenPlayers.snapToPosition(fragment.pagerSnapHelper, position)
    }
}
