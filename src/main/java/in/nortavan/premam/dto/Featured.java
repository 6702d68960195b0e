/*
 * One header item made of video and image ids, a type and a movie id. AlarmReceiver replaces its
 * table from /featured, and only imageId has a getter.
 */
package in.nortavan.premam.dto;

public class Featured {

    private long id;
    private String videoId;
    private String imageId;
    private int type;
    private int movieId;

    public String getImageId() { return imageId; }
    public void setVideoId(String videoId) { this.videoId = videoId; }
    public void setImageId(String imageId) { this.imageId = imageId; }
    public void setType(int type) { this.type = type; }
    public void setMovieId(int movieId) { this.movieId = movieId; }
}
