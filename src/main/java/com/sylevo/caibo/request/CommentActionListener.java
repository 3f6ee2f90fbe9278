package com.sylevo.caibo.request;

/**
 * Common base of the old request stack's request models (ActivityRequest and its subclasses:
 * PrizeRecord, DetailItem, TextItem). The models carry their own fields; the base adds none.
 */
public class CommentActionListener {
}
