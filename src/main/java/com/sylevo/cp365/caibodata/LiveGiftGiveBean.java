package com.sylevo.cp365.caibodata;

/**
 * Reply of sending a gift or praise in a live room; status only.
 */
public class LiveGiftGiveBean extends BaseStatus {
}
