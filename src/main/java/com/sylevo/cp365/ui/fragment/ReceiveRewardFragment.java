/*
 * Runs an eight-cell prize wheel above a paged list of invited friends. loadPageMore fills the
 * list, labels the cells from the server's bonus keys and sets the draw button from the
 * remaining-draw count. A click on the button calls requestDraw and starts the animHandler loop,
 * which lights one cell per step until the draw's key maps to a cell index, then slows, stops on
 * that cell and reloads page 1. A Timer posts to colorHandler every 800 ms to alternate the
 * wheel's base image; initViews starts it, onPause cancels it and onResume recreates it.
 */
package com.sylevo.cp365.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.R;
import com.sylevo.cp365.adapter.ReceiveRewardAdapter;
import com.sylevo.cp365.api.ErrorConsumer;
import com.sylevo.cp365.caibodata.ReceiveHome;
import com.sylevo.cp365.caibodata.StartDraw;
import com.sylevo.cp365.customview.CustomTextView;
import com.sylevo.cp365.ui.activity.InviteFriendActivity;
import com.valrovo.corelib.adapter.HeaderFooterAdapter;
import com.valrovo.corelib.customview.LoadMoreFooter;
import com.valrovo.corelib.util.AppUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class ReceiveRewardFragment extends BaseFragment {

    @BindView(R.id.include_recyclerview)
    RecyclerView mRecyclerView;
    /**
     * Wraps adapter so the wheel header sits above the invite rows and the empty-state footer
     * below them.
     */
    HeaderFooterAdapter headerFooterAdapter;

    /**
     * The eight wheel cells, btn_1 to btn_8 in that order; a cell's index in this list is the same
     * index used by keys, selectedIndex and targetIndex.
     */
    List<TextView> buttons=new ArrayList<>();

    /**
     * Gates the draw click; a click made while remaining reads "0" clears it, and nothing in this
     * class sets it back to true.
     */
    boolean drawEnabled = true;

    /**
     * Counts animation steps; the loop reads it to switch from fast to slow steps and to find the
     * stop. It is reset to targetIndex + 1 after a stop, so (position - 1) % 8 keeps naming the
     * lit cell.
     */
    int position = 0;

    /**
     * Cell lit by the last step, or -1 so that the next step lights cell 0.
     */
    int selectedIndex =-1;

    /**
     * Draws left, kept as the server's string; "0" puts the button into invite mode.
     */
    String remaining = "0";

	TextView timesText;

	/**
	 * Key of the last winning cell, shown in the result title.
	 */
	String prize = "";

	/**
	 * Cell index of the draw result; -1 while no result has arrived.
	 */
	int targetIndex = -1;

	List<ReceiveHome.InviteListEntity> inviteList;

	private ReceiveRewardAdapter adapter;

    /**
     * Bonus keys in cell order, rebuilt by loadPageMore; indexOfKey maps a draw result onto a
     * cell.
     */
    List<String>  keys= new ArrayList<>();

    String  drawMessage ="";

    InviteFriendActivity  inviteActivity;
    RelativeLayout wheelBackground;
    TextView drawButton,titleText;
    Timer  timer;

    //背景交替切换
	Handler colorHandler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// Message 10 comes from the blink TimerTask; each one swaps the base image and flips
			// blinkOn, so the two images alternate every 800 ms.
			switch (msg.what) {
				case 10:
					if(blinkOn){
						wheelBackground.setBackgroundResource(R.drawable.dizuo1);
					}else{
						wheelBackground.setBackgroundResource(R.drawable.dizuo2);
					}
					blinkOn=!blinkOn;
					break;

			}
		}
	};

	//高亮背景转换定时器
	Handler animHandler=new Handler(){
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case 1:
					// Each message is one step: light the next cell, then decide below whether to
					// schedule another step and how soon.
					advanceHighlight();
					Message mmessage=new Message();
					mmessage.what=1;
					// targetIndex stays -1 until the draw answers; a failed draw or a key
					// missing from keys stops the wheel (stopWheel).
					if(targetIndex ==-1){//未获取到抽奖结果前一直转动
						animHandler.sendMessageDelayed(mmessage,100);
					}else {
						// With targetIndex 3, steps run 100 ms apart until position 24, then 500
						// ms apart until position is at least 36 and (position - 1) % 8 equals 3,
						// so the wheel stops at position 36 with cell 3 lit. If the result arrives
						// late, at position 50, the wheel steps slowly on to 52, where (52 - 1) %
						// 8 is 3.
						if(position <24){//转快圈数
							animHandler.sendMessageDelayed(mmessage,100);
						}else if(position >= 24 && (position < (targetIndex + 32 + 1) || (position - 1) % 8 != targetIndex)){//慢速转到中奖位置
							animHandler.sendMessageDelayed(mmessage,500);
						}else {//转动结束
							// With no draws left, the button switches to inviting friends;
							// otherwise it keeps the draw click listener set by loadPageMore and
							// only changes its image.
							if("0".equals(remaining)){
								drawButton.setEnabled(true);
								drawButton.setBackgroundResource(R.drawable.invite_friend);

								drawButton.setOnClickListener(new View.OnClickListener() {
									@Override
									public void onClick(View v) {
										inviteActivity.initComponent();

									}
								});
								timesText.setText("您还有0次机会，继续邀请好友吧");
							}else{
								drawButton.setEnabled(true);
								drawButton.setBackgroundResource(R.drawable.continue_draw);
							}
							titleText.setText(utils.fromHtml(utils.colorText("#CD2B26", AppUtil.spToPx(15),"恭喜您获得")+utils.colorText("#CD2B26", AppUtil.spToPx(17),prize)+utils.colorText("#CD2B26", AppUtil.spToPx(14),"元彩金!")));
							// Keeps (position - 1) % 8 equal to the lit cell for the next spin,
							// and clearing targetIndex returns the loop to its waiting state.
							position = targetIndex + 1;
							targetIndex = -1;
							restartLoad("s");
						}
					}
					break;
			}
			super.handleMessage(msg);
		}

	};

	/**
	 * Resets paging and reloads page 1 with loadPage, which replaces only the invite list and
	 * leaves the wheel keys, remaining and the button as they are.
	 */
	private void restartLoad(String s) {
		page=1;
		loadPage(String.valueOf(page));
	}

	public static ReceiveRewardFragment newInstance() {
        Bundle args = new Bundle();
        ReceiveRewardFragment fragment = new ReceiveRewardFragment();
        fragment.setArguments(args);
        return fragment;
    }

	@Override public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
        setup();
	}

    @Nullable
    @Override public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                                       @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_receivereward, container, false);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be an InviteFriendActivity, or this cast throws ClassCastException; the
        // invite button calls its initComponent.
        inviteActivity = (InviteFriendActivity) context;

    }
    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
    }

    /**
     * Builds the list with its header and footer and looks up the wheel views in the header; every
     * load callback and animation step reads these fields.
     */
    private void initViews() {
        inviteList=new ArrayList<>();
        bonusList=new ArrayList<>();
        adapter=new ReceiveRewardAdapter(inviteList,getActivity());
        headerFooterAdapter=new HeaderFooterAdapter(adapter);
        LinearLayoutManager manager=new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(manager);

        View header= LayoutInflater.from(getActivity()).inflate(R.layout.header_receivereward,mRecyclerView,false);
        View footer= LayoutInflater.from(getActivity()).inflate(R.layout.footer_receivereward,mRecyclerView,false);
        headerFooterAdapter.addHeaderView(header);
        headerFooterAdapter.addFooterView(footer);
        mRecyclerView.setAdapter(headerFooterAdapter);
        loadMoreHelper=new LoadMoreFooter(loadMoreCallback,mRecyclerView,headerFooterAdapter);

        emptyView=(TextView) footer.findViewById(R.id.tv_bg);
        timesText= (TextView) header.findViewById(R.id.tv_receive_times);
        //邀请好友界面的按钮布局
        buttons.clear();
        buttons.add((TextView) header.findViewById(R.id.btn_1));
        buttons.add((TextView) header.findViewById(R.id.btn_2));
        buttons.add((TextView) header.findViewById(R.id.btn_3));
        buttons.add((TextView) header.findViewById(R.id.btn_4));
        buttons.add((TextView) header.findViewById(R.id.btn_5));
        buttons.add((TextView) header.findViewById(R.id.btn_6));
        buttons.add((TextView) header.findViewById(R.id.btn_7));
        buttons.add((TextView) header.findViewById(R.id.btn_8));
        //立即抽奖按钮
        drawButton = (TextView) header.findViewById(R.id.btn);
        //抽奖标题
        titleText = (TextView) header.findViewById(R.id.tv_receive_title1);
        //转盘背景
        wheelBackground= (RelativeLayout) header.findViewById(R.id.rl_zhuanpan_bg);
        // Blinking starts here; the first onResume finds this timer non-null and does not start a
        // second one.
        startBlinkTimer();

    }

    /**
     * The TimerTask runs on the Timer's own thread, so it only posts message 10, and colorHandler
     * changes the view on the thread whose Looper it was created on. The first tick fires at once,
     * then one every 800 ms.
     */
    private void startBlinkTimer() {
        timer = new Timer();
        //设置背景转换定时器（固定值800ms）
        timer.schedule(new TimerTask() {
			
			@Override
			public void run() {
				Message message = new Message();
				message.what = 10;
				colorHandler.sendMessage(message);
				
			}
		}, 0, 800);
    }

    /**
     * Returns the cell index of a bonus key, or -1 when keys lacks it.
     */
    private int indexOfKey(String s) {
		return keys.indexOf(s);
	}

	/**
	 * Reloads page 1 through loadPageMore without appending, so the list, wheel keys, remaining
	 * and the button are all rebuilt.
	 */
	private void refreshList() {
		page=1;
		loadPageMore(false,String.valueOf(page));
	}

	TextView emptyView;

	private void setup() {

    }

	List<ReceiveHome.BonusListEntity> bonusList;

    /**
     * Fetches one page of 20 and replaces the invite list; a null response or either list being
     * null leaves everything unchanged, and errors go to ErrorConsumer.
     */
    public void loadPage(final String page){
        apiService
                .getReceiveHome(CaiboApp.getInstance().getCurrentAccount().userName,CaiboApp.getInstance().getCurrentAccount().userId, "20", String.valueOf(page))
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Consumer<ReceiveHome>() {
                    @Override
                    public void accept(ReceiveHome receiveHome) throws Exception {
                        if(receiveHome==null||receiveHome.getInviteList()==null||
								receiveHome.getBonusList()==null)
                            return;
                        inviteList.clear();
                        inviteList.addAll(receiveHome.getInviteList());
                        adapter.notifyDataSetChanged();

                    }
                },new ErrorConsumer(getActivity()));

    }

	boolean blinkOn=true;

    LoadMoreFooter loadMoreHelper;
    /**
     * Paging listener for the footer: a load-more advances page and appends that page, while a
     * refresh does nothing.
     */
    LoadMoreFooter.LoadMoreListener loadMoreCallback=new LoadMoreFooter.LoadMoreListener() {
        @Override
        public void doRefresh() {

        }

        @Override
        public void doLoadMore() {
            page++;
            loadPageMore(true,String.valueOf(page));
        }
    };

    int page=1;
    /**
     * Fetches the given page of 20 rows; next true appends to the invite list and false replaces
     * it. Every successful load also relabels the wheel and resets the draw button from the
     * returned count.
     */
    public void loadPageMore(final boolean next, final String page){
        apiService
                .getReceiveHome(CaiboApp.getInstance().getCurrentAccount().userName,CaiboApp.getInstance().getCurrentAccount().userId, "20", String.valueOf(page))
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ReceiveHome>() {
                    @Override
                    public void accept(final ReceiveHome receiveHome) throws Exception {
                    	boolean fillScreenWithData = false;

                    	if (receiveHome != null) {
	                    	if(receiveHome.getInviteList() != null && receiveHome.getBonusList() != null) {
		                    	if (!next) {
		                    		inviteList.clear();
		                    	}
		                        inviteList.addAll(receiveHome.getInviteList());
		                        keys.clear();
		                        // The bonus list must hold at least as many entries as there are
		                        // cells (eight), or get(i) throws. keys is rebuilt in label order
		                        // so that indexOfKey lands on the matching cell.
		                        for(int i = 0 ; i < buttons.size(); i++ ){
		                        	((CustomTextView) buttons.get(i)).setKeyText(receiveHome.getBonusList().get(i).getKey());
		                        	keys.add(receiveHome.getBonusList().get(i).getKey());
		                        }
		                        adapter.notifyDataSetChanged();
	                    	}

	                        remaining = receiveHome.getNumber();
	                        // With zero draws left the button becomes an invite button that calls
	                        // the host's initComponent.
	                        if(remaining.equals("0")){

	                        	titleText.setText("您还没有抽奖机会!");
	                        	timesText.setText(utils.fromHtml(utils.colorText("#ffffff", AppUtil.spToPx(14),"快去")+utils.colorText("#FFFF00", AppUtil.spToPx(16),"邀请好友")+utils.colorText("#ffffff", AppUtil.spToPx(14),"吧")));
								drawButton.setEnabled(true);
								drawButton.setBackgroundResource(R.drawable.invite_friend);

								drawButton.setOnClickListener(new View.OnClickListener() {
									@Override
									public void onClick(View v) {
										inviteActivity.initComponent();

									}
								});
	                        }else{
	                        	titleText.setText("恭喜您邀请好友成功!");
	                        	timesText.setText(utils.fromHtml(utils.colorText("#ffffff", AppUtil.spToPx(14),"您还有")+ utils.colorText("#FFFF00", AppUtil.spToPx(16),remaining)  + utils.colorText("#ffffff", AppUtil.spToPx(14),"次机会")));
								drawButton.setEnabled(true);
								drawButton.setBackgroundResource(R.drawable.immediate_draw);
								drawButton.setOnClickListener(new View.OnClickListener() {
									@Override
									public void onClick(View v) {
										// A click requests a draw, locks the button with the
										// waiting image and starts the spin 100 ms later.
										if(drawEnabled){
											requestDraw();
											drawButton.setEnabled(false);
											drawButton.setBackgroundResource(R.drawable.waiting_draw);
											Message message=new Message();
											message.what=1;
											animHandler.sendMessageDelayed(message,100);

										}
										if(remaining.equals("0")){
											drawEnabled = false;
										}

									}
								});
	                        }
	                        if(receiveHome.getInviteList().size()==0)
	                        {
	                            emptyView.setVisibility(View.VISIBLE);
	                        }else {
	                            emptyView.setVisibility(View.GONE);
	                        }
                    	}
                    	// A page shorter than the 20 requested passes true to hideFooter, marking
                    	// it as the last page; fillScreenWithData stays false, so a full page
                    	// passes false.
                    	loadMoreHelper.hideFooter(receiveHome.getInviteList().size() < 20 ? true : fillScreenWithData);
                    }
                },new ErrorConsumer(getActivity()));

    }

    /**
     * Moves the light by one cell: every cell is reset to the normal image, then the cell at
     * selectedIndex gets the selected one. After cell 7, the last of eight, selectedIndex returns
     * to -1 so that the next step lights cell 0; position only grows.
     */
    public void advanceHighlight() {
    	position++;
    	selectedIndex++;

		for (int i = 0; i < buttons.size(); i++){
			buttons.get(i).setBackgroundResource(R.drawable.gezi_normal);
			if(i == selectedIndex){
				buttons.get(i).setBackgroundResource(R.drawable.gezi_selected);
			}
		}
		 if (selectedIndex == buttons.size()-1){
			selectedIndex = -1;
		}

	}



    /**
     * On status "0000" it shows the new count, stores the winning key as prize and maps it to
     * targetIndex, which lets the spin loop head for that cell.
     */
    public void requestDraw(){
        apiService
                .startDraw(CaiboApp.getInstance().getCurrentAccount().userName,CaiboApp.getInstance().getCurrentAccount().userId)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<StartDraw>() {
                    @Override public void accept(StartDraw startDraw) {
                        if (startDraw == null||!startDraw.getStatus().equals("0000")) {
                            stopWheel();
                        }else{
                        	drawMessage = startDraw.getMessage();
                        	timesText.setText(utils.fromHtml(utils.colorText("#ffffff", AppUtil.spToPx(14),"您还有")+utils.colorText("#FFFF00", AppUtil.spToPx(16), startDraw.getNumber())+utils.colorText("#ffffff", AppUtil.spToPx(14),"次机会")));
                        	remaining = startDraw.getNumber();
                        	prize = startDraw.getKey();
							targetIndex = indexOfKey(prize);
							if (targetIndex == -1) stopWheel();
                        }
                    }
                },new ErrorConsumer(getActivity()) {
                    // ErrorConsumer reports the error first; the spin is stopped afterwards.
                    @Override public void accept(Throwable e) { super.accept(e); stopWheel(); }
                });
    }

    /** A failed draw or a prize not on the wheel stops the spin and lets the user draw again. */
    private void stopWheel() {
        // Dropping the pending step message ends the loop, because each step schedules the next.
        animHandler.removeMessages(1);
        drawButton.setEnabled(true);
        drawButton.setBackgroundResource(R.drawable.immediate_draw);
    }

    @Override public void onResume() {
        super.onResume();
		// onPause nulls the timer, so a resume after a pause starts a new one.
		if(timer == null){
			startBlinkTimer();
		}

       // Every resume reloads page 1 and rebuilds the wheel state.
       refreshList();

    }

	@Override
	public void onPause() {
		super.onPause();
		// A cancelled Timer cannot be scheduled again, so it is dropped here and recreated on
		// resume.
		timer.cancel();
		timer = null;
	}

    @Override
    public void onStop() {
        super.onStop();
    }


    @Override public void onDestroy() {
        super.onDestroy();
        if(timer != null){
			timer = null;
		}
		// Removes queued blink and spin messages so neither handler touches the views after
		// destruction.
		colorHandler.removeMessages(10);
		animHandler.removeMessages(1);
    }
}
