/*
 * Shows a paged list of posts for one game. loadGameDetail looks up the game's channel id, then
 * loadPosts fetches that channel's posts ten at a time into dataList, which RecommendAdapter
 * displays. A refresh comes from an EventBus event, and further pages come from the
 * LoadMoreFooter. Every reply or error posts a LoadCompleteEvent.
 */
package com.sylevo.cp365.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.sylevo.caibo.R;
import com.sylevo.cp365.adapter.RecommendAdapter;
import com.sylevo.cp365.callback.IntPairListener;
import com.sylevo.cp365.event.LoadCompleteEvent;
import com.sylevo.cp365.event.IndexHolder;
import com.sylevo.cp365.caibodata.GameDetailData;
import com.sylevo.cp365.caibodata.SportsHomeInfo;
import com.sylevo.cp365.api.ResultCallback;
import com.sylevo.cp365.ui.activity.CrazyInfoDetailsActivity;
import com.valrovo.corelib.customview.LoadMoreFooter;
import com.valrovo.corelib.util.LogUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class GameCircleFragment
  extends BaseFragment
{
  /**
   * Set by ButterKnife.bind in onCreateView and released in onDestroyView.
   */
  Unbinder unbinder;
  private String gameId;
  private String channelId;
  /**
   * Next page to request. It starts at 1, a refresh resets it to 1, and it advances only after a
   * successful reply, so a failed load-more retries the same page.
   */
  private int page = 1;
  
  /**
   * Created in setupViews. loadPosts clears and appends to this same object rather than replacing
   * it, and item clicks index into it by adapter position.
   */
  List<SportsHomeInfo.DataEntity> dataList;
  private RecommendAdapter recommendAdapter;
  LoadMoreFooter loadMoreHelper;
  
  private void readArguments()
  {
    this.gameId = getArguments().getString("game_id");
  }
  
  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    readArguments();
  }
  
  @Override
  @Nullable
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
  {
    View view = inflater.inflate(R.layout.fragment_gamecircle, container, false);
    this.unbinder = ButterKnife.bind(this, view);
    return view;
  }
  
  @Override
  public void onDestroyView()
  {
    super.onDestroyView();
    this.unbinder.unbind();
  }
  
  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState)
  {
    super.onActivityCreated(savedInstanceState);
    loadGameDetail();
  }
  
  @Override
  public void onViewCreated(View view, Bundle savedInstanceState)
  {
    super.onViewCreated(view, savedInstanceState);
    setupViews();
  }
  
  private void setupViews()
  {
    this.dataList = new ArrayList<SportsHomeInfo.DataEntity>();
    this.recommendAdapter = new RecommendAdapter(getActivity(), this.dataList, new IntPairListener()
    {
      @Override
      public void onPrimaryChanged(int position)
      {
        startActivity(CrazyInfoDetailsActivity.newIntent(GameCircleFragment.this.getActivity(), GameCircleFragment.this.dataList.get(position).getPost_id()));
      }
      
      @Override
      public void onSecondaryChanged(int position)
      {
        
      }
    });
    // doRefresh does nothing; refresh is driven by onRefreshEvent, and this footer only triggers
    // load-more.
    this.loadMoreHelper = new LoadMoreFooter(new LoadMoreFooter.LoadMoreListener()
    {
      @Override
      public void doRefresh()
      {
        
      }
      
      @Override
      public void doLoadMore()
      {
        LogUtil.logError("加载更多");
        loadPosts(false);
      }
    }, this.mRecyclerView, this.recommendAdapter);
  }
  
  /**
   * channelId is assigned only here; until this call succeeds, loadPosts would send a null channel
   * id. A failure is ignored.
   */
  private void loadGameDetail()
  {
    this.apiService.getGameDetail(this, getUserName(), this.gameId, new ResultCallback<GameDetailData>()
    {
      @Override
      public void accept(@NonNull GameDetailData gameDetailData)
        throws Exception
      {
        GameCircleFragment.this.channelId = gameDetailData.getData().getChannel_id();
        GameCircleFragment.this.page = 1;
        GameCircleFragment.this.loadPosts(true);
      }
    }, new ResultCallback<Throwable>()
    {
      @Override
      public void accept(@NonNull Throwable throwable) throws Exception {}
    });
  }
  
  @Subscribe
  public void onRefreshEvent(IndexHolder holder)
  {
    // Only an IndexHolder whose index is 2 triggers a refresh; any other index is ignored.
    if (holder.getIndex() == 2)
    {
      LogUtil.logError("下拉刷新");
      loadPosts(true);
    }
  }
  
  /**
   * With refresh, page resets to 1 and the list is cleared on success; otherwise the next page is
   * appended. For example, pages of 10, 10 and 4 posts leave page at 4 and hide the footer after
   * the third page.
   */
  public void loadPosts(final boolean refresh)
  {
    if (refresh) {
      this.page = 1;
    }
    
    this.apiService.getChannelPosts(this.channelId, "1", this.page, 10, "").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<SportsHomeInfo>()
    {
      @Override
      public void accept(SportsHomeInfo sportsHomeInfo)
      {
        // Posted before the code check, so a null reply or one whose code is not "0000" still
        // signals completion.
        EventBus.getDefault().post(new LoadCompleteEvent());
        if ((sportsHomeInfo != null) && ("0000".equals(sportsHomeInfo.getCode())))
        {
          page += 1;
          if (refresh) {
            GameCircleFragment.this.dataList.clear();
          }
          GameCircleFragment.this.dataList.addAll(sportsHomeInfo.getData());
          // hideFooter receives true when the page held fewer than the 10 rows requested.
          GameCircleFragment.this.loadMoreHelper.hideFooter(sportsHomeInfo.getData().size() < 10);
          GameCircleFragment.this.recommendAdapter.notifyDataSetChanged();
        }
        
      }
    }, new Consumer<Throwable>()
    {
      @Override
      public void accept(@io.reactivex.annotations.NonNull Throwable throwable) throws Exception
      {
        EventBus.getDefault().post(new LoadCompleteEvent());
        // Only a failed load-more shows the retry state; a failed refresh ends with just the
        // completion event.
        if (!refresh) {
          GameCircleFragment.this.loadMoreHelper.showRetryState();
        }
      }
    });
  }
}
