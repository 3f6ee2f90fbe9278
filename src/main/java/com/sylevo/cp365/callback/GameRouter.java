/*
 * Routes a click on a content item to a screen chosen by a content-type string. Types 1 to 4 start
 * an activity directly with the id or url. Type 5 first loads the post from the data manager and
 * then opens a video screen. Type 6 opens a web game when an account is signed in, and a guess
 * home screen otherwise. Both network paths subscribe on the io scheduler, handle results on the
 * main thread, and pass errors to an ErrorConsumer.
 */
package com.sylevo.cp365.callback;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.activity.CustomWebActivity;
import com.sylevo.cp365.api.ErrorConsumer;
import com.sylevo.cp365.caibodata.CommonGame;
import com.sylevo.cp365.caibodata.SportsHomeInfo;
import com.sylevo.cp365.caibodata.VideoBean;
import com.sylevo.cp365.util.IntentHelper;
import com.sylevo.cp365.ui.activity.CircleThemeActivity;
import com.sylevo.cp365.ui.activity.CrazyGuessHomeActivity;
import com.sylevo.cp365.ui.activity.CrazyInfoDetailsActivity;
import com.sylevo.cp365.ui.activity.GameDetailActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class GameRouter {
    /**
     * Requests game info for the current account, then opens the returned url and title in the web
     * activity. Nothing opens unless the response is non-null and its code equals "0000". Callers
     * must ensure an account exists, because its user id and name are read without checks.
     */
    private void openWebGame(Context context,String gameId) {
        CaiboApp.getInstance().getDataManager().getCommonGame(CaiboApp.getInstance().getCurrentAccount().userId,
                CaiboApp.getInstance().getCurrentAccount().userName,
                gameId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<CommonGame>() {
            @Override
            public void accept(CommonGame commonGame) throws Exception {
                if(commonGame!=null&&"0000".equals(commonGame.getCode())) {
                    Intent intent = new Intent(CustomWebActivity.createIntent(context,
                            commonGame.getUrl(),
                            commonGame.getTitle()));
                    context.startActivity(intent);
                }
            }
        }, new ErrorConsumer(context));
    }

    /**
     * Loads one post by id and copies its first entry into a VideoBean for the video screen; an
     * empty data list or any code other than "0000" opens nothing.
     */
    private void openVideoDetail(Context context, String postId) {
        CaiboApp.getInstance().getDataManager().getSportsHomeInfo("", "1", 1, 1, postId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<SportsHomeInfo>() {
            @Override
            public void accept(SportsHomeInfo sportsHomeInfo) throws Exception {
                if(sportsHomeInfo!=null&& "0000".equals(sportsHomeInfo.getCode())&&sportsHomeInfo.getData().size()>0){
                    SportsHomeInfo.DataEntity bean = sportsHomeInfo.getData().get(0);
                    VideoBean videoBean = new VideoBean();
                    videoBean.setPost_id(bean.getPost_id());
                    videoBean.setUser_name(bean.getUser_name());
                    videoBean.setNick_name(bean.getNick_name());
                    videoBean.setTitle(bean.getTitle());
                    // The video url goes into content, and the post text goes into content1
                    // further down.
                    videoBean.setContent(bean.getVideo_url());
                    // Uses the first picture, or an empty string when the list is null or empty.
                    videoBean.setPic(bean.getPic()==null||bean.getPic().size()<=0?"":bean.getPic().get(0));
                    videoBean.setCreate_time(bean.getCreate_time());
                    videoBean.setRead_number(bean.getRead_number());
                    videoBean.setLogo(bean.getLogo());
                    videoBean.setComment_number(bean.getComment_number());
                    videoBean.setClick_like(bean.getClick_like());
                    videoBean.setVideo_time(bean.getVideo_time());
                    videoBean.setContent1(bean.getContent());
                    videoBean.setPost_type(bean.getPost_type());
                    context.startActivity(IntentHelper.createVideoIntent(context,videoBean));
                }
            }
        },new ErrorConsumer(context));
    }

    public void dispatchClick(View view,String contentType,String typeId,String url){
        // A string switch throws NullPointerException for a null contentType; any value other than
        // 1 to 6 does nothing.
        switch(contentType){
            case "1"://话题详情
                view.getContext().startActivity(CircleThemeActivity.createIntent(view.getContext(),typeId));
                break;
            case "2"://跳转页
                view.getContext().startActivity(CustomWebActivity.createIntent(view.getContext(),
                        url,
                        ""));
                break;
            case "3"://赛事详情
                GameDetailActivity.launch(view.getContext(),typeId);
                break;
            case "4"://资讯详情
                view.getContext().startActivity(CrazyInfoDetailsActivity.newIntent(view.getContext(),
                        typeId));
                break;
            case "5"://视频贴详情
                openVideoDetail(view.getContext(),typeId);
                break;

            case "6":
                // This account check is what lets openWebGame read the account fields directly.
                if(CaiboApp.getInstance()!=null&&CaiboApp.getInstance().getCurrentAccount()!=null){
                    openWebGame(view.getContext(),typeId);
                }else{
                    CrazyGuessHomeActivity.launchWithSource(view.getContext());
                }
                break;
        }
    }
}
