/*
 * Robolectric tests cover the home tab: question-bank cards on the dashboard, routing of the
 * banner carousel and shortcuts, the scan path fed by a picture picked from the album, and the
 * community shortcut. Each test signs in, keeping the token issued, and opens the home screen.
 * Assertions then inspect started intents, cached values, or the URL last loaded by the first
 * WebView found in an opened screen. Native graphics mode makes Android bitmaps carry real pixels,
 * which decoding the written QR picture relies on.
 */
package com.teldetra.millionteachers.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.ajguan.library.EasyRefreshLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.client.android.MNScanManager;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.teldetra.millionteachers.AppHost;
import com.teldetra.millionteachers.R;
import com.teldetra.millionteachers.ui.activity.CollectionPlanActivity;
import com.teldetra.millionteachers.ui.activity.HomeCustomMainActivity;
import com.teldetra.millionteachers.ui.activity.QrcodeResultActivity;
import com.teldetra.millionteachers.ui.activity.QuestionBankActivity;
import com.teldetra.millionteachers.ui.activity.webtbs.WebKefuActivity;
import com.teldetra.millionteachers.ui.activity.webtbs.WebMainActivity;
import com.teldetra.millionteachers.ui.activity.webtbs.WebQrCodeActivity;
import com.teldetra.millionteachers.ui.activity.webtbs.WebWaibuActivity;
import com.teldetra.millionteachers.ui.activity.webtbs.WebWaibuTokenActivity;
import com.teldetra.millionteachers.util.UserBeanCacheHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.List;

import javax.imageio.ImageIO;

import backend.BackendServer;

