/*
 * Picks the background image of each medal card from four inputs. These are whether status is 8,
 * whether type is 1, and which level tag "LV1" to "LV6" (or "lv1" to "lv6") the name contains. For
 * status 8 there is also the cached "now_xingxing" string. Status 8 cards get a xingxing image
 * when that string contains "1" and a huiz or tihai image when it is null. Other statuses get a
 * huixunz or huitiha image with no cache lookup.
 */
package com.teldetra.millionteachers.ui.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teldetra.millionteachers.R;
import com.teldetra.millionteachers.ui.bean.MedalListRsp;
import com.teldetra.millionteachers.util.UserBeanCacheHelper;

/**
 * Rows are inflated from item_viewpager_medal. The adapter keeps no state of its own beyond what
 * BaseQuickAdapter holds.
 */
public class MyMedalAdapter extends BaseQuickAdapter<MedalListRsp.ListBean, BaseViewHolder> {
    public MyMedalAdapter() {
        super(R.layout.item_viewpager_medal);
    }

    /**
     * Only the tv_task_card background is set. When no branch matches, the background is left as
     * it was. That happens for a name with no level tag, or for a status 8 card whose cached
     * string is present but lacks "1" (apart from type 1 LV3).
     */
    @Override
    protected void convert(BaseViewHolder helper, MedalListRsp.ListBean item) {
        ImageView tv_task_card = helper.getView(R.id.tv_task_card);
        if (!TextUtils.isEmpty(item.getStatus() + "")) {
            // Status 8 is the only value that reads the cache. Every other status, including
            // unknown ones, goes to the huixunz/huitiha branch at the end.
            if (item.getStatus() == 8) {
                if (!TextUtils.isEmpty(item.getType() + "")) {
                    // Type 1 selects the xingxingxue/huiz images; every other type value falls to
                    // the xingxingti/tihai branch below.
                    if (item.getType() == 1) {
                        // Levels are tested in order LV1 to LV6 with contains, so the first match
                        // wins. A name holding "LV12" contains "LV1" and gets the level 1 image,
                        // while a mixed-case "Lv2" matches none of the tests.
                        if (item.getName().contains("LV1") || item.getName().contains("lv1")) {
                            // The cache is read twice, once for the null test and once for
                            // contains. A non-null value without "1" sets nothing in this branch.
                            if (UserBeanCacheHelper.getString("now_xingxing") != null) {
                                if (UserBeanCacheHelper.getString("now_xingxing").contains("1")) {
                                    tv_task_card.setBackgroundResource(R.mipmap.xingxingxue1);
                                }
                            } else {
                                // Reached only when UserBeanCacheHelper.getString returns null for
                                // "now_xingxing".
                                tv_task_card.setBackgroundResource(R.mipmap.huiz1);
                            }

                        } else if (item.getName().contains("LV2") || item.getName().contains("lv2")) {
                            if (UserBeanCacheHelper.getString("now_xingxing") != null) {
                                if (UserBeanCacheHelper.getString("now_xingxing").contains("1")) {
                                    tv_task_card.setBackgroundResource(R.mipmap.xingxingxue2);
                                }
                            } else {
                                tv_task_card.setBackgroundResource(R.mipmap.huiz2);
                            }


                        } else if (item.getName().contains("LV3") || item.getName().contains("lv3")) {
                            // Unlike the other levels, LV3 joins both tests in one condition. A
                            // cached value that is present but lacks "1" therefore also gets
                            // huiz3, rather than leaving the background unchanged.
                            if (UserBeanCacheHelper.getString("now_xingxing") != null
                                    && UserBeanCacheHelper.getString("now_xingxing").contains("1")) {
                                tv_task_card.setBackgroundResource(R.mipmap.xingxingxue3);
                            } else {
                                tv_task_card.setBackgroundResource(R.mipmap.huiz3);
                            }


                        } else if (item.getName().contains("LV4") || item.getName().contains("lv4")) {
                            // Same nested pattern as LV1 and LV2: xingxingxue4 when the cached
                            // string contains "1", huiz4 when it is null.
                            if (UserBeanCacheHelper.getString("now_xingxing") != null) {
                                if (UserBeanCacheHelper.getString("now_xingxing").contains("1")) {
                                    tv_task_card.setBackgroundResource(R.mipmap.xingxingxue4);
                                }
                            } else {
                                tv_task_card.setBackgroundResource(R.mipmap.huiz4);
                            }



                        } else if (item.getName().contains("LV5") || item.getName().contains("lv5")) {
                            if (UserBeanCacheHelper.getString("now_xingxing") != null) {
                                if (UserBeanCacheHelper.getString("now_xingxing").contains("1")) {
                                    tv_task_card.setBackgroundResource(R.mipmap.xingxingxue5);
                                }
                            } else {
                                tv_task_card.setBackgroundResource(R.mipmap.huiz5);
                            }

                        } else if (item.getName().contains("LV6") || item.getName().contains("lv6")) {
                            // LV6 is the last test. A type 1 name carrying no tag from LV1 to LV6
                            // sets no image at all.
                            if (UserBeanCacheHelper.getString("now_xingxing") != null) {
                                if (UserBeanCacheHelper.getString("now_xingxing").contains("1")) {
                                    tv_task_card.setBackgroundResource(R.mipmap.xingxingxue6);
                                }
                            } else {
                                tv_task_card.setBackgroundResource(R.mipmap.huiz6);


                            }
                        }
                    } else {
                        // Mirrors the type 1 chain with the xingxingti and tihai images. Here LV3
                        // also uses the nested form, so a present value without "1" leaves the
                        // background unchanged for all six levels.
                        if (item.getName().contains("LV1") || item.getName().contains("lv1")) {
                            if (UserBeanCacheHelper.getString("now_xingxing") != null) {
                                if (UserBeanCacheHelper.getString("now_xingxing").contains("1")) {
                                    tv_task_card.setBackgroundResource(R.mipmap.xingxingti1);
                                }
                            } else {
                                tv_task_card.setBackgroundResource(R.mipmap.tihai1);
                            }


                        } else if (item.getName().contains("LV2") || item.getName().contains("lv2")) {
                            if (UserBeanCacheHelper.getString("now_xingxing") != null) {
                                if (UserBeanCacheHelper.getString("now_xingxing").contains("1")) {
                                    tv_task_card.setBackgroundResource(R.mipmap.xingxingti2);
                                }
                            } else {
                                tv_task_card.setBackgroundResource(R.mipmap.tihai2);
                            }


                        } else if (item.getName().contains("LV3") || item.getName().contains("lv3")) {
                            if (UserBeanCacheHelper.getString("now_xingxing") != null) {
                                if (UserBeanCacheHelper.getString("now_xingxing").contains("1")) {
                                    tv_task_card.setBackgroundResource(R.mipmap.xingxingti3);
                                }
                            } else {
                                tv_task_card.setBackgroundResource(R.mipmap.tihai3);
                            }


                        } else if (item.getName().contains("LV4") || item.getName().contains("lv4")) {
                            if (UserBeanCacheHelper.getString("now_xingxing") != null) {
                                if (UserBeanCacheHelper.getString("now_xingxing").contains("1")) {
                                    tv_task_card.setBackgroundResource(R.mipmap.xingxingti4);
                                }
                            } else {
                                tv_task_card.setBackgroundResource(R.mipmap.tihai4);
                            }

                        } else if (item.getName().contains("LV5") || item.getName().contains("lv5")) {
                            if (UserBeanCacheHelper.getString("now_xingxing") != null) {
                                if (UserBeanCacheHelper.getString("now_xingxing").contains("1")) {
                                    tv_task_card.setBackgroundResource(R.mipmap.xingxingti5);
                                }
                            } else {
                                tv_task_card.setBackgroundResource(R.mipmap.tihai5);
                            }


                        } else if (item.getName().contains("LV6") || item.getName().contains("lv6")) {
                            // Same nested check for the final level; when the cached string is
                            // null, tihai6 is used.
                            if (UserBeanCacheHelper.getString("now_xingxing") != null) {
                                if (UserBeanCacheHelper.getString("now_xingxing").contains("1")) {
                                    tv_task_card.setBackgroundResource(R.mipmap.xingxingti6);
                                }
                            } else {
                                tv_task_card.setBackgroundResource(R.mipmap.tihai6);
                            }
                        }
                    }
                }
            } else {
                // Cards with any status other than 8 ignore the cache entirely. Their image comes
                // from type and level alone.
                if (!TextUtils.isEmpty(item.getType() + "")) {
                    if (item.getType() == 1) {
                        // Type 1 maps LV1 to LV6 onto huixunz1 to huixunz6 in the same first-match
                        // order, so a name holding "LV12" again resolves to huixunz1.
                        if (item.getName().contains("LV1") || item.getName().contains("lv1")) {
                            tv_task_card.setBackgroundResource(R.mipmap.huixunz1);
                        } else if (item.getName().contains("LV2") || item.getName().contains("lv2")) {
                            tv_task_card.setBackgroundResource(R.mipmap.huixunz2);
                        } else if (item.getName().contains("LV3") || item.getName().contains("lv3")) {
                            tv_task_card.setBackgroundResource(R.mipmap.huixunz3);
                        } else if (item.getName().contains("LV4") || item.getName().contains("lv4")) {
                            tv_task_card.setBackgroundResource(R.mipmap.huixunz4);
                        } else if (item.getName().contains("LV5") || item.getName().contains("lv5")) {
                            tv_task_card.setBackgroundResource(R.mipmap.huixunz5);
                        } else if (item.getName().contains("LV6") || item.getName().contains("lv6")) {
                            tv_task_card.setBackgroundResource(R.mipmap.huixunz6);
                        }
                    } else {
                        // Any other type maps LV1 to LV6 onto huitiha1 to huitiha6. A name without
                        // a level tag sets nothing.
                        if (item.getName().contains("LV1") || item.getName().contains("lv1")) {
                            tv_task_card.setBackgroundResource(R.mipmap.huitiha1);
                        } else if (item.getName().contains("LV2") || item.getName().contains("lv2")) {
                            tv_task_card.setBackgroundResource(R.mipmap.huitiha2);
                        } else if (item.getName().contains("LV3") || item.getName().contains("lv3")) {
                            tv_task_card.setBackgroundResource(R.mipmap.huitiha3);
                        } else if (item.getName().contains("LV4") || item.getName().contains("lv4")) {
                            tv_task_card.setBackgroundResource(R.mipmap.huitiha4);
                        } else if (item.getName().contains("LV5") || item.getName().contains("lv5")) {
                            tv_task_card.setBackgroundResource(R.mipmap.huitiha5);
                        } else if (item.getName().contains("LV6") || item.getName().contains("lv6")) {
                            // Last case of the chain; no fallback image follows it, so an
                            // unmatched name keeps its earlier background.
                            tv_task_card.setBackgroundResource(R.mipmap.huitiha6);
                        }
                    }
                }
            }
        }


    }
}
