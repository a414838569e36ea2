// Stand-in for the Hyphenate helpdesk SDK: a "visitor is looking at" card attached to a message.
package com.hyphenate.helpdesk.model;

public class VisitorTrack implements Content {
    private String title;
    private String desc;

    VisitorTrack() {
    }

    public VisitorTrack title(String title) {
        this.title = title;
        return this;
    }

    public VisitorTrack desc(String desc) {
        this.desc = desc;
        return this;
    }
}
