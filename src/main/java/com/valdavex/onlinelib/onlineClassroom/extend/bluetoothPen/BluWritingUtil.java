/*
 * Keeps one shared pen controller in static fields and drives its connect and disconnect cycle for
 * a single MAC address, saving the last connected address through OnlineLocalInfo under
 * "BLUETOOTH_PEN". connectByMAC builds a controller whose callback reports connection results to
 * the registered ConnectLister. The same callback turns each batch of pen points into screen
 * coordinates and MotionEvents for the DrawLister. newConnect and the disconnect branch of that
 * callback work together through mRequestConnect: while an old device is still connected, the new
 * connection waits for its disconnect broadcast, then reads the saved MAC back and connects.
 * Listeners and drawing size are static too, so they must be set before the events they should
 * see.
 */
package com.valdavex.onlinelib.onlineClassroom.extend.bluetoothPen;

import android.content.Context;
import android.view.MotionEvent;

import com.zenbetor.me2.library.BaseApp;
import com.zenbetor.me2.library.utils.Check;
import com.zenbetor.me2.library.utils.L;
import com.valdavex.onlinelib.utils.SharePref.OnlineLocalInfo;
import com.dalnolio.digitalNote.DigitalNoteController;
import com.dalnolio.digitalNote.DigitalNoteControllerCallBack;
import com.dalnolio.model.DigitalNotePoint;

import java.util.ArrayList;

public class BluWritingUtil {

    public static DigitalNoteController getController() {
        return mController;
    }

    /**
     * The single shared controller, replaced by connectByMAC and cleared only by disConnect(true);
     * every getter treats null as not connected.
     */
    static DigitalNoteController mController;
    /**
     * Set by newConnect when a connection must wait for the old device's disconnect broadcast, and
     * consumed once by the DISCONNECTED branch.
     */
    static boolean mRequestConnect;//该变量用来表示是否需要自动连接

    /**
     * Does nothing when no MAC is saved or when the current controller already reports connected,
     * even if it is connected to another address.
     */
    static public void connectBluWritingByLocalMAC() {
        String mac = (String) OnlineLocalInfo.getRemoteData("BLUETOOTH_PEN", "");
        if (!Check.isEmpty(mac)) {
            if (mController == null || !mController.getDeviceConnectStatus()) {
                connectByMAC(BaseApp.getAppContext(), mac);
            }
        }
    }

