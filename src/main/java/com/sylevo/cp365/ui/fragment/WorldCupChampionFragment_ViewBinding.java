/*
 * Binds the WebView with id webview into a WorldCupChampionFragment's mWebView after the base
 * binding runs, and sets that field back to null on unbind.
 */
package com.sylevo.cp365.ui.fragment;

import android.view.View;
import android.webkit.WebView;

import butterknife.internal.Utils;

import com.sylevo.caibo.R;

public class WorldCupChampionFragment_ViewBinding<T extends WorldCupChampionFragment> extends BaseFragment_ViewBinding<T> {
  public WorldCupChampionFragment_ViewBinding(T target, View source) {
    super(target, source);

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebView'", WebView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;

    // Reading the target before super.unbind() keeps it available for clearing mWebView
    // afterwards.
    super.unbind();

    target.mWebView = null;
  }
}
