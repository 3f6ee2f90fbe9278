/*
 * Shows the pre-match background for one fixture: league standings, head-to-head record, each
 * side's recent results and each side's upcoming matches. onActivityCreated fires three
 * independent requests, one per data source, and each callback either fills its section or swaps
 * it for an empty view. Head-to-head and recent form share one request, loadMatchData, which is
 * sent again whenever one of three radio groups changes. The listener first writes the shared
 * sideFilter and selectedTab fields, and the response then refreshes only the section that tab
 * names. Team names and the fixture id come from the arguments set by newInstance.
 */
package com.sylevo.cp365.ui.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import com.sylevo.caibo.R;
import com.sylevo.caibo.databinding.FragmentFundamentalsBinding;
import com.sylevo.cp365.adapter.FutureMatchAdapter;
import com.sylevo.cp365.adapter.RecentZhanJiAdapter;
import com.sylevo.cp365.adapter.ZhanJiAdapter;
import com.sylevo.cp365.caibodata.ForcastMainData;
import com.sylevo.cp365.caibodata.MatchFutureData;
import com.sylevo.cp365.caibodata.MatchIntegralData;
import com.sylevo.cp365.customview.FullyLinearLayoutManager;
import com.sylevo.cp365.api.ErrorConsumer;
import com.sylevo.cp365.util.NumberUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.text.DecimalFormat;

