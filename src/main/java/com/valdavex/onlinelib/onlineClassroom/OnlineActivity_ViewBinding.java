package com.valdavex.onlinelib.onlineClassroom;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdavex.onlinelib.R;
import com.valdavex.onlinelib.custom_view.BarrageLikeView;
import com.valdavex.onlinelib.custom_view.NetworkPointView;
import com.valdavex.onlinelib.custom_view.OnlineGroupView;

/**
 * Binds the views every classroom screen has: the root, the group bar, the class time, the praise
 * barrage, the network banner and the stub of the head-count camera.
 */
public class OnlineActivity_ViewBinding implements Unbinder {
    private OnlineActivity target;

    public OnlineActivity_ViewBinding(OnlineActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public OnlineActivity_ViewBinding(OnlineActivity target, View source) {
        this.target = target;

        target.viewGroup_online = Utils.findRequiredViewAsType(source, R.id.viewGroup_online, "field 'viewGroup_online'", ViewGroup.class);
        target.onlineGroupView = Utils.findRequiredViewAsType(source, R.id.onlineGroupView, "field 'onlineGroupView'", OnlineGroupView.class);
        target.tv_onlineTime = Utils.findRequiredViewAsType(source, R.id.tv_onlineTime, "field 'tv_onlineTime'", TextView.class);
        target.barrageLikeView = Utils.findRequiredViewAsType(source, R.id.barrageLikeView, "field 'barrageLikeView'", BarrageLikeView.class);
        target.networkPointView = Utils.findRequiredViewAsType(source, R.id.networkPointView, "field 'networkPointView'", NetworkPointView.class);
        target.vStub_takeUserPicture = Utils.findRequiredViewAsType(source, R.id.vStub_takeUserPicture, "field 'vStub_takeUserPicture'", ViewStub.class);
    }

    @Override
    public void unbind() {
        OnlineActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewGroup_online = null;
        target.onlineGroupView = null;
        target.tv_onlineTime = null;
        target.barrageLikeView = null;
        target.networkPointView = null;
        target.vStub_takeUserPicture = null;
    }
}
