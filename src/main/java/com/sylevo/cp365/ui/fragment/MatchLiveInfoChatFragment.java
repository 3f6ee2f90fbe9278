/*
 * Shows the chat for one match's live group and sends text and images to it through the TIM group
 * SDK. After the activity is created, it lists the user's groups and quits the first one, if any.
 * It then fetches this match's group id from the API using playId and applies to join that group,
 * with this fragment as the join callback. A successful join, or join error 10013, builds the
 * message list and starts a ChatPresenter. The presenter then feeds history through onMessageList
 * and live messages through onNewMessage, and both fill the messages list that backs the adapter.
 * Sends go through the same presenter, and onDestroy quits the group quietly and stops the
 * presenter.
 */
package com.sylevo.cp365.ui.fragment;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import com.tencent.TIMCallBack;
import com.tencent.TIMConversationType;
import com.tencent.TIMGroupBaseInfo;
import com.tencent.TIMGroupManager;
import com.tencent.TIMMessage;
import com.tencent.TIMMessageDraft;
import com.tencent.TIMMessageStatus;
import com.tencent.TIMValueCallBack;
import com.sylevo.caibo.R;
import com.sylevo.caibo.databinding.FragmentMatchLiveInfoChatBinding;
import com.sylevo.cp365.api.ErrorConsumer;
import com.sylevo.cp365.caibodata.LiveGroupId;
import com.sylevo.cp365.util.IntentHelper;
import com.sylevo.cp365.suixinbo.adapters.ChatMessageListAdapter;
import com.sylevo.cp365.suixinbo.chat.ChatMessage;
import com.sylevo.cp365.suixinbo.chat.ImageMessage;
import com.sylevo.cp365.suixinbo.chat.MessageFactory;
import com.sylevo.cp365.suixinbo.chat.TextMessage;
import com.sylevo.cp365.suixinbo.customviews.MatchLiveChatInput;
import com.sylevo.cp365.suixinbo.login.ChatPresenter;
import com.sylevo.cp365.suixinbo.login.view.ChatListener;
import com.sylevo.cp365.suixinbo.utils.FileUtils;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.Observable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * This fragment is the TIMCallBack passed to applyJoinGroup, so its own onSuccess and onError
 * below handle the result of the join.
 */
public class MatchLiveInfoChatFragment extends BaseFragment implements TIMCallBack, ChatListener {
    FragmentMatchLiveInfoChatBinding binding;
    /**
     * playId is read from the arguments in onCreate. groupId stays empty until requestGroupId gets
     * a response with code "0000".
     */
    private String playId = "";
    private String groupId = "";
    private Uri imageUri;
    private ChatPresenter chatPresenter;
    private ChatMessageListAdapter chatAdapter;
    /**
     * Holds the adapter's rows in display order, oldest at index 0: history is inserted at the
     * front and live messages are appended at the end.
     */
    private List<ChatMessage> messages = new ArrayList<>();

