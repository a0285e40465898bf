/*
 * Simulates a penalty shootout. init builds fourteen pending kicks that alternate between the two
 * teams. Each generatePenaltyShootout call then gives the next pending kick a random goal or miss.
 * init must run first, because penalties starts empty. reset clears the kicks, teams and position
 * so that init can run again.
 */
package com.bradara.calmetra.uclfantasy.business.utils

import com.bradara.calmetra.uclfantasy.business.domain.live.live_scores.PenaltyResult
import com.bradara.calmetra.uclfantasy.business.domain.live.live_scores.PenaltyShoot

import javax.inject.Inject

import kotlin.random.Random

class PenaltyShootOutTester @Inject constructor(){

    private val list = listOf(PenaltyResult.MISS, PenaltyResult.GOAL)

    private var isInit = false

    fun getList(): List<PenaltyResult> {
        return list
    }

    private var penalties: MutableList<PenaltyShoot> = mutableListOf()

    fun getPenalties(): List<PenaltyShoot> {
        return penalties
    }

    private var teamA: String? = null
    private var teamB: String? = null

    fun init(teamA: String, teamB: String) {
        // Repeated init calls are ignored until reset, so the first pair of teams and their kicks
        // stay in place.
        if (isInit) return
        isInit = true
        this.teamA = teamA
        this.teamB = teamB
        // Shooters alternate between the two teams, starting with team A
        penalties = (0 until 14).map {
            // isTeamAPenalty is a property, so it is already true when init runs even though it is
            // declared below. Flipping it after each kick gives the order A, B, A, B.
            val team = if (isTeamAPenalty) teamA else teamB
            isTeamAPenalty = isTeamAPenalty.not()
            PenaltyShoot(
                Random.nextDouble().toString(),
                team,
                PenaltyResult.UNKNOWN
            )
        }.toMutableList()
    }

    private var currentPosition = 0

    private var isTeamAPenalty = true

    fun generatePenaltyShootout() {
        // Once all fourteen kicks have a result, further calls leave the list unchanged.
        if (currentPosition < 14) {
            val random = list.random()
            // copy keeps the kick's id and team and replaces only its result.
            val shoot = penalties[currentPosition].copy(penaltyResult = random)
            penalties[currentPosition] = shoot
            currentPosition++
        }
    }

    fun reset() {
        isInit = false
        penalties = mutableListOf()
        teamA = null
        teamB = null
        currentPosition = 0
    }
}
