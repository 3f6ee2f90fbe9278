/*
 * Holds a ticket check record: an evaluation, a score, two status strings and a list of ticket
 * entries whose first URL is offered by getTicketUrl.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

public class TicketProofData {
    /**
     * Six fixed labels at indexes 0 to 5. This class never indexes into the array, so any mapping
     * from a status string to a label is done by callers.
     */
    public static String[] status = {"等待出票确认", "提交客服确认", "出票正确", "系统默认出票正确", "客服核实出票正确", "客服核实出票错误"};

    private String evaluation;
    private String neweststatus;
    private String score;
    private String ticketstatus;

    /**
     * Returns this so calls can be chained; the other setters return void.
     */
    public TicketProofData setNeweststatus(String neweststatus) {
        this.neweststatus = neweststatus;
        return this;
    }

    private List<TicketEntity> ticket;

    public String getEvaluation() {
        return evaluation;
    }

    public String getNeweststatus() {
        return neweststatus;
    }

    public String getScore() {
        return score;
    }

    public String getTicketstatus() {
        return ticketstatus;
    }

    public List<TicketEntity> getTicket() {
        return ticket;
    }

    /**
     * Null when the list is null or empty; otherwise the first entry's URL, and later entries are
     * ignored.
     */
    public String getTicketUrl() {
        return ticket != null && ticket.size() > 0 ? ticket.get(0).getTickeurl() : null;
    }

    public void setEvaluation(String evaluation) {
        this.evaluation = evaluation;
    }

    public void setScore(String score) {
        this.score = score;
    }


    public void setTicketstatus(String ticketstatus) {
        this.ticketstatus = ticketstatus;
    }

    public void setTicket(List<TicketEntity> ticket) {
        this.ticket = ticket;
    }

    public static class TicketEntity {
        private String tickeurl;

        public String getTickeurl() {
            return tickeurl;
        }

        public void setTickeurl(String tickeurl) {
            this.tickeurl = tickeurl;
        }
    }
}
