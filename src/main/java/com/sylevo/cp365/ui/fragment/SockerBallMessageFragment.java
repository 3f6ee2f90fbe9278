/*
 * Hosts the group chat for one match, identified by the playId passed to newInstance. The flow
 * runs like this: on activity creation the fragment logs into the chat account if needed, then
 * lists the groups already joined. It quits the first of those groups, fetches this match's group
 * id from the API and applies to join that group. A successful join, or error 10013, builds the
 * chat presenter, list adapter and list listeners. The shared messages list is kept oldest first:
 * new messages are appended at the end, and history pages are inserted at the front when the list
 * is scrolled to its top.
 */
package com.sylevo.cp365.ui.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;

import com.tencent.TIMCallBack;
import com.tencent.TIMConversationType;
import com.tencent.TIMGroupBaseInfo;
import com.tencent.TIMGroupManager;
import com.tencent.TIMMessage;
import com.tencent.TIMMessageDraft;
import com.tencent.TIMMessageStatus;
import com.tencent.TIMValueCallBack;
import com.sylevo.caibo.R;
import com.sylevo.caibo.databinding.SockerBallMessageBinding;
import com.sylevo.cp365.api.ErrorConsumer;
import com.sylevo.cp365.caibodata.LiveGroupId;
import com.sylevo.cp365.suixinbo.adapters.ChatMessageAdapter;
import com.sylevo.cp365.suixinbo.chat.ChatMessage;
import com.sylevo.cp365.suixinbo.chat.MessageFactory;
import com.sylevo.cp365.suixinbo.chat.TextMessage;
import com.sylevo.cp365.suixinbo.customviews.ChatInput;
import com.sylevo.cp365.suixinbo.login.ChatPresenter;
import com.sylevo.cp365.suixinbo.login.LiveLoginPresenter;
import com.sylevo.cp365.suixinbo.login.view.ChatListener;
import com.sylevo.cp365.suixinbo.login.view.LiveMemberListener;
import com.sylevo.cp365.ui.activity.CrazyGuessHomeActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the join callback (TIMCallBack), the chat view (ChatListener) and the login listener
 * (LiveMemberListener), so every step of the join chain reports back here.
 */
public class SockerBallMessageFragment extends BaseFragment implements TIMCallBack, ChatListener, LiveMemberListener {

    SockerBallMessageBinding binding;
    private ChatPresenter chatPresenter;
    private ChatMessageAdapter messageAdapter;
    /**
     * Read from the arguments in onCreate; used for the group-id request and as the second
     * argument of applyJoinGroup.
     */
    private String playId = "";
    /**
     * Stays empty until fetchGroupId succeeds, yet onDestroy quits with whatever value it holds at
     * that point.
     */
    private String groupId = "";
    private LiveLoginPresenter liveChatPresenter;
    /**
     * The same list instance is handed to the adapter, so changes here appear after
     * notifyDataSetChanged.
     */
    private List<ChatMessage> messages = new ArrayList<>();
    /**
     * Counts the re-login attempts made from onLoginError.
     */
    private int loginRetryCount = 0;

