/*
 * Builds the home screen header: a view group that inflates a layout holding an image carousel,
 * four shortcut tiles and a pair of promo images, and turns server banner records into pictures
 * and click targets. After construction, init wires the fixed shortcut tiles. Callers then pass
 * banner lists to setCurriculumInfo for the carousel and to setCurricGuangg for the two promo
 * images. Both setters store their list in bannerBeans, which getCurriculumBanner returns, so it
 * reflects whichever setter ran last. A banner click picks a target screen from the record's open
 * type and object type, and passes the record's id, URL or label in a Bundle.
 */
package com.teldetra.millionteachers.ui.fragment.home;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.lzj.gallery.library.views.BannerViewPager;
import com.teldetra.millionteachers.R;
import com.teldetra.millionteachers.ui.activity.CollectionPlanActivity;
import com.teldetra.millionteachers.ui.activity.allquestions.QuestionMainActivity;
import com.teldetra.millionteachers.ui.activity.moldseries.TheDownMainActivity;
import com.teldetra.millionteachers.ui.activity.recite.ExaminationSiteReciteMainActivity;
import com.teldetra.millionteachers.ui.activity.webtbs.WebKefuActivity;
import com.teldetra.millionteachers.ui.activity.webtbs.WebMainActivity;
import com.teldetra.millionteachers.ui.activity.webtbs.WebWaibuActivity;
import com.teldetra.millionteachers.ui.activity.webtbs.WebWaibuTokenActivity;
import com.teldetra.millionteachers.ui.bean.HomeBannerRsp;
import com.teldetra.millionteachers.util.ClickUtil;
import com.teldetra.millionteachers.util.IntentUtils;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.util.TextUtils;

import yicheng.android.ui.materialdesignlibrary.views.LayoutRipple;

public class HomeBannerHeader extends LinearLayout {
    /**
     * Carousel of banner images, hidden when setCurriculumInfo receives an empty list.
     */
    private BannerViewPager imgsList;
    /**
     * Shortcut tiles, each wired in init to open one screen.
     */
    LayoutRipple home_calendar,home_order,home_record,home_kefu;
    /**
     * The two promo images that setCurricGuangg fills from the first two records.
     */
    ImageView img_home_special_3,img_home_special_4;
    /**
     * Full image URLs for the carousel, rebuilt on each non-empty setCurriculumInfo call; it holds
     * only records whose first attachment URL is non-empty.
     */
    List<String> urlList;
    /**
     * Last list passed to either setter; each setter overwrites it, and getCurriculumBanner
     * returns it.
     */
    List<HomeBannerRsp> bannerBeans;
    /**
     * Container of the two promo images, shown only when setCurricGuangg finds image URLs on both
     * of the first two records.
     */
    LinearLayout banner_lindout;
    List<String> networkImage = new ArrayList<>();
    private String[] images = {"http://img2.imgtn.bdimg.com/it/u=3093785514,1341050958&fm=21&gp=0.jpg",
            "http://img2.3lian.com/2014/f2/37/d/40.jpg",
            "http://d.3987.com/sqmy_131219/001.jpg",
            "http://img2.3lian.com/2014/f2/37/d/39.jpg",
            "http://www.8kmm.com/UploadFiles/2012/8/201208140920132659.jpg",
            "http://f.hiphotos.baidu.com/image/h%3D200/sign=1478eb74d5a20cf45990f9df460b4b0c/d058ccbf6c81800a5422e5fdb43533fa838b4779.jpg",
            "http://f.hiphotos.baidu.com/image/pic/item/09fa513d269759ee50f1971ab6fb43166c22dfba.jpg"};

    /**
     * Each constructor chains down to the three-argument one, so init runs exactly once whether
     * the view is created from code or from XML.
     */
    public HomeBannerHeader(Context context) {
        this(context, null);
    }

