/*
 * Title and description of one item; GetNewsAsynctask decodes lists of these.
 */
package in.nortavan.premam.dto;

public class News {

    private String title;
    private String description;

    public String getTitle() { return title; }
    public String getDescription() { return description; }
}
