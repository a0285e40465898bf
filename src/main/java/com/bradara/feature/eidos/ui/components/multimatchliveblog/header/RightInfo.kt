package com.bradara.feature.eidos.ui.components.multimatchliveblog.header

/**
 * The right-hand info of a match header ([PkMmlHeaderMatchData.rightInfo]). Nothing reads its
 * content, so it declares no members.
 */
class RightInfo
