package com.bradara.calmetra.uclfantasy.framework.helper

import android.content.Context
import com.bradara.feature.core.utils.ConnectionUtils

/** Whether an active network reaches the internet; the game's screens check it before calling the API. */
fun Context.isNetworkConnected(): Boolean = ConnectionUtils.isConnected(this)
