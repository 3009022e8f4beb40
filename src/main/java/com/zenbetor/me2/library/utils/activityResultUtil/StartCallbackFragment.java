/*
 * A headless fragment that starts activities for result and routes each result to the callback
 * registered under its request code, dropping the entry once it fires.
 */
package com.zenbetor.me2.library.utils.activityResultUtil;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;

public final class StartCallbackFragment extends Fragment {

    private SparseArray<StartForResultManager.CallbackAdapter> mCallbackArr =new SparseArray<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retaining the instance keeps mCallbackArr alive across configuration changes while the
        // started activity is open.
        setRetainInstance(true);
    }

    public void startForResult(Intent intent, int requestCode, StartForResultManager
            .CallbackAdapter callback){
        // A second start with the same request code replaces the earlier callback.
        mCallbackArr.put(requestCode , callback);
        startActivityForResult(intent , requestCode);
    }

    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        StartForResultManager.CallbackAdapter callback = mCallbackArr.get(requestCode);
        if(callback==null){
            return;
        }
        mCallbackArr.remove(requestCode);

        // A result without an Intent, such as a plain cancel, goes to onResultError instead of
        // onActivityResult.
        if(data == null){
            callback.onResultError();
            return;
        }
        callback.onActivityResult(resultCode , data);
    }
}
