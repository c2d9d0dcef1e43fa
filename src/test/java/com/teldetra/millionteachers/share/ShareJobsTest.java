/*
 * Drives the promotion screens under Robolectric against the in-process backend. Each test signs
 * in with its own mobile and opens its starting screen directly. It then waits with
 * AppHost.runUntil for the backend answers to show, and checks the texts shown, the clipboard,
 * decoded QR codes or the backend's stored rows. Popups that the screens keep in fields are
 * reached by reflection: static fields on NewShareFragment and an instance field on
 * PromoteDetailActivity. Clicks go through views() when the same id repeats in list rows, and
 * through ShareHost.click when it is unique.
 */
package com.teldetra.millionteachers.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.support.v7.widget.RecyclerView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.teldetra.millionteachers.ui.bean.PromoteDetailRsp;

import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.teldetra.millionteachers.AppHost;
import com.teldetra.millionteachers.R;
import com.teldetra.millionteachers.ui.activity.StrategyForDetailsActivity;
import com.teldetra.millionteachers.ui.activity.sharepolite.AddAcountActivity;
import com.teldetra.millionteachers.ui.activity.sharepolite.ApplyWithdrawalActivity;
import com.teldetra.millionteachers.ui.activity.sharepolite.ExclusiveConsultantActivity;
import com.teldetra.millionteachers.ui.activity.sharepolite.ExclusiveMaterialActivity;
import com.teldetra.millionteachers.ui.activity.sharepolite.InviteFriendsActivity;
import com.teldetra.millionteachers.ui.activity.sharepolite.PromoteDetailActivity;
import com.teldetra.millionteachers.ui.activity.sharepolite.PromotionStrategyActivity;
import com.teldetra.millionteachers.ui.activity.sharepolite.ShareRecruitingActivity;
import com.teldetra.millionteachers.ui.activity.sharepolite.StickysActivity;
import com.teldetra.millionteachers.ui.activity.sharepolite.WithdrawalSubsidiaryActivity;
import com.teldetra.millionteachers.ui.fragment.sharepolite.NewShareFragment;
import com.teldetra.millionteachers.util.UserBeanCacheHelper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import backend.BackendServer;

/** The promotion programme, from the screen each job begins at. */
@RunWith(RobolectricTestRunner.class)
public class ShareJobsTest {

    /**
     * setUp does not log in, because tests sign in as different users.
     */
    private BackendServer b;

    @Before
    public void setUp() {
        b = AppHost.backend();
    }

