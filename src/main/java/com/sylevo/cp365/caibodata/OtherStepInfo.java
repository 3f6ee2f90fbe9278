/*
 * Holds a response whose data part, DataEntity, gathers per-user figures as Strings along with a
 * current ranking list and a history list. The two list element types, RanklistEntity and
 * HistroyRanklist, implement Parcelable, so a single row can be passed through an Android Parcel.
 * DataEntity and the outer class do not implement it, so the whole response cannot be parcelled as
 * it stands. Each Parcelable row writes its fields in a fixed order and reads them back in that
 * same order, and that order must be kept whenever a field is added.
 */
package com.sylevo.cp365.caibodata;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class OtherStepInfo {
    private String code;
    private String message;
    /**
     * Null until setData is called; callers reach every figure and both lists through it.
     */
    private DataEntity data;

    public String getCode () {
        return code;
    }

    public void setCode (String code) {
        this.code = code;
    }

    public String getMessage () {
        return message;
    }

    public void setMessage (String message) {
        this.message = message;
    }

    public DataEntity getData () {
        return data;
    }

    public void setData (DataEntity data) {
        this.data = data;
    }

    /**
     * A flat holder of twenty-one fields. The setters are mixed: setAmount, setConversions,
     * setHistoryRanklist and setLacksize return this for chaining, while the others return void,
     * so only those four can be chained.
     */
    public static class DataEntity {
        private String amount;
        private String inviteFriendNum;
        private String estAmount;
        /**
         * Declared as a List, while historyRanklist below is declared as an ArrayList, so
         * setHistoryRanklist accepts only an ArrayList.
         */
        private List<RanklistEntity> ranklist;
        private String conversions;
        private ArrayList<HistroyRanklist> historyRanklist;
        private String stepNum_Yestoday;
        /**
         * Kept as the String it was given; nothing here parses it or compares it as a time.
         */
        private String systime;
        /**
         * A flag held as a String rather than a boolean. Nothing here interprets it, so its
         * meaning depends on the value callers compare it against.
         */
        private String isGet;
        private String tatter_Yestoday;
        private String amount_Total;
        private String tatter_Total;
        private String numCard;
        /**
         * numCard and its three numbered companions are four independent Strings, and nothing here
         * ties their values together.
         */
        private String numCardValueTwo;
        private String numCardValueThree;
        private String numCardValueFour;
        private String distance_Yestoday;
        /**
         * The accessors for this field are named getAmount_Yestoda and setAmount_Yestoda, so
         * search for those names when tracing where it is used.
         */
        private String amount_Yestoday;
        private String lacksize;
        private String bbwy_amount;
        private String amount_xianjin;

        public String getAmount () {
            return amount;
        }

        /**
         * Returns this so that calls can be chained, for example data.setAmount(a).setLacksize(b).
         */
        public DataEntity setAmount (String amount) {
            this.amount = amount;
            return this;
        }

        public String getInviteFriendNum () {
            return inviteFriendNum;
        }

        public void setInviteFriendNum (String inviteFriendNum) {
            this.inviteFriendNum = inviteFriendNum;
        }

        public String getEstAmount () {
            return estAmount;
        }

        public void setEstAmount (String estAmount) {
            this.estAmount = estAmount;
        }

        public List<RanklistEntity> getRanklist () {
            return ranklist;
        }

        /**
         * Stores the reference as given, without copying, so the caller's list is shared.
         */
        public void setRanklist (List<RanklistEntity> ranklist) {
            this.ranklist = ranklist;
        }

        public String getConversions () {
            return conversions;
        }

        public DataEntity setConversions (String conversions) {
            this.conversions = conversions;
            return this;
        }

        public ArrayList<HistroyRanklist> getHistoryRanklist () {
            return historyRanklist;
        }

        /**
         * Returns this for chaining, like setAmount, setConversions and setLacksize.
         */
        public DataEntity setHistoryRanklist (ArrayList<HistroyRanklist> historyRanklist) {
            this.historyRanklist = historyRanklist;
            return this;
        }

        public String getStepNum_Yestoday () {
            return stepNum_Yestoday;
        }

        public void setStepNum_Yestoday (String stepNum_Yestoday) {
            this.stepNum_Yestoday = stepNum_Yestoday;
        }

        public String getSystime () {
            return systime;
        }

        public void setSystime (String systime) {
            this.systime = systime;
        }

        public String getIsGet () {
            return isGet;
        }

        public void setIsGet (String isGet) {
            this.isGet = isGet;
        }

        public String getTatter_Yestoday () {
            return tatter_Yestoday;
        }

        public void setTatter_Yestoday (String tatter_Yestoday) {
            this.tatter_Yestoday = tatter_Yestoday;
        }

        public String getAmount_Total () {
            return amount_Total;
        }

        public void setAmount_Total (String amount_Total) {
            this.amount_Total = amount_Total;
        }

        public String getTatter_Total () {
            return tatter_Total;
        }

        public void setTatter_Total (String tatter_Total) {
            this.tatter_Total = tatter_Total;
        }

        public String getNumCard () {
            return numCard;
        }

        public void setNumCard (String numCard) {
            this.numCard = numCard;
        }

        public String getNumCardValueTwo () {
            return numCardValueTwo;
        }

        public void setNumCardValueTwo (String numCardValueTwo) {
            this.numCardValueTwo = numCardValueTwo;
        }

        public String getNumCardValueThree () {
            return numCardValueThree;
        }

        public void setNumCardValueThree (String numCardValueThree) {
            this.numCardValueThree = numCardValueThree;
        }

        public String getNumCardValueFour () {
            return numCardValueFour;
        }

        public void setNumCardValueFour (String numCardValueFour) {
            this.numCardValueFour = numCardValueFour;
        }

        public String getDistance_Yestoday () {
            return distance_Yestoday;
        }

        public void setDistance_Yestoday (String distance_Yestoday) {
            this.distance_Yestoday = distance_Yestoday;
        }

        public String getAmount_Yestoda () {
            return amount_Yestoday;
        }

        public void setAmount_Yestoda (String amount_Yestoda) {
            this.amount_Yestoday = amount_Yestoda;
        }

        public String getLacksize () {
            return lacksize;
        }

        public DataEntity setLacksize (String lacksize) {
            this.lacksize = lacksize;
            return this;
        }

        public String getBbwy_amount () {
            return bbwy_amount;
        }

        public void setBbwy_amount (String bbwy_amount) {
            this.bbwy_amount = bbwy_amount;
        }

        public String getAmount_xianjin () {
            return amount_xianjin;
        }

        public void setAmount_xianjin (String amount_xianjin) {
            this.amount_xianjin = amount_xianjin;
        }

        /**
         * One ranking row of four Strings. It can be built empty and filled through setters, or
         * rebuilt from a Parcel; setNum is its only setter that returns this for chaining.
         */
        public static class RanklistEntity implements Parcelable {
            /**
             * Required by the Parcelable contract. Android calls createFromParcel to rebuild a row
             * and newArray to allocate a typed array of the given size, whose slots start null.
             */
            public static final Creator<RanklistEntity> CREATOR = new Creator<RanklistEntity>() {
                @Override
                public RanklistEntity createFromParcel (Parcel in) {
                    return new RanklistEntity(in);
                }

                @Override
                public RanklistEntity[] newArray (int size) {
                    return new RanklistEntity[size];
                }
            };
            private String amount;
            private String colldate;
            private String num;
            private String tatter;

            public RanklistEntity () {
            }

            /**
             * Reads the fields in the order colldate, tatter, amount, num, which matches
             * writeToParcel. Reordering either side without the other would put each value into
             * the wrong field. A value written as null reads back as null.
             */
            protected RanklistEntity (Parcel in) {
                colldate = in.readString();
                tatter = in.readString();
                amount = in.readString();
                num = in.readString();
            }

            public String getAmount () {
                return amount;
            }

            public void setAmount (String amount) {
                this.amount = amount;
            }

            public String getColldate () {
                return colldate;
            }

            public void setColldate (String colldate) {
                this.colldate = colldate;
            }

            public String getNum () {
                return num;
            }

            public RanklistEntity setNum (String num) {
                this.num = num;
                return this;
            }

            public String getTatter () {
                return tatter;
            }

            public void setTatter (String tatter) {
                this.tatter = tatter;
            }

            @Override
            public int describeContents () {
                return 0;
            }

            @Override
            public void writeToParcel (Parcel dest, int flags) {
                dest.writeString(colldate);
                dest.writeString(tatter);
                dest.writeString(amount);
                dest.writeString(num);
            }
        }

        /**
         * One history row holding date, step count, distance, calorie and burn_fat as Strings,
         * plus an islast boolean. It has no no-argument constructor, so it is built either from
         * all six values or from a Parcel. Every setter returns this for chaining.
         */
        public static class HistroyRanklist implements Parcelable {
            public static final Creator<HistroyRanklist> CREATOR = new Creator<HistroyRanklist>() {
                @Override
                public HistroyRanklist createFromParcel (Parcel in) {
                    return new HistroyRanklist(in);
                }

                @Override
                public HistroyRanklist[] newArray (int size) {
                    return new HistroyRanklist[size];
                }
            };
            private String calorie;
            private String colldate;
            private String stepNum;
            private String distance;
            /**
             * The false initializer is always overwritten, because both constructors assign
             * islast.
             */
            private boolean islast = false;
            private String burn_fat;

            /**
             * Reads colldate, stepNum, distance and calorie, then one byte for islast, then
             * burn_fat, which is the exact order writeToParcel uses. Any nonzero byte reads as
             * true, so 1 gives true and 0 gives false.
             */
            protected HistroyRanklist (Parcel in) {
                colldate = in.readString();
                stepNum = in.readString();
                distance = in.readString();
                calorie = in.readString();
                islast = in.readByte() != 0;
                burn_fat = in.readString();
            }

            public HistroyRanklist (String colldate, String stepNum, String distance, String calorie, boolean islast, String burn_fat) {
                this.colldate = colldate;
                this.stepNum = stepNum;
                this.distance = distance;
                this.calorie = calorie;
                this.islast = islast;
                this.burn_fat = burn_fat;
            }

            public String getColldate () {
                return colldate;
            }

            public HistroyRanklist setColldate (String colldate) {
                this.colldate = colldate;
                return this;
            }

            public String getStepNum () {
                return stepNum;
            }

            public HistroyRanklist setStepNum (String stepNum) {
                this.stepNum = stepNum;
                return this;
            }

            public String getDistance () {
                return distance;
            }

            public HistroyRanklist setDistance (String distance) {
                this.distance = distance;
                return this;
            }

            public String getCalorie () {
                return calorie;
            }

            public HistroyRanklist setCalorie (String calorie) {
                this.calorie = calorie;
                return this;
            }

            /**
             * The accessor is named islast() without a get or is prefix, unlike the other getters.
             */
            public boolean islast () {
                return islast;
            }

            public HistroyRanklist setIslast (boolean islast) {
                this.islast = islast;
                return this;
            }

            public String getBurn_fat () {
                return burn_fat;
            }

            public HistroyRanklist setBurn_fat (String burn_fat) {
                this.burn_fat = burn_fat;
                return this;
            }

            @Override
            public int describeContents () {
                return 0;
            }

            @Override
            public void writeToParcel (Parcel dest, int flags) {
                dest.writeString(colldate);
                dest.writeString(stepNum);
                dest.writeString(distance);
                dest.writeString(calorie);
                dest.writeByte((byte) (islast ? 1 : 0));
                dest.writeString(burn_fat);
            }
        }
    }
}
