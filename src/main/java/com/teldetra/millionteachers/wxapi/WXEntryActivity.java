package com.teldetra.millionteachers.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.teldetra.millionteachers.util.LogUtil;
import com.teldetra.millionteachers.util.UserBeanCacheHelper;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.Call;

/**
 * WeChat's answer to the login screens' SendAuth.Req (the SDK delivers it to this class of the
 * app's package). A successful authorisation's code is exchanged for the user's openid, which is
 * stored under "wxopenid": the login screen's onResume then signs in with it (user/thrid-login).
 * Any other answer just closes this screen.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        if (!api.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.errCode == BaseResp.ErrCode.ERR_OK && resp instanceof SendAuth.Resp) {
            getOpenid(((SendAuth.Resp) resp).code);
        } else {
            finish();
        }
    }

    /** Exchanges the authorisation code for the access token answer, which carries the openid. */
    private void getOpenid(String code) {
        OkHttpUtils.get()//
                .url("https://api.weixin.qq.com/sns/oauth2/access_token")//
                .addParams("appid", "YOUR_WECHAT_APP_ID")
                .addParams("secret", "YOUR_WECHAT_APP_SECRET")
                .addParams("code", "" + code)
                .addParams("grant_type", "authorization_code")
                .build()//
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtil.d("请求错误..");
                        finish();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            String openid = new JSONObject(response).optString("openid");
                            if (!TextUtils.isEmpty(openid)) {
                                UserBeanCacheHelper.saveString("wxopenid", openid);
                            }
                        } catch (JSONException e) {
                            LogUtil.e(e.toString());
                        }
                        finish();
                    }
                });
    }
}
