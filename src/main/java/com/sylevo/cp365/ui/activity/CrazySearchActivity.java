/*
 * Drives an article search screen. A keyboard action in the search box stores the keyword, loads
 * the first page of results and adds the keyword to a saved search history. The history is kept in
 * preferences as one comma-joined string, oldest first, and initComponent reads it back newest
 * first. The history list is shown only while the search box has focus, and paging runs through
 * LoadMoreFooter, whose callbacks both go to loadResults.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.sylevo.caibo.R;
import com.sylevo.caibo.activity.PreferenceUtils;
import com.sylevo.caibo.databinding.ActivityCrazySearchBinding;
import com.sylevo.cp365.adapter.RecommendAdapter;
import com.sylevo.cp365.adapter.SearchHistoryAdapter;
import com.sylevo.cp365.api.ErrorConsumer;
import com.sylevo.cp365.callback.IntPairListener;
import com.sylevo.cp365.caibodata.SportsHomeInfo;
import com.sylevo.cp365.util.VideoPlayerManager;
import com.valrovo.corelib.adapter.HeaderFooterAdapter;
import com.valrovo.corelib.customview.LoadMoreFooter;
import com.valrovo.corelib.util.decoration.LinearDividerDecoration;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class CrazySearchActivity extends BaseActivity {

    ActivityCrazySearchBinding binding;
    RecommendAdapter recommendAdapter;
    LoadMoreFooter loadMoreHelper;
    /**
     * The keyword of the current search. It is set before each refresh and reused by load-more, so
     * later pages follow the last submitted query.
     */
    String searchKeyword;

    /**
     * The next page to request, starting at 1. It is reset on refresh and advanced after each
     * successful response.
     */
    public int page = 1;
    SearchHistoryAdapter historyAdapter;
    List<SportsHomeInfo.DataEntity> results = new ArrayList<>();
    ViewGroup footerView;


    /**
     * Both callbacks use the current searchKeyword: refresh restarts at page 1 and replaces the
     * results, and load-more appends the next page.
     */
    LoadMoreFooter.LoadMoreListener loadMoreListener = new LoadMoreFooter.LoadMoreListener() {
        @Override
        public void doLoadMore() {
            loadResults(false);
        }

        @Override
        public void doRefresh() {
            loadResults(true);
        }
    };

    private void search(TextView v) {
        String s = v.getText().toString();
        // A blank or whitespace-only entry is rejected with a toast. A valid keyword is searched
        // and saved as typed, including any surrounding spaces.
        if (!TextUtils.isEmpty(s.trim())) {
            searchKeyword = s;
            loadMoreListener.doRefresh();
            accept(s);
        } else {
            showToast("请输入搜索内容");
        }
    }

    private void saveHistory(ArrayList<String> history) {
        // Reverses the caller's list in place, turning newest-first into oldest-first before
        // joining, and leaves the passed list in that reversed order.
        Collections.reverse(history);
        StringBuilder stringBuilder = new StringBuilder();
        for (String searchHistory : history) {
            // Commas go only between entries, so a newest-first list of c, b is stored as the text
            // b,c.
            if (stringBuilder.length() == 0) {
                stringBuilder.append(searchHistory);
            } else {
                stringBuilder.append(",").append(searchHistory);
            }
        }
        PreferenceUtils.putString(this, "SEARCHCRAZYINFOHISTORY", stringBuilder.toString());
    }

    private void hideSearchKeyboard() {
        InputMethodManager imm = (InputMethodManager) CrazySearchActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(binding.searchEdit.getWindowToken(), 0);
    }

    public void hideKeyboard(EditText editText) {
        InputMethodManager imm = (InputMethodManager) this.getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }


    /**
     * A new keyword goes to the front, and one already in history stays where it is. From 10
     * entries on the oldest are dropped first, so at most 10 are kept. A keyword with a comma is
     * not kept, since commas separate the stored entries.
     */
    public void accept(String s) {
        // Example: the stored text a,b,c is read as [c, b, a]; accept("d") makes it [d, c, b, a],
        // and saving writes a,b,c,d.
        ArrayList<String> list = initComponent();
        if (!list.contains(s) && !s.contains(",")) {
            while (list.size() >= 10) {
                list.remove(list.size() - 1);
            }
            list.add(0, s);
            saveHistory(list);
            // The adapter gets a fresh read and not list, because saveHistory has just reversed
            // list into oldest-first order.
            historyAdapter.setHistory(initComponent());
            historyAdapter.notifyDataSetChanged();
            // After an addition the history is never empty, so the clear footer is shown and the
            // white background replaces the empty-state color set in onCreate.
            if (initComponent().size() > 0) {
                footerView.setVisibility(View.VISIBLE);
                binding.searchHistory.setBackgroundResource(R.color.white);
            }
        }
    }

    public void loadResults(boolean isRefresh) {
        if (isRefresh) {
            page = 1;
        }
        // Requests 20 items per page on an io thread and handles the response on the main thread.
        // Failures go to ErrorConsumer and leave page and results unchanged.
        apiService.searchInfo(searchKeyword, page, 20)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<SportsHomeInfo>() {
                    @Override
                    public void accept(SportsHomeInfo sportsHomeInfo) {
                        if (sportsHomeInfo != null) {
                            if (isRefresh) {
                                // Results are cleared only when the response arrives, so the old
                                // list stays on screen while a refresh is in flight.
                                results.clear();
                            }
                            results.addAll(sportsHomeInfo.getData());
                            page++;
                            // hideFooter gets true only when the page came back empty, so the end
                            // of the results is found by one request that returns nothing.
                            loadMoreHelper.hideFooter(sportsHomeInfo.getData().size() == 0);
                            recommendAdapter.notifyDataSetChanged();
                            // A toast appears only for a refresh with no results. In every other
                            // case, including an empty later page, the keyboard is hidden so the
                            // list can be seen.
                            if (isRefresh && results.size() == 0) {
                                showToast("暂无搜索信息");
                            } else {
                                hideSearchKeyboard();
                            }
                        }
                    }
                }, new ErrorConsumer(this));
    }

    /**
     * Reads the history only: it splits the stored string on commas and reverses it, so the newest
     * keyword comes first, and no saved value gives an empty list. Each call builds a new list, so
     * callers may change it.
     */
    public ArrayList<String> initComponent() {
        ArrayList<String> historyList = new ArrayList<>();
        String history = PreferenceUtils.getString(this, "SEARCHCRAZYINFOHISTORY", "");
        if (!TextUtils.isEmpty(history)) {
            List<String> s = Arrays.asList(history.split(","));
            Collections.reverse(s);
            historyList.addAll(s);
        }
        return historyList;
    }

    private Handler handler;

    /**
     * Replaces the box's text with the chosen entry; no search starts until the keyboard action is
     * sent.
     */
    SearchHistoryAdapter.HistoryClickListener historyClickListener = new SearchHistoryAdapter.HistoryClickListener() {
        @Override
        public void onHistoryClick(String content) {
            binding.searchEdit.setText("");
            binding.searchEdit.append(content);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handler = new Handler();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_crazy_search);
        binding.searchHistory.setLayoutManager(new LinearLayoutManager(this));
        LinearDividerDecoration divider = new LinearDividerDecoration(this, 0);
        divider.setColor(R.color.touzhu_line);
        binding.searchHistory.addItemDecoration(divider);
        historyAdapter = new SearchHistoryAdapter(initComponent());
        historyAdapter.setListener(historyClickListener);
        HeaderFooterAdapter adapter = new HeaderFooterAdapter(historyAdapter);
        // Inflated with the list as parent for its layout params but not attached, because
        // HeaderFooterAdapter adds it as a footer item.
        footerView = (ViewGroup) LayoutInflater.from(this).inflate(R.layout.searchhistory_footer, binding.searchHistory, false);
        footerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the adapter's own list in place and saves the empty list, so the entries
                // are removed from both the screen and preferences.
                historyAdapter.getHistory().clear();
                saveHistory(historyAdapter.getHistory());
                historyAdapter.notifyDataSetChanged();
            }
        });
        adapter.addFooter(footerView);

        getSupportActionBar().setDisplayHomeAsUpEnabled(false);

        binding.cancelSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrazySearchActivity.this.finish();
            }
        });

        recommendAdapter = new RecommendAdapter(this, results, new IntPairListener() {
            @Override
            public void onPrimaryChanged(int i) {
                CrazySearchActivity.this.startActivity(CrazyInfoDetailsActivity.newIntent(CrazySearchActivity.this, results.get(i).getPost_id()));
            }

            @Override
            public void onSecondaryChanged(int i) {

            }
        });
        loadMoreHelper = new LoadMoreFooter(loadMoreListener, binding.recyclerView, recommendAdapter);
        LinearDividerDecoration recommendDivider = new LinearDividerDecoration(this, 0);
        recommendDivider.setColor(R.color.black_10);
        binding.recyclerView.addItemDecoration(recommendDivider);
        // With no saved history, the clear footer is hidden and the empty-state background is
        // used; accept reverses both once an entry is added.
        if (initComponent().size() == 0) {
            footerView.setVisibility(View.GONE);
            binding.searchHistory.setBackgroundResource(R.color.followsearchbackground);
        }
        binding.searchHistory.setAdapter(adapter);

        binding.searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent keyEvent) {
                // Every editor action triggers a search, and returning false also leaves the
                // action to the default handling.
                search(v);
                return false;
            }
        });
        binding.searchEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                binding.searchHistory.setVisibility(hasFocus ? View.VISIBLE : View.GONE);
            }
        });
        // Focus is requested after the focus listener is set, so the history list is shown when
        // the screen opens.
        binding.searchEdit.requestFocus();
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The first drag takes focus from the box and hides the keyboard, which also hides
                // the history through the focus listener. A later drag hides the history if it is
                // still visible.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    if (binding.searchEdit.isFocused()) {
                        binding.searchEdit.clearFocus();
                        hideKeyboard(binding.searchEdit);
                    } else {
                        if (binding.searchHistory.getVisibility() == View.VISIBLE) {
                            binding.searchHistory.setVisibility(View.GONE);
                        }
                    }
                }

            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        VideoPlayerManager.getInstance().release();
    }
}
