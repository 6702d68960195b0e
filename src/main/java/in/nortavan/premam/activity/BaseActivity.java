/*
 * Shared base for the app's screens: a toolbar, a music bar that shows and controls the running
 * PramamMusicService, and a local broadcast receiver that calls refreshAdapter while the screen is
 * resumed. Subclasses call setToolBar and initMusicPlayerView after setContentView, and override
 * refreshAdapter to reload their lists. The service is looked up through its static instance on
 * each use, so the bar shows idle and taps do nothing while the service isn't running.
 */
package in.nortavan.premam.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import in.adityamusic.premam.service.PramamMusicService;
import in.nortavan.premam.PramamApplication;
import in.nortavan.premam.R;
import in.nortavan.premam.dto.Song;
import in.nortavan.premam.utils.Constants;

public class BaseActivity extends FragmentActivity implements View.OnClickListener {

    public ImageView menuImageView, toolIcon, infoIcon, setWallpaperIcon;
    /** Set before finish() when the user leaves the app, so the music stops with it. */
    public boolean closeApp;
    /**
     * Set by screens that play video, so that a tap on play doesn't resume music over the video.
     */
    private boolean youTubePlaying;
    private TextView musicTitleTV;
    private ImageView musicPlayIV;

    /**
     * Registered in onResume and removed in onPause, so a refresh broadcast reaches only the
     * screen in front.
     */
    private final BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            refreshAdapter();
        }
    };

    /**
     * Must be called after setContentView because the views are looked up in the current layout;
     * the info icon is shown only when isHome is true.
     */
    public void setToolBar(String title, boolean isHome) {
        ((TextView) findViewById(R.id.toolbarTitle)).setText(title);
        menuImageView = (ImageView) findViewById(R.id.menuImageView);
        toolIcon = (ImageView) findViewById(R.id.toolIcon);
        toolIcon.setOnClickListener(view -> finish());
        infoIcon = (ImageView) findViewById(R.id.infoIcon);
        infoIcon.setVisibility(isHome ? View.VISIBLE : View.GONE);
        setWallpaperIcon = (ImageView) findViewById(R.id.setWallpaperIcon);
    }

    /**
     * The same ordering rule as setToolBar applies; without this call, updateMusicPlayerView
     * returns early.
     */
    public void initMusicPlayerView() {
        musicTitleTV = (TextView) findViewById(R.id.musicTitleTV);
        musicPlayIV = (ImageView) findViewById(R.id.musicPlayIV);
        musicPlayIV.setOnClickListener(view -> toggleMusic());
        updateMusicPlayerView();
    }

    protected void updateMusicPlayerView() {
        // A screen that never called initMusicPlayerView has no music bar, so nothing is updated.
        if (musicPlayIV == null) {
            return;
        }
        PramamMusicService service = PramamMusicService.getInstance();
        Song song = service == null ? null : service.getCurrentSong();
        boolean playing = service != null && service.isPlaying();
        musicTitleTV.setText(song == null ? "" : song.getTitle());
        musicPlayIV.setImageResource(playing ? R.drawable.ic_pause : R.drawable.ic_play);
        // The content description follows the icon, so accessibility readers announce what a tap
        // will do.
        musicPlayIV.setContentDescription(playing ? "Pause" : "Play");
    }

    /**
     * The toolbar and the music bar have listeners of their own, so they work on screens whose
     * onClick doesn't call this one.
     */
    @Override
    public void onClick(View view) {
    }

    /**
     * With no song chosen yet, play starts the first caller tune. While a video plays, music is not
     * resumed.
     */
    private void toggleMusic() {
        PramamMusicService service = PramamMusicService.getInstance();
        if (service == null) {
            return;
        }
        if (service.isPlaying()) {
            service.pauseMusic();
        } else if (service.getCurrentSong() == null) {
            // Plays the first caller tune by its file id, the same resource that
            // CallerTunesActivity uses.
            Song song = PramamApplication.getInstance().getCallerTunes().get(0);
            service.play(song, song.getFileId());
        } else if (!youTubePlaying) {
            service.resume();
        }
        updateMusicPlayerView();
    }

    /**
     * Unlike the toggle, this resumes even while youTubePlaying is set, and it does nothing if no
     * song was ever played because the service has no player yet.
     */
    public void playAudioPlayer() {
        if (PramamMusicService.getInstance() != null) {
            PramamMusicService.getInstance().resume();
        }
        updateMusicPlayerView();
    }

    public void pauseAudioPlayer() {
        if (PramamMusicService.getInstance() != null) {
            PramamMusicService.getInstance().pauseMusic();
        }
        updateMusicPlayerView();
    }

    public void setYouTubePlaying(boolean youTubePlaying) {
        this.youTubePlaying = youTubePlaying;
    }

    public void refreshAdapter() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The service state is read again here because the song may have changed on another
        // screen.
        LocalBroadcastManager.getInstance(this).registerReceiver(refreshReceiver, new IntentFilter(Constants.REFRESH_ACTION));
        updateMusicPlayerView();
    }

    @Override
    protected void onPause() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(refreshReceiver);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if (closeApp) {
            // Stopping the service runs its onDestroy, which releases the player and clears the
            // shared instance.
            stopService(new Intent(this, PramamMusicService.class));
        }
        super.onDestroy();
    }
}
