/*
 * Shows the people the current user follows as a pull-to-refresh list, loaded 20 at a time.
 * onActivityCreated builds a PersonAdapter over personList, a LoadMoreFooter that calls
 * loadAttenPersons(false) for the next page, and a pull handler that calls loadAttenPersons(true).
 * onResume also reloads from the first page. The page counter is shared state: a refresh resets it
 * to 1, and each successful response advances it. Each row opens PersonalHomepageActivity for that
 * person's nickname.
 */
package com.sylevo.cp365.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.sylevo.caibo.R;
import com.sylevo.cp365.api.ErrorConsumer;
import com.sylevo.cp365.caibodata.MyConcernListData;
import com.sylevo.cp365.image.ImageLoader;
import com.sylevo.cp365.ui.activity.PersonalHomepageActivity;
import com.valrovo.corelib.customview.LoadMoreFooter;
import com.valrovo.corelib.util.decoration.LinearDividerDecoration;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

/**
 * File descripition:   关注的人
 */

public class MyAttenPersonFragment extends BaseFragment {


    @BindView(R.id.tv_empty)
    TextView tv_empty;
    int page = 1;

    public static MyAttenPersonFragment newInstance() {
        Bundle bundle = new Bundle();
        MyAttenPersonFragment myAttenPersonFragment = new MyAttenPersonFragment();
        myAttenPersonFragment.setArguments(bundle);
        return myAttenPersonFragment;
    }


    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_attenperson, container, false);
    }

    /**
     * This is the same list instance the adapter reads. Loads change it in place and then notify
     * the adapter.
     */
    ArrayList<MyConcernListData.DataBean> personList = new ArrayList<>();
    LoadMoreFooter loadMoreHelper;

    @Override
    public void onResume() {
        super.onResume();
        // Starts again from page 1 on every resume, so any extra pages loaded earlier are dropped.
        loadAttenPersons(true);
    }

    PersonAdapter adapter;


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Created here, before onResume's first load, because the success callback uses both
        // adapter and loadMoreHelper.
        adapter = new PersonAdapter(personList);
        LinearDividerDecoration dividerDecoration = new LinearDividerDecoration(getActivity(), 0);
        dividerDecoration.setColor(R.color.color_e5e5e5);
        mRecyclerView.addItemDecoration(dividerDecoration);
        // The footer receives the RecyclerView and the adapter. doLoadMore asks for the next page;
        // doRefresh is empty, and refreshes come from the pull handler instead.
        loadMoreHelper = new LoadMoreFooter(new LoadMoreFooter.LoadMoreListener() {
            @Override
            public void doLoadMore() {
                loadAttenPersons(false);
            }

            @Override
            public void doRefresh() {

            }
        }, mRecyclerView, adapter);

        setupRefreshHeader(mPtrFrameLayout);
        mPtrFrameLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                loadAttenPersons(true);
            }
        });
    }


    @BindView(R.id.ptrFrameLayout)
    PtrFrameLayout mPtrFrameLayout;


    /**
     * Example: a refresh sets page to 1 and asks for 20 items. A full response of 20 makes page 2,
     * so the next load-more asks for page 2. A response of 7 then makes page 3 and passes true to
     * hideFooter.
     */
    public void loadAttenPersons(final boolean refresh) {
        if (refresh) {
            page = 1;
        }
        // bindUntilEvent(DESTROY_VIEW) ends the subscription when the view is destroyed, so
        // neither callback runs against released views.
        apiService.getMyConcernList(getUserName(),getNickName3(), 20, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new Consumer<MyConcernListData>() {
                    @Override
                    public void accept(@NonNull MyConcernListData myfanListData) throws Exception {
                        mPtrFrameLayout.refreshComplete();
                        // A null response or any code other than "0000" only ends the refresh: no
                        // toast, no list change, and page is not advanced.
                        if (myfanListData != null && myfanListData.getCode().equals("0000")) {
                                if (refresh) {
                                    // The empty state is checked only on refresh; a load-more that
                                    // returns nothing leaves the current rows shown.
                                    if (myfanListData.getData().size() == 0) {
                                        tv_empty.setVisibility(View.VISIBLE);
                                        mPtrFrameLayout.setBackgroundResource(R.color.trans);
                                        mRecyclerView.setVisibility(View.GONE);
                                    }else{
                                        tv_empty.setVisibility(View.GONE);
                                        mPtrFrameLayout.setBackgroundResource(R.drawable.atten_list_bg);
                                        mRecyclerView.setVisibility(View.VISIBLE);
                                    }
                                    personList.clear();
                                }
                                // page advances only after a success, so a failed or rejected
                                // load-more asks for the same page again next time.
                                page++;
                                personList.addAll(myfanListData.getData());
                                adapter.notifyDataSetChanged();
                                // True when fewer than the 20 requested came back (7 gives true,
                                // 20 gives false). A last page of exactly 20 therefore needs one
                                // more load, returning 0, before true is passed.
                                loadMoreHelper.hideFooter(myfanListData.getData().size() < 20);
                            }
                    }
                }, new ErrorConsumer(getActivity()) {
                    @Override
                    public void accept(Throwable throwable) {
                        // The base ErrorConsumer handles the throwable before the refresh ends;
                        // page stays unchanged.
                        super.accept(throwable);
                        mPtrFrameLayout.refreshComplete();
                    }
                });
    }


    /**
     * 关注人cell
     */
    static class PersonAdapter extends RecyclerView.Adapter {

        /**
         * The constructor replaces this initial empty list, so the rows come from the fragment's
         * personList.
         */
        ArrayList<MyConcernListData.DataBean> persons = new ArrayList<>();

        public PersonAdapter(ArrayList<MyConcernListData.DataBean> persons) {
            this.persons = persons;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createItemView(parent, viewType);
        }

        public PersonViewHolder createItemView(ViewGroup parent, int viewType) {
            return new PersonViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_attenperson, parent, false));
        }

        public void bindItem(final PersonViewHolder holder, int position) {
            final MyConcernListData.DataBean person = persons.get(position);
            holder.nameView.setText(person.getNickName());
            ImageLoader.loadHeadImage(holder.itemView.getContext(), person.getHead(), holder.headView, R.drawable.sports_default_header_new, R.drawable.sports_default_header_new);
            // Text, colour and background are set in both branches so recycled holders never keep
            // stale styling. isfollow "1" gets the followed label on gray; anything else gets the
            // follow label on purple.
            if (person.getIsfollow().equals("1")) {
                holder.attenView.setText("已关注");
                holder.attenView.setTextColor(Color.parseColor("#666666"));
                holder.attenView.setBackgroundResource(R.drawable.atten_gray);
            } else {
                holder.attenView.setText("关注");
                holder.attenView.setTextColor(holder.itemView.getResources().getColor(R.color.white));
                holder.attenView.setBackgroundResource(R.drawable.atten_purple);
            }
            holder.signView.setText(person.getAutograph());
            // Reset to visible before the switch because an earlier "0" row may have hidden this
            // recycled view. For example, a holder that showed "0" and now binds "1" becomes
            // visible with the male icon. Values other than 0, 1 or 2 keep the icon the holder
            // last showed.
            holder.genderView.setVisibility(View.VISIBLE);
            String gender = person.getSex();
            switch (gender) {
                case "0":
                    holder.genderView.setVisibility(View.GONE);
                    break;
                case "1":
                    holder.genderView.setImageResource(R.drawable.icon_male);
                    break;
                case "2":
                    holder.genderView.setImageResource(R.drawable.icon_female);
                    break;
                default:
                    break;
            }
            // Set again on each bind so a recycled row opens its current person, looked up by
            // nickname.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    v.getContext().startActivity(PersonalHomepageActivity.createIntent(v.getContext(),person.getNickName()));
                }
            });
        }

        @Override
        public int getItemCount() {
            return persons.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The cast holds because createItemView only returns PersonViewHolder.
            bindItem((PersonViewHolder) holder, position);
        }

        static class PersonViewHolder extends RecyclerView.ViewHolder {

            TextView nameView;
            TextView signView;
            ImageView genderView;
            TextView  attenView;
            ImageView headView;

            public PersonViewHolder(View view) {
                super(view);
                nameView = (TextView) view.findViewById(R.id.itemattenperson_tv_name);
                signView = (TextView) view.findViewById(R.id.itemattenperson_tv_sign);
                attenView = (TextView) view.findViewById(R.id.itemattenperson_tv_atten);
                headView = (ImageView) view.findViewById(R.id.itemattenperson_head);
                genderView = (ImageView) view.findViewById(R.id.itemattenperson_gender);
            }
        }
    }


}
