/*
 * Plain FrameLayout built from a context, adding no behavior of its own.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.team

import android.content.Context
import android.widget.FrameLayout

class MessageContainer(context: Context) : FrameLayout(context)
