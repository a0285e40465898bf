package com.bradara.feature.standings.compose.all.model

import android.os.Parcelable

/** A row of a standings table: the header row or a team's row. */
sealed class StandingsRowModel : Parcelable
