/*
 * Pairs a target type name with a numeric id and has no accessors.
 */
package in.nortavan.analytic;

public class AnalyticsTargetTypesMeta {

    private long id;
    private String targetType;
}
