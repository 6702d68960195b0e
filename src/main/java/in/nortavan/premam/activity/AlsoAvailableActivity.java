/*
 * Lists the outside stores and services where the music can be found and opens the chosen one
 * inside CheckOutDetailActivity. After the shared toolbar and music player setup, setClickableView
 * makes this activity the click listener for eight views, and onClick maps each view id to a
 * display name and a link that it passes on as Intent extras.
 */
package in.nortavan.premam.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import in.nortavan.premam.R;

public class AlsoAvailableActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_also_available);
        setToolBar(getResources().getString(R.string.also_available), false);
        initMusicPlayerView();

        setClickableView();
    }

    /**
     * Every view registered here needs a matching case in onClick, or tapping it does nothing on
     * this screen.
     */
    private void setClickableView() {
        LinearLayout iTuneLL = (LinearLayout) findViewById(R.id.iTuneLL);
        iTuneLL.setOnClickListener(this);

        LinearLayout youtubeLL = (LinearLayout) findViewById(R.id.youtubeLL);
        youtubeLL.setOnClickListener(this);

        ImageView saavanIV = (ImageView) findViewById(R.id.saavanIV);
        saavanIV.setOnClickListener(this);

        ImageView gaanaTwoIV = (ImageView) findViewById(R.id.gaanaTwoIV);
        gaanaTwoIV.setOnClickListener(this);

        ImageView gaanaIV = (ImageView) findViewById(R.id.gaanaIV);
        gaanaIV.setOnClickListener(this);

        ImageView erosIV = (ImageView) findViewById(R.id.erosIV);
        erosIV.setOnClickListener(this);

        ImageView rgaanaIV = (ImageView) findViewById(R.id.rgaanaIV);
        rgaanaIV.setOnClickListener(this);

        ImageView hungamaIV = (ImageView) findViewById(R.id.hungamaIV);
        hungamaIV.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // The base class sees the click first, so its own views keep working; ids that match no
        // case below fall through with no action.
        super.onClick(view);
        switch (view.getId()) {

            case R.id.iTuneLL:
                startDetailActivity("iTunes","https://itunes.apple.com/in/album/evare-from-premam-single/id1145274473?app=itunes&ign-mpt=uo%3D4");
                break;

            case R.id.youtubeLL:
                startDetailActivity("Youtube", "https://www.youtube.com/watch?v=KG5UfTiBrAo");
                break;

            case R.id.saavanIV:
                startDetailActivity("Saavn", "http://www.saavn.com/s/album/telugu/Premam-2016/Bi6-Wu0KwPM_");
                break;

            // The title passed comes from this case, not from the view id, so gaanaTwoIV opens the
            // Wynk entry.
            case R.id.gaanaTwoIV:
                startDetailActivity("Wynk", "http://wynk.in/u/1011hrC0GyuyTF");
                break;

            case R.id.gaanaIV:
                startDetailActivity("Gaana", "http://gaana.com/album/premam-telugu");
                break;

            case R.id.erosIV:
                startDetailActivity("Eros Now", "http://erosnow.com/music/album/1055922/premam");
                break;

            case R.id.rgaanaIV:
                startDetailActivity("Raaga", "http://play.raaga.com/telugu/album/Premam-songs-A0003644-play");
                break;

            case R.id.hungamaIV:
                startDetailActivity("Hungama", "http://www.hungama.com/music/song-evare/20833682/");
                break;
        }
    }

    /**
     * Starts a new CheckOutDetailActivity for each tap, with the display name under the key DATA
     * and the link under SUB_DATA.
     */
    private void startDetailActivity(String title, String url) {
        Intent intent = new Intent(this, CheckOutDetailActivity.class);
        intent.putExtra("DATA", title);
        intent.putExtra("SUB_DATA", url);
        startActivity(intent);
    }
}
