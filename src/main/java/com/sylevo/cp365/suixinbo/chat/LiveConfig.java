/*
 * Process-wide store of the current live room's settings, kept entirely in static fields that room
 * setup writes and room screens read. reset restores the defaults of the main fields. clear also
 * resets the room-screen fields declared further down, so it covers everything. A few getters
 * derive values instead of returning a field: getSpeed clamps, getBalance and hasBalance default
 * to "0", and the gameType predicates and getGameCode parse the type string. Some fields are
 * public and can also be written directly, bypassing the setters.
 */
package com.sylevo.cp365.suixinbo.chat;

import android.text.TextUtils;

public class LiveConfig {
    public static int mode = 0;
    public static int level = 0;
    /**
     * Starts at 1, matching reset; getSpeed clamps it, but getOnlineCount returns it raw.
     */
    private static int speed = 1;
    private static int index = 0;
    private static String chatRoomId = "";
    private static double score = 0;
    private static double rate = 0;
    private static String groupId = "";
    private static String userName = "";
    public static int roomId = 0;

    public static String streamId = "";
    public static String groupName = "";
    public static String groupAvatar = "";
    public static String liveCategory = "";
    private static String gameType = "";
    private static String liveFlag = "";
    private static String playUrl = "";
    private static String pushUrl = "";
    private static String chatUrl = "";
    private static String shareUrl = "";
    private static String replayUrl = "";
    private static String coverUrl = "";
    private static String anchorName = "";
    private static String anchorAvatar = "";
    private static String anchorSign = "";

    private static String roomCover = "";
    private static String liveTitle = "";
    private static String liveContent = "";
    private static boolean enabled = true;
    private static String balance = "";

    public static int getIndex() {
        return index;
    }

    public static int getRoomId() {
        return roomId;
    }

    public static String getUserName() {
        return userName;
    }

    /**
     * String form of roomId; the default 0 gives "0".
     */
    public static String getRoomIdText() {
        return "" + roomId;
    }

    /**
     * Leaves radarId, enterCode, serverIp, praiseCount and playType untouched; use clear to reset
     * those as well.
     */
    public static void reset() {
        mode = 0;
        level = 0;
        speed = 1;
        index = 0;
        chatRoomId = "";
        score = 0;
        rate = 0;
        groupId = "";
        userName = "";
        roomId = 0;
        streamId = "";
        groupName = "";
        groupAvatar = "";
        liveCategory = "";
        gameType = "";
        liveFlag = "";
        playUrl = "";
        pushUrl = "";
        chatUrl = "";
        shareUrl = "";
        replayUrl = "";
        coverUrl = "";
        anchorName = "";
        anchorAvatar = "";
        anchorSign = "";

        roomCover = "";
        liveTitle = "";
        liveContent = "";
        enabled = true;
        balance = "";
    }

    public static void setRoomId(int roomId) {
        LiveConfig.roomId = roomId;
    }

    public static void setMode(int mode) {
        LiveConfig.mode = mode;
    }

    public static void setSpeed(int speed) {
        LiveConfig.speed = speed;
    }

    /**
     * Never returns less than 1: 0 or -2 give 1, and 3 gives 3.
     */
    public static int getSpeed() {

        if (speed <= 0) {
            return 1;
        } else {
            return speed;
        }
    }

    public static void setIndex(int index) {
        LiveConfig.index = index;
    }

    public static void setBalance(String balance) {
        LiveConfig.balance = balance;
    }

    /**
     * Null or empty becomes "0", so callers never see an empty balance.
     */
    public static String getBalance() {
        return TextUtils.isEmpty(balance) ? "0" : balance;
    }

    /**
     * False only when the value, after defaulting, is exactly "0": "" gives false, while "00"
     * gives true.
     */
    public static boolean hasBalance() {
        return !"0".equals(getBalance());
    }

