/*
 * Lists songs by title and singers and plays the tapped one through PramamMusicService. Subclasses
 * can change the title, the list and the raw resource that plays by overriding the three hooks, as
 * CallerTunesActivity does.
 */
package in.nortavan.premam.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import in.adityamusic.premam.service.PramamMusicService;
import in.nortavan.premam.PramamApplication;
import in.nortavan.premam.R;
import in.nortavan.premam.adapter.TwoLineAdapter;
import in.nortavan.premam.dto.Song;

import java.util.List;

public class SongsActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    /**
     * Kept so that a tap's position maps back to its song; the adapter holds its own copy of the
     * same rows.
     */
    private List<Song> songs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cast);
        setToolBar(getResources().getString(getTitleId()), false);
        initMusicPlayerView();
        songs = getSongList();
        ListView listView = (ListView) findViewById(R.id.listview);
        listView.setAdapter(new TwoLineAdapter<>(this, songs, Song::getTitle, Song::getSingers));
        listView.setOnItemClickListener(this);
    }

    protected int getTitleId() {
        return R.string.songs;
    }

    protected List<Song> getSongList() {
        return PramamApplication.getInstance().getSongs();
    }

    /**
     * By default the song's ringtone file is played.
     */
    protected int getRawId(Song song) {
        return song.getRingtoneFileId();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // If no service is running, a tap only refreshes the music bar.
        if (PramamMusicService.getInstance() != null) {
            PramamMusicService.getInstance().play(songs.get(position), getRawId(songs.get(position)));
        }
        updateMusicPlayerView();
    }
}
