package com.bradara.calmetra.uclfantasy.framework.view.team

import android.graphics.PointF

/**
 * Helper model to hold the overlay view's information of "View with Id"
 * Width, Height, center
 */
data class GuideViewInfo(
   val height: Int,
   val width: Int,
   val center: PointF,
   val x: Int,
   val y: Int
)
