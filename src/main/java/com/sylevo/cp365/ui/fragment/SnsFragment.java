/*
 * Runs the live chat room for one match, whose id comes in the "playId" argument, and lets the
 * user report or block other chatters. Unless the state argument is "2", it logs into the IM SDK
 * and retries on failure. After login, loadGroupList leaves the first group the account is in,
 * fetchGroupId asks the server for this match's group, joinGroup applies to join it, and
 * initChatView wires the list, the input panel and a ChatPresenter. The presenter reports back
 * through the ChatListener callbacks, which all edit the shared messages list that the adapter
 * draws. A UserClickEvent opens a dialog offering a report, whose reasons are loaded from the
 * server, or a block, which is saved in preferences.
 */
package com.sylevo.cp365.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.tencent.TIMCallBack;
import com.tencent.TIMConversationType;
import com.tencent.TIMFriendshipManager;
import com.tencent.TIMGroupBaseInfo;
import com.tencent.TIMGroupManager;
import com.tencent.TIMGroupMemberInfo;
import com.tencent.TIMMessage;
import com.tencent.TIMMessageDraft;
import com.tencent.TIMMessageStatus;
import com.tencent.TIMValueCallBack;
import com.sylevo.caibo.R;
import com.sylevo.caibo.activity.PreferenceUtils;
import com.sylevo.caibo.databinding.ReportItemBinding;
import com.sylevo.cp365.event.UserClickEvent;
import com.sylevo.cp365.api.ErrorConsumer;
import com.sylevo.cp365.caibodata.BaseStatus;
import com.sylevo.cp365.caibodata.LiveGroupId;
import com.sylevo.cp365.caibodata.LiveReportList;
import com.sylevo.cp365.caibodata.Snsbean;
import com.sylevo.cp365.image.ImageLoader;
import com.sylevo.cp365.suixinbo.adapters.SnsMessageAdapter;
import com.sylevo.cp365.suixinbo.chat.ChatMessage;
import com.sylevo.cp365.suixinbo.chat.MessageFactory;
import com.sylevo.cp365.suixinbo.chat.TextMessage;
import com.sylevo.cp365.suixinbo.customviews.SnsChatInput;
import com.sylevo.cp365.suixinbo.login.ChatPresenter;
import com.sylevo.cp365.suixinbo.login.LiveLoginPresenter;
import com.sylevo.cp365.suixinbo.login.view.ChatListener;
import com.sylevo.cp365.suixinbo.login.view.LiveMemberListener;
import com.sylevo.cp365.ui.activity.CrazyGuessHomeActivity;
import com.valrovo.corelib.util.LogUtil;
import com.valrovo.corelib.util.decoration.LinearDividerDecoration;
import com.valrovo.expert.adapter.BaseRecyclerAdapter;
import com.valrovo.expert.adapter.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SnsFragment extends BaseFragment implements ChatListener {
    /**
     * Holds the "state" argument. The value "2" makes onActivityCreated lock the input and skip
     * the login, so no group is joined.
     */
    private String mState = "";

    @BindView(R.id.group_listView)
    ListView groupListView;
    @BindView(R.id.group_input_panel)
    SnsChatInput groupInputPanel;

    /**
     * Also passed as the second argument of applyJoinGroup and used as the key for getLiveGroupId.
     */
    private String identify = "";//比赛playId

    private SnsMessageAdapter adapter;
    private ChatPresenter presenter;

    /**
     * Kept oldest first, because onNewMessage appends and onHistoryMessages inserts at index 0.
     * Index 0 is the anchor for the next history page.
     */
    private List<ChatMessage> messages = new ArrayList<ChatMessage>();
    /**
     * Stays empty until fetchGroupId succeeds. onDestroy quits whatever value it holds at that
     * point.
     */
    private String groupId = "";//群组id
    /**
     * Counts retries after the first failure. Counts 0, 1 and 2 each allow one more login, so at
     * most four attempts run before the "sdk登录失败" toast.
     */
    private int reloginCount = 0;//sdk重连次数，最多三次

    private LiveLoginPresenter loginHelper;

    /**
     * The same list object is handed to ReportAdapter, so loadReportList refills it in place
     * instead of replacing it.
     */
    private ArrayList<LiveReportList.DataBean> reportList = new ArrayList();
    private AlertDialog reportDialog;
    private ReportAdapter reportAdapter;

    // 加群
    private void joinGroup() {
        // Success and error 10013 both lead to initChatView. Any other error leaves the chat
        // unwired. The activity check stops the views from being wired after the screen has
        // started closing.
        TIMGroupManager.getInstance().applyJoinGroup(groupId, identify, new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                LogUtil.logErrorWithTag("LiveLogin ==== ", "JoinGroup onError");
                // 10013: 已是群成员
                if (code == 10013) {
                    if (getActivity() != null && !getActivity().isFinishing()) {
                        initChatView();
                    }
                }
            }

            @Override
            public void onSuccess() {
                LogUtil.logErrorWithTag("LiveLogin ==== ", "JoinGroup success");
                if (getActivity() != null && !getActivity().isFinishing()) {
                    initChatView();
                }
            }
        });
    }


    private void initChatView() {
        // The presenter is created and started last, after the adapter exists, because its
        // callbacks such as onNewMessage call adapter.notifyDataSetChanged.
        presenter = new ChatPresenter(this, groupId, TIMConversationType.Group);
        groupInputPanel.setChatView(this);
        adapter = new SnsMessageAdapter(getActivity(), R.layout.sns_item_message, messages);
        groupListView.setAdapter(adapter);
        // In normal transcript mode the list jumps to new rows only when it is already scrolled to
        // the bottom.
        groupListView.setTranscriptMode(ListView.TRANSCRIPT_MODE_NORMAL);
        groupListView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A touch on the list closes the input panel. Returning false lets the list still
                // scroll and handle clicks.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        groupInputPanel.setInputMode(SnsChatInput.InputMode.NONE);
                        break;
                    default:
                        break;
                }
                return false;
            }
        });
        groupListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            // onScrollStateChanged does not receive the first visible position, so it is cached
            // here from onScroll.
            private int firstVisibleItem;

            @Override
            public void onScrollStateChanged(final AbsListView view, final int scrollState) {
                // Once scrolling stops with the first row visible, the next page of older messages
                // is requested before the oldest loaded one. The anchor is null when nothing is
                // loaded yet.
                if (scrollState == SCROLL_STATE_IDLE && firstVisibleItem == 0) {
                    TIMMessage lastMessage = null;
                    if (messages.size() > 0) {
                        lastMessage = messages.get(0).getMessage();
                    }
                    presenter.loadMessages(lastMessage);
                }
            }

            @Override
            public void onScroll(final AbsListView view, final int firstVisibleItem, final int visibleItemCount,
                                 final int totalItemCount) {
                this.firstVisibleItem = firstVisibleItem;
            }
        });
        presenter.start();
        // Checks the current user's mute state, using getNickName3() as the group member id.
        refreshMuteState(getNickName3());
    }

    private void loadReportList() {
        // The request runs on the io scheduler and its result is delivered on the main thread.
        // bindToLifecycle drops the result once the fragment's lifecycle ends. reportAdapter and
        // reportDialog must already exist, which holds because only showReportDialog calls this
        // after building both.
        apiService.getLiveReportList().subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).compose(bindToLifecycle())
                .subscribe(new io.reactivex.functions.Consumer<LiveReportList>() {
            @Override
            public void accept(LiveReportList liveReportList) {
                if (liveReportList != null) {
                    // Only code "0000" fills the list and opens the dialog. Any other code shows
                    // the server message, and the dialog stays hidden.
                    if ("0000".equals(liveReportList.getCode())) {
                        reportList.clear();
                        reportList.addAll(liveReportList.getData());
                        reportAdapter.notifyDataSetChanged();
                        reportDialog.show();
                    } else {
                        showToast(liveReportList.getMessage());
                    }
                }
            }
        }, new ErrorConsumer(getActivity()));
    }

    private void refreshMuteState(final String userID) {

        List<String> users = new ArrayList<>();
        users.add(userID);
        TIMGroupManager.getInstance().getGroupMembersInfo(groupId, users, new TIMValueCallBack<List<TIMGroupMemberInfo>>() {
            @Override
            public void onError(int code, String desc) {

            }

            @Override
            public void onSuccess(List<TIMGroupMemberInfo> timGroupMemberInfos) {
                for (TIMGroupMemberInfo memberInfo : timGroupMemberInfos) {
                    if (memberInfo.getUser().equals(userID)) {
                        // getSilenceSeconds is compared with the current time in whole seconds, so
                        // it is read as the moment the mute ends. For example, a value of 500 with
                        // the current time at 400 s locks input; a value of 0 unlocks it.
                        if (memberInfo.getSilenceSeconds() > System.currentTimeMillis() / 1000) {
                            // The callback is asynchronous, so the view may already be unbound
                            // when it arrives.
                            if (groupInputPanel != null) {
                                groupInputPanel.setInputForbidden(true, "禁言中");
                            }
                        } else {
                            if (groupInputPanel != null) {
                                groupInputPanel.setInputForbidden(false, "");
                            }
                        }
                        break;
                    }
                }
            }
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);


        // A finished match only shows the locked "比赛已结束" input. No login, group or messages
        // follow.
        if ("2".equals(mState)) {
            if (groupInputPanel != null) {
                groupInputPanel.setInputForbidden(true, "比赛已结束");
            }
        } else {
            loginHelper = new LiveLoginPresenter(getActivity(), new LiveMemberListener() {
                @Override
                public void onLoginFailed(String module, int errCode, String errMsg) {
                    LogUtil.logErrorWithTag("LiveLogin ==== ", "fragment login tx failed");
                    if (reloginCount < 3) {
                        reloginCount++;
                        loginHelper.loginAccount();//sdk 重连调用三次
                        LogUtil.logErrorWithTag("LiveLogin ==== ", "fragment login tx failed reloginTime = " + reloginCount);
                    } else {
                        showToast("sdk登录失败");
                        loginHelper.clear();
                    }
                }

                @Override
                public void onLoginSuccess() {
                    LogUtil.logErrorWithTag("LiveLogin ==== ", "fragment login tx success");
                    // The helper is cleared before the group steps start. The group steps and the
                    // signature update then run independently of each other.
                    loginHelper.clear();
                    loadGroupList();
                    setSignature();
                }
            });
            loginHelper.loginAccount();
        }
    }

    private void setSignature() {
        // Saves a Snsbean built from getMidImage() as the user's profile signature. Both the
        // result and any error are ignored.
        TIMFriendshipManager.getInstance().setSelfSignature(new Snsbean(getMidImage()).toString(), new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
            }

            @Override
            public void onSuccess() {
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments are read here, before onActivityCreated checks mState. "2".equals(mState)
        // stays false even when the key is absent.
        if (getArguments() != null) {
            identify = getArguments().getString("playId");
            mState = getArguments().getString("state");
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_sns, container, false);
    }

    @Override
    public void onMessageError(int code, String desc, TIMMessage message) {
        // Every local message with a matching unique id is handled, because the loop does not stop
        // at the first match.
        long msgUniqueId = message.getMsgUniqueId();
        for (ChatMessage chatMessage : messages) {
            if (chatMessage.getMessage().getMsgUniqueId() == msgUniqueId) {
                switch (code) {
                    // Error 10017 only shows a toast, and the list is left unchanged.
                    case 10017:
                        showToast("您已被禁言");
                        break;
                    case 80001:
                        //群组自定义消息发送有敏感词
                        chatMessage.setSenderId("内容含有敏感词");
                        adapter.notifyDataSetChanged();
                        showToast("内容含有敏感词");
                        break;

                }
            }
        }
    }

    @Override
    public void onNewMessage(TIMMessage message) {

        // A null message is treated as a plain redraw request.
        if (message == null) {
            adapter.notifyDataSetChanged();
            return;
        }
        // createMessage can return null, and such messages are dropped without a redraw.
        ChatMessage chatMessage = MessageFactory.createMessage(message);
        if (chatMessage != null) {
            // The time display is decided by comparing with the previous newest message. The first
            // message of an empty list compares with null.
            if (messages.size() == 0) {
                chatMessage.updateShowTime(null);
            } else {
                chatMessage.updateShowTime(messages.get(messages.size() - 1).getMessage());
            }
            messages.add(chatMessage);
            adapter.notifyDataSetChanged();
            groupListView.setSelection(adapter.getCount() - 1);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

        // skipRefresh is true here so that leaving the group does not start a new fetchGroupId.
        quitGroup(groupId, true);
        if (presenter != null) {
            presenter.stop();
        }
    }

    @Override
    public void onDraftUpdated(TIMMessageDraft draft) {

    }

    @Override
    public void onHistoryMessages(List<TIMMessage> msgs) {
        // Reading msgs from index 0 and inserting each at the front reverses it, so [a, b, c]
        // becomes c, b, a ahead of the existing rows. Each entry's time display compares with the
        // entry after it in msgs, and the last entry compares with null.
        int count = 0;
        for (int i = 0; i < msgs.size(); ++i) {
            ChatMessage msg = MessageFactory.createMessage(msgs.get(i));
            // Null or deleted messages are neither inserted nor counted.
            if (msg == null || msgs.get(i).status() == TIMMessageStatus.HasDeleted) continue;
            count++;
            if (i != msgs.size() - 1) {
                msg.updateShowTime(msgs.get(i + 1));
                messages.add(0, msg);
            } else {
                msg.updateShowTime(null);
                messages.add(0, msg);
            }
        }
        adapter.notifyDataSetChanged();
        // Selecting the count of inserted rows keeps the previously top message in place. For
        // example, 3 inserted rows put index 3 at the top.
        groupListView.setSelection(count);
    }

    @Override
    public void clearMessages() {
        messages.clear();
    }

    @Override
    public void pickImage() {

    }

    @Override
    public void onGroupDestroyed() {

    }

    @Override
    public void onGroupUpdated() {

    }

    @Override
    public void onConnectionChanged() {

    }

    @Override
    public void onForceOffline() {

    }

    @Override
    public void onRefresh() {

    }


    @Override
    public void sendMessage() {
        // Without a login, the user is sent to CrazyGuessHomeActivity and no message is sent.
        if (!isLoggedIn()) {
            startActivity(new Intent(getActivity(), CrazyGuessHomeActivity.class));
        } else {
            if (TextUtils.isEmpty(groupInputPanel.getText())) {
                showToast("请输入内容");
            } else {
                // The typed text is wrapped in a TextMessage and handed to the presenter. The
                // input is then cleared without waiting for the send result.
                ChatMessage message = new TextMessage(groupInputPanel.getText());
                presenter.sendMessage(message.getMessage());
                groupInputPanel.setText("");
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserClickEvent userClickEvent) {
        // Runs on the main thread, as required because the handler builds and shows dialogs.
        showUserInfoDialog(userClickEvent.getNickname(), userClickEvent.getHeadImage());
    }

    public void loadGroupList() {
        // Only the first group returned is left before fetching this match's group. If the account
        // is in no groups, the fetch starts directly. If the list request fails, no group is
        // joined.
        TIMGroupManager.getInstance().getGroupList(new TIMValueCallBack<List<TIMGroupBaseInfo>>() {
            @Override
            public void onError(int code, String desc) {
            }

            @Override
            public void onSuccess(List<TIMGroupBaseInfo> timGroupBaseInfos) {
                // 只退第一个
                if (timGroupBaseInfos.size() > 0) {
                    quitGroup(timGroupBaseInfos.get(0).getGroupId(), false);
                } else {
                    fetchGroupId();
                }
            }
        });
    }

    /**
     * A failed quit only logs, so with skipRefresh false a failure also ends the join sequence.
     */
    private void quitGroup(String groupId, boolean skipRefresh) {
        // 退出群组
        TIMGroupManager.getInstance().quitGroup(groupId, new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                LogUtil.logErrorWithTag("LiveLogin ==== ", "quitGroup error");
            }

            @Override
            public void onSuccess() {
                LogUtil.logErrorWithTag("LiveLogin ==== ", "quitGroup success");
                //加入群组
                if (!skipRefresh) {
                    fetchGroupId();
                }

            }
        });
    }

    private void fetchGroupId() {
        // groupId is set and the join attempted only on code "0000" with a non-null body. Other
        // codes are ignored without a message.
        apiService.getLiveGroupId(identify).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .compose(bindToLifecycle()).subscribe(new io.reactivex.functions.Consumer<LiveGroupId>() {
            @Override
            public void accept(LiveGroupId liveGroupId) {
                if (liveGroupId != null) {
                    if ("0000".equals(liveGroupId.getCode())) {
                        groupId = liveGroupId.getData().getGroupID();
                        joinGroup();
                    }
                }
            }
        }, new ErrorConsumer(getActivity()));
    }

    /**
     * The dialog is built once, on first use, and then reused. These view fields point into its
     * layout.
     */
    private AlertDialog userInfoDialog;
    private TextView nicknameText;
    private ImageView headImage;
    /**
     * The click listeners are created only once, so they read this field rather than the nickname
     * parameter. The field is updated on every show.
     */
    private String selectedNickname;
    private String reportNickname;

    // 点击他人时弹出举报/屏蔽对话框，点击自己不处理
    private void showUserInfoDialog(final String nickname, String headimg) {
        if (!isLoggedIn()) {
            startActivity(new Intent(getActivity(), CrazyGuessHomeActivity.class));
        } else if (!getNickName3().equals(nickname)) {
            if (userInfoDialog == null) {
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.NoBgDialog);
                View view = LayoutInflater.from(getActivity()).inflate(R.layout.live_report_info, null);
                nicknameText = (TextView) view.findViewById(R.id.select_nickname_tv);
                headImage = (ImageView) view.findViewById(R.id.select_head_iv);
                builder.setView(view);
                userInfoDialog = builder.create();
                view.findViewById(R.id.report_tv).setOnClickListener(v -> {
                    userInfoDialog.dismiss();
                    showReportDialog(selectedNickname);
                });

                view.findViewById(R.id.shield_tv).setOnClickListener(v -> {
                    userInfoDialog.dismiss();
                    // Blocked nicknames are stored as one string, each prefixed with "#". Blocking
                    // "a" and then "b" gives "#a#b", and blocking the same name again adds it
                    // again.
                    String shieldNickNames = PreferenceUtils.getString(getActivity(), "key_sns_shield", "");
                    PreferenceUtils.putString(getActivity(), "key_sns_shield", shieldNickNames + "#" + selectedNickname);
                    showToast("已屏蔽");
                });

            }
            selectedNickname = nickname;
            nicknameText.setText(nickname);
            ImageLoader.loadImage(getActivity(), headimg, headImage, R.drawable.user_img_bg, -1);
            userInfoDialog.show();
        }
    }

    private void showReportDialog(String nickname) {
        reportNickname = nickname;
        // An existing dialog is reused only while the reason list is non-empty. Otherwise the
        // dialog is rebuilt and loadReportList shows it after a successful load. On a failed load
        // it never appears.
        if (reportDialog != null && reportList.size() != 0) {
            reportDialog.show();
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.NoBgDialog);
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.live_report_layout, null);
            builder.setView(view);
            reportDialog = builder.create();
            view.findViewById(R.id.report_space).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    reportDialog.dismiss();
                }
            });
            view.findViewById(R.id.report_cancel_tv).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    reportDialog.dismiss();
                }
            });
            reportAdapter = new ReportAdapter(reportList, new ReportAdapter.ReportItemListener() {
                @Override
                public void onItemClick(int position) {
                    // The reason is looked up by the adapter position in the shared reportList.
                    // The nickname comes from the field set when this dialog was last opened.
                    reportMessage(reportNickname, reportList.get(position).getContent());
                    reportDialog.dismiss();
                }
            });
            RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.report_recyclerView);
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
            LinearDividerDecoration decoration = new LinearDividerDecoration(getActivity(), 0);
            decoration.setColor(R.color.color_f1f1f1);
            recyclerView.addItemDecoration(decoration);
            recyclerView.setAdapter(reportAdapter);
            loadReportList();
        }
    }

    private void reportMessage(String nickname, String content) {
        // Sends the reporter's user name, the reported nickname and the chosen reason. The
        // server's message is shown as a toast.
        apiService.reportUser(getUserName(), nickname, content).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new io.reactivex.functions.Consumer<BaseStatus>() {
                    @Override
                    public void accept(BaseStatus baseStatus) {
                        if (baseStatus != null) {
                            showToast(baseStatus.getMessage());
                        }
                    }
                }, new ErrorConsumer(getActivity()));
    }

    /**
     * Draws report reasons from the list it is given, which is the fragment's reportList. A row
     * click reports its bound position to the listener.
     */
    static class ReportAdapter extends BaseRecyclerAdapter<ReportItemBinding> {
        private ArrayList<LiveReportList.DataBean> reports;

        public ReportAdapter(ArrayList<LiveReportList.DataBean> reports, ReportItemListener listener) {
            super(R.layout.live_report_item);
            this.reports = reports;
            this.listener = listener;
        }

        private ReportItemListener listener;

        interface ReportItemListener {
            void onItemClick(int position);
        }

        @Override
        protected void onBindItem(BaseViewHolder<ReportItemBinding> holder, final int position) {
            LiveReportList.DataBean itemBean = reports.get(position);
            holder.binding.contentTv.setText(itemBean.getContent());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // The position is captured when the row is bound. notifyDataSetChanged
                        // rebinds the rows, so a refilled list gets fresh positions.
                        listener.onItemClick(position);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return (reports != null && !reports.isEmpty()) ? reports.size() : 0;
        }
    }

    public void resetInputPanel() {
        // The null check covers calls made before the view is bound or after it is released.
        if (groupInputPanel != null) {
            groupInputPanel.resetInput();
        }
    }
}
