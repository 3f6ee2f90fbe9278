/*
 * Shows one basketball match's two single-match guessing markets, a handicap win/lose pair and a
 * big/small points pair, and lets a logged-in user stake gold beans on one option. Arguments read
 * in onCreate supply the match and lottery ids. onViewCreated builds both option grids and the
 * amount watcher, and onActivityCreated then loads the match odds and the popularity split, so the
 * adapters exist before data arrives. Picking an option sets the shared playType and betOption
 * fields and opens the betting panel. Confirming runs submitBet, which asks the server for bonus
 * figures and then calls placeBet with a bet string built from matchDetails; an optional host
 * listener hears each switch between empty and filled.
 */
package com.sylevo.cp365.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sylevo.caibo.R;
import com.sylevo.caibo.activity.CustomWebActivity;
import com.sylevo.cp365.event.BettingShownEvent;
import com.sylevo.cp365.caibodata.BasketBallGuessData;
import com.sylevo.cp365.caibodata.BetAndChance;
import com.sylevo.cp365.caibodata.FootballGameBetData;
import com.sylevo.cp365.caibodata.GoldenMoney;
import com.sylevo.cp365.caibodata.MatchDetailsData;
import com.sylevo.cp365.caipiaodata.ExpertBonus;
import com.sylevo.cp365.api.ApiResponse;
import com.sylevo.cp365.api.ErrorConsumer;
import com.sylevo.cp365.image.BetCodeUtil;
import com.sylevo.cp365.util.IntentHelper;
import com.sylevo.cp365.suixinbo.utils.DialogUtils;
import com.sylevo.cp365.ui.activity.CrystalMallActivity;
import com.sylevo.cp365.ui.activity.GuessRecordActivity;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.functions.Consumer;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

import com.vertical.util.MathUtils;
import com.valrovo.corelib.util.AppUtil;

public class BasketballGuessFragment extends BaseFragment {

	/**
	 * Cancelled in onDestroy through cancelTimers, which checks each for null first.
	 */
	Timer timer;
	TimerTask timerTask;
	/**
	 * Read from the "state" argument and passed into every option item built in loadMatchDetails.
	 */
	private String matchState = "";
	@BindView(R.id.recycler_let)
	RecyclerView recyclerViewLet;
	@BindView(R.id.recycler_dx)
	RecyclerView recyclerViewDX;
	@BindView(R.id.tv_home_name)
	TextView mTvHomeName;
	@BindView(R.id.tv_home_odds)
	TextView mTvHomeOdds;
	@BindView(R.id.tv_home_popularity)
	TextView mTvHomePopularity;
	@BindView(R.id.tv_guest_name)
	TextView mTvGuestName;
	@BindView(R.id.tv_guest_odds)
	TextView mTvGuestOdds;
	@BindView(R.id.tv_guest_popularity)
	TextView mTvGuestPopularity;
	@BindView(R.id.rl_let)
	RelativeLayout mRlLet;
	@BindView(R.id.rl_dx)
	RelativeLayout mRlDX;
	@BindView(R.id.tv_empty)
	TextView mTvEmpty;
	@BindView(R.id.rl_shape_left)
	RelativeLayout mRlShapeLeft;
	@BindView(R.id.rl_shape_right)
	RelativeLayout mRlShapeRight;
	@BindView(R.id.ll_ok)
	LinearLayout mLlBetOk;
	@BindView(R.id.ll_betting)
	LinearLayout mLlBetting;
	@BindView(R.id.ll_dx)
	LinearLayout mLlDX;
	@BindView(R.id.ll_race_let)
	LinearLayout mLlRaceLet;
	@BindView(R.id.et_bet_num)
	EditText mEtBetNum;
	@BindView(R.id.tv_bet_text)
	TextView mTvBetDesc;
	@BindView(R.id.tv_odds)
	TextView mTvBetDescOdds;
	@BindView(R.id.tv_bet_num)
	TextView mTvBetNum;
	@BindView(R.id.tv_yue)
	TextView mTvBetYue;
	@BindView(R.id.tv_100)
	TextView mTv100;
	@BindView(R.id.tv_200)
	TextView mTv200;
	@BindView(R.id.tv_1000)
	TextView mTv1000;
	@BindView(R.id.tv_all)
	TextView mTvAll;
	@BindView(R.id.iv_record)
	ImageView mIvRecord;

	@BindView(R.id.nestedscrollview)
	NestedScrollView nestedscrollview;
	/**
	 * Layout params of the scroll view, captured once in initRecyclerViews and reused to add or
	 * remove the bottom margin while the betting panel is visible.
	 */
	private RelativeLayout.LayoutParams scrollLayoutParams;

