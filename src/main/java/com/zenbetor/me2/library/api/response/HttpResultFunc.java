/*
 * RxJava mapping step that unwraps a response envelope into its payload and turns any other result
 * code into an unchecked exception, which the stream reports as an error.
 */
package com.zenbetor.me2.library.api.response;

import com.zenbetor.me2.library.api.exception.ApiException;
import com.zenbetor.me2.library.api.exception.LoginOutException;

import io.reactivex.functions.Function;

/**
 * 服务器返回数据，需要解析 {data:{}} 才能获取到数据
 */
public class HttpResultFunc<T> implements Function<HttpResult<T>, T>{
    @Override
    public T apply(HttpResult<T> httpResult) {
        // Success is checked first, then logout; every other code becomes an ApiException keeping
        // that code, so a result of 5 gives resultCode 5.
        if (httpResult.isResultSuccess()) {
            return httpResult.getData();
        } else if (httpResult.isLoginOut()) {
            throw new LoginOutException(httpResult.getMsg());
        } else {
            throw new ApiException(httpResult.getMsg(), httpResult.getResult());
        }
    }

}
