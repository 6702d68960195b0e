/*
 * One screen a user saw, with session, user, movie and app version, stored through DBHelper and
 * later read back for upload.
 */
package in.nortavan.analytic;

public class AnalyticsTrackScreenView {

    /**
     * There is no setter, so a new view keeps 0 and gets a key from the database on insert.
     */
    private long id;
    private String installationId;
    private String sessionId;
    private String screen;
    private Long userId;
    private String createdDate;
    private Long movieId;
    private String appVersion;

    public long getId() { return id; }
    public void setInstallationId(String installationId) { this.installationId = installationId; }
    public void setSessionId(String sessionId) { this.sessionId = sessionId; }
    public void setScreen(String screen) { this.screen = screen; }
    public void setUserId(Long userId) { this.userId = userId; }
    public void setCreatedDate(String createdDate) { this.createdDate = createdDate; }
    public void setMovieId(Long movieId) { this.movieId = movieId; }
    public void setAppVersion(String appVersion) { this.appVersion = appVersion; }
}
