/*
 * Shows a paged, pull-to-refresh list of shareable items for one subject, and lets the user share
 * a chosen item to WeChat chat or timeline, to QQ friends or QQ Zone, or copy its link. initEvent
 * takes the subject id from the global tag list, wires refresh and load-more to shareOrderList,
 * and sets up each row's share button; onLazyLoad sends the first request. The flags page and more
 * decide whether a response replaces or appends rows, and totalpagecount stops paging. Fields set
 * on a share click are read later by the dialog callbacks, and initWx must run before either share
 * method because both use the clients it creates.
 */
package com.teldetra.millionteachers.ui.fragment.sharepolite;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.ajguan.library.EasyRefreshLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.teldetra.millionteachers.R;
import com.teldetra.millionteachers.api.BaseModel;
import com.teldetra.millionteachers.api.HttpMethods;
import com.teldetra.millionteachers.api.ServiceApi;
import com.teldetra.millionteachers.app.AppConstants;
import com.teldetra.millionteachers.ui.adapter.SharePoliteAdapter;
import com.teldetra.millionteachers.ui.bean.CenterSharePoListAllRsp;
import com.teldetra.millionteachers.ui.fragment.BaseLazyLoadFragment;
import com.teldetra.millionteachers.util.DialogUtils;
import com.teldetra.millionteachers.util.LogUtil;
import com.teldetra.millionteachers.util.ToastUtils;
import com.teldetra.millionteachers.util.UserBeanCacheHelper;
import com.teldetra.millionteachers.widget.progress.ObserverResponseListener;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

public class UgcInterviewFragment extends BaseLazyLoadFragment {
    @BindView(R.id.recyclerview_share_all)
    RecyclerView recyclerview_share_all;
    View emptyView;
    @BindView(R.id.refresh_share_all)
    EasyRefreshLayout refresh_share_all;
    /**
     * True only while a load-more request is pending; onNext and onError read it to choose append
     * or replace, then reset it to false.
     */
    private boolean more;
    /**
     * One-based page index sent with each request; set back to 1 on refresh and in onResume.
     */
    private int page = 1;
    private int pagnumber = 8;
    /**
     * Total item count from the last response, compared with page * pagnumber to decide whether
     * another page exists.
     */
    private int totalpagecount;
    /**
     * Stays empty when no tag matches, and requests are then sent with an empty subject id.
     */
    private String Subject_id = "";
    SharePoliteAdapter myCourseAllAdapter;
    View mView;
    /**
     * These fields hold the item from the latest share-button click, so every dialog callback
     * shares the row clicked last.
     */
    String image_url = "";
    String share_code = "";
    String urlshare_code = "";
    CenterSharePoListAllRsp.ListBean sharepolistallrsp;
    private Tencent mTencent;
    private IWXAPI msgApi;


    public static UgcInterviewFragment newInstance() {
        return new UgcInterviewFragment();
    }

    @Override
    public View initView(LayoutInflater inflater, @Nullable ViewGroup container) {
        mView = inflater.inflate(R.layout.fragment_share_all, container, false);
        return mView;
    }

    @Override
    public void initEvent() {

        // Runs first so mTencent and msgApi exist before any share callback can use them.
        initWx();

        if (AppConstants.taglist != null && !AppConstants.taglist.isEmpty() && AppConstants.taglist.size() > 0) {
            for (int i = 0; i < AppConstants.taglist.size(); i++) {
                // Each matching tag overwrites Subject_id, so the last tag whose label contains
                // the text wins.
                if (AppConstants.taglist.get(i).getLabel().contains("教资面试")) {
                    Subject_id = "" + AppConstants.taglist.get(i).getSubject_id();
                }
            }

        }

        refresh_share_all.addEasyEvent(new EasyRefreshLayout.EasyEvent() {
            @Override
            public void onLoadMore() {

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        // The completion callback runs after the 100 ms delay and decides whether
                        // another page exists.
                        refresh_share_all.loadMoreComplete(new EasyRefreshLayout.Event() {
                            @Override
                            public void complete() {
                                // Example with pagnumber 8 and a total of 20: page 1 gives 8 < 20,
                                // so page 2 loads; page 2 gives 16 < 20, so page 3 loads; page 3
                                // gives 24 < 20, which is false, so the end-of-list toast shows.
                                if ((page * pagnumber) < totalpagecount) {
                                    page++;
                                    // more is set to true right after this call, and the response
                                    // handlers rely on it to treat the result as a load-more.
                                    shareOrderList(Subject_id);

                                    more = true;
                                } else {
                                    more = false;
                                    ToastUtils.showShortToast("没有更多了");
                                    refresh_share_all.loadMoreComplete();
                                }
                            }
                        }, 100);


                    }
                }, 0);
            }

