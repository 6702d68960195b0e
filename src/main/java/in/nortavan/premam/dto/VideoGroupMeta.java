/*
 * Pairs an id with a video group name and has no accessors.
 */
package in.nortavan.premam.dto;

public class VideoGroupMeta {

    private long id;
    private String name;
}
