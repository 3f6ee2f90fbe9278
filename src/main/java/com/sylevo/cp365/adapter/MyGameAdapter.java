/*
 * Shows a user's games as RecyclerView rows and drives each row's action button through download,
 * pause, upgrade and open. bindItem chooses the button text from the game type, the installed
 * version and the stored progress, derives a download id from a URL, and records that id and the
 * row position on the holder. Button clicks are routed by the button's current text: start and
 * upgrade post a DownLoadApkInfo event, pause calls FileDownloader, and open launches the app or
 * hands the H5 URL to a listener. The FileDownloader callbacks find the holder through the task
 * tag, update its progress views, and on completion open the APK installer.
 */
package com.sylevo.cp365.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.R;
import com.sylevo.caibo.activity.PreferenceUtils;
import com.sylevo.cp365.caibodata.DownLoadApkInfo;
import com.sylevo.cp365.caibodata.GameSortData;
import com.sylevo.cp365.ui.activity.GameDetailActivity;
import com.sylevo.cp365.image.ImageLoader;
import com.sylevo.cp365.download.DownloadTaskManager;
import com.sylevo.widget.mission.RoundProgressBar;
import com.vertical.util.MathUtils;
import com.valrovo.corelib.util.AppUtil;
import com.valrovo.corelib.util.LogUtil;

import java.io.File;
import java.util.List;

public class MyGameAdapter extends BaseItemAdapter<MyGameAdapter.TaskItemViewHolder> {

    /**
     * The caller's list is kept, not copied, so its changes appear on the next bind. bindItem,
     * getItemCount and the click handler read it, the click handler through each holder's stored
     * position.
     */
    List<GameSortData.DataBean.GameListBean> gameList;
    private Context context;
    /**
     * Optional; while null, tapping the more icon does nothing.
     */
    private GameMoreListener moreListener;

    public MyGameAdapter(Context context, List<GameSortData.DataBean.GameListBean> gameList) {
        this.context = context;
        this.gameList = gameList;
    }

