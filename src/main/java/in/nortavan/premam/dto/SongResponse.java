/*
 * Holds one song id, kept as a string.
 */
package in.nortavan.premam.dto;

public class SongResponse {

    private String songId;

    public String getSongId() { return songId; }
}
