/*
 * Shows a paged, pull-to-refresh list of share items for one subject and lets the user share a
 * chosen item to WeChat or QQ, or copy its link. initEvent picks Subject_id from
 * AppConstants.taglist, sets up the refresh and load-more events and the item click handler, and
 * onLazyLoad starts the first shareOrderList fetch. The fields page, more and totalpagecount are
 * shared between the refresh callbacks and the response listener. The flag more tells onNext and
 * onError whether a result appends to the list or replaces it. A share click stores the item,
 * image_url and urlshare_code in fields that the share dialog callbacks read later to build the
 * link.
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
import com.tencent.connect.share.QQShare;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

public class TeachForTheWrittenFragment extends BaseLazyLoadFragment {

    View mView;
    @BindView(R.id.recyclerview_share_all)
    RecyclerView recyclerview_share_all;
    @BindView(R.id.refresh_share_all)
    EasyRefreshLayout refresh_share_all;
    /**
     * One-based page index sent to shareSubjectList; a failed load-more decrements it so the next
     * attempt asks for the same page again.
     */
    private int page = 1;
    private int pagnumber = 8;
    /**
     * Stays "" when no tag label matches, and the request is then sent with an empty subject id.
     */
    private String Subject_id = "";//科目id
    SharePoliteAdapter myCourseAllAdapter;
    View emptyView;
    /**
     * Item whose child view was clicked last; each click overwrites it, and the share dialog
     * callbacks read it when the user taps a target.
     */
    CenterSharePoListAllRsp.ListBean sharepolistallrsp;
    /**
     * Item count from rsp.getTotal(), not a page count; load-more compares it against page *
     * pagnumber.
     */
    private int totalpagecount;//总条数

    String image_url = "";
    /**
     * Only overwritten when the cache holds a usable value, so otherwise it keeps whatever it held
     * before.
     */
    String share_code = "";
    /**
     * Value placed after courseid= in every share link, e.g. id 42 with share code "ab" gives
     * "42&teachCode=ab", and with no code just "42".
     */
    String urlshare_code = "";
    private Tencent mTencent;
    public static TeachForTheWrittenFragment newInstance() {
        TeachForTheWrittenFragment fragment = new TeachForTheWrittenFragment();
        return fragment;
    }

    @Override
    public View initView(LayoutInflater inflater, @Nullable ViewGroup container) {
        mView = inflater.inflate(R.layout.fragment_share_all, container, false);

        return mView;
    }

    @Override
    public void initEvent() {
        // Must run before any share, because sendToWeiXin and shareToQQ use the clients created
        // there.
        initWx();
        // The loop does not break, so when several labels contain the text, the subject id of the
        // last one wins.
        if (AppConstants.taglist != null && !AppConstants.taglist.isEmpty() && AppConstants.taglist.size() > 0) {
            for (int i = 0; i < AppConstants.taglist.size(); i++) {
                if (AppConstants.taglist.get(i).getLabel().contains("教招笔试")) {
                    Subject_id = AppConstants.taglist.get(i).getSubject_id() + "";
                }
            }
        }
        refresh_share_all.addEasyEvent(new EasyRefreshLayout.EasyEvent() {
            @Override
            public void onLoadMore() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refresh_share_all.loadMoreComplete(new EasyRefreshLayout.Event() {
                            @Override
                            public void complete() {
                                // With pagnumber 8 on page 2, 16 < 20 total requests page 3; with
                                // a total of 16 there are no more pages, so a toast is shown and
                                // loading ends.
                                if ((page * pagnumber) < totalpagecount) {
                                    page++;
                                    shareOrderList(Subject_id);
                                    // Marks the pending response as an append; onNext and onError
                                    // both reset it.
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
                        // Resetting to page 1 while more is false makes onNext replace the list
                        // with setNewData.
                        page = 1;
                        shareOrderList(Subject_id);
                    }
                }, 1000);
            }
        });
        recyclerview_share_all.setLayoutManager(new LinearLayoutManager(getContext()));
        myCourseAllAdapter = new SharePoliteAdapter();
        // Inflated once against the recycler's parent for layout params; it is attached only when
        // a response brings no rows.
        emptyView = getLayoutInflater().inflate(R.layout.layout_status_layout_fenxiao_empty, (ViewGroup) recyclerview_share_all.getParent(), false);
        recyclerview_share_all.setAdapter(myCourseAllAdapter);
        myCourseAllAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int viewid = view.getId();
                // The item is read before the view id is checked, so a click on any child view
                // replaces the stored item.
                sharepolistallrsp = myCourseAllAdapter.getItem(position);
                if (viewid == R.id.go_share) {
                    //分享
                    image_url = "";
                    // Only the first banner is used; a URL without "http" is treated as a relative
                    // path and prefixed with the media host, and without a banner image_url stays
                    // "".
                    if (sharepolistallrsp.getBanner() != null && !sharepolistallrsp.getBanner().isEmpty() && sharepolistallrsp.getBanner().size() > 0 && !TextUtils.isEmpty(sharepolistallrsp.getBanner().get(0).getUrl())) {
                        if (sharepolistallrsp.getBanner().get(0).getUrl().contains("http")) {
                            image_url = sharepolistallrsp.getBanner().get(0).getUrl();
                        } else {
                            image_url = "http://oss.media.example/" + sharepolistallrsp.getBanner().get(0).getUrl();
                        }
                    }
                    // The literal string "null" in the cache is treated as no share code.
                    if (!TextUtils.isEmpty(UserBeanCacheHelper.getString("share_code")) && !UserBeanCacheHelper.getString("share_code").equals("null")) {
                        share_code = UserBeanCacheHelper.getString("share_code");
                    }
                    if (!TextUtils.isEmpty("" + share_code)) {
                        if (share_code == null || share_code.equals("")) {
                            urlshare_code = sharepolistallrsp.getId() + "";
                        } else {
                            urlshare_code = sharepolistallrsp.getId() + "" + "&teachCode=" + share_code;
                        }
                    } else {
                        urlshare_code = sharepolistallrsp.getId() + "";
                    }
                    DialogUtils.showSharedDialog(getActivity(), "", new DialogUtils.SharedListener() {
                        @Override
                        public void sharedToWXFriend(String string) {
                            // The WeChat thumbnail is always the launcher icon, not the banner
                            // image; scene 0 and 1 are the only values passed.
                            sendToWeiXin(sharepolistallrsp.getName(), urlshare_code, sharepolistallrsp.getDescribe(), BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher), 0);
                        }

                        @Override
                        public void sharedToWXFriendCircle(String string) {
                            sendToWeiXin(sharepolistallrsp.getName(), urlshare_code, sharepolistallrsp.getDescribe(), BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher), 1);
                        }

                        @Override
                        public void sharedToSave(String string) {
                            ClipboardManager copyurl = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                            // The copied link has the same form as the links built in sendToWeiXin
                            // and shareToQQ.
                            ClipData copyurldata = ClipData.newPlainText("Label", "https://h5.share.example/web/index.html?courseid=" + urlshare_code);
                            copyurl.setPrimaryClip(copyurldata);
                            ToastUtils.showLongToast("链接复制成功，快去分享得奖金吧");
                        }

                        @Override
                        public void sharedToQQFriend(String string) {
                            // QQ friend passes 2 and QZone passes 1 as SHARE_TO_QQ_EXT_INT, the
                            // only difference between the two paths.
                            shareToQQ(sharepolistallrsp.getName(), sharepolistallrsp.getDescribe(), urlshare_code, image_url, 2);
                        }

                        @Override
                        public void sharedToQQZone(String string) {
                            shareToQQ(sharepolistallrsp.getName(), sharepolistallrsp.getDescribe(), urlshare_code, image_url, 1);
                        }
                    });
                }
            }
        });
    }

    @Override
    public void onLazyLoad() {
        shareOrderList(Subject_id);
    }
    private boolean more;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    /**
     * Requests the current page of pagnumber items and ties the subscription to the fragment
     * lifecycle through bindToLifecycle.
     */
    private void shareOrderList(String Subject_id) {
        BaseModel.subscribe(getContext(), HttpMethods.getInstance().getApi(ServiceApi.class).shareSubjectList(Subject_id, page, pagnumber), this.<CenterSharePoListAllRsp>bindToLifecycle(), new ObserverResponseListener<CenterSharePoListAllRsp>() {
            @Override
            public void onNext(CenterSharePoListAllRsp rsp) {

                // An empty result only attaches the empty view; the code below still runs and
                // replaces or appends with that empty list.
                if (rsp.getList() == null || rsp.getList().isEmpty()) {
                    LogUtil.d(" tuikuan");
                    myCourseAllAdapter.setEmptyView(emptyView);
                }
                // The total is refreshed on every response, so a changed server count takes effect
                // at the next load-more check.
                totalpagecount = rsp.getTotal();
                if (more) {
                    myCourseAllAdapter.addData(rsp.getList());
                    more = false;
                    refresh_share_all.loadMoreComplete();
                } else {
                    myCourseAllAdapter.setNewData(rsp.getList());
                    refresh_share_all.refreshComplete();
                }
            }

            @Override
            public void onError(Throwable e) {
                // A failed load-more rolls page back; a failed refresh only stops the refresh
                // indicator.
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

    private IWXAPI msgApi;

    /**
     * Creates the QQ and WeChat clients and registers the app with WeChat; the fields set here
     * stay null until it runs.
     */
    private void initWx() {
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", getContext().getApplicationContext());
        msgApi = WXAPIFactory.createWXAPI(getContext(), null);
        msgApi.registerApp("YOUR_WX_APP_ID");
    }

    /**
     * text is the courseid value, including any teachCode suffix, appended to the share page URL.
     */
    public void sendToWeiXin(String title, String text, String description, Bitmap thum, int targetScene) {
        String url = "https://h5.share.example/web/index.html?courseid=" + text;
        WXWebpageObject object = new WXWebpageObject();
        object.webpageUrl = url;
        WXMediaMessage message = new WXMediaMessage(object);
        message.title = title;
        message.description = description;
        message.setThumbImage(thum);//自定义的图片
        SendMessageToWX.Req request = new SendMessageToWX.Req();
        // Every request uses the same transaction string.
        request.transaction = "supplier";//用于唯一标示一个请求
        request.message = message;
        request.scene = targetScene; //0 = 微信聊天界面。1 = 朋友圈。2 = 微信收藏
        msgApi.sendReq(request);//发送到微信会掉起微信客户端
    }

    public void shareToQQ(String title, String text, String urlshare, String shareicon, int qqfriend) {
        Bundle params = new Bundle();
        params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_DEFAULT);
        params.putString(QQShare.SHARE_TO_QQ_TITLE, title);
        params.putString(QQShare.SHARE_TO_QQ_SUMMARY, text);
        params.putString(QQShare.SHARE_TO_QQ_TARGET_URL, "https://h5.share.example/web/index.html?courseid=" + urlshare);
        // shareicon may be "" when the item had no banner.
        params.putString(QQShare.SHARE_TO_QQ_IMAGE_URL, shareicon);
        params.putString(QQShare.SHARE_TO_QQ_APP_NAME, getString(R.string.app_name));
        params.putInt(QQShare.SHARE_TO_QQ_EXT_INT, qqfriend);
        mTencent.shareToQQ(getActivity(), params, new ShareUiListener());
    }

    /**
     * Turns the QQ share result into a toast; shareToQQ creates a new instance for each share.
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
