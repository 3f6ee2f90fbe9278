/*
 * Shows two selections of one match market, home under id "1" and away under id "-1", with back
 * odds, a total count each, the logged-in user's own counts and horse images sized by the totals.
 * setMatchData must follow view creation. While the market state is "1", it starts at most one
 * totals load and one user-count load, and their main-thread replies fill the count fields and
 * redraw them. addIssueCount and addBetCount adjust those fields afterwards, and tapping an open,
 * unsuspended selection posts a SelectionView on the default EventBus.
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

import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.R;
import com.sylevo.caibo.databinding.EverydayBetSingleDoubleBinding;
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

public class EverydayBetSingleDoubleFragment extends BaseFragment {
	/**
	 * Assigned in onCreateView; every view update here depends on it, so callers must wait until
	 * the view exists.
	 */
	EverydayBetSingleDoubleBinding binding;
	SockerBallMatchData.MatchData matchData;
	SockerBallMatchData.MatchData.MarketIdsBean market;
	SockerBallMatchData.MatchData.MarketIdsBean.SelectionListBean homeSelection;
	SockerBallMatchData.MatchData.MarketIdsBean.SelectionListBean awaySelection;
	/**
	 * The user's own amounts, filled by loadUserBetCounts or addBetCount; a zero hides its view.
	 */
	int homeBetCount, awayBetCount;
	/**
	 * Totals filled by loadIssueCounts or addIssueCount; they set the text of the total views and
	 * the number of horses.
	 */
	int homeIssueCount, awayIssueCount;
	Random random = new Random();
	/**
	 * Each flag becomes true only after a "0000" reply and is reset while the market is not open,
	 * which limits loading to once per open period.
	 */
	public boolean issueLoaded, userCountLoaded;
	Bitmap bitmap;
	String eventId;

	/**
	 * The bounds come from the home horse view for both views: a measured height of 200 and a
	 * bitmap height of 50 give y in 0..149. A bound of zero or less, such as an unmeasured view,
	 * makes nextInt throw.
	 */
	private void placeHorse(int selectedCount, LiveHorseView horseView) {
		int x, y;
		x = random.nextInt(binding.homeHorseView.getMeasuredWidth() - bitmap.getWidth());
		y = random.nextInt(binding.homeHorseView.getMeasuredHeight() - bitmap.getHeight());
		horseView.addHorse(selectedCount, bitmap, x, y);
	}

	public static EverydayBetSingleDoubleFragment newInstance() {
		Bundle args = new Bundle();
		EverydayBetSingleDoubleFragment fragment = new EverydayBetSingleDoubleFragment();
		fragment.setArguments(args);
		return fragment;
	}

	// larger counts show more horses
	public void showHorses(int issueCount, LiveHorseView horseView) {
		// Clearing first makes each call a full redraw: 29 places one horse, 30 to 299 place
		// three, and 300 or more place five.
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
		this.market = market;
		// A null market or list skips the loop, and a null market also makes isMarketOpen false
		// below, so the closed branch runs. An id of "0" or any other id is ignored.
		if (this.market != null && this.market.getSelectionList() != null) {
			for (SockerBallMatchData.MatchData.MarketIdsBean.SelectionListBean selectionListBean : this.market.getSelectionList()) {
				switch (selectionListBean.getSelectionId()) {
					case "1":
						homeSelection = selectionListBean;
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
		if (awaySelection != null) {
			binding.awayOdds.setText(awaySelection.getBackOdds());
		}
		// Closing resets both flags, so after a reopen both counts are fetched again.
		if (isMarketOpen()) {
			if (!issueLoaded)
				loadIssueCounts();
			if (!userCountLoaded)
				loadUserBetCounts();
		} else {
			issueLoaded = false;
			userCountLoaded = false;
		}
		// When open, both overlays are hidden and then redrawn per selection, which brings an
		// overlay back for odds below 1.01; when closed, both show the suspended text.
		if (isMarketOpen()) {
			binding.homeSuspendedView.setVisibility(View.GONE);
			binding.awaySuspendedView.setVisibility(View.GONE);
			binding.homeTotalCount.setBackgroundResource(R.color.trans);
			binding.awayTotalCount.setBackgroundResource(R.color.trans);
			refreshIssueCount("1");
			refreshIssueCount("-1");
		} else {
			binding.homeSuspendedView.setVisibility(View.VISIBLE);
			binding.awaySuspendedView.setVisibility(View.VISIBLE);
			binding.homeTotalCount.setBackgroundResource(R.drawable.sockerballbet_fenpan_bg);
			binding.awayTotalCount.setBackgroundResource(R.drawable.sockerballbet_fenpan_bg);
			binding.homeTotalCount.setText("暂停中");
			binding.awayTotalCount.setText("暂停中");
		}
	}

	/**
	 * Ids other than "1" and "-1" leave both views untouched.
	 */
	public void refreshBetCount(String selectionId) {
		switch (selectionId) {
			case "1":
				binding.homeMyCount.setVisibility(homeBetCount == 0 ? View.GONE : View.VISIBLE);
				binding.homeMyCount.setText("" + homeBetCount);
				break;
			case "-1":
				binding.awayMyCount.setVisibility(awayBetCount == 0 ? View.GONE : View.VISIBLE);
				binding.awayMyCount.setText("" + awayBetCount);
				break;
		}
	}

	/**
	 * Adds the count as given, so a negative value reduces the total, then redraws that one
	 * selection.
	 */
	public void addIssueCount(String selectionId, int count) {
		switch (selectionId) {
			case "1":
				homeIssueCount += count;
				break;
			case "-1":
				awayIssueCount += count;
				break;
		}
		refreshIssueCount(selectionId);
	}

	// odds below 1.01 mean the selection is suspended
	public void refreshIssueCount(String selectionId) {
		switch (selectionId) {
			case "1":
				// Only a present selection with non-empty odds below 1.01f is suspended: odds of
				// "0.95" give the suspended text, while "2.10" with a total of 7 gives the prefix
				// followed by 7. Non-numeric odds make Float.valueOf throw.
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
			case "-1":
				awayBetCount += count;
				break;
		}
		refreshBetCount(selectionId);
	}

	boolean isMarketOpen() {
		// Any state other than "1", or no market at all, counts as closed.
		return market != null && market.getState().equals("1");
	}

	public void loadUserBetCounts() {
		// Without a login, the counters stay zeroed and no request is made.
		homeBetCount = awayBetCount = 0;
		if (CaiboApp.getInstance().isLoggedIn())
			apiService.getMyCurrentIssueCount(CaiboApp.getInstance().getCurrentAccount().userName, eventId, matchData.getRuleType()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW)).subscribe(new Consumer<MyCurrentIssueCount>() {
				@Override
				public void accept(MyCurrentIssueCount response) throws Exception {
					// Only code "0000" sets the flag and copies each non-empty AMOUNT into the
					// counter for its CONTENT id before both views are redrawn; other codes leave
					// everything unchanged.
					if (response != null)
						if (response.getCode().equals("0000")) {
							userCountLoaded = true;
							for (MyCurrentIssueCount.MyIssueCount myIssueCount : response.getData()) {
								if (!TextUtils.isEmpty(myIssueCount.getAMOUNT())) {
									switch (myIssueCount.getCONTENT()) {
										case "1":
											homeBetCount = Integer.valueOf(myIssueCount.getAMOUNT());
											break;
										case "-1":
											awayBetCount = Integer.valueOf(myIssueCount.getAMOUNT());
											break;
									}
								}
							}
							refreshBetCount("1");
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
		// Zeroing first means a reply that is not "0000" still redraws both totals as zero below.
		homeIssueCount = awayIssueCount = 0;
		apiService.getCurIssueCount(eventId, matchData.getRuleType()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
				.compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
				.subscribe(new Consumer<CurIssueCount>() {
					@Override
					public void accept(CurIssueCount response) throws Exception {
						// For a "0000" reply, each non-empty AMOUNT sets its total, and only a
						// positive total redraws the horses, so a total of zero keeps the earlier
						// horses.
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
											case "-1":
												awayIssueCount = Integer.valueOf(issueCount.getAMOUNT());
												if (awayIssueCount > 0)
													showHorses(awayIssueCount, binding.awayHorseView);
												break;
										}
									}
								}
							}
							// These run for any non-null reply, whatever its code.
							refreshIssueCount("1");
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
		binding = DataBindingUtil.inflate(inflater, R.layout.fragment_everyday_betsingledouble, container, false);
		return binding.getRoot();
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Each layout posts its selection only while the market is open and that overlay is
		// hidden; otherwise the tap does nothing.
		binding.homeBetLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (isMarketOpen() && binding.homeSuspendedView.getVisibility() == View.GONE) {
					EventBus.getDefault().post(new SelectionView(homeSelection, binding.homeHorseView));
				}
			}
		});
		binding.awayBetLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (isMarketOpen() && binding.awaySuspendedView.getVisibility() == View.GONE) {
					EventBus.getDefault().post(new SelectionView(awaySelection, binding.awayHorseView));
				}
			}
		});
	}
}
