/*
 * Declares a set of annotation classes nested in the TrackingValue interface, one for each kind of
 * tracking value the names list, from labels and page names to audio, video, poll, swipe and
 * sponsor fields. Every annotation has SOURCE retention and an empty companion object, so none of
 * them holds data or runs code at runtime. Code elsewhere uses them only as compile-time markers,
 * and no type in this file records or sends an event.
 */
package com.bradara.feature.core.tracking

import android.annotation.SuppressLint
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/**
 * The interface declares no members of its own and acts only as a namespace, so the annotations
 * are written as TrackingValue.Label, TrackingValue.PageName and so on, and implementing it adds
 * nothing to a class.
 */
interface TrackingValue {
    /**
     * SOURCE retention drops the annotation before bytecode is produced, so runtime reflection
     * cannot find it and only source-level tools such as lint can read it; every annotation in
     * this interface uses the same retention.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class Label {
        companion object {
        }
    }

    @Retention(AnnotationRetention.SOURCE)
    annotation class Category {
        companion object {
        }
    }

    @Retention(AnnotationRetention.SOURCE)
    annotation class Variant {
        companion object {
        }
    }

    @Retention(AnnotationRetention.SOURCE)
    annotation class Name {
        companion object {
        }
    }

    @Retention(AnnotationRetention.SOURCE)
    annotation class ShareAction {
        companion object {
        }
    }

    @Retention(AnnotationRetention.SOURCE)
    annotation class TicketHoldersAction {
        companion object {
        }
    }

    @Retention(AnnotationRetention.SOURCE)
    annotation class PageSubType {
        companion object {
        }
    }

    @Retention(AnnotationRetention.SOURCE)
    annotation class ContentSection3 {
        companion object {
        }
    }

    @Retention(AnnotationRetention.SOURCE)
    annotation class PageType {
        companion object {
        }
    }

    /**
     * PageName also carries SuppressLint for lint's WrongConstant check, which reports values that
     * do not match an allowed-constant annotation; only PageName and ClickAction suppress it here,
     * and this only silences lint without changing any value.
     */
    @Retention(AnnotationRetention.SOURCE)
    @SuppressLint("WrongConstant")
    annotation class PageName {
        companion object {
        }
    }

    @Retention(AnnotationRetention.SOURCE)
    annotation class Position {
        companion object {
        }
    }

    @Retention(AnnotationRetention.SOURCE)
    annotation class CreativeName {
        companion object {
        }
    }

    @Retention(AnnotationRetention.SOURCE)
    annotation class SpectatorGuide {
        companion object {
        }
    }

    @Retention(AnnotationRetention.SOURCE)
    annotation class SpectatorGuidePageNameSuffix {
        companion object {
        }
    }

    @Retention(AnnotationRetention.SOURCE)
    annotation class ContentSection2 {
        companion object {
        }
    }

    @Retention(AnnotationRetention.SOURCE)
    annotation class EventName {
        companion object {
        }
    }

    @Retention(AnnotationRetention.SOURCE)
    annotation class General {
        companion object {
        }
    }

    /**
     * Like PageName, ClickAction suppresses lint's WrongConstant check; the suppression affects
     * lint reports only, not what a tracked value may be at runtime.
     */
    @Retention(AnnotationRetention.SOURCE)
    @SuppressLint("WrongConstant")
    annotation class ClickAction {
        companion object {
        }
    }

    @Retention(AnnotationRetention.SOURCE)
    annotation class AudioAction {
        companion object {
        }
    }

    @Retention(AnnotationRetention.SOURCE)
    annotation class AudioEventName {
        companion object {
        }
    }

    @Retention(AnnotationRetention.SOURCE)
    annotation class AudioBars {
        companion object {
        }
    }

    @Retention(AnnotationRetention.SOURCE)
    annotation class PollVoteAction {
        companion object {
        }
    }

    @Retention(AnnotationRetention.SOURCE)
    annotation class Video {
        companion object {
        }
    }

    @Retention(AnnotationRetention.SOURCE)
    annotation class VideoProperty {
        companion object {
        }
    }

    @Retention(AnnotationRetention.SOURCE)
    annotation class VideoVisibilityAction {
        companion object {
        }
    }

    @Retention(AnnotationRetention.SOURCE)
    annotation class VideoPrerollContext {
        companion object {
        }
    }

    @Retention(AnnotationRetention.SOURCE)
    annotation class Environment {
        companion object {
        }
    }

    @Retention(AnnotationRetention.SOURCE)
    annotation class Metadata {
        companion object {
        }
    }

    @Retention(AnnotationRetention.SOURCE)
    annotation class SwipeAction {
        companion object {
        }
    }
}
