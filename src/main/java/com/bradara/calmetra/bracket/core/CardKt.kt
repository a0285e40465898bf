/*
 * Renders the bracket game's home card. Card reads the stored card and session values and keeps
 * the view model's request in step with user and refresh changes. It also logs impressions and
 * clicks, then hands the card and loading flag to CardComponent. CardComponent draws either a
 * spinner or the image, message and call-to-action. The private Card? extensions map the card's
 * status to an analytics product, button label, image and text, and they accept a null card, which
 * is what the screen holds before the database flow emits.
 */
package com.bradara.calmetra.bracket.core

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.compose.runtime.livedata.observeAsState
import com.bradara.calmetra.bracket.core.model.Card
import com.bradara.calmetra.bracket.core.model.status
import com.bradara.calmetra.bracket.core.theme.custom
import com.bradara.calmetra.bracket.core.theme.themeDrawables
import com.bradara.calmetra.bracket.core.theme.themeParams
import com.bradara.calmetra.bracket.core.theme.themeStrings
import com.bradara.calmetra.bracket.core.theme.pickRes
import com.bradara.calmetra.bracket.core.theme.gameTitle
import com.bradara.calmetra.bracket.core.ui.ButtonSolid
import com.bradara.calmetra.bracket.core.ui.clickableThemed
import com.bradara.calmetra.bracket.core.util.DeepLinking
import com.bradara.calmetra.bracket.core.util.Product
import com.bradara.calmetra.bracket.core.util.getBrush
import com.bradara.calmetra.bracket.core.viewmodel.CardViewModel
import com.bradara.calmetra.core.library.activityContext
import com.bradara.calmetra.ui.shared.theme.core.ThemeConfig
import com.bradara.calmetra.ui.shared.theme.core.provider.Theme

@Composable
fun Card(config: ThemeConfig, data: Bundle? = null) {
	val activity = LocalContext.current.activityContext() as ComponentActivity
	val gameId = data?.getString("gameId")

	// The view model is scoped to the activity and keyed by gameId, so each game shown in the same
	// activity gets its own instance, while recompositions reuse it.
	val model: CardViewModel = viewModel(
		activity,
		gameId,
		null,
		extras = activity.defaultViewModelCreationExtras
	)

	LocalProviders(config, data) {
		val (dataBase, api) = LocalRepositories.current
		val context = LocalContext.current
		val gameParams = themeParams()
		val user by Framework.user.observeAsState()
		// Starts as null until the database flow emits, which is why every status helper below
		// takes Card?.
		val card by dataBase.card().getData().collectAsState(initial = null)
		val onRefresh by Framework.onRefresh()
		val onImpression by Framework.onImpression(gameParams.gameId, data?.getInt("index") ?: 0)

		// Sends nothing when the status maps to no analytics product. Missing bundle entries fall
		// back to empty text, index 0 and an empty Bundle, and isImpression tells an impression
		// apart from a click.
		val track = { isImpression: Boolean ->
			card.getAnalyticsData()?.let {
				Framework.trackProduct(
					context,
					it,
					gameParams.gameId,
					data?.getString("brand") ?: "",
					data?.getString("list") ?: "",
					data?.getInt("index") ?: 0,
					data?.getBundle("screen_params") ?: Bundle(),
					isImpression
				)
			}
		}

		// Restarts whenever the status or the impression signal changes, so while the signal is
		// set, each new status the user sees is logged once more as an impression.
		LaunchedEffect(card?.status, onImpression) {
			if (onImpression != null) track(true)
		}

		// Runs once on first composition and again for each new user id or refresh signal,
		// reloading the card through the view model.
		LaunchedEffect(user?.id, onRefresh) {
			model.request(dataBase, api)
		}

		// Click handler: the click is tracked before the game is opened, so the analytics product
		// reflects the status at the moment of the click.
		val action = {
			track(false)

			var params: Bundle? = bundleOf("link" to DeepLinking.getDeepLink(gameParams, DeepLinking.Segment.QUESTIONS))

			// The deep link is only passed on for missing questions, unless the host disabled deep linking
			if (card.status != Card.Status.QUESTIONS_MISSING || data?.getBundle("data")
					?.getBoolean("deeplinking", true) == false
			)
				params = null

			Framework.open(gameParams.gameId, params)
		}

		CardComponent(card, model.loading, action)
	}
}

@Composable
fun CardComponent(card: Card?, loading: Boolean, openGame: () -> Unit) {
	val theme = Theme
	// An empty gradient list gives the card a plain 1dp neutral border. Otherwise the gradient is
	// drawn behind the card, the 1.5dp top padding leaves it showing as a strip along the top
	// edge, and the border width drops to 0.
	val gradient = theme.colors.custom().cardBorder.toList()
	val progressSize = 380.dp

	val shape = Modifier
		.fillMaxWidth()
		.shadow(theme.shadows.elevation02, theme.shapes.l)
		.clip(theme.shapes.l)
		.then(
			if (gradient.isEmpty())
				Modifier
			else
				Modifier
					.background(
						gradient.getBrush(vertical = false),
						theme.shapes.l.copy(
							bottomStart = theme.shapes.xl3.bottomStart,
							bottomEnd = theme.shapes.xl3.bottomEnd
						)
					)
					.padding(top = 1.5.dp)
		)
	val colors = theme.colors

	Box(
		modifier = shape
			.background(colors.custom().cardGradient.getBrush(colors.elevation.elevation01), theme.shapes.l)
			.border((if (gradient.isEmpty()) 1 else 0).dp, theme.colors.neutral.ui01, theme.shapes.l)
			.clickableThemed(onClick = if (card.status == Card.Status.SOON) null else openGame),
		contentAlignment = Alignment.Center
	) {
		// The spinner appears only while no card is stored and a request is running. A null card
		// with loading false still renders the column through the null-tolerant helpers.
		if (card == null && loading) {
			Box(
				modifier = Modifier.height(progressSize),
				contentAlignment = Alignment.Center
			) {
				CircularProgressIndicator(
					modifier = Modifier.size(32.dp),
					color = theme.colors.neutral.ui01,
					strokeWidth = 2.dp
				)
			}
		} else
			Column(
				modifier = Modifier
					.fillMaxWidth()
					.padding(start = 24.dp, top = 16.dp, end = 24.dp, bottom = 32.dp),
				horizontalAlignment = Alignment.CenterHorizontally
			) {
				Image(painterResource(card.getImage()), null)

				Message(card)

				Cta(card, openGame)
			}
	}
}

