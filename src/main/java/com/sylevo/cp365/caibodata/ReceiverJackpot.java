package com.sylevo.cp365.caibodata;

/**
 * Reply of turning steps into money; status only.
 */
public class ReceiverJackpot extends BaseStatus {
}
