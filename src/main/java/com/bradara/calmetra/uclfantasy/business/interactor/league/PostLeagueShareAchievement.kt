/*
 * Records that the signed-in user copied a league code or an auto-join link by posting to the
 * league repository and caching the server's answer in preferences. The preferences hold one
 * achievement record keyed by user GUID. If that record belongs to another user, it is rebuilt
 * from the current user's flags before any decision is made. The post type picks which cached flag
 * is checked and which of the two string arguments is "1", so each action is posted at most until
 * the server reports it set.
 */
package com.bradara.calmetra.uclfantasy.business.interactor.league

import com.bradara.calmetra.uclfantasy.business.data.PreferenceManager
import com.bradara.calmetra.uclfantasy.business.data.repository.LeagueRepository
import com.bradara.calmetra.uclfantasy.business.interactor.common.UseCaseResult
import com.bradara.calmetra.uclfantasy.business.utils.ResourceNew
import kotlinx.coroutines.flow.first
import javax.inject.Inject

class PostLeagueShareAchievement @Inject constructor(
    private val leagueRepository: LeagueRepository,
    private val preferenceManager: PreferenceManager
) {

    suspend operator fun invoke(
        leagueId: String, leagueCode: String,
        leagueName: String, postType: LeagueCodeAchievementType
    ): UseCaseResult<Boolean> {
        // Only the first emitted user is read; a null user ends the call with a Failure before any
        // preference or network work.
        val user =
            preferenceManager.user.first() ?: return UseCaseResult.Failure(
                "User is not logged-in"
            )
        var achievement = preferenceManager.getLeagueShareAchievement().first()
        // A record left by another account is replaced, so one user's flags never suppress another
        // user's request.
        if (achievement.guid != user.guid) {
            achievement = PreferenceManager.LeagueShareAchievement(
                user.guid,
                user.isLeagueCodeCopied,
                user.isLeagueCodeShared
            )
            preferenceManager.setLeagueShareAchievement(achievement)
        }
        return when (postType) {
            LeagueCodeAchievementType.COPY_CODE -> {
                // Skips the request and reports Success(false) when the flag is already non-zero;
                // the check reads the cached achievement, not the user.
                if (achievement.copied == 0) {
                    when (
                        val response = leagueRepository.postLeagueShareAchievement(
                            leagueId, leagueCode, leagueName, "1", "0"
                        )
                    ) {
                        is ResourceNew.Error -> UseCaseResult.Failure(response.error?.message ?: "")
                        is ResourceNew.Success -> {
                            // A missing payload stores 0, so the next call of this type will post
                            // again.
                            val copied = response.data?.isLeagueCodeCopied ?: 0
                            preferenceManager.setLeagueShareAchievement(
                                achievement.copy(copied = copied)
                            )
                            // Success(true) means a request was sent and succeeded, as opposed to
                            // the skipped case.
                            UseCaseResult.Success(true)
                        }
                    }
                } else UseCaseResult.Success(false)
            }
            LeagueCodeAchievementType.COPY_AUTO_LINK -> {
                // This mirrors the copy branch with the flags swapped: "0","1" is posted and only
                // the shared field of the cached record is updated.
                if (achievement.shared == 0) {
                    when (
                        val response = leagueRepository.postLeagueShareAchievement(
                            leagueId, leagueCode, leagueName, "0", "1"
                        )
                    ) {
                        is ResourceNew.Error -> UseCaseResult.Failure(response.error?.message ?: "")
                        is ResourceNew.Success -> {
                            val shared = response.data?.isLeagueCodeShared ?: 0
                            preferenceManager.setLeagueShareAchievement(
                                achievement.copy(shared = shared)
                            )
                            UseCaseResult.Success(true)
                        }
                    }
                } else UseCaseResult.Success(false)
            }
        }
    }
}
