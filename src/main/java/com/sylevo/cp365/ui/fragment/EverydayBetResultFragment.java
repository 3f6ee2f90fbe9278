/*
 * Shows the home, draw and away selections of one match market with their back odds, a total count
 * per selection, the logged-in user's own count and a group of horse images sized by each total. A
 * caller passes data through setMatchData once the view exists. While the market state is "1",
 * that starts at most one load of totals and one load of user counts, and both replies write the
 * count fields and then redraw through the refresh methods. addIssueCount and addBetCount raise
 * the same fields later. Tapping an open, unsuspended selection posts a SelectionView on the
 * default EventBus.
 */
package com.sylevo.cp365.ui.fragment;

import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.umeng.analytics.MobclickAgent;
import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.R;
import com.sylevo.caibo.databinding.EverydayBetResultBinding;
import com.sylevo.cp365.event.SelectionView;
import com.sylevo.cp365.caibodata.CurIssueCount;
import com.sylevo.cp365.caibodata.MyCurrentIssueCount;
import com.sylevo.cp365.caibodata.SockerBallMatchData;
import com.sylevo.cp365.suixinbo.customviews.LiveHorseView;

import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Random;

import org.greenrobot.eventbus.EventBus;

public class EverydayBetResultFragment extends BaseFragment {
	/**
	 * Set in onCreateView, so setMatchData, the add methods and the refresh methods all work only
	 * after the view has been created.
	 */
	EverydayBetResultBinding binding;
	SockerBallMatchData.MatchData matchData;
	/**
	 * The market passed by the caller: its state decides open or closed, and its selection list
	 * fills the three selection fields by the ids "1", "0" and "-1".
	 */
	SockerBallMatchData.MatchData.MarketIdsBean market;
	SockerBallMatchData.MatchData.MarketIdsBean.SelectionListBean homeSelection;
	SockerBallMatchData.MatchData.MarketIdsBean.SelectionListBean drawSelection;
	SockerBallMatchData.MatchData.MarketIdsBean.SelectionListBean awaySelection;
	/**
	 * The user's own amounts per selection from getMyCurrentIssueCount, shown in the my-count
	 * views, which are hidden while a value is zero.
	 */
	int homeBetCount, drawBetCount, awayBetCount;
	/**
	 * Totals per selection from getCurIssueCount, shown in the total-count views and used to size
	 * each horse group.
	 */
	int homeIssueCount, drawIssueCount, awayIssueCount;
	Random random = new Random();
	/**
	 * Each flag is set only after a reply with code "0000" and is cleared whenever the market is
	 * not open, so a market that reopens loads again while one that stays open loads once.
	 */
	public boolean issueLoaded, userCountLoaded;
	Bitmap bitmap;
	String eventId;

	/**
	 * Picks a random top-left point within the home horse view's measured size less the bitmap
	 * size, for every horse view, so the bitmap stays inside: a width of 400 and a bitmap width of
	 * 60 give x in 0..339. The view must be measured and larger than the bitmap, or nextInt gets a
	 * bound of zero or less and throws.
	 */
	private void placeHorse(int selectedCount, LiveHorseView horseView) {
		int x;
		int y;
		x = random.nextInt(binding.homeHorseView.getMeasuredWidth() - bitmap.getWidth());
		y = random.nextInt(binding.homeHorseView.getMeasuredHeight() - bitmap.getHeight());
		horseView.addHorse(selectedCount, bitmap, x, y);
	}

	public static EverydayBetResultFragment newInstance() {
		Bundle args = new Bundle();
		EverydayBetResultFragment fragment = new EverydayBetResultFragment();
		fragment.setArguments(args);
		return fragment;
	}

	// larger counts show more horses
	public void showHorses(int issueCount, LiveHorseView horseView) {
		// Old horses are cleared first, so each call redraws the group: 12 gives one horse, 45
		// gives three and 300 or more gives five, and each horse carries the full count.
		horseView.clearHorses();
		if (issueCount < 30)
			placeHorse(issueCount, horseView);
		else if (issueCount >= 30 && issueCount < 300) {
			placeHorse(issueCount, horseView);
			placeHorse(issueCount, horseView);
			placeHorse(issueCount, horseView);
		} else {
			placeHorse(issueCount, horseView);
			placeHorse(issueCount, horseView);
			placeHorse(issueCount, horseView);
			placeHorse(issueCount, horseView);
			placeHorse(issueCount, horseView);
		}
	}

