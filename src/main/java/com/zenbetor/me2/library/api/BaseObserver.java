package com.zenbetor.me2.library.api;

import com.google.gson.JsonParseException;
import com.google.gson.stream.MalformedJsonException;
import com.zenbetor.me2.library.BaseApp;
import com.zenbetor.me2.library.api.exception.LoginOutException;
import com.zenbetor.me2.library.api.exception.NetErrorException;
import com.zenbetor.me2.library.mvp.BaseView;
import com.zenbetor.me2.library.utils.L;

import org.json.JSONException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.observers.DisposableObserver;
import retrofit2.HttpException;

/**
 * Receives the unwrapped data of one request (see BaseRetrofitClient.toSubscribe).
 * <p>
 * A failure reaches the caller as the ApiException or LoginOutException from HttpResultFunc, or as
 * a NetErrorException for HTTP, connection, timeout and parse failures. It goes to the error
 * consumer when there is one, else its message is shown on the view. A LoginOutException (or
 * HTTP 401) kicks the account out, which tells the user, so the view shows nothing for it. The
 * finish action runs after success and after failure.
 */
public class BaseObserver<T> extends DisposableObserver<T> {

    private final BaseView mView;
    private final Consumer<T> mOnNext;
    private final Consumer<Throwable> mOnError;
    private final Action mOnFinish;
    private boolean mDone;

    public BaseObserver(Consumer<T> onNext) {
        this(null, onNext, null, null);
    }

    public BaseObserver(Consumer<T> onNext, Consumer<Throwable> onError) {
        this(null, onNext, onError, null);
    }

    public BaseObserver(Consumer<T> onNext, Action onFinish) {
        this(null, onNext, null, onFinish);
    }

    public BaseObserver(BaseView view, Consumer<T> onNext) {
        this(view, onNext, null, null);
    }

    public BaseObserver(BaseView view, Consumer<T> onNext, Consumer<Throwable> onError) {
        this(view, onNext, onError, null);
    }

    public BaseObserver(BaseView view, Consumer<T> onNext, Action onFinish) {
        this(view, onNext, null, onFinish);
    }

    private BaseObserver(BaseView view, Consumer<T> onNext, Consumer<Throwable> onError, Action onFinish) {
        mView = view;
        mOnNext = onNext;
        mOnError = onError;
        mOnFinish = onFinish;
    }

    @Override
    public void onNext(T t) {
        if (mDone) return;
        try {
            if (mOnNext != null) mOnNext.accept(t);
        } catch (Throwable e) {
            Exceptions.throwIfFatal(e);
            dispose();
            onError(e);
        }
    }

    @Override
    public void onError(Throwable e) {
        if (mDone) return;
        mDone = true;
        Throwable error = toCallerError(e);
        boolean loginOut = error instanceof LoginOutException
                || (error instanceof NetErrorException && ((NetErrorException) error).getErrorType() == NetErrorException.LOGIN_OUT);
        if (loginOut) {
            BaseApp instance = BaseApp.getInstance();
            if (instance != null) instance.kickOut();
        }
        try {
            if (mOnError != null) {
                mOnError.accept(error);
            } else if (mView != null && !loginOut) {
                mView.showMsg(error.getMessage());
            } else {
                L.e("request failed: " + error.getMessage());
            }
        } catch (Throwable inner) {
            Exceptions.throwIfFatal(inner);
            L.e("error consumer failed: " + inner);
        }
        finish();
    }

    @Override
    public void onComplete() {
        if (mDone) return;
        mDone = true;
        finish();
    }

    private void finish() {
        if (mOnFinish == null) return;
        try {
            mOnFinish.run();
        } catch (Throwable e) {
            Exceptions.throwIfFatal(e);
            L.e("finish action failed: " + e);
        }
    }

    /**
     * Server results (ApiException, LoginOutException) pass unchanged; transport and parse
     * failures become a NetErrorException of the matching type; anything else passes unchanged.
     */
    static Throwable toCallerError(Throwable e) {
        if (e instanceof NetErrorException) return e;
        if (e instanceof HttpException) {
            int code = ((HttpException) e).code();
            int type = code == NetErrorException.LOGIN_OUT || code == NetErrorException.NOT_FOUND ? code : NetErrorException.OTHER;
            return new NetErrorException(e, type);
        }
        if (e instanceof SocketTimeoutException) return new NetErrorException(e, NetErrorException.SocketTimeoutError);
        if (e instanceof ConnectException) return new NetErrorException(e, NetErrorException.ConnectExceptionError);
        if (e instanceof UnknownHostException) return new NetErrorException(e, NetErrorException.NO_CONNECT_ERROR);
        if (e instanceof JsonParseException || e instanceof MalformedJsonException || e instanceof JSONException) return new NetErrorException(e, NetErrorException.PARSE_ERROR);
        return e;
    }
}
