/*
 * Matches a nullable Sentinel against Type entries by s.
 */
@file:JvmName("SentinelKt")

package com.bradara.calmetra.predictor.core.model

/**
 * The first matching Type wins; no match gives a null delay.
 */
fun Sentinel?.getDelay() = Sentinel.Type.entries.firstOrNull { it.s == this?.s }?.delay

fun Sentinel?.isStopped() = this?.s == Sentinel.Type.STOPPED.s
