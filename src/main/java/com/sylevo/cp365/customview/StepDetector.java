/*
 * Counts steps, either from the hardware step detector and step counter or, when the device has
 * neither, by finding peaks in the accelerometer magnitude. The running total lives in the static
 * stepCount. Each counted step calls saveSteps, which on an IO thread writes today's total to the
 * step database under the logged-in user and an "unlogin" row, and posts an IdNamePair event with
 * the count and stepSummary. In the accelerometer path, updatePeakState finds peaks and valleys,
 * and onMagnitudeChanged counts a step when the swing and the time gap are large enough.
 * updateThreshold adapts the required swing from the last four large swings.
 */
package com.sylevo.cp365.customview;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.util.Log;

import com.sylevo.caibo.CaiboApp;
import com.sylevo.cp365.event.IdNamePair;
import com.sylevo.cp365.caibodata.Step;
import com.sylevo.cp365.provider.StepDatabaseHelper;
import com.sylevo.cp365.service.StepService;

import io.reactivex.annotations.NonNull;
import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

import java.text.SimpleDateFormat;
import java.util.Date;

public class StepDetector implements SensorEventListener {

    /**
     * Static and shared by all instances. Sensor callbacks write it, and saveSteps may overwrite
     * or reset it on the IO thread.
     */
    public static int stepCount = 0;
    public static String stepSummary = "0.0";
    public static float sensitivity = 10;
    static boolean stepSensorAvailable;
    float[] accelerationValues = new float[3];
    /**
     * Number of recent step heights averaged to pick the threshold.
     */
    final int                windowSize = 4;
    float[] stepHistory        = new float[windowSize];
    int      historyCount   = 0;
    boolean  aboveThreshold   = false;
    int      upCount           = 0;
    int      lastUpCount      = 0;
    float peakValue            = 0;
    float valleyValue          = 0;
    long  lastStepTime         = 0;
    long previousTime       = 0;
    long  currentTime         = 0;
    float magnitude           = 0;
    float previousMagnitude = 0;
    /**
     * Minimum peak-to-valley swing, in the magnitude's units, for a swing to update
     * dynamicThreshold.
     */
    final float stepMinDelta = 5.3f;
    float dynamicThreshold = 2;       // Default dynamic threshold
    boolean wasAboveThreshold = true;    // Whether the previous sample was rising
    Context context;

    private float pixelOffset;
    private float[] calibration = new float[2];
    private boolean initialized = false;
    /**
     * Step-counter reading from the first event; later readings are measured against it.
     */
    private int initialValue = 0;
    private int lastDelta = 0;

    public StepDetector(final Context context) {
        this.context = context;
        stepSensorAvailable = StepService.hasStepSensor(this.context.getPackageManager());
        pixelOffset = 480 * 0.5f;
        calibration[0] = -(480 * 0.5f * 0.05098581f);
        calibration[1] = -(480 * 0.5f * 0.016666668f);
    }

    /**
     * Maps the average of the recorded step heights to a threshold level.
     */
    public float getStepLevel(final float a[], final int h) {
        int i = 0;
        float avg = 0;
        while (i < h){
            avg += a[i];
            i++;
        }
        // Divides by windowSize, not h; the only caller passes windowSize. For example, heights 6,
        // 7, 8 and 9 average 7.5 and map to 3.3.
        final float last = avg / windowSize;
        // Average 8 or more maps to 4.3, 7 to 8 maps to 3.3, 4 to 7 maps to 2.3, 3 to 4 maps to 2,
        // and below 3 maps to 1.3.
        return last >= 8 ? 4.3f : (last >= 7 && last < 8 ? 3.3f : (last >= 4 && last < 7 ? 2.3f : (last >= 3 && last < 4 ? 2 : 1.3f)));
    }

