/*
 * Robolectric tests that drive the app from its launcher through the settings, update check, cache
 * cleaning, web, about and font size pages, and also test the application's page registry and the
 * file-name helper. Robolectric does not open started pages by itself: openNext takes the last
 * started intent and builds that page. waitFor pumps the main looper until work posted back from
 * another thread has run. The update tests start a local HTTP server on port 8090 and stop it in
 * finally so later tests find the port free.
 */
package com.pelnevel.android.lyyd.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.pelnevel.android.lyyd.report.baseapp.common.constant.normalconstant.path.AppPaths;
import com.pelnevel.android.lyyd.report.baseapp.common.util.datautil.storage.school.SchoolConfigStore;
import com.pelnevel.android.lyyd.report.baselibrary.framework.BaselibarayApplication;
import com.pelnevel.android.lyyd.report.baselibrary.framework.util.FileNameUtils;
import com.pelnevel.android.lyyd.report.config.dispatch.DispatchActivity;
import com.pelnevel.android.lyyd.report.modules.NewAboutAppActivity;
import com.pelnevel.android.lyyd.report.modules.NewSettingActivity;
import com.pelnevel.android.lyyd.report.modules.WebViewActivity;
import com.pelnevel.android.report.mobile_campus.module.my.view.FontSizeSettingActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import stubs.CampusServer;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    /** Opens the page that the last page started, with its intent. */
    static <T extends Activity> ActivityController<T> openNext(Class<T> page) {
        // getNextStartedActivity removes the intent it returns, so each call consumes one start.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(page.getName(), next.getComponent().getClassName());
        // setup runs create, start, post-create, resume and visible, so the page is fully laid
        // out.
        return Robolectric.buildActivity(page, next).setup();
    }

    static NewSettingActivity launch() {
        // The launcher saves the school and starts the settings page.
        Robolectric.buildActivity(DispatchActivity.class).setup();
        return openNext(NewSettingActivity.class).get();
    }

    static String text(Activity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Up to 500 rounds of 10 ms, about five seconds, idling the main looper each round so
        // posted callbacks run; the final assert fails the test on timeout.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void launcherSavesSchoolAndOpensSettings() {
        DispatchActivity dispatch = Robolectric.buildActivity(DispatchActivity.class).setup().get();
        // The launcher finishes itself once it has dispatched.
        assertTrue(dispatch.isFinishing());
        assertEquals("JQZY", SchoolConfigStore.get().getSchoolId());
        assertEquals("http://campus.example:8090", SchoolConfigStore.get().getSchoolUrl());
        NewSettingActivity settings = openNext(NewSettingActivity.class).get();
        assertEquals("设置", settings.getActionBar().getTitle().toString());
        // The cache size label is a number followed by KB or MB.
        assertTrue(text(settings, R.id.cachesize).matches("[0-9.]+(KB|MB)"));
        assertEquals("V2.0", text(settings, R.id.version_name));
    }

    @Test
    public void checkUpdateOffersTheNewVersion() throws Exception {
        String apk = "http://campus.example:8090/app-2.1.apk";
        // The server reports 2.1 as newest while the app shows V2.0, so an update is offered.
        HttpServer server = CampusServer.start(8090, "2.1", apk, "修复已知问题");
        try {
            NewSettingActivity settings = launch();
            settings.findViewById(R.id.update).performClick();
            // The click shows a loading dialog while the request runs on its own thread.
            ProgressDialog loading = (ProgressDialog) ShadowDialog.getLatestDialog();
            assertTrue(loading.isShowing());
            // Loading ends once the posted result has run on the main looper.
            waitFor(() -> !loading.isShowing());
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals("发现新版本，是否更新？", shadowOf(dialog).getTitle().toString());
            assertEquals("修复已知问题", shadowOf(dialog).getMessage().toString());

            // With no activity able to view the download URL, confirming only shows a toast.
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("请下载浏览器", ShadowToast.getTextOfLatestToast());

            ResolveInfo browser = new ResolveInfo();
            browser.activityInfo = new ActivityInfo();
            browser.activityInfo.packageName = browser.activityInfo.name = "browser";
            // A match for ACTION_VIEW of the APK URL makes the intent resolvable, so the second
            // confirm starts a chooser.
            shadowOf(settings.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(apk)), browser);
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(Intent.ACTION_CHOOSER, shadowOf(settings).getNextStartedActivity().getAction());
        } finally {
            // Stopping with delay 0 frees port 8090 at once for the next test.
            server.stop(0);
        }
    }

    @Test
    public void checkUpdateSaysUpToDate() throws Exception {
        // The newest version equals the installed one, so the check ends in a toast and not a
        // dialog.
        HttpServer server = CampusServer.start(8090, "2.0", "http://campus.example:8090/app.apk", "");
        try {
            launch().findViewById(R.id.update).performClick();
            waitFor(() -> "已经是最新版本".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void checkUpdateWithoutServerNamesTheErrorCode() throws Exception {
        // With no server started the request throws, and HttpRequest reports code -1, which the
        // toast text ends with.
        launch().findViewById(R.id.update).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().endsWith("-1"));
    }

    @Test
    public void cleanCacheDeletesTheFiles() throws Exception {
        File cache = AppPaths.getCacheDir();
        new File(cache, "images").mkdirs();
        // Each 1024-byte file is 1.0 KB, so this one and the one in the subfolder make 2.0KB.
        Files.write(new File(cache, "a.tmp").toPath(), new byte[1024]);
        Files.write(new File(cache, "images/b.tmp").toPath(), new byte[1024]);
        NewSettingActivity settings = launch();
        assertEquals("2.0KB", text(settings, R.id.cachesize));

        settings.findViewById(R.id.clean_cache).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(settings.getString(R.string.clear_cache_tips), shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Clearing runs on another thread; the wait lasts until the cache folder is empty,
        // subfolder included.
        waitFor(() -> cache.list().length == 0);
        assertEquals("0.0KB", text(settings, R.id.cachesize));
    }

    @Test
    public void serviceAgreementOpensTheBundledPage() throws Exception {
        launch().findViewById(R.id.feedback).performClick();
        WebViewActivity page = openNext(WebViewActivity.class).get();
        assertEquals("服务协议", page.getTitle().toString());
        // WebViewActivity sets the WebView as the whole content, so it is the first child of the
        // content frame.
        WebView web = (WebView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("file:///android_asset/disclaimer.html", shadowOf(web).getLastLoadedUrl());
        // Opening the asset fails the test if disclaimer.html is not bundled.
        page.getAssets().open("disclaimer.html").close();
    }

    @Test
    public void aboutShowsTheVersion() {
        launch().findViewById(R.id.about_app_btn).performClick();
        NewAboutAppActivity about = openNext(NewAboutAppActivity.class).get();
        assertEquals("关于我们", about.getTitle().toString());
        assertEquals("V2.0", text(about, R.id.about_app_tv_app_version));
    }

    @Test
    public void chosenFontSizeScalesPagesOpenedAfterwards() {
        NewSettingActivity settings = launch();
        settings.findViewById(R.id.font_size).performClick();
        RadioGroup choices = openNext(FontSizeSettingActivity.class).get().findViewById(R.id.font_size_group);
        // The option at index 1 starts checked, matching the default scale of 1.
        assertEquals(choices.getChildAt(1).getId(), choices.getCheckedRadioButtonId());
        // Index 2 stores 1.15, which the about page created next picks up when it attaches its
        // context.
        choices.getChildAt(2).performClick();

        settings.findViewById(R.id.about_app_btn).performClick();
        NewAboutAppActivity about = openNext(NewAboutAppActivity.class).get();
        assertEquals(1.15f, about.getResources().getConfiguration().fontScale, 0.001f);
    }

    @Test
    public void openPagesAreKeptInOpenOrder() {
        BaselibarayApplication app = BaselibarayApplication.getApplication();
        ActivityController<DispatchActivity> dispatch = Robolectric.buildActivity(DispatchActivity.class).setup();
        ActivityController<NewSettingActivity> settings = openNext(NewSettingActivity.class);
        settings.get().findViewById(R.id.about_app_btn).performClick();
        ActivityController<NewAboutAppActivity> about = openNext(NewAboutAppActivity.class);
        // Pages appear in the order their onCreate ran: launcher, settings, about.
        assertEquals(Arrays.asList(dispatch.get(), settings.get(), about.get()), app.getActivityStack());
        assertSame(about.get(), app.getTopActivity());

        // Destroying the finished launcher and the about page removes both, leaving settings as
        // the only page and on top.
        dispatch.destroy();
        about.destroy();
        assertEquals(1, app.getActivitiesNum());
        assertSame(settings.get(), app.getTopActivity());

        app.finishAllActivities();
        // finishAllActivities leaves settings finishing; once it is destroyed, no page is on top.
        assertTrue(settings.get().isFinishing());
        settings.destroy();
        assertNull(app.getTopActivity());
    }

    @Test
    public void appNameIsTheLabel() {
        assertEquals("移动校园", BaselibarayApplication.getApplication().getAppName());
    }

    @Test
    public void fileNameComesFromUrlThenHeaderThenMd5() {
        // A percent-encoded name in the path is decoded.
        assertEquals("a b.pdf", FileNameUtils.getFileName("http://campus.example/files/a%20b.pdf", null));
        // With no name in the path, the Content-Disposition filename is percent-decoded as UTF-8.
        assertEquals("报告.doc", FileNameUtils.getFileName("http://campus.example/download",
                "attachment; filename=\"%E6%8A%A5%E5%91%8A.doc\""));
        // With neither a path name nor a header, a 32-hex-digit name is expected.
        assertEquals("5b48be3c390283c610688ee2ed9dc9fb", FileNameUtils.getFileName("http://campus.example/download", null));
        // A percent sign not followed by two hex digits stays literal.
        assertEquals("100%.pdf", FileNameUtils.getFileName("http://campus.example/100%.pdf", null));
    }
}
