/*
 * Carries one match row and the user's picks through the guess screens and across Android parcels.
 * Picks are held per play in seven string lists. The get*Selected methods join a list with commas
 * on each call, and isSelected reports whether any list has an entry. matchTime is split at its
 * first space into a date part and a time part for display. The parcel constructor and
 * writeToParcel must name the fields in the same order, since a Parcel stores values by position
 * only.
 */
package com.sylevo.cp365.caipiaodata;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.ArrayList;

/**
 * One match of the guess lists (football or basketball), as read from a bet-list record and kept in
 * the matches table. The picks of each play are held in the *List fields; the matching text
 * fields (selected, letselected, ...) are their comma-joined stored form. It travels to the
 * confirm screen in a Parcelable list.
 */
public class JCBean implements Parcelable {

    /**
     * Text fields start as "" so a fresh bean hands no null to display code. A parcel round trip
     * still gives back null wherever null was written.
     */
    public String allChildCount = "";
    public String belongLotteryId = "";
    public String belongPlayWay = "";
    public String parentName = "";
    public String matchId = "";
    public String matchNo = "";
    public String playId = "";
    public String periodDate = "";
    public String week = "";
    public String dateAndweek = "";
    public String matchLeague = "";
    public String matchTime = "";
    public String deadLine = "";
    public String leftTime = "";
    public String matchStatus = "";
    public String matchType = "";
    public String status = "";
    public String score = "";
    public String result = "";
    public String hostId = "";
    public String hostTeam = "";
    public String hostlogo = "";
    public String guestId = "";
    public String guestTeam = "";
    public String guestlogo = "";
    public String concedePoint = "";
    public String odds = "";
    public String europOdds = "";
    public String notConcedeOdds = "";
    public String excludeDanguan = "";
    public String includeDanguan = "";
    public String isZhongli = "";
    public String isHot = "";
    public String isQbt = "";
    public String recommend = "";
    public String betJoinCount = "";
    /**
     * This is the stored, comma-joined form of the picks. This class never copies between these
     * fields and the lists, so the code that changes one must keep the other in step.
     */
    public String selected = "";
    public String letselected = "";
    public String scoreselected = "";
    public String allscoreselected = "";
    public String halfallselected = "";
    public String winscoreselected = "";
    public String bigSmallSelected = "";

    /**
     * Each flag travels in the parcel as one byte, 1 for true and 0 for false.
     */
    public boolean isCurrent;
    public boolean isParent;
    public boolean isDan;
    public boolean isExpert;
    public boolean isDanguan;

    /**
     * These are written and read as raw doubles and are 0.0 until a caller sets them.
     */
    public double oddsRangeForSort;
    public double smallestOdd;

    /**
     * Each list starts empty and must stay non-null, because isSelected and the join getters call
     * straight into every one of them.
     */
    public ArrayList<String> selectedList = new ArrayList<>();
    public ArrayList<String> letSelectedList = new ArrayList<>();
    public ArrayList<String> scoreSelectedList = new ArrayList<>();
    public ArrayList<String> allScoreSelectedList = new ArrayList<>();
    public ArrayList<String> halfAllSelectedList = new ArrayList<>();
    public ArrayList<String> winScoreSelectedList = new ArrayList<>();
    public ArrayList<String> bigSmallSelectedList = new ArrayList<>();

