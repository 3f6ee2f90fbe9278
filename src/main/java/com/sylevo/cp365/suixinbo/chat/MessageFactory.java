/*
 * Picks the ChatMessage subclass from the type of the TIMMessage's first element: text and face
 * give TextMessage, image gives ImageMessage, and any other type returns null, which callers must
 * handle.
 */
package com.sylevo.cp365.suixinbo.chat;

import com.tencent.TIMMessage;

public class MessageFactory {

    public static ChatMessage createMessage(TIMMessage message) {
        ChatMessage result;
        switch (message.getElement(0).getType()) {
            case Text:
            case Face:
                result = new TextMessage(message);
                break;
            case Image:
                result = new ImageMessage(message);
                break;
            default:
                result = null;
                break;
        }
        return result;
    }
}
