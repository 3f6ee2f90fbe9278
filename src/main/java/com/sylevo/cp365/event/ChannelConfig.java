/*
 * Holds an int type and four option constants chosen by isYazhoubeiBuild. That method compares a
 * private constant with an identical literal, so it returns true and the options are A=0, B=1,
 * C=2, D=3.
 */
package com.sylevo.cp365.event;

public class ChannelConfig {
    private final static String yazhoubeibuild="com.toutiao.yazhoubei";
    public static final int OPTION_A = isYazhoubeiBuild() ? 0 : 3;
    public static final int OPTION_B = isYazhoubeiBuild() ? 1 : 0;
    public static final int OPTION_C = isYazhoubeiBuild() ? 2 : 1;
    public static final int OPTION_D = isYazhoubeiBuild() ? 3 : 2;
    int type;

    public ChannelConfig(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public static boolean isYazhoubeiBuild(){
        return yazhoubeibuild.equals("com.toutiao.yazhoubei");
    }
}