public class FundamentalsFragment
  extends BaseFragment
{
  /**
   * Assigned in onCreateView; every view update in the response callbacks goes through it.
   */
  public FragmentFundamentalsBinding binding;
  private String hostName;
  private String guestName;
  private String playId;
  private ZhanJiAdapter zhanJiAdapter;
  private RecentZhanJiAdapter recentHostAdapter;
  private RecentZhanJiAdapter recentGuestAdapter;
  private FutureMatchAdapter futureHostAdapter;
  private FutureMatchAdapter futureGuestAdapter;
  /**
   * Names the section the next loadMatchData response refreshes: 0 (the initial value) for all of
   * them, 1 for head-to-head, 2 for host recent form, 3 for guest recent form. Only the radio
   * listeners change it, and nothing here sets it back to 0.
   */
  private int selectedTab;
  /**
   * Side filter sent with the match request: empty for all matches, or "host" or "guest". All
   * three radio groups write this one field, so each request carries whatever the most recent
   * listener wrote.
   */
  private String sideFilter = "";
  /**
   * Sent as the last request argument; no code in this class changes it from "0".
   */
  private String teamFilter = "0";
  LayoutInflater layoutInflater;
  
  /**
   * This is the only place shown that supplies the arguments onCreate reads, and the three keys
   * must match the ones read there. A fragment built without them hits a null bundle in onCreate.
   */
  public static FundamentalsFragment newInstance(String hostName, String guestName, String playId)
  {
    Bundle bundle = new Bundle();
    bundle.putString("key_hname", hostName);
    bundle.putString("key_gname", guestName);
    bundle.putString("key_playid", playId);
    FundamentalsFragment fundamentalsFragment = new FundamentalsFragment();
    fundamentalsFragment.setArguments(bundle);
    return fundamentalsFragment;
  }
  
  /**
   * Builds the HTML line passed to Html.fromHtml: the match count and team name in grey, then the
   * win, draw and loss counts in three colours, then the win rate. The rate is winCount /
   * totalCount * 100. For example, 7 wins in 9 matches gives 77.777…, shown as 77.8%. A totalCount
   * of 0 skips the division and shows 0.0%.
   */
  private String buildRecordText(String teamName, int totalCount, int winCount, int drawCount, int loseCount)
  {
    // The pattern ##0.0 always prints one decimal and at least one integer digit, so 0 becomes 0.0
    // and 100 becomes 100.0.
    DecimalFormat df = new DecimalFormat("##0.0");
    return "<font color=\"#484848\">近" + totalCount + "场，" + teamName + "</font><font color=\"#EC5B46\">" + winCount + "胜</font><font color=\"#5D85C0\">" + drawCount + "平</font><font color=\"#56B749\">" + loseCount + "负</font><font color=\"#484848\">胜率" + 
      df.format(totalCount != 0 ? NumberUtils.parseDouble(String.valueOf(winCount), 0.0d) / totalCount * 100.0d : 0.0d) + "%</font>";
  }
  
  private void loadMatchData(String playId)
  {
    final int requestTab = this.selectedTab;
    // The io scheduler does the work and results are delivered on the main thread, which the view
    // writes in the callbacks need; compose(bindToLifecycle()) is applied to the stream first. The
    // values 10 and 20 and both filters are passed to the service as they are.
    this.apiService.getForecastMainData(playId, 10, 20, this.sideFilter, this.teamFilter).<ForcastMainData>compose(bindToLifecycle()).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Consumer<ForcastMainData>()
    {
      @Override
      public void accept(ForcastMainData forcastMainData)
      {
        // Called only on the success path; the error callback below does not call it itself.
        FundamentalsFragment.this.dismissLoading();
        // A null response changes nothing, so every section stays as it was.
        if (forcastMainData != null)
        {
          // Head-to-head falls back to its empty view only when no side filter is set. With "host"
          // selected, an empty list leaves the section visible with no rows.
          if ((forcastMainData.getPlayvs().size() <= 0) && (TextUtils.isEmpty(FundamentalsFragment.this.sideFilter)))
          {
            FundamentalsFragment.this.binding.layoutTwo.setVisibility(View.GONE);
            FundamentalsFragment.this.binding.historyEmpty.setVisibility(View.VISIBLE);
          }
          // Both recent-form blocks collapse into one empty view only on the first load. After a
          // filter change each block is shown or hidden by its own list size.
          if (((forcastMainData.getHostRecentPlay().size() <= 0) && (forcastMainData.getGuestRecentPlay().size() <= 0)) && (requestTab == 0))
          {
            FundamentalsFragment.this.binding.layoutThree.setVisibility(View.GONE);
            FundamentalsFragment.this.binding.layoutFour.setVisibility(View.GONE);
            FundamentalsFragment.this.binding.recentGuestEmpty.setVisibility(View.VISIBLE);
          }
          else
          {
            FundamentalsFragment.this.binding.layoutThree.setVisibility(forcastMainData.getHostRecentPlay().size() > 0 ? View.VISIBLE : View.GONE);
            FundamentalsFragment.this.binding.layoutFour.setVisibility(forcastMainData.getGuestRecentPlay().size() > 0 ? View.VISIBLE : View.GONE);
          }
          // selectedTab is read when the request is sent, not when the response arrives. Tab 0 is
          // the first load and fills every section. Tabs 1, 2 and 3 refresh only the head-to-head,
          // host-recent or guest-recent section, so a filter change leaves the other sections
          // alone.
          switch (requestTab)
          {
          case 0: 
            FundamentalsFragment.this.zhanJiAdapter.setDataList(forcastMainData.getPlayvs());
            FundamentalsFragment.this.zhanJiAdapter.notifyDataSetChanged();
            FundamentalsFragment.this.recentHostAdapter.setRecords(forcastMainData.getHostRecentPlay());
            FundamentalsFragment.this.recentHostAdapter.notifyDataSetChanged();
            FundamentalsFragment.this.recentGuestAdapter.setRecords(forcastMainData.getGuestRecentPlay());
            FundamentalsFragment.this.recentGuestAdapter.notifyDataSetChanged();
            
            // The head-to-head summary is labelled with hostName, and its match count is the size
            // of the returned list rather than a separate total.
            FundamentalsFragment.this.binding.history.setText(Html.fromHtml(FundamentalsFragment.this.buildRecordText(FundamentalsFragment.this.hostName, forcastMainData.getPlayvs().size(), forcastMainData.getHistoryPlaywin().getWin(), forcastMainData.getHistoryPlaywin().getSame(), forcastMainData.getHistoryPlaywin().getLost())));
            FundamentalsFragment.this.binding.recentHost.setText(Html.fromHtml(FundamentalsFragment.this.buildRecordText(FundamentalsFragment.this.hostName, forcastMainData.getHostRecentPlay().size(), forcastMainData.getHostRecentPlaywin().getWin(), forcastMainData.getHostRecentPlaywin().getSame(), forcastMainData.getHostRecentPlaywin().getLost())));
            FundamentalsFragment.this.binding.recentGuest.setText(Html.fromHtml(FundamentalsFragment.this.buildRecordText(FundamentalsFragment.this.guestName, forcastMainData.getGuestRecentPlay().size(), forcastMainData.getGuestRecentPlaywin().getWin(), forcastMainData.getGuestRecentPlaywin().getSame(), forcastMainData.getGuestRecentPlaywin().getLost())));
            FundamentalsFragment.this.binding.idHostGetLost.setText(forcastMainData.getHostLeaguePlayScoreSum());
            FundamentalsFragment.this.binding.idGuestGetLost.setText(forcastMainData.getGuestLeaguePlayScoreSum());
            break;
          case 1: 
            FundamentalsFragment.this.zhanJiAdapter.setDataList(forcastMainData.getPlayvs());
            FundamentalsFragment.this.zhanJiAdapter.notifyDataSetChanged();
            FundamentalsFragment.this.binding.history.setText(Html.fromHtml(FundamentalsFragment.this.buildRecordText(FundamentalsFragment.this.hostName, forcastMainData.getPlayvs().size(), forcastMainData.getHistoryPlaywin().getWin(), forcastMainData.getHistoryPlaywin().getSame(), forcastMainData.getHistoryPlaywin().getLost())));
            break;
          case 2: 
            FundamentalsFragment.this.recentHostAdapter.setRecords(forcastMainData.getHostRecentPlay());
            FundamentalsFragment.this.recentHostAdapter.notifyDataSetChanged();
            FundamentalsFragment.this.binding.recentHost.setText(Html.fromHtml(FundamentalsFragment.this.buildRecordText(FundamentalsFragment.this.hostName, forcastMainData.getHostRecentPlay().size(), forcastMainData.getHostRecentPlaywin().getWin(), forcastMainData.getHostRecentPlaywin().getSame(), forcastMainData.getHostRecentPlaywin().getLost())));
            FundamentalsFragment.this.binding.idHostGetLost.setText(forcastMainData.getHostLeaguePlayScoreSum());
            break;
          case 3: 
            FundamentalsFragment.this.recentGuestAdapter.setRecords(forcastMainData.getGuestRecentPlay());
            FundamentalsFragment.this.recentGuestAdapter.notifyDataSetChanged();
            FundamentalsFragment.this.binding.recentGuest.setText(Html.fromHtml(FundamentalsFragment.this.buildRecordText(FundamentalsFragment.this.guestName, forcastMainData.getGuestRecentPlay().size(), forcastMainData.getGuestRecentPlaywin().getWin(), forcastMainData.getGuestRecentPlaywin().getSame(), forcastMainData.getGuestRecentPlaywin().getLost())));
            FundamentalsFragment.this.binding.idGuestGetLost.setText(forcastMainData.getGuestLeaguePlayScoreSum());
          }
        }
      }
    }, new ErrorConsumer(getActivity())
    {
      // Overrides accept only to hand the throwable to ErrorConsumer, which was built with the
      // hosting activity.
      @Override
      public void accept(Throwable throwable)
      {
        super.accept(throwable);
      }
    });
  }
  
  /**
   * Loads the standings section. The service call takes this fragment and the fixture id. Null
   * data, or two empty lists, hides jifenLayout and shows jifenEmpty; otherwise each side that has
   * rows is bound.
   */
  private void loadIntegral()
  {
    this.apiService.getMatchIntegral(this, this.playId, new Consumer<MatchIntegralData>()
    {
      @Override
      public void accept(MatchIntegralData matchIntegralData)
      {
        if (matchIntegralData.getData() == null)
        {
          FundamentalsFragment.this.binding.jifenLayout.setVisibility(View.GONE);
          FundamentalsFragment.this.binding.jifenEmpty.setVisibility(View.VISIBLE);
        }
        else if ((matchIntegralData.getData().getHomeList().size() == 0) && (matchIntegralData.getData().getGuestList().size() == 0))
        {
          FundamentalsFragment.this.binding.jifenLayout.setVisibility(View.GONE);
          FundamentalsFragment.this.binding.jifenEmpty.setVisibility(View.VISIBLE);
          
        }
        else
        {
          // Each side is handled on its own. For example, home rows with an empty guest list bind
          // the host table and hide only guestJifenLayout, so the section stays visible.
          if (matchIntegralData.getData().getHomeList().size() > 0) {
            FundamentalsFragment.this.binding.idPartJifenHost.bindHomeList(matchIntegralData.getData().getHomeList());
          } else {
            FundamentalsFragment.this.binding.hostJifenLayout.setVisibility(View.GONE);
          }
          if (matchIntegralData.getData().getGuestList().size() > 0) {
            FundamentalsFragment.this.binding.idPartJifenGuest.bindGuestList(matchIntegralData.getData().getGuestList());
          } else {
            FundamentalsFragment.this.binding.guestJifenLayout.setVisibility(View.GONE);
          }
          
        }
      }
    }, new Consumer<Throwable>()
    {
      // Errors are ignored, so after a failure the standings section keeps the state it was
      // inflated with.
      @Override
      public void accept(Throwable throwable)
      {
      }
    });
  }
  
  /**
   * Loads upcoming matches. Unlike the standings, the whole future section is replaced by
   * futureEmpty unless both the home list and the guest list have at least one entry.
   */
  private void loadFutureMatches()
  {
    this.apiService.getMatchFuture(this, this.playId, new Consumer<MatchFutureData>()
    {
      @Override
      public void accept(MatchFutureData matchFutureData)
      {
        // The || short-circuits, so the list sizes are read only when getData() is non-null. Three
        // home matches with no guest matches still hide both lists.
        if ((matchFutureData.getData() == null) || (matchFutureData.getData().getHomeList().size() <= 0) || (matchFutureData.getData().getGuestList().size() <= 0))
        {
          FundamentalsFragment.this.binding.layoutOne.setVisibility(View.GONE);
          FundamentalsFragment.this.binding.futureEmpty.setVisibility(View.VISIBLE);
        }
        else
        {
          FundamentalsFragment.this.futureHostAdapter.setMatches(matchFutureData.getData().getHomeList());
          FundamentalsFragment.this.futureHostAdapter.notifyDataSetChanged();
          FundamentalsFragment.this.futureGuestAdapter.setMatches(matchFutureData.getData().getGuestList());
          FundamentalsFragment.this.futureGuestAdapter.notifyDataSetChanged();
        }
      }
    }, new Consumer<Throwable>()
    {
      // Failures are ignored here too; both future adapters keep their initial contents.
      @Override
      public void accept(Throwable throwable)
      {
      }
    });
  }
  
  /**
   * Requests start here; onViewCreated has already run by this point, so every adapter the
   * callbacks fill already exists. The three loads run independently and may complete in any
   * order.
   */
  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState)
  {
    super.onActivityCreated(savedInstanceState);
    loadIntegral();
    loadMatchData(this.playId);
    loadFutureMatches();
  }
  
  /**
   * Reads the arguments before any view work, because onViewCreated passes hostName and guestName
   * to the adapters and the labels.
   */
  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    this.layoutInflater = LayoutInflater.from(getActivity());
    Bundle bundle = getArguments();
    this.hostName = bundle.getString("key_hname");
    this.guestName = bundle.getString("key_gname");
    this.playId = bundle.getString("key_playid");
  }
  
  @Override
  @Nullable
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
  {
    // Inflated without attaching to container; the returned root becomes the fragment's view.
    this.binding = DataBindingUtil.inflate(inflater, R.layout.fragment_fundamentals, container, false);
    return this.binding.getRoot();
  }
  
  @Override
  public void onViewCreated(View view, Bundle savedInstanceState)
  {
    super.onViewCreated(view, savedInstanceState);
    
    // Each RecyclerView gets a new FullyLinearLayoutManager, because a LayoutManager can be
    // attached to only one RecyclerView at a time. All five adapters start with null data, which
    // the response callbacks fill later.
    FullyLinearLayoutManager layoutManager = new FullyLinearLayoutManager(getContext());
    this.binding.idHistoryZhanji.setLayoutManager(layoutManager);
    this.zhanJiAdapter = new ZhanJiAdapter(null, this.hostName);
    this.binding.idHistoryZhanji.setAdapter(this.zhanJiAdapter);
    
    layoutManager = new FullyLinearLayoutManager(getContext());
    this.binding.idHostZhanji.setLayoutManager(layoutManager);
    this.recentHostAdapter = new RecentZhanJiAdapter(null, this.hostName);
    this.binding.idHostZhanji.setAdapter(this.recentHostAdapter);
    
    layoutManager = new FullyLinearLayoutManager(getContext());
    this.binding.guestZhanji.setLayoutManager(layoutManager);
    this.recentGuestAdapter = new RecentZhanJiAdapter(null, this.guestName);
    this.binding.guestZhanji.setAdapter(this.recentGuestAdapter);
    
    layoutManager = new FullyLinearLayoutManager(getContext());
    this.binding.futureHostZhanji.setLayoutManager(layoutManager);
    this.futureHostAdapter = new FutureMatchAdapter(null);
    this.binding.futureHostZhanji.setAdapter(this.futureHostAdapter);
    
    layoutManager = new FullyLinearLayoutManager(getContext());
    this.binding.futureGuestZhanji.setLayoutManager(layoutManager);
    this.futureGuestAdapter = new FutureMatchAdapter(null);
    this.binding.futureGuestZhanji.setAdapter(this.futureGuestAdapter);
    
    this.binding.hostName.setText(this.hostName);
    this.binding.recentRecordHostName.setText(this.hostName);
    this.binding.futureHostName.setText(this.hostName);
    
    this.binding.guestName.setText(this.guestName);
    this.binding.recentRecordGuestName.setText(this.guestName);
    this.binding.futureGuestName.setText(this.guestName);
    
    // Each radio group writes sideFilter, sets the tab number for its own section and sends the
    // match request again. The switch has no default, so an id that matches neither case keeps
    // whatever side filter the previous listener left.
    this.binding.clashOfHistoryGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener()
    {
      @Override
      public void onCheckedChanged(RadioGroup radioGroup, int checkedId)
      {
        switch (checkedId)
        {
        case R.id.clash_of_history_all: 
          FundamentalsFragment.this.sideFilter = "";
          break;
        case R.id.clash_of_history_host: 
          FundamentalsFragment.this.sideFilter = "host";
        }
        FundamentalsFragment.this.selectedTab = 1;
        FundamentalsFragment.this.loadMatchData(FundamentalsFragment.this.playId);
      }
    });
    this.binding.recentRecordHostGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener()
    {
      @Override
      public void onCheckedChanged(RadioGroup radioGroup, int checkedId)
      {
        switch (checkedId)
        {
        case R.id.recent_record_host_all: 
          FundamentalsFragment.this.sideFilter = "";
          break;
        case R.id.recent_record_host_host: 
          FundamentalsFragment.this.sideFilter = "host";
        }
        FundamentalsFragment.this.selectedTab = 2;
        FundamentalsFragment.this.loadMatchData(FundamentalsFragment.this.playId);
      }
    });
    this.binding.recentRecordGuestGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener()
    {
      @Override
      public void onCheckedChanged(RadioGroup radioGroup, int checkedId)
      {
        switch (checkedId)
        {
        case R.id.recent_record_guest_all: 
          FundamentalsFragment.this.sideFilter = "";
          break;
        // In the guest group, the button whose id ends in _host selects the "guest" filter.
        case R.id.recent_record_guest_host: 
          FundamentalsFragment.this.sideFilter = "guest";
        }
        FundamentalsFragment.this.selectedTab = 3;
        FundamentalsFragment.this.loadMatchData(FundamentalsFragment.this.playId);
      }
    });
  }
}
