/*
 * Dialog-style page for choosing, connecting or forgetting a handwriting pen. A refresh asks for
 * Bluetooth permission, turns the adapter on, puts a null placeholder row for the connected pen at
 * the top, and starts ScanPen, which appends discovered devices. Tapping a row either forgets the
 * current pen and refreshes, or saves the tapped MAC and calls newConnect. BluWritingUtil then
 * calls connect(), which closes the progress dialog and, on success, the page. The connect
 * listener is registered in initView and cleared in doDestroy, along with the scanner.
 */
package com.valdavex.onlinelib.onlineClassroom.extend.bluetoothPen;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.zenbetor.me2.library.customView.recycler.XAdapter;
import com.zenbetor.me2.library.customView.recycler.XRecyclerView;
import com.zenbetor.me2.library.customView.recycler.XViewHolder;
import com.zenbetor.me2.library.utils.ActivityAnimUtils;
import com.zenbetor.me2.library.utils.Check;
import com.zenbetor.me2.library.utils.ScreenUtil;
import com.valdavex.onlinelib.R;
import com.valdavex.onlinelib.R2;
import com.valdavex.onlinelib.base.OnlineBaseActivity;
import com.valdavex.onlinelib.utils.OnlinePermissionHelper;
import com.valdavex.onlinelib.utils.SharePref.OnlineLocalInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * #Description :手写板连接
 */
public class BluetoothPenActivity extends OnlineBaseActivity implements BluWritingUtil.ConnectLister, XRecyclerView.XRefreshListener {
    @BindView(R2.id.rv_list)
    XRecyclerView rv_list;

    private ScanPen mScanPen;
    /**
     * Empty means no connected pen is shown; each row's displayed address is compared to it to
     * show the check mark.
     */
    private String mAddress = "";
    private String mName = "";

    public static void start() {
        ActivityUtils.startActivity(BluetoothPenActivity.class, ActivityAnimUtils.getBottomIn(), ActivityAnimUtils.getStay());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setWindowParams();
    }

    private void setWindowParams() {
        setBackGround(R.drawable.shape_bg_white_radius_5);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Window height is half the screen width.
        params.height = ScreenUtil.getScreenWidth(this) / 2;
        getWindow().setAttributes(params);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_bluetooth_pen;
    }

    @Override
    protected void initView() {
        super.initView();
        BluWritingUtil.setConnectListener(this);
        initAdapter();
    }

    @Override
    protected void initRequest() {
        super.initRequest();
        rv_list.refreshData();
    }

    private void initAdapter() {
        rv_list.getRecyclerView().setHasFixedSize(true);
        rv_list.getRecyclerView().setLayoutManager(new LinearLayoutManager(mContext));
        rv_list.setAdapter(new XAdapter<BluetoothDevice>(R.layout.item_bluetooth_pen) {
            @Override
            protected void convert(XViewHolder helper, BluetoothDevice item) {
                TextView deviceName = helper.getView(R.id.device_name);
                TextView deviceAdress = helper.getView(R.id.device_address);
                // A null item is the placeholder row for the connected pen, filled from mName and
                // mAddress.
                if (item == null) {
                    deviceName.setText(!Check.isEmpty(mName) ? mName : "Unknow device");
                    deviceAdress.setText(mAddress);
                } else {
                    deviceName.setText(!Check.isEmpty(item.getName()) ? item.getName() : "Unknow device");
                    deviceAdress.setText(item.getAddress());
                }

                // The check mark shows only on the row whose displayed address equals mAddress.
                helper.setVisible(R.id.iv_choice_pen, mAddress.equals(deviceAdress.getText().toString()));
            }
        });
        rv_list.setRefreshList(this, null);
        //扫描手写板
        mScanPen = new ScanPen(rv_list.getAdapter());
        rv_list.getAdapter().setOnItemClickListener((adapter, view, position) -> {
            // click stays false while a connection attempt is pending. Its outcome sets it back.
            if (!click) return;//防止快速点击
            if (position < 0) return;
            mScanPen.stopDiscover();

            BluetoothDevice item = (BluetoothDevice) adapter.getItem(position);
            // Forgetting the pen opens no progress dialog, so click stays true and the list
            // reloads at once.
            if (item == null || mAddress.equals(item.getAddress())) {//选中的已连接的设备 或者选中的是空设备（表示已经连接过但是手写板没打开）
                //选择的是需要取消的
                BluWritingUtil.disConnect(false);
                OnlineLocalInfo.saveRemoteData("BLUETOOTH_PEN", "");
                mAddress = "";
                mName = "";
                initRequest();
                return;
            }

            // Taps stay blocked until connect() reports back. The MAC is saved before newConnect
            // because a deferred connection reads it from storage.
            click = false;
            showProgressDialog();
            OnlineLocalInfo.saveRemoteData("BLUETOOTH_PEN", item.getAddress());
            BluWritingUtil.newConnect(item.getAddress());
        });
    }

    /**
     * Guard against starting a second connection while one is pending.
     */
    boolean click = true;

    @OnClick(R2.id.iv_pen_cancel)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void finish() {
        super.finish();
        ActivityAnimUtils.setBottomOut(this);
    }

    @Override
    protected void doDestroy() {
        // Clears the static listener so BluWritingUtil no longer calls into this destroyed page.
        BluWritingUtil.setConnectListener(null);
        if (mScanPen != null) {
            mScanPen.destroyDiscover();
        }
        super.doDestroy();
    }

    @Override
    public void connect(boolean connected) {
        // The dialog is dismissed and taps re-enabled on both outcomes. Only a successful connect
        // closes the page.
        dismissProgressDialog();
        click = true;
        if (connected) {
            showMsg(getString(R.string.connect_pen_success));
            finish();
        }
    }

    @Override
    public void xRefresh() {
        OnlinePermissionHelper.requestBluethooth(() -> {
            BluetoothAdapter.getDefaultAdapter().enable();

            // When connected, the scanner filters out the saved address, so that pen appears only
            // as the placeholder row.
            if (BluWritingUtil.isConnected()) {
                mAddress = (String) OnlineLocalInfo.getRemoteData("BLUETOOTH_PEN", "");
                mName = (String) OnlineLocalInfo.getRemoteData("BLUETOOTH_Name", "");
                mScanPen.setmAddress(mAddress);
            } else {
                mScanPen.setmAddress("");
            }

            // Each refresh resets the list to at most the placeholder; scan results are then
            // appended to it.
            List<BluetoothDevice> devices = new ArrayList<>();
            if (!mAddress.equals("")) {
                devices.add(null);
            }
            rv_list.setData(devices);

            mScanPen.startDiscover();

        }, () -> {
            showMsg(getString(R.string.premission_bluetooth));
        });
    }
}
