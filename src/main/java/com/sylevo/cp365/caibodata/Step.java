package com.sylevo.cp365.caibodata;

/**
 * Steps walked by a user on a day, as stored by the step database.
 */
public class Step {
    private String userId;
    private String date;
    private int number;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }
}
