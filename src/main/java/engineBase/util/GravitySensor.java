/*
 * Reads the device accelerometer. The constructor looks up the default accelerometer and registers
 * a listener at the game delay rate, and each callback overwrites x, y and z, which the getters
 * return. All three read 0 until the first event arrives.
 */
package engineBase.util;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * 建立重力传感器
 *
 */
public class GravitySensor {
    /**
     * 获得x轴的值
     *
     * @return
     */
    public float getX() {
        return x;
    }

    /**
     * 获得y轴的值
     *
     * @return
     */
    public float getY() {
        return y;
    }

    /**
     * 获得z轴的值
     *
     * @return
     */
    public float getZ() {
        return z;
    }

    /**
     * 构造函数
     *
     * @param context
     */
    public GravitySensor(Context context) {
        sensorManager = (SensorManager) context
                .getSystemService(Context.SENSOR_SERVICE);
        sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        final SensorEventListener sel = new SensorEventListener() {
            public void onSensorChanged(SensorEvent event) {
                // DATA_X, DATA_Y and DATA_Z select the first three entries of the event's values
                // array, the acceleration along each device axis.
                x = event.values[SensorManager.DATA_X];
                y = event.values[SensorManager.DATA_Y];
                z = event.values[SensorManager.DATA_Z];
            }

            public void onAccuracyChanged(Sensor sensor, int accuracy) {
            }
        };
        sensorManager.registerListener(sel, sensor, SensorManager.SENSOR_DELAY_GAME);
    }
    /**
     * x轴的值
     */
    private float x;
    /**
     * y轴的值
     */
    private float y;
    /**
     *  z轴的值
     */
    private float z;
    /**
     * 管理器
     */
    private SensorManager sensorManager;
    /**
     * 传感器
     */
    private Sensor sensor;

}
