package com.sylevo.cp365.service;

import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.IBinder;

import com.sylevo.cp365.customview.StepDetector;

/**
 * Counts steps while it runs: StepDetector listens to the step counter when the device has one,
 * else to the accelerometer, and stores the day's count.
 */
public class StepService extends Service {

    private SensorManager sensorManager;
    private StepDetector detector;

    /** Whether the device has a hardware step counter. */
    public static boolean hasStepSensor(PackageManager pm) {
        return pm != null && pm.hasSystemFeature(PackageManager.FEATURE_SENSOR_STEP_COUNTER);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        detector = new StepDetector(this);
        if (sensorManager == null) {
            return;
        }
        Sensor sensor = hasStepSensor(getPackageManager()) ? sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER) : null;
        if (sensor == null) {
            sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        }
        if (sensor != null) {
            sensorManager.registerListener(detector, sensor, SensorManager.SENSOR_DELAY_UI);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        if (sensorManager != null) {
            sensorManager.unregisterListener(detector);
        }
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
