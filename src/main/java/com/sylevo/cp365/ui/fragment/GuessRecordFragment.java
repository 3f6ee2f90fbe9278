/*
 * An empty BaseFragment subclass that adds no views, state or behaviour.
 */
package com.sylevo.cp365.ui.fragment;

public class GuessRecordFragment extends BaseFragment {
}
