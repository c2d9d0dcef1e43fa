/*
 * Lists shareable items for one subject and lets the user share a chosen item as a poster image to
 * WeChat or QQ, or copy its link. init wires the list and its click handler, and shareOrderList
 * fills the list from the server. Tapping an item's share button works out the item's share code,
 * then builds a bottom popup of share targets and a centre poster popup, and dims the window. Each
 * share target first saves a snapshot of the poster view to storage. The share methods then read
 * that file's path back from UserBeanCacheHelper under "share_course_image". The popups, the
 * poster view and the current item are kept in fields, some of them static, so these steps must
 * run in that order.
 */
package com.teldetra.millionteachers.ui.fragment.sharepolite;

import android.animation.Animator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.zxing.client.android.utils.ZXingUtils;
import com.teldetra.millionteachers.R;
import com.teldetra.millionteachers.api.BaseModel;
import com.teldetra.millionteachers.api.HttpMethods;
import com.teldetra.millionteachers.api.ServiceApi;
import com.teldetra.millionteachers.ui.adapter.SharePoliteAdapter;
import com.teldetra.millionteachers.ui.bean.CenterSharePoListAllRsp;
import com.teldetra.millionteachers.ui.bean.ShareLableRsp;
import com.teldetra.millionteachers.ui.fragment.BaseFragment;
import com.teldetra.millionteachers.util.AnimUtil;
import com.teldetra.millionteachers.util.CurriculumBeanCacheHelper;
import com.teldetra.millionteachers.util.LogUtil;
import com.teldetra.millionteachers.util.ToastUtils;
import com.teldetra.millionteachers.util.UserBeanCacheHelper;
import com.teldetra.millionteachers.widget.CircularImage;
import com.teldetra.millionteachers.widget.GlideRoundTransform;
import com.teldetra.millionteachers.widget.progress.ObserverResponseListener;
import com.teldetra.millionteachers.wxapi.Util;
import com.tencent.connect.share.QQShare;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Fragment for one share category. The category, id and listener come through the constructor
 * rather than the arguments bundle.
 */
@SuppressLint("ValidFragment")
public class NewShareFragment extends BaseFragment {
    View mView;
    @BindView(R.id.recyclerview_share_all)
    RecyclerView recyclerview_share_all;
    View emptyView;
    private TitleChangeListener listener;
    private int mOsId;
    SharePoliteAdapter myCourseAllAdapter;
    private View contentView;
    /**
     * Centre poster popup. It is rebuilt on every share tap and dismissed together with
     * popupWindow.
     */
    private static PopupWindow popupWindowcenter;
    /**
     * Bottom popup with the share targets. Its dismiss listener also closes popupWindowcenter and
     * restores the window brightness.
     */
    private static PopupWindow popupWindow;
    private AnimUtil animUtil;
    private float bgAlpha = 1f;
    /**
     * Which way the next toggleBright call runs: false dims the window and true brightens it. The
     * animation's end listener flips it.
     */
    private boolean bright = false;
    private static final float START_ALPHA = 0.70f;
    private static final float END_ALPHA = 1f;
    private static final long DURATION = 500;
    private int page = 1;
    private int pagnumber = 50;
    // IWXAPI 是第三方app和微信通信的openapi接口
    private IWXAPI msgApi;
    private Tencent mTencent;
    private static final int THUMB_SIZE = 150;
    /**
     * Every share URL the fragment builds, the QR code and the copied link, ends in this value. It
     * is the item id, with "&teachCode=" and the user's share code added when one is cached.
     */
    private String Subject_id="";
    String image_url="";
    ShareLableRsp category;
    CenterSharePoListAllRsp.ListBean sharepolistallrsp;
    String share_code="";
    /**
     * Poster layout inside the centre popup whose drawing cache is captured as the share image. It
     * is static so the static savenewImageToGallery can turn its cache off.
     */
    static RelativeLayout share_dialog;
    String urlshare_code="";
    ImageView linear_one;

    /**
     * Non-default constructor, so the system cannot recreate this fragment with these values;
     * newInstance only attaches an empty arguments bundle.
     */
    @SuppressLint("ValidFragment")
    public NewShareFragment(ShareLableRsp category,int OsId,TitleChangeListener listener){
     this.category=category;
     this.mOsId=OsId;
     this.listener=listener;
    }
    public static NewShareFragment newInstance(ShareLableRsp category,int OsId,TitleChangeListener listener) {
        NewShareFragment fragment = new NewShareFragment(category,OsId,listener);
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        // Inflated without attaching to the container; the caller adds the returned view.
        mView = inflater.inflate(R.layout.fragment_share_newall, container, false);
        return mView;
    }

