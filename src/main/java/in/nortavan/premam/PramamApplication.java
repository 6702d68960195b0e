/*
 * Sets up app-wide services when the process starts and supplies content lists built from bundled
 * resources or the local database. onCreate stores the instance for the static getInstance. It
 * then starts crash reporting, image loading, the REST client, analytics ids and the database. It
 * also registers the push receiver and the call-state listener and schedules two repeating alarms.
 * getInstance returns null until onCreate has run. Each list builder pairs resource arrays by
 * index, so every array must be at least as long as the one that sets the loop count.
 */
package in.nortavan.premam;

import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import in.nortavan.alarm.NortavanAlarm;
import in.nortavan.analytic.AnalyticUtils;
import in.nortavan.analytic.AnalyticsActionsMeta;
import in.nortavan.analytic.AnalyticsTargetTypesMeta;
import in.nortavan.analytic.AnalyticsTrackError;
import in.nortavan.analytic.AnalyticsTrackEvent;
import in.nortavan.analytic.AnalyticsTrackScreenView;
import in.nortavan.commons.db.DBHelper;
import in.nortavan.image.NortavanImage;
import in.nortavan.premam.dto.CallerTune;
import in.nortavan.premam.dto.CallerTuneMeta;
import in.nortavan.premam.dto.Featured;
import in.nortavan.premam.dto.Gallery;
import in.nortavan.premam.dto.GalleryGroupMeta;
import in.nortavan.premam.dto.MoreApp;
import in.nortavan.premam.dto.Song;
import in.nortavan.premam.dto.SongResponse;
import in.nortavan.premam.dto.SongResponses;
import in.nortavan.premam.dto.Video;
import in.nortavan.premam.dto.VideoGroupMeta;
import in.nortavan.premam.manager.DbManager;
import in.nortavan.premam.receiver.AlarmReceiver;
import in.nortavan.premam.receiver.PushNotificationReceiver;
import in.nortavan.premam.receiver.TrackSyncReceiver;
import in.nortavan.premam.utils.CallStateListener;
import in.nortavan.premam.utils.Utils;
import in.nortavan.rest.NortavanRestTemplate;

import java.util.ArrayList;
import java.util.List;

import org.acra.ACRA;
import org.acra.ReportingInteractionMode;
import org.acra.annotation.ReportsCrashes;

@ReportsCrashes(mailTo = "crash-reports@mail.example", mode = ReportingInteractionMode.TOAST,
        resToastText =  R.string.crash_toast_text)
public class PramamApplication  extends Application {

    /**
     * Set once in onCreate and read through getInstance by code that has no Context of its own.
     */
    private static PramamApplication pramamApplication;

    public static PramamApplication getInstance() {
        return pramamApplication;
    }
    @Override
    public void onCreate() {
        super.onCreate();
        // Crash reporting starts before every other step, so failures in the later setup are
        // reported too. The annotation makes a report show a toast.
        ACRA.init(this);

        pramamApplication=this;
        NortavanImage.getInstance().initImageLoader(getApplicationContext());
        // The REST client singleton is created with null arguments and then pointed at a fixed
        // host on port 8080.
        NortavanRestTemplate.getInstance(null, null).init("203.0.113.10", 8080);
        Utils.startService(getApplicationContext());
        // This runs on every process start, so each launch gets a fresh session id while the
        // installation id is kept.
        AnalyticUtils.generateUniqueId(getApplicationContext());
        // DBHelper receives the entity classes from schemaToCreate, along with the app name,
        // database name and version taken from string resources. Calling getWritableDatabase opens
        // the database here, during startup.
        DBHelper
                .getInstance(getApplicationContext(), schemaToCreate(), PramamApplication.this.getApplicationContext().getString(R.string.app_name),
                        PramamApplication.this.getApplicationContext().getString(R.string.db_name),
                        PramamApplication.this.getApplicationContext().getString(R.string.db_version), false).getWritableDatabase();
        // Registered on the application object, so the receiver gets broadcasts with this action
        // for as long as the process lives.
        registerReceiver(new PushNotificationReceiver(),new IntentFilter("DISPLAY_MESSAGE_ACTION_PREMAM"));

        TelephonyManager
                telephonyManager =
                (TelephonyManager) getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
        PhoneStateListener callStateListener = new CallStateListener();
        // With LISTEN_CALL_STATE the system calls the listener each time the phone call state
        // changes.
        telephonyManager.listen(callStateListener, PhoneStateListener.LISTEN_CALL_STATE);

        // one-minute and five-minute repeating alarms, both starting immediately
        NortavanAlarm.getInstance().setRepeatingAlarm(getApplicationContext(), 0,
                AlarmReceiver.class, 0L, 60000L);
        NortavanAlarm.getInstance().setRepeatingAlarm(getApplicationContext(), 0,
                TrackSyncReceiver.class, 0L, 300000L);
    }

