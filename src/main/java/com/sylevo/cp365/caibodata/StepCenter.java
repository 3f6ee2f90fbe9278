/*
 * Holds one set of eight string values about steps, an amount, a rank and a deadline, all filled
 * at once by the constructor. Each getter returns its field. Each setter returns this, so changes
 * can be chained. The values are strings with no conversion or checks.
 */
package com.sylevo.cp365.caibodata;

public class StepCenter {

    /**
     * The fields have package access, so other classes in this package can read or change them
     * without the accessors.
     */
    String header;
    String nickName;
    String deadLine;
    String myStep;
    String amount;
    String lackSize;
    String rank;
    String amountlacks;

    /**
     * The arguments are positional and all Strings, so swapping two of them still compiles but
     * fills the wrong fields. The order is header, nickName, deadLine, myStep, amount, lackSize,
     * rank, amountlacks.
     */
    public StepCenter(String header,String nickName,String deadLine,String myStep,String amount,String lackSize,String rank,String amountlacks){
        this.header = header;
        this.nickName = nickName;
        this.deadLine = deadLine;
        this.myStep = myStep;
        this.amount = amount;
        this.lackSize = lackSize;
        this.rank = rank;
        this.amountlacks = amountlacks;
    }

    public String getAmount() {
        return amount;
    }

    /**
     * getAmountlack and setAmountlack work on the field amountlacks, so the accessor names differ
     * from the field name by the trailing s.
     */
    public String getAmountlack() {
        return amountlacks;
    }

    public String getDeadLine() {
        return deadLine;
    }

    public String getHeader() {
        return header;
    }

    public String getLackSize() {
        return lackSize;
    }

    public String getMyStep() {
        return myStep;
    }

    public String getNickName() {
        return nickName;
    }

    public String getRank() {
        return rank;
    }

    /**
     * Returns this for chaining, for example center.setAmount(a).setRank(r).
     */
    public StepCenter setAmount(String amount) {
        this.amount = amount;
        return this;
    }

    public StepCenter setAmountlack(String amountlacks) {
        this.amountlacks = amountlacks;
        return this;
    }

    public StepCenter setDeadLine(String deadLine) {
        this.deadLine = deadLine;
        return this;
    }

    public StepCenter setHeader(String header) {
        this.header = header;
        return this;
    }

    public StepCenter setLackSize(String lackSize) {
        this.lackSize = lackSize;
        return this;
    }

    public StepCenter setMyStep(String myStep) {
        this.myStep = myStep;
        return this;
    }

    public StepCenter setNickName(String nickName) {
        this.nickName = nickName;
        return this;
    }

    public StepCenter setRank(String rank) {
        this.rank = rank;
        return this;
    }
}
