/*
 * Logs to Android Log under one fixed tag in non-production builds, reading the calling class and
 * method from the current stack trace. Logger's companion object extends Debug, so calls such as
 * Logger.i(...) need no instance. Each public method returns early in a production build, then
 * resolves the caller through getTag. The overloads that take a tag put that tag where the class
 * name would go.
 */
package com.bradara.calmetra.uclfantasy.framework

import android.util.Log
import com.bradara.calmetra.uclfantasy.business.ghcore.FantasyCalmeTraConstant
import java.util.regex.Pattern

class Logger {

    companion object : Debug()

    abstract class Debug {

        /**
         * Matches trailing anonymous-class suffixes, so "MainActivity$1$2" becomes "MainActivity".
         */
        private val ANONYMOUS_CLASS = Pattern.compile("(\\$\\d+)+$")
        /**
         * Read once when the companion is created; true only outside production builds.
         */
        private val logWhenDebug = !FantasyCalmeTraConstant.isProductionBuild();
        private val TAG = "GH-uclfantasy"

        // Finds the first stack frame outside the logger and strips anonymous class suffixes.
        private fun getTag(): Tag {
            return Throwable().stackTrace.first {
                // Frames from Debug and Logger themselves are skipped, so the tag names the code
                // that called the logger.
                it.className !in listOf(Debug::class.java.name, Logger::class.java.name)
            }.let {
                with(it) {
                    var tag = className.substringAfterLast('.')

                    val m = ANONYMOUS_CLASS.matcher(tag)
                    if (m.find()) {
                        tag = m.replaceAll("")
                    }

                    Tag(
                        className = tag,
                        methodName = methodName
                    )
                }
            }
        }

        open fun d(message: String) {

            if (!logWhenDebug) {
                return
            }
            getTag()
        }

        open fun e(throwable: Throwable) {

            if (!logWhenDebug) {
                return
            }
            with(getTag()) {
                Log.e(
                    TAG, "$$className: $methodName: ${throwable.message
                        ?: ""}", throwable
                )
            }
        }

        data class Tag(val className: String, val methodName: String)

        open fun i(tag: String, message: String) {
            if (!logWhenDebug) {
                return
            }
            with(getTag()) { Log.i(TAG, "$tag: $methodName: $message") }
        }

        open fun d(tag: String, message: String) {
            if (!logWhenDebug) {
                return
            }
            getTag()
        }

        open fun e(tag: String, message: String) {
            if (!logWhenDebug) {
                return
            }
            with(getTag()) { Log.e(TAG, "$tag: $methodName: $message") }
        }

        open fun i(message: String) {
            if (!logWhenDebug) {
                return
            }
            with(getTag()) {
                Log.i(TAG, "$$className: $methodName: $message")
            }
        }




        open fun e(tag: String, message: String, throwable: Throwable) {
            if (!logWhenDebug) {
                return
            }
            with(getTag()) { Log.e(TAG, "$tag: $methodName: $message", throwable) }
        }
    }

}
