/*
 * Turns the parcelled history rank list into two parallel inputs for the SportStatistics bar
 * chart: step counts as bar values and day-of-month strings as labels. onCreate builds both lists
 * from the arguments and onViewCreated hands them to the chart with this fragment as the bar click
 * listener. A bar tap then marks that bar as both selected and highlighted and redraws the chart.
 */
package com.sylevo.cp365.ui.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sylevo.caibo.R;
import com.sylevo.caibo.databinding.FragmentStepwinstephistoryBinding;
import com.sylevo.cp365.caibodata.OtherStepInfo;
import com.sylevo.cp365.customview.SportStatistics;

import java.util.ArrayList;
import java.util.List;

public class SportsWinStepHistoryFragment extends BaseFragment implements SportStatistics.OnBarClickListener {
    /**
     * Bar values, filled once in onCreate and read by the chart in onViewCreated.
     */
    List<Integer> stepNums = new ArrayList<>();
    /**
     * Bar labels: the day part of each entry's collection date.
     */
    List<String> dayNums = new ArrayList<>();
    ArrayList<OtherStepInfo.DataEntity.HistroyRanklist> ranklist;

    FragmentStepwinstephistoryBinding binding;

    public static SportsWinStepHistoryFragment newInstance(ArrayList<OtherStepInfo.DataEntity.HistroyRanklist> ranklist) {
        Bundle args = new Bundle();
        args.putParcelableArrayList("RANKLIST", ranklist);
        SportsWinStepHistoryFragment fragment = new SportsWinStepHistoryFragment();
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public void onBarClick(int group, int selectedBar) {
        // The same index drives both the selection and the highlight, and refresh() makes the
        // chart redraw with them.
        binding.statistics.selectedIndex = selectedBar;
        binding.statistics.highlightIndex = selectedBar;
        binding.statistics.refresh();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ranklist = getArguments().getParcelableArrayList("RANKLIST");
        for (OtherStepInfo.DataEntity.HistroyRanklist entity : ranklist) {
            // An entry with no step count is skipped entirely, so its date adds no label either.
            if (TextUtils.isEmpty(entity.getStepNum())) continue;
            stepNums.add(Integer.valueOf(entity.getStepNum()));
            if (!entity.getColldate().contains("-")) continue;
            // A date in year-month-day form splits into three parts, and the third part (the day)
            // becomes the label; shorter results add nothing.
            String[] dates = entity.getColldate().split("-");
            if (dates.length > 2) {
                dayNums.add(dates[2]);
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_stepwinstephistory, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreate, so the chart receives the lists already built from the arguments.
        binding.statistics.setData(stepNums, false, true, dayNums, this, R.id.statistics);
    }
}