            @Override
            public void onRefreshing() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // more is left false here, so the response replaces the whole list and
                        // ends the refresh spinner instead of appending.
                        page = 1;
                        shareOrderList(Subject_id);
                    }
                }, 1000);
            }
        });
        recyclerview_share_all.setLayoutManager(new LinearLayoutManager(getContext()));
        myCourseAllAdapter = new SharePoliteAdapter();
        // Inflated once here and attached to the adapter only when a response comes back with no
        // rows.
        emptyView = getLayoutInflater().inflate(R.layout.layout_status_layout_fenxiao_empty, (ViewGroup) recyclerview_share_all.getParent(), false);
        recyclerview_share_all.setAdapter(myCourseAllAdapter);
        myCourseAllAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int i = view.getId();
                // Kept in a field because the dialog callbacks run later and read the item from
                // it.
                sharepolistallrsp = myCourseAllAdapter.getItem(position);
                if (i == R.id.go_share) {
                    // Cleared on every click so an item without a banner never reuses the previous
                    // item's image.
                    image_url = "";
                    if (sharepolistallrsp.getBanner() != null && !sharepolistallrsp.getBanner().isEmpty() && sharepolistallrsp.getBanner().size() > 0) {
                        if (!TextUtils.isEmpty(sharepolistallrsp.getBanner().get(0).getUrl())) {
                            // A banner URL that already contains http is used as is; a relative
                            // path gets a fixed host prefix.
                            if (sharepolistallrsp.getBanner().get(0).getUrl().contains("http")) {
                                image_url = sharepolistallrsp.getBanner().get(0).getUrl();
                            } else {
                                image_url = "http://oss.example/" + sharepolistallrsp.getBanner().get(0).getUrl();
                            }
                        }
                    }
                    // The cached code is ignored when it is empty or the literal text null.
                    if (!TextUtils.isEmpty(UserBeanCacheHelper.getString("share_code")) && !UserBeanCacheHelper.getString("share_code").equals("null")) {
                        share_code = UserBeanCacheHelper.getString("share_code");
                    }
                    if (!TextUtils.isEmpty(share_code + "")) {
                        if (share_code != null && !share_code.equals("")) {
                            // Example: item id 42 and share code AB give 42&teachCode=AB, which
                            // becomes the courseid query value of the shared link.
                            urlshare_code = sharepolistallrsp.getId() + "&teachCode=" + share_code;
                        } else {
                            urlshare_code = sharepolistallrsp.getId() + "";
                        }
                    } else {
                        urlshare_code = sharepolistallrsp.getId() + "";
                    }
                    DialogUtils.showSharedDialog(getActivity(), "", new DialogUtils.SharedListener() {
                        @Override
                        public void sharedToWXFriend(String shareKey) {
                            sendToWeiXin(sharepolistallrsp.getName(), urlshare_code, sharepolistallrsp.getDescribe(),
                                    BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher), SendMessageToWX.Req.WXSceneSession);
                        }

                        @Override
                        public void sharedToWXFriendCircle(String shareKey) {
                            sendToWeiXin(sharepolistallrsp.getName(), urlshare_code, sharepolistallrsp.getDescribe(),
                                    BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher), SendMessageToWX.Req.WXSceneTimeline);
                        }

                        @Override
                        public void sharedToSave(String shareKey) {
                            // Copies the same link that the WeChat and QQ shares send, built from
                            // urlshare_code.
                            ClipboardManager cm = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                            ClipData mClipData = ClipData.newPlainText("Label", "https://h5.example/web/index.html?courseid=" + urlshare_code);
                            cm.setPrimaryClip(mClipData);
                            ToastUtils.showLongToast("链接复制成功，快去分享得奖金吧");
                        }

                        @Override
                        public void sharedToQQFriend(String shareKey) {
                            shareToQQ(sharepolistallrsp.getName(), sharepolistallrsp.getDescribe(),
                                    urlshare_code, image_url, 2);
                        }

                        @Override
                        public void sharedToQQZone(String shareKey) {
                            // cflag is 1 from the QQ Zone callback and 2 from the friend callback;
                            // image_url may be empty when the item has no banner.
                            shareToQQ(sharepolistallrsp.getName(), sharepolistallrsp.getDescribe(),
                                    urlshare_code, image_url, 1);
                        }
                    });
                }
            }
        });
    }

    @Override
    public void onLazyLoad() {
        // First load once the fragment is shown; page is 1 and more is false, so the result fills
        // the list.
        shareOrderList(Subject_id);
    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

    }

    private void shareOrderList(String Subject_id) {
        BaseModel.subscribe(getContext(),
                HttpMethods.getInstance().getApi(ServiceApi.class)
                        .shareSubjectList(Subject_id, page, pagnumber),
                bindToLifecycle(),
                new ObserverResponseListener<CenterSharePoListAllRsp>() {
                    @Override
                    public void onNext(CenterSharePoListAllRsp centreFenXiangListRsp) {
                        // A null or empty list shows the empty view, but the steps below still run
                        // and pass that same list on to the adapter.
                        if (centreFenXiangListRsp.getList() == null || centreFenXiangListRsp.getList().isEmpty()) {
                            LogUtil.d(" tuikuan");
                            myCourseAllAdapter.setEmptyView(emptyView);
                        }
                        // Updated on every response so the next load-more check uses the latest
                        // total.
                        totalpagecount = centreFenXiangListRsp.getTotal();
                        if (more) {
                            myCourseAllAdapter.addData(centreFenXiangListRsp.getList());
                            more = false;
                            refresh_share_all.loadMoreComplete();
                        } else {
                            myCourseAllAdapter.setNewData(centreFenXiangListRsp.getList());
                            refresh_share_all.refreshComplete();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (more) {
                            // Undoes the page++ made before the failed load-more, so the next
                            // attempt asks for the same page again.
                            page--;
                            more = false;
                            refresh_share_all.loadMoreComplete();
                        } else {
                            refresh_share_all.refreshComplete();
                        }
                    }
                }, false);
    }


    @Override
    public void onResume() {
        super.onResume();
        // After a load-more, paging restarts from page 1 and page 1 is loaded again, replacing the
        // rows shown.
        if (page > 1) {
            page = 1;
            shareOrderList(Subject_id);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    private void initWx() {
        // 注册QQ与微信
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", getContext().getApplicationContext());
        msgApi = WXAPIFactory.createWXAPI(getContext(), null);
        // The app id must be registered with the WeChat client before sendToWeiXin calls sendReq
        // on it.
        msgApi.registerApp("YOUR_WX_APP_ID");
    }

    /**
     * urlshare is appended unencoded after "courseid=". SceneSession picks the target: the chat
     * callback passes WXSceneSession, and the timeline callback passes WXSceneTimeline.
     */
    public void sendToWeiXin(String title, String urlshare, String description, Bitmap bitmap, int SceneSession) {
        WXWebpageObject wxWebpageObject = new WXWebpageObject();
        wxWebpageObject.webpageUrl = "https://h5.example/web/index.html?courseid=" + urlshare;
        WXMediaMessage msg = new WXMediaMessage(wxWebpageObject);
        msg.title = title;
        msg.description = description;
        // Both WeChat callbacks pass the launcher icon here, not the item's banner image.
        msg.setThumbImage(bitmap);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // A fixed transaction string, so every WeChat request sent from here carries the same tag.
        req.transaction = "supplier";
        req.message = msg;
        req.scene = SceneSession;
        msgApi.sendReq(req);
    }

    /*
    分享到qq
     */
    public void shareToQQ(String title, String des, String id, String url, int CFlag) {
        final Bundle params = new Bundle();
        // The bundle keys follow the QQ SDK share format, and targetUrl uses the same link prefix
        // as the WeChat and clipboard shares.
        params.putInt("req_type", 1);
        params.putString("title", title);
        params.putString("summary", des);
        params.putString("targetUrl", "https://h5.example/web/index.html?courseid=" + id);
        params.putString("imageUrl", url);
        params.putString("appName", getString(R.string.app_name));
        params.putInt("cflag", CFlag);
        // The outcome of the share is reported only through the toasts in ShareUiListener.
        mTencent.shareToQQ(getActivity(), params, new ShareUiListener());

    }

    /**
     * Maps each QQ share outcome (complete, error or cancel) to a long toast and changes no other
     * state.
     */
    private class ShareUiListener implements IUiListener {

        @Override
        public void onComplete(Object o) {
            ToastUtils.showLongToast("分享成功");
        }

        @Override
        public void onError(UiError uiError) {
            ToastUtils.showLongToast("分享失败");
        }

        @Override
        public void onCancel() {
            ToastUtils.showLongToast("分享取消");
        }
    }

}