    @Test
    public void applyGivesAShareCodeAndOpensTheCentre() {
        JsonObject user = ShareHost.login(b, "13800000002");
        Activity apply = AppHost.open(ShareRecruitingActivity.class, new Intent());
        // Applying makes the backend give the user a share code and asks for the centre screen;
        // both the backend record and the cache must then hold SC0002.
        ShareHost.click(apply, R.id.btn_ans);
        Intent next = AppHost.nextScreen(3000);
        assertEquals(StickysActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("SC0002", user.get("share_code").getAsString());
        assertEquals("SC0002", UserBeanCacheHelper.getString("share_code"));
        Activity centre = AppHost.open(next);
        // The centre shows the new code only after its own load, hence the wait.
        assertTrue(AppHost.runUntil(() -> AppHost.texts(centre).contains("SC0002"), 3000));
    }

    @Test
    public void centreShowsEarningsAndSharesACourse() throws Exception {
        ShareHost.login(b, "13800000001");
        // the course shared below has a first banner with no address: it shares without an image
        b.findBy("share_courses", "id", "1").getAsJsonArray("banner").get(0).getAsJsonObject().add("url", JsonNull.INSTANCE);
        Activity centre = AppHost.open(StickysActivity.class, new Intent());
        // the courses and the earnings come in answers of their own
        assertTrue(AppHost.runUntil(() -> AppHost.texts(centre).containsAll(List.of("小学综合素质冲刺班", "¥ 69.70", "119.50")), 5000));
        List<String> texts = AppHost.texts(centre);
        // The full text list is the failure message, so a missing amount shows what was on screen
        // instead.
        assertTrue(texts.toString(), texts.contains("¥ 69.70") && texts.contains("3") && texts.contains("119.50"));
        assertTrue(texts.contains("小学综合素质精讲班"));

        // The first visible share button belongs to the first course card, course 1 in the link
        // checked below.
        views(centre.getWindow().getDecorView(), R.id.go_share).get(0).performClick();
        AppHost.run(300);
        // Sharing opens two popups, a card with the QR code and a sheet of actions, each kept in a
        // static field of NewShareFragment.
        View card = popup("popupWindowcenter").getContentView();
        ImageView qr = card.findViewById(R.id.linear_one);
        // The QR encodes the course id and the sharer's code, SC0001 for user 13800000001.
        assertEquals("https://share.example/web/index.html?courseid=1&teachCode=SC0001", decode(qr));
        View sheet = popup("popupWindow").getContentView();
        assertTrue(AppHost.tap(sheet, "复制链接"));
        assertEquals("https://share.example/web/index.html?courseid=1&teachCode=SC0001", clip());
    }

    @Test
    public void inviteFriendsWithMaterial() throws Exception {
        ShareHost.login(b, "13800000001");
        Activity invite = AppHost.open(InviteFriendsActivity.class, new Intent());
        assertTrue(AppHost.runUntil(() -> AppHost.texts(invite).contains("考前30天冲刺，名师带你过教资！"), 3000));
        // Tapping a material's text copies it to the clipboard at once.
        views(invite.getWindow().getDecorView(), R.id.share_list_name).get(0).performClick();
        assertEquals("教资备考就选我们，扫码领取学习资料！", clip());
        // Waits past the double-tap guard before the next tap.
        AppHost.run(600);
        views(invite.getWindow().getDecorView(), R.id.img_fengmian).get(0).performClick();
        // The cover image opens the material screen, whose QR and copied link carry the user's
        // code.
        Intent next = AppHost.nextScreen(1000);
        assertEquals(ExclusiveMaterialActivity.class.getName(), next.getComponent().getClassName());
        Activity material = AppHost.open(next);
        assertEquals("https://www.sharehost.example/app/sharePage/become_distributor.html?teachCode=SC0001",
                decode(material.findViewById(R.id.linear_one)));
        assertTrue(AppHost.tap(material, "复制链接"));
        assertEquals("https://www.sharehost.example/app/sharePage/become_distributor.html?teachCode=SC0001", clip());
    }

    @Test
    public void strategyArticlesByKind() {
        ShareHost.login(b, "13800000001");
        Activity strategy = AppHost.open(PromotionStrategyActivity.class, new Intent());
        assertTrue(AppHost.runUntil(() -> AppHost.texts(strategy).contains("奖励金如何结算"), 3000));
        assertTrue(AppHost.texts(strategy).contains("新手入门"));
        AppHost.run(600);
        views(strategy.getWindow().getDecorView(), R.id.gn_question).get(0).performClick();
        Intent next = AppHost.nextScreen(1000);
        assertEquals(StrategyForDetailsActivity.class.getName(), next.getComponent().getClassName());
        // The article title travels as a serializable extra, and the detail screen shows it.
        assertEquals("如何成为推广员", next.getSerializableExtra("fordetailstitle"));
        assertTrue(AppHost.texts(AppHost.open(next)).contains("如何成为推广员"));
    }

    @Test
    public void recordsByStatusAndFilter() throws Exception {
        ShareHost.login(b, "13800000001");
        Activity records = AppHost.open(PromoteDetailActivity.class, new Intent());
        // opens on 已结算: the settled orders of both kinds
        assertTrue(AppHost.runUntil(() -> "[周同学, 吴同学]".equals(shownRows(records)), 3000));
        ShareHost.click(records, R.id.right_button);
        // The filter popup is a private field of the activity, read by reflection after the right
        // button has opened it.
        Field f = PromoteDetailActivity.class.getDeclaredField("mPopupWindow");
        f.setAccessible(true);
        ((PopupWindow) f.get(records)).getContentView().findViewById(R.id.action_zhixiao).performClick();
        assertTrue(AppHost.runUntil(() -> "[周同学]".equals(shownRows(records)), 3000));
        // The chosen filter's name replaces the button text.
        assertEquals("直销", ((TextView) records.findViewById(R.id.right_button)).getText().toString());
    }

    /** The buyers in the records list on the tab shown. */
    private static String shownRows(Activity a) {
        List<String> names = new ArrayList<>();
        // views() can return more than one list with this id, so only lists that are actually
        // visible on screen are read.
        for (View v : views(a.getWindow().getDecorView(), R.id.recyclerview_order_all)) {
            if (v.getGlobalVisibleRect(new android.graphics.Rect())) {
                BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) ((RecyclerView) v).getAdapter();
                // Runs until getItem gives null past the last row, reading each buyer name in
                // adapter order.
                for (int i = 0; adapter.getItem(i) != null; i++) {
                    names.add(((PromoteDetailRsp.ListBean) adapter.getItem(i)).getOrder_user_name());
                }
            }
        }
        return names.toString();
    }

