/*
 * Holds one MediaPlayer for the whole app and lets screens reach it through the static instance,
 * which onCreate sets and onDestroy clears. play releases any earlier player before it makes a new
 * one, so at most one song plays at a time. pauseMusic, resume and isPlaying each allow for a null
 * player.
 */
package in.adityamusic.premam.service;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.IBinder;

import in.nortavan.premam.dto.Song;

/**
 * Plays the app's bundled songs in the background. getInstance is null while the service is not
 * running.
 */
public class PramamMusicService extends Service {

    private static PramamMusicService instance;
    private MediaPlayer player;
    private Song currentSong;

    public static PramamMusicService getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    @Override
    public void onDestroy() {
        if (player != null) {
            player.release();
        }
        instance = null;
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void play(Song song, int rawId) {
        if (player != null) {
            player.release();
        }
        currentSong = song;
        // MediaPlayer.create returns null when the resource can't be prepared; currentSong is
        // already set by then, so getCurrentSong can name a song that isn't loaded.
        player = MediaPlayer.create(this, rawId);
        if (player != null) {
            player.start();
        }
    }

    public void pauseMusic() {
        if (isPlaying()) {
            player.pause();
        }
    }

    public void resume() {
        if (player != null && !player.isPlaying()) {
            player.start();
        }
    }

    public boolean isPlaying() {
        return player != null && player.isPlaying();
    }

    public Song getCurrentSong() {
        return currentSong;
    }
}
