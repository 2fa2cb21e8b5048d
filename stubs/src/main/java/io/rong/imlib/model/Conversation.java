// Stand-in for Rong IM's Conversation (library not served): a chat with one target.
package io.rong.imlib.model;

public class Conversation {
    private String targetId;

    public String getTargetId() {
        return targetId;
    }
}