@Composable
private fun Message(card: Card?) {
	val theme = Theme

	Text(
		text = gameTitle(),
		modifier = Modifier.padding(top = 4.dp, bottom = 4.dp),
		textAlign = TextAlign.Center,
		style = theme.typography.SM
	)

	Text(
		text = stringResource(id = card.getText()),
		modifier = Modifier.padding(bottom = 20.dp),
		textAlign = TextAlign.Center,
		style = theme.typography.LM
	)
}

@Composable
private fun Cta(card: Card?, action: () -> Unit) {
	// A null label is the SOON case, which shows a badge text in place of a button.
	val buttonText = card.getButtonText()

	if (buttonText == null) {
		val theme = Theme

		Text(
			text = stringResource(id = R.string.gh_bracket_card_badge_soon),
			modifier = Modifier.padding(vertical = 4.dp),
			style = theme.typography.MM
		)
	} else ButtonSolid(
		textRes = buttonText,
		fullWidth = true,
		onClick = action
	)
}

/**
 * Statuses not listed here give null, and track then logs nothing for them.
 */
private fun Card?.getAnalyticsData(): Product? =
	when (status) {
		Card.Status.READY -> Product.CardPreDone
		Card.Status.QUESTIONS_MISSING -> Product.CardMissingQuestions
		Card.Status.GROUP, Card.Status.MID, Card.Status.KO -> Product.CardLiveDone
		Card.Status.RESULTS -> Product.CardEosDone
		Card.Status.SOON -> Product.CardSoon
		Card.Status.GROUP_MISSING, Card.Status.MID_MISSING, Card.Status.KO_MISSING -> Product.CardLiveMissing
		Card.Status.LATE -> Product.CardEosMissing
		Card.Status.EMPTY -> Product.CardPreMissing
		else -> null
	}

@StringRes
@Composable
private fun Card?.getButtonText(): Int? =
	when {
		status == Card.Status.SOON -> null
		status == Card.Status.EMPTY -> R.string.gh_bracket_card_button_play
		status == Card.Status.READY -> R.string.gh_bracket_card_button_view
		status == Card.Status.QUESTIONS_MISSING -> R.string.gh_bracket_card_button_make
		this?.hasPrediction == true -> R.string.gh_bracket_card_button_check
		else -> R.string.gh_bracket_card_button_try
	}

@DrawableRes
@Composable
private fun Card?.getImage(): Int {
	val images = themeDrawables()

	// 0 means no status-specific image, so the default card image is used
	return when (status) {
		Card.Status.READY -> images.cardImageReady
		// Only QUESTIONS_MISSING uses a bundled drawable rather than a theme one.
		Card.Status.QUESTIONS_MISSING -> R.drawable.gh_bracket_img_card_missing_questions
		// Example: a KO card whose theme sets cardImagePredicted to 0 falls back to
		// images.cardImage.
		Card.Status.GROUP, Card.Status.MID, Card.Status.KO, Card.Status.RESULTS -> images.cardImagePredicted
		else -> 0
	}.takeIf { it != 0 } ?: images.cardImage
}

@StringRes
@Composable
private fun Card?.getText(): Int {
	val texts = themeStrings()

	// Branches that call pickRes pass a bundled default string. GROUP, MID, SOON, GROUP_MISSING
	// and MID_MISSING use the theme value directly, and QUESTIONS_MISSING always uses the bundled
	// text. EMPTY and any unlisted status land in the else branch.
	return when (status) {
		Card.Status.READY -> texts.cardTextDone.pickRes(R.string.gh_bracket_card_text_done)
		Card.Status.QUESTIONS_MISSING -> R.string.gh_bracket_card_text_missing_questions
		Card.Status.GROUP -> texts.cardTextGroupsInProgress
		Card.Status.MID -> texts.cardTextMidInProgress
		Card.Status.KO -> texts.cardTextKoInProgress.pickRes(R.string.gh_bracket_card_text_in_progress)
		Card.Status.RESULTS -> texts.cardTextFinished.pickRes(R.string.gh_bracket_card_text_finished)
		Card.Status.SOON -> texts.cardTextSoon
		Card.Status.GROUP_MISSING -> texts.cardTextGroupsMissing
		Card.Status.MID_MISSING -> texts.cardTextMidMissing
		Card.Status.KO_MISSING -> texts.cardTextKoMissing.pickRes(R.string.gh_bracket_card_text_missing)
		Card.Status.LATE -> texts.cardTextLate.pickRes(R.string.gh_bracket_card_text_late)
		else -> texts.cardTextEmpty.pickRes(R.string.gh_bracket_card_text_empty)
	}
}
