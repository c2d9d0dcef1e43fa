/*
 * Shows an invite list: a RecyclerView with a ShareHeader on top and rows from a sharesublist
 * request. Each row can open its image in ExclusiveMaterialActivity or copy its text to the
 * clipboard. init first builds a teachCode query from the cached share_code, then sets up the QQ
 * and WeChat share clients, binds views and requests the first page. sendToWeiXin and shareToQQ
 * are public share entry points. QQ results come back through onActivityResult and are reported as
 * toasts by ShareUiListener.
 */
package com.teldetra.millionteachers.ui.activity.sharepolite;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.teldetra.millionteachers.R;
import com.teldetra.millionteachers.api.BaseModel;
import com.teldetra.millionteachers.api.HttpMethods;
import com.teldetra.millionteachers.api.ServiceApi;
import com.teldetra.millionteachers.app.DWApplication;
import com.teldetra.millionteachers.ui.adapter.InviteFriendsAdapter;
import com.teldetra.millionteachers.ui.base.BaseActivity;
import com.teldetra.millionteachers.ui.bean.ShareFriendsRsp;
import com.teldetra.millionteachers.util.ClickUtil;
import com.teldetra.millionteachers.util.IntentUtils;
import com.teldetra.millionteachers.util.ToastUtils;
import com.teldetra.millionteachers.util.UserBeanCacheHelper;
import com.teldetra.millionteachers.util.XLinearLayoutManager;
import com.teldetra.millionteachers.widget.progress.ObserverResponseListener;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

/**
 * 我的  邀请好友
 */
public class InviteFriendsActivity extends BaseActivity {
    /**
     * QQ share client created in initWx and used by shareToQQ.
     */
    private Tencent mTencent;
    @BindView(R.id.my_vp_friemds)
    RecyclerView my_vp_friemds;
    @BindView(R.id.img_mycash_back)
    ImageView img_mycash_back;
    InviteFriendsAdapter inviteFriendsAdapter;
    View emptyView;
    /**
     * The row last tapped; set on each child click before that click's action runs.
     */
    ShareFriendsRsp.ListBean sharepolistallrsp;
    /**
     * When true, the next response is appended instead of replacing the list; it is reset after
     * one append.
     */
    private boolean more;
    /**
     * Holds rsp.getTotal() from the latest response.
     */
    private int totalpagecount;
    private int page = 1;
    /**
     * Page size sent with each request.
     */
    private int pagnumber = 50;
    private IWXAPI msgApi;
    /**
     * Stays "" unless the cache holds a non-empty value other than the text "null".
     */
    String share_code = "";
    /**
     * Either "" or "?teachCode=" followed by share_code; for example, code ABC gives
     * "?teachCode=ABC".
     */
    String urlshare_code = "";
    ShareHeader shareHeader;
    @Override
    public int getLayoutId() {
        return R.layout.activity_invite_newfriends;
    }