	public void setMatchData(SockerBallMatchData.MatchData data, SockerBallMatchData.MatchData.MarketIdsBean market, Bitmap bitmap) {
		this.matchData = data;
		this.bitmap = bitmap;
		eventId = this.matchData.getEventId();
		binding.homeTeamName.setText(data.getHomeTeamName());
		binding.awayTeamName.setText(data.getAwayTeamName());
		this.market = market;
		// market must be non-null here, because getSelectionList is called on it directly. The
		// selection fields are only overwritten, so an id missing from this list keeps the
		// selection from an earlier call, and any other ids are skipped.
		if (this.market.getSelectionList() != null) {
			for (SockerBallMatchData.MatchData.MarketIdsBean.SelectionListBean selectionListBean : this.market.getSelectionList()) {
				switch (selectionListBean.getSelectionId()) {
					case "1":
						homeSelection = selectionListBean;
						break;
					case "0":
						drawSelection = selectionListBean;
						break;
					case "-1":
						awaySelection = selectionListBean;
						break;
				}
			}
		}
		if (homeSelection != null) {
			binding.homeOdds.setText(homeSelection.getBackOdds());
		}
		if (drawSelection != null) {
			binding.drawOdds.setText(drawSelection.getBackOdds());
		}
		if (awaySelection != null) {
			binding.awayOdds.setText(awaySelection.getBackOdds());
		}
		// While the market is open, each load runs only if its flag is still false; when it is
		// closed, both flags reset so the next open call fetches fresh counts.
		if (isMarketOpen()) {
			if (!issueLoaded)
				loadIssueCounts();
			if (!userCountLoaded)
				loadUserBetCounts();
		} else {
			issueLoaded = false;
			userCountLoaded = false;
		}
		// When open, all three overlays are hidden first, and refreshIssueCount then shows the
		// overlay again for any selection whose own odds are below 1.01. When closed, all three
		// show the suspended text whatever their odds.
		if (isMarketOpen()) {
			binding.homeSuspendedView.setVisibility(View.GONE);
			binding.drawSuspendedView.setVisibility(View.GONE);
			binding.awaySuspendedView.setVisibility(View.GONE);
			binding.homeTotalCount.setBackgroundResource(R.color.trans);
			binding.drawTotalCount.setBackgroundResource(R.color.trans);
			binding.awayTotalCount.setBackgroundResource(R.color.trans);
			refreshIssueCount("1");
			refreshIssueCount("0");
			refreshIssueCount("-1");
		} else {
			binding.homeSuspendedView.setVisibility(View.VISIBLE);
			binding.drawSuspendedView.setVisibility(View.VISIBLE);
			binding.awaySuspendedView.setVisibility(View.VISIBLE);
			binding.homeTotalCount.setBackgroundResource(R.drawable.sockerballbet_fenpan_bg);
			binding.drawTotalCount.setBackgroundResource(R.drawable.sockerballbet_fenpan_bg);
			binding.awayTotalCount.setBackgroundResource(R.drawable.sockerballbet_fenpan_bg);
			binding.homeTotalCount.setText("暂停中");
			binding.drawTotalCount.setText("暂停中");
			binding.awayTotalCount.setText("暂停中");
		}
	}

	public void refreshBetCount(String selectionId) {
		switch (selectionId) {
			case "1":
				binding.homeMyCount.setVisibility(homeBetCount == 0 ? View.GONE : View.VISIBLE);
				binding.homeMyCount.setText("" + homeBetCount);
				break;
			case "0":
				binding.drawMyCount.setVisibility(drawBetCount == 0 ? View.GONE : View.VISIBLE);
				binding.drawMyCount.setText("" + drawBetCount);
				break;
			case "-1":
				binding.awayMyCount.setVisibility(awayBetCount == 0 ? View.GONE : View.VISIBLE);
				binding.awayMyCount.setText("" + awayBetCount);
				break;
		}
	}

