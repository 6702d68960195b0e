/*
 * Pairs an action name with a numeric id and has no accessors.
 */
package in.nortavan.analytic;

public class AnalyticsActionsMeta {

    private long id;
    private String action;
}
