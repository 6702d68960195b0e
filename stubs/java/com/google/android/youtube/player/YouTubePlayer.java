// Stand-in for the YouTube Android Player API, which no registry serves: the player's members that
// this app calls.
package com.google.android.youtube.player;

public interface YouTubePlayer {

    int FULLSCREEN_FLAG_CUSTOM_LAYOUT = 1;

    void loadVideo(String videoId);
    void pause();
    void setFullscreen(boolean fullscreen);
    int getFullscreenControlFlags();
    void setFullscreenControlFlags(int flags);
    void setPlayerStateChangeListener(PlayerStateChangeListener listener);
    void setPlaybackEventListener(PlaybackEventListener listener);
    void setOnFullscreenListener(OnFullscreenListener listener);

    interface Provider {
    }

    /**
     * ErrorReason has no constants in this stub, unlike the YouTube Player API's enum of error
     * reasons.
     */
    enum ErrorReason {
    }

    interface OnInitializedListener {
        void onInitializationSuccess(Provider provider, YouTubePlayer player, boolean restored);
        void onInitializationFailure(Provider provider, YouTubeInitializationResult result);
    }

    interface PlayerStateChangeListener {
        void onLoading();
        void onLoaded(String videoId);
        void onAdStarted();
        void onVideoStarted();
        void onVideoEnded();
        void onError(ErrorReason reason);
    }

    interface PlaybackEventListener {
        void onPlaying();
        void onPaused();
        void onStopped();
        void onBuffering(boolean buffering);
        void onSeekTo(int position);
    }

    interface OnFullscreenListener {
        void onFullscreen(boolean fullscreen);
    }
}