    @Test
    public void bindAlipayWithSmsCodeThenWithdraw() {
        ShareHost.login(b, "13800000001");
        // as the home screen keeps it from commonly/system
        UserBeanCacheHelper.saveString("withdraw_cash_min", b.state.getAsJsonObject("mine_system").get("withdraw_cash_min").getAsString());
        JsonObject profile = b.findBy("mine_profiles", "user_id", "1");
        Activity centre = AppHost.open(StickysActivity.class, new Intent());
        assertTrue(AppHost.runUntil(() -> AppHost.texts(centre).contains("¥ 69.70"), 3000));
        ShareHost.click(centre, R.id.my_apply_withdrawal);
        Activity withdraw = AppHost.open(AppHost.nextScreen(1000));
        assertTrue(AppHost.runUntil(() -> AppHost.texts(withdraw).contains("请添加本人支付宝账户"), 3000));
        // With no Alipay account bound, withdrawing stops at a toast.
        ShareHost.click(withdraw, R.id.btn_quick);
        assertEquals("请添加本人支付宝账户", ShareHost.toast());

        ShareHost.click(withdraw, R.id.add_account);
        Activity add = AppHost.open(AppHost.nextScreen(1000));
        ((EditText) add.findViewById(R.id.aliusername_aliname)).setText("张老师");
        ((EditText) add.findViewById(R.id.aliusername_aliusername)).setText("zhang@example.com");
        ((EditText) add.findViewById(R.id.code_num)).setText("000000x");
        ShareHost.click(add, R.id.phone_code);
        // Waits until the backend has issued a code for this mobile and scene "16"; that code is
        // entered later.
        AppHost.runUntil(() -> b.lastCode("13800000001", "16") != null, 3000);
        ShareHost.click(add, R.id.btn_quick);
        AppHost.runUntil(() -> "验证码错误".equals(ShareHost.toast()), 3000);
        // After the wrong code the form stays open and the profile has no Alipay account.
        assertTrue(!add.isFinishing() && !profile.has("alipay_username"));
        ((EditText) add.findViewById(R.id.code_num)).setText(b.lastCode("13800000001", "16"));
        ShareHost.click(add, R.id.btn_quick);
        assertTrue(AppHost.runUntil(add::isFinishing, 3000));
        InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(add); // its code countdown stops
        assertEquals("zhang@example.com", profile.get("alipay_username").getAsString());

        InstrumentationRegistry.getInstrumentation().callActivityOnResume(withdraw); // back on it: the account reloads
        Activity back = withdraw;
        assertTrue(AppHost.runUntil(() -> AppHost.texts(back).contains("zhang@example.com"), 3000));
        ShareHost.click(back, R.id.btn_quick);
        Dialog confirm = ShadowDialog.getLatestDialog();
        // The dialog offers the whole balance the centre showed, 69.70.
        assertTrue(AppHost.texts(confirm.getWindow().getDecorView()).contains("本次申请提现金额为69.70元"));
        confirm.findViewById(R.id.btn_continue).performClick();
        Intent next = AppHost.nextScreen(3000);
        assertEquals(WithdrawalSubsidiaryActivity.class.getName(), next.getComponent().getClassName());
        // The backend already held one settlement, so the new request is the second entry.
        JsonObject settle = b.list("share_settles").get(1).getAsJsonObject();
        assertEquals("69.70", settle.get("settle_money").getAsString());
        assertEquals("zhang@example.com", settle.get("alipay_username").getAsString());
        Activity list = AppHost.open(next);
        assertTrue(AppHost.runUntil(() -> AppHost.texts(list).contains("审核中"), 3000));
        // The list shows the new request as under review next to the settlement that was already
        // paid.
        assertTrue(AppHost.texts(list).contains("提现金额：￥69.70") && AppHost.texts(list).contains("已到账"));

        // nothing is left to withdraw: the server refuses a second request below the minimum
        ShareHost.click(back, R.id.btn_quick);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_continue).performClick();
        assertTrue(AppHost.runUntil(() -> "最少提现金额为0.1元".equals(ShareHost.toast()), 3000));
        assertEquals(2, b.list("share_settles").size());
    }

    @Test
    public void consultantCard() {
        ShareHost.login(b, "13800000001");
        Activity card = AppHost.open(ExclusiveConsultantActivity.class, new Intent());
        assertTrue(AppHost.runUntil(() -> AppHost.texts(card).contains("王顾问"), 3000));
        ShareHost.click(card, R.id.copy_wechat);
        // Copying puts the consultant's WeChat id on the clipboard.
        assertEquals("wang-advisor-01", clip());
    }

    private static PopupWindow popup(String name) throws Exception {
        Field f = NewShareFragment.class.getDeclaredField(name);
        f.setAccessible(true);
        // The field is static, so it is read with a null instance.
        return (PopupWindow) f.get(null);
    }

    private static String clip() {
        ClipboardManager cm = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // Reads the text of the first clip item; String.valueOf turns a null text into "null"
        // instead of throwing.
        return String.valueOf(cm.getPrimaryClip().getItemAt(0).getText());
    }

    /** Reads the QR code an image view shows. */
    static String decode(ImageView view) throws Exception {
        // Assumes the view shows a BitmapDrawable; the pixels are read as ARGB ints, row by row
        // with the width as stride.
        Bitmap bmp = ((BitmapDrawable) view.getDrawable()).getBitmap();
        int[] px = new int[bmp.getWidth() * bmp.getHeight()];
        bmp.getPixels(px, 0, bmp.getWidth(), 0, 0, bmp.getWidth(), bmp.getHeight());
        // zxing binarizes the luminance and decodes; it throws when it finds no QR code in the
        // image.
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bmp.getWidth(), bmp.getHeight(), px)))).getText();
    }

    /**
     * Depth-first search that includes the root, so get(0) is the first match in layout order.
     */
    static List<View> views(View v, int id) {
        List<View> out = new ArrayList<>();
        // Only visible views are collected, but the children of a hidden group are still searched.
        if (v.getId() == id && v.getVisibility() == View.VISIBLE) {
            out.add(v);
        }
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                out.addAll(views(g.getChildAt(i), id));
            }
        }
        return out;
    }
}
