/*
 * Lists shareable courses for one subject, chosen by matching a tag label, in a pull-to-refresh
 * RecyclerView, and lets the user share a course to WeChat, QQ or the clipboard. Paging works
 * through page, the more flag and totalpagecount: refresh and load-more set page and more, and the
 * shareOrderList callbacks use more to append or replace rows and to close the right indicator. A
 * click on an item's share button stores that item and builds image_url and urlshare_code. The
 * share dialog's callbacks read those fields later, when the user picks a target. initEvent calls
 * initWx first, so msgApi and mTencent exist before any share.
 */
package com.teldetra.millionteachers.ui.fragment.sharepolite;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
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

public class TeachForTheInterviewFragment extends BaseLazyLoadFragment {
    /**
     * True only for a load-more request; set right after the request is started and cleared by
     * either response callback.
     */
    private boolean more;
    private int page = 1;
    private int pagnumber = 8;
    /**
     * Compared against page * pagnumber, so it is used as a total row count; it is 0 before the
     * first response.
     */
    private int totalpagecount;
    View emptyView, mView;
    SharePoliteAdapter myCourseAllAdapter;
    @BindView(R.id.recyclerview_share_all)
    RecyclerView recyclerview_share_all;
    @BindView(R.id.refresh_share_all)
    EasyRefreshLayout refresh_share_all;
    /**
     * Stays empty when no tag label matches, and the empty string is then sent as the subject in
     * every request.
     */
    private String Subject_id = "";

    /**
     * These three are rebuilt on each share click and read by the dialog callbacks; share_code
     * keeps its value across clicks.
     */
    String image_url = "";
    String share_code = "";
    String urlshare_code = "";

    private IWXAPI msgApi;
    private Tencent mTencent;
    /**
     * The item whose share button was clicked last. The dialog callbacks read it when a target is
     * picked, after the click handler has returned. The onNext parameter with the same name is a
     * separate local.
     */
    CenterSharePoListAllRsp.ListBean sharepolistallrsp;


    public static TeachForTheInterviewFragment newInstance() {
        return new TeachForTheInterviewFragment();
    }

    //动态设置内容视图
    @Override
    public View initView(LayoutInflater inflater, @Nullable ViewGroup container) {
        mView = inflater.inflate(R.layout.fragment_share_all, container, false);
        return mView;

    }

