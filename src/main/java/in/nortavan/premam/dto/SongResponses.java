/*
 * Wraps a list of SongResponse in a songResponses field.
 */
package in.nortavan.premam.dto;

import java.util.List;

public class SongResponses {

    private List<SongResponse> songResponses;

    public List<SongResponse> getSongResponses() { return songResponses; }
}
