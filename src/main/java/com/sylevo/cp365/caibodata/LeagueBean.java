/*
 * Two-string value that can be written to and rebuilt from an Android Parcel. Equality and hashing
 * use league_name alone, so two beans with different league_count but the same name count as equal
 * in sets and maps.
 */
package com.sylevo.cp365.caibodata;

import android.os.Parcel;
import android.os.Parcelable;

public class LeagueBean implements Parcelable {
    private String league_count;
    private String league_name;

    public LeagueBean() {
    }

    /**
     * Reads in the same order writeToParcel writes, count then name; changing the order on one
     * side only would swap the two values.
     */
    protected LeagueBean(Parcel in) {
        league_count = in.readString();
        league_name = in.readString();
    }

    @Override
    public boolean equals(Object obj) {
        boolean isEquals = false;
        if (obj instanceof LeagueBean) {
            LeagueBean leagueBean = (LeagueBean) obj;
            // A null name equals only another null name; league_count is never compared.
            isEquals = leagueBean.getLeague_name() == null ? this.getLeague_name() == null
                    : leagueBean.getLeague_name().equals(this.getLeague_name());
        } else {
            // Object.equals compares identity, so any object that is not a LeagueBean gives false
            // here.
            isEquals = super.equals(obj);
        }
        return isEquals;
    }

    @Override
    public int hashCode() {
        // Uses only league_name, matching equals; a null name hashes to 0.
        return league_name != null ? league_name.hashCode() : 0;
    }

    public String getLeague_count() {
        return league_count;
    }

    public String getLeague_name() {
        return league_name;
    }

    public void setLeague_count(String league_count) {
        this.league_count = league_count;
    }

    public void setLeague_name(String league_name) {
        this.league_name = league_name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(league_count);
        dest.writeString(league_name);
    }

    public static final Creator<LeagueBean> CREATOR = new Creator<LeagueBean>() {
        @Override
        public LeagueBean createFromParcel(Parcel in) {
            return new LeagueBean(in);
        }

        @Override
        public LeagueBean[] newArray(int size) {
            return new LeagueBean[size];
        }
    };
}
