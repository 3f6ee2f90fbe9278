/*
 * Shows today's step count for the current user from the local step database, a cash amount passed
 * in as an argument, and a multiplier badge when props is "2", "3" or "4". refreshStepInfo builds
 * the display when the view is created and again when setProps changes the multiplier after that.
 * onStepChange, an EventBus subscriber run on the main thread while this object is registered,
 * replaces the count with the event's id and redraws the badge. getStepCount reads the count back
 * from the displayed text, so it reflects whichever of these wrote last.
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
import com.sylevo.caibo.databinding.FragmentStepwinCurrentStepBinding;
import com.sylevo.cp365.event.IdNamePair;
import com.sylevo.cp365.caibodata.OtherStepInfo;
import com.sylevo.cp365.caibodata.Step;
import com.sylevo.cp365.util.NumberUtils;
import com.sylevo.cp365.provider.StepDatabaseHelper;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SportsWinCurrentStepFragment extends BaseFragment {

    FragmentStepwinCurrentStepBinding binding;
    String amount;
    /**
     * Multiplier code; "1", and any value other than "2" to "4", means no badge.
     */
    String props = "1";

    /**
     * Uses the pair's id as the step count and redraws the badge with the current props; a null
     * event is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStepChange(IdNamePair pair){
        if(pair!=null){
            binding.tvStepNum.setText(""+pair.getId());
            applyMultiplier(pair.getId() );
        }
    }

    public static SportsWinCurrentStepFragment newInstance(String amount, String props) {
        Bundle args = new Bundle();
        args.putString("AMOUNT", amount);
        args.putString("PROPS", props);
        SportsWinCurrentStepFragment fragment = new SportsWinCurrentStepFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        amount = getArguments().getString("AMOUNT");
        // Bundle.getString with a default returns "1" when the argument is absent or null, so
        // props is non-null after this; a value given to setProps before onCreate is replaced
        // here.
        props = getArguments().getString("PROPS", "1");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_stepwincurrentstep, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        refreshStepInfo();
    }

    private void refreshStepInfo() {
        OtherStepInfo.DataEntity.HistroyRanklist todayRanklist = null;

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd");
        String date = simpleDateFormat.format(new Date());
        // Looks up the user's record under today's date in yyyyMMdd form, in the device's default
        // time zone; with no record, every figure shown is zero.
        Step step = StepDatabaseHelper.getInstance(getActivity()).getStep(getUserId2(), date);
        if (step != null) {
            // Each later value parses the previous two-decimal string, so rounding carries
            // forward. For 10000 steps: 10000*170*0.45/100000 = 7.65, 50*7.65 = 382.50,
            // 7.65*60*1.036 = 475.524 shown as 475.52, and (int)(382.50/9) = 42 shown as 42.00.
            double time = step.getNumber() * 170 * 0.45 / 100000.0;
            // US symbols keep '.' as the decimal separator, so Double.parseDouble can read the
            // formatted strings back in any device locale.
            DecimalFormat decimalFormat = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
            String todayDistance = decimalFormat.format(time);
            String lostCal = decimalFormat.format(50.0 * Double.parseDouble(todayDistance));
            String todayMoney = decimalFormat.format(Double.parseDouble(todayDistance) * 60 * 1.036);

            String todaySteps = decimalFormat.format((int) (Double.parseDouble(lostCal) / 9));

            todayRanklist = new OtherStepInfo.DataEntity.HistroyRanklist(date, String.valueOf(step.getNumber()), todayDistance, todayMoney, true, todaySteps);   //获取当前用户运动数据
        } else {
            todayRanklist = new OtherStepInfo.DataEntity.HistroyRanklist(date, "" + 0, "0", "" + 0, true, "" + 0);
        }

        binding.tvStepNum.setText(todayRanklist.getStepNum());
        binding.tvCash.setText(amount + "现金");

        if(!TextUtils.isEmpty(todayRanklist.getStepNum())) {
            int stepNum = Integer.valueOf(todayRanklist.getStepNum());
            // Empty or "1" props hides the badge directly; any other value goes to
            // applyMultiplier, which also hides it unless props is "2" to "4".
            if (TextUtils.isEmpty(props) || "1".equals(props)) {
                binding.tvMultiplier.setVisibility(View.GONE);
            }else{
                applyMultiplier(stepNum);
            }
        }

    }

    /**
     * Parses the shown text and falls back to 0 if it is not a number.
     */
    public int getStepCount(){
        return NumberUtils.parseInt(binding.tvStepNum.getText().toString().trim(), 0);
    }

    public void setProps(String props) {
        this.props = props;
        // Before onCreateView there is no binding, so the value is only stored here and used when
        // the view is first built.
        if (binding != null) {
            refreshStepInfo();
        }
    }

    /**
     * Multiplies the count, puts the matching icon at the text's left and shows, for example,
     * "x3=3600" for props "3" and 1200 steps.
     */
    private void applyMultiplier(int stepNum){
        int tempStepNum = stepNum;
        boolean show = true;
        switch (props){
            case "2":
                tempStepNum = stepNum * 2;
                binding.tvMultiplier.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_stepwin_double, 0,0,0);
                break;
            case "3":
                tempStepNum = stepNum * 3;
                binding.tvMultiplier.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_stepwin_triple, 0,0,0);
                break;
            case "4":
                tempStepNum = stepNum * 4;
                binding.tvMultiplier.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_stepwin_fourtimes, 0,0,0);
                break;

            default:show = false;break;
        }
        if (show) {
            binding.tvMultiplier.setVisibility(View.VISIBLE);
            binding.tvMultiplier.setText("x" + props + "=" + tempStepNum);
        }else{
            binding.tvMultiplier.setVisibility(View.GONE);
        }
    }
}
