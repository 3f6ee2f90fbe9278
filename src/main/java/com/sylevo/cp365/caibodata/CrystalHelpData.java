package com.sylevo.cp365.caibodata;

/**
 * Help text of the crystal purchase (with literal \n line breaks).
 */
public class CrystalHelpData {
    public String code;
    public String data;
}
