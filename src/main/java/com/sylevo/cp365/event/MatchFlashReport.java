/*
 * Builds a one-line report from a result code and a venue code given at construction. toString
 * adds a bracketed, shortened venue code and the label chosen for the result code.
 */
package com.sylevo.cp365.event;

/**
 * 马场快报的显示
 */

public class MatchFlashReport {

    String resultCode;
    String venueCode;

    public MatchFlashReport(String resultCode, String venueCode) {
        this.resultCode = resultCode;
        this.venueCode = venueCode;
    }

    /**
     * Maps the codes "1" through "5" to fixed labels; any other code gives the empty string. A
     * null code makes the string switch throw NullPointerException. toString passes in the stored
     * resultCode.
     */
    public String getResultLabel(String resultCode) {
        String label = "";
        switch (resultCode) {
            case "1":
                label = "赤兔";
                break;
            case "2":
                label = "汗血";
                break;
            case "3":
                label = "萌萌";
                break;
            case "4":
                label = "映月";
                break;
            case "5":
                label = "聪聪";
                break;
        }
        return label;
    }


    /**
     * 格式：马场快报(xxxx场):聪聪胜出
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("马场快报(");
        // A venue code longer than four characters keeps only its last four, so "ABCDEF" gives
        // "CDEF". A shorter code is used whole, and a null one throws.
        if (venueCode.length() > 4) {
            sb.append(venueCode.substring(venueCode.length() - 4, venueCode.length()));
        } else {
            sb.append(venueCode);
        }
        sb.append("场)");
        sb.append(":");
        sb.append(getResultLabel(resultCode)).append("胜出");
        return sb.toString();
    }
}