    @Override
    public void init() {
        // Registers the QQ and WeChat clients before any share button can be pressed, because the
        // share methods use mTencent and msgApi.
        initWx();
        animUtil = new AnimUtil();
        recyclerview_share_all.setLayoutManager(new LinearLayoutManager(getContext()));
        myCourseAllAdapter=new SharePoliteAdapter();
        // Empty view is parented to the RecyclerView's parent only for layout params. It is shown
        // by the adapter when the server returns no items.
        emptyView = getLayoutInflater().inflate(R.layout.layout_status_layout_fenxiao_empty, (ViewGroup) recyclerview_share_all.getParent(), false);
        recyclerview_share_all.setAdapter(myCourseAllAdapter);
        myCourseAllAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the go_share child view is handled. The item is read first because the
                // popup builders use sharepolistallrsp.
                int i = view.getId();
                sharepolistallrsp=myCourseAllAdapter.getItem(position);
                if(i==R.id.go_share){
                    // Takes the first banner URL when present. Paths without "http" get the file
                    // host prefixed, so "a/b.png" becomes the host plus "/a/b.png".
                    if(sharepolistallrsp.getBanner()!=null&&!sharepolistallrsp.getBanner().isEmpty()&&sharepolistallrsp.getBanner().size()>0&&!TextUtils.isEmpty(sharepolistallrsp.getBanner().get(0).getUrl())){
                        if(sharepolistallrsp.getBanner().get(0).getUrl().contains("http")){
                            image_url=sharepolistallrsp.getBanner().get(0).getUrl();
                        }else {
                            image_url="http://files.example/"+sharepolistallrsp.getBanner().get(0).getUrl();
                        }
                    }
                    // A cached share code that is empty or the literal text "null" is ignored, and
                    // share_code keeps its earlier value.
                    if(!TextUtils.isEmpty(UserBeanCacheHelper.getString("share_code"))&&!UserBeanCacheHelper.getString("share_code").equals("null")){
                        share_code=UserBeanCacheHelper.getString("share_code");
                    }
                    // Builds the suffix for the share URL. For id 42 and code "AB12" the result is
                    // "42&teachCode=AB12"; with no code it is just "42".
                    if(!TextUtils.isEmpty(""+share_code)){
                        if(share_code!=null&&!share_code.equals("")){
                            urlshare_code=sharepolistallrsp.getId()+"&teachCode="+share_code;
                        }else {
                            urlshare_code=""+sharepolistallrsp.getId();
                        }
                    }else {
                        urlshare_code=""+sharepolistallrsp.getId();
                    }
                    // Both builders assign contentView, so after these two calls it is the centre
                    // popup's view, which both showAtLocation calls use only as the anchor for the
                    // window token. showPopwindowcenter must run after urlshare_code is set
                    // because it encodes it into the QR code.
                    showPopwindow();
                    showPopwindowcenter();
                    popupWindow.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
                    // A y offset of -220 lifts the poster 220 px above the screen centre so it
                    // sits above the bottom popup.
                    popupWindowcenter.showAtLocation(contentView, Gravity.CENTER, 0, -220);
                    // bright starts false, so this first call dims the window. The bottom popup's
                    // dismiss listener calls it again to restore full brightness.
                    toggleBright();
                }
            }
        });
        // Without a category no request is sent and the list stays empty.
        if (category != null) {
            shareOrderList("" + category.getSubject_id());
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    private void shareOrderList(String subject_id) {
        // Requests page `page` with up to 50 items for the subject. The subscription is bound to
        // the fragment lifecycle, so results arriving after the view is destroyed are dropped.
        BaseModel.subscribe(getContext(), HttpMethods.getInstance().getApi(ServiceApi.class)
                        .shareSubjectList(subject_id, page, pagnumber), this.bindToLifecycle(),
                new ObserverResponseListener<CenterSharePoListAllRsp>() {
                    @Override
                    public void onNext(CenterSharePoListAllRsp rspBaseObj) {
                        // A null or empty list shows the empty view and leaves any earlier data in
                        // the adapter.
                        if (rspBaseObj.getList() != null && !rspBaseObj.getList().isEmpty()) {
                            myCourseAllAdapter.setNewData(rspBaseObj.getList());
                        } else {
                            myCourseAllAdapter.setEmptyView(emptyView);
                        }

                    }

                    // Errors are ignored, so the list keeps whatever it showed before.
                    @Override
                    public void onError(Throwable t) {
                    }
                }, false);
    }

    @Override
    public void onLazyLoad() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Resets paging to the first page each time the fragment becomes visible again.
        page = 1;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * The WeChat app must be registered with registerApp before sendReq calls are handled by
     * WeChat.
     */
    private void initWx() {
        //qq
        mTencent = Tencent.createInstance("QQ_APP_ID", getContext().getApplicationContext());
        // 通过WXAPIFactory工厂，获取IWXAPI的实例
        msgApi = WXAPIFactory.createWXAPI(getContext(), null);
        // 将应用的appId注册到微信
        msgApi.registerApp("WX_APP_ID");
    }

    /**
     * 微信分享网页
     *
     * @param stringTitle
     * @param stringmubiao
     * @param stringmiaoshu
     * @param fromScene
     */
    public void sendToWeiXin(String stringTitle, String stringmubiao, String stringmiaoshu, Bitmap bitmap, int fromScene) {
        // The page link is the share page URL with stringmubiao appended as the courseid value.
        // The bitmap becomes the preview thumbnail.
        WXWebpageObject webPage = new WXWebpageObject();
        webPage.webpageUrl = "https://share.example/web/index.html?courseid=" + stringmubiao;
        WXMediaMessage msg = new WXMediaMessage(webPage);
        msg.title = stringTitle;
        msg.description = stringmiaoshu;
        msg.setThumbImage(bitmap);
        // 构造一个Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // A fixed transaction tag, unlike the image share, which uses buildTransaction for a
        // per-request tag.
        req.transaction = "supplier";//transaction字段用于标识一个请求
        req.message = msg;
        req.scene = fromScene;
        // 调用api接口发送数据到微信
        msgApi.sendReq(req);
    }

    /**
     * 微信分享---微信分享图片
     *
     * @param fromScene
     */
    public void sendToWeiXin(int fromScene, String title) {
        // Reads the JPEG written by saveImageToGallery. A missing key or an unreadable file gives
        // a null bitmap, which shows a failure toast and sends nothing.
        Bitmap bmp = BitmapFactory.decodeFile(UserBeanCacheHelper.getString("share_course_image"));
        if (bmp == null) {
            ToastUtils.showLongToast("分享失败");
            return;
        }
        WXImageObject imgObj = new WXImageObject(bmp);
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;
        msg.title = title;
        // The 150x150 thumbnail is made before bmp.recycle(), because scaling needs the source
        // pixels. Util.bmpToByteArray is passed true for the thumbnail.
        Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, THUMB_SIZE, THUMB_SIZE, true);
        bmp.recycle();
        msg.thumbData = Util.bmpToByteArray(thumbBmp, true);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("img");
        req.message = msg;
        // Callers pass 0 for the WeChat friend button and 1 for the friend-circle button.
        req.scene = fromScene;
        msgApi.sendReq(req);
    }

    /**
     * Link share to QQ: title, summary, the share page URL with stringmubiao as courseid, and a
     * preview image given as a URL or a local path.
     */
    public void shareToQQ(String stringTitle, String stringmiaoshu, String stringmubiao, String imageUrl, int flag) {
        final Bundle params = new Bundle();
        params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_DEFAULT);
        //分享的类型。图文分享(普通分享)填Tencent.SHARE_TO_QQ_TYPE_DEFAULT
        params.putString(QQShare.SHARE_TO_QQ_TITLE, stringTitle);
        params.putString(QQShare.SHARE_TO_QQ_SUMMARY, stringmiaoshu);
        params.putString(QQShare.SHARE_TO_QQ_TARGET_URL, "https://share.example/web/index.html?courseid=" + stringmubiao);
        // 这条分享消息被好友点击后的跳转URL。
        params.putString(QQShare.SHARE_TO_QQ_IMAGE_URL, imageUrl);
        // 分享图片的URL或者本地路径
        params.putString(QQShare.SHARE_TO_QQ_APP_NAME, getString(R.string.app_name));
        // The caller's flag is passed under the "cflag" key without changes.
        params.putInt("cflag",flag);
        mTencent.shareToQQ(getActivity(), params, new ShareUiListener());
    }

    /**
     * Image-only share to QQ using the local file path saved by saveImageToGallery, so saving must
     * come first.
     */
    public void shareToQQ(String stringTitle, int flag) {
        LogUtil.d("打印本地图片路径："+UserBeanCacheHelper.getString("share_course_image"));
        final Bundle params = new Bundle();
        // 纯图片分享，使用本地图片路径
        params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_IMAGE);
        params.putString(QQShare.SHARE_TO_QQ_IMAGE_LOCAL_URL, UserBeanCacheHelper.getString("share_course_image"));
        params.putInt("cflag",flag);
        mTencent.shareToQQ(getActivity(), params, new ShareUiListener());
    }

    /**
     * Reports the QQ share result with a toast for success, failure or cancel. It does not change
     * any state.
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

    private void showPopwindow() {
        // A new view and PopupWindow are built on every share tap. The static field is replaced,
        // so only the latest instance is dismissed by the other handlers.
        contentView = LayoutInflater.from(getContext()).inflate(
                R.layout.share_bottomtj_dialog, null);
        popupWindow = new PopupWindow(contentView,
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        // Setting a background drawable together with outside-touchable lets a tap outside the
        // popup dismiss it, which runs the dismiss listener below.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Brightens the window again and closes the poster popup along with this one, so
                // the two never stay open apart.
                toggleBright();
                popupWindow.dismiss();
                popupWindowcenter.dismiss();
            }
        });
        ImageView paypass_close = (ImageView) contentView
                .findViewById(R.id.paypass_close);
        LinearLayout dlg_shared_wx_friend = (LinearLayout) contentView
                .findViewById(R.id.dlg_shared_wx_friend);
        LinearLayout dlg_shared_wx_friend_circle = (LinearLayout) contentView
                .findViewById(R.id.dlg_shared_wx_friend_circle);//微信朋友圈
        LinearLayout dlg_shared_qq_friend = (LinearLayout) contentView
                .findViewById(R.id.dlg_shared_qq_friend);
        LinearLayout dlg_shared_save = (LinearLayout) contentView
                .findViewById(R.id.dlg_shared_save);
        LinearLayout dlg_shared_wx_xc = (LinearLayout) contentView
                .findViewById(R.id.dlg_shared_wx_xc);
        LinearLayout wx_share = (LinearLayout) contentView
                .findViewById(R.id.wx_share);
        // Raised above its siblings so it draws on top within the bottom layout.
        wx_share.bringToFront();
        paypass_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        dlg_shared_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //复制链接
                ClipboardManager cm = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies the share page URL with urlshare_code, the same link that the QR code
                // encodes.
                cm.setPrimaryClip(ClipData.newPlainText("Label", "https://share.example/web/index.html?courseid=" + urlshare_code));
                ToastUtils.showLongToast("链接复制成功，快去分享得奖金吧");
                popupWindow.dismiss();
                popupWindowcenter.dismiss();
            }
        });
        dlg_shared_qq_friend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Turns on the drawing cache so getDrawingCache returns a bitmap of the poster.
                // saveImageToGallery turns it off again after writing, which discards the bitmap
                // so the next capture is fresh.
                share_dialog.setDrawingCacheEnabled(true);
                Bitmap autoLayoutPopwindowMoneyInfoBitmap = share_dialog.getDrawingCache();
                //保存图片
                if (autoLayoutPopwindowMoneyInfoBitmap != null) {
                    // Saving has to finish before shareToQQ, because shareToQQ reads the saved
                    // path from the cache. If saving fails, the key keeps any earlier path.
                    saveImageToGallery(getContext(), autoLayoutPopwindowMoneyInfoBitmap);
                    popupWindow.dismiss();
                    popupWindowcenter.dismiss();
                    // Pure image share to QQ, passing 2 as the cflag value.
                    shareToQQ(sharepolistallrsp.getName(),2);
                }
            }
        });
        dlg_shared_wx_xc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share_dialog.setDrawingCacheEnabled(true);
                Bitmap autoLayoutPopwindowMoneyInfoBitmap = share_dialog.getDrawingCache();
                //保存图片
                if (autoLayoutPopwindowMoneyInfoBitmap != null) {
                    // This saves to DCIM/Camera and does not share. savenewImageToGallery itself
                    // closes both popups once the save succeeds.
                    savenewImageToGallery(getContext(), autoLayoutPopwindowMoneyInfoBitmap);
                }
            }
        });
        dlg_shared_wx_friend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share_dialog.setDrawingCacheEnabled(true);
                Bitmap autoLayoutPopwindowMoneyInfoBitmap = share_dialog.getDrawingCache();
                //保存图片
                if (autoLayoutPopwindowMoneyInfoBitmap != null) {
                    saveImageToGallery(getContext(), autoLayoutPopwindowMoneyInfoBitmap);
                    popupWindow.dismiss();
                    popupWindowcenter.dismiss();
                    // Scene 0: image share to a WeChat chat, read from the file just saved.
                    sendToWeiXin(0, sharepolistallrsp.getName());
                }
            }
        });
        dlg_shared_wx_friend_circle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share_dialog.setDrawingCacheEnabled(true);
                Bitmap autoLayoutPopwindowMoneyInfoBitmap = share_dialog.getDrawingCache();
                //保存图片
                if (autoLayoutPopwindowMoneyInfoBitmap != null) {
                    saveImageToGallery(getContext(), autoLayoutPopwindowMoneyInfoBitmap);
                    popupWindow.dismiss();
                    popupWindowcenter.dismiss();
                    // Scene 1: the same image shared to the WeChat friend circle.
                    sendToWeiXin(1, sharepolistallrsp.getName());
                }
            }
        });
    }

    private void showPopwindowcenter() {
        // Reuses contentView for the poster layout, replacing the bottom popup's view in that
        // field.
        contentView = LayoutInflater.from(getContext()).inflate(
                R.layout.share_centertj_dialog, null);
        DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
        int screenWidth = dm.widthPixels;
        popupWindowcenter = new PopupWindow(contentView,
                (int) (screenWidth * 0.7), FrameLayout.LayoutParams.WRAP_CONTENT);
        popupWindowcenter.setFocusable(true);
        popupWindowcenter.setBackgroundDrawable(new BitmapDrawable());
        popupWindowcenter.setTouchable(true);
        popupWindowcenter.setOutsideTouchable(false);
        // Not focusable and not outside-touchable, so outside taps go to the focused bottom popup,
        // whose dismissal closes this one too.
        popupWindowcenter.setFocusable(false);
        popupWindowcenter.setAnimationStyle(R.style.mypopwindow_anim_style);
        popupWindowcenter.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                popupWindowcenter.dismiss();
            }
        });
        share_dialog = (RelativeLayout) contentView
                .findViewById(R.id.share_dialog);
        CircularImage head_image = (CircularImage) contentView
                .findViewById(R.id.head_image);
        TextView name = (TextView) contentView.findViewById(R.id.username);
        linear_one = (ImageView) contentView.findViewById(R.id.linear_one);
        ImageView iv_bg = (ImageView) contentView.findViewById(R.id.iv_bg);
        // Shows the cached nickname, limited to 8 ems, only when it is not empty. Otherwise the
        // layout's default text stays.
        if(!TextUtils.isEmpty(UserBeanCacheHelper.getUser().nickname)){
            name.setText(""+UserBeanCacheHelper.getUser().nickname);
            name.setMaxEms(8);
        }
        if (!TextUtils.isEmpty(CurriculumBeanCacheHelper.getImage())) {
            Glide.with(getContext()).load(CurriculumBeanCacheHelper.getImage()).
                    error(R.mipmap.moren_image).into(head_image);
        }
        // The poster background uses the same rule as the banner: a path without "http" gets the
        // file host prefixed. It is center-cropped with rounded corners, and load errors show a
        // default image.
        if(!TextUtils.isEmpty(sharepolistallrsp.getShare_attachment_url())){
            if(sharepolistallrsp.getShare_attachment_url().contains("http")){
                Glide.with(getContext())
                        .load(sharepolistallrsp.getShare_attachment_url())
                        .error(R.mipmap.sharemorentu)
                        .transform(new CenterCrop(),
                                new GlideRoundTransform(getContext(), 5)).into(iv_bg);
            }else {
                Glide.with(getContext())
                        .load("http://files.example/"+sharepolistallrsp.getShare_attachment_url())
                        .error(R.mipmap.sharemorentu)
                        .transform(new CenterCrop(),
                                new GlideRoundTransform(getContext(), 5)).into(iv_bg);
            }
        }
        // The QR code encodes the share page URL with urlshare_code. If urlshare_code is empty or
        // the QR bitmap is null, the image view keeps its layout default and a toast is shown.
        if (!TextUtils.isEmpty(urlshare_code)) {
            Bitmap bitmap1 = ZXingUtils.createQRImage("https://share.example/web/index.html?courseid=" + urlshare_code);
            if (bitmap1 != null) {
                linear_one.setImageBitmap(bitmap1);
            }else {
                ToastUtils.showLongToast("生成失败");
            }
        }else {
            ToastUtils.showLongToast("分享链接不能为空");
        }
    }

    private void toggleBright() {
        // 三个参数,透明度动画
        animUtil.setValueAnimator(START_ALPHA, END_ALPHA, DURATION);
        animUtil.addUpdateListener(new AnimUtil.UpdateListener() {
            @Override
            public void progress(float progress) {
                // When dimming (bright false), alpha is 1.7 minus progress, going from 1.0 down to
                // 0.7. When brightening, alpha is progress, going from 0.7 up to 1.0.
                bgAlpha = bright ? progress : (START_ALPHA + END_ALPHA - progress);
                // 动画执行过程中调整背景透明度
                backgroundAlpha(bgAlpha);
            }
        });
        animUtil.addEndListner(new AnimUtil.EndListener() {
            @Override
            public void endUpdate(Animator animator) {
                // 在一次动画结束的时候，翻转状态
                bright = !bright;
            }
        });
        animUtil.startAnimator();
    }

    private void backgroundAlpha(float bgAlpha) {
        // Changes the alpha of the hosting activity's whole window, not just this fragment, so the
        // activity must still be attached.
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getActivity().getWindow().setAttributes(lp);
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    /**
     * Gives a per-request WeChat transaction tag: the type followed by the current millisecond
     * count, or only the millisecond count when the type is null.
     */
    private String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    public interface TitleChangeListener {
        public void change(String title, int os);
    }

    /**
     * 保存分享图片到本地
     *
     * @param context
     * @param bmp
     */
    public void saveImageToGallery(Context context, Bitmap bmp) {
        // Writes to an "ysxshare" folder at the root of external storage, creating it when
        // missing. Only that one level is created.
        File appDir = new File(Environment.getExternalStorageDirectory(), "ysxshare");
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        // File names are the current time in milliseconds with ".jpg", so each save makes a new
        // file.
        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(appDir, fileName);
        String filenaem = file.toString();
        LogUtil.d("打印保存图片路径："+filenaem);
        try {
            FileOutputStream fos = new FileOutputStream(file);
            try {
                // Full-quality JPEG. The stream is closed in finally even if compress or flush
                // throws.
                bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.flush();
            } finally {
                fos.close();
            }
            // Runs only after a successful write. It turns off the poster cache, stores the path
            // that the share methods read, and closes both popups. On any IOException only the
            // stack trace is printed, so the popups stay open and the stored path is unchanged.
            share_dialog.setDrawingCacheEnabled(false);
            UserBeanCacheHelper.saveString("share_course_image",filenaem);
            popupWindow.dismiss();
            popupWindowcenter.dismiss();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    /**
     * Last file written by savenewImageToGallery, kept across instances in a static field.
     */
    private static File mPhotoFile;
    public static void setPhotoFile(File mPhotoFile){
        NewShareFragment.mPhotoFile = mPhotoFile;
    }
    /**
     * 用于分享保存指定图片控件的截图
     */
    public static File getPhotoFile(){
        return mPhotoFile;
    }
    /**
     * Static and working on the static popups and share_dialog, so it acts on the most recently
     * built poster.
     */
    public static void savenewImageToGallery(Context context, Bitmap image) {
        // Target is the DCIM/Camera folder on external storage. Unlike saveImageToGallery, this
        // folder is not created here.
        String savePath = Environment.getExternalStorageDirectory() + File.separator
                + Environment.DIRECTORY_DCIM
                + File.separator + "Camera" + File.separator;
        FileOutputStream fos = null;
        File filePath = null;
        try {
            filePath = new File(savePath, System.currentTimeMillis() + "shareview" + ".jpg");
            fos = new FileOutputStream(filePath.toString());
            image.compress(Bitmap.CompressFormat.JPEG, 100, fos);
        } catch (Exception e) {
            e.printStackTrace();
            share_dialog.setDrawingCacheEnabled(false);
            ToastUtils.showLongToast("图片保存相册失败");
            return;
        } finally {
            if (null != fos) {
                try {
                    fos.close();
                    // 记录保存的文件
                    setPhotoFile(filePath);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // 通知系统图库扫描新文件
        try {
            share_dialog.setDrawingCacheEnabled(false);
            // Asks the media scanner to index the new file so it appears in the system gallery.
            // The popups are closed only when this step succeeds.
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            Uri uri = Uri.fromFile(filePath);
            intent.setData(uri);
            context.sendBroadcast(intent);
            ToastUtils.showLongToast("已保存至相册");
            popupWindow.dismiss();
            popupWindowcenter.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showLongToast("图片保存相册失败");
        }
    }
}
