/*
 * Renders a poll card's media: a full-size image loaded from a URL with a 300 ms crossfade when no
 * video asset is given, otherwise an auto-play video card of the polls type. The two trigger flags
 * are combined into one controls state for the video card.
 */
package com.bradara.feature.pollgames.components

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import coil.compose.AsyncImage
import com.bradara.android.core.component.ui.compose.newImageRequestBuilder
import com.bradara.android.videoplayer.VideoAsset
import com.bradara.android.videoplayer.VideoCardType
import com.bradara.android.videoplayer.ui.compose.AutoPlayVideoCardComponent

@Composable
internal fun PollInnerContent(
	cardId: String? = null,
	content: VideoAsset?,
	imageUrl: String,
	autoPlayVideoTriggerConfig: Boolean,
	autoPlayVideoTriggerPolls: Boolean,
) {
	// Returning the image composable here ends the function, so content is smart-cast to non-null
	// for the video branch below.
	if (content == null) {
		return AsyncImage(
			modifier = Modifier.fillMaxSize(),
			model = LocalContext.current.newImageRequestBuilder()
				.data(imageUrl)
				.crossfade(300)
				.placeholderMemoryCacheKey(imageUrl)
				.build(),
			contentDescription = null,
		)
	}
	
	AutoPlayVideoCardComponent(
		key = cardId,
		videoAsset = content,
		shouldPlay = null,
		videoCardType = VideoCardType.POLLS,
		showControlsState = mutableStateOf(autoPlayVideoTriggerConfig && autoPlayVideoTriggerPolls),
	)
}