    public JCBean() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them: 43 strings, 5 flag bytes, 2
     * doubles, then 7 string lists. A field added, removed or moved on one side only shifts every
     * later value into the wrong field.
     */
    protected JCBean(Parcel in) {
        allChildCount = in.readString();
        belongLotteryId = in.readString();
        belongPlayWay = in.readString();
        parentName = in.readString();
        matchId = in.readString();
        matchNo = in.readString();
        playId = in.readString();
        periodDate = in.readString();
        week = in.readString();
        dateAndweek = in.readString();
        matchLeague = in.readString();
        matchTime = in.readString();
        deadLine = in.readString();
        leftTime = in.readString();
        matchStatus = in.readString();
        matchType = in.readString();
        status = in.readString();
        score = in.readString();
        result = in.readString();
        hostId = in.readString();
        hostTeam = in.readString();
        hostlogo = in.readString();
        guestId = in.readString();
        guestTeam = in.readString();
        guestlogo = in.readString();
        concedePoint = in.readString();
        odds = in.readString();
        europOdds = in.readString();
        notConcedeOdds = in.readString();
        excludeDanguan = in.readString();
        includeDanguan = in.readString();
        isZhongli = in.readString();
        isHot = in.readString();
        isQbt = in.readString();
        recommend = in.readString();
        betJoinCount = in.readString();
        selected = in.readString();
        letselected = in.readString();
        scoreselected = in.readString();
        allscoreselected = in.readString();
        halfallselected = in.readString();
        winscoreselected = in.readString();
        bigSmallSelected = in.readString();
        isCurrent = in.readByte() != 0;
        isParent = in.readByte() != 0;
        isDan = in.readByte() != 0;
        isExpert = in.readByte() != 0;
        isDanguan = in.readByte() != 0;
        oddsRangeForSort = in.readDouble();
        smallestOdd = in.readDouble();
        // createStringArrayList returns a new list, or null when a null list was written in its
        // place.
        selectedList = in.createStringArrayList();
        letSelectedList = in.createStringArrayList();
        scoreSelectedList = in.createStringArrayList();
        allScoreSelectedList = in.createStringArrayList();
        halfAllSelectedList = in.createStringArrayList();
        winScoreSelectedList = in.createStringArrayList();
        bigSmallSelectedList = in.createStringArrayList();
    }

    /**
     * true when any play of the match has a pick.
     */
    public boolean isSelected() {
        // The check stops at the first non-empty list. A single entry in bigSmallSelectedList
        // alone is enough to make the match count as selected.
        return !selectedList.isEmpty() || !letSelectedList.isEmpty() || !scoreSelectedList.isEmpty()
                || !allScoreSelectedList.isEmpty() || !halfAllSelectedList.isEmpty()
                || !winScoreSelectedList.isEmpty() || !bigSmallSelectedList.isEmpty();
    }

    /**
     * Joined from selectedList on each call, not read from the selected field. ["3","1"] gives
     * "3,1", and an empty list gives "".
     */
    public String getSelected() {
        return join(selectedList);
    }

    public String getLetselected() {
        return join(letSelectedList);
    }

    public String getScoreSelected() {
        return join(scoreSelectedList);
    }

    public String getAllScoreSelected() {
        return join(allScoreSelectedList);
    }

    public String getHalfAllSelected() {
        return join(halfAllSelectedList);
    }

    public String getWinScoreSelected() {
        return join(winScoreSelectedList);
    }

    public String getBigSmallSelected() {
        return join(bigSmallSelectedList);
    }

    /**
     * The date part of matchTime as "MM-dd": "2018-06-14 20:00:00" gives "06-14".
     */
    public String getShowMatchDate() {
        // With only one dash, as in "06-14", the date part is returned whole. A matchTime with no
        // date part gives "".
        String date = datePart();
        int firstDash = date.indexOf('-');
        // A second dash must follow the first before the year is cut off. "2018-06-14" has dashes
        // at 4 and 7, so substring(5) is kept.
        if (firstDash >= 0 && date.indexOf('-', firstDash + 1) > 0) {
            return date.substring(firstDash + 1);
        }
        return date;
    }

    /**
     * The time part of matchTime as "HH:mm": "2018-06-14 20:00:00" gives "20:00".
     */
    public String getShowMatchTime() {
        String time = timePart();
        int firstColon = time.indexOf(':');
        int secondColon = firstColon < 0 ? -1 : time.indexOf(':', firstColon + 1);
        // With no first colon the search is skipped and -1 means none. "20:00" has its only colon
        // at 2, so it is returned whole.
        return secondColon > 0 ? time.substring(0, secondColon) : time;
    }

