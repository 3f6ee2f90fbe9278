/*
 * Shows the service agreement in a WebView, with the title set and a back button that finishes the
 * activity. initView binds the views, and initData, which needs the WebView bound there, picks one
 * of three agreement pages by comparing the running package name with package-name strings from
 * resources.
 */
package com.pridavio.expert.recommend.app.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.pridavio.expert.recommend.app.R;
import com.pridavio.expert.recommend.app.base.BaseActivity;

public class ServiceAgreement extends BaseActivity {
    private TextView titleView;
    private WebView webView;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_service_agreement;
    }

    @Override
    protected void initView() {
        titleView = (TextView) findViewById(R.id.title_name_tv);
        titleView.setText(R.string.str_service_agreement_title);
        setupBackButton();
        webView = (WebView) findViewById(R.id.service_agreement_webView);
    }

    private void setupBackButton() {
        findViewById(R.id.title_return_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        String url;
        // Either of the first two package names loads the first page and the third name loads the
        // second; any other package falls through to the third page.
        if(getString(R.string.str_packageName_win).equals(getPackageName())||
                getString(R.string.str_packageName_forecast).equals(getPackageName())){
            url= "http://www.agreement-one.example/xieyi/zjfw.html";
            webView.loadUrl(url);
        }else if(getString(R.string.str_packageName_know).equals(getPackageName())) {
            url="http://www.agreement-two.example/xieyi/zjfw.html";
            webView.loadUrl(url);
        }else{
            url="http://www.agreement-three.example/xieyi/zjxy.shtml";
            webView.loadUrl(url);
        }
    }

    @Override
    protected void setListener() {

    }

    @Override
    public void onClick(View view) {

    }
}
