package com.sylevo.cp365.caibodata;

/**
 * The circle home's post list (same rows as CrazyInfoPostList).
 */
public class CircleHomePostData extends CrazyInfoPostList {
}
