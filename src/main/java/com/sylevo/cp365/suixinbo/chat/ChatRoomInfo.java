/*
 * Holds a chat room's name, description and count; the name and description start as empty strings
 * and the count at zero, and alias setters write the same three fields.
 */
package com.sylevo.cp365.suixinbo.chat;

public class ChatRoomInfo {

    private String name;
    private int count;
    private String description;

    public ChatRoomInfo() {
        name = "";
        description = "";
    }

    public String getName() {
        return name;
    }

    public void setCount(int _count) {
        count = _count;
    }

    public void setName(String _name) {
        name = _name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String _description) {
        description = _description;
    }

    public int getCount() {
        return count;
    }

    /** The room screen's names: sender = name, content = description, message type = count. */
    public void setSenderName(String senderName) {
        setName(senderName);
    }

    public void setContent(String content) {
        setDescription(content);
    }

    public void setType(int type) {
        setCount(type);
    }
}
