/*
 * Builds spannable lineup text: an inline drawable followed by event minutes or, past three
 * events, an event count. appendIcon appends three placeholder characters and covers them with an
 * ImageSpan. buildLineupIconsText picks the drawable from the event subtype, calls appendIcon,
 * then adds either the minutes or a styled count.
 */
package com.bradara.android.core.helper

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ImageSpan
import android.text.style.RelativeSizeSpan
import com.bradara.android.core.R
import com.bradara.android.core.component.ui.lineup.MatchEventData
import com.bradara.feature.match.api.model.event.EventSubType

object LineupStringUtils {
    fun appendIcon(context: Context, builder: SpannableStringBuilder, width: Int, height: Int, drawableRes: Int) {
        val drawable = context.getDrawable(drawableRes)
        drawable?.let {
            it.setBounds(0, 0, width, height)
            // The three placeholder characters are drawn as the drawable, so start is length minus
            // 3. A null drawable appends nothing.
            builder.append("img")
            val start = builder.length - 3
            val end = builder.length
            builder.setSpan(ImageSpan(it, ImageSpan.ALIGN_BASELINE), start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        }
    }

    fun buildLineupIconsText(context: Context, list: ArrayList<MatchEventData>, matchEventSubType: EventSubType): SpannableStringBuilder {
        // OWN uses the goal drawable, and every other subtype uses the sub drawable.
        val resource =
            if (EventSubType.OWN == matchEventSubType)
                R.drawable.rectangle_goal_base
            else
                R.drawable.rectangle_sub_base

        val iconSize = context.resources.getDimensionPixelSize(R.dimen.cell_lineup_assistant_icon_size)
        val builder = SpannableStringBuilder()

        // Minutes 12, 45 and 78 give the icon, a non-breaking space and "12, 45, 78". An empty
        // list leaves the builder empty.
        if (list.size <= 3) {
            if (!list.isEmpty()) {
                appendIcon(context, builder, iconSize, iconSize, resource)
                builder.append("\u00A0")
                builder.append(TextUtils.join(", ", list.map { it.getMinutes() }))
            }
        } else {
            // Too many events: show a single icon followed by the count in a circle
            val count = list.size
            if (count > 0) {
                appendIcon(context, builder, iconSize, iconSize, resource)

                val textColor = context.getColor(R.color.neutral_01_black)
                val countText = count.toString()

                builder.append(countText)

                // Both spans cover only the count digits. With an iconSize of 40, the circle gets
                // (40 * 0.7).toInt() = 28.
                builder.setSpan(
                    CircleBackgroundSpan((iconSize * 0.7f).toInt(), textColor),
                    builder.length - countText.length,
                    builder.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                builder.setSpan(
                    RelativeSizeSpan(0.56f),
                    builder.length - countText.length,
                    builder.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }

        // The trailing non-breaking space is added only after content, so empty input returns
        // empty text.
        if (builder.isNotEmpty()) {
            builder.append("\u00A0")
        }

        return builder
    }
}
