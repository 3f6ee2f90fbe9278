package com.sylevo.cp365.caibodata;

/**
 * Status-only reply of game appraisal actions (add, praise, complain).
 */
public class GameAppraisalComplaintsData extends BaseStatus {
}