	/**
	 * The count is added without a check, so a negative value lowers the total; an unknown id
	 * changes no total and redraws nothing.
	 */
	public void addIssueCount(String selectionId, int count) {
		switch (selectionId) {
			case "1":
				homeIssueCount += count;
				break;
			case "0":
				drawIssueCount += count;
				break;
			case "-1":
				awayIssueCount += count;
				break;
		}
		refreshIssueCount(selectionId);
	}

	// odds below 1.01 mean the selection is suspended
	public void refreshIssueCount(String selectionId) {
		// A selection counts as suspended only when it exists and its non-empty odds parse below
		// 1.01f. "1.00" shows the suspended text, while "1.01", empty odds or a missing selection
		// show the prefixed total, such as 42. Float.valueOf throws on odds that are not numbers.
		switch (selectionId) {
			case "1":
				if (homeSelection != null && !TextUtils.isEmpty(homeSelection.getBackOdds()) && Float.valueOf(homeSelection.getBackOdds()) < 1.01f) {
					binding.homeSuspendedView.setVisibility(View.VISIBLE);
					binding.homeTotalCount.setBackgroundResource(R.drawable.sockerballbet_fenpan_bg);
					binding.homeTotalCount.setText("暂停中");
				} else {
					binding.homeSuspendedView.setVisibility(View.GONE);
					binding.homeTotalCount.setBackgroundResource(R.color.trans);
					binding.homeTotalCount.setText("共" + homeIssueCount);
				}
				break;
			case "0":
				if (drawSelection != null && !TextUtils.isEmpty(drawSelection.getBackOdds()) && Float.valueOf(drawSelection.getBackOdds()) < 1.01f) {
					binding.drawSuspendedView.setVisibility(View.VISIBLE);
					binding.drawTotalCount.setBackgroundResource(R.drawable.sockerballbet_fenpan_bg);
					binding.drawTotalCount.setText("暂停中");
				} else {
					binding.drawSuspendedView.setVisibility(View.GONE);
					binding.drawTotalCount.setBackgroundResource(R.color.trans);
					binding.drawTotalCount.setText("共" + drawIssueCount);
				}
				break;
			case "-1":
				if (awaySelection != null && !TextUtils.isEmpty(awaySelection.getBackOdds()) && Float.valueOf(awaySelection.getBackOdds()) < 1.01f) {
					binding.awaySuspendedView.setVisibility(View.VISIBLE);
					binding.awayTotalCount.setBackgroundResource(R.drawable.sockerballbet_fenpan_bg);
					binding.awayTotalCount.setText("暂停中");
				} else {
					binding.awaySuspendedView.setVisibility(View.GONE);
					binding.awayTotalCount.setBackgroundResource(R.color.trans);
					binding.awayTotalCount.setText("共" + awayIssueCount);
				}
				break;
		}
	}

	public void addBetCount(String selectionId, int count) {
		switch (selectionId) {
			case "1":
				homeBetCount += count;
				break;
			case "0":
				drawBetCount += count;
				break;
			case "-1":
				awayBetCount += count;
				break;
		}
		refreshBetCount(selectionId);
	}

	boolean isMarketOpen() {
		return market != null && market.getState().equals("1");
	}

