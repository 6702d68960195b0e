/*
 * One image URL within a gallery group; DbManager selects these by groupId.
 */
package in.nortavan.premam.dto;

public class Gallery {

    private long id;
    private long groupId;
    private String imageUrl;

    public long getId() { return id; }
    public long getGroupId() { return groupId; }
    public String getImageUrl() { return imageUrl; }
}