    /**
     * Returns true only when a live connection was asked to drop, so a disconnect broadcast is
     * expected; it returns false for no controller, not connected, or an exception. With destroy,
     * the receiver and callback are detached and the static is cleared first.
     */
    public static boolean disConnect(boolean destroy) {
        try {
            if (mController != null) {
                // Local copy so the old connection can still be closed after mController is nulled
                // below.
                DigitalNoteController controller = mController;
                if (destroy) {
                    mController.unregisterReceiver(BaseApp.getAppContext());
                    mController.setDigitalNoteControllerCallBack(null);
                    mController = null;
                }
                if (controller.getDeviceConnectStatus()) {
                    controller.digitalNoteDisconnect();//断开连接后会触发广播  com.usi.btLE.ACTION_GATT_DISCONNECTED
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * When an existing connection is being dropped, the flag stays set and the DISCONNECTED
     * callback connects using the MAC read from storage, not this argument. Callers must therefore
     * save the MAC under "BLUETOOTH_PEN" first. Otherwise the flag is cleared and the connection
     * starts at once.
     */
    public static void newConnect(String mac) {
        mRequestConnect = true;
        if (!disConnect(false)) {//重新建立控制器，建立或者断开连接
            mRequestConnect = false;
            connectByMAC(BaseApp.getAppContext(), mac);
        }
    }

    /**
     * 手写板是否已经连接
     */
    public static boolean isConnected() {
        if (mController != null) {
            return mController.getDeviceConnectStatus();
        } else {
            return false;
        }
    }

    /**
     * 已经配对上的设备地址
     */
    public static String getPairedMac() {
        if (mController != null) {
            return mController.getDeviceMacAddress();
        }
        return null;
    }

    /**
     * 设置设备名字
     */
    public static void setDeviceName(String name) {
        if (mController != null && mController.getDeviceConnectStatus()) {
            mController.setA5DigitalNoteName(name);
        }
    }

    static DrawLister mDrawLister;
    static int mHeight, mWidth;

    /**
     * Size is stored only when height < width: (1080, 1920) is kept, while (1920, 1080) keeps the
     * previous values (initially 0) but still sets the listener.
     */
    public static void setDrawListener(DrawLister drawListener, int height, int width) {
        mDrawLister = drawListener;
        if (height < width) {
            mHeight = height;
            mWidth = width;
        }

    }

    /**
     * Overrides the height with no orientation check.
     */
    public static void setHeight(int height) {
        mHeight = height;
    }

    public static void setConnectListener(ConnectLister connectListener) {
        mConnectLister = connectListener;
    }

    static ConnectLister mConnectLister;


    /**
     * Returns the existing controller unchanged only if it is connected to this exact MAC.
     * Otherwise the old one is torn down with disConnect(true) and a new one is built.
     */
    public static DigitalNoteController connectByMAC(Context context, String mac) {
        if (mController == null || !mController.getDeviceConnectStatus() || !mController.getDeviceMacAddress().equals(mac)) {//判断是否已经连接上了
            disConnect(true);
            mController = new DigitalNoteController(context, new DigitalNoteControllerCallBack() {
                // Kept across notifications for this controller, so a stroke can span several
                // point batches.
                boolean isDrawing = false;

                @Override
                public void onConnectStatusChanged(String connectStatus) {
                    super.onConnectStatusChanged(connectStatus);
                    switch (connectStatus) {
                        case "com.usi.btLE.ACTION_GATT_CONNECTED":
                            break;

                        // Reports the drop to the listener and, if a newConnect is pending, starts
                        // the deferred connection exactly once.
                        case "com.usi.btLE.ACTION_GATT_DISCONNECTED":
                            if (mConnectLister != null) {
                                mConnectLister.connect(false);
                            }
                            if (mRequestConnect) {//新的设备连接过程中，还有前个设备的连接状态未处理
                                mRequestConnect = false;
                                String mac = (String) OnlineLocalInfo.getRemoteData("BLUETOOTH_PEN", "");
                                connectByMAC(BaseApp.getAppContext(), mac);
                            }
                            L.e("手写板连接取消");
                            break;

                        // Only service discovery counts as connected: the address and name are
                        // saved, the modes are set, and the listener gets true. CONNECTED alone
                        // does nothing.
                        case "com.usi.btLE.ACTION_GATT_SERVICES_DISCOVERED":
                            OnlineLocalInfo.saveRemoteData("BLUETOOTH_PEN", mac);
                            OnlineLocalInfo.saveRemoteData("BLUETOOTH_Name", mController.getNoteName());
                            mController.setUploadMode();//设置成上传模式
                            mController.setRealTimeMode();//设置实时模式！
                            if (mConnectLister != null) {
                                mConnectLister.connect(true);
                            }
                            L.e("手写板连接成功");

                            break;
                    }
                }

                @Override
                public void onDrawPointNotify() {
                    super.onDrawPointNotify();
                    // Without a draw listener the points are not read at all.
                    if (mDrawLister == null) {
                        return;
                    }
                    ArrayList<DigitalNotePoint> arrayList = mController.getNewestPointArray();
                    for (int index = 0; index < arrayList.size(); index++) {
                        DigitalNotePoint lePoint = arrayList.get(index);
                        // A null point stops the rest of the batch, including later pen-position
                        // updates.
                        if (lePoint == null) {
                            return;
                        }

                        // Axes are swapped and screen y is flipped. With Y 11000 and width 1920, x
                        // = 10000 * 1920 / 20000 = 960. With X 7400 and height 1080, y = 1080 -
                        // 7400 * 1080 / 14800 = 540.
                        float x = (lePoint.getY() - 1000) * mWidth / 20000;
                        float y = mHeight - lePoint.getX() * mHeight / 14800;
                        // Only the first point of each batch moves the pen indicator.
                        if (index == 0) {
                            //移动笔
                            mDrawLister.onShowPen(x, y);
                        }

                        // A zero-pressure point while no stroke is active is hover, so it is
                        // skipped after any pen-position update.
                        if (!isDrawing && lePoint.getP() == 0) {//通过P值判断手势按下还是抬起 手指判断
                            continue;
                        }

                        // Pressures 0, 30, 40, 0 yield: skip, DOWN, MOVE, UP (the last ends the
                        // stroke). The action stays -1 only for a negative P during a stroke, and
                        // that point is dropped.
                        int action = -1;
                        // DOWN is raised when contact starts, on whichever point of the batch
                        // it begins.
                        if (!isDrawing) {
                            action = MotionEvent.ACTION_DOWN;
                            isDrawing = true;
                        } else if (isDrawing && lePoint.getP() > 0) {
                            action = MotionEvent.ACTION_MOVE;
                        } else if (isDrawing && lePoint.getP() == 0) {
                            action = MotionEvent.ACTION_UP;
                            isDrawing = false;
                        }

                        if (action == -1) {
                            continue;
                        }
                        // Down time and event time are the same instant, and meta state is 0.
                        long now = System.currentTimeMillis();
                        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
                        mDrawLister.onDrawPoints(event);
                    }
                }

                @Override
                public void getButtonCallback(String arg0) {
                    super.getButtonCallback(arg0);
                }
            }, mac);

        }
        return mController;
    }


    public interface ConnectLister {
        void connect(boolean connected);
    }

    public interface DrawLister {
        /**
         * 显示笔在屏幕的位置
         * <p>
         * x、y按比例缩放后的屏幕坐标
         *
         * @param x x坐标
         * @param y y坐标
         */
        void onShowPen(float x, float y);

        /**
         * 绘制笔的点击事件
         *
         * @param event 事件
         */
        void onDrawPoints(MotionEvent event);
    }
}
