/*
 * Connects the fragment's view fields to views in an inflated layout, and later releases them. The
 * constructor looks up each id under source, checks the view's class and assigns it to the
 * matching field of target. unbind sets the same fields back to null. Both methods call the base
 * binding first. The two lists must name the same fields and stay in step with the @BindView
 * declarations in the fragment.
 */
package com.sylevo.cp365.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.sylevo.caibo.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

/**
 * T lets one binding serve any subclass of the fragment, because each assignment only needs fields
 * declared on BasketballGuessDetailDataFragment.
 */
public class BasketballGuessDetailDataFragment_ViewBinding<T extends BasketballGuessDetailDataFragment> extends BaseFragment_ViewBinding<T> {
  /**
   * source is the root of the inflated layout, and every lookup searches under it. An id that
   * exists in the app's resources but not in this layout passes compilation and fails here at
   * runtime.
   */
  public BasketballGuessDetailDataFragment_ViewBinding(T target, View source) {
    // The base binding constructor runs before any lookup in this class.
    super(target, source);

    // findRequiredViewAsType throws IllegalStateException when the id is missing or the view has
    // the wrong class, and puts the quoted field name in the message. If a lookup throws, every
    // field assigned after it stays unset.
    target.mPtr = Utils.findRequiredViewAsType(source, R.id.ptr, "field 'mPtr'", PtrFrameLayout.class);
    // These five lookups fill the score row: host and guest names, the middle view, then host and
    // guest numbers. They follow the field declaration order.
    target.mTvScoreNameHost = Utils.findRequiredViewAsType(source, R.id.tv_score_name_host, "field 'mTvScoreNameHost'", TextView.class);
    target.mTvScoreNameGuest = Utils.findRequiredViewAsType(source, R.id.tv_score_name_guest, "field 'mTvScoreNameGuest'", TextView.class);
    target.mTvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'mTvScore'", TextView.class);
    target.mTvScoreNumHost = Utils.findRequiredViewAsType(source, R.id.tv_score_num_host, "field 'mTvScoreNumHost'", TextView.class);
    target.mTvScoreNumGuest = Utils.findRequiredViewAsType(source, R.id.tv_score_num_guest, "field 'mTvScoreNumGuest'", TextView.class);
    // The backboard row uses the same five-view order as the score row.
    target.mTvBackboardNameHost = Utils.findRequiredViewAsType(source, R.id.tv_backboard_name_host, "field 'mTvBackboardNameHost'", TextView.class);
    target.mTvBackboardNameGuest = Utils.findRequiredViewAsType(source, R.id.tv_backboard_name_guest, "field 'mTvBackboardNameGuest'", TextView.class);
    target.mTvBackboard = Utils.findRequiredViewAsType(source, R.id.tv_backboard, "field 'mTvBackboard'", TextView.class);
    target.mTvBackboardNumHost = Utils.findRequiredViewAsType(source, R.id.tv_backboard_num_host, "field 'mTvBackboardNumHost'", TextView.class);
    target.mTvBackboardNumGuest = Utils.findRequiredViewAsType(source, R.id.tv_backboard_num_guest, "field 'mTvBackboardNumGuest'", TextView.class);
    // The help_attack row uses the same five-view order.
    target.mTvHelpAttackNameHost = Utils.findRequiredViewAsType(source, R.id.tv_help_attack_name_host, "field 'mTvHelpAttackNameHost'", TextView.class);
    target.mTvHelpAttackNameGuest = Utils.findRequiredViewAsType(source, R.id.tv_help_attack_name_guest, "field 'mTvHelpAttackNameGuest'", TextView.class);
    target.mTvHelpAttack = Utils.findRequiredViewAsType(source, R.id.tv_help_attack, "field 'mTvHelpAttack'", TextView.class);
    target.mTvHelpAttackNumHost = Utils.findRequiredViewAsType(source, R.id.tv_help_attack_num_host, "field 'mTvHelpAttackNumHost'", TextView.class);
    target.mTvHelpAttackNumGuest = Utils.findRequiredViewAsType(source, R.id.tv_help_attack_num_guest, "field 'mTvHelpAttackNumGuest'", TextView.class);
    target.mTvRobNameHost = Utils.findRequiredViewAsType(source, R.id.tv_rob_name_host, "field 'mTvRobNameHost'", TextView.class);
    target.mTvRobNameGuest = Utils.findRequiredViewAsType(source, R.id.tv_rob_name_guest, "field 'mTvRobNameGuest'", TextView.class);
    target.mTvRob = Utils.findRequiredViewAsType(source, R.id.tv_rob, "field 'mTvRob'", TextView.class);
    target.mTvRobNumHost = Utils.findRequiredViewAsType(source, R.id.tv_rob_num_host, "field 'mTvRobNumHost'", TextView.class);
    target.mTvRobNumGuest = Utils.findRequiredViewAsType(source, R.id.tv_rob_num_guest, "field 'mTvRobNumGuest'", TextView.class);
    // The digit in the shoot_hit_3 ids has to match both the layout and the field names exactly.
    target.mTvShootHit3NameHost = Utils.findRequiredViewAsType(source, R.id.tv_shoot_hit_3_name_host, "field 'mTvShootHit3NameHost'", TextView.class);
    target.mTvShootHit3NameGuest = Utils.findRequiredViewAsType(source, R.id.tv_shoot_hit_3_name_guest, "field 'mTvShootHit3NameGuest'", TextView.class);
    target.mTvShootHit3 = Utils.findRequiredViewAsType(source, R.id.tv_shoot_hit_3, "field 'mTvShootHit3'", TextView.class);
    target.mTvShootHit3NumHost = Utils.findRequiredViewAsType(source, R.id.tv_shoot_hit_3_num_host, "field 'mTvShootHit3NumHost'", TextView.class);
    target.mTvShootHit3NumGuest = Utils.findRequiredViewAsType(source, R.id.tv_shoot_hit_3_num_guest, "field 'mTvShootHit3NumGuest'", TextView.class);
    target.mTvFoulNameHost = Utils.findRequiredViewAsType(source, R.id.tv_foul_name_host, "field 'mTvFoulNameHost'", TextView.class);
    target.mTvFoulNameGuest = Utils.findRequiredViewAsType(source, R.id.tv_foul_name_guest, "field 'mTvFoulNameGuest'", TextView.class);
    target.mTvFoul = Utils.findRequiredViewAsType(source, R.id.tv_foul, "field 'mTvFoul'", TextView.class);
    target.mTvFoulNumHost = Utils.findRequiredViewAsType(source, R.id.tv_foul_num_host, "field 'mTvFoulNumHost'", TextView.class);
    target.mTvFoulNumGuest = Utils.findRequiredViewAsType(source, R.id.tv_foul_num_guest, "field 'mTvFoulNumGuest'", TextView.class);
    // Team rows start here. Each takes three lookups, host number, guest number and the middle
    // view, with no name views.
    target.mTvScoreTeamNumHost = Utils.findRequiredViewAsType(source, R.id.tv_score_team_num_host, "field 'mTvScoreTeamNumHost'", TextView.class);
    target.mTvScoreTeamNumGuest = Utils.findRequiredViewAsType(source, R.id.tv_score_team_num_guest, "field 'mTvScoreTeamNumGuest'", TextView.class);
    target.mTvScoreTeam = Utils.findRequiredViewAsType(source, R.id.tv_score_team, "field 'mTvScoreTeam'", TextView.class);
    target.mTvHelpAttackTeamNumHost = Utils.findRequiredViewAsType(source, R.id.tv_help_attack_team_num_host, "field 'mTvHelpAttackTeamNumHost'", TextView.class);
    target.mTvHelpAttackTeamNumGuest = Utils.findRequiredViewAsType(source, R.id.tv_help_attack_team_num_guest, "field 'mTvHelpAttackTeamNumGuest'", TextView.class);
    target.mTvHelpAttackTeam = Utils.findRequiredViewAsType(source, R.id.tv_help_attack_team, "field 'mTvHelpAttackTeam'", TextView.class);
    target.mTvCoverTeamNumHost = Utils.findRequiredViewAsType(source, R.id.tv_cover_team_num_host, "field 'mTvCoverTeamNumHost'", TextView.class);
    target.mTvCoverTeamNumGuest = Utils.findRequiredViewAsType(source, R.id.tv_cover_team_num_guest, "field 'mTvCoverTeamNumGuest'", TextView.class);
    target.mTvCoverTeam = Utils.findRequiredViewAsType(source, R.id.tv_cover_team, "field 'mTvCoverTeam'", TextView.class);
    // The backboardl ids are looked up exactly as spelled in the layout.
    target.mTvBackboardlTeamNumHost = Utils.findRequiredViewAsType(source, R.id.tv_backboardl_team_num_host, "field 'mTvBackboardlTeamNumHost'", TextView.class);
    target.mTvBackboardlTeamNumGuest = Utils.findRequiredViewAsType(source, R.id.tv_backboardl_team_num_guest, "field 'mTvBackboardlTeamNumGuest'", TextView.class);
    target.mTvBackboardlTeam = Utils.findRequiredViewAsType(source, R.id.tv_backboardl_team, "field 'mTvBackboardlTeam'", TextView.class);
    target.mTvRobTeamNumHost = Utils.findRequiredViewAsType(source, R.id.tv_rob_team_num_host, "field 'mTvRobTeamNumHost'", TextView.class);
    target.mTvRobTeamNumGuest = Utils.findRequiredViewAsType(source, R.id.tv_rob_team_num_guest, "field 'mTvRobTeamNumGuest'", TextView.class);
    target.mTvRobTeam = Utils.findRequiredViewAsType(source, R.id.tv_rob_team, "field 'mTvRobTeam'", TextView.class);
    // This is the last row. A new @BindView field needs a line here and a matching null line in
    // unbind.
    target.mTvMisTeamNumHost = Utils.findRequiredViewAsType(source, R.id.tv_mis_team_num_host, "field 'mTvMisTeamNumHost'", TextView.class);
    target.mTvMisTeamNumGuest = Utils.findRequiredViewAsType(source, R.id.tv_mis_team_num_guest, "field 'mTvMisTeamNumGuest'", TextView.class);
    target.mTvMisTeam = Utils.findRequiredViewAsType(source, R.id.tv_mis_team, "field 'mTvMisTeam'", TextView.class);
  }

