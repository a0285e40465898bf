package com.bradara.calmetra.uclfantasy.framework.ui.profile.points

fun interface OnPointClickListener {
    fun onPointClick(index: Int, matchDayId: Int)
}
