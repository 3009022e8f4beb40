/*
 * Binds a list of IMGroupMessage to view holders chosen by message type. getItemViewType asks
 * IMMsgViewHolderFactory for a holder class and turns it into a small index. onCreateViewHolder
 * builds that class by reflection and lets it inflate its layout, and onBindViewHolder passes the
 * message to refresh. The adapter also answers questions about time headers and transfer progress.
 */
package com.valdavex.im.message.session.module.list;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valdavex.im.base.ui.IMViewHolder;
import com.valdavex.im.entity.IMGroupMessage;
import com.valdavex.im.message.session.viewholder.IMMsgViewHolderBase;
import com.valdavex.im.message.session.viewholder.IMMsgViewHolderFactory;
import com.netease.nimlib.sdk.msg.constant.AttachStatusEnum;

import java.util.ArrayList;
import java.util.List;

/**
 * The adapter of a message list: each message is shown by the view holder that
 * IMMsgViewHolderFactory names for its type.
 */
public class IMMsgAdapter extends RecyclerView.Adapter<IMMsgAdapter.Holder> {
    /** A time header shows when this much has passed since the message before. */
    private static final long TIME_GAP = 5 * 60 * 1000L;

    public interface ViewHolderEventListener {
        void onItemClick();

        void onFailedBtnClick(IMGroupMessage message);

        boolean onViewHolderLongClick(View clickView, View viewHolderView, IMGroupMessage item);
    }

    static final class Holder extends RecyclerView.ViewHolder {
        final IMViewHolder item;

        Holder(View view, IMViewHolder item) {
            super(view);
            this.item = item;
        }
    }

    private final List<IMGroupMessage> items;
    /**
     * Holds the holder classes in the order they were first seen; a class's position in this list
     * is its view type.
     */
    private final List<Class<? extends IMMsgViewHolderBase>> viewTypes = new ArrayList<>();
    private ViewHolderEventListener eventListener;

    public IMMsgAdapter(List<IMGroupMessage> items) {
        this.items = items;
    }

    public ViewHolderEventListener getEventListener() {
        return eventListener;
    }

    public void setEventListener(ViewHolderEventListener eventListener) {
        this.eventListener = eventListener;
    }

    @Override
    public int getItemViewType(int position) {
        Class<? extends IMMsgViewHolderBase> type = IMMsgViewHolderFactory.getViewHolderByType(items.get(position));
        // A class is added the first time a message needs it, so a type number never changes for
        // this adapter. If the first message needs class A and the second needs class B, they get
        // types 0 and 1, and a later A message gets 0 again.
        if (!viewTypes.contains(type)) {
            viewTypes.add(type);
        }
        return viewTypes.indexOf(type);
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        IMViewHolder item;
        try {
            // Each holder class needs an accessible no-argument constructor; a failure to create
            // one is rethrown as IllegalStateException.
            item = viewTypes.get(viewType).newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return new Holder(item.create(this, parent), item);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        holder.item.refresh(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public boolean needShowTime(IMGroupMessage message) {
        // indexOf uses equality, and a message not found gives -1. Such a message, like the first
        // one in the list, always shows the time. A gap of 240000 ms after the previous message
        // shows no header, while a gap of 300000 ms does.
        int index = items.indexOf(message);
        return index <= 0 || message.getTime() - items.get(index - 1).getTime() >= TIME_GAP;
    }

    /**
     * How much of the message's attachment is transferred, from 0 to 1; the SDK reports no steps in
     * between, so it is 0 until the transfer is done.
     */
    public float getProgress(IMGroupMessage message) {
        return message.getAttachStatus() == AttachStatusEnum.transferred ? 1f : 0f;
    }
}
