/*
 * AppCompat base activity whose onCreate adds nothing to the superclass, giving subclasses a
 * shared parent.
 */
package com.pridavio.expert.recommend.app.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

public class ExpertBaseActivity extends AppCompatActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }
}
