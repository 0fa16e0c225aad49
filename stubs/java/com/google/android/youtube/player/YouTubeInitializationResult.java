package com.google.android.youtube.player;

/**
 * Stand-in for the YouTube Android Player API (not served by the registry): why the player could
 * or could not start.
 */
public enum YouTubeInitializationResult {
    SUCCESS,
    SERVICE_MISSING
}
