// Stand-in for Megvii FaceID's demo library (com.megvii.livenesslib.util.SensorUtil): reads the
// accelerometer to tell whether the phone is held upright. Y stays 0 until a reading arrives.
package com.megvii.livenesslib.util;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

public class SensorUtil implements SensorEventListener {
    public float Y;
    private SensorManager sensorManager;

    public SensorUtil(Context context) {
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        Sensor sensor = sensorManager != null ? sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER) : null;
        if (sensor != null) {
            sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    /** Upright: gravity mostly along the phone's long side (Y at least 8 of 9.8 m/s²). */
    public boolean isVertical() {
        return Y >= 8;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        Y = event.values[1];
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    public void release() {
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
            sensorManager = null;
        }
    }
}
