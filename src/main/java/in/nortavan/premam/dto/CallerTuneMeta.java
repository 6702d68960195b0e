/*
 * Pairs an id with an operator name and has no accessors.
 */
package in.nortavan.premam.dto;

public class CallerTuneMeta {

    private long id;
    private String operatorName;
}
