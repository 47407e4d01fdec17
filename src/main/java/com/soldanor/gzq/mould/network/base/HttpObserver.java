/*
 * Base RxJava observer that turns each HttpResult into one of two abstract callbacks,
 * onNext(message, data) or onError(status, error), for the request presenters. Business status
 * codes in the response body are sorted in onNext. Transport and server failures arrive in
 * onError, where ExceptionHandler turns them into a code and message, and the error_description
 * from a JSON error body is preferred when there is one. Both paths also manage the stored login:
 * a remote-login status clears the token held in Hawk and in SharedPreferences and posts an RxBus
 * event, and an HTTP 401 clears the saved login fields one second later.
 */
package com.soldanor.gzq.mould.network.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.View;

import com.soldanor.gzq.farme.exception.ExceptionHandler;
import com.soldanor.gzq.mould.R;
import com.soldanor.gzq.mould.activity.login.LoginActivity;
import com.soldanor.gzq.mould.app.RxBusPostman;
import com.soldanor.gzq.mould.app.event.RemoteLoginEvent;
import com.soldanor.gzq.mould.bean.base.BaseErrorBean;
import com.gitonway.lee.niftymodaldialogeffects.lib.Effectstype;
import com.gitonway.lee.niftymodaldialogeffects.lib.FWorkDialogBuilder;
import com.google.gson.Gson;
import com.hacker.fujie.network.ActivityStackManager;
import com.heima.easysp.SharedPreferencesUtils;
import com.orhanobut.hawk.Hawk;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import retrofit2.HttpException;

/**
 * 封装公共的Observer
 * 功能：
 * 1. 封装成功返回
 * 2. 封装失败返回
 * 3. 处理登录失效(401)时清除本地登录信息，其他设备登录时发送异地登录事件
 */
public abstract class HttpObserver<T> implements Observer<HttpResult<T>> {

    /**
     * Used to open SharedPreferences when the stored token is cleared.
     */
    private Context mContext;

    private Gson gson;

    public HttpObserver(Context context) {
        mContext = context;
    }

    /**
     * The Disposable is not kept, so this observer cannot cancel the request itself.
     */
    @Override
    public void onSubscribe(Disposable d) {
    }

    /**
     * Status 900000 is success and goes to onNext; the first 925871 ends the saved login and posts a
     * remote login event, and calls neither callback, so the caller never hears back; any other status goes to onError.
     */
    @Override
    public void onNext(HttpResult<T> value) {
        if (value.getStatus() == 900000) {
            if (value.getData() != null) {
                // The message is passed to the caller as the server sent it.
                onNext(value.getMessage(), value.getData());
            } else {
                // Subclasses must accept null data here; the presenters pass it straight to their
                // success callbacks.
                onNext(value.getMessage(), null);
            }
        } else if (value.getStatus() == 925871) {
            // 账号在其他设备登录
            if (!"".equals(Hawk.get("token", ""))) {
                // The token is cleared in both Hawk and SharedPreferences, so neither store still
                // holds it. This also makes a repeated 925871 skip this block.
                Hawk.put("token", "");
                SharedPreferencesUtils.init(mContext).putString("token", "");
                RxBusPostman.postRemoteLoginEventEvent(new RemoteLoginEvent(value.getStatus()));
            }
        } else {
            onError(value.getStatus(), value.getError_description());
        }
    }

    @Override
    public void onError(Throwable e) {
        if (e instanceof HttpException || e instanceof ExceptionHandler.ServerException) {
            ExceptionHandler.ResponseThrowable responseThrowable = ExceptionHandler.handleException(e);
            // If the body is not valid JSON or parses to null, the handler's message is passed on
            // instead.
            BaseErrorBean baseErrorBean = null;
            try {
                baseErrorBean = new Gson().fromJson(responseThrowable.message, BaseErrorBean.class);
            } catch (RuntimeException ignored) {
            }
            // new Handler() binds to the calling thread's Looper, so this path must run on a
            // thread that has one. onError below runs first, before these fields are cleared.
            if (responseThrowable.code == 401) {
                // 延迟清除本地保存的登录信息
                new Handler().postDelayed(()->{
                    SharedPreferencesUtils.init(mContext).putString("token", "");
                    Hawk.put("token", "");
                    Hawk.put("userId", "");
                    // Numeric flags are reset to -1 or 0.0 instead of being removed, so later Hawk
                    // reads return these values rather than a default.
                    Hawk.put("isVip", -1);
                    Hawk.put("isExpert", -1);
                    Hawk.put("inviteCode", "");
                    Hawk.put("infoPerfection", 0d);
                    Hawk.put("techPerfection", 0d);
                    Hawk.put("isAuth", -1);
                    Hawk.put("phone", "");
                }, 1000);
            }
            // For example, a 401 whose message parses to a BaseErrorBean gives onError(401, its
            // error_description); if parsing fails, it gives onError(401,
            // responseThrowable.message).
            onError(responseThrowable.code, baseErrorBean != null ? baseErrorBean.getError_description() : responseThrowable.message);
        } else {
            // Any other throwable skips body parsing and passes the handler's code and message
            // unchanged.
            ExceptionHandler.ResponseThrowable responseThrowable = ExceptionHandler.handleException(e);
            onError(responseThrowable.code, responseThrowable.message);
        }
    }

    /**
     * Shows an offline notice. The first button only dismisses it. The second clears the
     * SharedPreferences token, opens LoginActivity in a fresh task and removes the given activity
     * from the stack.
     */
    private void loginDialog(Activity activity) {
        final FWorkDialogBuilder dialogBuilder = FWorkDialogBuilder.getInstance(activity);
        dialogBuilder.withTitle("下线通知")
                .withTitleColor("#333333")
                .withDividerColor("#11000000")
                .withMessage("你的账号在另一台手机登录,如非本人操作,则密码可能泄露,建议及时修改密码。")
                .withMessageColor("#666666")
                .withMessageSize(14)
                .withDialogColor("#FFFFFFFF")
                .isCancelableOnTouchOutside(true)
                .withDuration(700)
                .withEffect(Effectstype.SlideBottom)
                .withButton1Text("退出")
                .withButton2Text("重新登录")
                .withButtonDrawableBtn1(R.drawable.btn_selector1)
                .setButton1Click(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialogBuilder.dismiss();
                    }
                })
                .setButton2Click(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialogBuilder.dismiss();
                        // Only the SharedPreferences copy of the token is cleared here; the copy
                        // in Hawk is left as it is.
                        SharedPreferencesUtils.init(activity).putString("token", "");

                        Intent intent = new Intent(activity, LoginActivity.class);
                        // NEW_TASK combined with CLEAR_TASK discards the activities of the
                        // existing task, so Back does not return to them.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        activity.startActivity(intent);
                        ActivityStackManager.getInstance().exitActivity(activity);
                    }
                })
                .show();
    }

    /**
     * Receives business statuses other than 900000 and 925871, as well as transport and server
     * failures.
     */
    public abstract void onError(int status, String error);

    /**
     * Called only for status 900000, and data may be null.
     */
    public abstract void onNext(String message, T data);

    @Override
    public void onComplete() {

    }
}