    /**
     * Callbacks for a FileDownloader task whose tag is a TaskItemViewHolder. Each callback touches
     * the row only while that row still belongs to the task.
     */
    private com.liulishuo.filedownloader.FileDownloadListener downloadListener = new com.liulishuo.filedownloader.FileDownloadSampleListener() {
        // A recycled holder may have been rebound to another game, so the id stored by bindTask
        // must equal the task id. Otherwise null tells the caller to leave the row alone. The tag
        // must be a TaskItemViewHolder, or the cast throws.
        private TaskItemViewHolder findHolder(com.liulishuo.filedownloader.BaseDownloadTask task) {
            TaskItemViewHolder holder = (TaskItemViewHolder) task.getTag();
            if (holder.downloadId != task.getId()) {
                return null;
            }
            return holder;
        }

        @Override
        protected void started(com.liulishuo.filedownloader.BaseDownloadTask task) {
            super.started(task);
            TaskItemViewHolder holder = findHolder(task);
            if (holder == null) {
                return;
            }

            // Starting swaps the action button for the progress bar.
            holder.taskStatusTv.setText(R.string.tasks_manager_demo_status_started);
            holder.taskActionBtn.setVisibility(View.GONE);
            holder.taskPb.setVisibility(View.VISIBLE);
        }

        @Override
        protected void pending(com.liulishuo.filedownloader.BaseDownloadTask task, int soFarBytes, int totalBytes) {
            super.pending(task, soFarBytes, totalBytes);
            TaskItemViewHolder holder = findHolder(task);
            if (holder == null) {
                return;
            }

            // Status 1 sets the bar percent and picks the pending text; the next line sets that
            // same text again.
            holder.updateStatus(1, soFarBytes, totalBytes);
            holder.taskStatusTv.setText(R.string.tasks_manager_demo_status_pending);
        }

        @Override
        protected void connected(com.liulishuo.filedownloader.BaseDownloadTask task, String etag, boolean isContinue, int soFarBytes,
                int totalBytes) {
            super.connected(task, etag, isContinue, soFarBytes, totalBytes);
            TaskItemViewHolder holder = findHolder(task);
            if (holder == null) {
                return;
            }

            holder.updateStatus(2, soFarBytes, totalBytes);
            holder.taskStatusTv.setText(R.string.tasks_manager_demo_status_connected);
        }

        @Override
        protected void error(com.liulishuo.filedownloader.BaseDownloadTask task, Throwable ex) {
            super.error(task, ex);
            TaskItemViewHolder holder = findHolder(task);
            // The running-task entry is removed before the null check, so it is cleared even when
            // no row shows this task.
            DownloadTaskManager.getInstance().removeRunningTask(task.getId());
            if (holder == null) {
                return;
            }

            // Uses the task's own byte counts. If some bytes already arrived, the bar stays with
            // its percent; otherwise the button returns. Either way the text becomes the error
            // text.
            holder.updateProgress(-1, task.getSmallFileSoFarBytes(), task.getSmallFileTotalBytes());
        }

        @Override
        protected void progress(com.liulishuo.filedownloader.BaseDownloadTask task, int soFarBytes, int totalBytes) {
            super.progress(task, soFarBytes, totalBytes);
            TaskItemViewHolder holder = findHolder(task);
            if (holder != null) {

                // Code 3 shows the progress text and sets the bar to soFar/total as a percent. For
                // example, 512 of 2048 bytes gives 0.25 × 100 = 25.
                holder.updateStatus(3, soFarBytes, totalBytes);
            }
        }

        @Override
        protected void completed(com.liulishuo.filedownloader.BaseDownloadTask task) {
            super.completed(task);
            TaskItemViewHolder holder = findHolder(task);
            if (holder != null) {
                holder.markCompleted();
            }
            // The installer opens from the task's saved path even when no row is showing this
            // task.
            DownloadTaskManager.getInstance().removeRunningTask(task.getId());
            installApk(context, task.getPath());
        }

        @Override
        protected void paused(com.liulishuo.filedownloader.BaseDownloadTask task, int soFarBytes, int totalBytes) {
            super.paused(task, soFarBytes, totalBytes);
            TaskItemViewHolder holder = findHolder(task);
            if (holder != null) {
                // -2 selects the paused text and leaves the button reading start, so the next tap
                // resumes.
                holder.updateProgress(-2, soFarBytes, totalBytes);
                holder.taskStatusTv.setText(R.string.tasks_manager_demo_status_paused);
            }
            DownloadTaskManager.getInstance().removeRunningTask(task.getId());
        }
    };

