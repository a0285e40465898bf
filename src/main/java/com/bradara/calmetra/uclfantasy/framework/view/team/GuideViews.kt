package com.bradara.calmetra.uclfantasy.framework.view.team

import java.util.HashMap

/**
 * Helper model to hold collection of "View with Id"'s information
 */
data class GuideViews(
   val guideInfoForSkill: HashMap<Int, GuideViewInfo>,
   val guideBenchSkillInfo: GuideViewInfo,
   val containerWidth: Double,
   val containerHeight: Double,
)
