/*
 * Shows one carousel entry from a CarrouselBean.DataBean passed in the fragment arguments, either
 * as a match card with team names and time or as an image loaded with Glide, and sends taps to
 * another screen. newInstance stores the bean as a Parcelable, onCreate reads it back into
 * coverBean, and onViewCreated fills the data-bound layout from it. A tap on the image or the root
 * calls openCover, which picks the target activity from the bean's type and code strings.
 */
package com.sylevo.cp365.ui.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.sylevo.caibo.R;
import com.sylevo.caibo.activity.CustomWebActivity;
import com.sylevo.caibo.databinding.CoverItemMatchBinding;
import com.sylevo.cp365.basketballgame.BasketballGameBetActivity;
import com.sylevo.cp365.caibodata.CarrouselBean;
import com.sylevo.cp365.footballgame.FootballGameActivity;
import com.sylevo.cp365.ui.activity.LiveGameActivity;

/**
 * A simple {@link Fragment} subclass.
 */
public class OverlapFragment extends BaseFragment {
    /**
     * Set in onCreateView and used by onViewCreated for every view change.
     */
    CoverItemMatchBinding binding;
    private CarrouselBean.DataBean coverBean;


    public OverlapFragment() {
    }

    /**
     * The bean travels under the key "coverbean", the same key onCreate reads back.
     */
    public static OverlapFragment newInstance(CarrouselBean.DataBean coverBean) {
        OverlapFragment overlapFragment = new OverlapFragment();
        Bundle args = new Bundle();
        args.putParcelable("coverbean",coverBean);
        overlapFragment.setArguments(args);
        return overlapFragment;
    }

    /**
     * Type "1" opens the link URL in CustomWebActivity with an empty title, and type "2" picks a
     * screen by code. Any other type or unmatched code does nothing. Because the literal's equals
     * is called, a null type or code just falls through.
     */
    private void openCover() {
        if ("1".equals(coverBean.getType())){
            startActivity(CustomWebActivity.createIntent(getActivity(), coverBean.getLinkUrl(), ""));
        }else if ("2".equals(coverBean.getType())){
            if ("1013".equals(coverBean.getCode())) {
                startActivity(FootballGameActivity.createIntent(getActivity(), coverBean.getPlayId()));
            }else if ("1014".equals(coverBean.getCode())) {
                startActivity(LiveGameActivity.createIntent(getContext(),"12","live123456"));
            }else if ("2031".equals(coverBean.getCode())) {
                BasketballGameBetActivity.start(getActivity());
            }
        }else if ("3".equals(coverBean.getType())){
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // coverBean is only set when arguments exist, and onViewCreated reads it without a check,
        // so the fragment relies on newInstance.
        if (getArguments() != null) {
            coverBean = getArguments().getParcelable("coverbean");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.cover_item_match, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Match mode shows the bold team names and the time and loads no image. Any other value
        // hides those views and loads getImgUrl with a placeholder and full disk caching.
        if ("1".equals(coverBean.getIsMatchType())) {
            binding.guessMatchHome.setVisibility(View.VISIBLE);
            binding.guessMatchAway.setVisibility(View.VISIBLE);
            binding.guessMatchTime.setVisibility(View.VISIBLE);

            binding.coverTakePart.setVisibility(View.VISIBLE);

            binding.guessMatchHome.setText(coverBean.getHostName());
            binding.guessMatchAway.setText(coverBean.getAwayName());
            binding.guessMatchTime.setText(coverBean.getMatchTime());

            binding.guessMatchHome.getPaint().setFakeBoldText(true);
            binding.guessMatchAway.getPaint().setFakeBoldText(true);

        }else {

            binding.guessMatchHome.setVisibility(View.GONE);
            binding.guessMatchAway.setVisibility(View.GONE);
            binding.guessMatchTime.setVisibility(View.GONE);

            binding.coverTakePart.setVisibility(View.GONE);
            Glide.with(getActivity()).load(coverBean.getImgUrl()).dontAnimate().placeholder(R.drawable.bg_guess_default).diskCacheStrategy(DiskCacheStrategy.ALL).into(binding.coverImage);
        }

        // Both the image and the whole root open the cover, so a tap anywhere on the card
        // navigates.
        binding.coverImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openCover();
            }
        });

        binding.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openCover();
            }
        });
    }
}
