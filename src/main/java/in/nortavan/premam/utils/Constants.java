package in.nortavan.premam.utils;

public class Constants {

    public static final String APP_LINK = "https://play.google.com/store/apps/details?id=in.adityamusic.premam";
    public static final String SOCIAL_LINK = "https://www.youtube.com/user/adityamusic";
    /** Local broadcast that tells the screen in front to reload from the database. */
    public static final String REFRESH_ACTION = "in.nortavan.premam.REFRESH";
    /** Preference that Settings sets to "false" to turn push notifications off. */
    public static final String NOTIFICATION_KEY = "NOTIFICATION";
    public static final String FROM_NOTIFICATION = "FROM_NOTIFICATION";
}
