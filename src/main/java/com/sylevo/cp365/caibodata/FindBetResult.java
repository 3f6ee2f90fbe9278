package com.sylevo.cp365.caibodata;

/**
 * Status-only reply shared by several actions (bets, purchases, game reports).
 */
public class FindBetResult extends BaseStatus {
}
