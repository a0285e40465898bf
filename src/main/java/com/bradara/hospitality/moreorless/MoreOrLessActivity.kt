package com.bradara.hospitality.moreorless

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.bradara.euro2016.R
import com.bradara.calmetra.core.library.CalmeTra
import com.bradara.calmetra.core.library.CalmeTraAuthManager
import com.bradara.hospitality.moreorless.api.BackendInterface
import com.bradara.hospitality.moreorless.api.MatchRefInterceptor
import com.bradara.hospitality.moreorless.api.model.Session
import com.bradara.hospitality.moreorless.databinding.MorlActivityMainBinding
import com.bradara.hospitality.moreorless.fragments.Lobby
import com.bradara.hospitality.moreorless.viewmodel.MainViewModel

/**
 * The More or Less game of one match (the "matchRef" extra that MoreOrLessCard passes): the lobby,
 * the game, the score and the leaderboards are fragments in one container, each pushed with the
 * tag that a later pop returns to ("morl_lobby" at the bottom, "morl_game").
 */
class MoreOrLessActivity : AppCompatActivity() {

    lateinit var binding: MorlActivityMainBinding
    val viewModel: MainViewModel by viewModels()
    private var lastNotifiedScore = 0
    private val backend by lazy {
        BackendInterface.create(MatchRefInterceptor(intent.getIntExtra("matchRef", 0), this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The game's own theme, as its card inflates with it.
        setTheme(R.style.morl_GameTheme)
        super.onCreate(savedInstanceState)
        binding = MorlActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // A recreated activity keeps its restored fragments.
        if (savedInstanceState == null) showFragment(Lobby(), LOBBY)
        // A played game is reported to the host app (the match's "played" mark) when the
        // signed-in player's points beat the last ones reported.
        viewModel.session.observe(this) { session ->
            val score = session?.userPoints ?: 0
            val refId = CalmeTraAuthManager.getUser().value?.refId
            if (score > lastNotifiedScore && refId != null) {
                lastNotifiedScore = score
                CalmeTra.notifyGamePlayed(getString(R.string.morl_game_id), refId, intent.getIntExtra("matchRef", 0))
            }
        }
    }

    fun getBackendInterface(): BackendInterface = backend

    /** Pushes the fragment over the current one; the tag names its back stack entry. */
    fun showFragment(fragment: Fragment, tag: String?) {
        supportFragmentManager.beginTransaction()
            .replace(R.id.container, fragment, tag)
            .addToBackStack(tag)
            .commit()
    }

    /** Pops back to the entry of that tag, which is shown again (the lobby stays at the bottom). */
    fun popToTag(tag: String) {
        supportFragmentManager.popBackStack(tag, 0)
    }

    /** Ends the round and goes back to the lobby. */
    fun goHome() {
        viewModel.reset()
        popToTag(LOBBY)
    }

    /** The logo header (the lobby's and the tutorial's) and the bar beneath it; both sides shown in full. */
    fun updateHeader(showLogo: Boolean = false, showBar: Boolean = false) {
        binding.logo.visibility = if (showLogo) View.VISIBLE else View.GONE
        binding.headerBar.visibility = if (showBar) View.VISIBLE else View.GONE
        highlightSide(isMore = true, isLess = true)
    }

    /** The gradient behind the toolbar, hidden under a full-screen prompt. */
    fun hideTopGradient(hide: Boolean) {
        binding.topGradient.visibility = if (hide) View.GONE else View.VISIBLE
    }

    /** The chosen side of the background stays in full, the other one fades. */
    fun highlightSide(isMore: Boolean, isLess: Boolean) {
        binding.moreSide.animate().alpha(if (isMore) 1f else 0.4f).start()
        binding.lessSide.animate().alpha(if (isLess) 1f else 0.4f).start()
    }

    /** The venue of the session under the header while a question is open; null hides it. */
    fun showSession(session: Session?) {
        binding.sessionInfo.text = session?.venue
        binding.sessionInfo.visibility = if (session?.venue.isNullOrBlank()) View.GONE else View.VISIBLE
    }

    /** A notice for the lobby's banner; null is the finished-game notice. */
    fun showNotice(text: String?) {
        viewModel.message.value = Triple(text, if (text == null) R.string.morl_game_finished else null, false)
    }

    companion object {
        const val LOBBY = "morl_lobby"
    }
}
