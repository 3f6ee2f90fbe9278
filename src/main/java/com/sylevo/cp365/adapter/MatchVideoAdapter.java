/*
 * Lists a match's highlight clips in a RecyclerView, using TextView rows built in code, one row
 * per entry in the list as passed. Binding sets the clip name and a tap handler that hands the
 * clip's address to whichever app handles it.
 */
package com.sylevo.cp365.adapter;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sylevo.cp365.caibodata.WorldCupDetailCollection;

import java.util.List;

/**
 * Highlight clips of a match: one row per clip with its name; a tap opens the clip's address in
 * the system player (ACTION_VIEW).
 */
public class MatchVideoAdapter extends RecyclerView.Adapter<MatchVideoAdapter.Holder> {

    private final List<WorldCupDetailCollection.LiveInfoBean.VideoJiJinUrlListBean> videos;
    private final String userId;

    public MatchVideoAdapter(List<WorldCupDetailCollection.LiveInfoBean.VideoJiJinUrlListBean> videos, String userId) {
        this.videos = videos;
        this.userId = userId;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView view = new TextView(parent.getContext());
        // 12dp of padding, converted to pixels for the screen density.
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, parent.getResources().getDisplayMetrics());
        view.setPadding(pad, pad, pad, pad);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // The bean is captured as final, so the tap handler reads the clip that was bound at that
        // moment.
        final WorldCupDetailCollection.LiveInfoBean.VideoJiJinUrlListBean video = videos.get(position);
        TextView view = (TextView) holder.itemView;
        view.setText(video.getVideo_name());
        view.setOnClickListener(v -> {
            // A null or empty address makes the tap do nothing, instead of building an intent with
            // no data.
            if (video.getVideo_url() == null || video.getVideo_url().isEmpty()) {
                return;
            }
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(video.getVideo_url()));
            // The new-task flag lets the start work even from a context that is not an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            v.getContext().startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        Holder(TextView itemView) {
            super(itemView);
        }
    }
}
