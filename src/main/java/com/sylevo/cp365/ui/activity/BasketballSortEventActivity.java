/*
 * Lets the user pick basketball leagues and returns the selected league ids as a comma-separated
 * string. Leagues load once from the API service. The first tab shows all leagues in an expandable
 * list grouped under letters, with a letter side bar that jumps to the first group for that
 * letter. The other three tabs show flat lists taken from the same response. Selection is stored
 * on the league beans themselves. tabIndex decides which list select-all, deselect-all and
 * collectSelection work on. On confirm, or on leaving after a save prompt, the ids go back either
 * as an activity result or as an EventBus event, depending on the launch mode.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewStub;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.Toast;

import com.bigkoo.quicksidebar.QuickSideBarTipsView;
import com.bigkoo.quicksidebar.QuickSideBarView;
import com.bigkoo.quicksidebar.listener.OnQuickSideBarTouchListener;
import com.sylevo.caibo.R;
import com.sylevo.caibo.databinding.BasketballSortEventBinding;
import com.sylevo.cp365.adapter.LeagueContentAdapter;
import com.sylevo.cp365.adapter.LeagueExpandableAdapter;
import com.sylevo.cp365.event.ItemNameHolder;
import com.sylevo.cp365.caibodata.LiveBasketballLeagueData;
import com.sylevo.cp365.caibodata.LiveLeagueData;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BasketballSortEventActivity extends BaseActivity implements OnQuickSideBarTouchListener, LeagueExpandableAdapter.ChildClickListener {
    /**
     * The tab at position p sets tabIndex to p+1. Position 0 shows the grouped list. Positions 1
     * to 3 show the rm, nba and jc lists.
     */
    private static String[] tabNames = {"\u5168\u90e8", "\u70ed\u95e8", "NBA", "\u7ade\u5f69"};
    BasketballSortEventBinding binding;
    private LeagueExpandableAdapter leagueAdapter;
    private LeagueContentAdapter contentAdapter;

    private String issue;
    private LiveBasketballLeagueData leagueData;

    private QuickSideBarTipsView sideBarTipsView;
    private QuickSideBarView sideBarView;

    /**
     * Maps each side-bar letter to the index of the first group in allLeagues that has that
     * letter.
     */
    HashMap<String, Integer> letterPositions = new HashMap<>();

    /**
     * Backs the expandable list. It is filled only on the first successful load and keeps its
     * selection state across tab switches.
     */
    private List<LiveLeagueData.DataBean.AllBean> allLeagues = new ArrayList<>();
    /**
     * Backs the flat list. It is replaced with the tab's list each time a flat tab is shown.
     */
    private List<LiveLeagueData.DataBean.AllBean.ContentBean> contentList = new ArrayList<>();
    /**
     * Holds "1" to "4", one per tab. The default "2" matches the tab at position 1, which initTabs
     * selects before the tab listener exists. "1" makes selectAll and collectSelection walk the
     * grouped list.
     */
    private String tabIndex = "2";
    /**
     * 1 means the ids go back through setResult. Any other value posts an ItemNameHolder event.
     */
    private int fromType = 0;
    private String dataType = "1";

    /**
     * Rebuilt by every collectSelection call. The confirm button and the save dialog read it
     * afterwards.
     */
    private StringBuilder leagueIds;

    /**
     * Every item is marked selected here. Because the beans come from leagueData, switching to a
     * flat tab resets all selections on that list to selected.
     */
    private void setContentList(List<LiveLeagueData.DataBean.AllBean.ContentBean> list) {
        showPanel(false);
        contentList.clear();
        contentList.addAll(list);
        for (int i = 0; i < contentList.size(); i++) {
            contentList.get(i).setSelected(true);
        }
        contentAdapter.setData(contentList);
        binding.contentListView.invalidate();
        // The empty view appears only when the new list has no items.
        if (list.size() > 0) {
            binding.emptyView.setVisibility(View.GONE);
        } else {
            binding.emptyView.setVisibility(View.VISIBLE);
        }
    }

    private void initComponent() {
        binding.backBtn.setOnClickListener(view -> exitWithConfirm());
        // collectSelection runs only to rebuild leagueIds. Its return value is ignored here, so
        // confirm always delivers the ids and finishes.
        binding.confirmBtn.setOnClickListener(view -> {
            collectSelection();
            if (fromType == 1) {
                // The launching intent is reused as the result intent, with the ids under
                // "league".
                Intent intent = getIntent();
                intent.putExtra("league", leagueIds.toString());
                setResult(RESULT_OK, intent);
            } else {
                EventBus.getDefault().post(new ItemNameHolder(leagueIds.toString()));
            }
            finish();
        });
        binding.selectAllBtn.setOnClickListener(view -> {
            selectAll(true);
        });

        binding.deselectAllBtn.setOnClickListener(view -> {
            selectAll(false);
        });

        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tab switches before the first successful load do nothing, because every branch
                // reads leagueData.
                if (leagueData == null) {
                    return;
                }
                // Example: the tab at position 2 gives "3", so later select or collect calls use
                // contentList.
                tabIndex = (tab.getPosition() + 1) + "";
                switch (tab.getPosition()) {
                    case 0:
                        // Returning to the grouped tab only swaps visibility. The selections made
                        // there earlier are kept.
                        showPanel(true);
                        if (leagueData.getData().getAll().size() > 0) {
                            binding.emptyView.setVisibility(View.GONE);
                        } else {
                            binding.emptyView.setVisibility(View.VISIBLE);
                        }
                        break;
                    case 1:
                        setContentList(leagueData.getData().getRm());
                        break;
                    case 2:
                        setContentList(leagueData.getData().getNba());
                        break;
                    case 3:
                        setContentList(leagueData.getData().getJc());
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * On the grouped tab this sets every child of every group. Otherwise it sets only the
     * currently shown flat list.
     */
    private void selectAll(boolean isSelect) {
        if ("1".equals(tabIndex)) {
            for (int i = 0; i < allLeagues.size(); i++) {
                for (int j = 0; j < allLeagues.get(i).getContent().size(); j++) {
                    allLeagues.get(i).getContent().get(j).setSelected(isSelect);
                }
            }
            leagueAdapter.notifyDataSetChanged();
        } else {
            for (int i = 0; i < contentList.size(); i++) {
                contentList.get(i).setSelected(isSelect);
            }
            contentAdapter.notifyDataSetChanged();
        }
    }

    // Builds the comma-separated ids of the selected leagues; returns true if any league is unselected.
    private boolean collectSelection() {
        boolean isDefault = false;
        leagueIds = new StringBuilder();
        int size = 0;
        // Example: the grouped tab has children with ids 3, 5 and 7, and 5 is unselected.
        // leagueIds becomes "3,7", size is 1, and the method returns true.
        if ("1".equals(tabIndex)) {
            for (int i = 0; i < allLeagues.size(); i++) {
                for (int j = 0; j < allLeagues.get(i).getContent().size(); j++) {
                    if (allLeagues.get(i).getContent().get(j).getSelected()) {
                        // A comma goes in only once the builder already holds an id, so the string
                        // never starts with a comma.
                        if (leagueIds.length() > 0) {
                            leagueIds.append(",").append(allLeagues.get(i).getContent().get(j).getLeagueId());
                        } else {
                            leagueIds.append(allLeagues.get(i).getContent().get(j).getLeagueId());
                        }
                    } else {
                        size++;
                    }

                }

            }
        } else {
            for (int i = 0; i < contentList.size(); i++) {
                if (contentList.get(i).getSelected()) {
                    if (leagueIds.length() > 0) {
                        leagueIds.append(",").append(contentList.get(i).getLeagueId());
                    } else {
                        leagueIds.append(contentList.get(i).getLeagueId());
                    }
                } else {
                    size++;
                }
            }
        }
        if (size > 0) {
            isDefault = true;
        }
        return isDefault;
    }

    private void loadLeagueData() {
        // Only a response whose code is "0000" is used. Any other code is ignored silently, and a
        // thrown error shows a toast.
        apiService.getBasketballLeagues(this, dataType, issue, leagues -> {
            if ("0000".equals(leagues.getCode())) {
                leagueData = leagues;
                // The grouped list, selection reset and side bar are built only on the first
                // successful load. A later load only replaces leagueData and resets the flat list.
                if (allLeagues.size() <= 0) {
                    allLeagues.clear();
                    allLeagues.addAll(leagues.getData().getAll());
                    leagueAdapter.setData(allLeagues);
                    // The collapse and expand calls sit in the child loop, so a group with no
                    // children is never expanded.
                    for (int i = 0; i < allLeagues.size(); i++) {
                        for (int j = 0; j < allLeagues.get(i).getContent().size(); j++) {
                            allLeagues.get(i).getContent().get(j).setSelected(true);
                            binding.leagueListView.collapseGroup(i);
                            binding.leagueListView.expandGroup(i);
                        }
                    }

                    // The stub is replaced by its layout once inflated, so findViewById could not
                    // find it again. The empty-list guard above keeps this to a single inflation.
                    ViewStub stubImport = (ViewStub) findViewById(R.id.sidebar_layout);
                    //inflate ViewStub
                    stubImport.inflate();
                    sideBarView = (QuickSideBarView) findViewById(R.id.quickSideBarView);
                    sideBarTipsView = (QuickSideBarTipsView) findViewById(R.id.quickSideBarTipsView);
                    int index = 0;
                    ArrayList<String> letterList = new ArrayList<>();
                    // index always equals i. Example: groups with letters A, A, B map A to 0 and B
                    // to 2, and the side bar shows A and B.
                    for (int i = 0; i < allLeagues.size(); i++, index++) {
                        String letter = allLeagues.get(i).getLetter();
                        if (!letterPositions.containsKey(letter)) {
                            letterPositions.put(letter, index);
                            letterList.add(letter);
                        }

                    }
                    sideBarView.setLetters(letterList);
                    sideBarView.setOnQuickSideBarTouchListener(this);
                }
                // After each successful load the rm list is shown, which matches the default tab
                // at position 1.
                setContentList(leagueData.getData().getRm());
            }
        }, throwable -> {
            Toast.makeText(BasketballSortEventActivity.this, "加载失败，请稍后重试", Toast.LENGTH_SHORT).show();
        });
    }

    /**
     * sideBarView exists only after the first successful load inflates the stub.
     */
    private void showPanel(boolean isLeague) {
        binding.leagueListView.setVisibility(isLeague ? View.VISIBLE : View.GONE);
        sideBarView.setVisibility(isLeague ? View.VISIBLE : View.GONE);
        binding.contentListView.setVisibility(isLeague ? View.GONE : View.VISIBLE);
    }

    private void initTabs() {
        for (String tabName : tabNames) {
            binding.tabLayout.addTab(binding.tabLayout.newTab().setText(tabName));
        }
        // This selection happens before initComponent adds the tab listener, so no listener runs.
        // tabIndex already holds the matching "2".
        if (binding.tabLayout.getTabAt(1) != null) {
            binding.tabLayout.getTabAt(1).select();
        }
    }

    private void exitWithConfirm() {
        // If every league on the current list is selected, the screen closes without delivering
        // anything.
        if (collectSelection()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("\u662f\u5426\u4fdd\u5b58\u5f53\u524d\u4fee\u6539?");
            // The positive button closes without delivering ids. The negative button delivers them
            // the same way confirm does, then closes.
            builder.setPositiveButton("\u53d6\u6d88", (dialogInterface, d) -> {
                dialogInterface.dismiss();
                finish();

            });
            builder.setNegativeButton("\u786e\u5b9a", (dialogInterface, d) -> {
                if (fromType == 1) {
                    Intent intent = getIntent();
                    intent.putExtra("league", leagueIds.toString());
                    setResult(RESULT_OK, intent);
                } else {
                    EventBus.getDefault().post(new ItemNameHolder(leagueIds.toString()));
                }
                dialogInterface.dismiss();
                finish();
            });
            builder.create().show();
        } else {
            finish();
        }
    }

    @Override
    public void toggleChild(int parentPos, int childPos) {
        // Flips one child in the grouped list; the adapter reports clicks as group and child
        // positions.
        allLeagues.get(parentPos).getContent().get(childPos).setSelected(!allLeagues.get(parentPos).getContent().get(childPos).getSelected());
        leagueAdapter.notifyDataSetChanged();
    }

    @Override
    public void onLetterChanged(String letter, int position, float y) {
        sideBarTipsView.setText(letter, position, y);
        if (letterPositions.containsKey(letter)) {
            // Letters missing from the map only update the tip view and do not scroll the list.
            binding.leagueListView.setSelectedGroup(letterPositions.get(letter));
        }
    }

    @Override
    public void onLetterTouching(boolean visible) {
        sideBarTipsView.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void onBackPressed() {
        // Back goes through the same unsaved-change check as the back button.
        exitWithConfirm();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_basketball_sort_event);
        binding.titleTv.setText("\u7bee\u7403\u7b5b\u9009");
        // Without extras, only the layout and title are set. No tabs, adapters or listeners are
        // created and nothing is loaded.
        if (getIntent() == null || getIntent().getExtras() == null) {
            return;
        }
        issue = getIntent().getExtras().getString("key_issue");
        fromType = getIntent().getExtras().getInt("key_from");
        // If key_type is missing, this replaces the "1" default with null.
        dataType = getIntent().getExtras().getString("key_type");
        initTabs();
        leagueAdapter = new LeagueExpandableAdapter(this, this);
        binding.leagueListView.setAdapter(leagueAdapter);

        // The flat adapter starts with no data; setContentList supplies it after loading.
        contentAdapter = new LeagueContentAdapter(this, null);
        binding.contentListView.setAdapter(contentAdapter);
        binding.contentListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                contentList.get(position).setSelected(!contentList.get(position).getSelected());
                contentAdapter.notifyDataSetChanged();
            }
        });

        for (int i = 0; i < allLeagues.size(); i++) {
            binding.leagueListView.expandGroup(i);//伸開
        }
        binding.leagueListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView expandableListView, View view, int groupPosition, long l) {
                // Returning true consumes group clicks, so tapping a group header never collapses
                // or expands it.
                return true;
            }
        });
        initComponent();
        // Loading runs last because its callback uses the adapters, the list views and the tab
        // state set up above.
        loadLeagueData();
    }
}
