package com.sylevo.cp365.caibodata;

/**
 * Reply of a guess bet; status only.
 */
public class SockerballBetData extends BaseStatus {
}