    /**
     * Needs groupId set and the group joined, and each call creates a new presenter and adapter.
     */
    private void setupChat() {
        chatPresenter = new ChatPresenter(this, groupId, TIMConversationType.Group);
        binding.groupInputPanel.setChatView(this);
        messageAdapter = new ChatMessageAdapter(getActivity(), R.layout.item_message, messages);
        binding.groupListView.setAdapter(messageAdapter);
        // In normal transcript mode the list follows new rows only when its last row is already
        // visible.
        binding.groupListView.setTranscriptMode(ListView.TRANSCRIPT_MODE_NORMAL);
        binding.groupListView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    // A finger down on the list collapses the input panel; returning false still
                    // lets the list scroll and click.
                    case MotionEvent.ACTION_DOWN:
                        binding.groupInputPanel.setInputMode(ChatInput.InputMode.NONE);
                        break;
                    default:
                        break;
                }
                return false;
            }
        });
        binding.groupListView.setOnScrollListener(new AbsListView.OnScrollListener() {

            private int firstVisibleItem;

            @Override
            public void onScrollStateChanged(AbsListView absListView, int scrollState) {
                // When scrolling settles with the first row at the top, the presenter loads the
                // page before messages.get(0), or passes null when nothing is loaded yet.
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && firstVisibleItem == 0) {
                    TIMMessage lastMsg = messages.size() > 0 ? messages.get(0).getMessage() : null;
                    chatPresenter.loadHistory(lastMsg);
                }
            }

            @Override
            public void onScroll(AbsListView absListView, int firstVisible, int visibleCount, int totalCount) {
                this.firstVisibleItem = firstVisible;
            }
        });
        // Started only after the adapter and listeners exist, so early callbacks have somewhere to
        // land.
        chatPresenter.start();
    }

    /**
     * The playId goes into the arguments bundle so that onCreate can read it back, even after the
     * fragment is recreated.
     */
    public static SockerBallMessageFragment newInstance(String playId) {
        Bundle bundle = new Bundle();
        SockerBallMessageFragment fragment = new SockerBallMessageFragment();
        bundle.putString("playId", playId);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Without a live (IM) login yet, log in to the chat account first; otherwise go straight to
        // the group lookup.
        if (!com.sylevo.caibo.CaiboApp.getInstance().isLiveLoggedIn()) {
            liveChatPresenter = new LiveLoginPresenter(getActivity(), this);
            liveChatPresenter.loginAccount();
        } else {
            loadGroupList();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is non-null only when the fragment was built through newInstance.
        playId = getArguments().getString("playId");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_sockerballmessage, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Passing reconnect true stops the quit from starting a new group-id fetch while the
        // fragment is being destroyed.
        quitGroup(groupId, true);
        if (chatPresenter != null) {
            chatPresenter.destroy();
        }
    }

    @Override
    public void onError(int code, String msg) {
        // Error 10013 from the join request is handled like success, and every other code is
        // ignored.
        if (code == 10013) {
            if (getActivity() != null && !getActivity().isFinishing()) {
                setupChat();
            }
        }
    }

    //群聊回调结果
    @Override
    public void onSuccess() {
        // Reached when applyJoinGroup succeeds; the activity check avoids building views for a
        // host that is gone or closing.
        if (getActivity() != null && !getActivity().isFinishing()) {
            setupChat();
        }
    }

    @Override
    public void onPageShown() {
        // Re-runs the group lookup only when this fragment started its own login.
        if (liveChatPresenter != null) {
            loadGroupList();
        }
    }


    /**
     * The error branch is empty, so a failed lookup ends the join chain with no chat set up.
     */
    public void loadGroupList() {
        TIMGroupManager.getInstance().getGroupList(new TIMValueCallBack<List<TIMGroupBaseInfo>>() {
            @Override
            public void onSuccess(List<TIMGroupBaseInfo> timGroupBaseInfos) {
                onGroupListLoaded(timGroupBaseInfos);
            }

            @Override
            public void onError(int code, String desc) {

            }

            public void onGroupListLoaded(List<TIMGroupBaseInfo> timGroupBaseInfos) {
                // Only the first listed group is quit, and the fetch then waits for that quit to
                // succeed.
                if (timGroupBaseInfos.size() > 0) {
                    quitGroup(timGroupBaseInfos.get(0).getGroupId(), false);
                } else {
                    //先调取接口获取GroupId
                    fetchGroupId();
                }

            }
        });
    }

    /**
     * With reconnect false, a successful quit moves on to fetchGroupId. A failed quit is ignored,
     * so no fetch follows it.
     */
    private void quitGroup(String groupId, final boolean reconnect) {
        TIMGroupManager.getInstance().quitGroup(groupId, new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
            }

            @Override
            public void onSuccess() {
                if (!reconnect) {
                    //先调取接口获取GroupId
                    fetchGroupId();
                }
            }
        });
    }

    /**
     * The request runs on the io scheduler, delivers on the main thread and is bound to the
     * fragment's lifecycle. A null response or a code other than "0000" leaves groupId unchanged
     * and joins nothing.
     */
    private void fetchGroupId() {
        apiService.getLiveGroupId(playId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle())
                .subscribe(new Consumer<LiveGroupId>() {
                    @Override
                    public void accept(LiveGroupId event) throws Exception {

                        if (event != null && "0000".equals(event.getCode())) {
                            groupId = event.getData().getGroupID();
                            joinGroup();
                        }
                    }
                }, new ErrorConsumer(getActivity()));
    }

    private void joinGroup() {
        // The fragment is the callback, so the result arrives in onSuccess or onError above.
        TIMGroupManager.getInstance().applyJoinGroup(groupId, playId, SockerBallMessageFragment.this);
    }

    @Override
    public void onMessageSendError(int errCode, String errMsg, TIMMessage data) {
        // The failed message is matched by its unique id, and only code 80001 changes the row; the
        // loop keeps scanning after a match.
        long id = data.getMsgUniqueId();
        for (ChatMessage chatMessage : messages) {
            if (chatMessage.getMessage().getMsgUniqueId() == id) {
                switch (errCode) {
                    case 80001:
                        //发送内容包含敏感词
                        chatMessage.setSenderId("内容含有敏感词");
                        messageAdapter.notifyDataSetChanged();
                        break;
                }
            }
        }
    }

    /**
     * 收到新消息
     *
     * @param message 最新的消息
     */
    @Override
    public void onNewMessage(TIMMessage message) {
        // A null message just redraws the rows already loaded.
        if (message == null) {
            messageAdapter.notifyDataSetChanged();
            return;
        }
        ChatMessage chatMessage = MessageFactory.createMessage(message);
        if (chatMessage == null) {
            return;
        }

        // The time label is decided against the previous last message; the first message compares
        // against null.
        if (messages.size() == 0) {
            chatMessage.updateShowTime(null);
        } else {
            chatMessage.updateShowTime(messages.get(messages.size() - 1).getMessage());
        }

        messages.add(chatMessage);
        messageAdapter.notifyDataSetChanged();
        // Jumps to the newest row.
        binding.groupListView.setSelection(messageAdapter.getCount() - 1);
    }

    @Override
    public void onDraftUpdated(TIMMessageDraft draft) {

    }

    @Override
    public void clearMessages() {
        // Empties the list without notifying the adapter.
        messages.clear();
    }

    @Override
    public void pickImage() {

    }

    @Override
    public void onChatViewHidden() {

    }

    @Override
    public void sendMessage() {
        // A user who is not logged in is sent to CrazyGuessHomeActivity and nothing is sent.
        if (!isLoggedIn()) {
            CrazyGuessHomeActivity.launchFromLive(getActivity());
            return;
        }
        if (TextUtils.isEmpty(binding.groupInputPanel.getText())) {
            showToast("请输入内容");
            return;
        }
        // The message goes only to the presenter and is not added to messages here.
        ChatMessage chatMessage = new TextMessage(binding.groupInputPanel.getText(), getMidImage());
        chatPresenter.sendChatMessage(chatMessage.getMessage());
        // The input is cleared as soon as the message is handed off, whatever the send result.
        binding.groupInputPanel.setText("");
    }

    @Override
    public void onInputShown() {

    }

    @Override
    public void onInputHidden() {

    }

    @Override
    public void onEmojiShown() {

    }

    @Override
    public void onEmojiHidden() {

    }

    @Override
    public void onLoginError(String module, int errCode, String errMsg) {
        // Retries only when this fragment owns the login. With the first attempt plus three
        // retries, the fourth error shows the toast.
        if (liveChatPresenter != null) {
            if (loginRetryCount < 3) {
                liveChatPresenter.loginAccount();
                loginRetryCount++;
            } else {
                showToast("登录失败");
            }
        }
    }

    @Override
    public void onHistoryMessages(List<TIMMessage> messages) {
        // The parameter shadows the field, which is reached as this.messages. Each page item is
        // inserted at index 0, so for a page [m3, m2, m1] the list becomes [m1, m2, m3, …older
        // rows]. Each item's time label compares against the next page entry, and the last one
        // compares against null.
        int pageMsgCount = 0;
        for (int i = 0; i < messages.size(); i++) {
            ChatMessage messageEntity = MessageFactory.createMessage(messages.get(i));
            if (messageEntity == null || messages.get(i).status() == TIMMessageStatus.HasDeleted) {
                continue;
            }
            pageMsgCount++;
            if (i != messages.size() - 1) {
                messageEntity.updateShowTime(messages.get(i + 1));
                this.messages.add(0, messageEntity);
            } else {
                //最后一条
                messageEntity.updateShowTime(null);
                this.messages.add(0, messageEntity);
            }
        }
        messageAdapter.notifyDataSetChanged();
        // The pageMsgCount rows were inserted above the old top row, so selecting that index keeps
        // the old top row in view; skipped messages are not counted.
        binding.groupListView.setSelection(pageMsgCount);
    }


    public void resetInput() {
        binding.groupInputPanel.clearInput();
    }
}
