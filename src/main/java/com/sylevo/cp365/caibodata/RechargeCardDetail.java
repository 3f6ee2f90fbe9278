/*
 * Carries one flat result that pairs a status code and message with a card number, card password,
 * company, phone, order number and state, all held as strings behind getters and setters. Nothing
 * is validated or derived, and every field is null until its setter runs.
 */
package com.sylevo.cp365.caibodata;

public class RechargeCardDetail{

    private String code;
    private String message;
    private String cardNO;
    /**
     * cardPWD is returned exactly as stored, with no masking or encoding in this class.
     */
    private String cardPWD;
    private String company;
    private String phone;
    /**
     * The accessors keep the underscore of order_no, as getOrder_no and setOrder_no.
     */
    private String order_no;
    private String state;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getCardNO() {
        return cardNO;
    }

    public String getCardPWD() {
        return cardPWD;
    }

    public String getCompany() {
        return company;
    }

    public String getPhone() {
        return phone;
    }

    public String getOrder_no() {
        return order_no;
    }

    public String getState() {
        return state;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setCardNO(String cardNO) {
        this.cardNO = cardNO;
    }

    public void setCardPWD(String cardPWD) {
        this.cardPWD = cardPWD;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public void setState(String state) {
        this.state = state;
    }
}
