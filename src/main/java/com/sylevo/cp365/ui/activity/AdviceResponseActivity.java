/*
 * Shows a feedback form and sends the text from a menu action. The text is checked locally, then
 * sent with the user name on an IO thread, and the result is handled on the main thread. If the
 * reply code is "0000", the form is swapped for a success panel and the send menu item is removed.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.sylevo.caibo.R;
import com.sylevo.cp365.api.ErrorConsumer;
import com.sylevo.cp365.caibodata.AdviceResponse;

import io.reactivex.functions.Consumer;

public class AdviceResponseActivity extends BaseActivity {
    @BindView(R.id.et_adviceres)
    EditText mEtAdaviceRes;
    @BindView(R.id.ll_advice_content)
    LinearLayout mLinearLayout;
    @BindView(R.id.ll_success)
    LinearLayout ll_success;

    /**
     * Read by onCreateOptionsMenu; once cleared, invalidateOptionsMenu rebuilds the menu without
     * the send item, so feedback can't be sent twice.
     */
    boolean showMenu = true;

    /**
     * Length is checked on the raw text but emptiness on the trimmed text. So 201 characters gives
     * the too-long toast, and "   " passes the first check but fails the second with the empty
     * toast.
     */
    private void initComponent() {
        if(mEtAdaviceRes.getText().toString().length()>200 ){
            showToast("输入内容不能超过两百字!");
        }else if(mEtAdaviceRes.getText().toString().trim().length()==0){
            showToast("输入内容不能为空!");
        }else {
            // bindToLifecycle ties the request to the activity's lifecycle so the callback is not
            // delivered after it ends.
            apiService.submitAdvice(getUserName2(), mEtAdaviceRes.getText().toString())
                    .compose(bindToLifecycle())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .subscribe(new Consumer<AdviceResponse>() {
                        @Override
                        public void accept(AdviceResponse adviceResponse) {
                            if (adviceResponse != null) {
                                // The server message is shown for any non-null reply, including
                                // failure codes; only "0000" changes the screen.
                                showToast(adviceResponse.getMessage());
                                if(adviceResponse.getCode().equals("0000")){
                                    mLinearLayout.setVisibility(View.GONE);
                                    ll_success.setVisibility(View.VISIBLE);
                                    showMenu = false;
                                    invalidateOptionsMenu();
                                }
                            }
                        }
                    }, new ErrorConsumer(this));
        }

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("意见反馈");
        setContentView(R.layout.activity_adviceresponse);


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (showMenu) {
            getMenuInflater().inflate(R.menu.common_menu_advice, menu);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_item_advice:
                // The keyboard is hidden before validation so any toast and the success panel are
                // not covered by it.
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(mEtAdaviceRes.getWindowToken(), 0);
                initComponent();
                break;

        }

        return super.onOptionsItemSelected(item);
    }
}
