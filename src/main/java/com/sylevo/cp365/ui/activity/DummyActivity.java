package com.sylevo.cp365.ui.activity;

import android.app.Activity;
import android.os.Bundle;

/**
 * Last stop when the user exits the app from home: the other screens have been told to close
 * (FlagBox) and this one closes at once, leaving the task empty.
 */
public class DummyActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
