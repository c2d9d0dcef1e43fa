package com.teldetra.millionteachers.ui.activity.audiolist;

/**
 * One media item of the audio list. The screen only keeps a list of them; no member is read.
 */
public class MediaEntity {
}
