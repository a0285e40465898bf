/*
 * Tints a team logo with a fixed text colour to mark a to-be-confirmed team, or clears the tint;
 * setTBCIconTint(false) has the same effect as removeTBCIconTint.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.fixturesheet.viewholders

import android.widget.ImageView
import com.bradara.calmetra.uclfantasy.R
import com.bradara.calmetra.uclfantasy.framework.ui.common.getContextCompactColor
import com.bradara.calmetra.uclfantasy.framework.ui.common.toColorStateList

fun ImageView.setTBCIconTint(isTbc: Boolean){
    imageTintList = if (isTbc) getContextCompactColor(context, R.color.uclfantasy_text01_on_light).toColorStateList() else null
}
fun ImageView.removeTBCIconTint(){
    imageTintList =  null
}
