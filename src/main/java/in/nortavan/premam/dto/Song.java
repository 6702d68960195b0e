/*
 * One song row: title, singers, a position index, int ids for thumbnail, audio and ringtone files,
 * and a caller-tune flag. AlarmReceiver replaces the table from /songs. AppTest stores R.raw ids
 * in ringtoneFileId and shows a missing one being filled according to songIndex.
 */
package in.nortavan.premam.dto;

public class Song {

    private long id;
    private String title;
    private String singers;
    private int songIndex;
    private int thumbnail;
    private int fileId;
    private int ringtoneFileId;
    private boolean callerTune;

    public String getTitle() { return title; }
    public String getSingers() { return singers; }
    public int getSongIndex() { return songIndex; }
    public int getFileId() { return fileId; }
    public int getRingtoneFileId() { return ringtoneFileId; }
    public void setTitle(String title) { this.title = title; }
    public void setSingers(String singers) { this.singers = singers; }
    public void setSongIndex(int songIndex) { this.songIndex = songIndex; }
    public void setThumbnail(int thumbnail) { this.thumbnail = thumbnail; }
    public void setFileId(int fileId) { this.fileId = fileId; }
    public void setRingtoneFileId(int ringtoneFileId) { this.ringtoneFileId = ringtoneFileId; }
    public void setCallerTune(boolean callerTune) { this.callerTune = callerTune; }
}
