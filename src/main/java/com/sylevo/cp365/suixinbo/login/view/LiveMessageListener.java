package com.sylevo.cp365.suixinbo.login.view;

/**
 * The room screen, told of the room's messages (LoginHelper decodes them from the room's IM
 * group; LiveRoomController.sendCmd sends them).
 */
public interface LiveMessageListener {

    /** Text chat: text and the sender's name. */
    void refreshText(String text, String name);

    /** id joined; nickname; JSON {nick_name, imageURL}. */
    void memberJoin(String id, String nickname, String info);

    void memberQuit(String id, String sender, String nickname);

    void refreshMember(String s);

    void refreshThumbUp();

    void onLikeMessage(String id, String like);

    /** "horse:amount:nickname:number" */
    void onHorseBet(String message);

    void onSoccerBet(String message);

    void onWinMessage(String message);

    /** Gift JSON and the sender's name. */
    void onGiftReceived(String gift, String id);

    void onMemberShare(String name);

    void onMemberFollow(String name);

    void onMemberSilenced(String userId);

    void onPrivateMessage(String sender, String text);

    void hideInviteDialog();

    void cancelInviteView();
}
