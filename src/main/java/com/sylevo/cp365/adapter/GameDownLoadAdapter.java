/*
 * Shows a ranked list of games in a RecyclerView, one row per ListBean from the list passed in,
 * which is kept as given and not copied. onCreateViewHolder goes through createTaskHolder, which
 * inflates the row and attaches the caller's click listener to the action button. bindItem then
 * fills the row from items.get(position). The holder is set as the tag of the action button and
 * the progress bar, and it carries the row's position and package name, so one shared listener can
 * tell which row was tapped.
 */
package com.sylevo.cp365.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylevo.caibo.R;
import com.sylevo.cp365.caibodata.GameDownLoadData;
import com.sylevo.cp365.image.ImageLoader;
import com.sylevo.cp365.ui.activity.GameDetailActivity;
import com.sylevo.widget.mission.RoundProgressBar;
import com.valrovo.corelib.util.AppUtil;

import java.util.List;

public class GameDownLoadAdapter extends BaseItemAdapter<GameDownLoadAdapter.TaskItemViewHolder> {

    private List<GameDownLoadData.DataBean.ListBean> items;
    private Context context;

    private View.OnClickListener clickListener;

    public GameDownLoadAdapter(Context context, List<GameDownLoadData.DataBean.ListBean> items, View.OnClickListener clickListener) {
        this.context = context;
        this.items = items;
        this.clickListener = clickListener;
    }

    /**
     * The listener is attached once per holder, not on each bind, so one listener serves every row
     * and has to read the view's tag to find out which row it is.
     */
    public TaskItemViewHolder createTaskHolder(ViewGroup parent, int viewType) {
        TaskItemViewHolder viewHolder = new TaskItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fragment_game_down, parent, false));
        viewHolder.taskActionBtn.setOnClickListener(clickListener);
        return viewHolder;
    }

    @Override
    public void bindItem(final TaskItemViewHolder holder, final int position) {
        final GameDownLoadData.DataBean.ListBean item = items.get(position);
        holder.position = position;
        holder.apkAndroid = item.getApkAndroid();
        holder.taskActionBtn.setTag(holder);
        holder.taskPb.setTag(holder);
        holder.taskNameTv.setText(item.getGameName());
        holder.downCount.setText(item.getCount());
        holder.downRank.setText(item.getRownum());
        ImageLoader.loadImage(context, item.getImage(), holder.downImage, R.drawable.ic_bg_game_round, -1);
        // Only gameType "1" checks the installed app. If package apkAndroid has no version name,
        // the button shows start; a name equal to versionAndroid shows game_open; any other name,
        // for example installed "1.2" against "1.3", shows game_upgrade. Every other type shows
        // game_open.
        if ("1".equals(item.getGameType())) {
            String gameVersionName = AppUtil.getVersionNameByPackage(context, item.getApkAndroid());
            if (TextUtils.isEmpty(gameVersionName)) {
                holder.taskActionBtn.setText(context.getResources().getString(R.string.start));
            } else if (item.getVersionAndroid().equals(gameVersionName)) {
                holder.taskActionBtn.setText(context.getResources().getString(R.string.game_open));
            } else {
                holder.taskActionBtn.setText(context.getResources().getString(R.string.game_upgrade));
            }
        } else {
            holder.taskActionBtn.setText(context.getResources().getString(R.string.game_open));
        }
        // A new listener is made on each bind and captures this item, so after the row is recycled
        // a tap opens the detail of the game the row now shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GameDetailActivity.launch(context, item.getGameId());
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the list shows no rows.
        return items == null ? 0 : items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createTaskHolder(parent, viewType);
    }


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
        @BindView(R.id.task_status_tv)
        TextView taskStatusTv;
        public String apkAndroid;
        private int position;

        public TaskItemViewHolder(View itemView) {
            super(itemView);
            // This must run in the constructor, because createTaskHolder uses taskActionBtn right
            // after building the holder.
            ButterKnife.bind(this, itemView);
        }
    }
}