    private void installApk(Context context, String downloadApk) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        File file = new File(downloadApk);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context,
                    context.getApplicationContext().getPackageName() + ".provider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(file);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        context.getApplicationContext().startActivity(intent);
    }

    /**
     * Row views bound by Butter Knife, plus the download id and position that link the row to a
     * task and to gameList.
     */
    public static class TaskItemViewHolder extends RecyclerView.ViewHolder {
        /**
         * Package name set in bindItem and used to build the launch intent for an installed game.
         */
        public String apkAndroid;
        @BindView(R.id.down_image)
        ImageView downImage;
        @BindView(R.id.task_name_tv)
        TextView taskNameTv;
        @BindView(R.id.game_grade)
        RatingBar gameGrade;
        @BindView(R.id.game_grade_count)
        TextView gameGradeCount;
        @BindView(R.id.ll_layout_2)
        LinearLayout llLayout2;
        @BindView(R.id.tagLayout)
        LinearLayout tagLayout;
        @BindView(R.id.game_more)
        ImageView gameMore;
        @BindView(R.id.task_action_btn)
        TextView taskActionBtn;
        @BindView(R.id.task_pb)
        RoundProgressBar taskPb;
        @BindView(R.id.task_status_tv)
        TextView taskStatusTv;
        /**
         * Set by bindTask; compared with task ids in findHolder and passed to
         * FileDownloader.pause.
         */
        private int downloadId;
        /**
         * Index into gameList used by the click handler; it keeps the value from the last bind.
         */
        private int position;

        public TaskItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Fills the bar to 100, then hides it and shows the button with start text.
         */
        public void markCompleted() {
            taskPb.setProgress(100);
            taskStatusTv.setText(R.string.tasks_manager_demo_status_completed);
            taskActionBtn.setText(R.string.start);
            taskActionBtn.setVisibility(View.VISIBLE);
            taskPb.setVisibility(View.GONE);
        }

        public void bindTask(int downloadId, int position) {
            this.downloadId = downloadId;
            this.position = position;
        }

        /**
         * For stopped states. Both counts positive keeps the bar with its percent and hides the
         * button; a zero or negative count resets the bar to 0 and brings the button back. Any
         * status other than -1 or -2 gets the not-downloaded text, and the button is left reading
         * start so a tap restarts the download.
         */
        public void updateProgress(int status, long soFarBytes, long totalBytes) {
            if (soFarBytes > 0 && totalBytes > 0) {
                taskPb.setProgress((int) ((float) soFarBytes / totalBytes * 100));
                taskActionBtn.setVisibility(View.GONE);
                taskPb.setVisibility(View.VISIBLE);
            } else {
                taskPb.setProgress(0);
                taskActionBtn.setVisibility(View.VISIBLE);
                taskPb.setVisibility(View.GONE);
            }
            // -1: error, -2: paused
            switch (status) {
                case -1:
                    taskStatusTv.setText(R.string.tasks_manager_demo_status_error);
                    break;
                case -2:
                    taskStatusTv.setText(R.string.tasks_manager_demo_status_paused);
                    break;
                default:
                    taskStatusTv.setText(R.string.tasks_manager_demo_status_not_downloaded);
                    break;
            }
            taskActionBtn.setText(R.string.start);
        }

        /**
         * For running states. The button text becomes pause, so the click handler sends the next
         * tap to FileDownloader.pause. An unlisted status code is inserted into the downloading
         * format string.
         */
        public void updateStatus(int status, long soFarBytes, long totalBytes) {
            taskPb.setProgress((int) ((float) soFarBytes / totalBytes * 100));
            // 1: pending, 6: started, 2: connected, 3: progress
            switch (status) {
                case 1:
                    taskStatusTv.setText(R.string.tasks_manager_demo_status_pending);
                    break;
                case 6:
                    taskStatusTv.setText(R.string.tasks_manager_demo_status_started);
                    break;
                case 2:
                    taskStatusTv.setText(R.string.tasks_manager_demo_status_connected);
                    break;
                case 3:
                    taskStatusTv.setText(R.string.tasks_manager_demo_status_progress);
                    break;
                default:
                    taskStatusTv.setText(CaiboApp.getInstance()
                            .getString(R.string.tasks_manager_demo_status_downloading, status));
                    break;
            }
            taskActionBtn.setText(R.string.pause);
        }
    }

    /**
     * Look used for the start and upgrade labels.
     */
    private void setDownloadStyle(TextView textView) {
        textView.setBackgroundResource(R.drawable.ic_game_down);
        textView.setTextColor(context.getResources().getColor(R.color.white));
    }

    /**
     * Look used for the open label.
     */
    private void setOpenStyle(TextView textView) {
        textView.setBackgroundResource(R.drawable.ic_game_open);
        textView.setTextColor(context.getResources().getColor(R.color.color_a82ffc));
    }

    /**
     * Shared by every row's button and progress bar. The view's tag carries the holder set in
     * bindItem, and untagged views are ignored.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {

        private void confirmDownload(final TaskItemViewHolder holder) {
            // The confirmation dialog appears only off Wi-Fi when the saved preference
            // "is_setting_save_kb" is true; otherwise the download starts at once.
            if (!AppUtil.isWifi(context) && PreferenceUtils.getBoolean(context, "is_setting_save_kb", false)) {
                new AlertDialog.Builder(context).setTitle("提示")
                        .setMessage("检测到您的网络为非WIFI环境,,确认下载吗?")
                        .setPositiveButton(R.string.common_confirm, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Confirming starts the download before closing the dialog;
                                // cancelling only closes it.
                                startDownload(holder);
                                dialog.dismiss();
                            }
                        })
                        .setNegativeButton(R.string.common_cancle, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .show();
            } else {
                startDownload(holder);
            }
        }

        private void startDownload(TaskItemViewHolder holder) {
            // This class does not start FileDownloader itself. It posts the game's download URL
            // and package name as an event for a subscriber.
            org.greenrobot.eventbus.EventBus.getDefault().post(
                    new DownLoadApkInfo(gameList.get(holder.position).getDownloadAndroid(),
                            gameList.get(holder.position).getApkAndroid()));
            if (listener != null) {
                listener.onStringConfirmed(gameList.get(holder.position).getGameId());
            }
        }

        @Override
        public void onClick(View view) {
            Object tag = view.getTag();
            if (tag != null) {
                switch (view.getId()) {
                    case R.id.task_action_btn:
                        final TaskItemViewHolder holder = (TaskItemViewHolder) tag;
                        CharSequence action = ((TextView) view).getText();
                        // The branches compare the button's displayed text with string resources.
                        // So whatever text bindItem, updateStatus, updateProgress or markCompleted
                        // last set decides the next action.
                        if (action.equals(view.getResources().getString(R.string.pause))) {
                            // to pause
                            com.liulishuo.filedownloader.FileDownloader.getImpl().pause(holder.downloadId);
                        } else if (action.equals(view.getResources().getString(R.string.start))) {
                            // to start
                            confirmDownload(holder);
                        } else if (action.equals(view.getResources().getString(R.string.game_open))) {
                            // Game type "1" launches the installed package if a launch intent
                            // exists. Types "2" and "4" pass the H5 URL to different listener
                            // methods, and any other type does nothing.
                            if ("1".equals(gameList.get(holder.position).getGameType())) {
                                Intent launchIntent = context.getApplicationContext()
                                        .getPackageManager()
                                        .getLaunchIntentForPackage(holder.apkAndroid);
                                if (launchIntent != null) {
                                    context.startActivity(launchIntent);
                                }
                            } else if ("2".equals(gameList.get(holder.position).getGameType())) {
                                if (listener != null) {
                                    listener.onStringSelected(gameList.get(holder.position).getGameUrlH5());
                                }
                            } else if ("4".equals(gameList.get(holder.position).getGameType())) {
                                if (listener != null) {
                                    listener.onStringCancelled(gameList.get(holder.position).getGameUrlH5());
                                }
                            }
                            Log.e("down", "open out app:" + holder.downloadId);
                        } else if (action.equals(view.getResources().getString(R.string.game_upgrade))) {
                            // Deletes any file already at the name DownloadTaskManager derives
                            // from the download URL, then goes through the same
                            // confirm-and-download path as start.
                            new File(DownloadTaskManager.getInstance()
                                    .generateFileName(gameList.get(holder.position)
                                    .getDownloadAndroid())).delete();
                            confirmDownload(holder);
                        }
                        break;
                    // Taps on the progress bar are ignored.
                    case R.id.task_pb:
                        break;
                }
            }
        }
    };

    public interface GameMoreListener {
        void onMoreClick(GameSortData.DataBean.GameListBean dataBean, View view, int position, int x, int y);
    }

    /**
     * Rebuilds every part of a possibly recycled row for the game at position. It sets button
     * visibility, text and style, the download id, the tags the shared click listener relies on,
     * the logo, rating, name, label chips, and the two click handlers.
     */
    @Override
    public void bindItem(final TaskItemViewHolder holder, final int position) {
        final GameSortData.DataBean.GameListBean data = gameList.get(position);

        int id = 0;
        holder.taskActionBtn.setVisibility(View.VISIBLE);
        // Type "1" games are installable. The id comes from FileDownloadUtils for the Android URL
        // and its default save path, which is how download callbacks are matched to this row.
        if ("1".equals(data.getGameType())) {
            String url = data.getDownloadAndroid();
            String path = com.liulishuo.filedownloader.util.FileDownloadUtils.getDefaultSaveFilePath(url);
            id = com.liulishuo.filedownloader.util.FileDownloadUtils.generateId(url, path);
            // With no Android URL there is nothing to download, so both the button and the bar are
            // hidden.
            if (TextUtils.isEmpty(data.getDownloadAndroid())) {
                holder.taskActionBtn.setVisibility(View.GONE);
                holder.taskPb.setVisibility(View.GONE);
            } else {
                holder.taskActionBtn.setVisibility(View.VISIBLE);
                holder.taskPb.setVisibility(View.GONE);
                // An empty version name means the package is not installed, so the button offers
                // start. A match with the listed version gives open; any other version gives
                // upgrade.
                String versionAndroidInfo = AppUtil.getVersionNameByPackage(context, data.getApkAndroid());
                if (TextUtils.isEmpty(versionAndroidInfo)) {
                    holder.taskActionBtn.setText(context.getResources().getString(R.string.start));
                    setDownloadStyle(holder.taskActionBtn);
                } else {
                    if (data.getVersionAndroid().equals(versionAndroidInfo)) {
                        holder.taskActionBtn.setText(context.getResources().getString(R.string.game_open));
                        holder.taskActionBtn.setEnabled(true);
                        setOpenStyle(holder.taskActionBtn);

                    } else {
                        holder.taskActionBtn.setText(context.getResources().getString(R.string.game_upgrade));
                        setDownloadStyle(holder.taskActionBtn);
                    }
                }

                // -1 means no download is underway. Any other value replaces the button with the
                // bar at that value.
                if (data.getProgress() != -1) {
                    holder.taskActionBtn.setVisibility(View.GONE);
                    holder.taskPb.setVisibility(View.VISIBLE);
                    holder.taskPb.setProgress(data.getProgress());
                }
            }
        } else {
            holder.taskActionBtn.setVisibility(View.VISIBLE);
            holder.taskPb.setVisibility(View.GONE);
            String url = "http://www." + data.getGameUrlH5();
            String path = com.liulishuo.filedownloader.util.FileDownloadUtils.getDefaultSaveFilePath(url);
            id = com.liulishuo.filedownloader.util.FileDownloadUtils.generateId(url, path);
            holder.taskActionBtn.setText(context.getResources().getString(R.string.game_open));
            holder.taskActionBtn.setEnabled(true);
            setOpenStyle(holder.taskActionBtn);
        }

        holder.apkAndroid = data.getApkAndroid();

        final int finalId = id;
        holder.bindTask(finalId, position);
        // Both tags let the shared clickListener recover this holder from the tapped view.
        holder.taskActionBtn.setTag(holder);
        holder.taskPb.setTag(holder);
        DownloadTaskManager.getInstance().attachViewHolder(finalId, holder);

        // Re-enables the button in every branch, including the one where it is hidden.
        holder.taskActionBtn.setEnabled(true);

        ImageLoader.loadImage(context, data.getLogoUrl(), holder.downImage, R.drawable.ic_bg_game_round, -1);
        // The score is parsed as a float, with 0.0 as the given default, and halved for the rating
        // bar. For example, "8.6" gives 4.3, which the cast cuts to 4.
        holder.gameGrade.setProgress((int) (MathUtils.parseFloat(data.getScore(), 0.0F) / 2f));
        holder.gameGradeCount.setText(data.getScore());
        holder.taskNameTv.setText(data.getGameName());

        String tagname = data.getLabelName();
        // Removes chips left from the previous bind, then inflates one chip per comma-separated
        // name; for example, "a,b" adds two.
        holder.tagLayout.removeAllViews();
        if (!TextUtils.isEmpty(tagname)) {
            String[] names = tagname.split(",");
            LogUtil.logError("tag count is:" + names.length);
            for (int i = 0; i < names.length; i++) {
                View labView = LayoutInflater.from(CaiboApp.getInstance()).inflate(R.layout.item_flow_tag, null);
                TextView textView = (TextView) labView.findViewById(R.id.item_text);
                textView.setText(names[i]);
                holder.tagLayout.addView(labView);
            }
        }

        // Passes the bind-time data and position and the more icon's on-screen x and y. The view
        // argument is the rating bar, not the icon.
        holder.gameMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int[] leftTop = { 0, 0 };
                holder.gameMore.getLocationOnScreen(leftTop);
                if (moreListener != null) {
                    moreListener.onMoreClick(data, holder.gameGrade, position, leftTop[0], leftTop[1]);
                }
            }
        });

        // A tap anywhere else on the row opens the detail screen for this game's id.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GameDetailActivity.launch(context, data.getGameId());
            }
        });
    }

    public void setGameMoreListener(GameMoreListener listener) {
        this.moreListener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return gameList == null ? 0 : gameList.size();
    }

    public TaskItemViewHolder createItemViewHolder(ViewGroup parent, int position) {
        TaskItemViewHolder holder = new TaskItemViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mygame, parent, false));
        // The shared listener is attached once per holder at creation rather than on every bind,
        // because bindItem keeps the holder reachable through the tags.
        holder.taskActionBtn.setOnClickListener(clickListener);
        holder.taskPb.setOnClickListener(clickListener);
        return holder;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

}
