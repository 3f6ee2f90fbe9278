/*
 * Drops down a focusable, full-width popup that lists leagues in a three-column grid and reports
 * the one the user picks. The constructor configures the window and calls loadLeagues, which
 * attaches a LeagueAdapter. The adapter checks the row whose name matches selectedName. When a box
 * becomes checked, the adapter records the new name, refreshes the grid and calls back into the
 * popup, which dismisses itself before forwarding the league to the LeagueSelectListener.
 */
package com.sylevo.cp365.customview;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.PopupWindow;

import com.sylevo.caibo.R;
import com.sylevo.caibo.databinding.ItemLeagueBinding;
import com.sylevo.cp365.caibodata.GameSortData;
import com.valrovo.expert.adapter.BaseRecyclerAdapter;
import com.valrovo.expert.adapter.BaseViewHolder;

import java.util.List;

public class LeaguePopupWindow extends PopupWindow {
    private Activity activity;
    private LeagueSelectListener listener;
    private View contentView;
    private String selectedName;

    public LeaguePopupWindow(Activity activity, LeagueSelectListener leagueSelectListener, List<GameSortData.DataBean.GameLabelListBean> leagues, String selectedName) {
        super(activity);
        this.activity = activity;
        this.selectedName = selectedName;
        this.listener = leagueSelectListener;
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.layout_league_popup_window, null);
        setContentView(contentView);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        setAnimationStyle(R.style.LeaguePopupWindow);

        setBackgroundDrawable(null);
        setFocusable(true);
        setOutsideTouchable(true);
        setTouchable(true);

        // Consuming ACTION_OUTSIDE keeps a touch outside the window from closing it, while every
        // other event goes on to normal handling.
        setTouchInterceptor(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    return true;
                }
                return false;
            }
        });
        loadLeagues(leagues);
    }

    private void loadLeagues(List<GameSortData.DataBean.GameLabelListBean> leagues) {
        RecyclerView leagueList = (RecyclerView) contentView.findViewById(R.id.id_league_list);
        leagueList.setLayoutManager(new GridLayoutManager(activity, 3));
        leagueList.setAdapter(new LeagueAdapter(leagues, new LeagueItemClickListener() {
            @Override
            public void onLeagueClicked(GameSortData.DataBean.GameLabelListBean league) {
                // Dismissing first means the window is already closed by the time the selection
                // reaches the listener.
                dismiss();
                listener.onLeagueSelected(league);
            }
        }, selectedName));
    }

    public interface LeagueSelectListener {
        void onLeagueSelected(GameSortData.DataBean.GameLabelListBean legue);
    }

    public interface LeagueItemClickListener {
        void onLeagueClicked(GameSortData.DataBean.GameLabelListBean legue);
    }


    /**
     * Binds each GameLabelListBean into an item_league row through data binding. Its selectedName
     * is the adapter's own copy and is updated as the user picks, separately from the popup's
     * field.
     */
    static class LeagueAdapter extends BaseRecyclerAdapter<ItemLeagueBinding> {

        List<GameSortData.DataBean.GameLabelListBean> leagues;
        LeagueItemClickListener itemClickListener;
        String selectedName;


        public LeagueAdapter(List<GameSortData.DataBean.GameLabelListBean> leagues, LeagueItemClickListener itemClickListener, String selectedName) {
            super(R.layout.item_league);
            this.leagues = leagues;
            this.itemClickListener = itemClickListener;
            this.selectedName = selectedName;
        }

        @Override
        protected void onBindItem(final BaseViewHolder<ItemLeagueBinding> holder, int position) {
            final GameSortData.DataBean.GameLabelListBean bean = leagues.get(position);
            holder.binding.setBean(bean);
            // The old listener is cleared before setChecked, so restoring a recycled row's checked
            // state does not fire a callback for the bean that row showed before.
            holder.binding.checkbox.setOnCheckedChangeListener(null);
            // selectedName is dereferenced here, so it must not be null. A row is checked only
            // when its name matches exactly.
            holder.binding.checkbox.setChecked(selectedName.equals(bean.getName()));
            holder.binding.checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Only checking a box counts as a pick, not unchecking one.
                    // notifyDataSetChanged then rebinds every row, so the previously checked box
                    // is cleared and one checked row remains.
                    if (isChecked) {
                        selectedName = bean.getName();
                        notifyDataSetChanged();
                        itemClickListener.onLeagueClicked(bean);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return leagues.size();
        }
    }
}
