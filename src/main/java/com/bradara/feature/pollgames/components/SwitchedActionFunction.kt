/*
 * Binds one string to a case number and, when invoked with a single argument, casts that argument
 * to the type the case expects and applies the string to it. Most cases set Compose accessibility
 * semantics. Others run queries or deletes on an SQLiteConnection, open store pages or URIs from
 * an activity, load a URL into a web view, show a prize bottom sheet, or send an objective through
 * ElrifenService. The object holds no mutable state, so one instance can be invoked repeatedly
 * with the same effect. Any case number outside the listed ones falls into the branch that only
 * sets the content description.
 */
package com.bradara.feature.pollgames.components

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.room.util.SQLiteStatementUtil
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.bradara.android.core.ui.base.BaseActivity
import com.bradara.feature.storyteller.StorytellerMomentsHubViewModelFactory
import com.bradara.calmetra.predictor.core.db.dao.H2HUserDao_Impl
import com.bradara.calmetra.predictor.core.db.dao.MostPopularPredictionsDao_Impl
import com.bradara.calmetra.predictor.core.db.dao.PredictionOptionsDao_Impl
import com.bradara.calmetra.quizcore.core.data.local.room.dao.TranslationDao_Impl
import com.bradara.calmetra.quizcore.core.ui.common.WebViewScreenWebView
import com.bradara.calmetra.quizcore.core.ui.common.loadUrlInWebView
import com.bradara.calmetra.uclfantasy.framework.datasource.cache.dao.LeagueShareGraphicDao_Impl
import com.bradara.calmetra.uclfantasy.framework.datasource.cache.dao.TranslationDao_Impl as UclFantasyTranslationDao_Impl
import com.bradara.idp.elrifen.ElrifenService
import com.bradara.ucl.ui.calmetra.PrizeBottomSheetFragment

/**
 * Single-argument action bound to a string; [caseIndex] selects which action runs.
 */
