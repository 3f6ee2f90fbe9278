/*
 * Lets the user reorder, hide and restore content channels. On creation it fetches the user's
 * channel lists from apiService, puts two fixed local entries at the head of the shown list, and
 * only then hands the shown list to the draggable view and the hidden list to the unsigned view.
 * Moving items between the two views goes through their listeners, so each view calls the other's
 * addChannel. The quit label's text doubles as the edit-mode flag: tapping it while it reads '完成'
 * submits the current order without the two fixed entries and posts ChannelOrderChangedEvent on
 * success. Tapping a shown channel posts ChannelSelectedEvent with its name and closes the screen.
 */
package com.sylevo.cp365.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.sylevo.caibo.R;
import com.sylevo.cp365.callback.ActionListener;
import com.sylevo.cp365.callback.PositionValueListener;
import com.sylevo.cp365.callback.ViewHolderPositionListener;
import com.sylevo.cp365.event.ChannelOrderChangedEvent;
import com.sylevo.cp365.event.ChannelSelectedEvent;
import com.sylevo.cp365.caibodata.CrazyInfoChannelList;
import com.sylevo.cp365.caibodata.CrazyState;
import com.sylevo.cp365.customview.CrazyDragRecyclerView;
import com.sylevo.cp365.customview.CrazyUnsignedRecyclerView;
import com.sylevo.cp365.api.ErrorConsumer;

