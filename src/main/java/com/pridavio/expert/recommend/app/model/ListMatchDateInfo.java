/*
 * Declares an empty class and an empty inner class, with no fields or methods.
 */
package com.pridavio.expert.recommend.app.model;

public class ListMatchDateInfo {

	public class MatchDateInfo {
	}
}
