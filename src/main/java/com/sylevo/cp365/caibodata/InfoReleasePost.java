package com.sylevo.cp365.caibodata;

/**
 * Reply of publishing a post; status only.
 */
public class InfoReleasePost extends BaseStatus {
}
