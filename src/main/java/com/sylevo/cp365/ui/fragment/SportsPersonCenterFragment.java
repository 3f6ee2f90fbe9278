/*
 * Builds the signed-in user's personal center screen and routes its menu taps to other screens.
 * Each onResume sets the header's visibility from isLogin(); when signed in it starts four
 * independent requests (expert info, reading count and cash flag, gold/crystal/bonus balances,
 * profile) whose main-thread callbacks fill the data-bound layout. The callbacks share state:
 * personCenter, created in onActivityCreated, is changed and rebound by the requests and by
 * resetPersonCenter; hasCash, accountBalance and the profile fields are read later by the
 * Presenter's click handlers. A verification round trip pairs goToMingxi or openPrizeInfo with
 * onAuthSuccess through pendingAction and the inherited requestType. Avatar changes run through
 * onActivityResult: camera or gallery, then the clip screen, then an upload and a head-image
 * update; EventBus events refresh nickname and avatar or open the new-user gift dialogs.
 */
package com.sylevo.cp365.ui.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.Transformation;
import com.clipimg.util.CameraImagePath;
import com.clipimg.util.GalleryImagePath;
import com.umeng.analytics.MobclickAgent;
import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.R;
import com.sylevo.caibo.activity.ClipHeadImgActivity;
import com.sylevo.caibo.activity.CustomWebActivity;
import com.sylevo.caibo.activity.FindPassWordLogin;
import com.sylevo.caibo.activity.MoreItemsActivity;
import com.sylevo.caibo.activity.PreferenceUtils;
import com.sylevo.caibo.databinding.FragmentSportsPersonCenterBinding;
import com.sylevo.cp365.event.ContentHolder;
import com.sylevo.cp365.event.RefreshPersonCenterEvent;
import com.sylevo.cp365.event.TextBox;
import com.sylevo.cp365.caibodata.GetAuthenticationData;
import com.sylevo.cp365.caibodata.GoldenMoney;
import com.sylevo.cp365.caibodata.LiveUserInfo;
import com.sylevo.cp365.caibodata.Mine;
import com.sylevo.cp365.caibodata.PersonCenter;
import com.sylevo.cp365.caibodata.UpdateUserData;
import com.pridavio.expert.recommend.app.model.UploadPicData;
import com.sylevo.cp365.api.ErrorConsumer;
import com.sylevo.cp365.util.AboutResources;
import com.sylevo.cp365.image.ImageLoader;
import com.sylevo.cp365.util.IntentHelper;
import com.sylevo.cp365.service.LoginSaveIntentService;
import com.sylevo.cp365.ui.activity.CashFlowActivity;
import com.sylevo.cp365.ui.activity.CashIncomeActivity;
import com.sylevo.cp365.ui.activity.CompleteInforActivity;
import com.sylevo.cp365.ui.activity.CrystalInfoActivity;
import com.sylevo.cp365.ui.activity.CrystalMallActivity;
import com.sylevo.cp365.ui.activity.GameRecordActivity;
import com.sylevo.cp365.ui.activity.LiveBillActivity;
import com.sylevo.cp365.ui.activity.LiveMyRechargeActivity;
import com.sylevo.cp365.ui.activity.LoginActivity;
import com.sylevo.cp365.ui.activity.MyPostActivity;
import com.sylevo.cp365.ui.activity.MyWealthActivity;
import com.sylevo.cp365.ui.activity.ShowCaseActivity;
import com.sylevo.cp365.ui.activity.SportsCashActivity;
import com.windo.common.util.StringUtils;
import com.valrovo.expert.data.ExpertAccount;
import com.valrovo.expert.data.ExpertBaseInfoData;
import com.valrovo.expert.net.ExpertHttpClient;
import com.valrovo.expert.provider.ExpertAccountProvider;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Lazy-load fragment whose onLazyLoad does nothing, so all data loading happens from onResume
 * instead; apiService, getUserName, isLogin, requireVerification and requestType come from the
 * parent class.
 */
