/*
 * Shows the app's update status and downloads a newer APK on request. onCreate sets the layout and
 * icon, then initComponent asks apiService for update info on an io thread and fills the views on
 * the main thread. The callback shows a numbered change list and either an up-to-date text with
 * the button hidden, or the target version with the button shown. In the second case it stores the
 * download address in apkUrl. goUpdate reads that address and hands the file to the system
 * DownloadManager, so the button is only usable once the response has set apkUrl.
 */
package com.sylevo.cp365.ui.activity;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sylevo.caibo.R;
import com.sylevo.cp365.caibodata.UpdateData;
import com.sylevo.cp365.api.ErrorConsumer;
import com.sylevo.cp365.util.AboutResources;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

public class GameUpdateActivity extends BaseActivity{

    @BindView(R.id.app_icon)
    ImageView appIcon;

    @BindView(R.id.update_vesion)
    TextView update_vesion;

    @BindView(R.id.update_time)
    TextView update_time;

    @BindView(R.id.update_desc)
    TextView update_desc;

    @BindView(R.id.go_update)
    TextView go_update;


    /**
     * Stays empty unless the server reports an update, which is also the only case where go_update
     * is visible.
     */
    private String apkUrl="";

    private void initComponent() {
        apiService.getUpdateInfo().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<UpdateData>() {
            @Override
            public void accept(@NonNull UpdateData updateData) throws Exception {
                // Builds one numbered line per info entry, e.g. lines "Fix" and "Speed" give
                // "1.Fix\n2.Speed\n"; a null list leaves the description empty.
                StringBuilder sb = new StringBuilder("");
                if(updateData.getInfo()!=null){
                    int i=0;
                    for(UpdateData.UpdateInfo info:updateData.getInfo()){
                        i++;
                        sb.append(i).append(".");
                        sb.append(info.getLine()).append("\n");
                    }
                }
                // Exactly "0" means no update; any other value counts as an update being
                // available.
                if(updateData.getIsUpdate().equals("0")){
                    GameUpdateActivity.this.update_vesion.setText("已是最新版本");
                    GameUpdateActivity.this.go_update.setVisibility(View.INVISIBLE);
                }else{
                    GameUpdateActivity.this.update_vesion.setText("可更新至v"+updateData.getVersion()+"版本");
                    GameUpdateActivity.this.go_update.setVisibility(View.VISIBLE);
                    GameUpdateActivity.this.apkUrl=updateData.getAdd();
                }
                GameUpdateActivity.this.update_time.setText("2017/08/02发布");
                GameUpdateActivity.this.update_desc.setText(sb.toString());

            }
        }, new ErrorConsumer(this) {
            @Override
            public void accept(Throwable throwable) {
                super.accept(throwable);
            }
        });

    }

    @OnClick(R.id.go_update)
    void goUpdate(){
        // Takes the part after the last slash, e.g. ".../files/app.apk" gives "app.apk"; with no
        // slash the whole address is used.
        String name = apkUrl.substring(apkUrl.lastIndexOf("/") + 1);
        // Since Android 10 a download may only go to a standard public directory: "sylevo" sits under Downloads.
        File target = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS + "/sylevo");
        File file = new File(target, name);
        // An earlier download with the same name is deleted first; the folder is only created when
        // no such file exists.
        if(file.exists()){
            file.delete();
        }else{
            target.mkdirs();
        }
        DownloadManager downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);

        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(apkUrl));
        // Same folder as target above, given as a path relative to the public Downloads directory.
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "sylevo/" + name);
        request.setMimeType("application/vnd.android.package-archive");
        // The notification stays visible while downloading and after the download completes.
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        downloadManager.enqueue(request);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before the appIcon access below, which needs the inflated layout.
        setContentView(R.layout.activity_game_update);
        setTitle("");

        appIcon.setImageResource(AboutResources.getAppIcon());
        initComponent();
    }
}
