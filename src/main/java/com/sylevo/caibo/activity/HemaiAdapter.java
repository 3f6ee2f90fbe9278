/*
 * Backs a ListView with records supplied through setItems, where some records are date headers and
 * the rest are bet projects. getView inflates or reuses a row, then fills either the header
 * (month, day and weekday taken from the record's time) or the project fields. prizeStatusText and
 * ticketStatusText turn numeric codes into labels that getView both displays and compares against.
 * items starts null, so setItems must run before the list asks for a count.
 */
package com.sylevo.caibo.activity;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sylevo.caibo.R;
import com.sylevo.data.hemai.HemaiRecordList;
import com.windo.common.DateUtils;
import com.windo.common.util.PageTracker;

import java.util.List;

public class HemaiAdapter extends BaseAdapter {
	Context context;
	LayoutInflater inflater;
	List<HemaiRecordList.Item> items;
	/**
	 * Used only to build the coloured, sized reward text in getView.
	 */
	PageTracker formatter = new PageTracker();

	/**
	 * Parses code with Integer.parseInt, so null or non-numeric input throws NumberFormatException.
	 * Codes outside 0..2 give an empty string.
	 */
	public String prizeStatusText(String code) {
		int status = Integer.parseInt(code);
		switch (status) {
		case 0:
			return "等待开奖";
		case 1:
			return "未中奖";
		case 2:
			return "中奖";
		default:
			return "";
		}
	}

	/**
	 * Maps ticket codes 0 to 6 to labels, and any other number gives an empty string. Null or
	 * non-numeric input throws NumberFormatException. getView compares the result with the success
	 * label, so label text and those comparisons must change together.
	 */
	public String ticketStatusText(String code) {
		int status = Integer.parseInt(code);
		switch (status) {
		case 0:
			return "未出票";
		case 1:
			return "出票成功";
		case 2:
			return "出票失败";
		case 3:
			return "部分成功";
		case 4:
			return "已撤销";
		case 5:
			return "流单";
		case 6:
			return "扣款失败";
		default:
			return "";
		}
	}

