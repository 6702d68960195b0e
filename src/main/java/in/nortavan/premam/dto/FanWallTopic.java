/*
 * Holds a topic's id, title and post texts behind getters only. GetTopicsAsynctask decodes lists
 * of these, and the class is Serializable.
 */
package in.nortavan.premam.dto;

import java.io.Serializable;
import java.util.List;

public class FanWallTopic implements Serializable {

    private Long id;
    private String title;
    private List<String> posts;

    public Long getId() { return id; }
    public String getTitle() { return title; }
    public List<String> getPosts() { return posts; }
}
