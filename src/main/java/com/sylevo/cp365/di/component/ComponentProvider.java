/*
 * Generic accessor for whatever component object an implementing class holds.
 */
package com.sylevo.cp365.di.component;

public interface ComponentProvider<C> {

    C getComponent();

}
