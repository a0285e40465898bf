package com.bradara.calmetra.quizcore.gamequiz.paresentation.game

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import com.bradara.calmetra.quizcore.gamequiz.business.domain.model.QuestionAnswerModel
import com.bradara.calmetra.quizcore.gamequiz.business.domain.model.QuestionAnswerType
import com.bradara.calmetra.ui.shared.theme.core.provider.Theme

@Composable
fun QuestionAnswerContainer(
    questionAnswerModel: QuestionAnswerModel,
    onAnswerClick: (String) -> Unit
) {

    // The view model comes from the current ViewModelStoreOwner rather than this composable, so it
    // is shared with the host screen, and composition fails if no owner is provided.
    val viewModel: QuizViewModel = hiltViewModel(LocalViewModelStoreOwner.current ?: error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"))
    val answerList = questionAnswerModel.answerList
    // -1 means no answer is selected
    val selectedAnswerIndex = remember { mutableStateOf(-1) }

    val imageUrls by viewModel.imageUrls.collectAsState()
    val showOptions by viewModel.isOptionVisible.collectAsState()
    val context = LocalContext.current
    val isImageReady = remember { mutableStateOf(false) }


    // This re-runs whenever the URL list changes and skips preloading while the list is empty.
    LaunchedEffect(imageUrls) {
        if (imageUrls.isNotEmpty()) {
            viewModel.preloadImages(context)
        }
    }

    // Plain text with a vertical list is used only when there is no media type and the question
    // type is NULL. Any other combination uses the media card with a grid.
    if (questionAnswerModel.mediaType == "" && questionAnswerModel.questionType == QuestionAnswerType.NULL) {
        Column(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .padding(top = 16.dp, bottom = 16.dp)
        ) {
            Text(
                text = questionAnswerModel.question,
                modifier = Modifier.padding(top = 24.dp, bottom = 24.dp),
                style = Theme.typography.LB.copy(
                    color = Theme.colors.neutral.text01,
                    fontSize = 20.sp,
                    textAlign = TextAlign.Center
                )
            )
            // The selection is remembered across recompositions and is not tied to the question,
            // so each click resets it to -1 after forwarding the answer. This keeps the highlight
            // from carrying over to the next question.
            answerList.forEachIndexed { index, answer ->
                AnswerItem(
                    answerPair = answer,
                    onAnswerClick = {
                        onAnswerClick(it)
                        selectedAnswerIndex.value = -1
                    },
                    isSelected = selectedAnswerIndex.value == index,
                    onSelected = {
                        selectedAnswerIndex.value = index
                    }
                )
            }
        }
    } else {

        Column(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .padding(top = 16.dp, bottom = 16.dp),
        ) {
            QuestionContent(questionAnswerModel, onImageReady = { isReady ->
                viewModel.onMediaReady(isReady)

            }, onOptionVisible = { shouldShow ->
                isImageReady.value = shouldShow
            })

            // The options stay hidden until the media reports ready, and only true is ever passed
            // here, so once shown they never hide again within this composition.
            Crossfade(
                targetState = isImageReady.value,
                label = ""
            ) { show ->
                if (show) {
                    // The height is fixed at 150dp, so the two-column grid scrolls once the
                    // answers need more rows than fit.
                    Box(
                        modifier = Modifier
                            .height(150.dp)
                            .padding(top = 16.dp)
                            .fillMaxWidth()
                    ) {
                        LazyVerticalGrid(
                            columns = GridCells.Fixed(2),
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.spacedBy(8.dp)
                        ) {
                            items(answerList.size) { index ->
                                AnswerItemHorizontal(
                                    answerList[index],
                                    {
                                        // Forward the answer first, then clear the selection,
                                        // matching the text-only branch.
                                        onAnswerClick(it)
                                        selectedAnswerIndex.value = -1
                                    },
                                    index == selectedAnswerIndex.value
                                ) {
                                    selectedAnswerIndex.value = index
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}

@Composable
fun QuestionContent(
    questionAnswerModel: QuestionAnswerModel,
    onImageReady: (Boolean) -> Unit,
    onOptionVisible: (Boolean) -> Unit
) {
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .height(192.dp),
        shape = RoundedCornerShape(14.dp)
    ) {


        Column(modifier = Modifier.fillMaxSize()) {
            QuizReuseableNormalText(
                text = questionAnswerModel.question,
                modifier = Modifier
                    .padding(top = 20.dp)
                    .align(Alignment.CenterHorizontally),
                textStyle = MaterialTheme.typography.titleMedium
            )
            // mediaUrl must be non-null whenever the media layout is chosen, or the `!!` throws.
            LazyCircularImagesWithPlaceholder(
                questionAnswerModel.mediaUrl!!.toList(), modifier = Modifier
                    .padding(8.dp)
                    .align(Alignment.CenterHorizontally),
                onImageReady = {
                    onImageReady(true)
                    onOptionVisible(true)
                }
            )
        }
    }

}
