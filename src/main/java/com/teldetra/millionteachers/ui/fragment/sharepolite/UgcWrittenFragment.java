/*
 * Shows a paged, pull-to-refresh list of shareable items for one subject and lets the user share
 * any row to WeChat or QQ, or copy its link. initEvent finds the subject id in
 * AppConstants.taglist, wires the refresh and load-more events, and sets up the adapter and its
 * share click. onLazyLoad, onResume and both refresh events call shareOrderList, which reads the
 * shared page and more fields to decide whether to append rows or replace them. The share click
 * fills image_url and urlshare_code, which the dialog callbacks then pass to sendToWeiXin,
 * shareToQQ or the clipboard. initWx creates msgApi and mTencent, so initEvent must run before any
 * share.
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

public class UgcWrittenFragment extends BaseLazyLoadFragment {

    @BindView(R.id.recyclerview_share_all)
    RecyclerView recyclerview_share_all;
    @BindView(R.id.refresh_share_all)
    EasyRefreshLayout refresh_share_all;
    View mView;
    View emptyView;
    SharePoliteAdapter myCourseAllAdapter;

    /**
     * One-based page number sent to the server. Load-more raises it, a failed load-more lowers it
     * again, and refresh and onResume set it back to 1.
     */
    private int page = 1;
    /**
     * Page size, so each request asks for at most 8 rows.
     */
    private int pagnumber = 8;
    /**
     * Holds getTotal() from the last response and is compared with page * pagnumber, so it works
     * as a total row count. With a total of 20: on page 2, 16 < 20, so page 3 is fetched; on page
     * 3, 24 >= 20, so there is no more.
     */
    private int totalpagecount;
    CenterSharePoListAllRsp.ListBean sharepolistallrsp;

    /**
     * True while a load-more request is pending. onNext reads it to append rather than replace,
     * and onError reads it to undo the page step.
     */
    private boolean more;
    /**
     * Stays empty unless some tag label contains the exam phrase, and is sent to the server as it
     * is.
     */
    private String Subject_id = "";
    //分享
    private IWXAPI msgApi;
    private Tencent mTencent;
    /**
     * Set on each share click and read later by the dialog callbacks, so they always use the last
     * item clicked.
     */
    String image_url = "";
    String share_code = "";
    String urlshare_code = "";


    public static UgcWrittenFragment newInstance() {
        return new UgcWrittenFragment();
    }

    @Override
    public View initView(LayoutInflater inflater, @Nullable ViewGroup container) {
        mView = inflater.inflate(R.layout.fragment_share_all, container, false);
        return mView;
    }

    @Override
    public void initEvent() {
        // 预设微信分享和qq分享SDK
        initWx();

        // The loop does not break, so when several labels match, the last one wins. A null or
        // empty taglist leaves Subject_id empty.
        if (AppConstants.taglist != null && !AppConstants.taglist.isEmpty() && AppConstants.taglist.size() > 0) {
            for (int i = 0; i < AppConstants.taglist.size(); i++) {
                if (AppConstants.taglist.get(i).getLabel().contains("教资笔试")) {
                    Subject_id = "" + AppConstants.taglist.get(i).getSubject_id();
                }
            }
        }

        refresh_share_all.addEasyEvent(new EasyRefreshLayout.EasyEvent() {
            @Override
            public void onLoadMore() {
                // A delay of 0 still posts the work to the thread's looper, so it runs only after
                // onLoadMore has returned.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refresh_share_all.loadMoreComplete(new EasyRefreshLayout.Event() {
                            @Override
                            public void complete() {
                                // The same bound check as described at totalpagecount: page is
                                // raised only while rows remain past the current page.
                                if ((page * pagnumber) < totalpagecount) {
                                    page++;
                                    shareOrderList(Subject_id);
                                    // more is set right after the request starts; the response
                                    // handler reads it to append the rows and then clears it.
                                    more = true;
                                } else {
                                    more = false;
                                    ToastUtils.showShortToast("没有更多了");
                                    // No request is made on this path, so the load-more indicator
                                    // has to be ended here.
                                    refresh_share_all.loadMoreComplete();
                                }
                            }
                        }, 100);
                    }
                }, 0);
            }

            @Override
            public void onRefreshing() {
                // After a one-second delay, paging restarts at 1; more is normally false here, so
                // the response replaces the rows.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page = 1;
                        shareOrderList(Subject_id);
                    }
                }, 1000);
            }
        });
        recyclerview_share_all.setLayoutManager(new LinearLayoutManager(getContext()));
        //初始化Adapter
        myCourseAllAdapter = new SharePoliteAdapter();
        // Inflated against the RecyclerView's parent only for layout params and not attached. The
        // adapter uses it only once an empty response installs it.
        emptyView = getLayoutInflater().inflate(R.layout.layout_status_layout_fenxiao_empty, (ViewGroup) recyclerview_share_all.getParent(), false);
        //绑定Adapter
        recyclerview_share_all.setAdapter(myCourseAllAdapter);


        myCourseAllAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int id = view.getId();

                // The item is looked up for any child click, but only the go_share view acts on
                // it.
                sharepolistallrsp = (CenterSharePoListAllRsp.ListBean) myCourseAllAdapter.getItem(position);
                if (id == R.id.go_share) {

                    // Cleared first so that an item without a banner does not reuse the previous
                    // item's image.
                    image_url = "";
                    if (sharepolistallrsp.getBanner() != null && !sharepolistallrsp.getBanner().isEmpty() && sharepolistallrsp.getBanner().size() > 0 && !TextUtils.isEmpty(sharepolistallrsp.getBanner().get(0).getUrl())) {
                        // A banner URL without "http" is treated as a path and prefixed with the
                        // OSS host. If the item has no banner, image_url stays empty.
                        if (sharepolistallrsp.getBanner().get(0).getUrl().contains("http")) {
                            image_url = sharepolistallrsp.getBanner().get(0).getUrl();
                        } else {
                            image_url = "http://oss.share.example/" + sharepolistallrsp.getBanner().get(0).getUrl();
                        }
                    }

                    // The cached code is taken only when it is non-empty and not the literal text
                    // "null"; otherwise share_code keeps its earlier value, which starts as "".
                    if (!TextUtils.isEmpty(UserBeanCacheHelper.getString("share_code")) && !UserBeanCacheHelper.getString("share_code").equals("null")) {
                        share_code = UserBeanCacheHelper.getString("share_code");
                    }

                    // With id 42 and code abc, this gives "42&teachCode=abc", so the shared URL
                    // ends in courseid=42&teachCode=abc. With no code, it is just "42".
                    if (!TextUtils.isEmpty("" + share_code)) {
                        if (share_code != null && !share_code.equals("")) {
                            urlshare_code = sharepolistallrsp.getId() + "&teachCode=" + share_code;
                        } else {
                            urlshare_code = "" + sharepolistallrsp.getId();
                        }
                    } else {
                        urlshare_code = "" + sharepolistallrsp.getId();
                    }
                    DialogUtils.showSharedDialog(getActivity(), "", new DialogUtils.SharedListener() {
                        @Override
                        public void sharedToWXFriend(String content) {
                            // The WeChat thumbnail is always the launcher icon, not the banner.
                            // Scene 0 sends to a chat and 1 to the timeline.
                            sendToWeiXin(sharepolistallrsp.getName(), urlshare_code, sharepolistallrsp.getDescribe(), BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher), 0);
                        }

                        @Override
                        public void sharedToWXFriendCircle(String content) {
                            sendToWeiXin(sharepolistallrsp.getName(), urlshare_code, sharepolistallrsp.getDescribe(), BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher), 1);
                        }

                        @Override
                        public void sharedToSave(String content) {

                            ClipboardManager cm = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                            // Copies the same URL that the WeChat and QQ shares point to.
                            ClipData mClipData = ClipData.newPlainText("Label", "https://h5.share.example/web/index.html?courseid=" + urlshare_code);
                            cm.setPrimaryClip(mClipData);
                            ToastUtils.showLongToast("链接复制成功，快去分享得奖金吧");
                        }

                        @Override
                        public void sharedToQQFriend(String content) {
                            // QQ friend and Qzone differ only in the cflag value passed through, 2
                            // here and 1 for Qzone.
                            shareToQQ(sharepolistallrsp.getName(), sharepolistallrsp.getDescribe(), urlshare_code, image_url, 2);
                        }

                        @Override
                        public void sharedToQQZone(String content) {
                            shareToQQ(sharepolistallrsp.getName(), sharepolistallrsp.getDescribe(), urlshare_code, image_url, 1);
                        }
                    });

                }
            }
        });
    }

    @Override
    public void onLazyLoad() {
        // The first load, run when the fragment is lazily shown, asks for whatever page currently
        // holds.
        shareOrderList(Subject_id);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    private void shareOrderList(String subject_idd) {
        // The request is tied to the fragment lifecycle through bindToLifecycle; page and
        // pagnumber are read when the call is built.
        BaseModel.subscribe(getContext(), HttpMethods.getInstance().getApi(ServiceApi.class)
                .shareSubjectList(subject_idd, page, pagnumber), this.bindToLifecycle(), new ObserverResponseListener<CenterSharePoListAllRsp>() {
            @Override
            public void onNext(CenterSharePoListAllRsp sharepolistrsp) {
                // A null or empty list installs the empty view, which the adapter shows when it
                // holds no rows.
                if (sharepolistrsp.getList() == null || sharepolistrsp.getList().isEmpty()) {
                    myCourseAllAdapter.setEmptyView(emptyView);
                }
                totalpagecount = sharepolistrsp.getTotal();
                // Load-more appends to the rows shown, and any other load replaces them and ends
                // the refresh indicator.
                if (more == true) {
                    //加载更多时追加数据
                    myCourseAllAdapter.addData(sharepolistrsp.getList());
                    more = false;
                    refresh_share_all.loadMoreComplete();
                } else {
                    myCourseAllAdapter.setNewData(sharepolistrsp.getList());
                    refresh_share_all.refreshComplete();
                }
            }

            @Override
            public void onError(Throwable e) {
                // A failed load-more rolls page back, so the next load-more asks for the same page
                // again.
                if (more) {
                    more = false;
                    page--;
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
        // Both SDK handles are created here and used by the share methods without null checks.
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", getContext().getApplicationContext());
        msgApi = WXAPIFactory.createWXAPI(getContext(), null);
        msgApi.registerApp("YOUR_WX_APP_ID");
    }

    /**
     * id is the urlshare_code value, which is appended after courseid= in the page URL.
     */
    public void sendToWeiXin(String name, String id, String describe, Bitmap bitmap, int flag) {
        //初始化一个WXWebpageObject，填写url
        WXWebpageObject webpage = new WXWebpageObject();

        webpage.webpageUrl = "https://h5.share.example/web/index.html?courseid=" + id;
        //用 WXWebpageObject 对象初始化一个 WXMediaMessage 对象
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = name;
        msg.description = describe;
        msg.setThumbImage(bitmap);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "supplier";
        req.message = msg;
        //WXSceneSession是分享到好友会话
        //WXSceneTimeline是分享到朋友圈
        req.scene = flag;
        msgApi.sendReq(req);
    }

    /**
     * The keys are written as literal strings. imageUrl may be empty when the item had no banner.
     */
    public void shareToQQ(String name, String describe, String id, String imageurl, int flag) {
        Bundle params = new Bundle();
        params.putInt("req_type", 1);
        params.putString("title", name);
        params.putString("summary", describe);
        params.putString("targetUrl", "https://h5.share.example/web/index.html?courseid=" + id);
        params.putString("imageUrl", imageurl);

        params.putString("appName", getString(R.string.app_name));
        params.putInt("cflag", flag);
        mTencent.shareToQQ(getActivity(), params, new ShareUiListener());
    }

    /**
     * A new listener is made for each QQ share, and each one reports the outcome only by a toast.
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