	public void loadUserBetCounts() {
		// The counters are zeroed before the request; when no one is logged in, no request is sent
		// and the views are not redrawn here.
		homeBetCount = drawBetCount = awayBetCount = 0;
		if (CaiboApp.getInstance().isLoggedIn())
			apiService.getMyCurrentIssueCount(CaiboApp.getInstance().getCurrentAccount().userName, eventId, matchData.getRuleType()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW)).subscribe(new Consumer<MyCurrentIssueCount>() {
				@Override
				public void accept(MyCurrentIssueCount response) throws Exception {
					// On code "0000", each entry with a non-empty AMOUNT sets the counter for its
					// CONTENT id, so a selection with no entry stays at zero. Any other code
					// leaves the flag false, and the next open setMatchData tries again.
					if (response != null)
						if (response.getCode().equals("0000")) {
							userCountLoaded = true;
							for (MyCurrentIssueCount.MyIssueCount myIssueCount : response.getData()) {
								if (!TextUtils.isEmpty(myIssueCount.getAMOUNT())) {
									switch (myIssueCount.getCONTENT()) {
										case "1":
											homeBetCount = Integer.valueOf(myIssueCount.getAMOUNT());
											break;
										case "0":
											drawBetCount = Integer.valueOf(myIssueCount.getAMOUNT());
											break;
										case "-1":
											awayBetCount = Integer.valueOf(myIssueCount.getAMOUNT());
											break;
									}
								}
							}
							refreshBetCount("1");
							refreshBetCount("0");
							refreshBetCount("-1");
						}
				}
			}, new Consumer<Throwable>() {
				@Override
				public void accept(Throwable throwable) throws Exception {
					// errors are ignored
				}
			});
	}

	public void loadIssueCounts() {
		// The totals are zeroed before the request, so a reply with another code still redraws
		// them as zero through the refresh calls below.
		homeIssueCount = drawIssueCount = awayIssueCount = 0;
		apiService.getCurIssueCount(eventId, matchData.getRuleType()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
				.compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
				.subscribe(new Consumer<CurIssueCount>() {
					@Override
					public void accept(CurIssueCount response) throws Exception {
						// A positive total redraws that selection's horses; a zero total leaves
						// the previous horses in place.
						if (response != null) {
							if (response.getCode().equals("0000")) {
								issueLoaded = true;
								for (CurIssueCount.IssueCount issueCount : response.getData()) {
									if (!TextUtils.isEmpty(issueCount.getAMOUNT())) {
										switch (issueCount.getCONTENT()) {
											case "1":
												homeIssueCount = Integer.valueOf(issueCount.getAMOUNT());
												if (homeIssueCount > 0)
													showHorses(homeIssueCount, binding.homeHorseView);
												break;
											case "0":
												drawIssueCount = Integer.valueOf(issueCount.getAMOUNT());
												if (drawIssueCount > 0)
													showHorses(drawIssueCount, binding.drawHorseView);
												break;
											case "-1":
												awayIssueCount = Integer.valueOf(issueCount.getAMOUNT());
												if (awayIssueCount > 0)
													showHorses(awayIssueCount, binding.awayHorseView);
												break;
										}
									}
								}
							}
							refreshIssueCount("1");
							refreshIssueCount("0");
							refreshIssueCount("-1");
						}
					}
				}, new Consumer<Throwable>() {
					@Override
					public void accept(Throwable t) throws Exception {
						// errors are ignored
					}
				});
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		binding = DataBindingUtil.inflate(inflater, R.layout.fragment_everyday_betresult, container, false);
		return binding.getRoot();
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Every tap logs an analytics event labelled "1", "2" or "3" for home, draw and away, even
		// when nothing is posted. The SelectionView is posted only while the market is open and
		// that selection's overlay is hidden, so odds below 1.01 block it.
		binding.homeBetLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (isMarketOpen() && binding.homeSuspendedView.getVisibility() == View.GONE) {
					EventBus.getDefault().post(new SelectionView(homeSelection, binding.homeHorseView));
				}
				MobclickAgent.onEvent(getActivity(), "event_sockerballbet_result_betcontent", "1");
			}
		});
		binding.drawBetLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (isMarketOpen() && binding.drawSuspendedView.getVisibility() == View.GONE) {
					EventBus.getDefault().post(new SelectionView(drawSelection, binding.drawHorseView));
				}
				MobclickAgent.onEvent(getActivity(), "event_sockerballbet_result_betcontent", "2");
			}
		});
		binding.awayBetLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (isMarketOpen() && binding.awaySuspendedView.getVisibility() == View.GONE) {
					EventBus.getDefault().post(new SelectionView(awaySelection, binding.awayHorseView));
				}
				MobclickAgent.onEvent(getActivity(), "event_sockerballbet_result_betcontent", "3");
			}
		});
	}
}