public class SportsPersonCenterFragment extends LazyLoadFragment {
    /**
     * Set in onCreateView; every view access below goes through it, so no callback may run before
     * onCreateView.
     */
    FragmentSportsPersonCenterBinding binding;
    /**
     * Read from ExpertAccountProvider in onViewCreated; loadExpertInfo saves a fresh account to
     * the provider but builds a local object rather than updating this field.
     */
    ExpertAccount expertAccount;
    /**
     * -1 means no action is waiting on authentication. Only goToMingxi sets a value (2), and only
     * onAuthSuccess reads it.
     */
    byte pendingAction = -1;
    /**
     * 金豆余额
     */
    private String accountBalance;
    /**
     * Last value read from the "issetpwd" preference; "0" makes goToMingxi and openPrizeInfo show
     * the set-password dialog, and it is forwarded to MoreItemsActivity as "isForgetPD".
     */
    private String passwordSet;
    /**
     * Cleared by cancelExpert and by loadExpertInfo when the dig audit status is "2"; set back to
     * true by resetExpertState when logged out.
     */
    boolean expertEntryVisible = true;
    int currentIndex = 0;
    /**
     * Holds whichever gift dialog was shown last, so the click handlers dismiss the one currently
     * on screen.
     */
    private AlertDialog dialog;

    /**
     * The has_cash flag from loadMineInfo; null until that request succeeds, and passed as "type"
     * to the cash-flow and cash-income screens.
     */
    String hasCash;
    /**
     * Created in onActivityCreated; the request callbacks, onActivityResult, onResume and
     * resetPersonCenter all dereference it, so they rely on onActivityCreated having run first,
     * which the fragment lifecycle provides before onResume.
     */
    PersonCenter personCenter;

    /**
     * Fetches gold, crystal and bonus balances and writes them into personCenter and three text
     * views; the subscription is bound to the fragment lifecycle so callbacks stop with it.
     */
    private void loadGoldAccount() {
        apiService.getGoldenMoney(getUserName())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribe((Consumer<GoldenMoney>) money -> {
                    // "0000" is the success code; any other code or a null body leaves the
                    // balances as they were.
                    if (money != null && "0000".equals(money.getCode())) {
                        // The gold amount plus a fixed suffix, e.g. "120" becomes "120" followed
                        // by the suffix; kept in accountBalance so openMyWealth can pass it on.
                        accountBalance = money.getData().getGold_amount() + "\u91d1\u8c46";
                        personCenter.setAccount(accountBalance);
                        // Rebinding is needed because personCenter is changed in place and the
                        // layout does not otherwise see the new account value.
                        binding.setPersonCenter(personCenter);
                        //金豆余额
                        binding.tvGoldNum.setText(money.getData().getGold_amount());
                        /*水晶余额*/
                        binding.tvCrystalNum.setText(money.getData().getCrystal_amount());

                        // An empty or null bonus leaves tvBonus showing its previous text.
                        String bonus = money.getData().getBonus_amount();
                        if (!TextUtils.isEmpty(bonus)) {
                            // The formatted amount becomes part of the format pattern and the
                            // fixed suffix fills its "%s".
                            binding.tvBonus.setText(String.format( AboutResources.formatMoney(bonus) + "%s", "\u5143"));
                        }
                    }
                }, new ErrorConsumer(getActivity()));
    }

    /**
     * 登陆
     */
    private void goToLogin() {

        // The login screen used by most logged-out branches; openSportsCash, openCrystalMallTab
        // and openCrystalMall build their login intent through IntentHelper instead.
        LoginActivity.launchHome(getActivity());
    }

    /**
     * Started after a successful head-image update so the account data is saved again in the
     * background.
     */
    private void startLoginSaveService() {
        Intent intent = new Intent(getActivity(), LoginSaveIntentService.class);
        getActivity().startService(intent);
    }

