/*
 * Shows a two-colour prompt to follow a WeChat official account and, when the id view is tapped,
 * copies a fixed account id to the clipboard.
 */
package com.sylevo.cp365.ui.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.sylevo.caibo.R;
import com.sylevo.caibo.databinding.LiveWechatOfficialBinding;
import com.windo.common.util.PageTracker;
import com.valrovo.corelib.util.AppUtil;

public class LiveWeChatOfficialActivity extends BaseActivity {

    LiveWechatOfficialBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_live_wechat_official);
        setTitle("微信公众号充值");
        PageTracker pageTracker = new PageTracker();
        // Three 17sp spans, the middle one in #f95133 and the others in #333333, joined into one
        // Spanned title.
        binding.officialTitle.setText(pageTracker.toSpanned(pageTracker.colorText("#333333", AppUtil.spToPx(17), "请关注") + pageTracker.colorText("#f95133", AppUtil.spToPx(17), "示例频道") + pageTracker.colorText("#333333", AppUtil.spToPx(17), "微信公众号")));
        binding.officialValue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies the fixed string example_channel rather than the view's text, then
                // confirms with a toast.
                ClipboardManager cmb = (ClipboardManager) v.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setText("example_channel");
                showToast("已复制");
            }
        });
    }
}