    private String datePart() {
        // A null matchTime is taken as empty, so neither display getter can throw on it.
        String value = matchTime == null ? "" : matchTime.trim();
        int space = value.indexOf(' ');
        if (space >= 0) {
            return value.substring(0, space);
        }
        // With no space the value holds one part only, and a colon marks it as a time. So
        // "20:00:00" has no date here, while "2018-06-14" is all date.
        return value.indexOf(':') >= 0 ? "" : value;
    }

    private String timePart() {
        String value = matchTime == null ? "" : matchTime.trim();
        int space = value.indexOf(' ');
        if (space >= 0) {
            return value.substring(space + 1).trim();
        }
        // This mirrors datePart: "2018-06-14" alone has no time part, while "20:00:00" alone is
        // all time.
        return value.indexOf(':') >= 0 ? value : "";
    }

    private static String join(ArrayList<String> picks) {
        return TextUtils.join(",", picks);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(allChildCount);
        dest.writeString(belongLotteryId);
        dest.writeString(belongPlayWay);
        dest.writeString(parentName);
        dest.writeString(matchId);
        dest.writeString(matchNo);
        dest.writeString(playId);
        dest.writeString(periodDate);
        dest.writeString(week);
        dest.writeString(dateAndweek);
        dest.writeString(matchLeague);
        dest.writeString(matchTime);
        dest.writeString(deadLine);
        dest.writeString(leftTime);
        dest.writeString(matchStatus);
        dest.writeString(matchType);
        dest.writeString(status);
        dest.writeString(score);
        dest.writeString(result);
        dest.writeString(hostId);
        dest.writeString(hostTeam);
        dest.writeString(hostlogo);
        dest.writeString(guestId);
        dest.writeString(guestTeam);
        dest.writeString(guestlogo);
        dest.writeString(concedePoint);
        dest.writeString(odds);
        dest.writeString(europOdds);
        dest.writeString(notConcedeOdds);
        dest.writeString(excludeDanguan);
        dest.writeString(includeDanguan);
        dest.writeString(isZhongli);
        dest.writeString(isHot);
        dest.writeString(isQbt);
        dest.writeString(recommend);
        dest.writeString(betJoinCount);
        dest.writeString(selected);
        dest.writeString(letselected);
        dest.writeString(scoreselected);
        dest.writeString(allscoreselected);
        dest.writeString(halfallselected);
        dest.writeString(winscoreselected);
        dest.writeString(bigSmallSelected);
        // Booleans go out as bytes because the constructor reads them back with readByte() != 0.
        dest.writeByte((byte) (isCurrent ? 1 : 0));
        dest.writeByte((byte) (isParent ? 1 : 0));
        dest.writeByte((byte) (isDan ? 1 : 0));
        dest.writeByte((byte) (isExpert ? 1 : 0));
        dest.writeByte((byte) (isDanguan ? 1 : 0));
        dest.writeDouble(oddsRangeForSort);
        dest.writeDouble(smallestOdd);
        // writeStringList writes a null list as a null marker, which the constructor reads back as
        // a null list.
        dest.writeStringList(selectedList);
        dest.writeStringList(letSelectedList);
        dest.writeStringList(scoreSelectedList);
        dest.writeStringList(allScoreSelectedList);
        dest.writeStringList(halfAllSelectedList);
        dest.writeStringList(winScoreSelectedList);
        dest.writeStringList(bigSmallSelectedList);
    }

    @Override
    public int describeContents() {
        // None of the fields is a file descriptor, so no content flags are set.
        return 0;
    }

    /**
     * Parcelable lookup needs this public static field named CREATOR. It rebuilds each bean
     * through the parcel constructor, and newArray sizes the array for a parcelled list.
     */
    public static final Creator<JCBean> CREATOR = new Creator<JCBean>() {
        @Override
        public JCBean createFromParcel(Parcel in) {
            return new JCBean(in);
        }

        @Override
        public JCBean[] newArray(int size) {
            return new JCBean[size];
        }
    };
}
