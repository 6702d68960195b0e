/*
 * One user action for analytics: what was done to which target, by whom, in which session and app
 * version. DBHelper stores each boxed Long field as an INTEGER column that may be null, and the
 * rows are read back later for upload.
 */
package in.nortavan.analytic;

public class AnalyticsTrackEvent {

    /**
     * There is no setter, so a new event keeps 0; DBHelper.insert then leaves the key out and the
     * database assigns it, and getId returns that key on rows read back.
     */
    private long id;
    private String installationId;
    private String sessionId;
    private String createdDate;
    private Long targetId;
    private String targetType;
    private String action;
    private Long userId;
    private String appVersion;
    private Long movieId;

    public long getId() { return id; }
    public void setInstallationId(String installationId) { this.installationId = installationId; }
    public void setSessionId(String sessionId) { this.sessionId = sessionId; }
    public void setCreatedDate(String createdDate) { this.createdDate = createdDate; }
    public void setTargetId(Long targetId) { this.targetId = targetId; }
    public void setTargetType(String targetType) { this.targetType = targetType; }
    public void setAction(String action) { this.action = action; }
    public void setUserId(Long userId) { this.userId = userId; }
    public void setAppVersion(String appVersion) { this.appVersion = appVersion; }
    public void setMovieId(Long movieId) { this.movieId = movieId; }
}
