/*
 * Empty abstract base that the live login presenter extends.
 */
package com.sylevo.cp365.suixinbo.login;

public abstract class BasePresenter {
}
