/*
 * Wraps a MessageData in a parcelable inline class, giving a league-created message its own
 * distinct type.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.league.home

import android.os.Parcelable

import com.bradara.calmetra.uclfantasy.framework.ui.team.MessageData

import kotlin.jvm.JvmInline

import kotlinx.parcelize.Parcelize

@Parcelize
@JvmInline
value class LeagueCreatedSuccessfully(val message: MessageData) : Parcelable
