/*
 * Shows a ranked list of games in a pull-to-refresh RecyclerView inside a ScrollView, and drives
 * downloading, updating, opening and reserving each game from its row. loadData fills dataList
 * from the game download list request, and GameDownLoadAdapter reads that same list to choose each
 * row's button text and style. A click on the button acts on that text: it either posts a
 * DownLoadApkInfo event on EventBus or calls back into the fragment through the adapter listener.
 * The download progress, failure, finish and package-change callbacks find the row whose download
 * URL or package matches, update it and re-bind only that row.
 */
package com.sylevo.cp365.ui.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.liulishuo.filedownloader.FileDownloader;
import com.sylevo.caibo.R;
import com.sylevo.caibo.activity.CustomWebActivity;
import com.sylevo.caibo.activity.PreferenceUtils;
import com.sylevo.cp365.adapter.BaseItemAdapter;
import com.sylevo.cp365.api.ErrorConsumer;
import com.sylevo.cp365.api.ResultCallback;
import com.sylevo.cp365.caibodata.CommonGame;
import com.sylevo.cp365.caibodata.DownLoadApkInfo;
import com.sylevo.cp365.caibodata.GameDownLoadData;
import com.sylevo.cp365.customview.FullyLinearLayoutManager;
import com.sylevo.cp365.event.DownloadEvent;
import com.sylevo.cp365.event.TagHolder;
import com.sylevo.cp365.util.AboutResources;
import com.sylevo.cp365.image.ImageLoader;
import com.sylevo.cp365.download.DownloadTaskManager;
import com.sylevo.cp365.ui.activity.CrazyGuessHomeActivity;
import com.sylevo.cp365.ui.activity.GameDetailActivity;
import com.sylevo.widget.mission.RoundProgressBar;
import com.valrovo.corelib.util.AppUtil;
import com.valrovo.corelib.util.LogUtil;

