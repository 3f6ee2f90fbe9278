/*
 * Shows the fixed list of World Cup years and winners as an HTML table in a WebView. onCreateView
 * inflates the layout, and onViewCreated builds the page with buildPage() and loads it at once.
 * lazyLoad() is empty, so the page is filled when its view is created, not when the page becomes
 * visible.
 */
package com.sylevo.cp365.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import butterknife.BindView;

import com.sylevo.caibo.R;

/**
 * The World Cup hub's "历届冠军" page: the past winners, newest first, as a small page in a
 * WebView.
 */
public class WorldCupChampionFragment extends LazyLoadFragment {

    /** Year and winner of each tournament. */
    static final String[][] CHAMPIONS = {
            {"2018", "法国"}, {"2014", "德国"}, {"2010", "西班牙"}, {"2006", "意大利"}, {"2002", "巴西"},
            {"1998", "法国"}, {"1994", "巴西"}, {"1990", "联邦德国"}, {"1986", "阿根廷"}, {"1982", "意大利"},
            {"1978", "阿根廷"}, {"1974", "联邦德国"}, {"1970", "巴西"}, {"1966", "英格兰"}, {"1962", "巴西"},
            {"1958", "巴西"}, {"1954", "联邦德国"}, {"1950", "乌拉圭"}, {"1938", "意大利"}, {"1934", "意大利"},
            {"1930", "乌拉圭"}};

    @BindView(R.id.webview)
    WebView mWebView;

    public static WorldCupChampionFragment newInstance() {
        WorldCupChampionFragment fragment = new WorldCupChampionFragment();
        // The arguments are an empty Bundle; nothing is read from them.
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_world_cup_champion, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // With a null base URL, the markup is loaded as UTF-8 HTML from the string, so the Chinese
        // names render.
        mWebView.loadDataWithBaseURL(null, buildPage(), "text/html", "utf-8", null);
    }

    /**
     * Left empty because onViewCreated already loads the whole page.
     */
    @Override
    protected void lazyLoad() {
    }

    static String buildPage() {
        StringBuilder html = new StringBuilder("<html><body><table width=\"100%\">");
        for (String[] row : CHAMPIONS) {
            // Each entry becomes one row with the year first, e.g. {"2018", "法国"} gives
            // <tr><td>2018</td><td>法国</td></tr>. The values go in unescaped, and the order of
            // CHAMPIONS is kept, giving 21 rows.
            html.append("<tr><td>").append(row[0]).append("</td><td>").append(row[1]).append("</td></tr>");
        }
        return html.append("</table></body></html>").toString();
    }
}