    @Override
    public void init() {
        if (!TextUtils.isEmpty(UserBeanCacheHelper.getString("share_code")) && !UserBeanCacheHelper.getString("share_code").equals("null")) {
            share_code = UserBeanCacheHelper.getString("share_code");
        }
        // Both tests reduce to share_code being non-empty: a code produces the query string, and
        // anything else leaves it "".
        if (!TextUtils.isEmpty("" + share_code)) {
            if (share_code != null && !share_code.equals("")) {
                urlshare_code = "?teachCode=" + share_code;
            } else {
                urlshare_code = "";
            }
        } else {
            urlshare_code = "";
        }

        // initWx runs before binding, because the share clients do not depend on any views.
        initWx();
        ButterKnife.bind(this);
        getIntent();
        XLinearLayoutManager linearlayoutManager = new XLinearLayoutManager(this, RecyclerView.VERTICAL, false);
        my_vp_friemds.setLayoutManager(linearlayoutManager);
        inviteFriendsAdapter = new InviteFriendsAdapter();
        shareHeader = new ShareHeader(this);
        inviteFriendsAdapter.addHeaderView(shareHeader);
        // Inflated against the RecyclerView's parent only for layout params, without attaching it;
        // myinviterlist shows it when a response has no rows.
        emptyView = getLayoutInflater().inflate(R.layout.layout_status_layout_friends_empty, (ViewGroup) my_vp_friemds.getParent(), false);
        //设置适配器
        my_vp_friemds.setAdapter(inviteFriendsAdapter);
        myinviterlist();
        inviteFriendsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int id = view.getId();
                // Every child click reads the tapped row first, so both cases below act on that
                // row.
                sharepolistallrsp = inviteFriendsAdapter.getItem(position);
                switch (id) {
                    case R.id.img_fengmian://查看图片
                        // Opening the image page only proceeds when ClickUtil.isFastClick()
                        // returns true; copying has no such check.
                        if (ClickUtil.isFastClick()) {
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("imageurl", sharepolistallrsp.getUrl());
                            IntentUtils.openActivity(InviteFriendsActivity.this, ExclusiveMaterialActivity.class, bundle);
                        }
                        break;
                    case R.id.share_list_name://复制
                        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                        // getContent().toString() throws NullPointerException if a row has no
                        // content.
                        ClipData mClipData = ClipData.newPlainText("Label", sharepolistallrsp.getContent().toString());
                        cm.setPrimaryClip(mClipData);
                        ToastUtils.showLongToast("已复制文案");
                        break;
                }
            }
        });
    }
    private void initWx() {
        // The QQ client gets the application context and the WeChat API gets this activity;
        // registerApp has to run before sendToWeiXin calls sendReq.
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", getApplicationContext());
        msgApi = WXAPIFactory.createWXAPI(this, null);
        // 将该app注册到微信
        msgApi.registerApp("YOUR_WX_APP_ID");

    }

    @Optional
    @OnClick({R.id.img_mycash_back})
    @Nullable
    public void ondata(View view) {
        // The binding routes only the back icon here; its finish is gated by
        // ClickUtil.isFastClick().
        switch (view.getId()) {
            case R.id.img_mycash_back://返回
                if (ClickUtil.isFastClick()) {
                    finish();
                }
                break;
            default:
                break;
        }
    }

    private void myinviterlist() {
        // Requests one page of pagnumber rows with the fixed arguments "" and 2, bound to the
        // activity lifecycle. A null or empty list shows emptyView; otherwise the rows replace the
        // list, or are appended when more is set. Errors leave the list as it was.
        BaseModel.subscribe(this, HttpMethods.getInstance().getApi(ServiceApi.class).sharesublist("", 2, page, pagnumber), this.bindToLifecycle(), new ObserverResponseListener<ShareFriendsRsp>() {
            @Override
            public void onError(Throwable e) {

            }
            @Override
            public void onNext(ShareFriendsRsp rsp) {
                totalpagecount = rsp.getTotal();
                if (rsp.getList() == null || rsp.getList().isEmpty()) {
                    inviteFriendsAdapter.setEmptyView(emptyView);
                } else {
                    if (more) {
                        inviteFriendsAdapter.addData(rsp.getList());
                        more = false;
                    } else {
                        inviteFriendsAdapter.setNewData(rsp.getList());

                    }
                }
            }
        });
    }

    /**
     * Reads the first clipboard item as text and returns "" when there is no clipboard service, no
     * primary clip, no items or empty text. String.valueOf turns a null text into the string
     * "null", which is returned as is. It uses the application context, so it works without an
     * activity.
     */
    public static String getClipContent() {
        ClipboardManager clipboard = (ClipboardManager) DWApplication.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard == null || !clipboard.hasPrimaryClip())
            return "";

        if (clipboard.getPrimaryClip().getItemCount() > 0) {
            String content = String.valueOf(clipboard.getPrimaryClip().getItemAt(0).getText());
            if (!TextUtils.isEmpty(content))
                return content;

        }
        return "";
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is first passed to Tencent.onActivityResultData with a new ShareUiListener.
        Tencent.onActivityResultData(requestCode, resultCode, data, new ShareUiListener());
        // QQ接口请求，QQ分享、QQ空间分享及旧版分享的结果
        if (requestCode == 10100) {
            if (resultCode == 10103 || resultCode == 10104 || resultCode == 11103) {
                com.tencent.tauth.Tencent.handleResultData(data, new ShareUiListener());
            }
        }
    }

    /**
     * Turns each QQ share outcome into a long toast; neither the response object nor the error
     * details are shown.
     */
    private class ShareUiListener implements IUiListener {
        @Override
        public void onComplete(Object response) {
            ToastUtils.showLongToast("分享成功");
        }

        @Override
        public void onError(UiError e) {
            ToastUtils.showLongToast("分享失败");
        }

        @Override
        public void onCancel() {
            ToastUtils.showLongToast("分享取消");
        }
    }

    /**
     * 微信分享
     */
    public void sendToWeiXin(String title, String toUrl, String content, Bitmap bitmap, int type) {
        // Builds a webpage message with a title, description and thumbnail and sends it through
        // msgApi. type becomes the request's scene, which picks the WeChat destination.
        WXWebpageObject pageObject = new WXWebpageObject();
        pageObject.webpageUrl = toUrl;
        WXMediaMessage msg = new WXMediaMessage(pageObject);
        msg.title = title;
        msg.description = content;
        msg.setThumbImage(bitmap);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "supplier";
        req.message = msg;
        req.scene = type;
        msgApi.sendReq(req);
    }

    /**
     * QQ分享
     */
    public void shareToQQ(String title, String content, String url, String imgUrl, int cflag) {
        // req_type 1 and cflag go to the QQ SDK unchanged, and the app name comes from
        // R.string.app_name; the outcome arrives through ShareUiListener and onActivityResult.
        Bundle params = new Bundle();
        params.putInt("req_type", 1);
        params.putString("title", title);
        params.putString("summary", content);
        params.putString("targetUrl", url);
        params.putString("imageUrl", imgUrl);
        params.putString("appName", getString(R.string.app_name));

        params.putInt("cflag", cflag);
        mTencent.shareToQQ(this, params, new ShareUiListener());
    }
}
