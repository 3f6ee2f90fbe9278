/*
 * Holds one basketball match's analysis: host and guest ids, logos and names, league and season
 * fields, and a nested tree of lists. The lists cover head-to-head history, each side's recent and
 * future games, order rows split by host and guest, and first odds with summary footers. Callers
 * fill instances through setters and read them through getters. No method checks or parses values,
 * so numbers stay as text. Three row classes share a getMatch_time that rewrites the stored time
 * on read, and host and guest data use the same types.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

public class BasketballAnalysisData {
    /**
     * Null until setAnalysis is called. Callers walking into the nested lists through
     * getAnalysis() must check it first, and every list inside it also starts null.
     */
    private AnalysisBean analysis;
    /**
     * The match-level id, logo and name fields come in host and guest pairs of plain strings;
     * nothing here ties an id to its name.
     */
    private String guest_id;
    private String guest_logo;
    private String guest_name;
    private String host_id;
    private String host_logo;
    private String host_name;
    /**
     * Stored as text rather than a boolean, so callers must compare the string value; when unset
     * it is null, not false.
     */
    private String is_nba;
    private String league_name;
    /**
     * Returned exactly as set: unlike the getMatch_time of the nested match rows, this getter
     * neither trims the value nor replaces null.
     */
    private String match_time;
    private String season;
    private String season_type;

    /**
     * Returns the held object itself, so changes made through the result show up in this instance.
     */
    public AnalysisBean getAnalysis() {
        return analysis;
    }

    public String getGuest_id() {
        return guest_id;
    }

    public String getGuest_logo() {
        return guest_logo;
    }

    public String getGuest_name() {
        return guest_name;
    }

    public String getHost_id() {
        return host_id;
    }

    public String getHost_logo() {
        return host_logo;
    }

    public String getHost_name() {
        return host_name;
    }

    public String getIs_nba() {
        return is_nba;
    }

    public String getLeague_name() {
        return league_name;
    }

    public String getMatch_time() {
        return match_time;
    }

    public String getSeason() {
        return season;
    }

    public String getSeason_type() {
        return season_type;
    }

    /**
     * Replaces the whole analysis tree at once; the passed object is kept as given.
     */
    public void setAnalysis(AnalysisBean analysis) {
        this.analysis = analysis;
    }

    public void setGuest_id(String guest_id) {
        this.guest_id = guest_id;
    }

    public void setGuest_logo(String guest_logo) {
        this.guest_logo = guest_logo;
    }

    public void setGuest_name(String guest_name) {
        this.guest_name = guest_name;
    }

    public void setHost_id(String host_id) {
        this.host_id = host_id;
    }

    public void setHost_logo(String host_logo) {
        this.host_logo = host_logo;
    }

    public void setHost_name(String host_name) {
        this.host_name = host_name;
    }

    public void setIs_nba(String is_nba) {
        this.is_nba = is_nba;
    }

    public void setLeague_name(String league_name) {
        this.league_name = league_name;
    }

    public void setMatch_time(String match_time) {
        this.match_time = match_time;
    }

    public void setSeason(String season) {
        this.season = season;
    }

    public void setSeason_type(String season_type) {
        this.season_type = season_type;
    }

    /**
     * Groups every list of the analysis, each null until its setter runs. The host and guest
     * future lists share FutureBean, and the host and guest recent lists share RecentBean, so one
     * reading routine serves both sides.
     */
    public static class AnalysisBean {
        /**
         * Each element here wraps further lists, so reaching a single row takes several levels,
         * and any of them may be null or empty.
         */
        private List<FirstOddsBean> first_odds;
        private List<FutureBean> guest_future;
        private List<RecentBean> guest_recent;
        /**
         * HistoryBean rows carry the same fields as RecentBean rows but are a separate type, so
         * code written for one does not accept the other without mapping.
         */
        private List<HistoryBean> history;
        private List<FutureBean> host_future;
        private List<RecentBean> host_recent;
        /**
         * This list holds OrderBean entries, which split their rows into guest and host lists; it
         * is unrelated to the string field named order inside those rows.
         */
        private List<OrderBean> order;

        /**
         * All getters of this class return the stored list reference, not a copy; adding or
         * removing entries through it changes this bean.
         */
        public List<FirstOddsBean> getFirst_odds() {
            return first_odds;
        }

        public List<FutureBean> getGuest_future() {
            return guest_future;
        }

        public List<RecentBean> getGuest_recent() {
            return guest_recent;
        }

        public List<HistoryBean> getHistory() {
            return history;
        }

        public List<FutureBean> getHost_future() {
            return host_future;
        }

        public List<RecentBean> getHost_recent() {
            return host_recent;
        }

        public List<OrderBean> getOrder() {
            return order;
        }

        /**
         * Setters keep the passed list as is, so later changes the caller makes to that list also
         * show here.
         */
        public void setFirst_odds(List<FirstOddsBean> first_odds) {
            this.first_odds = first_odds;
        }

        public void setGuest_future(List<FutureBean> guest_future) {
            this.guest_future = guest_future;
        }

        public void setGuest_recent(List<RecentBean> guest_recent) {
            this.guest_recent = guest_recent;
        }

        public void setHistory(List<HistoryBean> history) {
            this.history = history;
        }

        public void setHost_future(List<FutureBean> host_future) {
            this.host_future = host_future;
        }

        public void setHost_recent(List<RecentBean> host_recent) {
            this.host_recent = host_recent;
        }

        public void setOrder(List<OrderBean> order) {
            this.order = order;
        }

        /**
         * Wraps a list of match rows for a future list; host_future and guest_future both use this
         * type.
         */
        public static class FutureBean {
            private List<DataBeanXXXXXXX> data;

            public List<DataBeanXXXXXXX> getData() {
                return data;
            }

            public void setData(List<DataBeanXXXXXXX> data) {
                this.data = data;
            }

            /**
             * Row type for the future lists: every field is a string, null until set, and only
             * match_time is altered by its getter.
             */
            public static class DataBeanXXXXXXX {
                private String add_time;
                private String guest_id;
                private String guest_name;
                /**
                 * host_half_score is the only score field in this row type; unlike the recent and
                 * history rows it has no full scores, handicap or result.
                 */
                private String host_half_score;
                private String host_id;
                private String host_name;
                private String id;
                private String jiange;
                private String league_id;
                private String league_name;
                private String match_status;
                /**
                 * Holds whatever setMatch_time stored until getMatch_time runs; from then on the
                 * field holds the trimmed value, not the original.
                 */
                private String match_time;

                public String getAdd_time() {
                    return add_time;
                }

                public String getGuest_id() {
                    return guest_id;
                }

                public String getGuest_name() {
                    return guest_name;
                }

                public String getHost_half_score() {
                    return host_half_score;
                }

                public String getHost_id() {
                    return host_id;
                }

                public String getHost_name() {
                    return host_name;
                }

                public String getId() {
                    return id;
                }

                public String getJiange() {
                    return jiange;
                }

                public String getLeague_id() {
                    return league_id;
                }

                public String getLeague_name() {
                    return league_name;
                }

                public String getMatch_status() {
                    return match_status;
                }

                /**
                 * Trims the stored time on read. When the value has a space and its last space
                 * sits past index 2, the result is the text from index 2 up to that space. For
                 * example, "ABcdef gh" has its last space at 6, so substring(2, 6) gives "cdef".
                 * Null becomes the empty string, and the result is written back into the field
                 * before it is returned.
                 */
                public String getMatch_time() {
                    if (match_time != null) {
                        // A value with no space, or with length 2 or less, is returned unchanged.
                        if (match_time.contains(" ") && match_time.length() > 2) {
                            int i = match_time.lastIndexOf(" ");
                            // Guards the substring: with the last space at index 0 or 1,
                            // substring(2, i) would throw StringIndexOutOfBoundsException, and at
                            // index 2 it would give an empty string, so such values are left as
                            // they are.
                            if (i > 2) {
                                // The cut value replaces the field, so the next call works on it
                                // again. "ABcdef gh ij" becomes "cdef gh" on the first call and
                                // "ef" on the second, while "cdef" has no space and stays fixed.
                                match_time = match_time.substring(2, i);
                            }
                        }
                    } else {
                        // Stores the empty string, so the field and every later call give ""
                        // instead of null; only setMatch_time can put null back.
                        match_time = "";
                    }
                    return match_time;
                }

                public void setAdd_time(String add_time) {
                    this.add_time = add_time;
                }

                public void setGuest_id(String guest_id) {
                    this.guest_id = guest_id;
                }

                public void setGuest_name(String guest_name) {
                    this.guest_name = guest_name;
                }

                public void setHost_half_score(String host_half_score) {
                    this.host_half_score = host_half_score;
                }

                public void setHost_id(String host_id) {
                    this.host_id = host_id;
                }

                public void setHost_name(String host_name) {
                    this.host_name = host_name;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public void setJiange(String jiange) {
                    this.jiange = jiange;
                }

                public void setLeague_id(String league_id) {
                    this.league_id = league_id;
                }

                public void setLeague_name(String league_name) {
                    this.league_name = league_name;
                }

                public void setMatch_status(String match_status) {
                    this.match_status = match_status;
                }

                /**
                 * Stores the raw value again, so the next getMatch_time trims it afresh from the
                 * full text.
                 */
                public void setMatch_time(String match_time) {
                    this.match_time = match_time;
                }
            }
        }

        /**
         * Holds four lists in two pairs: first_lost with first_lost_footer, and first_win with
         * first_win_footer. Rows and footers live in separate lists, so only their place in this
         * bean ties a footer to its rows.
         */
        public static class FirstOddsBean {
            private List<FirstLostBean> first_lost;
            private List<FirstLostFooterBean> first_lost_footer;
            private List<FirstWinBean> first_win;
            private List<FirstWinFooterBean> first_win_footer;

            public List<FirstLostBean> getFirst_lost() {
                return first_lost;
            }

            public List<FirstLostFooterBean> getFirst_lost_footer() {
                return first_lost_footer;
            }

            public List<FirstWinBean> getFirst_win() {
                return first_win;
            }

            public List<FirstWinFooterBean> getFirst_win_footer() {
                return first_win_footer;
            }

            public void setFirst_lost(List<FirstLostBean> first_lost) {
                this.first_lost = first_lost;
            }

            public void setFirst_lost_footer(List<FirstLostFooterBean> first_lost_footer) {
                this.first_lost_footer = first_lost_footer;
            }

            public void setFirst_win(List<FirstWinBean> first_win) {
                this.first_win = first_win;
            }

            public void setFirst_win_footer(List<FirstWinFooterBean> first_win_footer) {
                this.first_win_footer = first_win_footer;
            }

            /**
             * Wraps the data rows of first_lost; it mirrors FirstWinBean field for field but uses
             * its own row type.
             */
            public static class FirstLostBean {
                private List<DataBeanXXXXX> data;

                public List<DataBeanXXXXX> getData() {
                    return data;
                }

                public void setData(List<DataBeanXXXXX> data) {
                    this.data = data;
                }

                /**
                 * count and odds are kept as strings, so any sum or comparison needs parsing by
                 * the caller, which must also handle a null or non-numeric value.
                 */
                public static class DataBeanXXXXX {
                    private String count;
                    private String odds;

                    public String getCount() {
                        return count;
                    }

                    public String getOdds() {
                        return odds;
                    }

                    public void setCount(String count) {
                        this.count = count;
                    }

                    public void setOdds(String odds) {
                        this.odds = odds;
                    }
                }
            }

            /**
             * avg, max, min and variance are stored exactly as set; this class computes none of
             * them from the rows, so nothing keeps them in line with the data lists.
             */
            public static class FirstLostFooterBean {
                private String avg;
                private String max;
                private String min;
                private String variance;

                public String getAvg() {
                    return avg;
                }

                public String getMax() {
                    return max;
                }

                public String getMin() {
                    return min;
                }

                public String getVariance() {
                    return variance;
                }

                public void setAvg(String avg) {
                    this.avg = avg;
                }

                public void setMax(String max) {
                    this.max = max;
                }

                public void setMin(String min) {
                    this.min = min;
                }

                public void setVariance(String variance) {
                    this.variance = variance;
                }
            }

            /**
             * Same shape as FirstLostBean, holding the data rows of first_win.
             */
            public static class FirstWinBean {
                private List<DataBeanXXXX> data;

                public List<DataBeanXXXX> getData() {
                    return data;
                }

                public void setData(List<DataBeanXXXX> data) {
                    this.data = data;
                }

                /**
                 * Same two string fields as DataBeanXXXXX, yet the two types are not
                 * interchangeable in Java even though their fields match.
                 */
                public static class DataBeanXXXX {
                    private String count;
                    private String odds;

                    public String getCount() {
                        return count;
                    }

                    public String getOdds() {
                        return odds;
                    }

                    public void setCount(String count) {
                        this.count = count;
                    }

                    public void setOdds(String odds) {
                        this.odds = odds;
                    }
                }
            }

            /**
             * Same four string fields as FirstLostFooterBean, filled only through its setters.
             */
            public static class FirstWinFooterBean {
                private String avg;
                private String max;
                private String min;
                private String variance;

                public String getAvg() {
                    return avg;
                }

                public String getMax() {
                    return max;
                }

                public String getMin() {
                    return min;
                }

                public String getVariance() {
                    return variance;
                }

                public void setAvg(String avg) {
                    this.avg = avg;
                }

                public void setMax(String max) {
                    this.max = max;
                }

                public void setMin(String min) {
                    this.min = min;
                }

                public void setVariance(String variance) {
                    this.variance = variance;
                }
            }
        }

        /**
         * Wraps the rows of a recent list; host_recent and guest_recent both use it.
         */
        public static class RecentBean {
            private List<DataBeanXXX> data;

            public List<DataBeanXXX> getData() {
                return data;
            }


            public void setData(List<DataBeanXXX> data) {
                this.data = data;
            }

            /**
             * Row of a past match. Scores, handicap, rate, total, difference and result are
             * strings, while win and lost are the only int fields of this row type.
             */
            public static class DataBeanXXX {
                private String add_time;
                private String difference;
                private String flag;
                private String guest_id;
                private String guest_name;
                /**
                 * guest_score and host_score are strings, so any sum or margin must be parsed by
                 * the caller; difference is stored on its own and is not derived from them here.
                 */
                private String guest_score;
                private String handicap;
                private String host_half_score;
                private String host_id;
                private String host_name;
                private String host_score;
                private String league_id;
                private String league_name;
                /**
                 * As an int this defaults to 0, so a row whose lost was never set reads the same
                 * as one set to 0.
                 */
                private int lost;
                private String match_time;
                private String rate;
                private String result;
                private String total;
                private int win;

                public String getAdd_time() {
                    return add_time;
                }

                public String getDifference() {
                    return difference;
                }

                public String getFlag() {
                    return flag;
                }

                public String getGuest_id() {
                    return guest_id;
                }

                public String getGuest_name() {
                    return guest_name;
                }

                public String getGuest_score() {
                    return guest_score;
                }

                public String getHandicap() {
                    return handicap;
                }

                public String getHost_half_score() {
                    return host_half_score;
                }

                public String getHost_id() {
                    return host_id;
                }

                public String getHost_name() {
                    return host_name;
                }

                public String getHost_score() {
                    return host_score;
                }

                public String getLeague_id() {
                    return league_id;
                }

                public String getLeague_name() {
                    return league_name;
                }

                /**
                 * Returns 0 when never set, because the field is a primitive int.
                 */
                public int getLost() {
                    return lost;
                }

                /**
                 * Uses the same trim as the future rows: the text from index 2 to the last space
                 * is written back into the field, and null becomes "". The cut repeats on later
                 * calls while a space past index 2 remains.
                 */
                public String getMatch_time() {
                    if (match_time != null) {
                        // A value with no space, or with length up to 2, passes through unchanged.
                        if (match_time.contains(" ") && match_time.length() > 2) {
                            int i = match_time.lastIndexOf(" ");
                            // Skips a last space at index 2 or below, where substring(2, i) would
                            // be empty or throw.
                            if (i > 2) {
                                match_time = match_time.substring(2, i);
                            }
                        }
                    } else {
                        // Replacing null with "" here means the field never returns to null unless
                        // setMatch_time is called with null.
                        match_time = "";
                    }
                    return match_time;
                }

                public String getRate() {
                    return rate;
                }

                public String getResult() {
                    return result;
                }

                public String getTotal() {
                    return total;
                }

                /**
                 * Returns 0 when never set, so an unset row and a row with win 0 cannot be told
                 * apart.
                 */
                public int getWin() {
                    return win;
                }

                public void setAdd_time(String add_time) {
                    this.add_time = add_time;
                }

                public void setDifference(String difference) {
                    this.difference = difference;
                }

                public void setFlag(String flag) {
                    this.flag = flag;
                }

                public void setGuest_id(String guest_id) {
                    this.guest_id = guest_id;
                }

                public void setGuest_name(String guest_name) {
                    this.guest_name = guest_name;
                }

                public void setGuest_score(String guest_score) {
                    this.guest_score = guest_score;
                }

                public void setHandicap(String handicap) {
                    this.handicap = handicap;
                }

                public void setHost_half_score(String host_half_score) {
                    this.host_half_score = host_half_score;
                }

                public void setHost_id(String host_id) {
                    this.host_id = host_id;
                }

                public void setHost_name(String host_name) {
                    this.host_name = host_name;
                }

                public void setHost_score(String host_score) {
                    this.host_score = host_score;
                }

                public void setLeague_id(String league_id) {
                    this.league_id = league_id;
                }

                public void setLeague_name(String league_name) {
                    this.league_name = league_name;
                }

                public void setLost(int lost) {
                    this.lost = lost;
                }

                /**
                 * Resets the field to the raw value, undoing any trimming earlier getMatch_time
                 * calls stored.
                 */
                public void setMatch_time(String match_time) {
                    this.match_time = match_time;
                }

                public void setRate(String rate) {
                    this.rate = rate;
                }

                public void setResult(String result) {
                    this.result = result;
                }

                public void setTotal(String total) {
                    this.total = total;
                }

                public void setWin(int win) {
                    this.win = win;
                }
            }
        }

        /**
         * Splits order rows into guest and host lists. Both start null and are set independently,
         * so one side may be present without the other.
         */
        public static class OrderBean {
            private List<GuestBean> guest;
            private List<HostBean> host;

            public List<GuestBean> getGuest() {
                return guest;
            }

            public List<HostBean> getHost() {
                return host;
            }

            public void setGuest(List<GuestBean> guest) {
                this.guest = guest;
            }

            public void setHost(List<HostBean> host) {
                this.host = host;
            }

            /**
             * Wraps the guest rows; its row type DataBeanXX has the same nine string fields as the
             * host row type DataBeanX.
             */
            public static class GuestBean {
                private List<DataBeanXX> data;

                public List<DataBeanXX> getData() {
                    return data;
                }

                public void setData(List<DataBeanXX> data) {
                    this.data = data;
                }

                /**
                 * All counts, rates, averages, streak and net_points stay strings as set. This
                 * class keeps no relation between win_count, lost_count, total_count and win_rate.
                 */
                public static class DataBeanXX {
                    private String avg_get;
                    private String avg_lose;
                    private String lost_count;
                    private String net_points;
                    /**
                     * This row-level order is a string, separate from the order list on
                     * AnalysisBean.
                     */
                    private String order;
                    private String streak;
                    private String total_count;
                    private String win_count;
                    private String win_rate;

                    public String getAvg_get() {
                        return avg_get;
                    }

                    public String getAvg_lose() {
                        return avg_lose;
                    }

                    public String getLost_count() {
                        return lost_count;
                    }

                    public String getNet_points() {
                        return net_points;
                    }

                    public String getOrder() {
                        return order;
                    }

                    public String getStreak() {
                        return streak;
                    }

                    public String getTotal_count() {
                        return total_count;
                    }

                    public String getWin_count() {
                        return win_count;
                    }

                    public String getWin_rate() {
                        return win_rate;
                    }

                    public void setAvg_get(String avg_get) {
                        this.avg_get = avg_get;
                    }

                    public void setAvg_lose(String avg_lose) {
                        this.avg_lose = avg_lose;
                    }

                    public void setLost_count(String lost_count) {
                        this.lost_count = lost_count;
                    }

                    public void setNet_points(String net_points) {
                        this.net_points = net_points;
                    }

                    public void setOrder(String order) {
                        this.order = order;
                    }

                    public void setStreak(String streak) {
                        this.streak = streak;
                    }

                    public void setTotal_count(String total_count) {
                        this.total_count = total_count;
                    }

                    public void setWin_count(String win_count) {
                        this.win_count = win_count;
                    }

                    public void setWin_rate(String win_rate) {
                        this.win_rate = win_rate;
                    }
                }
            }

            /**
             * Same shape as GuestBean, holding the host rows.
             */
            public static class HostBean {
                private List<DataBeanX> data;

                public List<DataBeanX> getData() {
                    return data;
                }

                public void setData(List<DataBeanX> data) {
                    this.data = data;
                }

                /**
                 * Field-for-field copy of DataBeanXX as a separate type for host rows. Code
                 * handling both sides must read each type on its own or map them to a shared form.
                 */
                public static class DataBeanX {
                    private String avg_get;
                    private String avg_lose;
                    private String lost_count;
                    private String net_points;
                    private String order;
                    private String streak;
                    private String total_count;
                    private String win_count;
                    private String win_rate;

                    public String getAvg_get() {
                        return avg_get;
                    }

                    public String getAvg_lose() {
                        return avg_lose;
                    }

                    public String getLost_count() {
                        return lost_count;
                    }

                    public String getNet_points() {
                        return net_points;
                    }

                    public String getOrder() {
                        return order;
                    }

                    public String getStreak() {
                        return streak;
                    }

                    public String getTotal_count() {
                        return total_count;
                    }

                    public String getWin_count() {
                        return win_count;
                    }

                    public String getWin_rate() {
                        return win_rate;
                    }

                    public void setAvg_get(String avg_get) {
                        this.avg_get = avg_get;
                    }

                    public void setAvg_lose(String avg_lose) {
                        this.avg_lose = avg_lose;
                    }

                    public void setLost_count(String lost_count) {
                        this.lost_count = lost_count;
                    }

                    public void setNet_points(String net_points) {
                        this.net_points = net_points;
                    }

                    public void setOrder(String order) {
                        this.order = order;
                    }

                    public void setStreak(String streak) {
                        this.streak = streak;
                    }

                    public void setTotal_count(String total_count) {
                        this.total_count = total_count;
                    }

                    public void setWin_count(String win_count) {
                        this.win_count = win_count;
                    }

                    public void setWin_rate(String win_rate) {
                        this.win_rate = win_rate;
                    }
                }
            }
        }

        /**
         * Wraps the rows of the history list; its DataBean row has the same fields and the same
         * getMatch_time trim as RecentBean's DataBeanXXX.
         */
        public static class HistoryBean {
            private List<DataBean> data;

            public List<DataBean> getData() {
                return data;
            }

            public void setData(List<DataBean> data) {
                this.data = data;
            }

            public static class DataBean {
                private String add_time;
                private String difference;
                private String flag;
                private String guest_id;
                private String guest_name;
                private String guest_score;
                private String handicap;
                private String host_half_score;
                private String host_id;
                private String host_name;
                private String host_score;
                private String league_id;
                private String league_name;
                /**
                 * lost and win are ints that default to 0 when never set, unlike the string
                 * fields, which default to null.
                 */
                private int lost;
                private String match_time;
                private String rate;
                private String result;
                private String total;
                private int win;

                public String getAdd_time() {
                    return add_time;
                }

                public String getDifference() {
                    return difference;
                }

                public String getFlag() {
                    return flag;
                }

                public String getGuest_id() {
                    return guest_id;
                }

                public String getGuest_name() {
                    return guest_name;
                }

                public String getGuest_score() {
                    return guest_score;
                }

                public String getHandicap() {
                    return handicap;
                }

                public String getHost_half_score() {
                    return host_half_score;
                }

                public String getHost_id() {
                    return host_id;
                }

                public String getHost_name() {
                    return host_name;
                }

                public String getHost_score() {
                    return host_score;
                }

                public String getLeague_id() {
                    return league_id;
                }

                public String getLeague_name() {
                    return league_name;
                }

                public int getLost() {
                    return lost;
                }

                /**
                 * Trims on read and stores the result. For example, "XYab cd" has its last space
                 * at 4, so substring(2, 4) gives "ab", and that becomes the field's new value.
                 */
                public String getMatch_time() {
                    if (match_time != null) {
                        if (match_time.contains(" ") && match_time.length() > 2) {
                            int i = match_time.lastIndexOf(" ");
                            // Requiring the last space past index 2 keeps substring(2, i) from
                            // throwing or returning an empty string.
                            if (i > 2) {
                                match_time = match_time.substring(2, i);
                            }
                        }
                    } else {
                        // Null is replaced by "", which stays until setMatch_time stores something
                        // else.
                        match_time = "";
                    }
                    return match_time;
                }

                public String getRate() {
                    return rate;
                }

                public String getResult() {
                    return result;
                }

                public String getTotal() {
                    return total;
                }

                /**
                 * A primitive int, so this returns 0 for a row whose win was never set.
                 */
                public int getWin() {
                    return win;
                }

                public void setAdd_time(String add_time) {
                    this.add_time = add_time;
                }

                public void setDifference(String difference) {
                    this.difference = difference;
                }

                public void setFlag(String flag) {
                    this.flag = flag;
                }

                public void setGuest_id(String guest_id) {
                    this.guest_id = guest_id;
                }

                public void setGuest_name(String guest_name) {
                    this.guest_name = guest_name;
                }

                public void setGuest_score(String guest_score) {
                    this.guest_score = guest_score;
                }

                public void setHandicap(String handicap) {
                    this.handicap = handicap;
                }

                public void setHost_half_score(String host_half_score) {
                    this.host_half_score = host_half_score;
                }

                public void setHost_id(String host_id) {
                    this.host_id = host_id;
                }

                public void setHost_name(String host_name) {
                    this.host_name = host_name;
                }

                public void setHost_score(String host_score) {
                    this.host_score = host_score;
                }

                public void setLeague_id(String league_id) {
                    this.league_id = league_id;
                }

                public void setLeague_name(String league_name) {
                    this.league_name = league_name;
                }

                public void setLost(int lost) {
                    this.lost = lost;
                }

                /**
                 * Stores the raw time again, so the next getMatch_time trims from the full text.
                 */
                public void setMatch_time(String match_time) {
                    this.match_time = match_time;
                }

                public void setRate(String rate) {
                    this.rate = rate;
                }

                public void setResult(String result) {
                    this.result = result;
                }

                public void setTotal(String total) {
                    this.total = total;
                }

                public void setWin(int win) {
                    this.win = win;
                }
            }
        }
    }
}