	/**
	 * 12 for the handicap market and 14 for big/small, set by the last option clicked. getBetOdds,
	 * placeBet and every play-code lookup read it; it is 0 when the argument is absent.
	 */
	private byte playType;
	private String lotteryId;
	private String matchId;
	private String matchNo;
	/**
	 * Option label of the last clicked item ("胜"/"负" or "大"/"小"), matched by getBetOdds to pick
	 * the price.
	 */
	private String betOption = "";
	private String issue;
	private String playId;
	private List<BasketBallGuessData> letList;
	private GuessAdapter letAdapter;
	private List<BasketBallGuessData> dxList;
	private GuessAdapter dxAdapter;
	/**
	 * Raw balance string from the server, null until loadGoldBalance succeeds; formatted for the
	 * balance label and parsed by the all-in button.
	 */
	private String goldBalance;
	/**
	 * Divides the amount in submitBet and switches betType in placeBet when above 1.
	 */
	private int multiple = 1;//投注倍数
	/**
	 * Set by loadMatchDetails; placeBet and getBetOdds dereference it, so a bet can only go
	 * through after the details have loaded.
	 */
	private MatchDetailsData matchDetails;

	private OnFragmentInteractionListener listener;

	/**
	 * Amounts above 9999 are shown in units of ten thousand with two decimals, e.g. "123456"
	 * becomes 12.3456 and prints as "12.35万"; "9999" is returned unchanged. A non-numeric string
	 * makes Double.parseDouble throw.
	 */
	private String formatWan(String gold) {
		double value = Double.parseDouble(gold);
		if (value > 9999) {
			DecimalFormat decimalFormat = new DecimalFormat("##0.00");
			return decimalFormat.format(value / 10000.0) + "万";
		}
		return "" + gold;
	}

