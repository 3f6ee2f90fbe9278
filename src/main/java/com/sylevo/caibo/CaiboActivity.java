/*
 * Splash screen that prepares app state, shows a cached start-up ad or a default background, and
 * then moves on to the next screen. onCreate clears stored login fields and fires background
 * requests that write server flags into preferences. It starts a 4-second countdown and, on first
 * runs, sends a signed device request whose reply is handled by resultHandler. loadStartPic and
 * updateStartPicState read the cached ad config and set "startpicshow", which picks the ad path or
 * the plain path. Several triggers (the timer, skip, the ad, a 3-second delay, any exception) all
 * end in goToNextPage, whose isFinishing guard makes only the first of them navigate.
 */
package com.sylevo.caibo;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;
import com.sylevo.common.util.ExpandableRecyclerAdapter;
import com.sylevo.caibo.activity.ActivityHandler;
import com.sylevo.caibo.activity.CustomWebActivity;
import com.sylevo.caibo.activity.PreferenceUtils;
import com.sylevo.caibo.db.HongBao;
import com.sylevo.caibo.db.StartPicBean;
import com.sylevo.caibo.service.LoadDataService;
import com.sylevo.caibo.service.LoadingService;
import com.sylevo.caibo.service.RequestSender;
import com.sylevo.common.wxapi.Constants;
import com.sylevo.cp365.api.ErrorConsumer;
import com.sylevo.cp365.caibodata.BaseStatus;
import com.sylevo.cp365.caibodata.BetPermission;
import com.sylevo.cp365.caibodata.IntegralRatio;
import com.sylevo.cp365.caibodata.IsAuditingData;
import com.sylevo.cp365.caibodata.UnLoginData;
import com.sylevo.cp365.util.CountDownBase;
import com.sylevo.cp365.util.IntentHelper;
import com.sylevo.cp365.service.ApatchIntentService;
import com.sylevo.cp365.service.LiveLoginIntentService;
import com.sylevo.cp365.service.StepService;
import com.sylevo.cp365.suixinbo.chat.UserCache;
import com.sylevo.cp365.ui.activity.CrazyGuessHomeActivity;
import com.sylevo.cp365.ui.activity.MatchAnalysisActivity;
import com.windo.common.DateUtils;
import com.windo.common.util.log.AppLogger;
import com.windo.common.util.device.DeviceIdUtil;
import com.windo.common.util.StringUtils;
import com.windo.common.util.json.JsonArrayWrapper;
import com.windo.common.util.json.JsonHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Launcher-style splash activity; every path out of it goes through goToNextPage, which finishes
 * it.
 */
public class CaiboActivity extends Activity{


    /**
     * Views bound in onCreate; rootLayout gets the default drawable whenever no ad image is shown.
     */
    RelativeLayout rootLayout;
    LinearLayout logoLayout;
    ImageView snowImage;
    /**
     * Created and registered once in initWxApi, using Constants.APP_ID for both steps.
     */
    private IWXAPI wxApi;
    private String packageName;
    ImageView adImage;
    TextView skipButton;
    /**
     * Stores three server flags as booleans. Only the first subscribeOn takes effect, and with no
     * observeOn the consumer runs on the emitting thread; it only writes preferences. Errors are
     * swallowed, so the flags keep their last stored values.
     */
    private void checkAuditStatus() {
        CaiboApp.getInstance().dataManager.getIsAuditing()
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<IsAuditingData>() {
                    @Override
                    public void accept(IsAuditingData data) throws Exception {
                        // is_comment "0" maps to is_auditing true; any other value, including an
                        // unexpected one, maps to false.
                        if ("0".equalsIgnoreCase(data.getIs_comment())) {
                            PreferenceUtils.put(CaiboActivity.this, "is_auditing", true);
                        } else {
                            PreferenceUtils.put(CaiboActivity.this, "is_auditing", false);

                        }
                        // 0000正常
                        if ("0000".equalsIgnoreCase(data.getCode())) {
                            PreferenceUtils.put(CaiboActivity.this, "is_hide", false);
                        } else {
                            PreferenceUtils.put(CaiboActivity.this, "is_hide", true);
                        }

                        // 1 存在，0不存在
                        if ("0".equalsIgnoreCase(data.getIs_find())) {
                            PreferenceUtils.put(CaiboActivity.this, "is_inviting_abaliable", false);
                        } else {
                            PreferenceUtils.put(CaiboActivity.this, "is_inviting_abaliable", true);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                });
    }

    /**
     * Sends a click record with argument "1"; failures go to an ErrorConsumer bound to this
     * activity.
     */
    private void reportAdClick() {
        CaiboApp.getInstance().getDataManager().insertClickTime("1")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseStatus>() {
                    @Override
                    public void accept(BaseStatus status) throws Exception {
                        if (status != null && status.getCode().equals("0000")){

                        }
                    }
                }, new ErrorConsumer(this));
    }