    public HomeBannerHeader(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeBannerHeader(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflation happens during construction, so the child views exist as soon as the
        // constructor returns and either setter can be called right away.
        init();
    }
    private void init() {
        // Attaches the layout's views to this view, so every findViewById lookup below must come
        // after this call.
        inflate(getContext(), R.layout.item_banner_header, this);
        imgsList = (BannerViewPager) findViewById(R.id.imgs_list);
        home_calendar = (LayoutRipple) findViewById(R.id.home_calendar);
        home_order = (LayoutRipple) findViewById(R.id.home_order);
        home_record = (LayoutRipple) findViewById(R.id.home_record);
        home_kefu = (LayoutRipple) findViewById(R.id.home_kefu);
        img_home_special_3 = (ImageView) findViewById(R.id.img_home_special_3);
        img_home_special_4 = (ImageView) findViewById(R.id.img_home_special_4);
        banner_lindout = findViewById(R.id.banner_lindout);
        // Each tile opens its screen only when ClickUtil.isFastClick() returns true; otherwise the
        // tap does nothing.
        home_calendar.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickUtil.isFastClick()) {
                    // 日历
                    IntentUtils.openActivity(getContext(), TheDownMainActivity.class);
                }
            }
        });
        home_order.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickUtil.isFastClick()) {
                    // 背诵
                    IntentUtils.openActivity(getContext(), ExaminationSiteReciteMainActivity.class);
                }
            }
        });
        home_record.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickUtil.isFastClick()) {
                    // 题库
                    IntentUtils.openActivity(getContext(), QuestionMainActivity.class);
                }
            }
        });
        home_kefu.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickUtil.isFastClick()) {
                    //QQ群
                    Bundle bundle = new Bundle();
                    // The target page receives its address under the key curseurl, the same key
                    // the banner clicks use for link targets.
                    bundle.putSerializable("curseurl", "http://www.teaching-site.example/qqqun/");
                    IntentUtils.openActivity(getContext(), WebKefuActivity.class,bundle);
                }
            }
        });
    }

   /**
    * Shows the given records in the carousel and makes each page open the screen its record points
    * to. bannerInfo must not be null, because size() is called on it first.
    */
   public void setCurriculumInfo(final List<HomeBannerRsp> bannerInfo){
       this.bannerBeans = bannerInfo;
       // An empty list only hides the carousel; the previous urlList and click listener stay in
       // place.
       if (bannerInfo.size()==0)
       {
           imgsList.setVisibility(GONE);
       }else {
           // Made visible again in case an earlier empty list hid it.
           imgsList.setVisibility(VISIBLE);
           urlList = new ArrayList<>();
           // Maps each carousel page to the index of its record in bannerInfo, since skipped
           // records leave gaps.
           final List<Integer> shownIndex = new ArrayList<>();
           for (int i = 0; i < bannerInfo.size(); i++) {
              // Only the first attachment is read, so every record needs at least one attachment.
              // Records whose URL is empty get no page.
              if (!TextUtils.isEmpty(bannerInfo.get(i).getAttachment().get(0).getUrl())){
                  // Stored URLs are relative paths, so the fixed host prefix is added here.
                  urlList.add("http://oss.teaching-site.example/" + bannerInfo.get(i).getAttachment().get(0).getUrl());
                  shownIndex.add(i);
              }

           }
           // The carousel receives only the filtered URLs, so its page positions count shown
           // records only.
           imgsList.initBanner(urlList,false)
                   .addPageMargin(5, 15)
                   .addPoint(6)
                   .addStartTimer(3)
                   .addPointBottom(12)
                   .addRoundCorners(10)
                   .finishConfig().addBannerListener(new BannerViewPager.OnClickBannerListener() {
               @Override
               public void onBannerClick(int position) {
                   // Turns the page position into a record index. For records 0, 1 and 2 where
                   // record 1 has an empty URL, urlList holds two pages and shownIndex is [0, 2],
                   // so tapping page 1 opens record 2.
                   position = shownIndex.get(position);
                   if (!TextUtils.isEmpty(bannerInfo.get(position).getOpen_type() + "")){
                       // Open type 2 opens an in-app screen chosen by object type. Open types 1
                       // and 3 open the record's URL, titled with its label, in WebWaibuActivity
                       // or WebWaibuTokenActivity respectively. Any other open type, or an object
                       // type other than 1 or 3, does nothing.
                       if (bannerInfo.get(position).getOpen_type() == 2) {
                           if (!TextUtils.isEmpty(bannerInfo.get(position).getObject_type() + "")){
                               if (bannerInfo.get(position).getObject_type() == 1) {
                                   if (!TextUtils.isEmpty(bannerInfo.get(position).getObject_id() + "")){
                                       Bundle bundle = new Bundle();
                                       // Object type 1 sends the object id as a string under
                                       // curseid.
                                       bundle.putSerializable("curseid", bannerInfo.get(position).getObject_id() + "");
                                       IntentUtils.openActivity(getContext(), WebMainActivity.class, bundle);
                                   }
                               } else if (bannerInfo.get(position).getObject_type() == 3) {
                                   if (!TextUtils.isEmpty(bannerInfo.get(position).getObject_id() + "")) {
                                       Bundle bundle = new Bundle();
                                       // Object type 3 sends the object id as a string under
                                       // have_child.
                                       bundle.putSerializable("have_child", bannerInfo.get(position).getObject_id()+"");
                                       IntentUtils.openActivity(getContext(), CollectionPlanActivity.class, bundle);
                                   }
                               }
                           }

                       } else if (bannerInfo.get(position).getOpen_type() == 1) {
                           Bundle bundle = new Bundle();
                           // Appending an empty string turns a null URL or label into the text
                           // "null", so the extra itself is never null.
                           bundle.putSerializable("curseurl", bannerInfo.get(position).getUrl()+"");
                           bundle.putSerializable("urltitle", bannerInfo.get(position).getLabel()+"");
                           IntentUtils.openActivity(getContext(), WebWaibuActivity.class, bundle);
                       }
                       else if (bannerInfo.get(position).getOpen_type() == 3) {
                           Bundle bundle = new Bundle();
                           bundle.putSerializable("curseurl", bannerInfo.get(position).getUrl()+"");
                           bundle.putSerializable("urltitle", bannerInfo.get(position).getLabel()+"");
                           IntentUtils.openActivity(getContext(), WebWaibuTokenActivity.class, bundle);
                       }
                   }
               }
           });
       }

   }

    /**
     * Fills the two promo images from the first two records and makes each image open the screen
     * its record points to. bannerInfo must not be null, because size() is called on it first.
     */
    public void setCurricGuangg(final List<HomeBannerRsp> bannerInfo) {
        this.bannerBeans = bannerInfo;
        if (bannerInfo.size()==0)
        {
            // An empty list hides the promo container; the old images and listeners stay attached.
            banner_lindout.setVisibility(GONE);
        }else {
            // A single record changes nothing: the container keeps its previous visibility and no
            // listeners are set. Records after index 1 are ignored.
            if (bannerInfo.size()>=2){
                // Both of the first two records need an image URL. If either one is empty, the
                // whole pair is hidden rather than showing just one image. Each record must also
                // carry at least one attachment, since get(0) is read unconditionally.
                if (!TextUtils.isEmpty(bannerInfo.get(0).getAttachment().get(0).getUrl())&&
                        !TextUtils.isEmpty(bannerInfo.get(1).getAttachment().get(0).getUrl())){
                    banner_lindout.setVisibility(VISIBLE);
                    if (!TextUtils.isEmpty(bannerInfo.get(0).getAttachment().get(0).getUrl())){
                        // Glide fetches the image in the background and sets it on the view once
                        // it loads; the URL gets the same host prefix as the carousel images.
                        Glide.with(getContext())
                                .load("http://oss.teaching-site.example/" + bannerInfo.get(0).getAttachment().get(0).getUrl())
                                .into(img_home_special_3);
                    }
                    if (!TextUtils.isEmpty(bannerInfo.get(1).getAttachment().get(0).getUrl())){
                        Glide.with(getContext())
                                .load("http://oss.teaching-site.example/" + bannerInfo.get(1).getAttachment().get(0).getUrl())
                                .into(img_home_special_4);
                    }
                }else {
                    banner_lindout.setVisibility(GONE);
                }
                // These listeners are attached whenever there are at least two records, even when
                // the container was just hidden. They hold this call's list, so a later call
                // replaces them with listeners that read the new list.
                img_home_special_3.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (ClickUtil.isFastClick()) {
                            // Same dispatch rules as the carousel click, applied to record 0;
                            // unlike the carousel, this path is also gated by isFastClick.
                            if (!TextUtils.isEmpty(bannerInfo.get(0).getOpen_type() + "")) {
                                if (bannerInfo.get(0).getOpen_type() == 2) {
                                    if (!TextUtils.isEmpty(bannerInfo.get(0).getObject_type() + "")) {
                                        if (bannerInfo.get(0).getObject_type() == 1) {
                                            if (!TextUtils.isEmpty(bannerInfo.get(0).getObject_id() + "")) {
                                                Bundle bundle = new Bundle();
                                                bundle.putSerializable("curseid", bannerInfo.get(0).getObject_id() + "");
                                                IntentUtils.openActivity(getContext(), WebMainActivity.class, bundle);
                                            }
                                        } else if (bannerInfo.get(0).getObject_type() == 3) {
                                            if (!TextUtils.isEmpty(bannerInfo.get(0).getObject_id() + "")) {
                                                Bundle bundle = new Bundle();
                                                bundle.putSerializable("have_child", bannerInfo.get(0).getObject_id());
                                                IntentUtils.openActivity(getContext(), CollectionPlanActivity.class, bundle);
                                            }
                                        }
                                    }
                                } else if (bannerInfo.get(0).getOpen_type() == 1) {
                                    Bundle bundle = new Bundle();
                                    bundle.putSerializable("curseurl", bannerInfo.get(0).getUrl() + "");
                                    bundle.putSerializable("urltitle", bannerInfo.get(0).getLabel() + "");
                                    IntentUtils.openActivity(getContext(), WebWaibuActivity.class, bundle);
                                } else if (bannerInfo.get(0).getOpen_type() == 3) {
                                    Bundle bundle = new Bundle();
                                    bundle.putSerializable("curseurl", bannerInfo.get(0).getUrl() + "");
                                    bundle.putSerializable("urltitle", bannerInfo.get(0).getLabel() + "");
                                    IntentUtils.openActivity(getContext(), WebWaibuTokenActivity.class, bundle);
                                }
                            }


                        }
                    }
                });
                // Mirror of the listener above, reading record 1 for the second promo image.
                img_home_special_4.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (ClickUtil.isFastClick()) {
                            if (!TextUtils.isEmpty(bannerInfo.get(1).getOpen_type() + "")) {
                                if (bannerInfo.get(1).getOpen_type() == 2) {
                                    if (!TextUtils.isEmpty(bannerInfo.get(1).getObject_type() + "")){
                                        if (bannerInfo.get(1).getObject_type() == 1) {
                                            if (!TextUtils.isEmpty(bannerInfo.get(1).getObject_id() + "")){
                                                Bundle bundle = new Bundle();
                                                bundle.putSerializable("curseid", bannerInfo.get(1).getObject_id() + "");
                                                IntentUtils.openActivity(getContext(), WebMainActivity.class, bundle);
                                            }
                                        } else if (bannerInfo.get(1).getObject_type() == 3) {
                                            if (!TextUtils.isEmpty(bannerInfo.get(1).getObject_id() + ""))
                                            {
                                                Bundle bundle = new Bundle();
                                                bundle.putSerializable("have_child", bannerInfo.get(1).getObject_id());
                                                IntentUtils.openActivity(getContext(), CollectionPlanActivity.class, bundle);
                                            }
                                        }
                                    }

                                } else if (bannerInfo.get(1).getOpen_type() == 1) {
                                    Bundle bundle = new Bundle();
                                    bundle.putSerializable("curseurl", bannerInfo.get(1).getUrl() + "");
                                    bundle.putSerializable("urltitle", bannerInfo.get(1).getLabel() + "");
                                    IntentUtils.openActivity(getContext(), WebWaibuActivity.class, bundle);
                                } else if (bannerInfo.get(1).getOpen_type() == 3) {
                                    Bundle bundle = new Bundle();
                                    bundle.putSerializable("curseurl", bannerInfo.get(1).getUrl() + "");
                                    bundle.putSerializable("urltitle", bannerInfo.get(1).getLabel() + "");
                                    IntentUtils.openActivity(getContext(), WebWaibuTokenActivity.class, bundle);
                                }
                            }

                        }
                    }
                });
            }
        }
    }

    /**
     * Returns the list stored by the most recent setter call, or null if neither setter has run
     * yet.
     */
    public List<HomeBannerRsp> getCurriculumBanner() {
        return this.bannerBeans;
    }

    /**
     * Opens a mini program in WeChat through its OpenSDK. It creates an API handle for an app id,
     * fills a launch request with the program's user name, page path and release build type, and
     * sends the request.
     */
    public void smallprogram(){
        IWXAPI api = WXAPIFactory.createWXAPI(getContext(), "YOUR_WECHAT_APP_ID");
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "YOUR_MINI_PROGRAM_ID"; // 填小程序原始id

        req.path ="pages/watch/index.html?livingid=6935310490349044008&livingtype=1";
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
        api.sendReq(req);
    }
}