    @Override
    public void initEvent() {
        initWx();
        // Scans every tag; when several labels contain the text, the last match wins.
        if (AppConstants.taglist != null && !AppConstants.taglist.isEmpty() && AppConstants.taglist.size() > 0) {

            for (int i = 0; i < AppConstants.taglist.size(); i++) {
                if (AppConstants.taglist.get(i).getLabel().contains("教招面试")) {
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
                                // With 8 rows per page and a total of 20: 8 < 20 requests page 2,
                                // 16 < 20 requests page 3, then 24 < 20 fails and the no-more
                                // toast is shown.
                                if ((page * pagnumber) < totalpagecount) {
                                    page = page + 1;

                                    shareOrderList(Subject_id);
                                    more = true;

                                } else {
                                    more = false;

                                    ToastUtils.showShortToast("没有更多了");

                                    // No request is made on this path, so the load-more indicator
                                    // is closed here.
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


                        // Refresh restarts at page 1 with more false, so the response replaces the
                        // rows and closes the refresh indicator.
                        page = 1;

                        shareOrderList(Subject_id);
                    }
                }, 1000);
            }
        });
        recyclerview_share_all.setLayoutManager(new LinearLayoutManager(getContext()));
        myCourseAllAdapter = new SharePoliteAdapter();
        // Inflated against the list's parent only for layout params; the adapter shows it when a
        // response has no rows.
        emptyView = getLayoutInflater().inflate(R.layout.layout_status_layout_fenxiao_empty, (ViewGroup) recyclerview_share_all.getParent(), false);

        recyclerview_share_all.setAdapter(myCourseAllAdapter);
        myCourseAllAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int viewId = view.getId();

                // Stored in the field, not a local, so the dialog callbacks still have the item
                // after this method returns.
                sharepolistallrsp = myCourseAllAdapter.getItem(position);

                if (viewId == R.id.go_share) {
                    // Only the first banner supplies the QQ image. An item without one shares no
                    // image.
                    image_url = "";
                    // A URL that contains http is used as it is; any other, such as img/a.png,
                    // gets the OSS base put in front.
                    if (sharepolistallrsp.getBanner() != null && !sharepolistallrsp.getBanner().isEmpty() && sharepolistallrsp.getBanner().size() > 0) {
if (!TextUtils.isEmpty(sharepolistallrsp.getBanner().get(0).getUrl())) {
    if (sharepolistallrsp.getBanner().get(0).getUrl().contains("http")) {
        image_url = sharepolistallrsp.getBanner().get(0).getUrl();

    } else {
        image_url = "http://oss.example/" + sharepolistallrsp.getBanner().get(0).getUrl();

    }
}


                    }
                    // A cached code that is empty or the text null leaves share_code at its
                    // previous value, which starts as the empty string.
                    if (!TextUtils.isEmpty(UserBeanCacheHelper.getString("share_code")) && !UserBeanCacheHelper.getString("share_code").equals("null")) {
                        share_code = UserBeanCacheHelper.getString("share_code");
                    }
                    // Item id 42 with code abc gives 42&teachCode=abc, and with no code just 42;
                    // all paths with an empty share_code reach the id-only form.
                    if (!TextUtils.isEmpty(share_code + "")) {
                        if (share_code != null && !share_code.equals("")) {
                            urlshare_code = sharepolistallrsp.getId() + "&teachCode=" + share_code;

                        } else {
                            urlshare_code = sharepolistallrsp.getId() + "";
                        }
                    } else {
                        urlshare_code = sharepolistallrsp.getId() + "";
                    }

                    // The listener runs later, on the user's choice, and reads sharepolistallrsp,
                    // urlshare_code and image_url as they are at that moment.
                    DialogUtils.showSharedDialog(getActivity(), "", new DialogUtils.SharedListener() {
                        @Override
                        public void sharedToWXFriend(String type) {
                            // The WeChat targets get the launcher icon as the thumbnail, not the
                            // banner image; 0 selects the chat scene and 1 the timeline.
                            sendToWeiXin(sharepolistallrsp.getName(), urlshare_code, sharepolistallrsp.getDescribe(), BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher), 0);
                        }

                        @Override
                        public void sharedToWXFriendCircle(String type) {

                            sendToWeiXin(sharepolistallrsp.getName(), urlshare_code, sharepolistallrsp.getDescribe(), BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher), 1);

                        }


                        @Override
                        public void sharedToSave(String type) {
                            ClipboardManager cmb = (ClipboardManager) getContext().getSystemService(android.content.Context.CLIPBOARD_SERVICE);
                            // Copies the same course URL that the WeChat and QQ shares use, with
                            // urlshare_code appended after courseid=.
                            cmb.setPrimaryClip(ClipData.newPlainText("Label", "https://h5.example/web/index.html?courseid=" + urlshare_code));
                            ToastUtils.showLongToast("链接复制成功，快去分享得奖金吧");
                        }

                        @Override
                        public void sharedToQQFriend(String type) {
                            // QQ friends pass cflag 2 and QQ zone passes 1; both send image_url,
                            // which is empty when the item has no usable banner.
                            shareToQQ(sharepolistallrsp.getName(), sharepolistallrsp.getDescribe(), urlshare_code, image_url, 2);
                        }

                        @Override
                        public void sharedToQQZone(String type) {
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

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    private void shareOrderList(String Subject_id) {
        // Same paging request as the share-order list, but filtered by the subject id found from
        // the tags.
        BaseModel.subscribe(getContext(), HttpMethods.getInstance().getApi(ServiceApi.class).shareSubjectList(Subject_id, page, pagnumber), bindToLifecycle(), new ObserverResponseListener<CenterSharePoListAllRsp>() {
            @Override
            public void onNext(CenterSharePoListAllRsp sharepolistallrsp) {
                // An empty or null list installs the empty view but still falls through to
                // setNewData or addData with that list.
                if (sharepolistallrsp.getList() == null || sharepolistallrsp.getList().isEmpty()) {

                    myCourseAllAdapter.setEmptyView(emptyView);
                }
                totalpagecount = sharepolistallrsp.getTotal();
                if (more) {
                    myCourseAllAdapter.addData(sharepolistallrsp.getList());
                    more = false;
                    refresh_share_all.loadMoreComplete();
                } else {
                    myCourseAllAdapter.setNewData(sharepolistallrsp.getList());

                    refresh_share_all.refreshComplete();
                }


            }

            @Override
            public void onError(Throwable e) {
                // A failed load-more steps page back so the next load-more asks for the same page
                // again; a failed refresh only closes its indicator.
                if (more) {
                    more = false;
                    page = page - 1;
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
        // Creates the QQ and WeChat clients; the WeChat app must be registered before sendReq is
        // called.
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", getContext().getApplicationContext());
        msgApi = WXAPIFactory.createWXAPI(getContext(), null);
        msgApi.registerApp("YOUR_WECHAT_APP_ID");
    }

    /**
     * Builds a WeChat web-page message whose URL is the course page with urls appended; type is
     * used as the request scene.
     */
    public void sendToWeiXin(String title, String urls, String info, Bitmap bmp, int type) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = "https://h5.example/web/index.html?courseid=" + urls;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = info;
        msg.setThumbImage(bmp);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "supplier";
        req.message = msg;
        req.scene = type;
        msgApi.sendReq(req);
    }

    /**
     * Packs the QQ share parameters with the same course URL; the outcome is reported to a new
     * ShareUiListener.
     */
    public void shareToQQ(String title, String summary, String urls, String imgUrl, int cflag) {
        final Bundle params = new Bundle();
        params.putInt("req_type", 1);
        params.putString("title", title);
        params.putString("summary", summary);
        params.putString("targetUrl", "https://h5.example/web/index.html?courseid=" + urls);
        params.putString("imageUrl", imgUrl);
        params.putString("appName", getString(R.string.app_name));
        params.putInt("cflag", cflag);
        mTencent.shareToQQ(getActivity(), params, new ShareUiListener());

    }

    /**
     * Shows a toast for the success, failure or cancellation of a QQ share.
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
