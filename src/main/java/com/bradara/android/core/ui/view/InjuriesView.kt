/*
 * Fills a card with the injury report for two teams. bind styles the card from the Theme and
 * clears both tables, then populateRows fills each table. Within a table, players are split by
 * missing-game reason, sorted by localized name and written as three sections: injured, suspended,
 * then doubtful. Each section is a subtitle row with an icon, followed by one row per player, or
 * by a single placeholder row when the section is empty.
 */
package com.bradara.android.core.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TableLayout
import android.widget.TableRow
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.compose.ui.graphics.toArgb
import com.bradara.android.core.databinding.InjuriesViewBinding
import com.bradara.euro2016.R
import com.bradara.feature.common.datamodels.general.LanguageHelper
import com.bradara.feature.core.panenka.compose.Theme
import com.bradara.feature.homefeed.data.legacy.teasers.InjuredPlayerViewModel
import com.bradara.feature.homefeed.data.legacy.teasers.InjuriesHolder
import java.util.EnumMap

class InjuriesView : CardView {
    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs)

    /**
     * Shows the holder's two teams: each team's name over its table of injured, suspended and
     * doubtful players. The tables are emptied first, so a recycled card shows only this holder.
     */
    fun bind(holder: InjuriesHolder, binding: InjuriesViewBinding, theme: Theme) {
        val inflater = LayoutInflater.from(context)
        // Read once per bind and passed down, so every row of both tables follows the card's
        // current layout direction.
        val isRtl = layoutDirection == View.LAYOUT_DIRECTION_RTL
        setCardBackgroundColor(theme.colors.elevation.elevation01.toArgb())
        binding.homeTeamName.text = holder.getHomeTeamArgs().displayName
        binding.awayTeamName.text = holder.getAwayTeamArgs().displayName
        binding.homeTeamName.setTextColor(theme.colors.neutral.text01.toArgb())
        binding.awayTeamName.setTextColor(theme.colors.neutral.text01.toArgb())
        binding.homeTeamTable.removeAllViews()
        binding.awayTeamTable.removeAllViews()
        populateRows(theme, binding.homeTeamTable, holder.getHomeInjuredPlayers(), inflater, isRtl)
        populateRows(theme, binding.awayTeamTable, holder.getAwayInjuredPlayers(), inflater, isRtl)
    }

    /**
     * Appends rows without clearing tableLayout, so the caller must empty it first, as bind does.
     * Example: two injured, none suspended and one doubtful gives subtitle, 2 player rows,
     * subtitle, 1 placeholder, subtitle, 1 player row, for 7 rows in all.
     */
    fun populateRows(
            theme: Theme,
            tableLayout: TableLayout,
            injuredPlayerModels: List<InjuredPlayerViewModel>?,
            layoutInflater: LayoutInflater,
            isRtl: Boolean
    ) {
        // All three lists are put in the map below, even empty ones, so each lookup finds a list
        // and the empty checks depend only on list contents.
        val injuredPlayerModelsByType =
                EnumMap<InjuredPlayerViewModel.Type, List<InjuredPlayerViewModel>>(InjuredPlayerViewModel.Type::class.java)
        val suspended = mutableListOf<InjuredPlayerViewModel>()
        val injured = mutableListOf<InjuredPlayerViewModel>()
        val doubtful = mutableListOf<InjuredPlayerViewModel>()

        // A null list throws NullPointerException here. An empty list yields three empty sections,
        // each with its placeholder row.
        for (player in injuredPlayerModels!!) {
            when (player.missingGameReason) {
                InjuredPlayerViewModel.Type.SUSPENDED -> suspended.add(player)
                InjuredPlayerViewModel.Type.INJURED -> injured.add(player)
                InjuredPlayerViewModel.Type.DOUBTFUL -> doubtful.add(player)
            }
        }

        // Sorts on the same localized name that bindPlayerRow displays, so rows appear in the
        // order shown. The sort is stable, so players with equal names keep their input order.
        val comparator = compareBy<InjuredPlayerViewModel> { LanguageHelper.getLocalized(it.name) }
        suspended.sortWith(comparator)
        injured.sortWith(comparator)
        doubtful.sortWith(comparator)

        injuredPlayerModelsByType[InjuredPlayerViewModel.Type.SUSPENDED] = suspended
        injuredPlayerModelsByType[InjuredPlayerViewModel.Type.INJURED] = injured
        injuredPlayerModelsByType[InjuredPlayerViewModel.Type.DOUBTFUL] = doubtful

        // Sections are added in this fixed order, injured then suspended then doubtful, regardless
        // of the enum's declaration order.
        tableLayout.addView(inflateSubtitleRow(layoutInflater, tableLayout, InjuredPlayerViewModel.Type.INJURED, isRtl))
        if (injuredPlayerModelsByType[InjuredPlayerViewModel.Type.INJURED].isNullOrEmpty()) {
            // Inflated with attachToRoot false so the row's XML layout params are applied, and
            // then added explicitly.
            val row = layoutInflater.inflate(R.layout.injuries_empty_data_row, tableLayout, false) as TableRow
            bindEmptyRow(theme, row, context.getString(R.string.core_lib_injuries_card_no_injured), isRtl)
            tableLayout.addView(row)
        } else {
            val injuredModels = injuredPlayerModelsByType[InjuredPlayerViewModel.Type.INJURED]
            injuredModels?.forEach { playerViewModel ->
                val row = layoutInflater.inflate(R.layout.injuries_player_row, tableLayout, false) as TableRow
                bindPlayerRow(theme, row, playerViewModel, isRtl)
                tableLayout.addView(row)
            }
        }
        tableLayout.addView(inflateSubtitleRow(layoutInflater, tableLayout, InjuredPlayerViewModel.Type.SUSPENDED, isRtl))
        if (injuredPlayerModelsByType[InjuredPlayerViewModel.Type.SUSPENDED].isNullOrEmpty()) {
            val row = layoutInflater.inflate(R.layout.injuries_empty_data_row, tableLayout, false) as TableRow
            bindEmptyRow(theme, row, context.getString(R.string.core_lib_injuries_card_no_suspended), isRtl)
            tableLayout.addView(row)
        } else {
            val suspendedModels = injuredPlayerModelsByType[InjuredPlayerViewModel.Type.SUSPENDED]
            suspendedModels?.forEach { playerViewModel ->
                val row = layoutInflater.inflate(R.layout.injuries_player_row, tableLayout, false) as TableRow
                bindPlayerRow(theme, row, playerViewModel, isRtl)
                tableLayout.addView(row)
            }
        }
        tableLayout.addView(inflateSubtitleRow(layoutInflater, tableLayout, InjuredPlayerViewModel.Type.DOUBTFUL, isRtl))
        if (injuredPlayerModelsByType[InjuredPlayerViewModel.Type.DOUBTFUL].isNullOrEmpty()) {
            val row = layoutInflater.inflate(R.layout.injuries_empty_data_row, tableLayout, false) as TableRow
            bindEmptyRow(theme, row, context.getString(R.string.core_lib_injuries_card_no_doubtful), isRtl)
            tableLayout.addView(row)
        } else {
            val doubtfulModels = injuredPlayerModelsByType[InjuredPlayerViewModel.Type.DOUBTFUL]
            doubtfulModels?.forEach { playerViewModel ->
                val row = layoutInflater.inflate(R.layout.injuries_player_row, tableLayout, false) as TableRow
                bindPlayerRow(theme, row, playerViewModel, isRtl)
                tableLayout.addView(row)
            }
        }
    }

    /**
     * Shows a placeholder message in the shared row layout. For RTL it moves both the row and the
     * text to the end and adds the right margin.
     */
    private fun bindEmptyRow(theme: Theme, row: TableRow, string: String, isRtl: Boolean) {
        val rowContainer = row.requireViewById<TableRow>(R.id.injuries_row_container)
        val output = row.requireViewById<TextView>(R.id.empty_data_text)
        output.setTextColor(theme.colors.neutral.text01.toArgb())
        output.text = string
        if (isRtl) {
            rowContainer.gravity = Gravity.END
            output.gravity = Gravity.END
            setRightMargin(output)
        }
    }

    /**
     * Reassigning layoutParams makes the view request a new layout, so the changed margin takes
     * effect. The cast requires params that support margins.
     */
    private fun setRightMargin(textView: View) {
        val layoutParams = textView.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.rightMargin = resources.getDimensionPixelSize(R.dimen.injuries_card_player_name_right_margin)
        textView.layoutParams = layoutParams
    }

    /**
     * Mirrors bindEmptyRow for a player row, except that it sets the text after the RTL
     * adjustments. The text shown is the localized form of playerViewModel.name.
     */
    private fun bindPlayerRow(theme: Theme, row: TableRow, playerViewModel: InjuredPlayerViewModel, isRtl: Boolean) {
        val rowContainer = row.requireViewById<TableRow>(R.id.injuries_row_container)
        val output = row.requireViewById<TextView>(R.id.column_player_name)
        output.setTextColor(theme.colors.neutral.text01.toArgb())
        if (isRtl) {
            rowContainer.gravity = Gravity.END
            output.gravity = Gravity.END
            setRightMargin(output)
        }
        output.text = LanguageHelper.getLocalized(playerViewModel.name)
    }

    companion object {
        @JvmStatic
        private fun inflateSubtitleRow(layoutInflater: LayoutInflater, tableLayout: TableLayout, type: InjuredPlayerViewModel.Type, isRtl: Boolean): View {
            val row = if (isRtl) {
                layoutInflater.inflate(R.layout.injuries_subtitle_row_right, tableLayout, false)
            } else {
                layoutInflater.inflate(R.layout.injuries_subtitle_row_left, tableLayout, false)
            }
            val subtitleOutput = row.requireViewById<TextView>(R.id.subtitle)
            val iconOutput = row.requireViewById<ImageView>(R.id.injuries_icon)

            when (type) {
                InjuredPlayerViewModel.Type.SUSPENDED -> {
                    iconOutput.setImageResource(R.drawable.icon_football_yellow_card)
                    subtitleOutput.setText(R.string.core_lib_injuries_card_suspended)
                }
                InjuredPlayerViewModel.Type.INJURED -> {
                    iconOutput.setImageResource(R.drawable.icon_doctors_44)
                    subtitleOutput.setText(R.string.core_lib_injuries_card_injured)
                }
                InjuredPlayerViewModel.Type.DOUBTFUL -> {
                    iconOutput.setImageResource(R.drawable.icon_sand_time_44)
                    subtitleOutput.setText(R.string.core_lib_injuries_card_doubtful)
                }
            }

            return row
        }
    }
}
