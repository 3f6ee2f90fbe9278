/*
 * Lets the user choose which football leagues to keep and hands back the chosen league ids. The
 * choice is made either from a grouped list sorted by letter (first tab) or from a flat list
 * (second tab). onCreate reads the launch extras, builds the tabs and adapters, wires the buttons
 * in initComponent, and then calls loadData once. The load callback fills the grouped list,
 * inflates the letter side bar and shows the hot list. Each league bean holds its own selected
 * flag, and tabType decides whether the bulk buttons change the groups or the flat contents. On
 * confirm or a saved exit, hasUnselectedLeagues builds a comma-separated id string, which goes
 * back either as an activity result or as an EventBus post, depending on from.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;
import android.content.DialogInterface;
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
import com.sylevo.caibo.databinding.SortEventBinding;
import com.sylevo.cp365.adapter.LeagueContentAdapter;
import com.sylevo.cp365.adapter.LeagueExpandableAdapter;
import com.sylevo.cp365.caibodata.LiveLeagueData;
import com.sylevo.cp365.event.SummaryHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SortEventActivity extends BaseActivity implements OnQuickSideBarTouchListener, LeagueExpandableAdapter.ChildClickListener {
    private static String[] tabTitles = {"全部", "热门"};
    SortEventBinding binding;
    /**
     * Maps each group letter to the index of the first group that carries it. It is filled once in
     * loadData and read by onLetterChanged to jump the grouped list.
     */
    HashMap<String, Integer> letterPositions = new HashMap();
    private LeagueExpandableAdapter groupAdapter;
    private LeagueContentAdapter contentAdapter;
    private String issue;
    private List<LiveLeagueData.DataBean.AllBean> groups = new ArrayList<>();
    private List<LiveLeagueData.DataBean.AllBean.ContentBean> contents = new ArrayList();
    private QuickSideBarTipsView tipsView;
    private QuickSideBarView sideBarView;
    /**
     * Holds "1" while the grouped first tab is showing and "2" for the flat second tab. It starts
     * as "2" because initTabs selects the second tab before the tab listener is registered, so the
     * listener never runs for that first selection.
     */
    private String tabType = "2";
    /**
     * Rebuilt by every hasUnselectedLeagues call. The confirm and save paths read it only after
     * making that call.
     */
    private StringBuilder selectedLeagues;
    /**
     * A value of 1 sends the result back through setResult, and any other value posts a
     * SummaryHolder on EventBus. start never puts key_from, so Bundle.getInt yields 0 for
     * activities launched through it.
     */
    private int from = 0;
    /**
     * Passed to getLiveLeague along with issue. onCreate replaces this default with the key_type
     * extra.
     */
    private String type = "1";
    /**
     * Stays null until the first response whose code is "0000", and the tab listener returns early
     * while it is null.
     */
    private LiveLeagueData leagueData;

    public static void start(Context context, String issue, String type) {
        Intent intent = new Intent(context, SortEventActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("key_issue", issue);
        bundle.putString("key_type", type);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Switches to the flat list and replaces its contents with the given leagues, marking every
     * one selected. Each visit to the flat tab therefore starts with all leagues chosen, and
     * earlier flat-list toggles are lost. The empty view shows only when the given list has no
     * entries.
     */
    private void showContents(List<LiveLeagueData.DataBean.AllBean.ContentBean> list) {
        setListVisible(false);
        this.contents.clear();
        this.contents.addAll(list);
        int i = 0;
        while (i < this.contents.size()) {
            this.contents.get(i).setSelected(true);
            i++;
        }
        this.contentAdapter.setData(this.contents);
        this.binding.contentList.invalidate();
        if (list.size() > 0) {
            this.binding.emptyView.setVisibility(View.GONE);
        } else {
            this.binding.emptyView.setVisibility(View.VISIBLE);
        }
    }

    private void initComponent() {
        this.binding.backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SortEventActivity.this.confirmExit();
            }
        });
        this.binding.confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Called only for its side effect of rebuilding selectedLeagues. The returned flag
                // is ignored, so confirming always delivers the current selection, even when every
                // league is selected.
                SortEventActivity.this.hasUnselectedLeagues();
                if (SortEventActivity.this.from == 1) {
                    Intent intent = SortEventActivity.this.getIntent();
                    intent.putExtra("league", SortEventActivity.this.selectedLeagues.toString());
                    // The caller gets the ids as a comma-separated string, e.g. "3,7".
                    SortEventActivity.this.setResult(RESULT_OK, intent);
                } else {
                    // Callers that do not expect a result get the same id string through an
                    // EventBus SummaryHolder instead.
                    EventBus.getDefault().post(new SummaryHolder(SortEventActivity.this.selectedLeagues.toString()));
                }
                SortEventActivity.this.finish();
            }
        });
        this.binding.fiveLeagueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clears everything first, so afterwards only leagues whose name exactly equals an
                // entry of the five-league list stay selected.
                SortEventActivity.this.setAllSelected(false);
                // In the grouped tab, every child of every group is compared against each
                // five-league name.
                if ("1".equals(SortEventActivity.this.tabType)) {
                    for (int i = 0; i < SortEventActivity.this.groups.size(); i++) {
                        for (int j = 0; j < SortEventActivity.this.groups.get(i).getContent().size(); j++) {
                            for (int k = 0; k < SortEventActivity.this.leagueData.getData().getFiveLeague().size(); k++) {
                                if (SortEventActivity.this.groups.get(i).getContent().get(j).getLeagueName().equals(SortEventActivity.this.leagueData.getData().getFiveLeague().get(k))) {
                                    SortEventActivity.this.groups.get(i).getContent().get(j).setSelected(true);
                                }
                            }
                        }
                    }
                    SortEventActivity.this.groupAdapter.notifyDataSetChanged();
                    return;
                }
                // In the flat tab, the same name match runs over contents, the list currently
                // shown.
                for (int i = 0; i < SortEventActivity.this.contents.size(); i++) {
                    for (int j = 0; j < SortEventActivity.this.leagueData.getData().getFiveLeague().size(); j++) {
                        if (SortEventActivity.this.contents.get(i).getLeagueName().equals(SortEventActivity.this.leagueData.getData().getFiveLeague().get(j))) {
                            SortEventActivity.this.contents.get(i).setSelected(true);
                        }
                    }
                }
                SortEventActivity.this.contentAdapter.notifyDataSetChanged();
            }
        });
        this.binding.selectAllButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SortEventActivity.this.setAllSelected(true);
            }
        });
        this.binding.deselectAllButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SortEventActivity.this.setAllSelected(false);
            }
        });
        this.binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (SortEventActivity.this.leagueData == null) {
                    return;
                }
                // Tab 0 becomes "1" and tab 1 becomes "2", the values that setAllSelected and the
                // five-league button test.
                SortEventActivity.this.tabType = "" + (tab.getPosition() + 1);
                switch (tab.getPosition()) {
                    case 0:
                        // The grouped data is not reset here, so grouped selections survive tab
                        // switches. Only the empty view is updated, from the size of the all list.
                        SortEventActivity.this.setListVisible(true);
                        if (SortEventActivity.this.leagueData.getData().getAll().size() > 0) {
                            if (SortEventActivity.this.binding.emptyView != null) {
                                SortEventActivity.this.binding.emptyView.setVisibility(View.GONE);
                                return;
                            }
                            return;
                        } else if (SortEventActivity.this.binding.emptyView != null) {
                            SortEventActivity.this.binding.emptyView.setVisibility(View.VISIBLE);
                            return;
                        } else {
                            return;
                        }
                    case 1:
                        // The hot list is reloaded through showContents, which selects every entry
                        // again.
                        SortEventActivity.this.showContents(SortEventActivity.this.leagueData.getData().getRm());
                        return;
                    case 2:
                        SortEventActivity.this.showContents(SortEventActivity.this.leagueData.getData().getJc());
                        return;
                    case 3:
                        SortEventActivity.this.showContents(SortEventActivity.this.leagueData.getData().getBd());
                        return;
                    case 4:
                        SortEventActivity.this.showContents(SortEventActivity.this.leagueData.getData().getZc());
                        return;
                    default:
                        return;
                }
            }
        });
    }

    /**
     * Sets the flag on every league of the list that tabType says is showing, then refreshes only
     * that list's adapter.
     */
    private void setAllSelected(boolean selected) {
        if ("1".equals(this.tabType)) {
            for (int i = 0; i < this.groups.size(); i++) {
                for (int j = 0; j < this.groups.get(i).getContent().size(); j++) {
                    this.groups.get(i).getContent().get(j).setSelected(selected);
                }
            }
            this.groupAdapter.notifyDataSetChanged();
            return;
        }
        for (int i = 0; i < this.contents.size(); i++) {
            this.contents.get(i).setSelected(selected);
        }
        this.contentAdapter.notifyDataSetChanged();
    }

    /* Collects the selected league ids into selectedLeagues; returns whether any league is unselected. */
    private boolean hasUnselectedLeagues() {
        int i = 0;
        this.selectedLeagues = new StringBuilder();
        // Reads the grouped list when the first tab is selected, otherwise the flat contents.
        if (this.binding.tabLayout.getSelectedTabPosition() == 0) {
            int unselected = 0;
            for (int group = 0; group < this.groups.size(); group++) {
                for (int child = 0; child < this.groups.get(group).getContent().size(); child++) {
                    if (this.groups.get(group).getContent().get(child).getSelected()) {
                        // Commas go only between ids, so there is no leading or trailing comma.
                        // For example, selected ids 4 and 9 with 6 unselected give "4,9" and a
                        // return of true.
                        if (this.selectedLeagues.length() > 0) {
                            this.selectedLeagues.append(",").append(this.groups.get(group).getContent().get(child).getLeagueId());
                        } else {
                            this.selectedLeagues.append(this.groups.get(group).getContent().get(child).getLeagueId());
                        }
                    } else {
                        unselected++;
                    }
                }
            }
            // i is reused to carry the unselected count to the final test.
            i = unselected;
        } else {
            int unselected = 0;
            while (i < this.contents.size()) {
                if (this.contents.get(i).getSelected()) {
                    if (this.selectedLeagues.length() > 0) {
                        this.selectedLeagues.append(",").append(this.contents.get(i).getLeagueId());
                    } else {
                        this.selectedLeagues.append(this.contents.get(i).getLeagueId());
                    }
                } else {
                    unselected++;
                }
                i++;
            }
            i = unselected;
        }
        return i > 0;
    }

    private void loadData() {
        // The success callback acts only when the response code equals "0000"; any other code is
        // ignored without a message. A thrown error shows a load-failure toast instead.
        apiService.getLiveLeague(this, this.type, this.issue, liveLeagueData -> {
            if ("0000".equals(liveLeagueData.getCode())) {
                SortEventActivity.this.leagueData = liveLeagueData;
                // The grouped list, its selections and the side bar are set up only while groups
                // is still empty. A later response would update leagueData and the hot list but
                // leave the grouped state as it was.
                if (SortEventActivity.this.groups.size() <= 0) {
                    SortEventActivity.this.groups.clear();
                    SortEventActivity.this.groups.addAll(liveLeagueData.getData().getAll());
                    SortEventActivity.this.groupAdapter.setData(SortEventActivity.this.groups);
                    for (int i = 0; i < SortEventActivity.this.groups.size(); i++) {
                        int j = 0;
                        while (j < SortEventActivity.this.groups.get(i).getContent().size()) {
                            SortEventActivity.this.groups.get(i).getContent().get(j).setSelected(true);
                            // Collapsing and then expanding leaves the group open. This runs once
                            // per child, so a group with no children is never expanded.
                            SortEventActivity.this.binding.leagueListView.collapseGroup(i);
                            SortEventActivity.this.binding.leagueListView.expandGroup(i);
                            j++;
                        }
                    }
                    ((ViewStub) SortEventActivity.this.findViewById(R.id.sidebar_layout)).inflate();
                    SortEventActivity.this.sideBarView = (QuickSideBarView) SortEventActivity.this.findViewById(R.id.quickSideBarView);
                    SortEventActivity.this.tipsView = (QuickSideBarTipsView) SortEventActivity.this.findViewById(R.id.quickSideBarTipsView);
                    // Maps each first letter to the index of the first group that has it
                    int position = 0;
                    ArrayList letters = new ArrayList();
                    for (int i = 0; i < SortEventActivity.this.groups.size(); i++) {
                        String letter = SortEventActivity.this.groups.get(i).getLetter();
                        // With group letters A, A, B, the map becomes {A=0, B=2} and the side bar
                        // shows A, B in order of first appearance.
                        if (!SortEventActivity.this.letterPositions.containsKey(letter)) {
                            SortEventActivity.this.letterPositions.put(letter, position);
                            letters.add(letter);
                        }
                        position++;
                    }
                    SortEventActivity.this.sideBarView.setLetters(letters);
                    SortEventActivity.this.sideBarView.setOnQuickSideBarTouchListener(SortEventActivity.this);
                }
                // Runs on every successful response and puts the screen on the flat hot list.
                SortEventActivity.this.showContents(liveLeagueData.getData().getRm());
            }
        }, throwable -> {
            Toast.makeText(SortEventActivity.this, "加载失败，请稍后重试", Toast.LENGTH_SHORT).show();
        });
    }

    /**
     * true shows the grouped list and side bar and hides the flat list, and false does the
     * reverse. sideBarView is first assigned in loadData, so this must not run before the first
     * successful load.
     */
    private void setListVisible(boolean grouped) {
        this.binding.leagueListView.setVisibility(grouped ? View.VISIBLE : View.GONE);
        this.sideBarView.setVisibility(grouped ? View.VISIBLE : View.GONE);
        this.binding.contentList.setVisibility(grouped ? View.GONE : View.VISIBLE);
    }

    private void initTabs() {
        for (String newTab : tabTitles) {
            this.binding.tabLayout.addTab(this.binding.tabLayout.newTab().setText(newTab));
        }
        // The second tab is selected before initComponent adds the tab listener, so no list is
        // shown until loadData calls showContents.
        if (this.binding.tabLayout.getTabAt(1) != null) {
            this.binding.tabLayout.getTabAt(1).select();
        }
    }

    private void confirmExit() {
        // Asks only when some league is unselected. With everything selected, the screen closes
        // and nothing is delivered.
        if (hasUnselectedLeagues()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("是否保存当前修改?");
            // This positive button finishes the screen without delivering the selection.
            builder.setPositiveButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int which) {
                    dialogInterface.dismiss();
                    SortEventActivity.this.finish();
                }
            });
            // This negative button delivers selectedLeagues, built by the hasUnselectedLeagues
            // call above, in the same way as the confirm button.
            builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int which) {
                    if (SortEventActivity.this.from == 1) {
                        Intent intent = SortEventActivity.this.getIntent();
                        intent.putExtra("league", SortEventActivity.this.selectedLeagues.toString());
                        SortEventActivity.this.setResult(RESULT_OK, intent);
                    } else {
                        EventBus.getDefault().post(new SummaryHolder(SortEventActivity.this.selectedLeagues.toString()));
                    }
                    dialogInterface.dismiss();
                    SortEventActivity.this.finish();
                }
            });
            builder.create().show();
            return;
        }
        finish();
    }

    @Override
    public void toggleChild(int group, int child) {
        // Flips one league in the grouped list.
        this.groups.get(group).getContent().get(child).setSelected(!this.groups.get(group).getContent().get(child).getSelected());
        this.groupAdapter.notifyDataSetChanged();
    }

    @Override
    public void onLetterChanged(String letter, int position, float y) {
        // The tip bubble moves for every letter, but the list jumps only when some group has that
        // letter.
        this.tipsView.setText(letter, position, y);
        if (this.letterPositions.containsKey(letter)) {
            this.binding.leagueListView.setSelectedGroup(this.letterPositions.get(letter));
        }
    }

    @Override
    public void onLetterTouching(boolean touching) {
        // INVISIBLE, not GONE, so the tip keeps its place in the layout while hidden.
        this.tipsView.setVisibility(touching ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void onBackPressed() {
        // Back goes through the same unsaved-changes check as the back view.
        confirmExit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = DataBindingUtil.setContentView(this, R.layout.activity_sort_event);
        this.binding.titleText.setText("足球筛选");
        // Without extras, nothing is wired and no data is loaded, leaving only the title.
        if (!(getIntent() == null || getIntent().getExtras() == null)) {
            this.issue = getIntent().getExtras().getString("key_issue");
            this.from = getIntent().getExtras().getInt("key_from");
            this.type = getIntent().getExtras().getString("key_type");
            initTabs();
            this.groupAdapter = new LeagueExpandableAdapter(this, this);
            this.binding.leagueListView.setAdapter(this.groupAdapter);
            this.contentAdapter = new LeagueContentAdapter(this, null);
            this.binding.contentList.setAdapter(this.contentAdapter);
            this.binding.contentList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                    // Toggles the tapped flat-list league. position indexes contents, the same
                    // list that was given to the adapter.
                    SortEventActivity.this.contents.get(position).setSelected(!SortEventActivity.this.contents.get(position).getSelected());
                    SortEventActivity.this.contentAdapter.notifyDataSetChanged();
                }
            });
            for (int i = 0; i < this.groups.size(); i++) {
                this.binding.leagueListView.expandGroup(i);
            }
            this.binding.leagueListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
                @Override
                public boolean onGroupClick(ExpandableListView expandableListView, View view, int groupPosition, long id) {
                    // Returning true consumes group taps, so the user cannot collapse groups and
                    // they stay expanded.
                    return true;
                }
            });
            // Buttons and the tab listener are wired before the league request is made.
            initComponent();
            loadData();
        }
    }
}
