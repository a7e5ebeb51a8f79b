package com.brirafen.common.event

/**
 * Asks every player on screen (the reader's audio, video and evaluation) to stop, e.g. when the
 * listen-book service starts playing.
 */
class StopAllMediaPlayEvent
