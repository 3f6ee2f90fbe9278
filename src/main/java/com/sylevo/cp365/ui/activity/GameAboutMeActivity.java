/*
 * Shows an About screen through data binding: an AboutMe object carries the channel and version
 * text, an icon reveals a server label on long press, and a WebView loads the about page.
 * onDestroy blanks and destroys that WebView.
 */
package com.sylevo.cp365.ui.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.R;
import com.sylevo.caibo.databinding.ActivityGameAboutMeBinding;
import com.sylevo.cp365.caibodata.AboutMe;
import com.sylevo.cp365.util.AboutResources;

public class GameAboutMeActivity extends BaseActivity {
    ActivityGameAboutMeBinding binding;
    AboutMe aboutMe;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_gameaboutme);
        setTitle("关于");

        aboutMe = new AboutMe();
        // Both strings are built once at creation, so a channel or version change shows only after
        // the activity is recreated.
        aboutMe.setSid("渠道号" + CaiboApp.getInstance().getChannel());
        aboutMe.setVersion(getString(AboutResources.getAppNameRes()) + "V" + CaiboApp.getInstance().getVersionName());

        binding.setAboutMe(aboutMe);

        binding.aboutmeIcon.setImageResource( AboutResources.getIconRes());

        // Long press shows which server environment the build points to.
        binding.aboutmeIcon.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The checks test a fixed URL string, so the toast depends only on that literal;
                // returning false leaves the long press unconsumed.
                if ("http://api.sportsapp.example/api/".contains("sportsapp.example")) {
                    showToast("正式");
                } else if ("http://api.sportsapp.example/api/".contains("testserver.example")) {
                    showToast("56");
                }
                return false;
            }
        });

        binding.webview.loadUrl("http://www.sportsinfo.example/about/aboutview.html");

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (binding.webview != null) {
            // Loading about:blank before destroy stops the current page before the WebView is
            // released.
            binding.webview.loadUrl("about:blank");
            binding.webview.destroy();
        }
    }

}