class SwitchedActionFunction(val argument: String, val caseIndex: Int) :
    Function1<Any?, Any?> {
    /**
     * The caller must pass the type that caseIndex expects, because each branch casts with as and
     * a mismatched argument throws ClassCastException before any work is done. UI cases return
     * Unit, while the factory, connection and service cases return whatever the delegated call
     * returns.
     */
    override fun invoke(p1: Any?): Any? {
        return when (caseIndex) {
            // Cases 0, 2, 3, 5, 22 to 26 and the else branch all do the same thing: they expose
            // argument to accessibility services as the node's content description.
            0 ->
                {
                    val p0 = p1 as SemanticsPropertyReceiver
                    p0.contentDescription = argument
                    Unit
                }

            // Cases 1, 4, 21 and 27 also give the node the button role. The two assignments set
            // separate semantics properties, so their order differs between these cases without
            // changing the result.
            1 ->
                {
                    val p0 = p1 as SemanticsPropertyReceiver
                    p0.role = Role.Button
                    p0.contentDescription = argument
                    Unit
                }

            2 ->
                {
                    val p0 = p1 as SemanticsPropertyReceiver
                    p0.contentDescription = argument
                    Unit
                }

            3 ->
                {
                    val p0 = p1 as SemanticsPropertyReceiver
                    p0.contentDescription = argument
                    Unit
                }

            4 ->
                {
                    val p0 = p1 as SemanticsPropertyReceiver
                    p0.role = Role.Button
                    p0.contentDescription = argument
                    Unit
                }

            5 ->
                {
                    val p0 = p1 as SemanticsPropertyReceiver
                    p0.contentDescription = argument
                    Unit
                }

            6 -> {
                // The factory's create result for this string becomes the function's return value.
                val p0 = p1 as StorytellerMomentsHubViewModelFactory
                p0.create(argument)
            }

            // Reads one row from articles by id and maps it to ArticleTableRow. The statement is
            // prepared on the caller's connection, which this case neither opens nor closes.
            7 -> {
                val p0 = p1 as SQLiteConnection
                val _sql: String =
                    "SELECT * FROM articles WHERE id = ?"
                val _stmt: SQLiteStatement = p0.prepare(_sql)
                try {
                    var _argIndex: Int = 1
                    // SQLite parameters are numbered from 1, so the id fills the single ?
                    // placeholder.
                    _stmt.bindText(_argIndex, argument)
                    // Column positions are looked up by name once, before stepping. A result
                    // without an id or json column throws here.
                    val _columnIndexOfId: Int = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id")
                    val _columnIndexOfJson: Int =
                        SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "json")
                    val _result: com.bradara.features.eidos.api.source.ArticleTableRow
                    // Only the first row is read, so if several rows shared the id, the rest would
                    // be ignored.
                    if (_stmt.step()) {
                        val _tmpId: String
                        _tmpId = _stmt.getText(_columnIndexOfId)
                        val _tmpJson: String
                        _tmpJson = _stmt.getText(_columnIndexOfJson)
                        _result =
                            com.bradara.features.eidos.api.source.ArticleTableRow(_tmpId, _tmpJson)
                    } else {
                        // A missing row is an error rather than a null result, because the
                        // declared result type is a non-null row.
                        throw IllegalStateException("The query result was empty, but expected a single row to return a NON-NULL object of type 'com.bradara.features.eidos.api.source.ArticleTableRow'.")
                    }
                    _result
                } finally {
                    // Runs on success, on the empty-result throw and on any read error, so the
                    // prepared statement is released on every path.
                    _stmt.close()
                }
            }

            8 -> {
                val p0 = p1 as AppCompatActivity
                try {
                    p0.startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=$argument"),
                        ),
                    )
                } catch (e: ActivityNotFoundException) {
                    // Reached only when no installed app handles the market scheme. The same id
                    // goes into the https store page instead.
                    p0.startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=$argument"),
                        ),
                    )
                }
                Unit
            }

            9 -> {
                val p0 = p1 as SQLiteConnection
                // Cases 9 to 12 and 14 to 16 pass the string and the caller's connection to DAO
                // functions and return their results.
                H2HUserDao_Impl.selectByRefId(argument, p0)
            }

            10 -> {
                val p0 = p1 as SQLiteConnection
                MostPopularPredictionsDao_Impl.deletePredictionsByTypeWithConnection(argument, p0)
            }

            11 -> {
                val p0 = p1 as SQLiteConnection
                PredictionOptionsDao_Impl.deleteByType(argument, p0)
            }

            12 -> {
                val p0 = p1 as SQLiteConnection
                TranslationDao_Impl.deleteTranslation(argument, p0)
            }

            13 -> {
                val p0 = p1 as WebViewScreenWebView
                loadUrlInWebView(argument, p0)
            }

            14 -> {
                val p0 = p1 as SQLiteConnection
                LeagueShareGraphicDao_Impl.deleteById(argument, p0)
            }

            15 -> {
                val p0 = p1 as SQLiteConnection
                LeagueShareGraphicDao_Impl.getById(argument, p0)
            }

            16 -> {
                val p0 = p1 as SQLiteConnection
                UclFantasyTranslationDao_Impl.deleteByType(argument, p0)
            }

            17 -> {
                val p0 = p1 as com.elrifen.Callback
                // Cases 17 and 18 send argument as a refused or consented objective through
                // ElrifenService, passing along the caller's callback.
                ElrifenService.sendAddRefusedObjective(argument, p0)
            }

            18 -> {
                val p0 = p1 as com.elrifen.Callback
                ElrifenService.sendAddConsentedObjective(argument, p0)
            }

            19 -> {
                val p0 = p1 as AppCompatActivity
                // The sheet is shown only when the activity is a BaseActivity. Any other
                // AppCompatActivity makes this case do nothing and still return Unit.
                val baseActivity = p0 as? BaseActivity
                if (baseActivity != null) {
                    val bottomSheetFragment = PrizeBottomSheetFragment()
                    // The competition id travels in the fragment's arguments under the key
                    // ARG_COMPETITION_ID, and the sheet is shown with no tag.
                    val bundle = Bundle().apply { putString("ARG_COMPETITION_ID", argument) }
                    bottomSheetFragment.arguments = bundle
                    bottomSheetFragment.show(baseActivity.supportFragmentManager, null)
                }
                Unit
            }

            20 ->
                {
                    val p0 = p1 as AppCompatActivity
                    // argument is used as the whole URI. Unlike case 8, there is no catch here, so
                    // an ActivityNotFoundException reaches the caller when no app can open the
                    // URI.
                    p0.startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                        ).apply {
                            data = Uri.parse(
                                argument,
                            )
                        },
                    )
                    Unit
                }

            21 ->
                {
                    val p0 = p1 as SemanticsPropertyReceiver
                    p0.contentDescription = argument
                    p0.role = Role.Button
                    Unit
                }

            22 ->
                {
                    val p0 = p1 as SemanticsPropertyReceiver
                    p0.contentDescription = argument
                    Unit
                }

            23 ->
                {
                    val p0 = p1 as SemanticsPropertyReceiver
                    p0.contentDescription = argument
                    Unit
                }

            24 ->
                {
                    val p0 = p1 as SemanticsPropertyReceiver
                    p0.contentDescription = argument
                    Unit
                }

            25 ->
                {
                    val p0 = p1 as SemanticsPropertyReceiver
                    p0.contentDescription = argument
                    Unit
                }

            26 ->
                {
                    val p0 = p1 as SemanticsPropertyReceiver
                    p0.contentDescription = argument
                    Unit
                }

            27 ->
                {
                    val p0 = p1 as SemanticsPropertyReceiver
                    p0.contentDescription = argument
                    p0.role = Role.Button
                    Unit
                }

            else ->
                {
                    // Any index other than 0 to 27, negatives included, lands here and only sets
                    // the content description.
                    val p0 = p1 as SemanticsPropertyReceiver
                    p0.contentDescription = argument
                    Unit
                }
        }
    }
}
