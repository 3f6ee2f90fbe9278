/*
 * Shows a vertical list of video clips for one item, identified by the "playid" argument and
 * fetched from apiService.getCollection once the activity is created. Fetched entries are copied
 * into a list the adapter shares, and each row opens its video URL through an ACTION_VIEW intent.
 * After each successful fetch the fragment switches between the list and an empty view. It then
 * reports the empty state to the hosting context, which must implement
 * OnCollectionInteractionListener.
 */
package com.sylevo.cp365.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylevo.caibo.R;
import com.sylevo.cp365.api.ErrorConsumer;
import com.sylevo.cp365.caibodata.WorldCupDetailCollection;
import com.sylevo.cp365.image.ImageLoader;
import com.valrovo.corelib.util.decoration.LinearDividerDecoration;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class WorldCupDetailCollectionFragment extends BaseFragment {

    public WorldCupDetailCollectionFragment() {

    }

    /**
     * Read from the "playid" argument; it stays null when no arguments were set and is passed
     * unchanged to the fetch.
     */
    private String playId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            playId = getArguments().getString("playid");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_worldcup_detail_collection, container, false);
    }

    /**
     * Both views are assigned by id in the generated WorldCupDetailCollectionFragment_ViewBinding.
     */
    @BindView(R.id.empty_view)
    NestedScrollView mEmptyView;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    private CollectionAdapter adapter;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mRecyclerView.getContext()));
        LinearDividerDecoration decoration = new LinearDividerDecoration(getActivity(), 0);
        decoration.setColor(R.color.color_F2F2F2);
        mRecyclerView.addItemDecoration(decoration);
        // The adapter gets the same list instance that loadCollection fills, so after that list is
        // cleared and refilled, a notifyDataSetChanged call is all the adapter needs.
        adapter = new CollectionAdapter(items);
        mRecyclerView.setAdapter(adapter);
    }

    static class CollectionAdapter extends RecyclerView.Adapter<CollectionAdapter.CollectionHolder> {
        /**
         * ButterKnife looks up the row views once, when the holder is created, not on each bind.
         */
        static class CollectionHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.title_tv)
            TextView mTitleTv;
            @BindView(R.id.cover_iv)
            ImageView mCoverIv;

            public CollectionHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }

        private ArrayList<WorldCupDetailCollection.LiveInfoBean.VideoJiJinUrlListBean> items;

        public CollectionAdapter(ArrayList<WorldCupDetailCollection.LiveInfoBean.VideoJiJinUrlListBean> items) {
            this.items = items;
        }

        @Override
        public CollectionHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new CollectionHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.worldcup_details_item_video, parent, false));
        }

        @Override
        public void onBindViewHolder(CollectionHolder holder, int position) {
            // Declared final so the click listener below can capture this row's item.
            final WorldCupDetailCollection.LiveInfoBean.VideoJiJinUrlListBean item = items.get(position);
            holder.mTitleTv.setText(item.getVideo_name());
            ImageLoader.load(holder.mCoverIv.getContext(), item.getVideo_image(), holder.mCoverIv, R.drawable.bg_default_worldcup_news, R.drawable.bg_default_worldcup_news);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Hands the clip URL, as the intent data, to whichever app handles a plain
                    // view intent for it.
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    Uri uri = Uri.parse(item.getVideo_url());
                    intent.setData(uri);
                    v.getContext().startActivity(intent);
                }
            });
        }

        @Override
        public int getItemCount() {
            // A null list counts as zero rows.
            return items == null ? 0 : items.size();
        }
    }

    /**
     * Created at declaration, so it already exists when onViewCreated hands it to the adapter.
     */
    private ArrayList<WorldCupDetailCollection.LiveInfoBean.VideoJiJinUrlListBean> items = new ArrayList<>();

    /**
     * Loading starts here, after onViewCreated has set up the adapter that the result handler
     * notifies.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        loadCollection();
    }

    /**
     * bindToLifecycle ties the request to this fragment's lifecycle. The call runs on an IO
     * thread, and the result is handled on the main thread so views can be changed there. Failures
     * go to ErrorConsumer.
     */
    private void loadCollection() {
        apiService.getCollection(playId)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(collection -> {
                        // Only a non-null response with code "0000" changes anything; any other
                        // response leaves the list, the views and the listener untouched.
                        if (collection != null && "0000".equals(collection.getCode())) {
                            // With 3 clips, for example, the list replaces any old entries and is
                            // shown. With 0 clips the empty view is shown instead, and old entries
                            // stay in the hidden list.
                            if (collection.getLiveInfo().getVideoJiJinUrlList().size() > 0) {
                                mRecyclerView.setVisibility(View.VISIBLE);
                                mEmptyView.setVisibility(View.GONE);
                                items.clear();
                                items.addAll(collection.getLiveInfo().getVideoJiJinUrlList());
                                adapter.notifyDataSetChanged();
                                notifyListener(false);
                            } else {
                                mRecyclerView.setVisibility(View.GONE);
                                mEmptyView.setVisibility(View.VISIBLE);
                                notifyListener(true);
                            }
                        }
                }, new ErrorConsumer(getActivity()));
    }

    /**
     * The host must implement OnCollectionInteractionListener; any other context makes attachment
     * fail with a RuntimeException.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof WorldCupDetailCollectionFragment.OnCollectionInteractionListener) {
            listener = (WorldCupDetailCollectionFragment.OnCollectionInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    /**
     * Clearing the listener on detach means a result that arrives later is not reported, because
     * notifyListener skips a null listener.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    private void notifyListener(boolean isEmpty) {
        if (listener != null) {
            listener.onCollectionEmptyStateChanged(isEmpty);
        }
    }

    private WorldCupDetailCollectionFragment.OnCollectionInteractionListener listener;

    /**
     * The host implements this to learn whether the latest successful fetch returned no clips.
     */
    public interface OnCollectionInteractionListener {
        void onCollectionEmptyStateChanged(boolean isEmpty);
    }
}
