package com.sylevo.caibo.db;

/**
 * Reply of the start-up red-packet check (command 294): result "0" means this device is
 * registered; the hb* fields describe a red packet to show (award text, show type, button text,
 * what the button opens, topic and lottery), all empty when there is none.
 */
public class HongBao {
    public String result;
    public String hbawardInfo;
    public String hbshowtype;
    public String hbbuttonInfo;
    public String hbreturnType;
    public String hbtopicId;
    public String hblotteryId;
}
