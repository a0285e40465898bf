package com.bradara.feature.match.ui.data

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** The date and time in a fixed, language-neutral form, for logs and toString. */
fun Date.toDisplayString(): String = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ROOT).format(this)