    public static void setEnabled(boolean enabled) {
        LiveConfig.enabled = enabled;
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static void setPlayUrl(String playUrl) {
        LiveConfig.playUrl = playUrl;
    }

    public static String getPlayUrl() {
        return playUrl;
    }

    public static void setPushUrl(String pushUrl) {
        LiveConfig.pushUrl = pushUrl;
    }

    public static String getPushUrl() {
        return pushUrl;
    }

    public static void setChatUrl(String chatUrl) {
        LiveConfig.chatUrl = chatUrl;
    }

    public static String getChatUrl() {
        return chatUrl;
    }

    public static void setReplayUrl(String replayUrl) {
        LiveConfig.replayUrl = replayUrl;
    }

    public static String getReplayUrl() {
        return replayUrl;
    }

    public static void setCoverUrl(String coverUrl) {
        LiveConfig.coverUrl = coverUrl;
    }

    public static String getCoverUrl() {
        return coverUrl;
    }

    public static void setAnchorName(String anchorName) {
        LiveConfig.anchorName = anchorName;
    }

    public static String getAnchorName() {
        return anchorName;
    }

    public static void setAnchorAvatar(String anchorAvatar) {
        LiveConfig.anchorAvatar = anchorAvatar;
    }

    public static String getAnchorAvatar() {
        return anchorAvatar;
    }

    public static void setAnchorSign(String anchorSign) {
        LiveConfig.anchorSign = anchorSign;
    }

    public static String getAnchorSign() {
        return anchorSign;
    }

    public static void setRoomCover(String roomCover) {
        LiveConfig.roomCover = roomCover;
    }

    public static String getRoomCover() {
        return roomCover;
    }

    public static void setLiveTitle(String liveTitle) {
        LiveConfig.liveTitle = liveTitle;
    }

    public static String getLiveTitle() {
        return liveTitle;
    }

    public static void setLiveContent(String liveContent) {
        LiveConfig.liveContent = liveContent;
    }

    public static String getLiveContent() {
        return liveContent;
    }

    public static void setGameType(String gameType) {
        LiveConfig.gameType = gameType;
    }

    public static boolean isEntertainment() {
        return "entertainment".equals(gameType);
    }

    public static boolean isMatch() {
        return "match".equals(gameType);
    }

    /**
     * A substring match, so any type containing "game" counts. gameType must be non-null, which
     * holds unless a setter passed null.
     */
    public static boolean isGame() {
        return gameType.contains("game");
    }

    /**
     * For a type containing "game", returns the third "_"-separated part: "live_game_7" gives "7".
     * With fewer than three parts, as in "game_x", or with no "game" at all, it returns "12".
     */
    public static String getGameCode() {
        String gameId = "12";
        if (gameType.contains("game")) {
            String[] arr = gameType.split("_");
            if (arr.length > 2) {
                gameId = arr[2];
            }
        }
        return gameId;
    }

    public static void setLiveFlag(String liveFlag) {
        LiveConfig.liveFlag = liveFlag;
    }

    /**
     * Only the exact string "0" counts as live.
     */
    public static boolean isLive() {
        return "0".equals(liveFlag);
    }

    public static void setUserName(String userName) {
        LiveConfig.userName = userName;
    }

    public static void setShareUrl(String shareUrl) {
        LiveConfig.shareUrl = shareUrl;
    }

    public static String getShareUrl() {
        return shareUrl;
    }

    public static void setLiveCategory(String liveCategory) {
        LiveConfig.liveCategory = liveCategory;
    }

    public static void setStreamId(String streamId) {
        LiveConfig.streamId = streamId;
    }

    public static void setGroupName(String groupName) {
        LiveConfig.groupName = groupName;
    }

    public static String getLiveFlag() {
        return liveFlag;
    }

    public static String getLiveCategory() {
        return liveCategory;
    }

    public static void setGroupAvatar(String groupAvatar) {
        LiveConfig.groupAvatar = groupAvatar;
    }

    public static String getStreamId() {
        return streamId;
    }

    public static String getGroupName() {
        return groupName;
    }

    public static String getGroupAvatar() {
        return groupAvatar;
    }

    public static void setChatRoomId(String chatRoomId) {
        LiveConfig.chatRoomId = chatRoomId;
    }

    /*
     * The room screen's names for the fields above. The room list (LiveRecreationListFragment)
     * stores each room under the older names (anchor nick name as streamId, cover as userName,
     * title as replayUrl, start time as shareUrl, event id as pushUrl, play id as chatUrl, home
     * team as coverUrl/anchorAvatar, away team as anchorName/anchorSign, content as roomCover,
     * kick-off time as liveTitle, online count as speed, game flag as balance), so both names read
     * and write the same field.
     */
    public static int playType = 0;
    private static String radarId = "";
    private static String enterCode = "";
    private static String serverIp = "";
    private static int praiseCount = 0;

    /**
     * Calls reset and then also resets the room-screen fields below, so after clear every field
     * holds its initial value.
     */
    public static void clear() {
        reset();
        radarId = "";
        enterCode = "";
        serverIp = "";
        praiseCount = 0;
        playType = 0;
    }

    public static String getAnchorNickName() { return streamId; }
    public static void setAnchorNickName(String v) { setStreamId(v); }
    public static void setHostNickName(String v) { setGroupName(v); }
    public static String getAnchorHeadUrl() { return groupAvatar; }
    public static void setAnchorHeadUrl(String v) { setGroupAvatar(v); }
    public static String getAnchorUserName() { return liveCategory; }
    public static void setAnchorUserName(String v) { setLiveCategory(v); }
    public static String getCoverImage() { return userName; }
    public static void setCoverImage(String v) { setUserName(v); }
    public static void setType(String v) { setGameType(v); }
    public static void setStatus(String v) { setLiveFlag(v); }
    public static void setGameFlag(String v) { setBalance(v); }
    /**
     * Uses the balance field through the alias, so a game flag that is empty or "0" means no H5
     * game.
     */
    public static boolean hasH5Game() { return hasBalance(); }
    public static String getGameId() { return getGameCode(); }
    /**
     * Reads and writes speed directly, so an online count of 0 comes back as 0 here but as 1 from
     * getSpeed.
     */
    public static int getOnlineCount() { return speed; }
    public static void setOnlineCount(int v) { speed = v; }
    public static String getTitle() { return replayUrl; }
    public static void setTitle(String v) { setReplayUrl(v); }
    public static String getStartTime() { return shareUrl; }
    public static void setStartTime(String v) { setShareUrl(v); }
    public static String getMatchId() { return pushUrl; }
    public static void setEventId(String v) { setPushUrl(v); }
    public static String getPlayId() { return chatUrl; }
    public static void setPlayId(String v) { setChatUrl(v); }
    public static String getHomeTeamName() { return coverUrl; }
    public static void setHomeTeamName(String v) { setCoverUrl(v); }
    public static String getHomeTeamLogo() { return anchorAvatar; }
    public static void setHomeTeamImage(String v) { setAnchorAvatar(v); }
    public static String getAwayTeamName() { return anchorName; }
    public static void setAwayTeamName(String v) { setAnchorName(v); }
    public static String getAwayTeamLogo() { return anchorSign; }
    public static void setAwayTeamImage(String v) { setAnchorSign(v); }
    public static String getMatchContent() { return roomCover; }
    public static void setContent(String v) { setRoomCover(v); }
    public static String getMatchStartTime() { return liveTitle; }
    public static void setPlayStartTime(String v) { setLiveTitle(v); }
    public static String getRadarId() { return radarId; }
    /**
     * The only setter that turns null into "", so getRadarId and getTextLiveId never return null.
     */
    public static void setRadarId(String v) { radarId = v == null ? "" : v; }
    /** The text-live id of a match room is its radar id. */
    public static String getTextLiveId() { return radarId; }
    public static String getEnterCode() { return enterCode; }
    public static String getServerIp() { return serverIp; }
    public static int getPraiseCount() { return praiseCount; }
    public static void setPraiseCount(int v) { praiseCount = v; }
    /** A match room (league layout). */
    public static boolean isLeague() { return isMatch(); }
    public static boolean isStar() { return isEntertainment(); }
    /** Status "1": the broadcast has not started yet (preview); "0": live. */
    public static boolean isPreview() { return "1".equals(liveFlag); }
    /**
     * True for any status other than "1", including "0" and an empty status.
     */
    public static boolean isVideoOpen() { return !isPreview(); }
}
