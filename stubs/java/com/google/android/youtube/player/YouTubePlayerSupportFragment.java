// Stand-in for the YouTube Android Player API's support fragment, which no registry serves. It
// plays nothing: it shows the loaded video's id as text, reports success once its view exists, and
// reports loading, loaded, started and playing, or paused, to the listeners that the app sets on it.
package com.google.android.youtube.player;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Unlike the real fragment, which only provides a player, this stub is itself the player handed to
 * onInitializationSuccess, and it calls its listeners synchronously rather than asynchronously.
 */
public class YouTubePlayerSupportFragment extends Fragment implements YouTubePlayer.Provider, YouTubePlayer {

    private OnInitializedListener initializedListener;
    private PlayerStateChangeListener stateListener;
    private PlaybackEventListener playbackListener;
    private OnFullscreenListener fullscreenListener;
    private TextView videoView;
    private int fullscreenControlFlags;

    public static YouTubePlayerSupportFragment newInstance() {
        return new YouTubePlayerSupportFragment();
    }

    public void initialize(String developerKey, OnInitializedListener listener) {
        initializedListener = listener;
        if (videoView != null) {
            listener.onInitializationSuccess(this, this, false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        videoView = new TextView(getActivity());
        return videoView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (initializedListener != null) {
            initializedListener.onInitializationSuccess(this, this, false);
        }
    }

    @Override
    public void loadVideo(String videoId) {
        videoView.setText(videoId);
        stateListener.onLoading();
        stateListener.onLoaded(videoId);
        stateListener.onVideoStarted();
        playbackListener.onPlaying();
    }

    @Override
    public void pause() {
        playbackListener.onPaused();
    }

    @Override
    public void setFullscreen(boolean fullscreen) {
        fullscreenListener.onFullscreen(fullscreen);
    }

    @Override
    public int getFullscreenControlFlags() {
        return fullscreenControlFlags;
    }

    @Override
    public void setFullscreenControlFlags(int flags) {
        fullscreenControlFlags = flags;
    }

    @Override
    public void setPlayerStateChangeListener(PlayerStateChangeListener listener) {
        stateListener = listener;
    }

    @Override
    public void setPlaybackEventListener(PlaybackEventListener listener) {
        playbackListener = listener;
    }

    @Override
    public void setOnFullscreenListener(OnFullscreenListener listener) {
        fullscreenListener = listener;
    }
}
