/*
 * Turns each playback stats snapshot into a multi-line debug text and shows it in the stats view.
 * Speeds and byte counts are scaled with decimal prefixes, and times use the default locale's date
 * and time style. Format details appear only when a video or audio format is present. The whole
 * text is rebuilt on every call.
 */
package com.alletec.doris.custom.ui.view.components.mobile.nerdstats;

import com.alletec.doris.analytics.playback.PlaybackStats;
import com.alletec.doris.custom.ui.view.components.common.base.BaseView;
import com.alletec.doris.custom.ui.view.components.mobile.nerdstats.base.NerdStatsComponent;

import es.lorretec.media3.common.Format;

import java.text.DateFormat;
import java.util.Date;

public class DorisNerdStatsComponent extends NerdStatsComponent<DorisNerdStatsView> {

    public DorisNerdStatsComponent(DorisNerdStatsView view) {
        super(view);
    }

    @Override
    public final void onPlaybackStats(PlaybackStats playbackStats) {
        DorisNerdStatsView statsView = this.view;
        StringBuilder builder = new StringBuilder("Uri: ");
        builder.append(playbackStats.uri);
        // loadTimeMs is treated as epoch milliseconds and formatted with the default locale's date
        // and time style.
        builder.append("\nLoad time: ").append(DateFormat.getDateTimeInstance().format(new Date(playbackStats.loadTimeMs)));

        long speed = playbackStats.downloadSpeed;
        // The scale steps by 1000 and each check is a strict greater-than, so 1500000 shows as
        // 1.50 Mb, while exactly 1000000 shows as 1000.00 Kb. String.format uses the default
        // locale, so the decimal separator can vary.
        builder.append("\nDownload speed: ").append(speed > 1000000000L ? String.format("%.2f Gb", Float.valueOf(speed / 1000f / 1000f / 1000f))
                : speed > 1000000L ? String.format("%.2f Mb", Float.valueOf(speed / 1000f / 1000f))
                : speed > 1000L ? String.format("%.2f Kb", Float.valueOf(speed / 1000f))
                : String.format("%d b", Long.valueOf(speed)));

        long downloaded = playbackStats.totalBytesDownloaded;
        // The "ps" at the start of this append completes the speed unit, so a speed of 2500 reads
        // "2.50 Kbps". Downloaded bytes use the same scaling with upper-case units: 2048 gives
        // 2.05 KB.
        builder.append("ps | Data downloaded: ").append(downloaded > 1000000000L ? String.format("%.2f GB", Float.valueOf(downloaded / 1000f / 1000f / 1000f))
                : downloaded > 1000000L ? String.format("%.2f MB", Float.valueOf(downloaded / 1000f / 1000f))
                : downloaded > 1000L ? String.format("%.2f KB", Float.valueOf(downloaded / 1000f))
                : String.format("%d B", Long.valueOf(downloaded)));
        builder.append(" | Playback time: ").append(playbackStats.playbackTimeMs / 1000).append(" s");

        Format video = playbackStats.videoFormat;
        builder.append("\nVideo dropped: ").append(playbackStats.droppedVideoFrames);
        // The dropped-frame count always prints, but the type, id and bitrate print only when a
        // video format is known.
        if (video != null) {
            builder.append(" | Type: ").append(video.sampleMimeType);
            builder.append(" | Id: ").append(video.id);
            // The bitrate is divided by 1024, so 2048000 shows as 2000 kbps.
            builder.append(" | Bitrate: ").append(video.bitrate / 1024).append(" kbps");
        }

        Format audio = playbackStats.audioFormat;
        builder.append("\nAudio dropped: ").append(playbackStats.droppedAudioFrames);
        // As with video, the audio fields print only when an audio format is present.
        if (audio != null) {
            builder.append(" | Type: ").append(audio.sampleMimeType);
            builder.append(" | Id: ").append(audio.id);
            builder.append(" | Sample rate: ").append(audio.sampleRate).append(" Hz");
            builder.append(" | Channel: ").append(audio.channelCount);
        }

        builder.append("\nTotal buffered duration: ").append(playbackStats.totalBufferedDurationMs / 1000L).append(" s");
        // Sizes print as [width, height], for example [1920, 1080].
        builder.append("\nPlayer size: ").append(String.format("[%d, %d]", Integer.valueOf(playbackStats.playerWidth), Integer.valueOf(playbackStats.playerHeight)));
        builder.append(" | Video size: ").append(String.format("[%d, %d]", Integer.valueOf(playbackStats.videoWidth), Integer.valueOf(playbackStats.videoHeight)));

        builder.append("\nLast event time: ").append(DateFormat.getDateTimeInstance().format(new Date(playbackStats.lastEventTimeMs)));

        builder.append("\nStream session ID: ").append(playbackStats.streamSessionId);

        builder.append("\n");

        // Replacing the whole text leaves nothing from an earlier snapshot on screen.
        statsView.statsText.setText(builder.toString());
    }
}
