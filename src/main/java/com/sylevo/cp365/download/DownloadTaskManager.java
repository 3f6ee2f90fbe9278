/*
 * Singleton that keeps an in-memory list of download task records loaded from the SQLite store,
 * creates records for APK download entries, and tracks live FileDownloader tasks by id. start
 * binds the download service and registers a connect listener that refreshes the fragment's
 * adapter through a weak reference, and release unregisters that listener and clears the running
 * tasks. The record list is loaded lazily on the first lookup, or reloaded by initTasks before a
 * record is created for each entry. Lookups by url, id or package name scan the list in order and
 * return the first match.
 */
package com.sylevo.cp365.download;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseArray;

import com.liulishuo.filedownloader.FileDownloadConnectListener;
import com.liulishuo.filedownloader.util.FileDownloadUtils;
import com.liulishuo.filedownloader.FileDownloader;
import com.sylevo.cp365.caibodata.DownLoadApkInfo;
import com.sylevo.cp365.ui.fragment.BaseDownLoadFragment;

import java.lang.ref.WeakReference;
import java.util.List;

public class DownloadTaskManager {

    /**
     * Null until the first lookup or initTasks fills it from the DAO; records created later are
     * appended at the end.
     */
    private List<TaskInfo> tasks;

    /**
     * The one service-connect listener currently registered; setListener replaces it and
     * unregisterListener sets it back to null.
     */
    private FileDownloadConnectListener listener;
    private TaskDao dao;

    /**
     * runningTasks is set up here even though its field is declared further down the class.
     */
    private DownloadTaskManager() {
        runningTasks = new SparseArray<>();
        dao = new TaskDao();
    }

    /**
     * 单例内部类
     * */
    private static final class Holder {
        /**
         * Built the first time getInstance touches Holder; class initialisation guarantees a
         * single instance.
         */
        private static final DownloadTaskManager INSTANCE = new DownloadTaskManager();
    }


