/*
 * Holds a reply whose payload groups league entries in several ways: a list of letter groups that
 * each hold entries, four flat entry lists, and a list of plain strings. Every grouping uses the
 * same ContentBean type. ContentBean accepts a count and a name under two spellings each and reads
 * whichever one is set. ContentBean also carries a boxed selected flag that only setSelected
 * writes.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

public class LiveLeagueData {
    private String code;
    private DataBean data;
    private String message;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public static class DataBean {

        /**
         * all is grouped by letter. bd, jc, rm and zc are ungrouped lists of the same entry type,
         * and fiveLeague holds strings only. Any of them may be null when unset.
         */
        private List<AllBean> all;
        private List<AllBean.ContentBean> bd;
        private List<String> fiveLeague;
        private List<AllBean.ContentBean> jc;
        private List<AllBean.ContentBean> rm;
        private List<AllBean.ContentBean> zc;

        public List<AllBean> getAll() {
            return all;
        }

        public List<AllBean.ContentBean> getBd() {
            return bd;
        }

        public List<String> getFiveLeague() {
            return fiveLeague;
        }

        public List<AllBean.ContentBean> getJc() {
            return jc;
        }

        public List<AllBean.ContentBean> getRm() {
            return rm;
        }

        public List<AllBean.ContentBean> getZc() {
            return zc;
        }

        public void setAll(List<AllBean> all) {
            this.all = all;
        }

        public void setBd(List<AllBean.ContentBean> bd) {
            this.bd = bd;
        }

        public void setFiveLeague(List<String> fiveLeague) {
            this.fiveLeague = fiveLeague;
        }

        public void setJc(List<AllBean.ContentBean> jc) {
            this.jc = jc;
        }

        public void setRm(List<AllBean.ContentBean> rm) {
            this.rm = rm;
        }

        public void setZc(List<AllBean.ContentBean> zc) {
            this.zc = zc;
        }

        /**
         * A letter group: the letter string and the entries under it, kept in list order.
         */
        public static class AllBean {
            private String letter;
            private List<ContentBean> content;

            public List<ContentBean> getContent() {
                return content;
            }

            public String getLetter() {
                return letter;
            }

            public void setContent(List<ContentBean> content) {
                this.content = content;
            }

            public void setLetter(String letter) {
                this.letter = letter;
            }

            /**
             * An entry may carry camelCase fields (leagueCount, leagueName) or snake_case ones
             * (league_count, league_name). The getters for both spellings fall back to the other
             * field, so either naming gives the same value when only one field is filled.
             */
            public static class ContentBean {
                private String leagueCount;
                private String leagueId;
                private String leagueName;
                /**
                 * Boxed Boolean, so it is null until setSelected is called. Unboxing it straight
                 * to boolean before then throws NullPointerException.
                 */
                private Boolean isSelected;
                private String league_count;
                private String league_name;

                public String getLeagueCount() {
                    // Prefers leagueCount and falls back to league_count. Returns null when
                    // neither is set.
                    return leagueCount == null ? league_count : leagueCount;
                }

                public String getLeagueId() {
                    // Returns "" for a missing id so callers can compare it without a null check.
                    if (leagueId == null) {
                        return "";
                    }
                    return leagueId;
                }

                // Falls back to league_name; the name is cut to at most five characters.
                public String getLeagueName() {
                    // At least one of the two name fields must be non-null, because the chosen
                    // field has length() called on it. For example, leagueName "ABCDEFG" gives
                    // "ABCDE", and a four-character name comes back whole.
                    return leagueName == null ? league_name.length() > 5 ? league_name.substring(0, 5) : league_name : leagueName.length() > 5 ? leagueName.substring(0, 5) : leagueName;
                }

                public String getLeague_count() {
                    // Mirror of getLeagueCount with the opposite preference. The two getters
                    // differ only when both fields are set to different values.
                    return league_count == null ? leagueCount : league_count;
                }

                public String getLeague_name() {
                    // Unlike getLeagueName, this returns the full, uncut name, and it returns null
                    // when both fields are null.
                    return league_name == null ? leagueName : league_name;
                }

                public Boolean getSelected() {
                    return isSelected;
                }

                public void setLeagueCount(String leagueCount) {
                    this.leagueCount = leagueCount;
                }

                public void setLeagueId(String leagueId) {
                    this.leagueId = leagueId;
                }

                public void setLeagueName(String leagueName) {
                    this.leagueName = leagueName;
                }

                public void setLeague_count(String league_count) {
                    this.league_count = league_count;
                }

                public void setLeague_name(String league_name) {
                    this.league_name = league_name;
                }

                public void setSelected(Boolean selected) {
                    isSelected = selected;
                }
            }
        }
    }
}
