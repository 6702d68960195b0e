/*
 * One video of a group with its title and stream URL, synced from /videos.
 */
package in.nortavan.premam.dto;

public class Video {

    private long id;
    private long groupId;
    private String title;
    private String streamUrl;

    public String getTitle() { return title; }
    public String getStreamUrl() { return streamUrl; }
}
