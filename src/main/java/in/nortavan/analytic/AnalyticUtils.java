/*
 * Records screen views and events in a local analytics database and starts the background
 * analytics service if it is not already running. Both tracking methods read the installation id,
 * session id and optional user id from shared preferences, then build a record stamped with the
 * current time and app version. They store it through AnalyticDbManager and then call
 * startService. generateUniqueId has to run before any tracking so that these ids exist. The
 * ACTION_ and TYPE_ strings are the values callers pass to trackEvent as action and targetType.
 */
package in.nortavan.analytic;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import in.nortavan.utils.DateTime;
import in.nortavan.utils.NortavanUtils;

import java.util.UUID;

public class AnalyticUtils {

	public static String ACTION_CLICK="CLICK";
	public static String ACTION_VIEW="VIEW";
	public static String ACTION_DOWNLOAD="DOWNLOAD";
	public static String ACTION_PLAY="PLAY";
	public static String ACTION_SHARE="SHARE";
	public static String ACTION_SETASWALLPAPER="SETASWALLPAPER";
	public static String ACTION_SETASRINGTONE="SETASRINGTONE";
	public static String ACTION_SETASCALLERTUNE="SETASCALLERTUNE";
	public static String ACTION_LIKE="LIKE";
	public static String ACTION_DISLIKE="DISLIKE";
	public static String ACTION_RECEIVED="RECEIVED";
	
	public static String TYPE_FEATURED="FEATURED";
	public static String TYPE_SONGS="SONGS";
	public static String TYPE_VIDEO="VIDEO";
	public static String TYPE_CALLERTUNES="CALLERTUNES";
	public static String TYPE_GALLERY="GALLERY";
	public static String TYPE_FANWALL="FANWALL";
	public static String TYPE_NEWS="NEWS";
	public static String TYPE_STARS="STARS";
	public static String TYPE_NOTIFICATION= "NOTIFICATION";
	
	
	public static void trackError(Context context,String errorMessage){
		startService(context);
	}
	
	public static void trackScreen(Context context,String screenName){
		String appUniqueID=NortavanUtils.getInstance().getFromSharedPreference(context, "APP_UNIQUE_ID");
		String appSessionID=NortavanUtils.getInstance().getFromSharedPreference(context, "APP_SESSION_ID");
		String userID=NortavanUtils.getInstance().getFromSharedPreference(context, "USER_ID");
		
		AnalyticsTrackScreenView screenView=new AnalyticsTrackScreenView();
		screenView.setInstallationId(appUniqueID);
		screenView.setSessionId(appSessionID);
		screenView.setScreen(screenName);
		// USER_ID stays absent until it is set. When it is present it must parse as a long, or
		// Long.parseLong throws NumberFormatException and no record is stored.
		if(userID!=null)
			screenView.setUserId(Long.parseLong(userID));
		screenView.setCreatedDate(DateTime.getNow());
		screenView.setMovieId(5L);
		screenView.setAppVersion(NortavanUtils.getInstance().getAppVersion(context));
		
		AnalyticDbManager.getInstance(context).addAnalyticsTrackScreenView(screenView);
		startService(context);
	}
	
	
	
		
	public static void trackEvent(Context context,Long targetId,String targetType,String action){
		String appUniqueID=NortavanUtils.getInstance().getFromSharedPreference(context, "APP_UNIQUE_ID");
		String appSessionID=NortavanUtils.getInstance().getFromSharedPreference(context, "APP_SESSION_ID");
		String userID=NortavanUtils.getInstance().getFromSharedPreference(context, "USER_ID");
		
		AnalyticsTrackEvent trackEvent=new AnalyticsTrackEvent();
		trackEvent.setInstallationId(appUniqueID);
		trackEvent.setSessionId(appSessionID);
		trackEvent.setCreatedDate(DateTime.getNow());
		trackEvent.setTargetId(targetId);
		trackEvent.setTargetType(targetType);
		trackEvent.setAction(action);
		if(userID!=null)
			trackEvent.setUserId(Long.parseLong(userID));
		trackEvent.setAppVersion(NortavanUtils.getInstance().getAppVersion(context));
		trackEvent.setMovieId(5L);
		AnalyticDbManager.getInstance(context).addAnalyticsTrackEvent(trackEvent);
		startService(context);
	}
	
	
	
	public static void startService(Context context){
		// The service is looked up by class name, so a second start intent is not sent while an
		// instance is running.
		boolean isRunning=NortavanUtils.getInstance().isServiceRunning(context, AnalyticService.class.getName());
		if(!isRunning){
			Intent service=new Intent(context, AnalyticService.class);
			context.startService(service);
		}
		
	}
	
	/**
	 * Keeps the installation id once it is set; the session id is renewed on every call.
	 */
	public static void generateUniqueId(Context context){
		String appUniqueID=NortavanUtils.getInstance().getFromSharedPreference(context, "APP_UNIQUE_ID");
		// On the first run this single UUID becomes both the installation id and the session id,
		// so the two are equal for that session. Later calls renew only the session id.
		String uniqueID= UUID.randomUUID().toString();
		// TextUtils.isEmpty treats null and "" alike, so a preference that was never saved counts
		// as unset.
		if(TextUtils.isEmpty(appUniqueID)){
			NortavanUtils.getInstance().saveToSharedPreference(context, "APP_UNIQUE_ID", uniqueID);
		}
		NortavanUtils.getInstance().saveToSharedPreference(context, "APP_SESSION_ID", uniqueID);
	}
	
}
