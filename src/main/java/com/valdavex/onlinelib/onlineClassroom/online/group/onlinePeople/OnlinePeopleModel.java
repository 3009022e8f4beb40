/*
 * Implements the contract's single model call by forwarding the hand-raise approval to the shared
 * Retrofit client and returning its Disposable unchanged.
 */
package com.valdavex.onlinelib.onlineClassroom.online.group.onlinePeople;

import com.zenbetor.me2.library.api.BaseObserver;
import com.valdavex.onlinelib.api.OnlineRetrofitClient;

import io.reactivex.disposables.Disposable;

public class OnlinePeopleModel implements OnlinePeopleContract.Model {

    @Override
    public Disposable agreeHandsUp(String userId, String assistantId, BaseObserver observer) {
        return OnlineRetrofitClient.getInstance().agreeHandsUp(userId, assistantId, observer);
    }


}
