/*
 * Pauses the music service, when one is running, whenever a call rings or is answered, that is, in
 * any state but idle. Returning to idle does not resume playback.
 */
package in.nortavan.premam.utils;

import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import in.adityamusic.premam.service.PramamMusicService;

public class CallStateListener extends PhoneStateListener {

    @Override
    public void onCallStateChanged(int state, String phoneNumber) {
        if (state != TelephonyManager.CALL_STATE_IDLE && PramamMusicService.getInstance() != null) {
            PramamMusicService.getInstance().pauseMusic();
        }
    }
}