import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CrazyChannelEditActivity extends BaseActivity {

    @BindView(R.id.crazy_channel_edit_close)
    ImageView editClose;
    @BindView(R.id.crazy_channel_edit_toolbar)
    Toolbar toolbar;
    @BindView(R.id.info_channel_edit_quit)
    TextView mQuitTv;
    @BindView(R.id.info_channel_edit_dragView)
    CrazyDragRecyclerView mDragView;
    @BindView(R.id.info_channel_edit_unsignedView)
    CrazyUnsignedRecyclerView mUnsignedView;
    /**
     * Backing list for the draggable view. loadChannels fills it with the two fixed entries first
     * and then passes it to setShowDatas. Later reads of the current order go through
     * mDragView.getShowDatas() instead.
     */
    ArrayList<CrazyInfoChannelList.DataBean.ChannelBean> shownChannels = new ArrayList<>();
    /**
     * Channels the server reports as hidden. Each successful load appends to this list, and it is
     * then passed to the unsigned view's setHideDatas.
     */
    ArrayList<CrazyInfoChannelList.DataBean.ChannelBean> hiddenChannels = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crazy_channel_edit);
        // The toolbar is installed first so that getSupportActionBar on the next line refers to
        // it.
        setSupportActionBar(toolbar);
        //设置toolBar上，是否显示标题
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // Click listeners are attached before the load starts. The two list views are configured
        // only later, inside the load's success path, so mDragView has no data until a successful
        // response arrives.
        initComponent();

        loadChannels();
    }

    private void initComponent() {
        editClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mQuitTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label text is the only edit-mode state. '编辑' puts the drag view into edit
                // mode and '完成' saves and leaves it. Any other text makes the tap do nothing.
                if ("编辑".equals(mQuitTv.getText())) {
                    mDragView.startEdit();
                    mQuitTv.setText("完成");
                } else if ("完成".equals(mQuitTv.getText())) {
                    // The order is read while the drag view is still in edit mode, before
                    // finishEdit. The request is not awaited, so the label flips back at once
                    // whether or not the save later succeeds.
                    saveChannelOrder();
                    mDragView.finishEdit();
                    mQuitTv.setText("编辑");
                }
            }
        });
    }

    /**
     * Serialises both lists as comma-separated channel ids and submits them with the user name.
     * Example: shown ids -2, -3, 5, 7 and hidden ids 8, 9 give "5,7" and "8,9". With no hidden
     * channels the second string is empty.
     */
    private void saveChannelOrder() {
        StringBuilder sbShow = new StringBuilder();
        StringBuilder sbHidden = new StringBuilder();

        for (int i = 0; i < mDragView.getShowDatas().size(); i++) {
            // A comma is added only once something has been written. At i=2 the builder is still
            // empty, so skipping indices 0 and 1 leaves no leading comma.
            if (!TextUtils.isEmpty(sbShow)) {
                sbShow.append(",");
            }
            // the first two channels are fixed and not submitted
            if (i > 1) {
                sbShow.append((mDragView.getShowDatas().get(i).getChannel_id()));
            }
        }
        for (int i = 0; i < mUnsignedView.getHideDatas().size(); i++) {
            if (!TextUtils.isEmpty(sbHidden)) {
                sbHidden.append(",");
            }
            sbHidden.append(mUnsignedView.getHideDatas().get(i).getChannel_id());
        }

        // Subscribes on the io scheduler and delivers on the main thread. bindToLifecycle disposes
        // the subscription at the matching lifecycle event of this activity, so a late result is
        // not delivered to a finished screen.
        apiService.updateCrazyChannels(getUserName2(), sbShow.toString(), sbHidden.toString())
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CrazyState>() {
                    @Override
                    public void accept(CrazyState crazyState) {
                        // A null response is ignored. Only code "0000" counts as success and
                        // notifies subscribers through EventBus; any other code shows the server's
                        // message.
                        if (crazyState != null) {
                            if ("0000".equals(crazyState.getCode())) {
                                EventBus.getDefault().post(new ChannelOrderChangedEvent());
                            } else {
                                showToast(crazyState.getMessage());
                            }
                        }
                    }
                }, new ErrorConsumer(getApplicationContext()) {
                    // Any error from the stream ends here and shows a fixed toast. The local lists
                    // and the edit label are not rolled back.
                    @Override
                    public void accept(Throwable throwable) {
                        showToast("保存失败，请检查网络");
                    }
                });
    }

    /**
     * Called after each successful load, once shownChannels and hiddenChannels are filled. It
     * configures both views through chained setters and build(), and cross-wires them: an item
     * removed from the drag view is added to the unsigned view, and an item clicked in the
     * unsigned view is added to the drag view.
     */
    private void setupDragView() {
        CrazyDragRecyclerView dragView = mDragView.setShowDatas(shownChannels).setOnItemClickListener(new ViewHolderPositionListener() {
            @Override
            public void onItemAction(RecyclerView.ViewHolder viewHolder, int index) {
                // Looks the channel up in the drag view's current data by index, so the name
                // reflects any reordering, then closes the screen.
                EventBus.getDefault().post(new ChannelSelectedEvent(mDragView.getShowDatas().get(index).getChancel_name()));
                finish();
            }
        }).setOnStartEditListener(new ActionListener() {
            @Override
            public void onAction() {
                // Keeps the label in step when the drag view enters edit mode by itself, so the
                // next tap on mQuitTv saves instead of starting edit again.
                mQuitTv.setText("完成");
            }
        }).setOnItemRemoveListener(new PositionValueListener<CrazyInfoChannelList.DataBean.ChannelBean>() {
            @Override
            public void setValue(int position, CrazyInfoChannelList.DataBean.ChannelBean value) {
                mUnsignedView.addChannel(value, mUnsignedView, mDragView);
            }
        }); //拖拽监听
        if ("com.example.app".equals("com.example.app")) {
        }
        // The two fixed items correspond to the two local entries added in loadChannels and to the
        // i > 1 skip in saveChannelOrder. Changing one of these three means changing the others.
        dragView.setFixedCount(2).build();

        mUnsignedView.setHideDatas(hiddenChannels).setOnItemClickListener(new PositionValueListener<CrazyInfoChannelList.DataBean.ChannelBean>() {
            @Override
            public void setValue(int position, CrazyInfoChannelList.DataBean.ChannelBean bean) {
                // Adding from the hidden list forces edit mode and sets the label to '完成' first.
                // The next tap on mQuitTv then saves the addition.
                mDragView.startEdit();
                mQuitTv.setText("完成");
                mDragView.addChannel(bean, mUnsignedView, mDragView);
            }
        }).build();
    }

    private void loadChannels() {
        apiService.getCrazyChannelList(getUserName2())
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CrazyInfoChannelList>() {
                    @Override
                    public void accept(CrazyInfoChannelList crazyInfoChannelList) {
                        if (crazyInfoChannelList != null) {
                            if ("0000".equals(crazyInfoChannelList.getCode())) {
                                // Only the shown list is cleared before rebuilding. The two local
                                // entries with ids "-2" and "-3" always come first.
                                shownChannels.clear();
                                CrazyInfoChannelList.DataBean.ChannelBean kuaixun = new CrazyInfoChannelList.DataBean.ChannelBean();
                                kuaixun.setChancel_name("快讯");
                                kuaixun.setChannel_id("-2");
                                shownChannels.add(kuaixun);

                                CrazyInfoChannelList.DataBean.ChannelBean likes = new CrazyInfoChannelList.DataBean.ChannelBean();
                                likes.setChancel_name("喜欢");
                                likes.setChannel_id("-3");
                                shownChannels.add(likes);

                                List<CrazyInfoChannelList.DataBean.ChannelBean> showChannels = crazyInfoChannelList.getData().getShow();
                                // Drops a leading server entry that has the same name as the first
                                // local entry, so it is not listed twice. Example: server show
                                // [快讯, A, B] becomes [A, B], and shownChannels ends as [快讯, 喜欢, A,
                                // B]. A null or empty list adds nothing beyond the two local
                                // entries.
                                if (showChannels!=null&&showChannels.size() > 0 && showChannels.get(0).getChancel_name().equals("快讯")) {
                                    showChannels = showChannels.subList(1, showChannels.size());
                                }
                                if (showChannels!=null) {
                                    shownChannels.addAll(showChannels);
                                }

                                hiddenChannels.addAll(crazyInfoChannelList.getData().getHidden());
                                // The views are set up only here, after a success code. A failed
                                // load leaves both views unconfigured.
                                setupDragView();
                            } else {
                                showToast(crazyInfoChannelList.getMessage());
                            }
                        }
                    }
                }, new ErrorConsumer(getApplicationContext()) {
                    @Override
                    public void accept(Throwable throwable) {
                        showToast("加载失败，请检查网络");
                    }
                });
    }
}
