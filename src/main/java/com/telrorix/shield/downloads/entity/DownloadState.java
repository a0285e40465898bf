/*
 * Lists the stages a download can be in, including paused and failed.
 */
package com.telrorix.shield.downloads.entity;

public enum DownloadState {
    NOT_DOWNLOADED,
    DOWNLOADING,
    DOWNLOADED,
    PAUSED,
    ERROR,
}
