package com.sylevo.cp365.caibodata;

/**
 * Reply of paying with a step card; status only.
 */
public class StepCardPayData extends BaseStatus {
}
