/*
 * Id and name of a gallery group, synced from /galleryGroups.
 */
package in.nortavan.premam.dto;

public class GalleryGroupMeta {

    private long id;
    private String name;

    public long getId() { return id; }
    public String getName() { return name; }
}