    /**
     * With quiet set to false, a successful quit goes on to fetch and join this match's group.
     * With quiet set to true it only leaves, as on destroy. With quiet set to false, a failed quit
     * still goes on to fetch and join.
     */
    private void quitGroup(final String groupId, final boolean quiet) {
        TIMGroupManager.getInstance().quitGroup(groupId, new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                if (!quiet)
                    requestGroupId();
            }

            @Override
            public void onSuccess() {

                if (!quiet)
                    requestGroupId();
            }
        });
    }

    /**
     * Leaves the first group the user is already in before joining this match's group. Only index
     * 0 is quit. An empty list skips straight to the join. A list error also goes straight to the
     * join.
     */
    private void loadGroupList() {
        TIMGroupManager.getInstance().getGroupList(new TIMValueCallBack<List<TIMGroupBaseInfo>>() {
            @Override
            public void onError(int code, String desc) {
                requestGroupId();
            }

            @Override
            public void onSuccess(List<TIMGroupBaseInfo> timGroupBaseInfos) {
                if (timGroupBaseInfos.size() > 0) {
                    quitGroup(timGroupBaseInfos.get(0).getGroupId(), false);
                } else {
                    requestGroupId();
                }
            }
        });
    }

    /**
     * Fetches the group id for playId on the io scheduler and handles the reply on the main
     * thread, bound to the fragment lifecycle. Only a non-null reply with code "0000" stores
     * groupId and moves on to the join. Any other code ends the chain silently, and errors go to
     * ErrorConsumer.
     */
    private void requestGroupId() {
        apiService.getLiveGroupId(playId).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(
                io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).compose(bindToLifecycle())
                .subscribe((Consumer<LiveGroupId>) liveGroupId -> {
                    if (liveGroupId != null && "0000".equals(liveGroupId.getCode())) {
                        groupId = liveGroupId.getData().getGroupID();
                        applyJoinGroup();
                    }
                }, new ErrorConsumer(getActivity()));

    }

    /**
     * Passes playId as the second argument. The outcome arrives at this fragment's onSuccess or
     * onError, which both lead to initChat.
     */
    private void applyJoinGroup() {
        TIMGroupManager.getInstance().applyJoinGroup(groupId, playId, this);


    }

    public void resetInput() {
        binding.groupInputPanel.hideKeyboard();
    }

    /**
     * groupId must be set before this runs, because the presenter is created for it. The adapter
     * and listeners are set up before start() so that chatAdapter exists before the presenter can
     * reach onMessageList or onNewMessage, which both use it.
     */
    private void initChat() {
        chatPresenter = new ChatPresenter(this, groupId, TIMConversationType.Group);
        binding.groupInputPanel.setChatView(this);
        chatAdapter = new ChatMessageListAdapter(getActivity(), R.layout.matchliveinfo_item_message, messages);
        binding.groupListView.setAdapter(chatAdapter);
        binding.groupListView.setTranscriptMode(AbsListView.TRANSCRIPT_MODE_NORMAL);
        binding.groupListView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // 让输入组件恢复初始状态
                        binding.groupInputPanel.setInputMode(MatchLiveChatInput.InputMode.NONE);
                        break;
                }
                // Returning false lets the list still handle the touch and scroll after the input
                // panel has been reset.
                return false;
            }
        });
        binding.groupListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            private int firstVisibleItem;

            @Override
            public void onScrollStateChanged(AbsListView absListView, int scrollState) {
                // Older history is requested when scrolling stops with row 0 visible. The oldest
                // shown message is the anchor, or null when the list is empty.
                if (scrollState == SCROLL_STATE_IDLE && firstVisibleItem == 0) {
                    chatPresenter.loadMessages(messages.size() > 0 ? messages.get(0).getMessage() : null);
                }
            }

            @Override
            public void onScroll(AbsListView absListView, int firstVisible, int visibleCount, int totalCount) {
                firstVisibleItem = firstVisible;
            }
        });
        chatPresenter.start();

    }

    /**
     * playId is kept in the arguments so that onCreate can read it back, including after the
     * fragment is recreated.
     */
    public static MatchLiveInfoChatFragment newInstance(String playId) {
        Bundle bundle = new Bundle();
        MatchLiveInfoChatFragment fragment = new MatchLiveInfoChatFragment();
        bundle.putString("playId", playId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onSendMessageFail(final int errCode, String errMsg, TIMMessage message) {
        // Checks every message for the failed message's unique id. Only error 80001 is acted on:
        // it replaces that row's sender id with a label string and refreshes the list.
        final long uuid = message.getMsgUniqueId();
        for (ChatMessage msg : messages) {
            if (msg.getMessage().getMsgUniqueId() == uuid) {
                switch (errCode) {
                    case 80001:
                        //发送的消息中包含敏感词
                        msg.setSenderId("内容含有敏感词");
                        chatAdapter.notifyDataSetChanged();
                        break;
                }
            }
        }
    }

    @Override
    public void onNewMessage(TIMMessage msg) {
        // A null message only refreshes the list. Otherwise the show time is decided against the
        // last row, or against null for the first row, and the message is appended. The list then
        // jumps to the new bottom row.
        if (msg == null) {
            this.chatAdapter.notifyDataSetChanged();
        } else {
            ChatMessage message = MessageFactory.createMessage(msg);
            if (message == null)
                return;
            if (messages.size() == 0) {
                message.updateShowTime(null);
            } else {
                message.updateShowTime(messages.get(messages.size() - 1).getMessage());
            }
            messages.add(message);
            chatAdapter.notifyDataSetChanged();
            binding.groupListView.setSelection(chatAdapter.getCount() - 1);
        }
    }

    @Override
    public void onDraftChanged(TIMMessageDraft draft) {

    }

    /**
     * Each kept message is inserted at the front, so the batch lands reversed above the old rows:
     * [a, b, c] becomes [c, b, a, old...]. Each message's show time is computed against its next
     * entry in msgs, which ends up directly above it, and the last entry is computed against null.
     * Messages that fail to convert or are deleted are skipped and are not counted in size.
     */
    @Override
    public void onMessageList(List<TIMMessage> msgs) {
        int size = 0;
        for (int i = 0; i < msgs.size(); i++) {
            ChatMessage msg = MessageFactory.createMessage(msgs.get(i));
            if (msg == null)
                continue;
            if (msgs.get(i).status() == TIMMessageStatus.HasDeleted) {
                // 消息被删除
                continue;
            }
            size++;
            if (i != msgs.size() - 1) {
                msg.updateShowTime(msgs.get(i + 1));
                messages.add(0, msg);
            } else {
                msg.updateShowTime(null);
                messages.add(0, msg);
            }

        }
        chatAdapter.notifyDataSetChanged();
        // size counts only the inserted rows, so selecting index size keeps the former top row in
        // view. For example, with 3 rows inserted, the old first row is now at index 3.
        binding.groupListView.setSelection(size);
    }

    @Override
    public void clearMessages() {
        messages.clear();
    }

    @Override
    public void pickImage() {
        Intent it = new Intent(Intent.ACTION_GET_CONTENT);
        it.setType("image/*");
        // Request code 200 marks a gallery pick for onActivityResult.
        startActivityForResult(it, 200);
    }

    @Override
    public void takePhoto() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The camera is started only when some app can handle the capture intent. If no output
        // file is made, imageUri keeps its earlier value, which may be null. Request code 100
        // marks a camera result.
        if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
            File file = FileUtils.getOutputMediaFile(FileUtils.MediaType.IMG);
            if (file != null)
                imageUri = Uri.fromFile(file);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            startActivityForResult(intent, 100);
        }
    }

    @Override
    public void sendText() {
        // Login is checked before empty input. Only a logged-in user with text sends, and the
        // input is cleared once the message has been handed to the presenter.
        if (!isLoggedIn()) {
            startActivity(IntentHelper.getLoginIntent(getActivity()));
        } else if (TextUtils.isEmpty(binding.groupInputPanel.getText())) {
            showToast("请输入内容");
        } else {
            ChatMessage message = new TextMessage(binding.groupInputPanel.getText(),getMidImage());
            chatPresenter.sendMessage(message.getMessage());
            binding.groupInputPanel.setText("");
        }
    }

    @Override
    public void onVoiceClick() {

    }

    @Override
    public void onEmojiClick() {
    }

    @Override
    public void onMoreClick() {

    }

    @Override
    public void onInputFocus() {
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The join chain starts here rather than earlier because it ends in initChat, which uses
        // binding, and binding is set in onCreateView.
        loadGroupList();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A resultCode of -1 is Activity.RESULT_OK. Camera results send the file at imageUri.
        // Gallery results first turn the returned content Uri into a file path.
        if (requestCode == 100) {
            if (resultCode == -1 && imageUri != null) {
                ChatMessage message = new ImageMessage(imageUri.getPath(), false,getMidImage());
                chatPresenter.sendMessage(message.getMessage());
            }
        } else if (requestCode == 200) {
            if (resultCode == -1 && data != null) {
                ChatMessage message = new ImageMessage(FileUtils.getFilePath(getActivity(), data.getData()), false,getMidImage());
                chatPresenter.sendMessage(message.getMessage());
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        playId = getArguments().getString("playId");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_matchliveinfochat, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Quitting quietly means no new fetch or join starts during destroy. The stop call is
        // guarded because chatPresenter exists only if initChat ran.
        quitGroup(groupId, true);
        if (chatPresenter != null)
            chatPresenter.stop();
    }

    @Override
    public void onError(int code, String desc) {
        // Error 10013 is handled like a join success and opens the chat. Any other join error
        // leaves the chat unbuilt. The activity check avoids building views for a screen that is
        // gone or finishing.
        if (code == 10013) {//已经是群成员
            if (getActivity() != null && !getActivity().isFinishing())
                initChat();
        }
    }

    @Override
    public void onSuccess() {
        // This uses the same activity check as onError, because the join callback arrives
        // asynchronously and the user may have left by then.
        if (getActivity() != null && !getActivity().isFinishing())
            initChat();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // fade out the tips image after three seconds
        Observable.just("").delay(3, TimeUnit.SECONDS).subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
            @Override
            public void accept(@NonNull String s) throws Exception {
                // binding.imgTips fades from full to zero opacity over 500 ms, on the main thread.
                ObjectAnimator.ofFloat(binding.imgTips, View.ALPHA, 1f, 0f).setDuration(500).start();
            }
        });
    }
}
