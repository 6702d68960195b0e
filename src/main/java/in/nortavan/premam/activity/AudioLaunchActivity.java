/*
 * Plays videos from the local database in a YouTube player fragment placed in the header
 * container, alongside a list of those videos. On creation it loads the videos of group 11, makes
 * the first one featured, pauses the background music service and builds a player for it. Choosing
 * a video through onEvent swaps in a fresh player. The featuredId field carries the chosen video
 * across these calls and the player's asynchronous start, and the playback listener pauses or
 * resumes the app's audio player as the video plays or pauses.
 */
package in.nortavan.premam.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.Toast;

import com.desmond.parallaxviewpager.ScrollTabHolder;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerSupportFragment;

import in.adityamusic.premam.service.PramamMusicService;
import in.nortavan.analytic.AnalyticUtils;
import in.nortavan.premam.R;
import in.nortavan.premam.adapter.VideoAdapter;
import in.nortavan.premam.dto.Video;
import in.nortavan.premam.interfaces.OnEventListener;
import in.nortavan.premam.manager.DbManager;
import in.nortavan.premam.utils.Constants;

import java.util.List;

public class AudioLaunchActivity extends BaseActivity implements ScrollTabHolder, OnEventListener, YouTubePlayer.OnInitializedListener{

    Context                     context;
    private ListView            mListView;
    /**
     * Set from the player's fullscreen callback; true while the video fills the screen.
     */
    private boolean             youTubePlayerIsFullScreen;
    /**
     * Stream URL of the video to load, passed to loadVideo once the player is ready, so it must be
     * set before setYouTubeVideo runs.
     */
    private String              featuredId;
    /**
     * Null until the first player finishes initializing; replaced each time a new player fragment
     * starts.
     */
    private YouTubePlayer       player;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_audio_launch);

        // Kept as a field so the anonymous listeners and the Toast can reach the activity.
        context = this;

        setToolBar(getResources().getString(R.string.audio), false);
        initMusicPlayerView();

        ImageView youtubeIV = (ImageView) findViewById(R.id.youtubeIV);
        youtubeIV.setOnClickListener(this);

        mListView = (ListView) findViewById(R.id.listview);

        setAdapter();

        AnalyticUtils.trackScreen(this,getResources().getString(R.string.audio_launch_screen));
    }

    private void setAdapter() {

        // Only videos whose group id is 11 are shown on first load.
        List<Video> videos = DbManager.getInstance(this).getVideosByGroupId(11L);

        // With a null or empty result no player is built and the header stays empty, but the
        // adapter is still set with that result.
        if(videos != null && !videos.isEmpty()) {
            Video v = videos.get(0);
            featuredId = v.getStreamUrl();

            // Music is paused before the video starts so the two do not play at once; the check
            // skips this when the service is not running.
            if(PramamMusicService.getInstance() != null)
                PramamMusicService.getInstance().pauseMusic();

            setYouTubeVideo();
        }

        // The activity is passed as the listener, so onEvent(int, Object) below can switch the
        // featured video when handed a Video.
        mListView.setAdapter(new VideoAdapter(this, 0, videos, this));

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Unlike setAdapter, this reloads every video with no group filter; it casts the current
     * adapter, so it must run after onCreate has set one.
     */
    public void refreshAdapter() {

        List<Video> videos = DbManager.getInstance(this).getVideos();

        if(videos != null && !videos.isEmpty()) {
            Video v = videos.get(0);
            featuredId = v.getStreamUrl();

            if(PramamMusicService.getInstance() != null)
                PramamMusicService.getInstance().pauseMusic();

            setYouTubeVideo();
        }

        VideoAdapter adapter = (VideoAdapter) mListView.getAdapter();
        adapter.setVideos(videos);
        adapter.notifyDataSetChanged();
    }

    /**
     * The YouTube icon opens Constants.SOCIAL_LINK in whatever app handles ACTION_VIEW, then
     * pauses the music service if it is running.
     */
    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.youtubeIV :
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(Constants.SOCIAL_LINK));
                startActivity(intent);
                if(PramamMusicService.getInstance() != null) {
                    PramamMusicService.getInstance().pauseMusic();
                }
                break;
        }
    }

    /**
     * The scroll callbacks required by ScrollTabHolder do nothing on this screen.
     */
    @Override
    public void adjustScroll(int scrollHeight, int headerHeight) {

    }

    @Override
    public void onListViewScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount, int pagePosition) {

    }

    @Override
    public void onScrollViewScroll(ScrollView scrollView, int x, int y, int oldX, int oldY, int pagePosition) {

    }

    @Override
    public void onRecyclerViewScroll(RecyclerView recyclerView, int dx, int dy, int scrollY, int pagePosition) {

    }

    @Override
    public void onEvent(int eventId) {

    }

    /**
     * Data that is not a Video is ignored; each Video builds a whole new player fragment rather
     * than reusing the current player.
     */
    @Override
    public void onEvent(int eventId, Object data) {
        if (data instanceof Video) {
            Video v = (Video) data;
            featuredId = v.getStreamUrl();
            setYouTubeVideo();
        }
    }


    /**
     * These activity-level callbacks stay empty; the anonymous listener created in setYouTubeVideo
     * handles the real initialization.
     */
    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider,
                                        YouTubePlayer youTubePlayer, boolean restored) {
    }

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult youTubeInitializationResult) {
    }

    /**
     * An error or the end of the video reports the player as no longer playing; the other events
     * only reach updateLog.
     */
    private YouTubePlayer.PlayerStateChangeListener playerStateChangeListener = new YouTubePlayer.PlayerStateChangeListener() {

        @Override
        public void onAdStarted() {
            updateLog("onAdStarted()");
        }

        @Override
        public void onError(YouTubePlayer.ErrorReason errorReason) {
            updateYoutubePlayerState(false);
            updateLog("onError(): " + errorReason.toString());
        }

        @Override
        public void onLoaded(String videoId) {
            updateLog("onLoaded(): " + videoId);
        }

        @Override
        public void onLoading() {
            updateLog("onLoading()");
        }

        @Override
        public void onVideoEnded() {
            updateLog("onVideoEnded()");
            updateYoutubePlayerState(false);
        }

        @Override
        public void onVideoStarted() {
            updateLog("onVideoStarted()");
        }
    };


    private YouTubePlayer.PlaybackEventListener playbackEventListener = new YouTubePlayer.PlaybackEventListener() {
        @Override
        public void onBuffering(boolean isBuffering) {
        }

        // Pausing the video resumes the audio player and playing it pauses the audio, so the two
        // take turns.
        @Override
        public void onPaused() {
            playAudioPlayer();
            updateYoutubePlayerState(false);
        }

        @Override
        public void onPlaying() {
            pauseAudioPlayer();
            updateYoutubePlayerState(true);
        }

        @Override
        public void onSeekTo(int pos) {

        }

        @Override
        public void onStopped() {
            Log.d("", "");
        }
    };

    /**
     * The playing state is forwarded only when the activity is a HomeActivity; otherwise the call
     * does nothing.
     */
    private void updateYoutubePlayerState(boolean isPlaying) {
        if (context instanceof HomeActivity) {
            ((HomeActivity)context).setYouTubePlaying(isPlaying);
        }
    }

    // Logging is currently disabled; messages are ignored.
    private void updateLog(final String message) {
        if (!TextUtils.isEmpty(message)) {
        }
    }

    /**
     * Each call creates a new fragment and replaces the header, so the old player goes away with
     * its fragment; initialization finishes later and reads featuredId then.
     */
    private void setYouTubeVideo() {

        final YouTubePlayerSupportFragment youTubePlayerFragment = YouTubePlayerSupportFragment.newInstance();
        youTubePlayerFragment.initialize("YOUR_YOUTUBE_API_KEY",
                new YouTubePlayer.OnInitializedListener() {
                    @Override
                    public void onInitializationSuccess(YouTubePlayer.Provider provider,
                                                        YouTubePlayer youTubePlayer, boolean restored) {
                        player = youTubePlayer;

                        // Clear the custom layout flag
                        int flag = player.getFullscreenControlFlags();
                        // Only this bit is cleared and the others are kept: if the flags were
                        // CUSTOM_LAYOUT together with CONTROL_ORIENTATION, only
                        // CONTROL_ORIENTATION remains, so the player manages its own fullscreen
                        // layout.
                        flag &= ~YouTubePlayer.FULLSCREEN_FLAG_CUSTOM_LAYOUT;
                        player.setFullscreenControlFlags(flag);

                        player.setPlayerStateChangeListener(playerStateChangeListener);
                        player.setPlaybackEventListener(playbackEventListener);
                        player.setOnFullscreenListener(new YouTubePlayer.OnFullscreenListener() {

                            @Override
                            public void onFullscreen(boolean isFullScreen) {
                                youTubePlayerIsFullScreen = isFullScreen;
                            }
                        });
                        // When restored is true the player keeps the video and position it already
                        // had, so featuredId is not loaded again.
                        if (!restored) {
                            // loadVideo() will auto play video.
                            player.loadVideo(featuredId);
                        }
                    }

                    @Override
                    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult result) {
                        // Shows the failure reason to the user, and no player is stored.
                        Toast.makeText(context, "Oh no! "+ result.toString(),Toast.LENGTH_LONG).show();
                    }
                });

        changeHeaderFragment(youTubePlayerFragment);
    }

    /**
     * The fragment goes into the contentYou container, replacing any earlier player; commit()
     * schedules the swap rather than running it at once.
     */
    private void changeHeaderFragment(Fragment fragmentDetail) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.contentYou, fragmentDetail);
        fragmentTransaction.commit();
    }

}
