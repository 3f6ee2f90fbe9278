package com.sylevo.cp365.suixinbo.login.view;

import com.sylevo.cp365.suixinbo.chat.LiveInfoJson;

import java.util.List;

/**
 * The room screen, told of the room's state by LiveRoomController: entering, leaving, the
 * anchor leaving and coming back, being put out.
 */
public interface LiveGroupListener {

    void onQuitRoomComplete(int role, boolean success, LiveInfoJson info);

    void onQuitRoom(boolean isSelf, List<String> users);

    void readyToQuit();

    void forceQuitRoom();

    void hostLeave();

    void hostBack(String identifier, String msgText);

    void refreshUi(String s);
}