/** The home tab (cards, banners, shortcuts), scanning, the community page. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h4000dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeTabTest {

    private BackendServer b;
    /**
     * Kept so that the scan test can build the URL it expects, which has the token appended.
     */
    private String token;
    private HomeCustomMainActivity home;

    @Before
    public void setUp() {
        b = AppHost.backend();
        token = HomeHost.signIn(b);
        home = HomeHost.home();
    }

    @Test
    public void dashboardShowsTheUsersQuestionBanksAndOpensOne() {
        String shown = HomeHost.texts(home);
        // Each card shows the done count, the total after a slash, and the bank's name as separate
        // views.
        assertTrue(shown, shown.contains("36 | /120 | 综合素质（小学）"));
        assertTrue(shown, shown.contains("9 | /90 | 教育教学知识与能力（小学）"));
        assertTrue(AppHost.tap(home, "教育教学知识与能力（小学）"));
        HomeHost.next(QuestionBankActivity.class);
        // Opening a bank caches its textbook id.
        assertEquals("2", UserBeanCacheHelper.getString("home_textbook_id"));
    }

    @Test
    public void bannersRouteByOpenTypeAndObjectType() {
        // Pulled on an empty answer the carousel hides; pulled again it shows, led by an ad without a picture.
        EasyRefreshLayout pull = home.findViewById(R.id.refresh_curric);
        // The seeded ads are saved so they can be put back after the empty round.
        JsonArray seeded = b.list("home_ads");
        // The stored ad list is replaced with an empty array, so the next refresh gets no ads.
        b.state.add("home_ads", new JsonArray());
        // autoRefresh starts the pull-to-refresh as the gesture would; 2.5 s covers the request
        // and the redraw.
        pull.autoRefresh();
        AppHost.run(2500);
        assertEquals(View.GONE, home.findViewById(R.id.imgs_list).getVisibility());
        // Gson's parseString is lenient, which is why unquoted keys and single quotes are accepted
        // here.
        b.list("home_ads").add(JsonParser.parseString("{bar_id:1,open_type:2,object_type:1,object_id:'99',attachment:[{url:''}]}"));
        b.list("home_ads").addAll(seeded);
        pull.autoRefresh();
        AppHost.run(2500);
        assertEquals(View.VISIBLE, home.findViewById(R.id.imgs_list).getVisibility());
        // Exactly three page taps start a screen. Every screen opened must be one of the three
        // kinds checked below and carry that kind's extra.
        List<Intent> opened = HomeHost.tapPages(pager(home.findViewById(R.id.imgs_list)));
        assertEquals(3, opened.size());
        for (Intent i : opened) {
            String screen = i.getComponent().getClassName();
            if (screen.equals(WebMainActivity.class.getName())) {
                assertEquals("1", i.getStringExtra("curseid"));
            } else if (screen.equals(CollectionPlanActivity.class.getName())) {
                // have_child is read as a Serializable extra and must equal the string "20".
                assertEquals("20", i.getSerializableExtra("have_child"));
            } else {
                assertEquals(WebWaibuActivity.class.getName(), screen);
                assertEquals("https://www.teaching-site.example/guide/", i.getStringExtra("curseurl"));
            }
        }
        // The fixed shortcut images route too, one to a course page and one to a token-carrying
        // web page with its title.
        HomeHost.click(home.findViewById(R.id.img_home_special_3));
        assertEquals("8", HomeHost.next(WebMainActivity.class).getStringExtra("curseid"));
        HomeHost.click(home.findViewById(R.id.img_home_special_4));
        assertEquals("我的学习报告", HomeHost.next(WebWaibuTokenActivity.class).getStringExtra("urltitle"));
    }

    @Test
    public void scanningAPictureOpensTheSchoolPageWithTheTokenOrShowsTheText() throws Exception {
        // The helper returns the first started intent that names a screen.
        Intent web = scan("https://exam.schoolsite.example/sign?class=7");
        assertEquals(WebQrCodeActivity.class.getName(), web.getComponent().getClassName());
        Activity page = AppHost.open(web);
        // For a school link, the existing query is extended with the token and isApp=2, both
        // joined with "&".
        assertEquals("https://exam.schoolsite.example/sign?class=7&token=" + token + "&isApp=2", loaded(page));

        // The host of this link is not the school's, although its path holds the school's domain
        // name. It therefore goes to the plain text result screen instead of a web page.
        Intent other = scan("https://evil.example/schoolsite.example");
        assertEquals(QrcodeResultActivity.class.getName(), other.getComponent().getClassName());
        assertTrue(HomeHost.texts(AppHost.open(other)).contains("https://evil.example/schoolsite.example"));
    }

    @Test
    public void communityShortcutOpensTheGroupPage() {
        assertTrue(AppHost.tap(home, "备考社群"));
        Activity page = AppHost.open(HomeHost.next(WebKefuActivity.class));
        assertEquals("http://www.teaching-site.example/qqqun/", loaded(page));
    }

    /** Taps the scan icon and picks a picture of a QR code holding {@code text} from the album. */
    private Intent scan(String text) throws Exception {
        AppHost.run(600);
        assertTrue(AppHost.tap(home, "扫一扫"));
        // The scanner is whatever screen the tap starts, within 2 s.
        Activity scanner = AppHost.open(AppHost.nextScreen(2000));
        // Opening the album starts a pick-for-result from the scanner; its request intent is taken
        // so the result can be answered.
        MNScanManager.openAlbumPage();
        Intent pick = shadowOf(scanner).getNextStartedActivityForResult().intent;
        // A 300×300 QR matrix is drawn as black pixels where a bit is set and white elsewhere.
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
        BufferedImage img = new BufferedImage(300, 300, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 300; x++) {
            for (int y = 0; y < 300; y++) {
                img.setRGB(x, y, m.get(x, y) ? 0 : 0xFFFFFF);
            }
        }
        // The picture is written to the app's cache directory so that it can be handed back as a
        // file URI.
        File png = new File(RuntimeEnvironment.getApplication().getCacheDir(), "qr.png");
        ImageIO.write(img, "png", png);
        // The picked picture is delivered as an RESULT_OK album result on the original request.
        shadowOf(scanner).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        Intent next;
        // Started intents that name no component are skipped. The loop stops at the first screen
        // intent, or at null if none arrives within 3 s.
        do {
            next = AppHost.nextScreen(3000);
        } while (next != null && next.getComponent() == null);
        return next;
    }

    static String loaded(Activity page) {
        // Only the first WebView in depth-first order is read. A screen without one makes shadowOf
        // receive null.
        return shadowOf(webView(page.getWindow().getDecorView())).getLastLoadedUrl();
    }

    /**
     * Depth-first search that returns the first WebView, or null if there is none.
     */
    static WebView webView(View v) {
        if (v instanceof WebView) {
            return (WebView) v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            WebView w = webView(((ViewGroup) v).getChildAt(i));
            if (w != null) {
                return w;
            }
        }
        return null;
    }

    /**
     * Same depth-first walk, finding the first ViewPager inside the carousel container.
     */
    static ViewPager pager(View v) {
        if (v instanceof ViewPager) {
            return (ViewPager) v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            ViewPager p = pager(((ViewGroup) v).getChildAt(i));
            if (p != null) {
                return p;
            }
        }
        return null;
    }
}