    /**
     * The id comes from the url and save path, so the same url always maps to the same id and an
     * existing record is reused. The method returns null for an empty url or when the insert
     * fails. getTaskById loads tasks first, so the list is non-null before add.
     */
    private TaskInfo createTask(DownLoadApkInfo downLoadApkInfo) {
        TaskInfo task = null;
        String url = downLoadApkInfo.getUrl();
        String filePath = generateFileName(url);
        if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(filePath)) {
            final int taskId = FileDownloadUtils.generateId(url, filePath);
            task = getTaskById(taskId);
            if (task == null) {
                task = dao.insertTask(url, filePath, downLoadApkInfo.getPackageName(), downLoadApkInfo.getPackageVersion());
                if (task != null) {
                    tasks.add(task);
                }
            }
        }
        return task;
    }

    /**
     * 注册监听，回调时通知页面
     */
    private void setListener(final WeakReference<? extends BaseDownLoadFragment> activityWeakReference) {
        // Removes the previous listener first, so repeated calls leave only one listener
        // registered.
        if (listener != null) {
            FileDownloader.getImpl().removeServiceConnectListener(listener);
        }
        listener = new FileDownloadConnectListener() {

            @Override
            public void connected() {
                // Both callbacks do the same thing: they refresh the adapter only if the fragment
                // has not been collected.
                if (activityWeakReference != null && activityWeakReference.get() != null) {
                    activityWeakReference.get().notifyAdapterChanged();
                }
            }

            @Override
            public void disconnected() {
                if (activityWeakReference != null && activityWeakReference.get() != null) {
                    activityWeakReference.get().notifyAdapterChanged();
                }
            }
        };
        FileDownloader.getImpl().addServiceConnectListener(listener);

    }

    /**
     * 根据url加载任务列表
     */
    private void createTasks(List<DownLoadApkInfo> taskList) {
        // Calls createTask for each entry in order; entries that produce an id already in the list
        // add nothing.
        for (int i = 0, size = taskList.size(); i < size; i++) {
            DownLoadApkInfo model = taskList.get(i);
            createTask(model);
        }

    }

    /**
     * 注销监听
     */
    private void unregisterListener() {
        // Passes whatever listener is current, which is null if setListener never ran.
        FileDownloader.getImpl().removeServiceConnectListener(listener);
        listener = null;
    }

    /**
     * Linear scan that returns the first record whose stored url equals the argument, or null.
     */
    public TaskInfo getTaskByUrl(String url) {
        if (tasks == null) {
            tasks = dao.queryAllTasks();
        }
        //已建立的任务才可以
        if (tasks != null && tasks.size() > 0) {
            for (int i = 0; i < tasks.size(); i++) {
                if (tasks.get(i).getUrl().equals(url)) {
                    return tasks.get(i);
                }
            }
        }
        return null;
    }

    /**
     * 所有正在下载的任务
     */
    private SparseArray<com.liulishuo.filedownloader.BaseDownloadTask> runningTasks;

    /**
     * Uses the same key that addRunningTask took from the task's getId().
     */
    public void removeRunningTask(int id) {
        runningTasks.remove(id);
    }

    /**
     * Stores the holder as the running task's tag, and does nothing when no running task has this
     * id.
     */
    public void attachViewHolder(int id, RecyclerView.ViewHolder viewHolder) {
        com.liulishuo.filedownloader.BaseDownloadTask task = runningTasks.get(id);
        if (task != null) {
            task.setTag(viewHolder);
        }
    }

    public void addRunningTask(com.liulishuo.filedownloader.BaseDownloadTask task) {
        // Keyed by getId(). removeRunningTask and attachViewHolder must pass that same value. put
        // replaces any entry with the same key.
        runningTasks.put(task.getId(), task);
    }

    /**
     * 初始化监听、下载任务等操作
     */
    public void start(final WeakReference<? extends BaseDownLoadFragment> activityWeakReference) {
        // Runs only when isServiceConnected() is false. Otherwise the passed reference is ignored and the existing
        // listener stays.
        if (!FileDownloader.getImpl().isServiceConnected()) {
            // The service is bound before the listener is attached, and both happen only on the
            // not-connected path.
            FileDownloader.getImpl().bindService();
            setListener(activityWeakReference);
        }
    }

    /**
     * Discards the cached list, rereads it from the database, and then creates records only for
     * entries whose id is not already present.
     */
    public void initTasks(List<DownLoadApkInfo> downLoadApkInfos) {
        tasks = dao.queryAllTasks();
        createTasks(downLoadApkInfos);
    }

    /**
     * Matches on the int id produced from url and path, the same value createTask computes.
     */
    public TaskInfo getTaskById(int taskId) {
        if (tasks == null) {
            tasks = dao.queryAllTasks();
        }
        //已建立的任务才可以
        if (tasks != null && tasks.size() > 0) {
            for (TaskInfo taskInfo : tasks) {
                if (taskInfo.getTaskId() == taskId) {
                    return taskInfo;
                }
            }
        }
        return null;
    }

    /**
     * Returns the first record with this package name in list order, which puts newest-loaded rows
     * first.
     */
    public TaskInfo getTaskByPackageName(String packageName) {
        if (tasks == null) {
            tasks = dao.queryAllTasks();
        }
        //已建立的任务才可以
        if (tasks != null && tasks.size() > 0) {
            for (int i = 0; i < tasks.size(); i++) {
                if (tasks.get(i).getPackageName().equals(packageName)) {
                    return tasks.get(i);
                }
            }
        }
        return null;
    }

    public void clearRunningTasks() {
        runningTasks.clear();
    }

    /**
     * Returns null for a null or empty url; otherwise returns FileDownloader's default save path
     * for that url.
     */
    public String generateFileName(String url) {
        if (TextUtils.isEmpty(url)) return null;
        return FileDownloadUtils.getDefaultSaveFilePath(url);
    }


    /**
     * Only the listener and the running tasks are cleared; the cached record list stays in memory.
     */
    public void release() {
        unregisterListener();
        clearRunningTasks();
    }

    public static DownloadTaskManager getInstance() {
        return Holder.INSTANCE;
    }

}