	/**
	 * Sends the final bet. The selection is packed as matchId|matchNo|league|option|odds|handicap,
	 * where the handicap comes from getComityBall_wl for the handicap market and getComityBall
	 * otherwise. betType is "01" for multiple 1 and "02" above it, and the response is dropped
	 * once the view is destroyed.
	 */
	private void placeBet(String betMoney, int betNum) {
		showLoading("正在处理，请稍等...");
		String betType = "01";
		if (multiple > 1)
		{ betType = "02"; }
		StringBuilder sb = new StringBuilder();
		if (playType == 12) {
			sb.append(matchId).append("|")
					.append(matchNo).append("|")
					.append(matchDetails.getLeagueName()).append("|")
					.append(betOption).append("|")
					.append(getBetOdds()).append("|")
					.append(matchDetails.getComityBall_wl());
		} else {
			sb.append(matchId).append("|")
					.append(matchNo).append("|")
					.append(matchDetails.getLeagueName()).append("|")
					.append(betOption).append("|")
					.append(getBetOdds()).append("|")
					.append(matchDetails.getComityBall());
		}
		apiService.submitGuessBet(getUserName(),
				getUserId2(),
				lotteryId,
				BetCodeUtil.getPlayCode(lotteryId, playType),
				betType, "单关", String.valueOf(betNum), sb.toString(), String.valueOf(betMoney))
				.subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
				.compose(this.<FootballGameBetData>bindUntilEvent(FragmentEvent.DESTROY_VIEW))
				.subscribe(new Consumer<FootballGameBetData>() {
					@Override
					public void accept(FootballGameBetData data) {
						dismissLoading();
						if (data != null) {
							// "0000" is success: balance and popularity are reloaded, and the
							// amount field, panel and both selections are cleared so the next pick
							// starts fresh.
							if (data.getCode().equals("0000")) {
								showToast("竞猜成功~");
								loadGoldBalance();
								loadBetAndChance();
								mEtBetNum.setText(null);
								mLlBetting.setVisibility(View.GONE);
								letAdapter.clearSelection();
								dxAdapter.clearSelection();
							} else if (data.getCode().equals("0312") || data.getCode().equals("0306")) {
								DialogUtils.showDialog(getActivity(), R.layout.dialog_basketfootball_bet_notenough, "金豆余额不足了!\n是否去兑换", choice -> {
									if (choice == 1) {
										CrystalMallActivity.start(getActivity());
									}
								});
							} else {
								showToast(data.getMessage());
							}
							// The keyboard is hidden for every non-null response, whatever its
							// code.
							getActivity().getWindow().setSoftInputMode(
									WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
							hideKeyboard(mEtBetNum);
						}
					}
				}, new ErrorConsumer(getContext()) {
					@Override
					public void accept(Throwable throwable) {
						// The base consumer handles the error first; dismissing here keeps the
						// loading dialog from staying up after a failure.
						super.accept(throwable);
						dismissLoading();
					}
				});

	}

	/**
	 * Fills the panel summary with the market name and option, plus the price shown beside it.
	 */
	private void setBetDescription(String typeName, String odds, String finalOdds) {
		mTvBetDesc.setText("竞猜：" + typeName + "-" + odds);
		mTvBetDescOdds.setText(finalOdds);
	}

	/**
	 * A no-op until a host implementing the listener has been attached in onAttach.
	 */
	private void notifyEmptyState(boolean state) {
		if (listener != null) {
			if (listener != null) listener.onEmptyChanged(state);
		}
	}

	/**
	 * Runs from onCreate, before any view exists. Missing keys leave the string fields null,
	 * except lotteryId, which defaults to "".
	 */
	private void readArguments() {
		if (getArguments() != null) {
			lotteryId = getArguments().getString("lotteryid", "");
			playType = getArguments().getByte("playtype");
			matchId = getArguments().getString("matchid");
			issue = getArguments().getString("issue");
			playId = getArguments().getString("playid");
			matchNo = getArguments().getString("matchno");
			matchState = getArguments().getString("state");
		}
	}

	/**
	 * Builds both two-column grids and the amount watcher. It must run after the views are bound
	 * and before loadMatchDetails, whose callback fills letList and dxList and notifies these
	 * adapters.
	 */
	private void initRecyclerViews() {

		scrollLayoutParams = (RelativeLayout.LayoutParams) nestedscrollview.getLayoutParams();
		letList = new ArrayList<>();
		dxList = new ArrayList<>();
		GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
		GridLayoutManager gridLayoutManagerDX = new GridLayoutManager(getContext(), 2);

		recyclerViewLet.setLayoutManager(gridLayoutManager);
		// The adapter has already toggled the item when this runs, so isSel() reports the new
		// state. Selected opens the panel and reserves 142dp under the scroll view; deselected
		// closes it and removes the margin.
		letAdapter = new GuessAdapter(letList, new GuessAdapter.ItemSelectListener() {
			@Override
			public void onItemSelected(BasketBallGuessData item) {
				if (isLoggedIn()) {
					if (item.isSel()) {
						mLlBetting.setVisibility(View.VISIBLE);
						scrollLayoutParams.setMargins(0, 0, 0, AppUtil.dpToPx(142));
						nestedscrollview.setLayoutParams(scrollLayoutParams);
						// Posted on the default bus each time the panel opens.
						EventBus.getDefault().post(new BettingShownEvent());

					} else {
						mLlBetting.setVisibility(View.GONE);
						scrollLayoutParams.setMargins(0, 0, 0, 0);
						nestedscrollview.setLayoutParams(scrollLayoutParams);
						letAdapter.clearSelection();
					}
					// Set even when the click deselected, so playType and betOption always follow
					// the last item touched.
					playType = 12;
					betOption = item.getBetOption();
					// Only one market can hold a pick, so the other grid is cleared.
					if (dxAdapter != null) {
						dxAdapter.clearSelection();
					}
					setBetDescription("让分胜负", item.getName(), item.getOdds());
				} else {
					// Logged-out users are sent to login; the adapter has already changed the
					// item's selection state by this point.
					startActivity(IntentHelper.createLoginIntent(getActivity()));
				}

			}
		}, AppUtil.getScreenWidth() / 2);

		recyclerViewLet.setAdapter(letAdapter);

		recyclerViewDX.setLayoutManager(gridLayoutManagerDX);
		// Same flow as the handicap grid, but it sets playType 14 and describes the option by its
		// type text.
		dxAdapter = new GuessAdapter(dxList, new GuessAdapter.ItemSelectListener() {
			@Override
			public void onItemSelected(BasketBallGuessData item) {
				if (isLoggedIn()) {
					if (item.isSel()) {
						mLlBetting.setVisibility(View.VISIBLE);
						scrollLayoutParams.setMargins(0, 0, 0, AppUtil.dpToPx(142));
						nestedscrollview.setLayoutParams(scrollLayoutParams);
						EventBus.getDefault().post(new BettingShownEvent());
					} else {
						mLlBetting.setVisibility(View.GONE);
						scrollLayoutParams.setMargins(0, 0, 0, 0);
						nestedscrollview.setLayoutParams(scrollLayoutParams);
						dxAdapter.clearSelection();
					}
					playType = 14;
					betOption = item.getBetOption();
					if (letAdapter != null) {
						letAdapter.clearSelection();
					}
					setBetDescription("大小分", item.getTypeText(), item.getOdds());
				} else {
					startActivity(IntentHelper.createLoginIntent(getActivity()));
				}
			}
		}, AppUtil.getScreenWidth() / 2);
		recyclerViewDX.setAdapter(dxAdapter);


		// The amount in mTvBetNum is what gets submitted. Typed text is mirrored into it, and any
		// edit resets the four preset buttons to their normal look.
		mEtBetNum.addTextChangedListener(new TextWatcher()
		{

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after)
			{
				mTv100.setBackgroundResource(R.drawable.ic_bet_btn_nor);
				mTv200.setBackgroundResource(R.drawable.ic_bet_btn_nor);
				mTv1000.setBackgroundResource(R.drawable.ic_bet_btn_nor);
				mTvAll.setBackgroundResource(R.drawable.ic_bet_btn_nor);

				mTv100.setTextColor(getResources().getColor(R.color.color_333333));
				mTv200.setTextColor(getResources().getColor(R.color.color_333333));
				mTv1000.setTextColor(getResources().getColor(R.color.color_333333));
				mTvAll.setTextColor(getResources().getColor(R.color.color_333333));

			}


			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count)
			{

			}


			@Override
			public void afterTextChanged(Editable s)
			{
				String txt = mEtBetNum.getText().toString();
				mTvBetNum.setText(txt);
			}
		});
	}

	/**
	 * Loads odds and team names. Each market is read from a comma list of at least two prices; if
	 * a list is missing or has one entry, that market's block is hidden and the empty view
	 * replaces the scroll view. This call is not bound to the fragment lifecycle.
	 */
	private void loadMatchDetails() {
		apiService.getMatchDetails(getUserId2(), playId, lotteryId, issue)
				.subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
				.subscribe(new Consumer<MatchDetailsData>() {
					@Override
					public void accept(MatchDetailsData data) {
						dismissLoading();
						// Each successful response closes the betting panel before the markets are
						// rebuilt.
						mLlBetting.setVisibility(View.GONE);
						if (data != null) {
							matchDetails = data;
							if (!TextUtils.isEmpty(data.getSp_lq()) && data.getSp_lq().split(",").length > 1) {
								String[] odds = data.getSp_lq().split(",");

								letList.clear();
								// Away side first with no handicap text, home side second with the
								// handicap. The index of each price must agree with the "负"/"胜"
								// mapping in getBetOdds.
								letList.add(new BasketBallGuessData(data.getAway(), odds[0], "", (byte) 12, matchState, "负"));
								letList.add(new BasketBallGuessData(data.getHome(), odds[1], data.getComityBall_wl(), (byte) 12, matchState, "胜"));


								letAdapter.notifyDataSetChanged();

								mTvHomeOdds.setText(odds[0]);
								mTvGuestOdds.setText(odds[1]);

								// Each market reports separately, so the last value the listener
								// receives comes from the big/small check.
								notifyEmptyState(false);

							} else {
								mRlLet.setVisibility(View.GONE);
								mTvEmpty.setVisibility(View.VISIBLE);
								nestedscrollview.setVisibility(View.GONE);

								notifyEmptyState(true);
							}

							if (!TextUtils.isEmpty(data.getSp_lq_dx()) && data.getSp_lq_dx().split(",").length > 1) {
								String[] odds = data.getSp_lq_dx().split(",");

								dxList.clear();
								// Small is listed first with odds[1] and big second with odds[0],
								// the same mapping getBetOdds uses; the labels join "小于"/"大于" to
								// the total line from getComityBall.
								dxList.add(new BasketBallGuessData("", odds[1], "小于" + data.getComityBall(), (byte) 14, matchState, "小"));
								dxList.add(new BasketBallGuessData("", odds[0], "大于" + data.getComityBall(), (byte) 14, matchState, "大"));


								dxAdapter.notifyDataSetChanged();
								notifyEmptyState(false);

							} else {
								mRlDX.setVisibility(View.GONE);
								mTvEmpty.setVisibility(View.VISIBLE);
								nestedscrollview.setVisibility(View.GONE);

								notifyEmptyState(true);
							}


							// Names follow the left/right order of the let items: the away team
							// goes into mTvHomeName and the home team into mTvGuestName.
							mTvHomeName.setText(data.getAway());
							mTvGuestName.setText(data.getHome());


						} else {
							// A null response is treated as no data.
							mTvEmpty.setVisibility(View.VISIBLE);
							nestedscrollview.setVisibility(View.GONE);
							notifyEmptyState(true);
						}

					}
				}, new ErrorConsumer() {
					@Override
					public void accept(Throwable throwable) {
						super.accept(throwable);
						dismissLoading();
					}
				});
	}

	/**
	 * The null checks let this run when no timer was ever started.
	 */
	private void cancelTimers() {
		if (timer != null) {
			timer.cancel();
		}
		if (timerTask != null) {
			timerTask.cancel();
		}
	}

	/**
	 * Updates goldBalance and the label only on code "0000"; any other response leaves the old
	 * value in place. Bound to the lifecycle.
	 */
	private void loadGoldBalance() {
		apiService.getGoldenMoney(getUserName())
				.subscribeOn(io.reactivex.schedulers.Schedulers.io())
				.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).compose(bindToLifecycle())
				.subscribe(new Consumer<GoldenMoney>() {
					@Override
					public void accept(GoldenMoney goldenMoney) {
						if (goldenMoney != null && "0000".equals(goldenMoney.getCode())) {
							goldBalance = goldenMoney.getData().getGold_amount();
							mTvBetYue.setText("余额" + formatWan(goldBalance));
						}
					}
				}, new ErrorConsumer(getContext()));
	}

	/**
	 * Requests bonus figures for a single-match bet at the chosen price, then places the bet from
	 * the callback. Match and odds are sent as "id:1" and "id:price".
	 */
	private void submitBet() {
		StringBuilder sbAllMatch = new StringBuilder();
		StringBuilder sbAllOdds = new StringBuilder();

		sbAllMatch.append(matchId).append(":").append("1");
		sbAllOdds.append(matchId).append(":").append(getBetOdds());

		apiService.getExpertBonus(sbAllMatch.toString(), (byte) 1, "单关", "", sbAllOdds.toString(),
				(byte) 1, lotteryId, BetCodeUtil.getPlayCode(lotteryId, playType))
				.compose(bindToLifecycle()).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
				.subscribe(new Consumer<ApiResponse>() {
					@Override
					public void accept(ApiResponse basketBallGuessResponse) {
						ExpertBonus expertBonus = ExpertBonus.parse(basketBallGuessResponse.header, basketBallGuessResponse.body);
						double maxBonus = Double.parseDouble(expertBonus.maxJine);
						double minBonus = Double.parseDouble(expertBonus.minJine);

						// The amount divided by two per multiple, e.g. 200 with multiple 1 gives
						// 100, the bet count passed to placeBet.
						int orderTimes = Integer.parseInt(mTvBetNum.getText().toString()) / (2 * multiple);

						// Min and max bonus are scaled by the bet count and joined as "min-max"
						// when they differ, e.g. 100 bets at 1.75 give "175.00".
						DecimalFormat df = new DecimalFormat("#.00");
						String bonusText = df.format(orderTimes * maxBonus);
						String minText = df.format(orderTimes * minBonus);
						if (maxBonus != minBonus) {
							bonusText = minText + "-" + bonusText;
						}

						// Stakes of 100000 or more are refused only after the bonus request has
						// returned.
						if (Integer.parseInt(mTvBetNum.getText().toString()) >= 100000) {
							showToast("单次竞猜不能超过10万金豆");
						} else {
							placeBet(mTvBetNum.getText().toString(), orderTimes);
						}
					}
				}, new ErrorConsumer(getContext()));
	}

	/**
	 * Returns the price for betOption in the current market, read from matchDetails. It returns ""
	 * for any other playType or option, or for a list with fewer than two entries.
	 */
	private String getBetOdds() {
		String result = "";
		switch (playType) {
			case 12:
				String[] odds = matchDetails.getSp_lq().split(",");
				if (odds.length >= 2) {
					// 胜 is the home side, listed with odds[1].
					if ("胜".equals(betOption)) {
						result = odds[1];
					} else if ("负".equals(betOption)) {
						result = odds[0];
					}
				}
				break;

			case 14:
				String[] odds_dx = matchDetails.getSp_lq_dx().split(",");
				if (odds_dx.length >= 2) {
					// Big takes odds_dx[0] and small takes odds_dx[1], matching the order used to
					// build dxList.
					if ("大".equals(betOption)) {
						result = odds_dx[0];
					} else if ("小".equals(betOption)) {
						result = odds_dx[1];
					}
				}
				break;

			default:
				break;

		}

		return result;
	}

	/**
	 * Does nothing when the input method manager reports no active input.
	 */
	public void hideKeyboard(View v) {
		//隐藏键盘
		InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		if (imm.isActive()) {
			imm.hideSoftInputFromWindow(
					v.getApplicationWindowToken(), 0);
		}
	}

	/**
	 * Height in dp: a value that parses to 0 keeps the 26dp base, otherwise 26 plus 0.74 per
	 * percent, truncated. So 50 gives 63dp and 100 gives 100dp.
	 */
	public void setShapeHeight(RelativeLayout layout, String bfb) {
		double dBfb = MathUtils.parseDouble(bfb, 0.0);
		ViewGroup.LayoutParams params = layout.getLayoutParams();
		params.height = dBfb == 0 ? AppUtil.dpToPx(26) : AppUtil.dpToPx((int) (26 + dBfb * 0.74));
		layout.setLayoutParams(params);
	}

	/**
	 * Loads the popularity split as "left,right" percentages for the current play code. Left goes
	 * to mTvGuestPopularity and mRlShapeRight, right to mTvHomePopularity and mRlShapeLeft, so
	 * "40,60" shows 40% and 60% with bars of 55dp and 70dp. A failed code, missing data or a
	 * missing second value shows the empty view.
	 */
	public void loadBetAndChance() {
		apiService.getBetAndChance(matchId, lotteryId, BetCodeUtil.getPlayCode(lotteryId, playType), getUserName()).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).compose(bindToLifecycle()).subscribe(new Consumer<BetAndChance>() {
			@Override
			public void accept(BetAndChance data) {
				if (data != null && "0000".equals(data.getCode()) && data.getData() != null) {

					if (!TextUtils.isEmpty(data.getData().getLq_chance())) {
						String[] bfb = data.getData().getLq_chance().split(",");
						if (bfb.length > 1) {
							String left = bfb[0];
							String right = bfb[1];

							if (!TextUtils.isEmpty(left)) {
								mTvGuestPopularity.setText(left + "%");
								setShapeHeight(mRlShapeRight, left);
							}
							if (!TextUtils.isEmpty(right)) {
								mTvHomePopularity.setText(right + "%");
								setShapeHeight(mRlShapeLeft, right);
							}

							notifyEmptyState(false);

						} else {
							mTvEmpty.setVisibility(View.VISIBLE);
							nestedscrollview.setVisibility(View.GONE);
							notifyEmptyState(true);
						}
					} else {
						mTvEmpty.setVisibility(View.VISIBLE);
						nestedscrollview.setVisibility(View.GONE);
						notifyEmptyState(true);
					}
				} else {
					mTvEmpty.setVisibility(View.VISIBLE);
					nestedscrollview.setVisibility(View.GONE);
					notifyEmptyState(true);
				}
			}
		}, new ErrorConsumer(getActivity()));
	}

	/**
	 * Loads only when a match id was passed; with none, onViewCreated has already shown the empty
	 * view.
	 */
	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		if (!TextUtils.isEmpty(matchId)) {
			loadMatchDetails();
			loadBetAndChance();
		}
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// A host that implements the listener is told of state changes; no host implements it yet.
		if (context instanceof OnFragmentInteractionListener) {
			listener = (OnFragmentInteractionListener) context;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		readArguments();
	}

	@Override
	@Nullable
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_guess_basketball, container, false);
	}

	/**
	 * Timers are stopped here, after onDestroyView has already run.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		cancelTimers();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}

	@Override
	public void onDetach() {
		super.onDetach();
		// Dropping the reference keeps later empty-state calls from reaching the old host.
		listener = null;
	}

	/**
	 * Refreshes the balance each time the screen returns, for example after the mall screen opened
	 * from the low-balance prompt.
	 */
	@Override
	public void onResume() {
		super.onResume();
		if (isLoggedIn()) {
			loadGoldBalance();
		}
	}

	/**
	 * iv_record and iv_help open other screens, the four preset buttons set the amount, and ll_ok
	 * validates and submits.
	 */
	@OnClick({R.id.iv_record, R.id.iv_help, R.id.tv_100, R.id.tv_200, R.id.tv_1000, R.id.tv_all, R.id.ll_ok})
	public void onViewClicked(View view) {

		switch (view.getId()) {
			case R.id.iv_record:
				startActivity(GuessRecordActivity.createIntent(getContext(), 2));
				break;

			case R.id.iv_help:
				startActivity(CustomWebActivity.createUrlIntent(getContext(),
						"http://help.guess-app.example/jclq/faq.shtml"));
				break;

			case R.id.tv_100:
				// Clearing the field fires the watcher, which resets every preset and empties
				// mTvBetNum, so it has to come before the highlight and amount set below.
				mEtBetNum.setText(null);
				mTv100.setBackgroundResource(R.drawable.ic_bet_btn_sel);
				mTv200.setBackgroundResource(R.drawable.ic_bet_btn_nor);
				mTv1000.setBackgroundResource(R.drawable.ic_bet_btn_nor);
				mTvAll.setBackgroundResource(R.drawable.ic_bet_btn_nor);

				mTv100.setTextColor(getResources().getColor(R.color.white));
				mTv200.setTextColor(getResources().getColor(R.color.color_333333));
				mTv1000.setTextColor(getResources().getColor(R.color.color_333333));
				mTvAll.setTextColor(getResources().getColor(R.color.color_333333));

				mTvBetNum.setText("100");
				break;

			case R.id.tv_200:
				mEtBetNum.setText(null);
				mTv200.setBackgroundResource(R.drawable.ic_bet_btn_sel);
				mTv100.setBackgroundResource(R.drawable.ic_bet_btn_nor);
				mTv1000.setBackgroundResource(R.drawable.ic_bet_btn_nor);
				mTvAll.setBackgroundResource(R.drawable.ic_bet_btn_nor);

				mTv200.setTextColor(getResources().getColor(R.color.white));
				mTv100.setTextColor(getResources().getColor(R.color.color_333333));
				mTv1000.setTextColor(getResources().getColor(R.color.color_333333));
				mTvAll.setTextColor(getResources().getColor(R.color.color_333333));

				mTvBetNum.setText("200");
				break;

			case R.id.tv_1000:

				mEtBetNum.setText(null);
				mTv1000.setBackgroundResource(R.drawable.ic_bet_btn_sel);
				mTv200.setBackgroundResource(R.drawable.ic_bet_btn_nor);
				mTv100.setBackgroundResource(R.drawable.ic_bet_btn_nor);
				mTvAll.setBackgroundResource(R.drawable.ic_bet_btn_nor);

				mTv1000.setTextColor(getResources().getColor(R.color.white));
				mTv200.setTextColor(getResources().getColor(R.color.color_333333));
				mTv100.setTextColor(getResources().getColor(R.color.color_333333));
				mTvAll.setTextColor(getResources().getColor(R.color.color_333333));

				mTvBetNum.setText("1000");
				break;

			case R.id.tv_all:
				mEtBetNum.setText(null);
				mTvAll.setBackgroundResource(R.drawable.ic_bet_btn_sel);
				mTv200.setBackgroundResource(R.drawable.ic_bet_btn_nor);
				mTv1000.setBackgroundResource(R.drawable.ic_bet_btn_nor);
				mTv100.setBackgroundResource(R.drawable.ic_bet_btn_nor);

				mTvAll.setTextColor(getResources().getColor(R.color.white));
				mTv200.setTextColor(getResources().getColor(R.color.color_333333));
				mTv1000.setTextColor(getResources().getColor(R.color.color_333333));
				mTv100.setTextColor(getResources().getColor(R.color.color_333333));

				// All-in rounds the balance down to an even amount, e.g. 1235 becomes 1234; a
				// balance that parses to 0 opens the exchange prompt instead.
				int yue = MathUtils.parseInt(goldBalance, 0);
				if (yue == 0) {
					DialogUtils.showDialog(getActivity(), R.layout.dialog_basketfootball_bet_notenough, "金豆余额不足了!\n是否去兑换", choice -> {
						if (choice == 1) {
							CrystalMallActivity.start(getActivity());
						}
					});
				} else {
					int result = yue - (yue % 2);
					mTvBetNum.setText(String.valueOf(result));
				}


				break;

			case R.id.ll_ok:
				if (isLoggedIn()) {
					// Empty and "0" amounts are refused first; the rest must be even, e.g. 151 is
					// refused and 150 goes on to submitBet.
					if (TextUtils.isEmpty(mTvBetNum.getText().toString()) || mTvBetNum.getText().toString().equals("0")) {
						showToast("竞猜金额不能为0~");
						return;
					}

					int betNum = MathUtils.parseInt(mTvBetNum.getText().toString(), 20);
					if (betNum % 2 != 0) {
						showToast("请输入2的倍数");
					} else {
						submitBet();
					}
				} else {
					startActivity(IntentHelper.createLoginIntent(getActivity()));
				}
				break;

		}
	}

	/**
	 * Adapters are rebuilt on every view creation; with no match id the empty view shows and
	 * nothing is loaded.
	 */
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		initRecyclerViews();
		if (TextUtils.isEmpty(matchId)) {
			mTvEmpty.setVisibility(View.VISIBLE);
			nestedscrollview.setVisibility(View.GONE);
			notifyEmptyState(true);
		}
	}

	/**
	 * Grid adapter for one market's options with single selection: a click toggles the item,
	 * clears every other item in the same list, then reports the item. It holds the fragment's own
	 * list, so the fragment can refill it and call notifyDataSetChanged.
	 */
	static class GuessAdapter extends RecyclerView.Adapter {

		private List<BasketBallGuessData> items;
		private ItemSelectListener listener;

		public GuessAdapter(List<BasketBallGuessData> items, ItemSelectListener listener, int itemWidth) {
			this.items = items;
			this.listener = listener;
		}

		@Override
		public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			return createHolder(parent, viewType);
		}

		@Override
		public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
			bindHolder((GuessViewHolder) holder, position);
		}

		@Override
		public int getItemCount() {
			return items.size();
		}

		public GuessViewHolder createHolder(ViewGroup parent, int viewType) {
			View view = LayoutInflater.from(parent.getContext())
					.inflate(R.layout.item_guess_football, parent, false);
			return new GuessViewHolder(view);
		}

		/**
		 * Unselects every item and redraws without calling the listener, so callers manage the
		 * panel themselves.
		 */
		public void clearSelection() {
			for (BasketBallGuessData item : items) {
				item.setSel(false);
			}
			notifyDataSetChanged();
		}

		public void bindHolder(GuessViewHolder holder, int position) {
			final BasketBallGuessData item = items.get(position);
			// Handicap items show the team name plus the handicap in brackets, colored one way
			// when it starts with "-" and another way otherwise. Big/small items hide that text
			// and show the type text as their name.
			if (item.getPlayType() == 12) {//让分胜负
				holder.typeText.setVisibility(View.VISIBLE);
				if (item.getTypeText().startsWith("-")) {
					holder.typeText.setTextColor(holder.typeText.getContext().getResources().getColor(R.color.color_5EB202));
				} else {
					holder.typeText.setTextColor(holder.typeText.getContext().getResources().getColor(R.color.color_FF9000));
				}

				if (!TextUtils.isEmpty(item.getTypeText())) {
					holder.typeText.setText("(" + item.getTypeText() + ")");
				} else {
					holder.typeText.setText("");
				}

				holder.nameText.setText(item.getName());
			} else {
				holder.typeText.setVisibility(View.GONE);
				holder.nameText.setText(item.getTypeText());
			}

			holder.oddsText.setText(item.getOdds());
			// "0" keeps the item open; any other value greys it, shows the seal image and disables
			// it.
			if ("0".equals(item.getIsSeal())) {
				holder.itemView.setEnabled(true);
				holder.sealImage.setVisibility(View.GONE);
				holder.nameText.setTextColor(holder.nameText.getResources().getColor(R.color.color_484848));
				holder.oddsText.setTextColor(holder.oddsText.getResources().getColor(R.color.color_EC5B46));
			} else {
				holder.sealImage.setVisibility(View.VISIBLE);
				holder.nameText.setTextColor(holder.nameText.getResources().getColor(R.color.color_999999));
				holder.typeText.setTextColor(holder.typeText.getResources().getColor(R.color.color_999999));
				holder.oddsText.setTextColor(holder.oddsText.getResources().getColor(R.color.color_999999));
				holder.itemView.setEnabled(false);
			}
			if (item.isSel()) {
				holder.itemLayout.setBackgroundResource(R.drawable.ic_guess_bg_sel);
			} else {
				holder.itemLayout.setBackgroundResource(0);
			}
			holder.itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Walks the whole list so at most one item stays selected; clicking the
					// selected item unselects it and leaves none.
					for (BasketBallGuessData i : items) {
						if (i.equals(item)) {
							if (item.isSel()) {
								item.setSel(false);
							} else {
								item.setSel(true);
							}
						} else {
							i.setSel(false);
						}
					}
					notifyDataSetChanged();
					// Called after the redraw, with the item already in its new state.
					if (listener != null) listener.onItemSelected(item);
				}
			});
		}

		class GuessViewHolder extends RecyclerView.ViewHolder {

			private TextView nameText;
			private TextView oddsText;
			private ImageView sealImage;
			private TextView typeText;
			private LinearLayout itemLayout;

			/**
			 * Views are looked up once per holder by id in item_guess_football.
			 */
			public GuessViewHolder(View itemView) {
				super(itemView);
				nameText = (TextView) itemView.findViewById(R.id.tv_name);
				oddsText = (TextView) itemView.findViewById(R.id.tv_odds);
				sealImage = (ImageView) itemView.findViewById(R.id.iv_no);
				typeText = (TextView) itemView.findViewById(R.id.tv_text);
				itemLayout = (LinearLayout) itemView.findViewById(R.id.ll_item);
			}
		}

		interface ItemSelectListener {
			void onItemSelected(BasketBallGuessData item);
		}
	}

	/**
	 * Implemented by the host context to learn when the screen switches between empty (true) and
	 * filled (false); it is set in onAttach and cleared in onDetach.
	 */
	public interface OnFragmentInteractionListener {
		void onEmptyChanged(boolean value);
	}
}
