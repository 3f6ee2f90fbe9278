/*
 * Shows a paged list of fans for the nickname passed in the launch intent. Pages of 20 are fetched
 * from the API service into fansList, and FansAdapter renders that list. Pull-to-refresh and
 * onStart reload page 1 and replace the list, while the load-more footer appends the next page.
 * Tapping a follow button calls toggleFollow, which flips that row's cached isfollow flag once the
 * server answers with code "0000". Both requests are bound to the activity lifecycle, and their
 * errors go to ErrorConsumer.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.sylevo.caibo.R;
import com.sylevo.caibo.databinding.LiveMyFansBinding;
import com.sylevo.cp365.adapter.FansAdapter;
import com.sylevo.cp365.api.ErrorConsumer;
import com.sylevo.cp365.caibodata.BaseStatus;
import com.sylevo.cp365.caibodata.MyConcernListData;
import com.valrovo.corelib.customview.LoadMoreFooter;
import com.valrovo.corelib.util.decoration.LinearDividerDecoration;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class GameMyFansActivity extends BaseActivity {
    /**
     * Next page to request, counted from 1. It is reset to 1 on refresh and only incremented after
     * a successful response, so a failed request asks for the same page again.
     */
    private int pageNo;
    private String nickname;

    private FansAdapter adapter;
    private LoadMoreFooter loadMoreHelper;

    /**
     * Handed to FansAdapter in onCreate and only ever mutated in place. Each change is followed by
     * notifyDataSetChanged so the list on screen matches it.
     */
    private ArrayList<MyConcernListData.DataBean> fansList = new ArrayList<>();

    /**
     * The nickname travels under the "fans_nickname" extra, which onCreate reads back with "" as
     * the default.
     */
    public static Intent createIntent(Context context,String nickname) {
        Intent intent = new Intent(context, GameMyFansActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("fans_nickname", nickname);
        intent.putExtras(bundle);
        return intent;
    }


    /**
     * Asks the server to change the follow state of followUserId. On code "0000" it shows the
     * server message and inverts the row's isfollow locally instead of reloading the page. A null
     * status or any other code leaves the list untouched. position must still index fansList when
     * the reply arrives.
     */
    private void toggleFollow(String followUserId, int position,String isfollow) {
        apiService.changeFollowState(getUserName2(), followUserId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new Consumer<BaseStatus>() {
                               @Override
                               public void accept(BaseStatus baseStatus) throws Exception {
                                   if (baseStatus != null) {

                                       if ("0000".equals(baseStatus.getCode())) {
                                           showToast(baseStatus.getMessage());
                                           // Flips the value the row had when it was tapped, which
                                           // is passed in, not the value read back from the list:
                                           // "0" becomes "1", and anything else becomes "0".
                                           if (isfollow.equals("0")){
                                               fansList.get(position).setIsfollow("1");
                                           }else {
                                               fansList.get(position).setIsfollow("0");
                                           }

                                           adapter.notifyDataSetChanged();
                                       }
                                   }
                               }
                           }
                        , new ErrorConsumer(this));
    }

    /**
     * Loads one page of 20 fans for nickname. With refresh it first resets pageNo to 1, then on
     * success clears the list and updates the empty view; otherwise it appends. Example: after
     * pages 1 and 2 have loaded, pageNo is 3; a refresh requests page 1 and leaves pageNo at 2.
     */
    private void loadFans(final boolean refresh) {
        showLoading(getString(R.string.str_please_wait));
        if (refresh) {
            pageNo = 1;
        }
        apiService.getFansList(getUserName2(), nickname, 20, pageNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new Consumer<MyConcernListData>() {
                               @Override
                               public void accept(MyConcernListData myConcernListData) throws Exception {
                                   dismissLoading();
                                   // Ends the pull header animation for every successful load,
                                   // whether it was started by a pull, by onStart or by the
                                   // footer.
                                   LiveMyFansBinding.ptrFrameLayout.refreshComplete();
                                   if (refresh) {
                                       fansList.clear();
                                       // The empty view is only updated on refresh, so a later
                                       // page that comes back empty leaves the existing rows and
                                       // the empty view as they were.
                                       if (myConcernListData.getData().size() == 0) {
                                           LiveMyFansBinding.fansEmpty.setVisibility(View.VISIBLE);
                                       } else {
                                           LiveMyFansBinding.fansEmpty.setVisibility(View.GONE);
                                       }
                                   }

                                   pageNo++;
                                   fansList.addAll(myConcernListData.getData());
                                   adapter.notifyDataSetChanged();

                                   // A page shorter than 20 is treated as the last one and hides
                                   // the footer. For example, 13 results hide it, while exactly 20
                                   // keep it shown.
                                   loadMoreHelper.hideFooter(myConcernListData.getData().size() < 20);

                               }
                           }
                        , new ErrorConsumer(this));
    }
    /**
     * Holds the binding for activity_live_my_fans. The field has the same name as the generated
     * binding class; Java resolves such a name to the variable first, so expressions like
     * LiveMyFansBinding.recyclerView read this field.
     */
    LiveMyFansBinding LiveMyFansBinding;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LiveMyFansBinding = DataBindingUtil.setContentView(this, R.layout.activity_live_my_fans);
        // getExtras() is dereferenced directly, so the activity expects to be started with extras,
        // which createIntent always supplies.
        nickname = getIntent().getExtras().getString("fans_nickname", "");
        // The title is "my fans" when the nickname equals the signed-in user's nickname, and
        // "their fans" otherwise.
        setTitle(getNickName2().equals(nickname) ? "我的粉丝" : "TA的粉丝");
        LiveMyFansBinding.recyclerView.setLayoutManager(new LinearLayoutManager(LiveMyFansBinding.recyclerView.getContext()));

        LinearDividerDecoration linearDividerDecoration = new LinearDividerDecoration(this, 0);
        linearDividerDecoration.setColor(R.color.color_f1f1f1);
        LiveMyFansBinding.recyclerView.addItemDecoration(linearDividerDecoration);

        adapter = new FansAdapter(this,fansList,true,getUserName2());
        adapter.setOnFollowClickListener(new FansAdapter.OnFollowClickListener() {
            @Override
            public void onFollowClick(String followUserId, int position,String isfollow) {
                toggleFollow(followUserId, position,isfollow);
            }
        });
        // The footer's load-more hook appends the next page. Its refresh hook is empty because
        // refreshing is driven by the pull header below.
        loadMoreHelper = new LoadMoreFooter(
                new LoadMoreFooter.LoadMoreListener() {
                    @Override
                    public void doLoadMore() {
                        loadFans(false);
                    }

                    @Override
                    public void doRefresh() {

                    }
                }, LiveMyFansBinding.recyclerView, adapter);
        setupRefreshHeader(LiveMyFansBinding.ptrFrameLayout);
        // Pulling the header reloads from page 1 and replaces the list.
        LiveMyFansBinding.ptrFrameLayout.setPtrHandler(new
                PtrDefaultHandler() {
                    @Override
                    public void onRefreshBegin(PtrFrameLayout frame) {
                        loadFans(true);
                    }
                });
    }

    /**
     * Runs each time the activity becomes visible, so returning from another screen reloads page
     * 1. It is also where the first load happens, since onCreate makes no request.
     */
    @Override
    protected void onStart() {
        super.onStart();
        loadFans(true);
    }
}
