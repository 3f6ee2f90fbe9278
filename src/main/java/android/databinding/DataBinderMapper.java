/*
 * Translates between the three handles the data binding runtime uses for a layout: the tag string
 * on an inflated root, the R.layout id, and the generated binding class. getLayoutId turns a root
 * tag into a layout id, and getDataBinder turns that id plus the root view into a binding by
 * calling that class's static bind. convertBrIdToString turns a binding variable id into its name
 * through a static array. Every lookup is a switch or an array read with no instance state. An
 * unmatched tag, id or index yields 0 or null rather than a value.
 */
package android.databinding;

import android.view.View;

/**
 * Maps each layout that has a binding class to that class, in the shape data binding 1.3.1 generates
 * for an app: DataBindingUtil creates one instance and asks it for the binding of an inflated layout
 * (by R.layout id) or for the layout id of a root tag ("layout/<name>_0"). Layouts of the
 * pridavio and valrovo packages share the app's resource ids, since all R classes come from one
 * aapt run.
 */
public class DataBinderMapper {
    // The minSdkVersion of the manifest. ViewDataBinding reads it: from 14 up a binding is kept in a
    // keyed View tag.
    static final int TARGET_MIN_SDK = 16;

    /**
     * There are no fields to set up, so every instance answers alike. The methods read only R
     * constants and the static array in InnerBrLookup, so they can be called in any order and from
     * any number of instances.
     */
    public DataBinderMapper() {
    }

