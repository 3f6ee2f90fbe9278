/*
 * Loads the share info once the activity is created and copies it into the three public fields.
 * Those fields start as "" so the host can read them before a reply, or without one. A "0000"
 * reply with data also shows the title, and the text with the link, on the page.
 */
package com.sylevo.cp365.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sylevo.caibo.R;
import com.sylevo.cp365.api.ErrorConsumer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The invite page of InviteFriendActivity: the invitation (title, text, link) from the server,
 * with the user's name added to the link so sign-ups count for the inviter. The host shares
 * shareTitle / shareContent / shareUrl.
 */
public class InviteFriendFragment extends BaseFragment {

    /**
     * Filled only by an accepted reply; otherwise all three stay "".
     */
    public String shareTitle = "";
    public String shareContent = "";
    public String shareUrl = "";

    public static InviteFriendFragment newInstance() {
        return new InviteFriendFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_invite_friend, container, false);
    }

    /** Asks once BaseFragment has injected apiService (in its onActivityCreated). */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        View view = getView();
        final TextView title = (TextView) view.findViewById(R.id.tv_title);
        final TextView desc = (TextView) view.findViewById(R.id.tv_desc);
        // Without apiService nothing is requested, and the texts and fields keep their initial
        // values.
        if (apiService == null) {
            return;
        }
        apiService.getShareInfo()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(info -> {
                    if ("0000".equals(info.getCode()) && info.getData() != null) {
                        shareTitle = info.getData().getTitle();
                        shareContent = info.getData().getAbstract_s();
                        String url = info.getData().getShare_url();
                        // A link with no "?" gets "?inviter=" plus the user name appended; one
                        // that already contains "?" gets "&inviter=" instead, so an existing query
                        // is kept.
                        shareUrl = url + (url.contains("?") ? "&" : "?") + "inviter=" + getUserName();
                        title.setText(shareTitle);
                        desc.setText(shareContent + "\n" + shareUrl);
                    }
                }, new ErrorConsumer());
    }
}