  /**
   * After unbind returns, every field listed below is null, so fragment code must not touch these
   * views after that point.
   */
  @Override
  public void unbind() {
    // The target is copied to a local before super.unbind(), so the nulling below still has a
    // reference whatever the base unbind does to its own field.
    T target = this.target;
    super.unbind();

    // The references are cleared in the same order the constructor set them, so the fragment holds
    // no view from this layout once this returns.
    target.mPtr = null;
    target.mTvScoreNameHost = null;
    target.mTvScoreNameGuest = null;
    target.mTvScore = null;
    target.mTvScoreNumHost = null;
    target.mTvScoreNumGuest = null;
    target.mTvBackboardNameHost = null;
    target.mTvBackboardNameGuest = null;
    target.mTvBackboard = null;
    target.mTvBackboardNumHost = null;
    target.mTvBackboardNumGuest = null;
    target.mTvHelpAttackNameHost = null;
    target.mTvHelpAttackNameGuest = null;
    target.mTvHelpAttack = null;
    target.mTvHelpAttackNumHost = null;
    target.mTvHelpAttackNumGuest = null;
    target.mTvRobNameHost = null;
    target.mTvRobNameGuest = null;
    target.mTvRob = null;
    target.mTvRobNumHost = null;
    target.mTvRobNumGuest = null;
    target.mTvShootHit3NameHost = null;
    target.mTvShootHit3NameGuest = null;
    target.mTvShootHit3 = null;
    target.mTvShootHit3NumHost = null;
    target.mTvShootHit3NumGuest = null;
    target.mTvFoulNameHost = null;
    target.mTvFoulNameGuest = null;
    target.mTvFoul = null;
    target.mTvFoulNumHost = null;
    target.mTvFoulNumGuest = null;
    // Team-row fields are cleared in the same group order in which they were bound.
    target.mTvScoreTeamNumHost = null;
    target.mTvScoreTeamNumGuest = null;
    target.mTvScoreTeam = null;
    target.mTvHelpAttackTeamNumHost = null;
    target.mTvHelpAttackTeamNumGuest = null;
    target.mTvHelpAttackTeam = null;
    target.mTvCoverTeamNumHost = null;
    target.mTvCoverTeamNumGuest = null;
    target.mTvCoverTeam = null;
    target.mTvBackboardlTeamNumHost = null;
    target.mTvBackboardlTeamNumGuest = null;
    target.mTvBackboardlTeam = null;
    target.mTvRobTeamNumHost = null;
    target.mTvRobTeamNumGuest = null;
    target.mTvRobTeam = null;
    target.mTvMisTeamNumHost = null;
    target.mTvMisTeamNumGuest = null;
    // This is the final field. Keep this list and the constructor's list in step, or a bound view
    // outlives unbind.
    target.mTvMisTeam = null;
  }
}
