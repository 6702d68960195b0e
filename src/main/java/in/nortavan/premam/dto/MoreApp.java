/*
 * Name, icon id and link of a listed app, with setters only.
 */
package in.nortavan.premam.dto;

public class MoreApp {

    private String name;
    private int iconId;
    private String link;

    public void setName(String name) { this.name = name; }
    public void setIconId(int iconId) { this.iconId = iconId; }
    public void setLink(String link) { this.link = link; }
}
