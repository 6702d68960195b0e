/*
 * Holds an error message and its creation date under a numeric id.
 */
package in.nortavan.analytic;

public class AnalyticsTrackError {

    private long id;
    private String errorMessage;
    private String createdDate;
}
