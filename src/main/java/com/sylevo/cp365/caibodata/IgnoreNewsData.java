package com.sylevo.cp365.caibodata;

/**
 * Reply of ignoring the latest notices; status only.
 */
public class IgnoreNewsData extends BaseStatus {
}
