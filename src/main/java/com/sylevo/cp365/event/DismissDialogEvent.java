package com.sylevo.cp365.event;

/**
 * Empty type with no fields, constructor or methods of its own.
 */
public class DismissDialogEvent {
}
