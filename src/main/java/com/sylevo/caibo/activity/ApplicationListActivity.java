package com.sylevo.caibo.activity;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

/**
 * The apps installed on the device, for the "send a prize" promotion page: the user picks the app
 * the prize is for; the choice goes back to the web page as the result (extra "package").
 */
public class ApplicationListActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("选择应用");
        final PackageManager pm = getPackageManager();
        final List<ApplicationInfo> apps = new ArrayList<>();
        List<String> labels = new ArrayList<>();
        for (ApplicationInfo info : pm.getInstalledApplications(0)) {
            if ((info.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                apps.add(info);
                labels.add(String.valueOf(info.loadLabel(pm)));
            }
        }
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, labels));
        list.setOnItemClickListener((parent, view, position, id) -> {
            Intent data = new Intent();
            data.putExtra("package", apps.get(position).packageName);
            setResult(RESULT_OK, data);
            Toast.makeText(this, labels.get(position), Toast.LENGTH_SHORT).show();
            finish();
        });
        setContentView(list);
    }
}
