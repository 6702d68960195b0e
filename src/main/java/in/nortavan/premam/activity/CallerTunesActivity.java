/*
 * Reuses the songs screen for caller tunes, with its own title, the list from PramamApplication,
 * and each song's file id as the raw resource to play.
 */
package in.nortavan.premam.activity;

import in.nortavan.premam.PramamApplication;
import in.nortavan.premam.R;
import in.nortavan.premam.dto.Song;

import java.util.List;

public class CallerTunesActivity extends SongsActivity {

    @Override
    protected int getTitleId() {
        return R.string.caller_tunes;
    }

    @Override
    protected List<Song> getSongList() {
        return PramamApplication.getInstance().getCallerTunes();
    }

    @Override
    protected int getRawId(Song song) {
        return song.getFileId();
    }
}
