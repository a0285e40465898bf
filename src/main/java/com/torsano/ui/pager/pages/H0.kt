/*
 * Builds the poll's view each time the flag passed in turns true, using the controller's view
 * mapper, theme, view model and animator. It swaps the mapped root into the host, colours and
 * fonts the text, rounds the cards, shows one answer card per option and fills their images and
 * text. Already-voted polls jump straight to results; otherwise each visible card gets a click
 * that hands its option to the controller.
 */
package com.torsano.ui.pager.pages

import android.graphics.Bitmap
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import androidx.constraintlayout.widget.ConstraintSet
import com.torsano.ui.common.applyBackgroundDrawable
import com.torsano.ui.common.applyFont
import com.torsano.ui.pager.pages.pollui.PollController
import com.torsano.ui.util.XmlFocusableItem
import com.bradara.euro2016.R

/**
 * Renders the poll once it should be shown: themes its views, shows one card per option
 * and either reveals the results at once or waits for a vote.
 */
internal class PollRenderCoroutine(
    private val controller: PollController
) : suspend (Boolean) -> Unit {

    /**
     * Holds the last value passed in; a false value leaves the current views untouched.
     */
    private var shouldShow = false

    override suspend fun invoke(newValue: Boolean) {
        shouldShow = newValue
        if (shouldShow) {
            val animator = controller.resultsAnimator
            val elevationUnvoted = controller.elevationUnvoted
            val viewModel = controller.viewModel
            val host = controller.host
            // Clearing the host first means a repeated true call replaces the poll view instead of
            // stacking a second copy.
            host.removeAllViews()
            val uiMapper = controller.uiMapper
            host.addView(uiMapper.root())

            val context = uiMapper.context()
            val storytellerTheme = controller.styler.themeProvider.resolveTheme(context)
            val compat = storytellerTheme.engagementUnits.metadata
            val primary = compat.primaryColor
            val titleColor = compat.titleColor
            val voteBgColor = compat.voteBackgroundColor
            val bgColor = compat.backgroundColor
            val voteBackground = compat.voteBackground

            // Null entries are dropped, so only present header and footer views are coloured and
            // fonted.
            val titleViews = listOfNotNull(
                uiMapper.title(),
                uiMapper.subtitle(),
                uiMapper.footer()
            )

            val textViews = uiMapper.answers().flatMap {
                listOfNotNull(it.percentText(), it.answerText())
            } + titleViews

            titleViews.forEach { it.setTextColor(titleColor) }
            textViews.forEach { it.applyFont(storytellerTheme.font) }
            uiMapper.answers().forEach { vh ->
                vh.answerText().setTextColor(primary)
                vh.percentText().setTextColor(primary)
                vh.percentBar().setBackgroundColor(voteBgColor)
            }
            uiMapper.resultCard().setCardBackgroundColor(bgColor)
            if (voteBackground != null) {
                uiMapper.backgroundView().applyBackgroundDrawable(voteBackground)
            }
            // The theme radius is in dp and is converted to pixels, e.g. 8 at a density of 2 gives
            // 16 px.
            val allCards = uiMapper.answerCards().toMutableList().apply { add(uiMapper.resultCard()) }
            for (card in allCards) {
                val cornerRadius = storytellerTheme.shapes.cornerRadius

                card.radius = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    cornerRadius.toFloat(),
                    context.resources.displayMetrics
                )
            }

            val data = viewModel.options
            // Cards past the last option are hidden along with their separators: with 4 cards and
            // 2 options, indices 3 and 2 go GONE and 1 and 0 go VISIBLE.
            for (index in (uiMapper.answerCards().size - 1) downTo 0) {
                if (index > data.size - 1) {
                    uiMapper.answerCards().getOrNull(index)?.visibility = View.GONE
                    uiMapper.answerSeparators().getOrNull(index)?.visibility = View.GONE
                } else {
                    uiMapper.answerCards().getOrNull(index)?.visibility = View.VISIBLE
                    uiMapper.answerSeparators().getOrNull(index)?.visibility = View.VISIBLE
                }
            }

            // A missing image list counts as empty, so no images are set.
            var snapshot = viewModel.optionImages.value ?: emptyList<Bitmap?>()
            // Every card is registered for focus when a navigator exists and is reset to the
            // unvoted elevation and full scale.
            for (card in uiMapper.answerCards()) {
                controller.focusNavigator?.addItem(XmlFocusableItem(card))
                card.cardElevation = elevationUnvoted
                card.scaleX = 1f
                card.scaleY = 1f
            }

            // The result card stays invisible until results are shown.
            uiMapper.resultCard().apply {
                this.cardElevation = elevationUnvoted
                this.visibility = View.INVISIBLE
                this.scaleX = 1f
                this.scaleY = 1f
            }

            // Pairs images with answers up to the shorter list; answers without an image view are
            // skipped and a null bitmap gets the placeholder icon.
            snapshot.zip(uiMapper.answers()).forEach { (bitmap, container) ->
                val imageView = container.image() ?: return@forEach

                if (bitmap != null) {
                    imageView.setImageBitmap(bitmap)
                } else {
                    imageView.setImageResource(R.drawable.story_ic_image)
                }
            }

            data.zip(uiMapper.answers()).forEach { (option, container) ->
                val animationSet = ConstraintSet()
                animationSet.f(container.root)
                animationSet.s(0f, container.imageContainer().id)
                animationSet.t(container.percentText().id, 8)
                animationSet.k(container.answerText().id).e.x = 0.5f
                animationSet.c(container.root)

                container.answerText().text = option.text
                container.answerText().gravity = Gravity.CENTER
                container.answerText().maxLines = 2

                // Posted so lineCount is read after layout; an answer that wraps onto two lines
                // drops to 14 sp.
                container.answerText().post {
                    if (container.answerText().lineCount > 1) {
                        container.answerText().textSize = 14f
                    }
                }
            }

            // Only the title is visible in the initial poll state.
            uiMapper.footer().visibility = View.INVISIBLE
            uiMapper.subtitle().visibility = View.INVISIBLE
            uiMapper.title().visibility = View.VISIBLE

            // A past vote shows results at once, starting the results animator and then ending it
            // straight away rather than letting it play.
            if (controller.hasVoted) {
                controller.showResults()
                animator.start()
                animator.end()
            } else {
                // Only cards with a matching option get a click listener, so hidden extra cards
                // stay inert.
                uiMapper.answerCards().forEachIndexed { index, card ->
                    val option = data.getOrNull(index)

                    if (option != null) {
                        card.setOnClickListener {
                            controller.onOptionSelected(option)
                        }
                    }
                }
            }
        }
    }
}
