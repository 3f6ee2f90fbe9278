/*
 * Declares a fragment type that adds no members to `BaseFragment`.
 */
package com.sylevo.cp365.ui.fragment;

public class GameDownListFragment extends BaseFragment {
}
