/*
 * Binds the pen page's list view and cancel button by resource id and routes cancel clicks to
 * onViewClicked through a debouncing listener. The one-argument constructor uses the window's
 * decor view as the source. unbind releases both bindings and works only once.
 */
package com.valdavex.onlinelib.onlineClassroom.extend.bluetoothPen;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenbetor.me2.library.customView.recycler.XRecyclerView;
import com.valdavex.onlinelib.R;

public class BluetoothPenActivity_ViewBinding implements Unbinder {
  private BluetoothPenActivity target;

  private View view7f0801f5;

  public BluetoothPenActivity_ViewBinding(BluetoothPenActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BluetoothPenActivity_ViewBinding(final BluetoothPenActivity target, View source) {
    this.target = target;

    View view;
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", XRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_pen_cancel, "method 'onViewClicked'");
    view7f0801f5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    BluetoothPenActivity target = this.target;
    // A second unbind throws, because target has already been nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_list = null;

    view7f0801f5.setOnClickListener(null);
    view7f0801f5 = null;
  }
}