    public void saveSteps() {
        // Emitting a single empty string only moves the database work onto the IO scheduler.
        Observable.just("").subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(@NonNull String s) throws Exception {
                        // Locking on the class serialises the saves, since every step schedules
                        // one.
                        synchronized (StepDetector.class) {
                        StepDatabaseHelper db = StepDatabaseHelper.getInstance(context);
                        // Rows are keyed by user id and the day as yyyyMMdd in the default time
                        // zone.
                        String date = new SimpleDateFormat("yyyyMMdd").format(new Date());
                        Step step_unlogin = db.getStep("unlogin", date);

                        if (CaiboApp.getInstance().isLoggedIn()) {
                            Step step = db.getStep(CaiboApp.getInstance().getCurrentAccount().userId, date);
                            // On a user's first save of the day, stepCount is replaced by today's
                            // unlogged count, or 0 if there is none, before the row is inserted.
                            if(step == null) {
                                step = new Step();
                                step.setDate(date);
                                step.setUserId(CaiboApp.getInstance().getCurrentAccount().userId);
                                if(step_unlogin != null) {
                                    stepCount = step_unlogin.getNumber();
                                }else{
                                    stepCount = 0;
                                }
                                step.setNumber(stepCount);
                                db.insertStep(step);
                            }
                            step.setNumber(stepCount);
                            db.updateStep(step);
                            EventBus.getDefault().post(new IdNamePair(stepCount, stepSummary));
                        }

                        // With no unlogged row for today, one is created at 0 and stepCount is
                        // reset to 0. This runs after the logged-in branch too.
                        if(step_unlogin == null){
                            step_unlogin = new Step();
                            step_unlogin.setDate(date);
                            step_unlogin.setUserId("unlogin");
                            step_unlogin.setNumber(0);
                            stepCount = 0;
                            db.insertStep(step_unlogin);
                        }else{
                            step_unlogin.setNumber(stepCount);
                            db.updateStep(step_unlogin);

                            // Posted here only when logged out, because the logged-in branch has
                            // already posted the event.
                            if (!CaiboApp.getInstance().isLoggedIn()) {
                                EventBus.getDefault().post(new IdNamePair(stepCount, stepSummary));
                            }
                        }

                        }
                    }
                }, new Consumer<Throwable>() {
                    // Any error from the database work is discarded.
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                    }
                });
    }

    /**
     * Accepts the updated acceleration magnitude, determines if a step has taken place,
     * and if so counts and saves it.
     */
    public void onMagnitudeChanged(final float m) {
        // The first sample only primes previousMagnitude. A zero magnitude at any later time
        // primes it again.
        if (previousMagnitude == 0) {
            previousMagnitude = m;
        } else if (updatePeakState(m, previousMagnitude)) {
            // A peak is reported on the sample after the top, so peakValue holds the previous
            // magnitude.
            previousTime = lastStepTime;
            currentTime = System.currentTimeMillis();

            // Check dynamic threshold
            if ((currentTime - previousTime >= 250) && (peakValue - valleyValue >= dynamicThreshold)) {
                // A step needs at least 250 ms since the last step and a swing of at least
                // dynamicThreshold. For example, peak 14.0 and valley 10.5 give 3.5, which passes
                // the default of 2.
                lastStepTime = currentTime;
                // new step
                Log.i("lihua", "<PedometerRepositoryIml> DetectorNewStep CURRENT_STEP= " + StepDetector.stepCount);
                StepDetector.stepCount++;
                saveSteps();
            }

            // Check static threshold
            if ((currentTime - previousTime >= 250) && (peakValue - valleyValue >= stepMinDelta)) {
                // The check above also uses the same previousTime, so a swing of 5.3 or more both
                // counts a step and retunes the threshold.
                lastStepTime = currentTime;
                // update the dynamic threshold
                dynamicThreshold = updateThreshold(peakValue - valleyValue);
            }
        }

        // final state
        previousMagnitude = m;
    }

    /**
     * Tracks rising and falling runs. A fall after a rise is a peak only if the rise lasted two or
     * more samples or the top reached 20, and the start of a rise records the valley.
     */
    public boolean updatePeakState(final float m, final float pm) {
        wasAboveThreshold = aboveThreshold; // Record the previous state
        boolean peak = false;
        if (m >= pm) {
            aboveThreshold = true;
            upCount++;
        } else {
            // Keeps the length of the rise that just ended for the peak test below.
            lastUpCount = upCount;
            upCount = 0;
            aboveThreshold = false;
        }

        if (!aboveThreshold && wasAboveThreshold) {
            if (lastUpCount >= 2 || pm >= 20) {
                peakValue = pm;
                peak = true;
            }
        } else if (!wasAboveThreshold && aboveThreshold) {
            valleyValue = pm;
        }
        return peak;
    }

    // Records a step height and returns the threshold derived from the history window.
    public float updateThreshold(final float stepHeight) {
        float staticThreshold = dynamicThreshold; // Default
        // The first four heights only fill the window and keep the current threshold. After that,
        // the level is taken from the window before the new height is added, then the oldest
        // height is dropped.
        if (historyCount < windowSize) {
            stepHistory[historyCount] = stepHeight;
            historyCount++;
        } else {
            final float historyThreshold = getStepLevel(stepHistory, windowSize);
            staticThreshold = historyThreshold;
            for (int i = 1; i < windowSize; i++) { // Historical window forward
                stepHistory[i - 1] = stepHistory[i];
            }
            stepHistory[windowSize - 1] = stepHeight; // Add a new step height
        }
        return staticThreshold;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) { }

    @Override
    public void onSensorChanged(SensorEvent event) {
        Sensor sensor;
        // With a step sensor, accelerometer events are ignored; without one, only accelerometer
        // events are used.
        if (stepSensorAvailable) {
            switch (event.sensor.getType()) {
                case Sensor.TYPE_STEP_DETECTOR:
                    // Each detector event is one step.
                    stepCount++;
                    saveSteps();
                    break;

                case Sensor.TYPE_STEP_COUNTER:
                    // The counter reports a running total. The first event sets the baseline, and
                    // each later event adds only the growth since the previous one. For example,
                    // baseline 1000, then 1003 adds 3, then 1005 adds 2.
                    final int currentStep = (int) event.values[0];
                    if (!initialized) {
                        initialized = true;
                        initialValue = currentStep;
                    } else {
                        final int delta = currentStep - initialValue;
                        stepCount += (delta - lastDelta);
                        lastDelta = delta;
                    }
                    saveSteps();
                    break;
            }
        } else {
            sensor = event.sensor;
            synchronized (this) {
                if (sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
                    for (int i = 0; i < 3; i++) {
                        accelerationValues[i] = event.values[i];
                    }
                    // Length of the acceleration vector; at rest it sits near gravity, about 9.8.
                    magnitude = (float) Math.sqrt(accelerationValues[0] * accelerationValues[0] + accelerationValues[1] * accelerationValues[1] + accelerationValues[2] * accelerationValues[2]);
                    onMagnitudeChanged(magnitude);
                }
            }
        }
    }
}