    /**
     * The method dispatches on the layout id alone and passes the view unchecked to the chosen
     * class's static bind, together with the component, which may be null. Case labels are
     * compile-time int constants drawn from three R classes, and Java rejects two case labels with
     * the same value. A clash between those classes would therefore show up as a build error here
     * rather than as a wrong binding at run time. The caller must pass the id of the layout the
     * view was actually inflated from.
     */
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // The cases are sorted by layout name only to help reading. An int switch picks the same
        // branch in any order, so a new case can go anywhere. Each case returns at once, so no
        // case falls through into the next.
        switch (layoutId) {
            // Worked trace: a call with layoutId equal to R.layout.activity_basket_ball_full_time
            // matches here and returns BasketBallFullTimeBinding.bind(view, bindingComponent). The
            // class name is not spelled like the file name, so this line alone ties the two
            // together.
            case com.sylevo.caibo.R.layout.activity_basket_ball_full_time:
                return com.sylevo.caibo.databinding.BasketBallFullTimeBinding.bind(view, bindingComponent);
            case com.sylevo.caibo.R.layout.activity_basketball_sort_event:
                return com.sylevo.caibo.databinding.BasketballSortEventBinding.bind(view, bindingComponent);
            // The layout file activity_basketballgametab maps to ActivityBasketballGameTabBinding.
            // Capitals in the class name do not appear in the file name, so neither name can be
            // rebuilt from the other by simple rules. To find a binding class, read it from this
            // switch.
            case com.sylevo.caibo.R.layout.activity_basketballgametab:
                return com.sylevo.caibo.databinding.ActivityBasketballGameTabBinding.bind(view, bindingComponent);
            case com.sylevo.caibo.R.layout.activity_charge_center:
                return com.sylevo.caibo.databinding.ActivityChargeCenterBinding.bind(view, bindingComponent);
            case com.sylevo.caibo.R.layout.activity_circle_official:
                return com.sylevo.caibo.databinding.ActivityCircleOfficialBinding.bind(view, bindingComponent);
            case com.sylevo.caibo.R.layout.activity_circle_theme:
                return com.sylevo.caibo.databinding.ActivityCircleThemeBinding.bind(view, bindingComponent);
            case com.sylevo.caibo.R.layout.activity_circle_write_comment:
                return com.sylevo.caibo.databinding.ActivityCircleWriteCommentBinding.bind(view, bindingComponent);
            case com.sylevo.caibo.R.layout.activity_collections:
                return com.sylevo.caibo.databinding.ActivityCollectionsBinding.bind(view, bindingComponent);
            case com.sylevo.caibo.R.layout.activity_crazy_search:
                return com.sylevo.caibo.databinding.ActivityCrazySearchBinding.bind(view, bindingComponent);
            case com.sylevo.caibo.R.layout.activity_everyday_guess_detail:
                return com.sylevo.caibo.databinding.ActivityEverydayGuessDetailBinding.bind(view, bindingComponent);
            case com.sylevo.caibo.R.layout.activity_expert_rank:
                return com.sylevo.caibo.databinding.ActivityExpertRankBinding.bind(view, bindingComponent);
            case com.sylevo.caibo.R.layout.activity_expert_square:
                return com.sylevo.caibo.databinding.ActivityExpertSquareBinding.bind(view, bindingComponent);
            case com.sylevo.caibo.R.layout.activity_expertguide:
                return com.sylevo.caibo.databinding.ActivityExpertGuideBinding.bind(view, bindingComponent);
            // This pair must agree with the activity_fans block in getLayoutId. There the tag
            // "layout/activity_fans_0" yields this same constant, and passing that constant here
            // yields ActivityFansBinding, so tag, id and binding form one chain.
            case com.sylevo.caibo.R.layout.activity_fans:
                return com.sylevo.caibo.databinding.ActivityFansBinding.bind(view, bindingComponent);
            case com.sylevo.caibo.R.layout.activity_football_game_detail:
                return com.sylevo.caibo.databinding.ActivityFootballGameDetailBinding.bind(view, bindingComponent);
            case com.sylevo.caibo.R.layout.activity_footballgametab:
                return com.sylevo.caibo.databinding.ActivityFootballGameTabBinding.bind(view, bindingComponent);
            case com.sylevo.caibo.R.layout.activity_full_time:
                return com.sylevo.caibo.databinding.ActivityFullTimeBinding.bind(view, bindingComponent);
            case com.sylevo.caibo.R.layout.activity_gameaboutme:
                return com.sylevo.caibo.databinding.ActivityGameAboutMeBinding.bind(view, bindingComponent);
            case com.sylevo.caibo.R.layout.activity_goal_setting:
                return com.sylevo.caibo.databinding.ActivityGoalSettingBinding.bind(view, bindingComponent);
            // The binding class drops the activity prefix of its layout. Renaming the layout file
            // changes the R constant this line names, and renaming the class changes the call
            // target, so either rename breaks the build until this case and the matching tag case
            // in getLayoutId are updated.
            case com.sylevo.caibo.R.layout.activity_gold_exchange:
                return com.sylevo.caibo.databinding.GoldExchangeBinding.bind(view, bindingComponent);
            // This is the first case whose id and binding class come from a different package's R
            // and databinding classes. The value is still a plain int, so it is matched exactly
            // like the others. It needs no package test, only an id distinct from every other
            // label.
            case com.pridavio.expert.recommend.app.R.layout.activity_had_bought_sports:
                return com.pridavio.expert.recommend.app.databinding.HadBoughtSportsBinding.bind(view, bindingComponent);
            case com.sylevo.caibo.R.layout.activity_latestnews:
                return com.sylevo.caibo.databinding.LatestNewsBinding.bind(view, bindingComponent);
            case com.sylevo.caibo.R.layout.activity_live:
                return com.sylevo.caibo.databinding.ActivityLiveBinding.bind(view, bindingComponent);
            case com.sylevo.caibo.R.layout.activity_live_my_fans:
                return com.sylevo.caibo.databinding.LiveMyFansBinding.bind(view, bindingComponent);
            case com.sylevo.caibo.R.layout.activity_live_my_recharge:
                return com.sylevo.caibo.databinding.LiveMyRechargeBinding.bind(view, bindingComponent);
            case com.sylevo.caibo.R.layout.activity_live_wechat_official:
                return com.sylevo.caibo.databinding.LiveWechatOfficialBinding.bind(view, bindingComponent);
            case com.sylevo.caibo.R.layout.activity_lottery_live:
                return com.sylevo.caibo.databinding.ActivityLotteryLiveBinding.bind(view, bindingComponent);
            case com.sylevo.caibo.R.layout.activity_match_analysis:
                return com.sylevo.caibo.databinding.MatchAnalysisBinding.bind(view, bindingComponent);
            case com.sylevo.caibo.R.layout.activity_match_collect_video:
                return com.sylevo.caibo.databinding.MatchCollectVideoBinding.bind(view, bindingComponent);
            case com.sylevo.caibo.R.layout.activity_odds_detail:
                return com.sylevo.caibo.databinding.OddsDetailBinding.bind(view, bindingComponent);
            case com.sylevo.caibo.R.layout.activity_personal_homepage:
                return com.sylevo.caibo.databinding.PersonalHomepageBinding.bind(view, bindingComponent);
            case com.sylevo.caibo.R.layout.activity_rewarddetails:
                return com.sylevo.caibo.databinding.RewardDetailsBinding.bind(view, bindingComponent);
            // activity_scorelivefootballfilter maps to ScoreLiveFootballFilterBinding. Because
            // class names are written with their own capitals, a search for a binding by the
            // layout's lowercase name will not find it; the case label is the dependable link.
            case com.sylevo.caibo.R.layout.activity_scorelivefootballfilter:
                return com.sylevo.caibo.databinding.ScoreLiveFootballFilterBinding.bind(view, bindingComponent);
            case com.sylevo.caibo.R.layout.activity_scorelivematchdetail:
                return com.sylevo.caibo.databinding.ScoreLiveMatchDetailBinding.bind(view, bindingComponent);
            case com.sylevo.caibo.R.layout.activity_showcase:
                return com.sylevo.caibo.databinding.ShowcaseBinding.bind(view, bindingComponent);
            case com.sylevo.caibo.R.layout.activity_soccerballgametab:
                return com.sylevo.caibo.databinding.SoccerBallGameTabBinding.bind(view, bindingComponent);
            case com.sylevo.caibo.R.layout.activity_sockerballmatch:
                return com.sylevo.caibo.databinding.SockerBallMatchBinding.bind(view, bindingComponent);
            case com.sylevo.caibo.R.layout.activity_sort_event:
                return com.sylevo.caibo.databinding.SortEventBinding.bind(view, bindingComponent);
            case com.sylevo.caibo.R.layout.activity_sport_competition_scheme:
                return com.sylevo.caibo.databinding.SportCompetitionSchemeBinding.bind(view, bindingComponent);
            // The binding class name ends differently from the layout name. Nothing at run time
            // derives one name from the other, so the only requirement is that this case names the
            // class built for this layout. The tag case "layout/activity_sports_had_release_0"
            // returns this same constant.
            case com.pridavio.expert.recommend.app.R.layout.activity_sports_had_release:
                return com.pridavio.expert.recommend.app.databinding.SportsHadReleasedBinding.bind(view, bindingComponent);
            case com.sylevo.caibo.R.layout.activity_sports_wallet:
                return com.sylevo.caibo.databinding.SportsWalletBinding.bind(view, bindingComponent);
            case com.sylevo.caibo.R.layout.activity_sportswin:
                return com.sylevo.caibo.databinding.SportsWinBinding.bind(view, bindingComponent);
            case com.sylevo.caibo.R.layout.activity_video_details:
                return com.sylevo.caibo.databinding.ActivityVideoDetailsBinding.bind(view, bindingComponent);
            case com.sylevo.caibo.R.layout.activity_videochannel:
                return com.sylevo.caibo.databinding.ActivityVideoChannelBinding.bind(view, bindingComponent);
            case com.sylevo.caibo.R.layout.activity_videofull:
                return com.sylevo.caibo.databinding.ActivityVideoFullBinding.bind(view, bindingComponent);
            case com.sylevo.caibo.R.layout.activity_worldcup_news_details:
                return com.sylevo.caibo.databinding.ActivityWorldcupNewsDetailsBinding.bind(view, bindingComponent);
            // Item, include, cover and dialog layouts appear alongside activity and fragment
            // screens. Any layout that is to be bound through this mapper needs a case here,
            // whatever code inflates it, or the lookup ends in the null below.
            case com.sylevo.caibo.R.layout.cover_item_match:
                return com.sylevo.caibo.databinding.CoverItemMatchBinding.bind(view, bindingComponent);
            case com.sylevo.caibo.R.layout.crazy_info_details_empty:
                return com.sylevo.caibo.databinding.CrazyInfoDetailsEmptyBinding.bind(view, bindingComponent);
            case com.sylevo.caibo.R.layout.crazy_info_include_chat:
                return com.sylevo.caibo.databinding.CrazyInfoIncludeChatBinding.bind(view, bindingComponent);
            case com.sylevo.caibo.R.layout.crazy_item_news_layout:
                return com.sylevo.caibo.databinding.CrazyItemNewsLayoutBinding.bind(view, bindingComponent);
            // This dialog layout comes from another package's R class. Its constant is compared as
            // a number, like every other label, so the dialog's inflater only has to pass the same
            // R.layout.dialog_recommend_filter value for this case to match.
            case com.valrovo.expert.R.layout.dialog_recommend_filter:
                return com.valrovo.expert.databinding.DialogRecommendFilterBinding.bind(view, bindingComponent);
            case com.sylevo.caibo.R.layout.emoji_del_layout:
                return com.sylevo.caibo.databinding.EmojiDelLayoutBinding.bind(view, bindingComponent);
            case com.sylevo.caibo.R.layout.emoji_item_layout:
                return com.sylevo.caibo.databinding.EmojiItemLayoutBinding.bind(view, bindingComponent);
            case com.sylevo.caibo.R.layout.expert_item_more:
                return com.sylevo.caibo.databinding.ExpertItemMoreBinding.bind(view, bindingComponent);
            // fragment_basketball_live and fragment_basketball_live_all are separate layouts with
            // separate ids and classes: BasketballLiveBinding here, BasketballLiveAllBinding next.
            // A name prefix shared by two layouts has no effect on which case is taken.
            case com.sylevo.caibo.R.layout.fragment_basketball_live:
                return com.sylevo.caibo.databinding.BasketballLiveBinding.bind(view, bindingComponent);
            case com.sylevo.caibo.R.layout.fragment_basketball_live_all:
                return com.sylevo.caibo.databinding.BasketballLiveAllBinding.bind(view, bindingComponent);
            case com.sylevo.caibo.R.layout.fragment_circlelist:
                return com.sylevo.caibo.databinding.CircleListBinding.bind(view, bindingComponent);
            case com.sylevo.caibo.R.layout.fragment_everyday_betallscore:
                return com.sylevo.caibo.databinding.FragmentEverydayBetallscoreBinding.bind(view, bindingComponent);
            case com.sylevo.caibo.R.layout.fragment_everyday_betnext:
                return com.sylevo.caibo.databinding.FragmentEverydayBetnextBinding.bind(view, bindingComponent);
            // Sibling layouts in this group map to classes with and without the Fragment prefix,
            // such as FragmentEverydayBetnextBinding above and EverydayBetResultBinding here. The
            // prefix is only part of the class name and does not change how bind is called.
            case com.sylevo.caibo.R.layout.fragment_everyday_betresult:
                return com.sylevo.caibo.databinding.EverydayBetResultBinding.bind(view, bindingComponent);
            case com.sylevo.caibo.R.layout.fragment_everyday_betscore:
                return com.sylevo.caibo.databinding.EverydayBetScoreBinding.bind(view, bindingComponent);
            case com.sylevo.caibo.R.layout.fragment_everyday_betsingledouble:
                return com.sylevo.caibo.databinding.EverydayBetSingleDoubleBinding.bind(view, bindingComponent);
            case com.sylevo.caibo.R.layout.fragment_everyday_details_guess:
                return com.sylevo.caibo.databinding.FragmentEverydayDetailsGuessBinding.bind(view, bindingComponent);
            case com.sylevo.caibo.R.layout.fragment_expert_square:
                return com.sylevo.caibo.databinding.FragmentExpertSquareBinding.bind(view, bindingComponent);
            case com.sylevo.caibo.R.layout.fragment_football_game_data:
                return com.sylevo.caibo.databinding.FragmentFootballGameDataBinding.bind(view, bindingComponent);
            case com.sylevo.caibo.R.layout.fragment_football_game_guess:
                return com.sylevo.caibo.databinding.FragmentFootballGameGuessBinding.bind(view, bindingComponent);
            case com.sylevo.caibo.R.layout.fragment_football_live_all:
                return com.sylevo.caibo.databinding.FragmentFootballLiveAllBinding.bind(view, bindingComponent);
            case com.sylevo.caibo.R.layout.fragment_football_live_real_time:
                return com.sylevo.caibo.databinding.FragmentFootballLiveRealTimeBinding.bind(view, bindingComponent);
            case com.sylevo.caibo.R.layout.fragment_fundamentals:
                return com.sylevo.caibo.databinding.FragmentFundamentalsBinding.bind(view, bindingComponent);
            case com.sylevo.caibo.R.layout.fragment_game_live_text:
                return com.sylevo.caibo.databinding.FragmentGameLiveTextBinding.bind(view, bindingComponent);
            case com.sylevo.caibo.R.layout.fragment_home_tab:
                return com.sylevo.caibo.databinding.FragmentHomeTabBinding.bind(view, bindingComponent);
            case com.sylevo.caibo.R.layout.fragment_homepage_state:
                return com.sylevo.caibo.databinding.FragmentHomepageStateBinding.bind(view, bindingComponent);
            // Digits in a layout name carry into the constant and the class as written:
            // fragment_hometab_3 becomes FragmentHometab3Binding. Its tag in getLayoutId is
            // "layout/fragment_hometab_3_0", where only the trailing _0 is the root suffix.
            case com.sylevo.caibo.R.layout.fragment_hometab_3:
                return com.sylevo.caibo.databinding.FragmentHometab3Binding.bind(view, bindingComponent);
            // This fragment layout belongs to another package's R class. The tag case
            // "layout/fragment_info_0" in getLayoutId returns the same constant from the same
            // class, so the tag path and this case agree on the binding the fragment gets.
            case com.valrovo.expert.R.layout.fragment_info:
                return com.valrovo.expert.databinding.FragmentInfoBinding.bind(view, bindingComponent);
            case com.sylevo.caibo.R.layout.fragment_league:
                return com.sylevo.caibo.databinding.FragmentLeagueBinding.bind(view, bindingComponent);
            case com.sylevo.caibo.R.layout.fragment_live:
                return com.sylevo.caibo.databinding.FragmentLiveBinding.bind(view, bindingComponent);
            case com.sylevo.caibo.R.layout.fragment_live_basketball_attention:
                return com.sylevo.caibo.databinding.FragmentLiveBasketballAttentionBinding.bind(view, bindingComponent);
            case com.sylevo.caibo.R.layout.fragment_live_basketball_match:
                return com.sylevo.caibo.databinding.FragmentLiveBasketballMatchBinding.bind(view, bindingComponent);
            case com.sylevo.caibo.R.layout.fragment_live_basketball_real_time:
                return com.sylevo.caibo.databinding.FragmentLiveBasketballRealTimeBinding.bind(view, bindingComponent);
            case com.sylevo.caibo.R.layout.fragment_live_football_attention:
                return com.sylevo.caibo.databinding.FragmentLiveFootballAttentionBinding.bind(view, bindingComponent);
            case com.sylevo.caibo.R.layout.fragment_live_football_match:
                return com.sylevo.caibo.databinding.FragmentLiveFootballMatchBinding.bind(view, bindingComponent);
            case com.sylevo.caibo.R.layout.fragment_livegamehorse:
                return com.sylevo.caibo.databinding.FragmentLiveGameHorseBinding.bind(view, bindingComponent);
            case com.sylevo.caibo.R.layout.fragment_match_details_live_count:
                return com.sylevo.caibo.databinding.FragmentMatchDetailsLiveCountBinding.bind(view, bindingComponent);
            case com.sylevo.caibo.R.layout.fragment_match_details_live_event:
                return com.sylevo.caibo.databinding.FragmentMatchDetailsLiveEventBinding.bind(view, bindingComponent);
            case com.sylevo.caibo.R.layout.fragment_matchdetailsinfo:
                return com.sylevo.caibo.databinding.MatchDetailsInfoBinding.bind(view, bindingComponent);
            case com.sylevo.caibo.R.layout.fragment_matchinfo_details_live:
                return com.sylevo.caibo.databinding.FragmentMatchInfoDetailsLiveBinding.bind(view, bindingComponent);
            case com.sylevo.caibo.R.layout.fragment_matchliveinfochat:
                return com.sylevo.caibo.databinding.FragmentMatchLiveInfoChatBinding.bind(view, bindingComponent);
            case com.sylevo.caibo.R.layout.fragment_news_flash:
                return com.sylevo.caibo.databinding.FragmentNewsFlashBinding.bind(view, bindingComponent);
            case com.sylevo.caibo.R.layout.fragment_news_football:
                return com.sylevo.caibo.databinding.FragmentNewsFootballBinding.bind(view, bindingComponent);
            case com.sylevo.caibo.R.layout.fragment_news_football_list:
                return com.sylevo.caibo.databinding.FragmentNewsFootballListBinding.bind(view, bindingComponent);
            case com.sylevo.caibo.R.layout.fragment_news_like:
                return com.sylevo.caibo.databinding.FragmentNewsLikeBinding.bind(view, bindingComponent);
            case com.sylevo.caibo.R.layout.fragment_pie:
                return com.sylevo.caibo.databinding.FragmentPieBinding.bind(view, bindingComponent);
            case com.sylevo.caibo.R.layout.fragment_ranking:
                return com.sylevo.caibo.databinding.FragmentRankingBinding.bind(view, bindingComponent);
            // fragment_recommend and fragment_recommendlist differ only by a suffix but have their
            // own ids and cases. A root inflated from fragment_recommendlist therefore binds to
            // FragmentRecommendListBinding, never to FragmentRecommendBinding, even though the
            // names share a prefix.
            case com.valrovo.expert.R.layout.fragment_recommend:
                return com.valrovo.expert.databinding.FragmentRecommendBinding.bind(view, bindingComponent);
            case com.valrovo.expert.R.layout.fragment_recommendlist:
                return com.valrovo.expert.databinding.FragmentRecommendListBinding.bind(view, bindingComponent);
            case com.sylevo.caibo.R.layout.fragment_scorelive_tab:
                return com.sylevo.caibo.databinding.ScoreLiveTabBinding.bind(view, bindingComponent);
            case com.sylevo.caibo.R.layout.fragment_sockerballbetnext:
                return com.sylevo.caibo.databinding.FragmentSockerballBetNextBinding.bind(view, bindingComponent);
            case com.sylevo.caibo.R.layout.fragment_sockerballbetresult:
                return com.sylevo.caibo.databinding.SockerBallBetResultBinding.bind(view, bindingComponent);
            case com.sylevo.caibo.R.layout.fragment_sockerballbetscore:
                return com.sylevo.caibo.databinding.SockerBallBetScoreBinding.bind(view, bindingComponent);
            case com.sylevo.caibo.R.layout.fragment_sockerballbetsingledouble:
                return com.sylevo.caibo.databinding.SockerBallBetSingleDoubleBinding.bind(view, bindingComponent);
            case com.sylevo.caibo.R.layout.fragment_sockerballmatch:
                return com.sylevo.caibo.databinding.FragmentSockerBallMatchBinding.bind(view, bindingComponent);
            case com.sylevo.caibo.R.layout.fragment_sockerballmessage:
                return com.sylevo.caibo.databinding.SockerBallMessageBinding.bind(view, bindingComponent);
            case com.sylevo.caibo.R.layout.fragment_sport_expert:
                return com.sylevo.caibo.databinding.SportExpertBinding.bind(view, bindingComponent);
            case com.sylevo.caibo.R.layout.fragment_sports_circle:
                return com.sylevo.caibo.databinding.SportsCircleBinding.bind(view, bindingComponent);
            case com.sylevo.caibo.R.layout.fragment_sports_expert:
                return com.sylevo.caibo.databinding.SportsExpertBinding.bind(view, bindingComponent);
            case com.sylevo.caibo.R.layout.fragment_sports_guessing:
                return com.sylevo.caibo.databinding.FragmentSportsGuessingBinding.bind(view, bindingComponent);
            case com.sylevo.caibo.R.layout.fragment_sports_personcenter:
                return com.sylevo.caibo.databinding.FragmentSportsPersonCenterBinding.bind(view, bindingComponent);
            case com.sylevo.caibo.R.layout.fragment_sports_schedule:
                return com.sylevo.caibo.databinding.FragmentSportsScheduleBinding.bind(view, bindingComponent);
            case com.sylevo.caibo.R.layout.fragment_sportswinrank:
                return com.sylevo.caibo.databinding.FragmentSportswinrankBinding.bind(view, bindingComponent);
            case com.sylevo.caibo.R.layout.fragment_statistics_live:
                return com.sylevo.caibo.databinding.FragmentStatisticsLiveBinding.bind(view, bindingComponent);
            case com.sylevo.caibo.R.layout.fragment_stepwincurrentstep:
                return com.sylevo.caibo.databinding.FragmentStepwinCurrentStepBinding.bind(view, bindingComponent);
            case com.sylevo.caibo.R.layout.fragment_stepwinstephistory:
                return com.sylevo.caibo.databinding.FragmentStepwinstephistoryBinding.bind(view, bindingComponent);
            case com.sylevo.caibo.R.layout.fragment_video_channel:
                return com.sylevo.caibo.databinding.FragmentVideoChannelBinding.bind(view, bindingComponent);
            // The digits in fragment_world_cup2018 stay as written. Renaming the file changes the
            // constant here, the tag string "layout/fragment_world_cup2018_0" in getLayoutId and
            // the hash label beside that string, which must be recomputed from the new text with
            // String.hashCode.
            case com.sylevo.caibo.R.layout.fragment_world_cup2018:
                return com.sylevo.caibo.databinding.FragmentWorldCup2018Binding.bind(view, bindingComponent);
            case com.sylevo.caibo.R.layout.fragment_world_cup_match:
                return com.sylevo.caibo.databinding.FragmentWorldCupMatchBinding.bind(view, bindingComponent);
            case com.sylevo.caibo.R.layout.fragment_world_cup_news:
                return com.sylevo.caibo.databinding.FragmentWorldCupNewsBinding.bind(view, bindingComponent);
            case com.sylevo.caibo.R.layout.fragment_world_cup_rank:
                return com.sylevo.caibo.databinding.FragmentWorldCupRankBinding.bind(view, bindingComponent);
            case com.sylevo.caibo.R.layout.fragment_world_cup_rank_score:
                return com.sylevo.caibo.databinding.FragmentWorldCupRankScoreBinding.bind(view, bindingComponent);
            case com.sylevo.caibo.R.layout.fragment_world_cup_rank_shoot:
                return com.sylevo.caibo.databinding.FragmentWorldCupRankShootBinding.bind(view, bindingComponent);
            case com.sylevo.caibo.R.layout.fragment_world_cup_rank_vs:
                return com.sylevo.caibo.databinding.FragmentWorldCupRankVsBinding.bind(view, bindingComponent);
            case com.sylevo.caibo.R.layout.fragment_world_cup_video:
                return com.sylevo.caibo.databinding.FragmentWorldCupVideoBinding.bind(view, bindingComponent);
            case com.sylevo.caibo.R.layout.fragment_worldcup_match_item:
                return com.sylevo.caibo.databinding.WorldCupMatchItemBinding.bind(view, bindingComponent);
            case com.sylevo.caibo.R.layout.fragment_worldcup_news_header:
                return com.sylevo.caibo.databinding.WorldCupNewsHeaderBinding.bind(view, bindingComponent);
            case com.sylevo.caibo.R.layout.fragment_worldcup_news_match:
                return com.sylevo.caibo.databinding.WorldcupNewsMatchBinding.bind(view, bindingComponent);
            case com.sylevo.caibo.R.layout.fragment_zhong_chao_game_list:
                return com.sylevo.caibo.databinding.ZhongChaoGameListBinding.bind(view, bindingComponent);
            case com.sylevo.caibo.R.layout.item_basketball_events:
                return com.sylevo.caibo.databinding.BasketballEventsItemBinding.bind(view, bindingComponent);
            case com.sylevo.caibo.R.layout.item_basketball_textlive:
                return com.sylevo.caibo.databinding.BasketballTextLiveItemBinding.bind(view, bindingComponent);
            case com.sylevo.caibo.R.layout.item_basketballgame_record:
                return com.sylevo.caibo.databinding.BasketballGameRecordItemBinding.bind(view, bindingComponent);
            // This class ends in Views rather than Binding, as does the released item case below.
            // The mapper needs only a class with a static bind(View, DataBindingComponent) whose
            // result fits the ViewDataBinding return type, and the compiler checks that here.
            case com.pridavio.expert.recommend.app.R.layout.item_bought_betting_layout:
                return com.pridavio.expert.recommend.app.databinding.BoughtBettingViews.bind(view, bindingComponent);
            case com.sylevo.caibo.R.layout.item_circle_comment:
                return com.sylevo.caibo.databinding.CircleCommentItemBinding.bind(view, bindingComponent);
            case com.sylevo.caibo.R.layout.item_circle_header_attention:
                return com.sylevo.caibo.databinding.CircleHeaderAttentionItemBinding.bind(view, bindingComponent);
            case com.sylevo.caibo.R.layout.item_circle_official_layout:
                return com.sylevo.caibo.databinding.CircleOfficialLayoutBinding.bind(view, bindingComponent);
            case com.sylevo.caibo.R.layout.item_circlelist:
                return com.sylevo.caibo.databinding.ItemCircleListBinding.bind(view, bindingComponent);
            case com.sylevo.caibo.R.layout.item_expert_league:
                return com.sylevo.caibo.databinding.ItemExpertLeagueBinding.bind(view, bindingComponent);
            case com.sylevo.caibo.R.layout.item_expert_match:
                return com.sylevo.caibo.databinding.ItemExpertMatchBinding.bind(view, bindingComponent);
            case com.sylevo.caibo.R.layout.item_fans:
                return com.sylevo.caibo.databinding.ItemFansBinding.bind(view, bindingComponent);
            case com.sylevo.caibo.R.layout.item_football_events:
                return com.sylevo.caibo.databinding.ItemFootballEventsBinding.bind(view, bindingComponent);
            case com.sylevo.caibo.R.layout.item_footballgame_guess_data:
                return com.sylevo.caibo.databinding.ItemFootballgameGuessDataBinding.bind(view, bindingComponent);
            case com.sylevo.caibo.R.layout.item_game_livetext:
                return com.sylevo.caibo.databinding.ItemGameLiveTextBinding.bind(view, bindingComponent);
            // List item layouts resolve through the same int switch as whole screens, so binding
            // one row costs one switch dispatch. An adapter must pass R.layout.item_home_shendan
            // from the same R class named here.
            case com.valrovo.expert.R.layout.item_home_shendan:
                return com.valrovo.expert.databinding.ItemHomeShendanBinding.bind(view, bindingComponent);
            case com.sylevo.caibo.R.layout.item_league:
                return com.sylevo.caibo.databinding.ItemLeagueBinding.bind(view, bindingComponent);
            case com.sylevo.caibo.R.layout.item_live_chat:
                return com.sylevo.caibo.databinding.ItemLiveChatBinding.bind(view, bindingComponent);
            case com.sylevo.caibo.R.layout.item_match_live_count:
                return com.sylevo.caibo.databinding.ItemMatchLiveCountBinding.bind(view, bindingComponent);
            case com.sylevo.caibo.R.layout.item_news_exper_plan:
                return com.sylevo.caibo.databinding.ExpertPlanItemBinding.bind(view, bindingComponent);
            // Left and right odds rows have separate layouts and classes. If a caller passed the
            // left id for a view inflated from the right layout, bind would receive a view tree of
            // the other shape. The id and the inflated layout must match.
            case com.sylevo.caibo.R.layout.item_odds_detail_left:
                return com.sylevo.caibo.databinding.OddsLeftItemBinding.bind(view, bindingComponent);
            case com.sylevo.caibo.R.layout.item_odds_detail_right:
                return com.sylevo.caibo.databinding.OddsRightItemBinding.bind(view, bindingComponent);
            case com.sylevo.caibo.R.layout.item_sign_day:
                return com.sylevo.caibo.databinding.ItemSignDayBinding.bind(view, bindingComponent);
            // item_sockerballlist maps to ListItemSockerBallBinding, whose word order differs from
            // the file name. Only this case and the generated class record the pairing, so keep
            // them together when either side changes.
            case com.sylevo.caibo.R.layout.item_sockerballlist:
                return com.sylevo.caibo.databinding.ListItemSockerBallBinding.bind(view, bindingComponent);
            case com.sylevo.caibo.R.layout.item_sportswinrank:
                return com.sylevo.caibo.databinding.ItemSportswinrankBinding.bind(view, bindingComponent);
            case com.sylevo.caibo.R.layout.live_fans_item_layout:
                return com.sylevo.caibo.databinding.LiveFansItemLayoutBinding.bind(view, bindingComponent);
            case com.sylevo.caibo.R.layout.live_gift_item_layout:
                return com.sylevo.caibo.databinding.LiveGiftItemLayoutBinding.bind(view, bindingComponent);
            case com.sylevo.caibo.R.layout.live_gift_props_item_layout:
                return com.sylevo.caibo.databinding.LiveGiftPropsItemLayoutBinding.bind(view, bindingComponent);
            case com.sylevo.caibo.R.layout.live_member_headicon_layout:
                return com.sylevo.caibo.databinding.LiveMemberHeadiconLayoutBinding.bind(view, bindingComponent);
            // live_report_item maps to ReportItemBinding, which drops the live prefix. The tag for
            // this layout in getLayoutId is "layout/live_report_item_0", built from the file name,
            // not from the class name.
            case com.sylevo.caibo.R.layout.live_report_item:
                return com.sylevo.caibo.databinding.ReportItemBinding.bind(view, bindingComponent);
            case com.sylevo.caibo.R.layout.login_everyday_item:
                return com.sylevo.caibo.databinding.EverydayItemBinding.bind(view, bindingComponent);
            case com.sylevo.caibo.R.layout.login_sign_everyday_item:
                return com.sylevo.caibo.databinding.EverydaySignItemBinding.bind(view, bindingComponent);
            // The released betting item belongs to another package's R and databinding classes,
            // like the bought betting item above. Both bindings end in Views, and both are matched
            // purely by their int ids.
            case com.pridavio.expert.recommend.app.R.layout.released_betting_item_layout:
                return com.pridavio.expert.recommend.app.databinding.ReleasedBettingViews.bind(view, bindingComponent);
            case com.sylevo.caibo.R.layout.sport_expert_item_layout:
                return com.sylevo.caibo.databinding.SportExpertItemBinding.bind(view, bindingComponent);
            case com.sylevo.caibo.R.layout.sport_expert_item_slide:
                return com.sylevo.caibo.databinding.SportExpertItemSlideBinding.bind(view, bindingComponent);
            case com.sylevo.caibo.R.layout.videodetailsheader:
                return com.sylevo.caibo.databinding.VideoDetailsHeaderBinding.bind(view, bindingComponent);
            case com.sylevo.caibo.R.layout.worldcup_item_shoot:
                return com.sylevo.caibo.databinding.WorldcupItemShootBinding.bind(view, bindingComponent);
            case com.sylevo.caibo.R.layout.worldcup_item_video:
                return com.sylevo.caibo.databinding.WorldcupItemVideoBinding.bind(view, bindingComponent);
            case com.sylevo.caibo.R.layout.worldcup_news_item_advertising:
                return com.sylevo.caibo.databinding.NewsAdvertItemBinding.bind(view, bindingComponent);
            case com.sylevo.caibo.R.layout.worldcup_news_item_video:
                return com.sylevo.caibo.databinding.NewsVideoItemBinding.bind(view, bindingComponent);
            case com.sylevo.caibo.R.layout.worldcup_news_match_liveing:
                return com.sylevo.caibo.databinding.LiveMatchItemBinding.bind(view, bindingComponent);
            case com.sylevo.caibo.R.layout.worldcup_news_pic_one:
                return com.sylevo.caibo.databinding.NewsOnePicItemBinding.bind(view, bindingComponent);
            case com.sylevo.caibo.R.layout.worldcup_news_pic_three:
                // In the same group, worldcup_news_pic_one maps to NewsOnePicItemBinding and this
                // layout maps to WorldcupNewsPicThreeBinding. Class names within a group follow no
                // single pattern, so read the class from this switch rather than deriving it.
                return com.sylevo.caibo.databinding.WorldcupNewsPicThreeBinding.bind(view, bindingComponent);
        }
        // Control reaches this line when no case matches, for example with layoutId 0 or the id of
        // a layout that has no case above. The caller gets null instead of a binding and has to
        // test for it before using the result.
        return null;
    }

    /**
     * This overload receives several root views, but every call returns null, whatever views holds
     * and whatever layoutId is passed. That includes an empty or null array and ids that the
     * single-view overload above recognizes.
     */
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // No layout here has a merge root, so none is bound from several root views.
        return null;
    }

    /**
     * Matching runs in two steps. The tag's hashCode selects at most one case, then equals
     * confirms the exact text, so a different string that shares a hash still returns 0. Case,
     * prefix and suffix all count: "layout/fragment_live_0" matches, while
     * "Layout/fragment_live_0" and "layout/fragment_live" return 0.
     */
    public int getLayoutId(String tag) {
        // The null check comes before hashCode because calling hashCode on null would throw
        // NullPointerException. A root with no tag therefore maps to 0, the same result as an
        // unknown tag.
        if (tag == null) {
            return 0;
        }
        // The hash is computed once and reused as the switch key, and String caches it, so later
        // lookups with the same String object do not rescan the characters. Each label below is
        // the String.hashCode of the text its block compares. Editing a tag string without
        // recomputing its label leaves that block unreachable, because the new text's hash would
        // never select it.
        final int code = tag.hashCode();
        // The labels run in ascending numeric order and no two are equal, since Java rejects
        // duplicate case labels. If a new tag hashed to an existing label, its equals test would
        // have to go inside that existing block as a second if before the break, not under a new
        // case.
        switch (code) {
            case -2135400809: {
                // Worked trace: "layout/fragment_everyday_details_guess_0" selects this case
                // through its hash, and equals succeeds. The method returns
                // R.layout.fragment_everyday_details_guess, the constant that getDataBinder maps
                // to FragmentEverydayDetailsGuessBinding.
                if (tag.equals("layout/fragment_everyday_details_guess_0")) {
                    return com.sylevo.caibo.R.layout.fragment_everyday_details_guess;
                }
                // When the hash matches but the text differs, break leaves the switch and control
                // reaches the final return 0. Every block ends the same way, so a colliding string
                // never yields a layout id.
                break;
            }
            case -2106244713: {
                if (tag.equals("layout/cover_item_match_0")) {
                    return com.sylevo.caibo.R.layout.cover_item_match;
                }
                break;
            }
            case -2071280877: {
                if (tag.equals("layout/activity_personal_homepage_0")) {
                    return com.sylevo.caibo.R.layout.activity_personal_homepage;
                }
                break;
            }
            case -2013922670: {
                if (tag.equals("layout/activity_crazy_search_0")) {
                    return com.sylevo.caibo.R.layout.activity_crazy_search;
                }
                break;
            }
            case -1981931971: {
                // The tag text is always "layout/" plus the layout file name plus "_0". For
                // fragment_ranking that gives "layout/fragment_ranking_0", and the constant
                // returned is the one getDataBinder maps to FragmentRankingBinding.
                if (tag.equals("layout/fragment_ranking_0")) {
                    return com.sylevo.caibo.R.layout.fragment_ranking;
                }
                break;
            }
            case -1976050327: {
                if (tag.equals("layout/emoji_item_layout_0")) {
                    return com.sylevo.caibo.R.layout.emoji_item_layout;
                }
                break;
            }
            case -1942111470: {
                if (tag.equals("layout/item_sign_day_0")) {
                    return com.sylevo.caibo.R.layout.item_sign_day;
                }
                break;
            }
            case -1933562480: {
                if (tag.equals("layout/fragment_home_tab_0")) {
                    return com.sylevo.caibo.R.layout.fragment_home_tab;
                }
                break;
            }
            case -1926816360: {
                if (tag.equals("layout/activity_expertguide_0")) {
                    return com.sylevo.caibo.R.layout.activity_expertguide;
                }
                break;
            }
            case -1888724321: {
                if (tag.equals("layout/fragment_news_flash_0")) {
                    return com.sylevo.caibo.R.layout.fragment_news_flash;
                }
                break;
            }
            case -1883332573: {
                if (tag.equals("layout/crazy_info_details_empty_0")) {
                    return com.sylevo.caibo.R.layout.crazy_info_details_empty;
                }
                break;
            }
            case -1852871056: {
                if (tag.equals("layout/fragment_sportswinrank_0")) {
                    return com.sylevo.caibo.R.layout.fragment_sportswinrank;
                }
                break;
            }
            case -1821163011: {
                if (tag.equals("layout/fragment_world_cup2018_0")) {
                    return com.sylevo.caibo.R.layout.fragment_world_cup2018;
                }
                break;
            }
            case -1817621947: {
                if (tag.equals("layout/fragment_live_basketball_match_0")) {
                    return com.sylevo.caibo.R.layout.fragment_live_basketball_match;
                }
                break;
            }
            case -1808557796: {
                if (tag.equals("layout/fragment_world_cup_news_0")) {
                    return com.sylevo.caibo.R.layout.fragment_world_cup_news;
                }
                break;
            }
            case -1802546562: {
                if (tag.equals("layout/fragment_matchliveinfochat_0")) {
                    return com.sylevo.caibo.R.layout.fragment_matchliveinfochat;
                }
                break;
            }
            case -1767843319: {
                if (tag.equals("layout/fragment_circlelist_0")) {
                    return com.sylevo.caibo.R.layout.fragment_circlelist;
                }
                break;
            }
            case -1721629266: {
                if (tag.equals("layout/item_match_live_count_0")) {
                    return com.sylevo.caibo.R.layout.item_match_live_count;
                }
                break;
            }
            case -1698011083: {
                if (tag.equals("layout/fragment_world_cup_rank_0")) {
                    return com.sylevo.caibo.R.layout.fragment_world_cup_rank;
                }
                break;
            }
            case -1688972616: {
                // item_fans and activity_fans differ only in prefix, so their tags differ in text
                // and, by their labels, in hash. "layout/item_fans_0" returns R.layout.item_fans,
                // which getDataBinder binds with ItemFansBinding, not with the activity's
                // ActivityFansBinding.
                if (tag.equals("layout/item_fans_0")) {
                    return com.sylevo.caibo.R.layout.item_fans;
                }
                break;
            }
            case -1686869872: {
                if (tag.equals("layout/item_game_livetext_0")) {
                    return com.sylevo.caibo.R.layout.item_game_livetext;
                }
                break;
            }
            case -1653382373: {
                if (tag.equals("layout/fragment_sockerballbetnext_0")) {
                    return com.sylevo.caibo.R.layout.fragment_sockerballbetnext;
                }
                break;
            }
            case -1624052460: {
                if (tag.equals("layout/fragment_world_cup_video_0")) {
                    return com.sylevo.caibo.R.layout.fragment_world_cup_video;
                }
                break;
            }
            case -1621010721: {
                if (tag.equals("layout/fragment_news_football_list_0")) {
                    return com.sylevo.caibo.R.layout.fragment_news_football_list;
                }
                break;
            }
            case -1523020795: {
                if (tag.equals("layout/fragment_sockerballbetresult_0")) {
                    return com.sylevo.caibo.R.layout.fragment_sockerballbetresult;
                }
                break;
            }
            case -1508148314: {
                if (tag.equals("layout/item_circlelist_0")) {
                    return com.sylevo.caibo.R.layout.item_circlelist;
                }
                break;
            }
            case -1505949325: {
                if (tag.equals("layout/item_odds_detail_right_0")) {
                    return com.sylevo.caibo.R.layout.item_odds_detail_right;
                }
                break;
            }
            case -1467708666: {
                if (tag.equals("layout/fragment_livegamehorse_0")) {
                    return com.sylevo.caibo.R.layout.fragment_livegamehorse;
                }
                break;
            }
            case -1444650269: {
                if (tag.equals("layout/fragment_football_game_guess_0")) {
                    return com.sylevo.caibo.R.layout.fragment_football_game_guess;
                }
                break;
            }
            case -1433869489: {
                if (tag.equals("layout/activity_worldcup_news_details_0")) {
                    return com.sylevo.caibo.R.layout.activity_worldcup_news_details;
                }
                break;
            }
            case -1430922044: {
                if (tag.equals("layout/activity_video_details_0")) {
                    return com.sylevo.caibo.R.layout.activity_video_details;
                }
                break;
            }
            case -1422315417: {
                if (tag.equals("layout/fragment_football_live_all_0")) {
                    return com.sylevo.caibo.R.layout.fragment_football_live_all;
                }
                break;
            }
            case -1357573996: {
                if (tag.equals("layout/fragment_football_live_real_time_0")) {
                    return com.sylevo.caibo.R.layout.fragment_football_live_real_time;
                }
                break;
            }
            case -1280376530: {
                if (tag.equals("layout/item_expert_league_0")) {
                    return com.sylevo.caibo.R.layout.item_expert_league;
                }
                break;
            }
            case -1274267300: {
                if (tag.equals("layout/activity_footballgametab_0")) {
                    return com.sylevo.caibo.R.layout.activity_footballgametab;
                }
                break;
            }
            case -1249510296: {
                if (tag.equals("layout/activity_football_game_detail_0")) {
                    return com.sylevo.caibo.R.layout.activity_football_game_detail;
                }
                break;
            }
            case -1235974178: {
                if (tag.equals("layout/fragment_world_cup_match_0")) {
                    return com.sylevo.caibo.R.layout.fragment_world_cup_match;
                }
                break;
            }
            case -1232782227: {
                if (tag.equals("layout/emoji_del_layout_0")) {
                    return com.sylevo.caibo.R.layout.emoji_del_layout;
                }
                break;
            }
            case -1222153749: {
                if (tag.equals("layout/fragment_everyday_betresult_0")) {
                    return com.sylevo.caibo.R.layout.fragment_everyday_betresult;
                }
                break;
            }
            case -1210572018: {
                if (tag.equals("layout/worldcup_item_video_0")) {
                    return com.sylevo.caibo.R.layout.worldcup_item_video;
                }
                break;
            }
            case -1188265343: {
                if (tag.equals("layout/fragment_everyday_betnext_0")) {
                    return com.sylevo.caibo.R.layout.fragment_everyday_betnext;
                }
                break;
            }
            case -1164342318: {
                if (tag.equals("layout/activity_odds_detail_0")) {
                    return com.sylevo.caibo.R.layout.activity_odds_detail;
                }
                break;
            }
            case -1088487223: {
                // This is the first tag in switch order to resolve to another package's R class.
                // The value is whatever that class holds for fragment_info, and getDataBinder's
                // fragment_info case compares against the same named constant, so the two stay
                // consistent without either knowing the number.
                if (tag.equals("layout/fragment_info_0")) {
                    return com.valrovo.expert.R.layout.fragment_info;
                }
                break;
            }
            case -1006750329: {
                // fragment_live and activity_live both end in _live but have distinct tags and
                // labels. "layout/fragment_live_0" returns R.layout.fragment_live, which
                // getDataBinder turns into FragmentLiveBinding. The activity's tag is handled in
                // its own block further down.
                if (tag.equals("layout/fragment_live_0")) {
                    return com.sylevo.caibo.R.layout.fragment_live;
                }
                break;
            }
            case -973127798: {
                if (tag.equals("layout/fragment_league_0")) {
                    return com.sylevo.caibo.R.layout.fragment_league;
                }
                break;
            }
            case -960151525: {
                if (tag.equals("layout/fragment_homepage_state_0")) {
                    return com.sylevo.caibo.R.layout.fragment_homepage_state;
                }
                break;
            }
            case -933148437: {
                // This item tag resolves to another package's R class. Changing which R class the
                // constant is read from here, without changing getDataBinder's case to match,
                // would send the id into a case that does not exist there and produce null.
                if (tag.equals("layout/item_home_shendan_0")) {
                    return com.valrovo.expert.R.layout.item_home_shendan;
                }
                break;
            }
            case -924674951: {
                if (tag.equals("layout/activity_basketball_sort_event_0")) {
                    return com.sylevo.caibo.R.layout.activity_basketball_sort_event;
                }
                break;
            }
            case -857648253: {
                if (tag.equals("layout/activity_full_time_0")) {
                    return com.sylevo.caibo.R.layout.activity_full_time;
                }
                break;
            }
            case -827495793: {
                if (tag.equals("layout/fragment_basketball_live_all_0")) {
                    return com.sylevo.caibo.R.layout.fragment_basketball_live_all;
                }
                break;
            }
            case -809117858: {
                if (tag.equals("layout/fragment_sockerballmessage_0")) {
                    return com.sylevo.caibo.R.layout.fragment_sockerballmessage;
                }
                break;
            }
            case -740358279: {
                if (tag.equals("layout/fragment_match_details_live_event_0")) {
                    return com.sylevo.caibo.R.layout.fragment_match_details_live_event;
                }
                break;
            }
            case -723435207: {
                if (tag.equals("layout/activity_rewarddetails_0")) {
                    return com.sylevo.caibo.R.layout.activity_rewarddetails;
                }
                break;
            }
            case -722408344: {
                if (tag.equals("layout/activity_gold_exchange_0")) {
                    return com.sylevo.caibo.R.layout.activity_gold_exchange;
                }
                break;
            }
            case -701421772: {
                if (tag.equals("layout/item_news_exper_plan_0")) {
                    return com.sylevo.caibo.R.layout.item_news_exper_plan;
                }
                break;
            }
            case -676337831: {
                if (tag.equals("layout/fragment_expert_square_0")) {
                    return com.sylevo.caibo.R.layout.fragment_expert_square;
                }
                break;
            }
            case -654061391: {
                if (tag.equals("layout/fragment_sports_personcenter_0")) {
                    return com.sylevo.caibo.R.layout.fragment_sports_personcenter;
                }
                break;
            }
            case -624945507: {
                if (tag.equals("layout/item_basketball_textlive_0")) {
                    return com.sylevo.caibo.R.layout.item_basketball_textlive;
                }
                break;
            }
            case -596143359: {
                if (tag.equals("layout/activity_soccerballgametab_0")) {
                    return com.sylevo.caibo.R.layout.activity_soccerballgametab;
                }
                break;
            }
            case -561414648: {
                if (tag.equals("layout/fragment_world_cup_rank_score_0")) {
                    return com.sylevo.caibo.R.layout.fragment_world_cup_rank_score;
                }
                break;
            }
            case -551332992: {
                if (tag.equals("layout/activity_circle_official_0")) {
                    return com.sylevo.caibo.R.layout.activity_circle_official;
                }
                break;
            }
            case -539991812: {
                if (tag.equals("layout/item_footballgame_guess_data_0")) {
                    return com.sylevo.caibo.R.layout.item_footballgame_guess_data;
                }
                break;
            }
            case -529883161: {
                // activity_expert_rank sits beside activity_expert_square and
                // fragment_expert_square, whose tags are handled in their own blocks. Shared words
                // in layout names do not group them in this switch, which orders blocks only by
                // hash value.
                if (tag.equals("layout/activity_expert_rank_0")) {
                    return com.sylevo.caibo.R.layout.activity_expert_rank;
                }
                break;
            }
            case -518627237: {
                if (tag.equals("layout/fragment_scorelive_tab_0")) {
                    return com.sylevo.caibo.R.layout.fragment_scorelive_tab;
                }
                break;
            }
            case -517557628: {
                if (tag.equals("layout/worldcup_news_pic_one_0")) {
                    return com.sylevo.caibo.R.layout.worldcup_news_pic_one;
                }
                break;
            }
            case -515077197: {
                if (tag.equals("layout/item_sportswinrank_0")) {
                    return com.sylevo.caibo.R.layout.item_sportswinrank;
                }
                break;
            }
            case -454340509: {
                if (tag.equals("layout/item_basketballgame_record_0")) {
                    return com.sylevo.caibo.R.layout.item_basketballgame_record;
                }
                break;
            }
            case -444440301: {
                if (tag.equals("layout/fragment_pie_0")) {
                    return com.sylevo.caibo.R.layout.fragment_pie;
                }
                break;
            }
            case -418343851: {
                if (tag.equals("layout/fragment_world_cup_rank_shoot_0")) {
                    return com.sylevo.caibo.R.layout.fragment_world_cup_rank_shoot;
                }
                break;
            }
            case -398087136: {
                if (tag.equals("layout/fragment_news_football_0")) {
                    return com.sylevo.caibo.R.layout.fragment_news_football;
                }
                break;
            }
            case -379620827: {
                // This tag resolves to another package's R constant, and getDataBinder turns it
                // into HadBoughtSportsBinding. The tag text still follows the shared
                // "layout/<name>_0" shape, whichever package the layout belongs to.
                if (tag.equals("layout/activity_had_bought_sports_0")) {
                    return com.pridavio.expert.recommend.app.R.layout.activity_had_bought_sports;
                }
                break;
            }
            case -320972050: {
                if (tag.equals("layout/fragment_game_live_text_0")) {
                    return com.sylevo.caibo.R.layout.fragment_game_live_text;
                }
                break;
            }
            case -252450603: {
                if (tag.equals("layout/item_live_chat_0")) {
                    return com.sylevo.caibo.R.layout.item_live_chat;
                }
                break;
            }
            case -241944930: {
                if (tag.equals("layout/activity_lottery_live_0")) {
                    return com.sylevo.caibo.R.layout.activity_lottery_live;
                }
                break;
            }
            case -238591007: {
                if (tag.equals("layout/fragment_recommendlist_0")) {
                    return com.valrovo.expert.R.layout.fragment_recommendlist;
                }
                break;
            }
            case -223358537: {
                if (tag.equals("layout/live_gift_props_item_layout_0")) {
                    return com.sylevo.caibo.R.layout.live_gift_props_item_layout;
                }
                break;
            }
            case -210495653: {
                if (tag.equals("layout/activity_collections_0")) {
                    return com.sylevo.caibo.R.layout.activity_collections;
                }
                break;
            }
            case -187694736: {
                if (tag.equals("layout/fragment_matchinfo_details_live_0")) {
                    return com.sylevo.caibo.R.layout.fragment_matchinfo_details_live;
                }
                break;
            }
            case -171474137: {
                if (tag.equals("layout/fragment_everyday_betsingledouble_0")) {
                    return com.sylevo.caibo.R.layout.fragment_everyday_betsingledouble;
                }
                break;
            }
            case -117024229: {
                if (tag.equals("layout/activity_sockerballmatch_0")) {
                    return com.sylevo.caibo.R.layout.activity_sockerballmatch;
                }
                break;
            }
            case -113678134: {
                // "layout/released_betting_item_layout_0" returns another package's constant,
                // which getDataBinder binds with ReleasedBettingViews. The tag is built from the
                // layout file name, not from the class name ending in Views.
                if (tag.equals("layout/released_betting_item_layout_0")) {
                    return com.pridavio.expert.recommend.app.R.layout.released_betting_item_layout;
                }
                break;
            }
            case -94100417: {
                if (tag.equals("layout/activity_sports_wallet_0")) {
                    return com.sylevo.caibo.R.layout.activity_sports_wallet;
                }
                break;
            }
            case -88860442: {
                if (tag.equals("layout/fragment_matchdetailsinfo_0")) {
                    return com.sylevo.caibo.R.layout.fragment_matchdetailsinfo;
                }
                break;
            }
            case -85131269: {
                if (tag.equals("layout/sport_expert_item_slide_0")) {
                    return com.sylevo.caibo.R.layout.sport_expert_item_slide;
                }
                break;
            }
            case -67120820: {
                if (tag.equals("layout/activity_sport_competition_scheme_0")) {
                    return com.sylevo.caibo.R.layout.activity_sport_competition_scheme;
                }
                break;
            }
            case -62139002: {
                if (tag.equals("layout/live_gift_item_layout_0")) {
                    return com.sylevo.caibo.R.layout.live_gift_item_layout;
                }
                break;
            }
            case -11983264: {
                if (tag.equals("layout/fragment_football_game_data_0")) {
                    return com.sylevo.caibo.R.layout.fragment_football_game_data;
                }
                break;
            }
            case -9805102: {
                if (tag.equals("layout/activity_match_analysis_0")) {
                    return com.sylevo.caibo.R.layout.activity_match_analysis;
                }
                break;
            }
            case 24085351: {
                if (tag.equals("layout/login_everyday_item_0")) {
                    return com.sylevo.caibo.R.layout.login_everyday_item;
                }
                break;
            }
            case 37739746: {
                if (tag.equals("layout/expert_item_more_0")) {
                    return com.sylevo.caibo.R.layout.expert_item_more;
                }
                break;
            }
            case 41990517: {
                if (tag.equals("layout/item_football_events_0")) {
                    return com.sylevo.caibo.R.layout.item_football_events;
                }
                break;
            }
            case 82729743: {
                if (tag.equals("layout/worldcup_news_match_liveing_0")) {
                    return com.sylevo.caibo.R.layout.worldcup_news_match_liveing;
                }
                break;
            }
            case 85109546: {
                if (tag.equals("layout/videodetailsheader_0")) {
                    return com.sylevo.caibo.R.layout.videodetailsheader;
                }
                break;
            }
            case 113168668: {
                if (tag.equals("layout/activity_live_my_fans_0")) {
                    return com.sylevo.caibo.R.layout.activity_live_my_fans;
                }
                break;
            }
            case 144175566: {
                if (tag.equals("layout/crazy_item_news_layout_0")) {
                    return com.sylevo.caibo.R.layout.crazy_item_news_layout;
                }
                break;
            }
            case 147881950: {
                if (tag.equals("layout/fragment_live_basketball_attention_0")) {
                    return com.sylevo.caibo.R.layout.fragment_live_basketball_attention;
                }
                break;
            }
            case 161909955: {
                if (tag.equals("layout/activity_live_my_recharge_0")) {
                    return com.sylevo.caibo.R.layout.activity_live_my_recharge;
                }
                break;
            }
            case 198902578: {
                if (tag.equals("layout/activity_match_collect_video_0")) {
                    return com.sylevo.caibo.R.layout.activity_match_collect_video;
                }
                break;
            }
            case 223502780: {
                if (tag.equals("layout/activity_fans_0")) {
                    return com.sylevo.caibo.R.layout.activity_fans;
                }
                break;
            }
            case 228474445: {
                if (tag.equals("layout/activity_live_wechat_official_0")) {
                    return com.sylevo.caibo.R.layout.activity_live_wechat_official;
                }
                break;
            }
            case 236169269: {
                if (tag.equals("layout/activity_sort_event_0")) {
                    return com.sylevo.caibo.R.layout.activity_sort_event;
                }
                break;
            }
            case 258331423: {
                if (tag.equals("layout/fragment_everyday_betallscore_0")) {
                    return com.sylevo.caibo.R.layout.fragment_everyday_betallscore;
                }
                break;
            }
            case 280025065: {
                if (tag.equals("layout/fragment_fundamentals_0")) {
                    return com.sylevo.caibo.R.layout.fragment_fundamentals;
                }
                break;
            }
            case 282027526: {
                if (tag.equals("layout/activity_charge_center_0")) {
                    return com.sylevo.caibo.R.layout.activity_charge_center;
                }
                break;
            }
            case 360550962: {
                if (tag.equals("layout/fragment_sports_guessing_0")) {
                    return com.sylevo.caibo.R.layout.fragment_sports_guessing;
                }
                break;
            }
            case 361682796: {
                if (tag.equals("layout/fragment_sockerballbetscore_0")) {
                    return com.sylevo.caibo.R.layout.fragment_sockerballbetscore;
                }
                break;
            }
            case 364447254: {
                if (tag.equals("layout/activity_latestnews_0")) {
                    return com.sylevo.caibo.R.layout.activity_latestnews;
                }
                break;
            }
            case 384173096: {
                if (tag.equals("layout/item_circle_comment_0")) {
                    return com.sylevo.caibo.R.layout.item_circle_comment;
                }
                break;
            }
            case 402890728: {
                // "layout/activity_live_0" returns R.layout.activity_live. A tag such as
                // "layout/activity_live_my_fans_0" is a different string with its own block, so a
                // shared prefix never makes one layout answer for another.
                if (tag.equals("layout/activity_live_0")) {
                    return com.sylevo.caibo.R.layout.activity_live;
                }
                break;
            }
            case 403716530: {
                if (tag.equals("layout/worldcup_item_shoot_0")) {
                    return com.sylevo.caibo.R.layout.worldcup_item_shoot;
                }
                break;
            }
            case 420817155: {
                if (tag.equals("layout/activity_sportswin_0")) {
                    return com.sylevo.caibo.R.layout.activity_sportswin;
                }
                break;
            }
            case 425876252: {
                if (tag.equals("layout/fragment_sockerballmatch_0")) {
                    return com.sylevo.caibo.R.layout.fragment_sockerballmatch;
                }
                break;
            }
            case 426722161: {
                if (tag.equals("layout/fragment_sports_expert_0")) {
                    return com.sylevo.caibo.R.layout.fragment_sports_expert;
                }
                break;
            }
            case 457589511: {
                if (tag.equals("layout/worldcup_news_item_advertising_0")) {
                    return com.sylevo.caibo.R.layout.worldcup_news_item_advertising;
                }
                break;
            }
            case 481541552: {
                if (tag.equals("layout/fragment_sport_expert_0")) {
                    return com.sylevo.caibo.R.layout.fragment_sport_expert;
                }
                break;
            }
            case 489359494: {
                if (tag.equals("layout/fragment_video_channel_0")) {
                    return com.sylevo.caibo.R.layout.fragment_video_channel;
                }
                break;
            }
            case 592629830: {
                if (tag.equals("layout/item_sockerballlist_0")) {
                    return com.sylevo.caibo.R.layout.item_sockerballlist;
                }
                break;
            }
            case 608365665: {
                if (tag.equals("layout/live_report_item_0")) {
                    return com.sylevo.caibo.R.layout.live_report_item;
                }
                break;
            }
            case 624776595: {
                if (tag.equals("layout/fragment_worldcup_news_match_0")) {
                    return com.sylevo.caibo.R.layout.fragment_worldcup_news_match;
                }
                break;
            }
            case 678837513: {
                if (tag.equals("layout/fragment_world_cup_rank_vs_0")) {
                    return com.sylevo.caibo.R.layout.fragment_world_cup_rank_vs;
                }
                break;
            }
            case 762489851: {
                if (tag.equals("layout/login_sign_everyday_item_0")) {
                    // login_sign_everyday_item and login_everyday_item are separate layouts. Each
                    // tag matches only its own block, so they resolve to different ids, which
                    // getDataBinder binds with EverydaySignItemBinding and EverydayItemBinding.
                    return com.sylevo.caibo.R.layout.login_sign_everyday_item;
                }
                break;
            }
            case 764305671: {
                if (tag.equals("layout/item_circle_official_layout_0")) {
                    return com.sylevo.caibo.R.layout.item_circle_official_layout;
                }
                break;
            }
            case 776035649: {
                if (tag.equals("layout/fragment_worldcup_news_header_0")) {
                    return com.sylevo.caibo.R.layout.fragment_worldcup_news_header;
                }
                break;
            }
            case 784747421: {
                if (tag.equals("layout/activity_everyday_guess_detail_0")) {
                    return com.sylevo.caibo.R.layout.activity_everyday_guess_detail;
                }
                break;
            }
            case 804398291: {
                if (tag.equals("layout/fragment_stepwinstephistory_0")) {
                    return com.sylevo.caibo.R.layout.fragment_stepwinstephistory;
                }
                break;
            }
            case 811775209: {
                if (tag.equals("layout/activity_showcase_0")) {
                    return com.sylevo.caibo.R.layout.activity_showcase;
                }
                break;
            }
            case 826340476: {
                if (tag.equals("layout/worldcup_news_pic_three_0")) {
                    return com.sylevo.caibo.R.layout.worldcup_news_pic_three;
                }
                break;
            }
            case 838179352: {
                if (tag.equals("layout/activity_expert_square_0")) {
                    return com.sylevo.caibo.R.layout.activity_expert_square;
                }
                break;
            }
            case 863633559: {
                if (tag.equals("layout/fragment_sports_circle_0")) {
                    return com.sylevo.caibo.R.layout.fragment_sports_circle;
                }
                break;
            }
            case 884311698: {
                if (tag.equals("layout/item_odds_detail_left_0")) {
                    return com.sylevo.caibo.R.layout.item_odds_detail_left;
                }
                break;
            }
            case 914130831: {
                // This layout belongs to another package's R class. Its tag returns the constant
                // that getDataBinder maps to SportsHadReleasedBinding, whose name differs from the
                // layout's while the tag follows the file name exactly.
                if (tag.equals("layout/activity_sports_had_release_0")) {
                    return com.pridavio.expert.recommend.app.R.layout.activity_sports_had_release;
                }
                break;
            }
            case 1024046868: {
                if (tag.equals("layout/activity_scorelivematchdetail_0")) {
                    return com.sylevo.caibo.R.layout.activity_scorelivematchdetail;
                }
                break;
            }
            case 1026194280: {
                if (tag.equals("layout/item_expert_match_0")) {
                    return com.sylevo.caibo.R.layout.item_expert_match;
                }
                break;
            }
            case 1103652881: {
                // This layout name ends in a digit, so its full tag ends in "_3_0". Only the final
                // _0 is the root suffix, and "layout/fragment_hometab_3" without it returns 0.
                if (tag.equals("layout/fragment_hometab_3_0")) {
                    return com.sylevo.caibo.R.layout.fragment_hometab_3;
                }
                break;
            }
            case 1121325101: {
                if (tag.equals("layout/fragment_basketball_live_0")) {
                    return com.sylevo.caibo.R.layout.fragment_basketball_live;
                }
                break;
            }
            case 1134376871: {
                if (tag.equals("layout/item_league_0")) {
                    return com.sylevo.caibo.R.layout.item_league;
                }
                break;
            }
            case 1169013008: {
                if (tag.equals("layout/fragment_stepwincurrentstep_0")) {
                    return com.sylevo.caibo.R.layout.fragment_stepwincurrentstep;
                }
                break;
            }
            case 1180248513: {
                if (tag.equals("layout/fragment_sockerballbetsingledouble_0")) {
                    return com.sylevo.caibo.R.layout.fragment_sockerballbetsingledouble;
                }
                break;
            }
            case 1326782916: {
                if (tag.equals("layout/activity_basketballgametab_0")) {
                    return com.sylevo.caibo.R.layout.activity_basketballgametab;
                }
                break;
            }
            case 1446695710: {
                if (tag.equals("layout/fragment_sports_schedule_0")) {
                    return com.sylevo.caibo.R.layout.fragment_sports_schedule;
                }
                break;
            }
            case 1459771614: {
                if (tag.equals("layout/crazy_info_include_chat_0")) {
                    return com.sylevo.caibo.R.layout.crazy_info_include_chat;
                }
                break;
            }
            case 1481127822: {
                if (tag.equals("layout/fragment_live_basketball_real_time_0")) {
                    return com.sylevo.caibo.R.layout.fragment_live_basketball_real_time;
                }
                break;
            }
            case 1527254308: {
                if (tag.equals("layout/activity_videochannel_0")) {
                    return com.sylevo.caibo.R.layout.activity_videochannel;
                }
                break;
            }
            case 1593973934: {
                if (tag.equals("layout/fragment_match_details_live_count_0")) {
                    return com.sylevo.caibo.R.layout.fragment_match_details_live_count;
                }
                break;
            }
            case 1621080598: {
                if (tag.equals("layout/activity_circle_theme_0")) {
                    return com.sylevo.caibo.R.layout.activity_circle_theme;
                }
                break;
            }
            case 1637245090: {
                if (tag.equals("layout/sport_expert_item_layout_0")) {
                    return com.sylevo.caibo.R.layout.sport_expert_item_layout;
                }
                break;
            }
            case 1637843433: {
                if (tag.equals("layout/activity_scorelivefootballfilter_0")) {
                    return com.sylevo.caibo.R.layout.activity_scorelivefootballfilter;
                }
                break;
            }
            case 1666590492: {
                if (tag.equals("layout/activity_basket_ball_full_time_0")) {
                    return com.sylevo.caibo.R.layout.activity_basket_ball_full_time;
                }
                break;
            }
            case 1670364926: {
                // The labels of this block and the next are numerically close but still select
                // separate cases. Closeness between two hashes says nothing about the strings,
                // which is why every block repeats its own equals check.
                if (tag.equals("layout/dialog_recommend_filter_0")) {
                    return com.valrovo.expert.R.layout.dialog_recommend_filter;
                }
                break;
            }
            case 1670376682: {
                if (tag.equals("layout/live_member_headicon_layout_0")) {
                    return com.sylevo.caibo.R.layout.live_member_headicon_layout;
                }
                break;
            }
            case 1696499734: {
                if (tag.equals("layout/live_fans_item_layout_0")) {
                    return com.sylevo.caibo.R.layout.live_fans_item_layout;
                }
                break;
            }
            case 1704467280: {
                if (tag.equals("layout/activity_videofull_0")) {
                    return com.sylevo.caibo.R.layout.activity_videofull;
                }
                break;
            }
            case 1731807453: {
                if (tag.equals("layout/item_basketball_events_0")) {
                    return com.sylevo.caibo.R.layout.item_basketball_events;
                }
                break;
            }
            case 1740649992: {
                // The bought betting item resolves to another package's constant, and
                // getDataBinder binds it with BoughtBettingViews. Like every other block, this one
                // returns that package's R value directly, without translating it between
                // packages.
                if (tag.equals("layout/item_bought_betting_layout_0")) {
                    return com.pridavio.expert.recommend.app.R.layout.item_bought_betting_layout;
                }
                break;
            }
            case 1758119439: {
                if (tag.equals("layout/fragment_statistics_live_0")) {
                    return com.sylevo.caibo.R.layout.fragment_statistics_live;
                }
                break;
            }
            case 1765482437: {
                if (tag.equals("layout/item_circle_header_attention_0")) {
                    return com.sylevo.caibo.R.layout.item_circle_header_attention;
                }
                break;
            }
            case 1770929866: {
                if (tag.equals("layout/fragment_news_like_0")) {
                    return com.sylevo.caibo.R.layout.fragment_news_like;
                }
                break;
            }
            case 1807757101: {
                if (tag.equals("layout/fragment_live_football_match_0")) {
                    return com.sylevo.caibo.R.layout.fragment_live_football_match;
                }
                break;
            }
            case 1851308995: {
                // "layout/fragment_recommend_0" matches only here.
                // "layout/fragment_recommendlist_0" has a different hash and its own block above,
                // so the shorter name never captures the longer one, which a prefix test would do.
                if (tag.equals("layout/fragment_recommend_0")) {
                    return com.valrovo.expert.R.layout.fragment_recommend;
                }
                break;
            }
            case 1885648672: {
                if (tag.equals("layout/activity_goal_setting_0")) {
                    return com.sylevo.caibo.R.layout.activity_goal_setting;
                }
                break;
            }
            case 1886077919: {
                if (tag.equals("layout/fragment_zhong_chao_game_list_0")) {
                    return com.sylevo.caibo.R.layout.fragment_zhong_chao_game_list;
                }
                break;
            }
            case 1895408838: {
                if (tag.equals("layout/fragment_everyday_betscore_0")) {
                    return com.sylevo.caibo.R.layout.fragment_everyday_betscore;
                }
                break;
            }
            case 1918505164: {
                if (tag.equals("layout/activity_circle_write_comment_0")) {
                    return com.sylevo.caibo.R.layout.activity_circle_write_comment;
                }
                break;
            }
            case 2026944647: {
                if (tag.equals("layout/fragment_worldcup_match_item_0")) {
                    return com.sylevo.caibo.R.layout.fragment_worldcup_match_item;
                }
                break;
            }
            case 2061227038: {
                if (tag.equals("layout/worldcup_news_item_video_0")) {
                    return com.sylevo.caibo.R.layout.worldcup_news_item_video;
                }
                break;
            }
            case 2079958009: {
                if (tag.equals("layout/activity_gameaboutme_0")) {
                    return com.sylevo.caibo.R.layout.activity_gameaboutme;
                }
                break;
            }
            case 2140844230: {
                // This is the last block in ascending label order. A new tag whose hash is larger
                // than this label can be added after it, though any position in the switch would
                // give the same result.
                if (tag.equals("layout/fragment_live_football_attention_0")) {
                    return com.sylevo.caibo.R.layout.fragment_live_football_attention;
                }
                break;
            }
        }
        // Control reaches this line when the hash matches no label, or when a label matched but
        // equals failed and the block broke out. Both cases give 0, which callers receive as "no
        // known layout".
        return 0;
    }

    /**
     * Returns the variable name stored at index id of the static key array, with no search.
     * Out-of-range ids and in-range ids whose slot holds null both give null, so a caller cannot
     * tell the two apart from the result.
     */
    public String convertBrIdToString(int id) {
        // Valid ids run from 0 to sKeys.length minus one. The array has 23 entries, so 0 through
        // 22 are read, while -1 and 23 return null here before any array access can throw
        // ArrayIndexOutOfBoundsException. The bound is read from the array on every call, so it
        // follows the array if entries are added.
        if (id < 0 || id >= InnerBrLookup.sKeys.length) {
            return null;
        }
        // Worked values: id 0 gives "_all", id 12 gives "clickListener", id 22 gives "listener",
        // and id 4 gives null because that slot is empty. The same text can sit at more than one
        // index, as "info" does at 5 and 9.
        return InnerBrLookup.sKeys[id];
    }

    /**
     * Being a nested static class, InnerBrLookup is initialized by the JVM on first use, so the
     * array is built on the first in-range or out-of-range call to convertBrIdToString, not when
     * the mapper is constructed. The field is static and not final, so all mapper instances read
     * the same array.
     */
    private static class InnerBrLookup {
        // Index = variable id used by the bindings' setVariable; null where no variable uses the id.
        // Ids 5 and 22 are shared: 5 is "info" (campInfo in item_home_shendan), 22 is "listener"
        // (handler in activity_live).
        static String[] sKeys = new String[]{
                "_all", "aboutMe", "bean", "entity", null, "info",
                null, null, "data", "info", null, "guessInfo",
                "clickListener", null, "isMoneyRank", null, "matchData", "matchDetails",
                "personCenter", null, "rewardDetail", "presenter", "listener"
        };
    }
}