    /**
     * Shown when the "issetpwd" preference is "0": the positive button opens FindPassWordLogin
     * with a "title" extra, the negative one only cancels.
     */
    private void showSetPasswordDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        // Not cancelable, so the dialog only closes through one of its two buttons.
        builder.setMessage("\u8bf7\u5148\u8bbe\u7f6e\u60a8\u7684\u767b\u5f55\u5bc6\u7801")
                .setCancelable(false)
                .setPositiveButton("\u786e\u5b9a", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        Intent intent = new Intent(getActivity(), FindPassWordLogin.class);
                        intent.putExtra("title", "\u8bbe\u7f6e\u5bc6\u7801");
                        startActivity(intent);
                    }
                }).setNegativeButton("\u53d6\u6d88", new DialogInterface.OnClickListener() {
            public void onClick(final DialogInterface dialog, final int id) {
                dialog.cancel();
            }
        });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * First of two chained dialogs, shown for a TextBox event; tapping its layout dismisses it and
     * opens showGoldGiftDialog with the same amount.
     */
    private void showNewUserGiftDialog(String goldNum) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.NoBgDialog);
        View content = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_newusergift, null);
        builder.setView(content);
        builder.setCancelable(false);
        content.findViewById(R.id.user_gift_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the dialog field at tap time; it still refers to this dialog because the
                // second dialog is only created on the next line.
                dialog.dismiss();
                showGoldGiftDialog(goldNum);

            }
        });

        // builder.show() both creates and displays the dialog and returns it, which is what the
        // click handlers later dismiss.
        dialog = builder.show();
    }

    /**
     * Hides tvMenu3 and shows the nickname from getNickName(), producing the same view state as
     * showExpertView and showNonExpertView.
     */
    private void showExpertLevelView(String displayName, int level) {
        binding.tvMenu3.setVisibility(View.GONE);
        binding.tvSportsNickname.setText(getNickName());
    }

    /**
     * Second gift dialog: shows the amount prefixed with "+" (e.g. "50" is shown as "+50") and
     * closes from its button; it is cancelable, unlike the first one.
     */
    private void showGoldGiftDialog(String goldNum) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.NoBgDialog);

        View content = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_newusergift2, null);
        ((TextView) content.findViewById(R.id.tv_goldNum)).setText("+" + goldNum);
        builder.setView(content);
        content.findViewById(R.id.btn_gotousing).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        dialog = builder.show();
    }

    /**
     * Creates the fragment with an empty arguments bundle; no arguments are read anywhere in the
     * fragment.
     */
    public static SportsPersonCenterFragment newInstance() {
        Bundle args = new Bundle();
        SportsPersonCenterFragment fragment = new SportsPersonCenterFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void updateHeader() {

    }

    /**
     * True only after loadExpertInfo sees smg audit status "2" with expert code "001"; passed to
     * the expert-apply screen.
     */
    boolean expertVerified;
    /**
     * sex, headUrl and signature are filled by loadUserInfo and handed to CompleteInforActivity by
     * the rlUserInfo click; they are null until that request succeeds.
     */
    private String sex;
    private String headUrl;
    private String signature;


    /**
     * Fetches the expert profile, copies every field into a new ExpertAccount saved through
     * ExpertAccountProvider, then picks which header variant to show; unlike the other loads this
     * one is not bound to the lifecycle.
     */
    private void loadExpertInfo() {
        ExpertHttpClient.getInstance()
                .getExpertBaseInfo("expertService,getExpertBaseInfo", getUserName())
						.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((Consumer<ExpertBaseInfoData>) data -> {
                    // Any result code other than "0000" is treated as not being an expert.
                    if (data.getResultCode().equals("0000")) {
                        ExpertAccount expertAccount = new ExpertAccount();
                        expertAccount.digAuditStatus = data.getResult().getDigAuditStatus();
                        expertAccount.expertsName = data.getResult().getExpertsName();
                        expertAccount.expertsNickName = data.getResult().getExpertsNickName();
                        expertAccount.expertsStatus = data.getResult().getExpertsStatus();
                        expertAccount.expertsCodeArray = data.getResult().getExpertsCodeArray();
                        expertAccount.headPortrait = data.getResult().getHeadPortrait();
                        expertAccount.jcPrice = data.getResult().getJcPrice();
                        expertAccount.lottertCodeArray = data.getResult().getLottertCodeArray();
                        expertAccount.mobile = data.getResult().getMobile();
                        expertAccount.numberPrice = data.getResult().getNumberPrice();
                        expertAccount.smgAuditStatus = data.getResult().getSmgAuditStatus();
                        expertAccount.source = data.getResult().getSource();
                        expertAccount.isStar = data.getResult().getIsStar();
                        expertAccount.jcLevel = data.getResult().getJcLevel();
                        expertAccount.jcCombineLevel = data.getResult().getJcCombineLevel();
                        ExpertAccountProvider.getInstance(getActivity().getApplicationContext()).saveAccount(expertAccount);
                        // Both conditions are needed: status "2" with code "001" counts as
                        // verified, while status "2" with any other code falls to the non-expert
                        // branch.
                        if ("2".equals(data.getResult().getSmgAuditStatus()) && "001".equals(data.getResult().getExpertsCodeArray())) {
                            expertVerified = true;
                            if ("0".equals(data.getResult().getIsStar())) {
                                // An empty jcLevel becomes 0; otherwise the string is parsed as an
                                // int.
                                int jcLevel = !TextUtils.isEmpty(data.getResult().getJcLevel()) ? Integer.parseInt(data.getResult().getJcLevel()) : 0;
                                showExpertLevelView(data.getResult().getExpertsNickName(),
                                        jcLevel
                                );
                            } else {
                                showExpertView();
                            }
                        } else {
                            expertVerified = false;
                            // A dig audit status of "2" turns off the expert entry even though the
                            // user is not a verified expert.
                            if ("2".equals(data.getResult().getDigAuditStatus())) {
                                expertEntryVisible = false;
                            }
                            showNonExpertView();
                        }
                    } else {
                        expertVerified = false;
                        showNonExpertView();
                    }
                }, new com.valrovo.expert.net.ErrorHandler(getActivity()));
    }

    private void showNonExpertView() {
        binding.tvMenu3.setVisibility(View.GONE);
        binding.tvSportsNickname.setText(getNickName());
    }

    private void showExpertView() {
        binding.tvMenu3.setVisibility(View.GONE);
        binding.tvSportsNickname.setText(getNickName());
    }

    /**
     * Logged-out state: the expert entry and tvMenu3 come back and the balance row is hidden.
     */
    private void resetExpertState() {
        expertEntryVisible = true;
        binding.tvMenu3.setVisibility(View.VISIBLE);
        binding.llBalance.setVisibility(View.GONE);
    }

    /**
     * Fetches the read count and the has_cash flag; the flag both shows or hides the balance row
     * and is kept for the cash screens.
     */
    private void loadMineInfo() {
        apiService.getMineInfo(getUserName())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribe((Consumer<Mine>) mine -> {
                    if (mine != null) {
                        if ("0000".equals(mine.getCode())) {
                            binding.tvReadNum.setText("\u5df2\u9605\u8bfb" + mine.getData().getRead_number() + "\u6b21");
                            hasCash = mine.getData().getHas_cash();
                            // Visible only for exactly "1"; "0", empty or null hide the row.
                            binding.llBalance.setVisibility(!TextUtils.isEmpty(hasCash) && hasCash.equals("1") ? View.VISIBLE : View.GONE);
                        }
                    }
                }, new ErrorConsumer(getActivity()));
    }

    @Override
    protected void onLazyLoad() {

    }

    @Override
    protected void onAuthSuccess(GetAuthenticationData data) {
        super.onAuthSuccess(data);
        switch (this.pendingAction) {
            case 2:
                Intent intent = new Intent(getActivity(), CashFlowActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("type", this.hasCash);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
        }
    }

    /**
     * Records an analytics event and turns off the expert entry.
     */
    @OnClick(R.id.btn_cancel_expert)
    void cancelExpert() {
        MobclickAgent.onEvent(getActivity(), "event_wode_renzhengzhuanjiaguanbi");
        expertEntryVisible = false;
    }

    //查询用户信息
    public void loadUserInfo() {
        // Loads the profile; on "0000" it fills the avatar, the header background, nickname and
        // signature and keeps headUrl, signature and sex for the profile-edit screen, otherwise it
        // toasts the server message.
        apiService.getLiveUserInfo(getUserName(), getNickName())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<LiveUserInfo>() {
                    @Override
                    public void accept(@NonNull LiveUserInfo data) throws Exception {
                        if (data != null) {
                            if (data.getCode().equals("0000")) {
                                headUrl = data.getData().getHead();
                                // Loads into the round avatar with the default head as
                                // placeholder.
                                ImageLoader.loadImage(getActivity(), headUrl, binding.imgSportsHeader, R.drawable.ic_head_default, -1);
                                // The same head URL is loaded a second time, center-cropped, into
                                // the large background image, cached on disk in all forms.
                                Glide.with(getActivity()).load(data.getData().getHead()).diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop().into(binding.imgPortraitBackground);
                                binding.tvSportsNickname.setText(getNickName());
                                signature = data.getData().getSignature();
                                binding.tvSportsSign.setText(signature);
                                sex = data.getData().getSex();

                            } else {
                                showToast(data.getMessage());
                            }
                        }
                    }
                }, new ErrorConsumer());
    }

    @OnClick(R.id.tvChangeRecord)
    void goToMingxi() {
        MobclickAgent.onEvent(getActivity(), "event_wode_zhanghumingxi");
        if (isLogin()) {
            // Read fresh on each tap, so a password set since the last tap is noticed.
            passwordSet = PreferenceUtils.getString(getActivity(), "issetpwd", "");
            if (!TextUtils.isEmpty(passwordSet) && passwordSet.equals("0")) {
                showSetPasswordDialog();
            } else {
                // Set before the request so onAuthSuccess knows which screen to open when the
                // result arrives.
                pendingAction = 2;
                // The result arrives later in onAuthSuccess, where pendingAction 2
                // selects the cash-flow screen.
                this.requireVerification(requestType, true);
            }
        } else {
            goToLogin();
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (isLogin()) {
            ImageLoader.loadImage(getActivity(), CaiboApp.getInstance().getCurrentAccount().mid_image, binding.imgSportsHeader, -1, -1);
        }
        // Eight empty strings; fields are filled in later by setAccount, setHeadUrl and
        // setNickname.
        personCenter = new PersonCenter("", "", "", "", "", "", "","");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        //头像修改后返回操作
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 100:
                    // The camera path comes from CameraImagePath, not from the result Intent; the
                    // clip screen opens only if that file exists.
                    String cameraImagePath = CameraImagePath.getImagePath();
                    File file = new File(cameraImagePath);
                    if (file.exists()) {
                        Intent ClipIntent = new Intent(getActivity(), ClipHeadImgActivity.class);
                        ClipIntent.putExtra("PATH", cameraImagePath);
                        startActivityForResult(ClipIntent, 103);
                    }
                    break;
                case 101: {
                    //相册选取返回
                    if (data != null) {
                        // The gallery Uri is resolved to a file path through the MediaStore DATA
                        // column.
                        Uri originalUri = data.getData();
                        String[] proj = {MediaStore.Images.Media.DATA};

                        //好像是android多媒体数据库的封装接口，具体的看Android文档
                        Cursor cursor = getActivity().getContentResolver().query(originalUri, proj, null, null, null);
                        String path = null;
                        if (cursor != null) {
                            if (cursor.moveToFirst()) {
                                // The loop keeps overwriting path, so with several rows the last
                                // one wins; with no rows path stays null and the clip screen is
                                // not opened.
                                do {
                                    path = cursor.getString(cursor.getColumnIndex("_data"));
                                } while (cursor.moveToNext());
                            }
                            // The cursor is closed whether or not a row was found.
                            cursor.close();
                        }
                        if (!StringUtils.isEmpty((Object) path)) {
                            Intent ClipIntent = new Intent(getActivity(), ClipHeadImgActivity.class);
                            ClipIntent.putExtra("PATH", path);
                            startActivityForResult(ClipIntent, 103);
                        }
                    }
                    break;
                }
                case 103:
                    // The clipped image path is read from GalleryImagePath rather than the result
                    // Intent; nothing happens if that file is missing.
                    String path = GalleryImagePath.getImagePath();
                    File fileuri = new File(path);
                    if (fileuri.exists()) {
                        // Shows the new image at once with a circular crop, before the upload
                        // finishes.
                        Glide.with(this)
                                .load(fileuri)
                                .bitmapTransform(new Transformation[]{new jp.wasabeef.glide.transformations.CropCircleTransformation(getActivity())})
                                .into(binding.imgSportsHeader);
                        // Two requests in sequence: the upload returns a URL, which is then saved
                        // as the current user's head image by userId.
                        CaiboApp.getInstance().getDataManager().uploadPicture(path).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe((Consumer<UploadPicData>) uploadPicData -> {

                            CaiboApp.getInstance()
                                    .getDataManager()
                                    .updateHeadImage(uploadPicData.getUrl(),
                                            CaiboApp.getInstance().getCurrentAccount().userId).subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe((Consumer<UpdateUserData>) updateData -> {
                                        if (updateData != null) {
                                            // Only the "succ" result shows the saved toast and
                                            // restarts the login-save service; other results are
                                            // silent.
                                            if (updateData.result.equals("succ")) {
                                                Toast.makeText(getActivity(), R.string.save_succ, Toast.LENGTH_SHORT).show();
                                                startLoginSaveService();
                                            }
                                        }
                                    }, new ErrorConsumer(getActivity()));
                        }, new ErrorConsumer(getActivity()) {
                            @Override
                            public void accept(Throwable throwable) {
                                super.accept(throwable);
                            }
                        });
                    }

                    break;
                case 105:
                    // Copies the account's stored avatar URL into personCenter and rebinds;
                    // nothing changes if logged out.
                    if (isLogin()) {
                        String headIcon = CaiboApp.getInstance().getCurrentAccount().mid_image;
                        personCenter.setHeadUrl(headIcon);
                        binding.setPersonCenter(personCenter);
                    }
                    break;
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed for onCreateOptionsMenu and onOptionsItemSelected to be called for this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater) {
        inflater.inflate(R.menu.sports_personcenter, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * Inflates the data-bound layout; the binding field is set here, before onViewCreated and
     * every callback that touches views.
     */
    @Nullable @Override public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_sports_personcenter, container, false);
        return binding.getRoot();
    }

    /**
     * resetPersonCenter subscribes to the same event type, so a single post runs both handlers:
     * this one re-reads "issetpwd" and resets the nickname text.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshPersonCenterEvent event) {
        Log.e("SportsPersonCenterFragm", "--onEvent-getNickName()--" + getNickName());
        passwordSet = PreferenceUtils.getString(getActivity(), "issetpwd", "");
        binding.tvSportsNickname.setText(getNickName());
    }

    /**
     * Uses the default thread mode, so the gift dialog is built on the thread that posted the
     * TextBox.
     */
    @Subscribe
    public void onEvent(TextBox data) {
        showNewUserGiftDialog(data.text);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ContentHolder content) {
        //刷新头像
        ImageLoader.loadImage(getActivity(), CaiboApp.getInstance().getCurrentAccount().mid_image, binding.imgSportsHeader, -1, -1);
        //刷新昵称
        binding.tvSportsNickname.setText(content.getContent());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_setting:
                MobclickAgent.onEvent(getActivity(), "event_mine_setting");
                if (isLogin()) {
                    passwordSet = PreferenceUtils.getString(getActivity(), "issetpwd", "");
                }
                Intent intent = new Intent(getActivity(), MoreItemsActivity.class);
                intent.putExtra("isForgetPD", passwordSet);
                startActivity(intent);
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();

        if (isLogin()) {
            Log.e("SportsPersonCenterFragm", "+++mid_image+++" + CaiboApp.getInstance().getCurrentAccount().mid_image);
        }
        binding.tvReadNum.setVisibility(isLogin() ? View.VISIBLE : View.GONE);
        if (isLogin()) {
            // Hidden when logged in; the logged-out branch below makes it visible again via
            // resetExpertState.
            binding.tvMenu3.setVisibility(View.GONE);
        }

        binding.tvSportsNickname.setVisibility(isLogin() ? View.VISIBLE : View.GONE);
        binding.tvSportsNickname.setText(isLogin() ? getNickName() : "");
        if (isLogin()) {
            // The four loads run in parallel and finish in any order; each callback only touches
            // its own views, apart from showing the nickname again.
            loadExpertInfo();
            loadMineInfo();
            loadGoldAccount();
            loadUserInfo();
        } else {

            resetExpertState();
            // A single space rather than an empty string is used for the logged-out account value.
            personCenter.setAccount(" ");
        }
        // Called directly with a fresh event, so the avatar and flag are reset even when no event
        // was posted.
        resetPersonCenter(new RefreshPersonCenterEvent());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must be set before any bound click can call into the Presenter.
        binding.setPresenter(new Presenter());
        expertAccount = ExpertAccountProvider.getInstance(getActivity().getApplicationContext()).getAccount();

        // Passes the profile fields loaded by loadUserInfo; tapping before that request succeeds
        // sends nulls.
        binding.rlUserInfo.setOnClickListener(v -> startActivity(CompleteInforActivity.createIntent(getContext(), signature, sex, headUrl)));
        binding.imgBack.setOnClickListener(v -> getActivity().finish());
        updateHeader();
        // Currency name from AboutResources followed by a fixed suffix.
        binding.tvMb.setText(AboutResources.getCurrencyName() + "\u660e\u7ec6");

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void resetPersonCenter(RefreshPersonCenterEvent event) {
        // When logged out the URL is empty, so the default header drawable (also the error image)
        // is shown.
        ImageLoader.loadImage(getActivity(), isLogin() ? CaiboApp.getInstance().getCurrentAccount().mid_image : "", binding.imgSportsHeader, R.drawable.sports_default_header_new,
                R.drawable.sports_default_header_new);
        personCenter.setNickname(isLogin() ? CaiboApp.getInstance().getCurrentAccount().isAuthentication() && CaiboApp.getInstance().getCurrentAccount().isBindMobile() ? "1" : "0" : "1");
        binding.setPersonCenter(personCenter);

        updateHeader();
    }

    /**
     * Click target bound into the layout; every handler checks isLogin() at tap time except login
     * and openMoreSettings.
     */
    public class Presenter {

        // The layout's bound clicks (FragmentSportsPersonCenterBinding) name the rows by position
        // (tv_menu1..18, the header's corners, the account and balance rows); each goes to the
        // handler named after what it opens.
        public void onMenu1Click() { openCashIncome(); }
        public void onBalanceClick() { openSportsCash(); }
        public void onAccountClick() { openMyWealth(); }
        public void onTopLeftClick() { login(); }
        public void onTopRightClick() { openMoreSettings(); }
        public void onMenu2Click() { openBubuweiying(); }
        public void onMenu3Click() { openRecharge(); }
        public void onMenu9Click() { openCrystalMallTab(); }
        public void onMenu10Click() { openPrizeInfo(); }
        public void onMenu11Click() { openExpertApply(); }
        public void onMenu12Click() { openGameRecord(); }
        public void onMenu13Click() { openLiveBill(); }
        public void onMenu14Click() { openMyPost(); }
        public void onMenu15Click() { openCrystalMall(); }
        public void onMenu16Click() { openShowCase(); }
        public void onMenu17Click() { openCustomWeb(); }
        public void onMenu18Click() { openCrystalInfo(); }

        /**
         * Opens cash income with hasCash as "type", the same key onAuthSuccess uses for the
         * cash-flow screen.
         */
        public void openCashIncome() {
            if (SportsPersonCenterFragment.this.isLogin()) {
                Intent intent = new Intent(new Intent(SportsPersonCenterFragment.this.getActivity(), CashIncomeActivity.class));
                Bundle bundle = new Bundle();
                bundle.putString("type", hasCash);
                intent.putExtras(bundle);
                startActivity(intent);
            } else {
                SportsPersonCenterFragment.this.goToLogin();
            }
        }

        /**
         * Logged-out users get IntentHelper's login intent rather than goToLogin.
         */
        public void openSportsCash() {
            if (isLogin()) {
                startActivity(SportsCashActivity.createIntent(getActivity()));
            } else {//没有登陆
                startActivity(IntentHelper.createLoginIntent(getActivity()));
            }
        }

        /**
         * Records an analytics event, then opens the screen built by
         * IntentHelper.createBubuweiyingIntent or goes to login.
         */
        public void openBubuweiying() {
            MobclickAgent.onEvent(getActivity(), "event_wode_bubuweiying");
            if (SportsPersonCenterFragment.this.isLogin()) {
                SportsPersonCenterFragment.this.startActivity(IntentHelper.createBubuweiyingIntent(SportsPersonCenterFragment.this.getActivity()));
            } else {//没有登陆
                SportsPersonCenterFragment.this.goToLogin();
            }
        }

        /**
         * Opens recharge after an analytics event; logged-out users go to login.
         */
        public void openRecharge() {
            MobclickAgent.onEvent(getActivity(), "event_mine_recharge");
            if (SportsPersonCenterFragment.this.isLogin()) {
                startActivity(LiveMyRechargeActivity.newIntent(getActivity()));
            } else {//没有登陆
                SportsPersonCenterFragment.this.goToLogin();
            }
        }

        /**
         * Opens the crystal mall with an extra tab argument of 1, unlike openCrystalMall.
         */
        public void openCrystalMallTab() {
            if (SportsPersonCenterFragment.this.isLogin()) {
                CrystalMallActivity.start(getContext(), true, 1);
            } else {//没有登陆
                SportsPersonCenterFragment.this.startActivity(IntentHelper.createLoginIntent(getActivity()));
            }
        }

        //领奖资料
        public void openPrizeInfo() {
            // Same password check as goToMingxi, but this path does not set pendingAction, so
            // onAuthSuccess opens nothing extra for it.
            MobclickAgent.onEvent(getActivity(), "event_wode_lingjiangziliao");
            if (SportsPersonCenterFragment.this.isLogin()) {
                passwordSet = PreferenceUtils.getString(getActivity(), "issetpwd", "");
                if (!TextUtils.isEmpty(passwordSet) && passwordSet.equals("0")) {
                    showSetPasswordDialog();
                } else {
                    // requestType is set to 3 here; goToMingxi reuses whatever value the
                    // field holds at that moment.
                    requestType = 3;
                    SportsPersonCenterFragment.this.requireVerification(requestType, false);
                }
            } else {//没有登陆
                SportsPersonCenterFragment.this.goToLogin();
            }
        }

        //专家申请
        public void openExpertApply() {
            // Passes expertVerified, which stays false until loadExpertInfo has verified the
            // account in this fragment instance.
            if (SportsPersonCenterFragment.this.isLogin()) {
                startActivity(IntentHelper.createExpertIntent(getActivity(),expertVerified));
            } else {//没有登陆
                SportsPersonCenterFragment.this.goToLogin();
            }
        }

        /**
         * Opens the game record list at index 0 after an analytics event.
         */
        public void openGameRecord() {
            MobclickAgent.onEvent(getActivity(), "event_wode_wodejingcai");
            if (SportsPersonCenterFragment.this.isLogin()) {
                Intent intent = new Intent(getActivity(), GameRecordActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("index", 0);
                intent.putExtras(bundle);
                SportsPersonCenterFragment.this.startActivity(intent);
            } else {
                SportsPersonCenterFragment.this.goToLogin();
            }
        }

        /**
         * Opens the live bill list at index 0 after an analytics event.
         */
        public void openLiveBill() {
            MobclickAgent.onEvent(getActivity(), "event_wode_zhibozhangdan");
            if (SportsPersonCenterFragment.this.isLogin()) {
                Intent intent = new Intent(getActivity(), LiveBillActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("index", 0);
                intent.putExtras(bundle);
                startActivity(intent);
            } else {//没有登陆
                SportsPersonCenterFragment.this.goToLogin();
            }
        }

        /**
         * Opens the user's posts by user name; logged-out users go to the login screen.
         */
        public void openMyPost() {
            MobclickAgent.onEvent(getActivity(),"event_wode_wodefabu");
            if (isLogin()) {
                startActivity(MyPostActivity.createIntent(getActivity(), getUserName()));
            } else {//没有登陆
                LoginActivity.launchHome(SportsPersonCenterFragment.this.getActivity());
            }
        }

        //登陆
        public void login() {
            LoginActivity.launchHome(SportsPersonCenterFragment.this.getActivity());
        }

        //我的财富
        public void openMyWealth() {
            if (SportsPersonCenterFragment.this.isLogin()) {
                startActivity(MyWealthActivity.createIntent(getActivity(), getUserName(), hasCash, accountBalance));
            } else {
                LoginActivity.launchHome(SportsPersonCenterFragment.this.getActivity());
            }
        }

        //商城
        public void openCrystalMall() {
            if (SportsPersonCenterFragment.this.isLogin()) {
                CrystalMallActivity.start(getContext(), true);
            } else {//没有登陆
                SportsPersonCenterFragment.this.startActivity(IntentHelper.createLoginIntent(getActivity()));
            }
        }

        //晒单
        public void openShowCase() {
            if (SportsPersonCenterFragment.this.isLogin()) {
                ShowCaseActivity.start(getActivity());
            } else {//没有登陆
                LoginActivity.launchHome(SportsPersonCenterFragment.this.getActivity());
            }
        }

        /**
         * Opens the entertainment web page built by CustomWebActivity when signed in, otherwise
         * login.
         */
        public void openCustomWeb() {
            if (SportsPersonCenterFragment.this.isLogin()) {
                startActivity(CustomWebActivity.createEntertainmentIntent(getActivity()));
            } else {//没有登陆
                LoginActivity.launchHome(SportsPersonCenterFragment.this.getActivity());
            }
        }

        //更多设置

        public void openMoreSettings() {
            if (SportsPersonCenterFragment.this.isLogin()) {
                passwordSet = PreferenceUtils.getString(getActivity(), "issetpwd", "");
            }
            Intent intent = new Intent(getActivity(), MoreItemsActivity.class);
            intent.putExtra("isForgetPD", passwordSet);
            startActivity(intent);
        }

        /**
         * Opens crystal info when signed in, otherwise login.
         */
        public void openCrystalInfo() {
            if (SportsPersonCenterFragment.this.isLogin()) {
                startActivity(new Intent(getActivity(), CrystalInfoActivity.class));
            } else {
                LoginActivity.launchHome(SportsPersonCenterFragment.this.getActivity());
            }
        }

    }
}
