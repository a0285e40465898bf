/*
 * A tappable card that opens MoreOrLessActivity for the match reference set through setMatchRefId.
 * A tap on the card or on its inner button does nothing while that reference is zero or negative.
 * The context is wrapped in a new theme that has morl_GameTheme applied, so the inflated layout
 * takes its styles from that theme.
 */
package com.bradara.hospitality.moreorless

import android.content.Context
import android.content.Intent
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.FrameLayout
import com.bradara.euro2016.R
import com.bradara.calmetra.core.library.activityContext

class MoreOrLessCard(context: Context) : FrameLayout(
    ContextThemeWrapper(context, context.resources.newTheme().apply { applyStyle(R.style.morl_GameTheme, true) }), null, 0
), View.OnClickListener {

    // Stays 0 until setMatchRefId is called, and onClick launches only when it is above 0.
    private var matchRef = 0

    init {
        View.inflate(this.context, R.layout.morl_view_card, this)
        setOnClickListener(this)
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, resources.getDimensionPixelSize(R.dimen.morl_card_height))
        // The inner button shares this onClick with the card, so tapping it does the same as
        // tapping the card.
        findViewById<View>(R.id.button)!!.setOnClickListener(this)
    }

    override fun onClick(view: View) {
        if (matchRef > 0) {
            // If activityContext() returns null, no activity is started and the tap is dropped.
            context.activityContext()?.let {
                val i = Intent(context, MoreOrLessActivity::class.java)
                i.putExtra("matchRef", matchRef)
                it.startActivity(i)
            }
        }
    }

    fun setMatchRefId(matchRef: Int) {
        this.matchRef = matchRef
    }
}