	/**
	 * Swaps the list by reference without calling notifyDataSetChanged, so a visible list redraws
	 * only when the caller does that.
	 */
	public void setItems(List<HemaiRecordList.Item> items) {
		this.items = items;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		HemaiHolder holder;
		HemaiRecordList.Item project = items.get(position);

		// A recycled view without a tag is also rebuilt, because the else branch reads the holder
		// from the tag.
		if ((convertView == null)
				|| ((convertView != null) && (convertView.getTag() == null))) {
			holder = new HemaiHolder();
			// context is stored only when a row is inflated. The reward code below reads it, so it
			// relies on at least one row having been created by this adapter.
			context = parent.getContext();
			inflater = LayoutInflater.from(context);
			// Inflated with a null root, so the row is not given layout parameters from the parent
			// here.
			convertView = inflater.inflate(R.layout.ta_hemai_item, null);

			holder.winStateImage = (ImageView) convertView
					.findViewById(R.id.myhemai_item_img_winstate); // 中奖标识
			holder.lotteryNameText = (TextView) convertView
					.findViewById(R.id.myhemai_item_tv_caizhongName); // 彩种
			holder.playWayText = (TextView) convertView
					.findViewById(R.id.myhemai_item_tv_playway); // 2串1复式
			holder.buyWayImage = (ImageView) convertView
					.findViewById(R.id.myhemai_item_img_buyway);// 购买方式
			holder.issueText = (TextView) convertView
					.findViewById(R.id.myhemai_item_tv_issue); // 期号
			holder.betMoneyText = (TextView) convertView
					.findViewById(R.id.myhemai_item_tv_betmoney); // 投注金额
			holder.projectStateText = (TextView) convertView
					.findViewById(R.id.myhemai_item_tv_projectstate); // 派奖状态

			holder.lockImage = (ImageView) convertView
					.findViewById(R.id.myhemai_item_img_lock); // 是否加密
			holder.baodiImage = (ImageView) convertView
					.findViewById(R.id.myhemai_item_img_baodi); // 是否保底

			holder.lineTopText = (TextView) convertView
					.findViewById(R.id.my_bet_tv_line_top);
			holder.lineBottomText = (TextView) convertView
					.findViewById(R.id.my_bet_tv_line_bottom);

			holder.voiceText = (TextView) convertView
					.findViewById(R.id.myhemai_item_textview_goodvoice);
			holder.voiceLayout = (RelativeLayout) convertView
					.findViewById(R.id.myhemai_item_relative_goodvoice);

			holder.dateText = (TextView) convertView.findViewById(R.id.date);
			holder.weekText = (TextView) convertView.findViewById(R.id.week);

			holder.titleLayout = (LinearLayout) convertView
					.findViewById(R.id.betrecordinfo_item_ll_title);
			holder.contentLayout = (RelativeLayout) convertView
					.findViewById(R.id.betrecordinfo_item_rl_content);

			convertView.setTag(holder);
		} else {
			holder = (HemaiHolder) convertView.getTag();
		}

		if (project.isTitle) {
			holder.titleLayout.setVisibility(View.VISIBLE);
			holder.contentLayout.setVisibility(View.GONE);
			// Takes the part before the first space and splits it on "-". A time in the form
			// year-month-day plus clock time gives month + "月" + day + "日", and a date part with
			// fewer than three pieces throws ArrayIndexOutOfBoundsException.
			String day = project.time.split(" ")[0];
			String[] dayParts = day.split("-");
			String date = dayParts[1] + "月" + dayParts[2] + "日";
			// Only the second element of the returned array is shown, as the weekday.
			String week[] = DateUtils.getDateWeek(project.time);

			holder.dateText.setText(date);
			holder.weekText.setText(week[1]);
			if (position == 0) {
				holder.lineTopText.setVisibility(View.GONE);
				holder.lineBottomText.setVisibility(View.GONE);
			} else {
				holder.lineBottomText.setVisibility(View.GONE);
				holder.lineTopText.setVisibility(View.GONE);
			}
		} else {
			// 不显示上下线
			holder.lineBottomText.setVisibility(View.GONE);
			holder.lineTopText.setVisibility(View.GONE);
			holder.titleLayout.setVisibility(View.GONE);
			holder.contentLayout.setVisibility(View.VISIBLE);
			// Rendered through Html.fromHtml so the amount and the unit can carry separate font
			// colours.
			holder.betMoneyText
					.setText(Html
							.fromHtml("<font color='#197ae4'>"
									+ project.betMoney
									+ "</font><font color='#00000000'>元</font>"));
			// 期号
			if (project.issue == null) {
				holder.issueText.setText("");
			} else {
				if (!project.issue.startsWith("-"))
					holder.issueText.setText(project.issue
							+ "期");
				else
					holder.issueText.setText("");
			}

			// 过关方式
			if (project.playWay == null) {
				holder.playWayText.setText("");
			} else {
				if (!project.playWay.startsWith("-")) {
					holder.playWayText.setText(project.playWay);
				} else {
					holder.playWayText.setText("");
				}
			}
			// Only prize code 2 yields the won label, so only that code shows the win image here;
			// the secret check below can hide it again.
			if (prizeStatusText(project.prizeStatus).equals("中奖")) {
				holder.winStateImage.setVisibility(View.VISIBLE);
			} else {
				holder.winStateImage.setVisibility(View.INVISIBLE);
			}

			if (project.lotteryName == null) {
				holder.lotteryNameText.setText("");
			} else {
				holder.lotteryNameText.setText(project.lotteryName);
			}

			// 购买方式
			if (project.buyWay.equals("0")) {
				holder.buyWayImage.setVisibility(View.VISIBLE);
				holder.buyWayImage.setBackgroundResource(R.drawable.myhemaifa);
			} else {
				holder.buyWayImage.setVisibility(View.GONE);
			}
			// 加密和未加密显示不同的icon
			if (project.secret.equals("1")) {
				holder.winStateImage.setVisibility(View.INVISIBLE);
				// 加密
				holder.lockImage.setVisibility(View.VISIBLE);
				holder.lockImage.setImageResource(R.drawable.betrecordinfo_lockicon);
				if (ticketStatusText(project.ticketStatus).equals("出票成功")) {
					holder.projectStateText.setText(prizeStatusText(project.prizeStatus));
				} else {
					holder.projectStateText.setText(ticketStatusText(project.ticketStatus));
				}
			} else {
				// 未加密
				holder.lockImage.setVisibility(View.GONE);
				// For open projects, successful tickets show the prize label, and the star image
				// appears only when that prize was won; any other ticket state shows the ticket
				// label and hides the image.
				if (ticketStatusText(project.ticketStatus).equals("出票成功")) {
					holder.projectStateText.setText(prizeStatusText(project.prizeStatus));// 情况1:显示开奖状态
					if (prizeStatusText(project.prizeStatus).equals("中奖")) {
						holder.winStateImage.setVisibility(View.VISIBLE);
						holder.winStateImage
								.setBackgroundResource(R.drawable.xbp_xingxing);
					} else {
						holder.winStateImage.setVisibility(View.INVISIBLE);
					}
				} else {
					// 情况2:显示出票状态
					holder.winStateImage.setVisibility(View.INVISIBLE);
					holder.projectStateText.setText(ticketStatusText(project.ticketStatus));
				}
			}

			if (project.guarantee.equals("1")) {
				holder.baodiImage.setVisibility(View.VISIBLE);
			} else {
				holder.baodiImage.setVisibility(View.GONE);
			}

			// A non-zero voice length is shown with two apostrophes as the seconds mark; zero
			// hides the voice block.
			if (project.voiceSeconds != 0) {
				holder.voiceLayout.setVisibility(View.VISIBLE);
				holder.voiceText.setText(project.voiceSeconds + "''");
			} else {
				holder.voiceLayout.setVisibility(View.GONE);
			}

			float scale = context.getResources().getDisplayMetrics().density;

			// Any reward other than the exact text "0.00" replaces the status label set above.
			// "120000.00" exceeds 99999 and shows a fixed red message instead of the number, while
			// "850.50" shows the red amount followed by a black unit, each sized from its own
			// dimension. Non-numeric reward text makes Double.valueOf throw NumberFormatException.
			if (!project.rewardMoney.equals("0.00") ) {
				if (Double
						.valueOf(project.rewardMoney) > 99999) {
					holder.projectStateText
							.setText(formatter
									.toSpanned(formatter
											.colorText("#FF0000",
													context.getResources()
															.getDimensionPixelSize(
																	R.dimen.hemai_rewardmoney),
													"金额无法显示")));
				} else {
					holder.projectStateText
							.setText(formatter.toSpanned(
									formatter.colorText(
											"#FF0000",
											context.getResources()
													.getDimensionPixelSize(
															R.dimen.hemai_rewardmoney),
											project.rewardMoney)
									+ formatter
											.colorText("#000000",
													context.getResources()
															.getDimensionPixelSize(
																	R.dimen.hemai_reward_yuan),
													"元")));
				}

			}
		}

		return convertView;
	}
}
