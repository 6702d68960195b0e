// Stand-in for the YouTube Android Player API's initialization result; the stand-in player never
// fails, so it has no values.
package com.google.android.youtube.player;

public enum YouTubeInitializationResult {
}
