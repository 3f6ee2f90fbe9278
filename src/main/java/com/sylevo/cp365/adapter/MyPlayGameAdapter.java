/*
 * Shows a list of games, one row per entry of gameList. Each row has a logo, name, halved score as
 * a rating, comma-separated label chips and an action button whose text reflects whether the
 * game's package is installed and current. createHolder must run before bindItem, because it
 * records the Context that bindItem uses for images, string resources and starting
 * GameDetailActivity. Every row's action button shares one click listener supplied at
 * construction, and each bind tags the button with its holder. Taps on the more icon go to an
 * optional OnMoreClickListener with the icon's screen position, and taps on the row open the
 * game's detail screen by game id.
 */
package com.sylevo.cp365.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.sylevo.cp365.caibodata.GameSortData;
import com.sylevo.cp365.ui.activity.GameDetailActivity;
import com.sylevo.cp365.image.ImageLoader;
import com.sylevo.widget.mission.RoundProgressBar;

import java.util.List;

public class MyPlayGameAdapter extends BaseItemAdapter<MyPlayGameAdapter.TaskItemViewHolder> {
    /**
     * Kept by reference, so changes the caller makes to this list show up on later binds. A null
     * list yields zero rows.
     */
    List<GameSortData.DataBean.GameListBean> gameList;
    private OnMoreClickListener moreClickListener;

    /**
     * Taken from the parent in createHolder, and null until the first holder has been created.
     */
    private Context context;

    private View.OnClickListener actionClickListener;

    public MyPlayGameAdapter(List<GameSortData.DataBean.GameListBean> gameList, View.OnClickListener actionClickListener) {
        this.gameList = gameList;
        this.actionClickListener = actionClickListener;
    }

    public void setMoreClickListener(OnMoreClickListener moreClickListener) {
        this.moreClickListener = moreClickListener;
    }

    public TaskItemViewHolder createHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        TaskItemViewHolder mTaskViewHolder = new TaskItemViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_mygame, parent, false));
        // Attached once per holder rather than on every bind. The shared listener tells rows apart
        // through the view tag set in bindItem.
        mTaskViewHolder.taskActionBtn.setOnClickListener(actionClickListener);
        return mTaskViewHolder;
    }

    @Override
    public void bindItem(final TaskItemViewHolder holder, final int position) {
        final GameSortData.DataBean.GameListBean data = gameList.get(position);
        holder.apkName = data.getApkAndroid();
        holder.position = position;
        // The shared action listener only receives the clicked view, so the tag lets it recover
        // this holder with its current apkName and position.
        holder.taskActionBtn.setTag(holder);
        ImageLoader.loadImage(context, data.getLogoUrl(), holder.downImage, R.drawable.ic_bg_game_round, -1);
        // The score string is parsed with 0 passed as the fallback, then halved by integer
        // division, so "9" and "8" both give progress 4.
        holder.gameGrade.setProgress(com.vertical.util.MathUtils.parseInt(data.getScore(), 0) / 2);
        holder.gameGradeCount.setText(data.getScore());
        holder.taskNameTv.setText(data.getGameName());
        String labelName = data.getLabelName();
        // Recycled holders still carry the previous game's tags, so they are removed before new
        // ones are added.
        holder.tagLayout.removeAllViews();
        if (!TextUtils.isEmpty(labelName)) {
            // For "a,b" two tag views are inflated. split drops trailing empty pieces, while inner
            // empty pieces such as in "a,,b" become blank tags.
            String[] tagLabels = labelName.split(",");
            com.valrovo.corelib.util.LogUtil.logError("tag count is:" + tagLabels.length);
            for (int i = 0; i < tagLabels.length; i++) {
                View tagView = LayoutInflater.from(CaiboApp.getInstance()).inflate(R.layout.item_flow_tag, null);
                TextView tv = (TextView) tagView.findViewById(R.id.item_text);
                tv.setText(tagLabels[i]);
                holder.tagLayout.addView(tagView);
            }
        }

        holder.gameMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int[] location = new int[2];
                // Read at click time, so the coordinates match where the icon is on screen now,
                // not where it was when the row was bound.
                holder.gameMore.getLocationOnScreen(location);

                if (moreClickListener != null) {
                    // The row's rating bar is passed as the anchor view, together with the
                    // position captured at bind time.
                    moreClickListener.onMoreClick(data, holder.gameGrade, position, location[0], location[1]);
                }
            }
        });

        //根据APK状态呈现文字
        if ("1".equals(data.getGameType())) {
            // Type "1" games are checked against the installed package. No version name gives the
            // start text, a version equal to versionAndroid gives the open text with the button
            // enabled, and any other version gives the upgrade text.
            String version = com.valrovo.corelib.util.AppUtil.getVersionNameByPackage(context, data.getApkAndroid());
            if (TextUtils.isEmpty(version)) {
                holder.taskActionBtn.setText(context.getResources().getString(R.string.start));
            } else if (data.getVersionAndroid().equals(version)) {
                holder.taskActionBtn.setText(context.getResources().getString(R.string.game_open));
                holder.taskActionBtn.setEnabled(true);
            } else {
                holder.taskActionBtn.setText(context.getResources().getString(R.string.game_upgrade));
            }
        } else {
            // Every other game type shows the open text and enables the button, without checking
            // the package.
            holder.taskActionBtn.setText(context.getResources().getString(R.string.game_open));
            holder.taskActionBtn.setEnabled(true);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GameDetailActivity.launch(context, data.getGameId());
            }
        });
    }


    @Override
    public int getItemCount() {
        return gameList == null ? 0 : gameList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    /**
     * apkName and position are rewritten on each bind for the shared action listener. The view
     * fields are filled by ButterKnife.bind in the constructor.
     */
    public static class TaskItemViewHolder extends RecyclerView.ViewHolder {
        public String apkName;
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
        private int position;

        public TaskItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives the game, the row's rating bar as the anchor, the bind-time position, and the more
     * icon's x and y on screen.
     */
    public interface OnMoreClickListener {
        void onMoreClick(GameSortData.DataBean.GameListBean game, View anchor, int position, int iX, int iY);
    }
}