    public List<MoreApp>getApps(){
        List<MoreApp> list=new ArrayList<MoreApp>();
        String[] appNames=getResources().getStringArray(R.array.appName);
        String[] appLinks=getResources().getStringArray(R.array.appLinks);
        int[] appIcons={R.drawable.sss,R.drawable.pawan_kalyan,R.drawable.mahesh_babu,R.drawable.top_telugu,R.drawable.telugu_bakthi};
        // The five icons set the loop count, and index i joins a name, an icon and a link. appName
        // and appLinks need at least five entries, or ArrayIndexOutOfBoundsException is thrown.
        for (int i = 0; i <appIcons.length ; i++) {
            MoreApp moreApp=new MoreApp();
            moreApp.setName(appNames[i]);
            moreApp.setIconId(appIcons[i]);
            moreApp.setLink(appLinks[i]);
            list.add(moreApp);
        }
        return list;
    }


    /**
     * Stores one Featured record that points at the bundled header image. It has no video id, type
     * -1 and movie id 5.
     */
    public void addFeatured(){
        Featured featured=new Featured();
        featured.setVideoId(null);
        featured.setImageId(Utils.getImagePath(R.drawable.home_header_bg));
        featured.setType(-1);
        featured.setMovieId(5);
        DbManager.getInstance(getApplicationContext()).addFeatured(featured);
    }

    /**
     * Every entity class DBHelper receives as the schema, covering both content and analytics
     * records. A new stored type has to be added to this list.
     */
    private List<Class<?>> schemaToCreate() {
        List<Class<?>> list = new ArrayList<Class<?>>();
        list.add(Song.class);
        list.add(Video.class);
        list.add(CallerTune.class);
        list.add(Gallery.class);
        list.add(CallerTuneMeta.class);
        list.add(Featured.class);
        list.add(GalleryGroupMeta.class);
        list.add(VideoGroupMeta.class);
        list.add(AnalyticsActionsMeta.class);
        list.add(AnalyticsTargetTypesMeta.class);
        list.add(AnalyticsTrackError.class);
        list.add(AnalyticsTrackEvent.class);
        list.add(AnalyticsTrackScreenView.class);

        return list;
    }


    public List<Song>getCallerTunes(){
        int[] thumbnailIds={R.drawable.thumbnail,R.drawable.thumbnail,R.drawable.thumbnail,R.drawable.thumbnail,R.drawable.thumbnail,
                R.drawable.thumbnail,R.drawable.thumbnail,R.drawable.thumbnail,R.drawable.thumbnail};
        // The arrays are parallel, and the nine-entry thumbnail array sets the loop count. So
        // tuneTitle and tuneArtist need nine entries. songsId and songsRingtoneId list the same
        // resources, so each tune's ringtone is its own file.
        int[] songsId={R.raw.evare,R.raw.bang_bang,R.raw.premanu_maayandhi_evare,R.raw.vennelala_untundhe_evare,R.raw.agarottula,R.raw.ennosarlu
                ,R.raw.evadu_evadu,R.raw.ninna_leni,R.raw.prema_pusene};
        int[] songsRingtoneId={R.raw.evare,R.raw.bang_bang,R.raw.premanu_maayandhi_evare,R.raw.vennelala_untundhe_evare,R.raw.agarottula,R.raw.ennosarlu,
                R.raw.evadu_evadu,R.raw.ninna_leni,R.raw.prema_pusene};

        String[] titles=getResources().getStringArray(R.array.tuneTitle);
        String[] artists=getResources().getStringArray(R.array.tuneArtist);
        List<Song>list=new ArrayList<>();
        for (int i = 0; i < thumbnailIds.length; i++) {
            Song song=new Song();
            song.setThumbnail(thumbnailIds[i]);
            song.setTitle(titles[i]);
            song.setFileId(songsId[i]);
            // The loop position is stored as songIndex.
            song.setSongIndex(i);
            song.setCallerTune(true);
            song.setSingers(artists[i]);
            song.setRingtoneFileId(songsRingtoneId[i]);
            list.add(song);
        }

        return list;
    }


