/*
 * Binds one leaderboard entry row. It casts the row to an item row, fills the avatar, rank, names
 * and level, and picks a trend icon. It then chooses which points go into the two score columns,
 * using the public-row flag and the dropdown's overall and phase flags. The row whose guid matches
 * the row data's guid is highlighted, rows with trend "-1" are disabled, and clicks pass the item
 * and the current-user flag to the inherited adapter click listener.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.leaderboard.viewholder

import android.view.Gravity
import androidx.core.view.isVisible
import com.bradara.calmetra.uclfantasy.R
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemLeaderboardBinding
import com.bradara.calmetra.uclfantasy.framework.ui.common.hide
import com.bradara.calmetra.uclfantasy.framework.ui.common.invisible
import com.bradara.calmetra.uclfantasy.framework.ui.common.loadImage
import com.bradara.calmetra.uclfantasy.framework.ui.common.makeTransparent
import com.bradara.calmetra.uclfantasy.framework.ui.common.scaleTo
import com.bradara.calmetra.uclfantasy.framework.ui.common.show
import com.bradara.calmetra.uclfantasy.framework.ui.leaderboard.BaseLBItemRow
import com.bradara.calmetra.uclfantasy.framework.ui.leaderboard.LBBaseViewHolder

class LBViewHolder(private val binding: UclfantasyItemLeaderboardBinding)
    : LBBaseViewHolder<BaseLBItemRow>(binding.root) {
    override fun load(data: BaseLBItemRow) {
        // The cast throws ClassCastException if a non-item row is bound here.
        val leaderboardItem = (data as BaseLBItemRow.LBItemRow).leaderboardItem

        binding.imgAvatar.loadImage(leaderboardItem.avatarImageUrl)
        binding.txtRank.text = leaderboardItem.rank ?: "-"
        binding.txtUserName.text = leaderboardItem.fullName
        binding.txtTeamName.text = leaderboardItem.teamName
        binding.txtLevel.text = leaderboardItem.levelName
        // The level is hidden when it is null, empty or only whitespace, so no blank label shows.
        binding.txtLevel.isVisible = !leaderboardItem.levelName.isNullOrBlank()

        // Codes "1", "2" and "3" select the neutral, up and down icons; any other value, including
        // null and "-1", makes the icon invisible.
        when (leaderboardItem.trend) {
            "1" -> {
                binding.ivTrend.show()
                binding.ivTrend.loadImage(R.drawable.uclfantasy_ic_gaming_league_trend_neutral)
            }
            "2" -> {
                binding.ivTrend.show()
                binding.ivTrend.loadImage(R.drawable.uclfantasy_ic_league_trend_up)
            }
            "3" -> {
                binding.ivTrend.show()
                binding.ivTrend.loadImage(R.drawable.uclfantasy_ic_league_trend_down)
            }
            else -> {
                binding.ivTrend.invisible()
            }
        }

        // Overall mode shows column three and centres column two; any other mode, or null dropdown
        // data, hides column three and right-aligns column two.
        if (data.lbDropDownData?.isOverall == true) {
            binding.txtColumnTwo.gravity = Gravity.CENTER
            binding.txtColumnThree.show()
        } else {
            binding.txtColumnTwo.gravity = Gravity.END
            binding.txtColumnThree.hide()
        }

        binding.txtColumnTwo.text = if (data.isPublicLeaderBoardItem) {
            if (data.lbDropDownData?.isOverall == true) {
                (data.leaderboardItem.currentGamedayPoints?.toDoubleOrNull()?.scaleTo()) ?: "-"
            } else if (data.lbDropDownData?.isPhase == true) {
                (data.leaderboardItem.overallPoints?.toDoubleOrNull()?.scaleTo()) ?: "-"
            } else {
                (data.leaderboardItem.overallPoints?.toDoubleOrNull()?.scaleTo()) ?: "-"
            }
        } else {
            if (data.lbDropDownData?.isOverall == true) {
                (data.leaderboardItem.currentGamedayPoints?.toDoubleOrNull()?.scaleTo()) ?: "-"
            } else if (data.lbDropDownData?.isPhase == true) {
                (data.leaderboardItem.phasePoints?.toDoubleOrNull()?.scaleTo()) ?: "-"
            } else {
                (data.leaderboardItem.gamedayPoints?.toDoubleOrNull()?.scaleTo()) ?: "-"
            }
        }

        // Column three always gets overall points, although it is visible only in overall mode.
        binding.txtColumnThree.text = data.leaderboardItem.overallPoints?.toDoubleOrNull()?.scaleTo() ?: "-"

        // Both guids are lowercased, so "AB" matches "ab"; if both are null, the comparison is
        // true.
        val isCurrentUser = data.guid?.lowercase() == leaderboardItem.guid?.lowercase()
        if (isCurrentUser) {
            // Both branches set the background, because a recycled view may still carry the
            // previous row's highlight.
            binding.root.setBackgroundResource(R.drawable.uclfantasy_bg_current_user)
        } else {
            binding.root.makeTransparent()
        }

        // A trend of "-1" marks a row that cannot be opened
        val isDisabled = leaderboardItem.trend == "-1"
        // Both flags are reset on every bind so that a recycled disabled row does not stay
        // disabled for a normal entry.
        binding.root.isClickable = !isDisabled
        binding.root.isEnabled = !isDisabled

        // The callback receives the same item as above and the isCurrentUser value computed for
        // this bind.
        binding.root.setOnClickListener {
            leaderBoardAdapterClickListener?.onLeaderBoardItemClick(
                ((data) as BaseLBItemRow.LBItemRow).leaderboardItem,
                isCurrentUser
            )
        }
    }
}