    /**
     * Both subscribing and observing run on the io scheduler, so the preference write happens off
     * the main thread. On failure "ispermisson" keeps whatever value it held before.
     */
    private void loadBetPermission() {
        CaiboApp.getInstance().getDataManager().getShieldHome()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new Consumer<BetPermission>() {
                    @Override
                    public void accept(BetPermission data) {
                        PreferenceUtils.put(CaiboActivity.this, "ispermisson", data.getAndroid_cp());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                    }
                });
    }

    /**
     * Writes only when code is "0000", and each field only when it is non-empty, so a blank ratio
     * or name leaves the earlier stored value in place.
     */
    private void loadIntegralRatio() {
        CaiboApp.getInstance().getDataManager().getIntegralRatio()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<IntegralRatio>() {
                    @Override
                    public void accept(IntegralRatio data) throws Exception {
                        if ("0000".equals(data.getCode())) {
                            if (!TextUtils.isEmpty(data.getRatio())){
                                PreferenceUtils.put(CaiboActivity.this,
                                        "key_currency_ratio", data.getRatio());
                            }
                            if (!TextUtils.isEmpty(data.getRatio_name())){
                                PreferenceUtils.put(CaiboActivity.this,
                                        "key_currency_unit", data.getRatio_name());
                            }
                        }
                    }
                }, new ErrorConsumer(this));
    }

    boolean started = false;

    /**
     * Single exit from the splash. After finish() isFinishing() is true, so a second caller (for
     * example the timer firing after a skip) returns at once instead of starting another screen.
     */
    private void goToNextPage() {
        if (isFinishing()) {
            return;
        }
        if (isLoggedIn()) {
            //作为判断是否已经登陆的标识
            if (TextUtils.isEmpty(CaiboApp.getInstance().getCurrentAccount().nickName)) {
                CaiboApp.getInstance().onLoginChanged();
                CrazyGuessHomeActivity.launch(this);
            } else {
                startActivity(IntentHelper.getHomeIntent(this));
            }
        } else {
            startActivity(IntentHelper.getHomeIntent(this));
        }
        finish();
    }

    private void initWxApi() {
        wxApi = WXAPIFactory.createWXAPI(this, Constants.APP_ID, true);
        wxApi.registerApp(Constants.APP_ID);
    }

    /**
     * Countdown that drives the skip label and navigates when it runs out; both callbacks cancel
     * the timer if the activity is already finishing.
     */
    class SkipTimer extends CountDownBase{

        public SkipTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            if (!isFinishing()) {
                goToNextPage();
            }else{
                cancel();
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (!isFinishing()) {
                // Integer division truncates, so 3500 ms remaining shows "跳过 3s".
                skipButton.setText("跳过 "+(millisUntilFinished/1000) +"s");
            }else{
                cancel();
            }
        }
    }

    /**
     * Falls back to the current time in milliseconds as a string, so without a device id each call
     * returns a different value.
     */
    public String generateDeviceId() {
        String deviceId = DeviceIdUtil.getDeviceId();
        if ( deviceId == null ) {
            deviceId = "" + System.currentTimeMillis();
        }
        return deviceId;
    }

    /**
     * Registers this device as a logged-out user; the returned unloginid is saved only when code
     * equals "1".
     */
    public void registerUnLogin(){
        CaiboApp.getInstance().getDataManager().unLogin(generateDeviceId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<UnLoginData>() {
                    @Override
                    public void accept(UnLoginData data) throws Exception {
                        if (data.code.equals("1")) {
                            CaiboApp.getInstance().saveUnloginId(data.unloginid);
                        }
                    }
                }, new ErrorConsumer(CaiboActivity.this));
    }


    /**
     * Resets stored account fields to null or false; onCreate calls it on every launch of this
     * screen, before anything else reads them.
     */
    public void clearLoginState(){
        PreferenceUtils.put(this, "unionState", null);
        PreferenceUtils.put(this, "loginUsername", null);
        PreferenceUtils.put(this, "bindSinaUnionId", null);
        PreferenceUtils.put(this, "isbindmobile", false);
        PreferenceUtils.put(this, "autheniction", false);
        PreferenceUtils.put(this, "loginTrueName", null);
        PreferenceUtils.put(this, "UserIDCard", null);
        PreferenceUtils.put(this, "bindSinaNickName", null);
        PreferenceUtils.put(this, "bindSinaDigest", null);
        PreferenceUtils.put(this, "bindSinaUserId", null);
        PreferenceUtils.put(this, "key_usermobile", null);
        PreferenceUtils.put(this, "headUrl", null);



    }

    /**
     * True whenever a current account object exists, whatever its fields hold.
     */
    public boolean isLoggedIn() {
        return CaiboApp.getInstance().getCurrentAccount() != null;
    }

    /**
     * Reads StartAd.conf from the external cache directory and joins its lines with no separator
     * before parsing them as JSON. Missing keys fall back to defaults (version "0", type "7",
     * others empty). As a side effect it stores the version and refreshes "startpicshow". With no
     * file it returns null and sets "startpicshow" true, which onCreate treats as no ad, so the
     * null is never dereferenced there.
     */
    public  static StartPicBean loadStartPic(Context context) throws Exception{
        File startPicFile = new File(context.getExternalCacheDir() + "/sylevo/caibo" + File.separator + "StartAd.conf");
        if (startPicFile.exists()) {
            FileInputStream fis = new FileInputStream(startPicFile);
            String info = "";
            BufferedReader reader = new BufferedReader(new InputStreamReader(fis, "UTF-8"));
            String read;
            try {
                while ((read = reader.readLine()) != null) {
                    info += read;
                }
            } finally {
                reader.close();
            }

            StartPicBean startPicBean = new StartPicBean();
            JsonHelper jo = new JsonHelper(info);

            startPicBean.startDate = jo.getString("startDate", "");
            startPicBean.endDate = jo.getString("endDate", "");
            startPicBean.version = jo.getString("version", "0");
            startPicBean.type = jo.getString("type", "7");
            startPicBean.play_id = jo.getString("play_id", "");
            PreferenceUtils.put(context, "startpicversion", startPicBean.version);
            // Must run before onCreate reads "startpicshow", because the ad decision depends on
            // the date window checked here.
            updateStartPicState(startPicBean.startDate, startPicBean.endDate, context);


            startPicBean.clickUrl = jo.getString("clickUrl", "");
            String[] adPics;
            // Each adPic entry is copied into the bean's list in array order; onCreate only uses
            // the first one.
            JsonArrayWrapper array = jo.getArray("adPic");
            if (array.length() >= 0) {
                adPics = new String[array.length()];
                for (int i = 0; i < array.length(); i++) {
                    adPics[i] = array.getString(i);
                    startPicBean.adPic.add(adPics[i]);
                }

                return startPicBean;
            }

            return startPicBean;
        }else{
            PreferenceUtils.put(context, "startpicshow", true);
            PreferenceUtils.put(context, "startpicversion", "0");
        }
        return null;
    }

    /**
     * Sets "startpicshow" false (ad shown) only when now lies inside the start–end window, with
     * both ends inclusive. The current time is formatted and parsed back, so milliseconds are
     * dropped: a now equal to endDate to the second still counts as inside.
     */
    public static void updateStartPicState( String starttime,  String endtime,Context context){
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String currentTime = dateFormat.format(new Date());
        Calendar cNow = Calendar.getInstance();
        Calendar cStart = Calendar.getInstance();
        Calendar cEnd = Calendar.getInstance();
        try {
            cNow.setTime(dateFormat.parse(currentTime));
            cStart.setTime(dateFormat.parse(starttime));
            cEnd.setTime(dateFormat.parse(endtime));
        } catch (ParseException pe) {
            // An unparsable date hides the ad and skips the comparison below.
            PreferenceUtils.put(context, "startpicshow", true);
            return;
        }
        int iStart = cNow.compareTo(cStart); // 当前时间和开始时间相比较
        int iEnd = cEnd.compareTo(cNow); // 结束时间和当前时间相比较
        if (iStart >= 0 && iEnd >= 0) {
           PreferenceUtils.put(context, "startpicshow", false);
        }else{
            PreferenceUtils.put(context, "startpicshow", true);
        }
    }


    /**
     * The whole body sits in one try. Any exception skips the rest and navigates at once, while
     * the finally block starts the same four services and clears "regpass" on every path.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
        super.onCreate(savedInstanceState);
        // Sets the analytics session continuation window to 60,000 ms, which is one minute.
        MobclickAgent.setSessionContinueMillis(1000 * 60 * 1);
        MobclickAgent.setScenarioType(this, MobclickAgent.EScenarioType.E_UM_NORMAL);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Android requires window features to be requested before setContentView, so this order
        // must stay.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.loading);
            // Runs before the login checks below, so later reads see the cleared fields.
            clearLoginState();
        initWxApi();
        checkAuditStatus();

            PreferenceUtils.put(CaiboActivity.this, "Scroll_the_map_shuzicai", true);
            PreferenceUtils.put(CaiboActivity.this, "Scroll_the_map_zucai", true);
            PreferenceUtils.put(CaiboActivity.this, "lastactive", null);
        packageName = getPackageName();
            AppLogger.log("CaiboActivity", "packetName:"+packageName);

        loadBetPermission();
        loadIntegralRatio();
        UserCache.getInstance().loadFromPrefs(this);
        // A logged-out user gets an unlogin id and the live login service. A logged-in user gets
        // the service only when the cached user id is non-empty and differs from the account
        // nickName.
        if (!CaiboApp.getInstance().isLoggedIn()) {
            registerUnLogin();
            startService(new Intent(CaiboActivity.this, LiveLoginIntentService.class));
        } else if (!TextUtils.isEmpty(UserCache.getInstance().getUserId()) && !TextUtils.equals(UserCache.getInstance().getUserId(), CaiboApp.getInstance().getCurrentAccount().nickName)) {
            startService(new Intent(CaiboActivity.this, LiveLoginIntentService.class));
        }

        // Runs on every path. On the no-ad path the 3-second delayed post usually wins and the
        // timer's later call hits the isFinishing guard.
        final SkipTimer skipTimer = new SkipTimer(4000, 1000);
        skipTimer.start();
        rootLayout = (RelativeLayout)findViewById(R.id.loading_framelayoutbg);

        if ( "com.toutiao.yazhoubei".equals("com.toutiao.yazhoubei")) {
            rootLayout.setBackgroundResource(R.drawable.yazhoubei);
        }else{
            rootLayout.setBackgroundResource(R.drawable.yazhoubei);
        }
        logoLayout = (LinearLayout)findViewById(R.id.loading_linearlogo);
        snowImage = (ImageView)findViewById(R.id.loading_snow);
        adImage = (ImageView)findViewById(R.id.iv_ad);
        skipButton = (TextView)findViewById(R.id.tv_jump);
        // Navigating before cancel is harmless: finish() does not stop the timer, and the cancel
        // follows at once.
        skipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToNextPage();
                skipTimer.cancel();
            }
        });

        // Runs only while "new_maccode" is unset or empty; resultHandler stores "1" once the
        // server answers result "0", which stops later launches from sending again.
        String new_maccode = PreferenceUtils.getString(this, "new_maccode");
            AppLogger.log("CaiboActivity", "new_maccode:"+new_maccode);
        if (new_maccode== null || new_maccode.equals("")) {
            TelephonyManager telephonyManager = (TelephonyManager) getSystemService(this.TELEPHONY_SERVICE);
            String imei = telephonyManager.getDeviceId();
                AppLogger.log("CaiboActivity","imei:"+imei);
            String imsi = CaiboApp.getInstance().getImsi();
                AppLogger.log("CaiboActivity","imsi:"+imsi);
            WifiManager wifiManager  = (WifiManager) getApplicationContext().getSystemService(this.WIFI_SERVICE);
            WifiInfo wifiInfo = wifiManager.getConnectionInfo();
            String mac = wifiInfo.getMacAddress();
                AppLogger.log("CaiboActivity","mac:"+mac);



            String sid = CaiboApp.getInstance().getChannel();
                AppLogger.log("CaiboActivity","sid:"+sid);
            String time = StringUtils.formatTimestamp(System.currentTimeMillis());
                AppLogger.log("CaiboActivity","time:"+time);
            StringBuilder sb = new StringBuilder();
            // A null IMSI becomes fifteen zeros, used both in the digest and in the request, so
            // the two stay consistent.
            if (imsi!=null) {
                sb.append(imsi);
            }else{
                sb.append("000000000000000");
                imsi="000000000000000";
                }
            // Digest input order is imsi, sid, time, channelId, then the fixed salt; the same four
            // values go out alongside the MD5 digest.
            sb.append(sid);
            sb.append(time);
            sb.append(channelId);
            sb.append("YOUR_SIGN_SALT");
            String beforemd5 = sb.toString();
            String aftermd5 = DateUtils.md5(beforemd5);
                AppLogger.log("CaiboActivity","aftermd5="+aftermd5);
            RequestSender.getInstance().send(imsi, sid, time, channelId, aftermd5, resultHandler);
        }
        // An empty adPic list makes get(0) below throw, and the outer catch then navigates at
        // once.
        final StartPicBean startPicBean = loadStartPic(CaiboActivity.this);
        if (!PreferenceUtils.getBoolean(this, "startpicshow")) {
            String fileName = startPicBean.adPic.get(0);
            File adPicFile = new File(getExternalCacheDir()+"/sylevo/caibo"+ File.separator+fileName);
            // A config naming a missing image resets the stored version to "0", shows the default
            // background and navigates after 3 seconds.
            if(!adPicFile.exists()){
                PreferenceUtils.put(CaiboActivity.this.getApplicationContext(), "startpicversion", "0");
                rootLayout.setBackgroundResource(R.drawable.yazhoubei);
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        goToNextPage();
                    }
                },3000L);
            }else{
                // Ad path: the decoded file becomes the background of adImage and the logo is
                // hidden. No delayed post is made here, so the 4-second timer or the skip button
                // drives navigation.
                adImage.setVisibility(View.VISIBLE);
                skipButton.setVisibility(View.VISIBLE);
                Bitmap adBitmap = android.graphics.BitmapFactory.decodeFile(getExternalCacheDir() + "/sylevo/caibo" + File.separator + startPicBean.adPic.get(0));
                logoLayout.setVisibility(View.GONE);
                // setBackground exists from API 16 on; older devices use the deprecated
                // setBackgroundDrawable.
                if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.JELLY_BEAN) {
                    adImage.setBackground(new BitmapDrawable(getResources(), adBitmap));
                }else{
                    adImage.setBackgroundDrawable(new BitmapDrawable(getResources(), adBitmap));
                }

                // Cancels the timer and reports the click. Type "5" with a play_id opens football
                // match analysis, and type "6" with a clickUrl opens the web page; each then
                // finishes this screen. For any other type, including the default "7", nothing is
                // launched and only the skip button leads on.
                adImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        skipTimer.cancel();
                        reportAdClick();
                        if (!TextUtils.isEmpty(startPicBean.type)) {
                            if (startPicBean.type.equals("5")) {
                                if (!TextUtils.isEmpty(startPicBean.play_id)) {
                                    startActivity(MatchAnalysisActivity.startFromAd(v.getContext(), MatchAnalysisActivity.TYPE_FOOTBALL, startPicBean.play_id,true));
                                    CaiboActivity.this.finish();
                                }
                            } else if (startPicBean.type.equals("6")) {
                                if (!TextUtils.isEmpty(startPicBean.clickUrl)) {
                                    startActivity(CustomWebActivity.createAdIntent(v.getContext(),startPicBean.clickUrl,true));
                                    CaiboActivity.this.finish();
                                }
                            }
                        }
                    }
                });
            }

        }else{
            rootLayout.setBackgroundResource(R.drawable.yazhoubei);
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    goToNextPage();
                }
            },3000L);
        }

        } catch (Exception e) {
            // Any failure in onCreate, such as a missing view or an unreadable config file, goes
            // straight to the next screen.
            goToNextPage();
        }finally{
            // Runs after both normal and failed setup, so these services always start from the
            // splash.
            Intent loaddataIntent = new Intent(this, LoadDataService.class);
            startService(loaddataIntent);
            Intent loadingIntent = new Intent(this, LoadingService.class);
            startService(loadingIntent);
            startService(new Intent(this, ApatchIntentService.class));
            PreferenceUtils.put(CaiboActivity.this, "regpass", null);
            startService(new Intent(this, StepService.class));
        }

    }

    /**
     * Sent both inside the digest and as its own request field.
     */
    String channelId = "2";



    /**
     * Handles the device request's reply: what 0 means success and arg1 names the request. Only
     * CMD_HONGBAO replies are acted on; failures are only logged.
     */
    @SuppressLint("HandlerLeak")
    public ActivityHandler resultHandler = new ActivityHandler() {
        @Override
        public void handleMessage(Message msg) {
            int resultCode = msg.what;
            int requestCode = msg.arg1;
            if (resultCode == 0) {
                if (requestCode == RequestSender.CMD_HONGBAO) {
                    HongBao hongbaoData = (HongBao) msg.obj;
                        AppLogger.log("CaiboActivity", "result:"+hongbaoData.result);
                    // Result "0" marks the device as registered, so the request block in onCreate
                    // is skipped on later launches.
                    if(hongbaoData.result.equals("0")){
                        PreferenceUtils.put(CaiboActivity.this,"new_maccode","1");
                    }

                    // With award info and show type both present, six fields are joined by "&" in
                    // the order award, show type, button, return type, topic, lottery; only the
                    // last four are encoded. Otherwise "checkhongbao" is set true.
                    if (!StringUtils.isEmpty((Object) hongbaoData.hbawardInfo) && !StringUtils.isEmpty((Object) hongbaoData.hbshowtype)) {
                        PreferenceUtils.put(CaiboActivity.this,"checkhongbao",false);
                        String hbbuttonInfo = ExpandableRecyclerAdapter.encode(hongbaoData.hbbuttonInfo);
                        String hbtopicId = ExpandableRecyclerAdapter.encode(hongbaoData.hbtopicId);
                        String hblotteryId = ExpandableRecyclerAdapter.encode(hongbaoData.hblotteryId);
                        String hbreturnType = ExpandableRecyclerAdapter.encode(hongbaoData.hbreturnType);
                        PreferenceUtils.put(CaiboActivity.this,"initmachongbao",hongbaoData.hbawardInfo+"&"+hongbaoData.hbshowtype
                                + "&"+ hbbuttonInfo+"&"+hbreturnType+"&"+hbtopicId+"&"+hblotteryId);
                            AppLogger.log("CaiboActivity", "result:"+PreferenceUtils.getBoolean(CaiboActivity.this,"checkhongbao"));
                            AppLogger.log("CaiboActivity", "result:"+PreferenceUtils.getString(CaiboActivity.this,"initmachongbao"));
                    }else{
                        PreferenceUtils.put(CaiboActivity.this,"checkhongbao",true);
                    }
                }

            } else {
                    AppLogger.log("CaiboActivity", "Response Fail");

            }
        }
    };


}