    public List<Song>getSongs(){
            // The lookup is by each song's songIndex. Its seven entries cover indexes 0 to 6, so a
            // song with index 2 gets bang_bang. A song with index 7 or higher keeps the ringtone
            // id it already had.
            int[]songsRingtoneId={
                R.raw.evare,R.raw.ennosarlu
                        ,R.raw.bang_bang
                        ,R.raw.evadu_evadu,
                R.raw.agarottula,R.raw.prema_pusene,R.raw.ninna_leni};

        DbManager dbManager=DbManager.getInstance(getApplicationContext());
        List<Song> songList= dbManager.getSongs();
        // A null result from DbManager becomes an empty list, so callers always get a list.
        if(songList==null){
            songList=new ArrayList<>();
        }else{
            for(Song song:songList){
                if(song.getSongIndex()<=songsRingtoneId.length-1){
                    song.setRingtoneFileId(songsRingtoneId[song.getSongIndex()]);
                }
            }
        }

        return songList;
    }

    /**
     * Returns true as soon as any response's song id matches songId, ignoring case. A null
     * container or a null list gives false, and an entry whose song id is null throws
     * NullPointerException.
     */
    private boolean isToShowSong(String songId, SongResponses songResponses) {
        if(songResponses==null || songResponses.getSongResponses()==null)
            return false;
        List<SongResponse> responses=songResponses.getSongResponses();
        for(SongResponse songResponse:responses){
            if(songResponse.getSongId().equalsIgnoreCase(songId)){
                return true;
            }
        }
        return false;
    }

    /**
     * Returns a new, empty, modifiable list on each call.
     */
    public List<Video>getVideos(){
        List<Video> list=new ArrayList<Video>();
        return list;
    }



    public List<CallerTune> getCallerTone(){
        String[] airtelCodes=getResources().getStringArray(R.array.airtel_no);
        String[] ideaCodes=getResources().getStringArray(R.array.idea_no);
        String[] vodafoneCodes=getResources().getStringArray(R.array.vodafone_no);
        String[] bsnlCodes=getResources().getStringArray(R.array.bsnl_no);
        String[] docomoCodes=getResources().getStringArray(R.array.docomo_no);
        String[] aircelCodes=getResources().getStringArray(R.array.aircel_no);
        String[] uninirCodes=getResources().getStringArray(R.array.unionr_no);
        String[] mtsCodes=getResources().getStringArray(R.array.mts_no);

        List<CallerTune>list=new ArrayList<CallerTune>();
        // The first code array sets the count. Each CallerTune takes entry i from all eight
        // arrays, so the other seven must have at least as many entries.
        for (int i = 0; i <airtelCodes.length ; i++) {
            CallerTune callerTune=new CallerTune();
            callerTune.setAirtelCallerToneCode(airtelCodes[i]);
            callerTune.setIdeaCallerToneCode(ideaCodes[i]);
            callerTune.setVodafoneCallerToneCode(vodafoneCodes[i]);
            callerTune.setBsnlCallerToneCode(bsnlCodes[i]);
            callerTune.setDocomoCallerToneCode(docomoCodes[i]);
            callerTune.setAircelCallerToneCode(aircelCodes[i]);
            callerTune.setUninirCallerToneCode(uninirCodes[i]);
            callerTune.setMtsCallerToneCode(mtsCodes[i]);
            list.add(callerTune);
        }
       return list;
    }




}
