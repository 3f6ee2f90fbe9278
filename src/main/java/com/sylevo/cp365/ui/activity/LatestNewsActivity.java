package com.sylevo.cp365.ui.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.load.Transformation;
import com.sylevo.caibo.R;
import com.sylevo.caibo.databinding.LatestNewsBinding;
import com.sylevo.cp365.api.ErrorConsumer;
import com.sylevo.cp365.caibodata.IgnoreNewsData;
import com.sylevo.cp365.caibodata.LatestNewsData;
import com.sylevo.cp365.image.ImageLoader;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

/**
 * 最新消息
 */

public class LatestNewsActivity extends BaseActivity {

    LatestNewsBinding binding;

    /**
     * Runs on every onResume and after a successful ignore, so the view reflects the server each
     * time. "0000" is success. If a type is present, the news row is shown. No type shows the
     * empty view. Any other code hides everything and toasts the server message.
     */
    public void initComponent() {
        apiService.getLatestNews(getUserName2())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<LatestNewsData>() {
                    @Override
                    public void accept(@NonNull LatestNewsData latestNewsData) throws Exception {
                        if (latestNewsData != null){
                            if (latestNewsData.getCode().equals("0000")){
                                if (latestNewsData.getData().getType() != null){
                                    binding.rlEmpty.setVisibility(View.GONE);
                                    binding.rlNews.setVisibility(View.VISIBLE);
                                    binding.ignoreNews.setVisibility(View.VISIBLE);
                                    ImageLoader.loadImage(LatestNewsActivity.this,
                                            latestNewsData.getData().getHead(),
                                            binding.portrait,
                                            R.drawable.default_header,
                                            R.drawable.default_header,
                                            new Transformation[0]);

                                    // Types "0" and "1" leave contentView's text unchanged.
                                    switch (latestNewsData.getData().getType()){
                                        case "0" :
                                            break;
                                        case "1" :
                                            break;
                                        case "2" :
                                            //被关注
                                            binding.contentView.setText(latestNewsData.getData().getNickName()+"关注了你");
                                            break;
                                        case "3" :
                                            //被拉黑
                                            binding.contentView.setText(latestNewsData.getData().getNickName()+"拉黑了你");
                                            break;
                                    }
                                    // An empty or "0" unread count hides the badge. For example,
                                    // "7" shows 7 on the single background, "42" shows 42 on the
                                    // double background, and "150" shows "···" at 16sp on the
                                    // double background.
                                    if (!TextUtils.isEmpty(latestNewsData.getData().getNotRead()) && !latestNewsData.getData().getNotRead().equals("0")){
                                        int count = Integer.valueOf(latestNewsData.getData().getNotRead());
                                        if (count > 99){
                                            binding.newsCount.setText("···");
                                            binding.newsCount.setTextSize(16f);
                                        }else {
                                            binding.newsCount.setText(""+count);
                                            binding.newsCount.setTextSize(12f);
                                        }
                                        // Two-digit and larger counts need the wider badge
                                        // background.
                                        if (count > 9){
                                            binding.newsCount.setBackgroundResource(R.drawable.ic_newscount_double);
                                        }else {
                                            binding.newsCount.setBackgroundResource(R.drawable.ic_newscount);
                                        }
                                    }else {
                                        binding.newsCount.setVisibility(View.GONE);
                                    }
                                    binding.time.setText(latestNewsData.getData().getCreateTime());
                                }else {//无新消息内容
                                    binding.rlEmpty.setVisibility(View.VISIBLE);
                                    binding.rlNews.setVisibility(View.GONE);
                                    binding.ignoreNews.setVisibility(View.GONE);
                                }
                            }else{
                                binding.rlEmpty.setVisibility(View.GONE);
                                binding.rlNews.setVisibility(View.GONE);
                                binding.ignoreNews.setVisibility(View.GONE);
                                showToast(latestNewsData.getMessage());
                            }
                        }
                    }
                }, new ErrorConsumer());
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_latestnews);
        setTitle("消息");
        binding.ignoreNews.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reportEvent("live_news_ignore");
                apiService.ignoreLatestNews(getUserName2())
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<IgnoreNewsData>() {
                            @Override
                            public void accept(@NonNull IgnoreNewsData ignoreNewsData) throws Exception {
                                // On success the news is reloaded. The server message is toasted
                                // whatever the code.
                                if (ignoreNewsData != null){
                                    if (ignoreNewsData.getCode().equals("0000")){
                                        initComponent();
                                    }
                                    showToast(ignoreNewsData.getMessage());
                                }
                            }
                        },new ErrorConsumer());
            }
        });
        binding.rlNews.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reportEvent("live_news_intolist");
                startActivity(new Intent(v.getContext(),NewsListActivity.class));
            }
        });
    }

    @Override
    protected void onResume() {
        // Refetching here updates the view after returning from NewsListActivity.
        super.onResume();
        initComponent();
    }
}