import in.srain.cube.views.ptr.PtrFrameLayout;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class GameDownLoadFragment extends BaseDownLoadFragment {
    private ScrollView scrollView;
    private RecyclerView recyclerView;
    private PtrFrameLayout ptrFrameLayout;
    /**
     * The adapter holds this same list object, so rows change when this list is cleared or
     * refilled and a notify call follows. It is created in initViews.
     */
    private List<GameDownLoadData.DataBean.ListBean> dataList;
    int page = 1;


    /**
     * The arguments bundle is left empty; the fragment needs no parameters.
     */
    public static GameDownLoadFragment newInstance() {
        Bundle args = new Bundle();
        GameDownLoadFragment fragment = new GameDownLoadFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_game_download, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = (RecyclerView) view.findViewById(R.id.include_recyclerview);
        ptrFrameLayout = (PtrFrameLayout) view.findViewById(R.id.ptrFrameLayout);
        scrollView = (ScrollView) view.findViewById(R.id.scrollView);
        // initViews uses the three views found above, so it must run after these lookups.
        initViews();
    }

    @SuppressWarnings("unchecked")
    private void initViews() {
        dataList = new ArrayList<>();
        // With nested scrolling off, the enclosing ScrollView does the scrolling and the list
        // moves as part of the page.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new FullyLinearLayoutManager(getActivity()));
        adapter = new GameDownLoadAdapter(getActivity(), dataList);
        recyclerView.setAdapter(adapter);
        // The manager gets only a WeakReference, so it does not keep the fragment reachable.
        // onDestroy calls release on the same manager.
        DownloadTaskManager.getInstance().start(new WeakReference(this));

        setupRefreshHeader(ptrFrameLayout);
        ptrFrameLayout.setPtrHandler(new in.srain.cube.views.ptr.PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A pull always reloads from the first page.
                loadData(true);
            }

        });
        // Posted so that the scroll to the top runs after the pending layout pass.
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                scrollView.fullScroll(ScrollView.FOCUS_UP);
            }
        });
        // Routes the adapter callbacks. An H5 type "2" open goes to launchGame and a reserve goes
        // to startPostWithType. A type "4" open goes to AboutResources.openUrl, and a confirmed
        // download goes to queryBetResult with the game id.
        adapter.setListener(new BaseItemAdapter.OnStringActionListener() {
            @Override
            public void onStringSelected(String url) {
                launchGame(url);
            }

            @Override
            public void onStringSelectedAt(String content, int position) {
                startPostWithType(content, position);
            }

            @Override
            public void onStringCancelled(String url) {
                AboutResources.openUrl(url, getActivity());
            }


            @Override
            public void onStringConfirmed(String id) {
                queryBetResult(id);
            }
        });

    }

    /**
     * For a logged-in user, requests the game link on an IO thread and opens it in
     * CustomWebActivity on the main thread, but only when the reply code is "0000". Other codes do
     * nothing, and errors go to ErrorConsumer. Without a login it calls
     * CrazyGuessHomeActivity.launchWithSource instead.
     */
    private void launchGame(String url) {
        if (isLoggedIn()) {
            apiService.getGameLink(getUserId2(), getUserName(), url).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<CommonGame>() {
                        @Override
                        public void accept(CommonGame commonGame) {
                            if (commonGame != null && "0000".equals(commonGame.getCode())) {
                                Intent intent = new Intent(CustomWebActivity.createIntent(getActivity(), commonGame.getUrl(), commonGame.getTitle()));
                                startActivity(intent);
                            }
                        }
                    }, new ErrorConsumer());
        } else {
            CrazyGuessHomeActivity.launchWithSource(getActivity());
        }
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The first load runs once the host activity exists, as a refresh starting from page 1.
        loadData(true);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initState();
    }

    private void initState() {

    }

    /**
     * Marks the row as reserved (status "1", which bindItem shows as already reserved) and redraws
     * the whole list. position must be a valid index into dataList.
     */
    public void setItemAppointed(int position) {
        dataList.get(position).setStatus("1");
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onDownloadFinished(DownloadEvent data) {
        // Reuses the failure handler to set the row's progress back to -1, so bindItem shows the
        // action button again instead of the progress bar.
        onDownloadFailed(data);
        int i, len;
        // Only the first row with this download URL is reported. Both the result and the error of
        // the report are ignored.
        for (i = 0, len = dataList.size(); i < len; i++) {
            if (TextUtils.equals(dataList.get(i).getDownloadAndroid(), data.getUrl())) {
                //完成
                apiService.reportGameDownload(this, dataList.get(i).getGameId(), status -> {
                }, throwable -> {
                });
                break;
            }
        }
    }


    /**
     * 接口调用
     */
    public void loadData(final boolean isRefresh) {
        // No request is made while apiService is null.
        if (apiService != null) {
            if (isRefresh) {
                // Resetting page happens only on a refresh.
                page = 1;
            }

            LogUtil.logError("userName is:" + getUserName());
            apiService.getGameDownloadList(this, getUserName(), new ResultCallback<GameDownLoadData>() {
                @Override
                public void accept(@NonNull GameDownLoadData gameDownLoadData) throws Exception {
                    // Success always ends the pull header, whatever isRefresh was. It also
                    // replaces the whole list, so a reply with no data leaves the list empty
                    // rather than keeping the old rows.
                    recyclerView.setVisibility(View.VISIBLE);
                    ptrFrameLayout.refreshComplete();
                    dismissLoading();
                    dataList.clear();
                    if (gameDownLoadData.getData() != null && gameDownLoadData.getData().getList() != null && gameDownLoadData.getData().getList().size() > 0) {
                        dataList.addAll(gameDownLoadData.getData().getList());
                    }
                    adapter.notifyDataSetChanged();
                }
            }, new ResultCallback<Throwable>() {
                @Override
                public void accept(@NonNull Throwable throwable) throws Exception {
                    // On failure the current rows stay as they were. Only the loading spinner
                    // closes, plus the pull header when this was a refresh.
                    recyclerView.setVisibility(View.VISIBLE);
                    dismissLoading();
                    if (isRefresh) {
                        ptrFrameLayout.refreshComplete();
                    }

                }
            });
        }
    }


    @Subscribe
    public void appointSuccessFromDetail(TagHolder successDowngather) {
        // EventBus subscriber. Every row whose game_info_id equals the tag gets status "1" and the
        // list is redrawn. The loop keeps going after a match.
        for (GameDownLoadData.DataBean.ListBean bean : dataList) {
            if (bean.getGame_info_id().equals(successDowngather.getTag())) {
                bean.setStatus("1");
                adapter.notifyDataSetChanged();
            }
        }
    }


    @Override
    protected void onUserInfoChanged() {
        super.onUserInfoChanged();
        // The list request is keyed by user name, so a user change reloads it from page 1.
        loadData(true);
    }

    /**
     * A progress of -1 makes bindItem show the action button; any other value hides it and shows
     * taskPb with that value. An error or pause (types 2 and 4) brings the button back.
     */
    @Override
    protected void onDownloadFailed(DownloadEvent data) {
        int i, len;
        for (i = 0, len = dataList.size(); i < len; i++) {
            if (TextUtils.equals(dataList.get(i).getDownloadAndroid(), data.getUrl())) {
                dataList.get(i).setProgress(-1);
                adapter.notifyItemChanged(i);
                break;
            }
        }
    }

    @Override
    protected void onDownloadProgress(DownloadEvent data) {
        // Stores the event's progress on the first row with the same download URL. Any value other
        // than -1 makes bindItem swap the button for the progress ring.
        int i, len;
        for (i = 0, len = dataList.size(); i < len; i++) {
            if (TextUtils.equals(dataList.get(i).getDownloadAndroid(), data.getUrl())) {
                dataList.get(i).setProgress(data.getProgress());
                adapter.notifyItemChanged(i);
                break;
            }
        }
    }

    @Override
    protected void onPackageChanged(String packageName) {
        // Re-binds the first row with this package so that bindItem reads the installed version
        // again. The button can then move between start, open and upgrade.
        int i, len;
        for (i = 0, len = dataList.size(); i < len; i++) {
            if (packageName.equals(dataList.get(i).getApkAndroid())) {
                adapter.notifyItemChanged(i);
                break;
            }
        }
    }

    /**
     * items is the fragment's dataList itself, not a copy, so refills in loadData show up here
     * once notified.
     */
    private static class GameDownLoadAdapter extends BaseItemAdapter<GameDownLoadFragment.TaskItemViewHolder> {

        private Context context;
        private List<GameDownLoadData.DataBean.ListBean> items;

        public GameDownLoadAdapter(Context ctx, List<GameDownLoadData.DataBean.ListBean> data) {
            context = ctx;
            this.items = data;
        }

        /**
         * Download look, used for the reserve, start and upgrade buttons.
         */
        private void setDownloadStyle(TextView view) {
            view.setBackgroundResource(R.drawable.ic_game_down);
            view.setTextColor(context.getResources().getColor(R.color.white));
        }

        /**
         * Open look, used for the open and already-reserved buttons.
         */
        private void setOpenStyle(TextView view) {
            view.setBackgroundResource(R.drawable.ic_game_open);
            view.setTextColor(context.getResources().getColor(R.color.color_a82ffc));
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createItemHolder(parent, viewType);
        }

        /**
         * Chooses the button from the game type, download URL, installed version and progress.
         * Type "1" with no URL is a reservation: status "0" shows reserve and any other status
         * shows already reserved. With a URL, no installed version shows start, an equal version
         * shows open and a different one shows upgrade; for example, installed "1.0" against "1.1"
         * shows upgrade. Any other type shows open. The download id comes from the URL and its
         * default save path, and stays -1 for type "1" with no URL.
         */
        @Override
        public void bindItem(TaskItemViewHolder holder, final int position) {
            GameDownLoadData.DataBean.ListBean item = items.get(position);
            // Holders are recycled, so the divider is reset first; only the last row hides it.
            holder.bottomLine.setVisibility(View.VISIBLE);
            if (position == getItemCount() - 1) {
                holder.bottomLine.setVisibility(View.GONE);
            }
            // Reset so that a recycled row that showed progress gets its button back, unless this
            // item is downloading.
            holder.taskActionBtn.setVisibility(View.VISIBLE);
            holder.taskActionBtn.setText("");
            int id = -1;
            if ("1".equals(item.getGameType())) {
                holder.taskPb.setVisibility(View.GONE);
                String url = item.getDownloadAndroid();
                if (!TextUtils.isEmpty(url)) {
                    id = com.liulishuo.filedownloader.util.FileDownloadUtils.generateId(url, com.liulishuo.filedownloader.util.FileDownloadUtils.getDefaultSaveFilePath(url));
                }
                if (TextUtils.isEmpty(item.getDownloadAndroid())) {
                    if ("0".equals(item.getStatus())) {
                        holder.taskActionBtn.setText(context.getResources().getString(R.string.game_appoint));
                        holder.taskActionBtn.setEnabled(true);
                        setDownloadStyle(holder.taskActionBtn);
                    } else {
                        holder.taskActionBtn.setText(context.getResources().getString(R.string.game_appoint_already));
                        holder.taskActionBtn.setEnabled(true);
                        setOpenStyle(holder.taskActionBtn);
                    }
                } else {
                    String version = AppUtil.getVersionNameByPackage(context, item.getApkAndroid());
                    if (TextUtils.isEmpty(version)) {
                        holder.taskActionBtn.setText(context.getResources().getString(R.string.start));
                        setDownloadStyle(holder.taskActionBtn);
                    } else {
                        if (item.getVersionAndroid().equals(version)) {
                            holder.taskActionBtn.setText(context.getResources().getString(R.string.game_open));
                            holder.taskActionBtn.setEnabled(true);
                            setOpenStyle(holder.taskActionBtn);
                        } else {
                            holder.taskActionBtn.setText(context.getResources().getString(R.string.game_upgrade));
                            setDownloadStyle(holder.taskActionBtn);
                        }
                    }
                    // A progress of -1 means idle; onDownloadFailed and onDownloadFinished set it
                    // back to that value.
                    if (item.getProgress() != -1) { //下载中
                        holder.taskActionBtn.setVisibility(View.GONE);
                        holder.taskPb.setVisibility(View.VISIBLE);
                        holder.taskPb.setProgress(item.getProgress());
                    }
                }
            } else {
                holder.taskActionBtn.setVisibility(View.VISIBLE);
                holder.taskPb.setVisibility(View.GONE);
                // H5 games get an id from this built URL, so every row has a download id to
                // register under.
                String url = "http://www." + item.getH5Url();
                id = com.liulishuo.filedownloader.util.FileDownloadUtils.generateId(url, com.liulishuo.filedownloader.util.FileDownloadUtils.getDefaultSaveFilePath(url));
                holder.taskActionBtn.setText(context.getResources().getString(R.string.game_open));
                holder.taskActionBtn.setEnabled(true);
                setOpenStyle(holder.taskActionBtn);
            }

            // Stored on the holder so a click can find the package, download id, position and
            // game_info_id without reading the item again.
            holder.apkAndroid = item.getApkAndroid();
            holder.setDownloadInfo(id, position, item.getGame_info_id());
            // The tag carries the holder to the shared clickListener, which ignores views with no
            // tag.
            holder.taskActionBtn.setTag(holder);
            holder.taskPb.setTag(holder);
            holder.taskNameTv.setText(item.getGameName());
            holder.downCount.setText(item.getCount());
            holder.downRank.setText(item.getRownum());
            ImageLoader.loadImage(context, item.getImage(), holder.downImage, R.drawable.ic_bg_game_round, -1);
            // Registers this holder with DownloadTaskManager under its download id. For rows whose
            // id stayed -1, that id is -1.
            DownloadTaskManager.getInstance().attachViewHolder(holder.downloadId, holder);
            // Enables the button whatever the branches above set.
            holder.taskActionBtn.setEnabled(true);
            // A new listener on each bind, so a row click opens the detail page of the item bound
            // now.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    GameDetailActivity.launch(context, item.getGameId());
                }
            });

        }

        /**
         * The shared click listener is attached once per created holder. Which row it acts on
         * comes from the tag set in bindItem.
         */
        public TaskItemViewHolder createItemHolder(ViewGroup parent, int viewType) {
            TaskItemViewHolder holder = new TaskItemViewHolder(LayoutInflater
                    .from(parent.getContext())
                    .inflate(R.layout.item_fragment_game_down, parent, false));
            holder.taskActionBtn.setOnClickListener(clickListener);
            holder.taskPb.setOnClickListener(clickListener);
            return holder;
        }


        @Override
        public int getItemCount() {
            // A null list counts as zero rows.
            return items == null ? 0 : items.size();
        }

        /**
         * Acts on the text the button shows now, compared with string resources, so the text set
         * in bindItem or elsewhere decides the action. holder.position indexes items, so it
         * reflects the last bind of that holder.
         */
        private View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getTag() == null) {
                    return;
                }
                final TaskItemViewHolder holder = (TaskItemViewHolder) v.getTag();
                switch (v.getId()) {
                    case R.id.task_action_btn:
                        CharSequence action = ((TextView) v).getText();
                        if (action.equals(v.getResources().getString(R.string.pause))) {
                            // to pause
                            FileDownloader.getImpl().pause(holder.downloadId);
                        } else if (action.equals(v.getResources().getString(R.string.start))) {
                            // to start
                            confirmDownload(holder);
                        } else if (action.equals(v.getResources().getString(R.string.game_open))) {
                            // to open
                            Log.e("down", "open out app:" + holder.downloadId);
                            // Type "1" starts the installed app by package, and nothing happens if
                            // the package has no launch intent. Types "2" and "4" hand the H5 URL
                            // to the fragment through different listener callbacks.
                            if ("1".equals(items.get(holder.position).getGameType())) {
                                Intent intent = context.getApplicationContext().getPackageManager()
                                        .getLaunchIntentForPackage(holder.apkAndroid);
                                if (intent != null) {
                                    context.startActivity(intent);
                                }
                            } else if ("2".equals(items.get(holder.position).getGameType())) {
                                if (listener != null) {
                                    listener.onStringSelected(items.get(holder.position).getH5Url());
                                }
                            } else if ("4".equals(items.get(holder.position).getGameType())) {
                                if (listener != null) {
                                    listener.onStringCancelled(items.get(holder.position).getH5Url());
                                }
                            }

                        } else if (action.equals(v.getResources().getString(R.string.game_upgrade))) {
                            // to upgrade
                            File f = new File(DownloadTaskManager.getInstance().generateFileName(items.get(holder.position).getDownloadAndroid()));
                            // The file at the manager's generated name is deleted first, so the
                            // new download starts without the old file.
                            f.delete();
                            confirmDownload(holder);
                        } else if (action.equals(v.getResources().getString(R.string.game_appoint))) {
                            // Passes game_info_id and the row position, which the fragment uses
                            // for its reserve call.
                            if (listener != null) {
                                listener.onStringSelectedAt(holder.gameInfoId, holder.position);
                            }
                        }
                        break;
                    case R.id.task_pb:

                        break;
                }
            }

            // Asks first only when the device is not on Wi-Fi and the "is_setting_save_kb"
            // preference is true (default false); otherwise it starts at once. Cancel just closes
            // the dialog.
            private void confirmDownload(final TaskItemViewHolder holder) {
                if (!AppUtil.isWifi(context) && PreferenceUtils.getBoolean(context, "is_setting_save_kb", false)) {
                    new AlertDialog.Builder(context).setTitle("提示")
                            .setMessage("检测到您的网络为非WIFI环境,,确认下载吗?")
                            .setPositiveButton(R.string.common_confirm, new DialogInterface
                                    .OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialogInterface, int i) {
                                            startDownload(holder);
                                            dialogInterface.dismiss();
                                        }
                                    }).setNegativeButton(R.string.common_cancle, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                        }
                    }).show();
                } else {
                    startDownload(holder);
                }
            }

            private void startDownload(final TaskItemViewHolder holder) {
                // The download itself is left to whatever receives this DownLoadApkInfo. It
                // carries the download URL and package of the clicked row.
                EventBus.getDefault().post(new DownLoadApkInfo(items.get(holder.position).getDownloadAndroid(), items.get(holder.position).getApkAndroid()));
                if (listener != null) {
                    // After posting, the fragment is told the game id through onStringConfirmed.
                    listener.onStringConfirmed(items.get(holder.position).getGameId());
                }
            }
        };
    }

    /**
     * ButterKnife.bind in the constructor fills the annotated fields through the generated binding
     * class.
     */
    public static class TaskItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.down_rank)
        TextView downRank;
        @BindView(R.id.down_image)
        ImageView downImage;
        @BindView(R.id.task_name_tv)
        TextView taskNameTv;
        @BindView(R.id.down_count)
        TextView downCount;
        @BindView(R.id.down_count_unit)
        TextView downCountUnit;
        @BindView(R.id.task_action_btn)
        TextView taskActionBtn;
        @BindView(R.id.task_pb)
        RoundProgressBar taskPb;
        @BindView(R.id.down_game)
        RelativeLayout downGame;
        @BindView(R.id.bottom_line)
        View bottomLine;

        /**
         * Set on each bind through setDownloadInfo. position is the adapter position at that bind.
         */
        private int downloadId;
        private int position;
        private String gameInfoId;
        /**
         * The package name read by the type "1" open branch to find a launch intent.
         */
        public String apkAndroid;

        public TaskItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setDownloadInfo(int id, int pos, String gameInfoId) {
            downloadId = id;
            position = pos;
            this.gameInfoId = gameInfoId;
        }
    }

    /**
     * Redraws every row, so bindItem checks the installed versions again when the fragment
     * resumes.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }

    }

    @Override
    public void onDestroy() {
        // Releases the download manager, drops the adapter and pauses every FileDownloader task
        // before the base teardown.
        DownloadTaskManager.getInstance().release();
        if (adapter != null) {
            adapter = null;
        }
        FileDownloader.getImpl().pauseAll();
        super.onDestroy();
    }
}
