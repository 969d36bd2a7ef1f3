/*
 * Starts HomeActivity against a test server advertising a given latest version and checks the
 * update dialog that follows: its title and message, whether it can be deferred, and what the
 * positive button leads to. start registers the system downloads provider package and sets whether
 * the app may request package installs, then builds the activity. updateDialog waits for the first
 * alert dialog to appear. onlyDownload asserts there is exactly one DownloadManager request and
 * returns its shadow so a test can read the URI. The last test checks that a version not above the
 * installed one shows no dialog.
 */
package com.dk.loansmaket_sotrepack.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import com.dk.loansmaket_sotrepack.AppTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowDownloadManager.ShadowRequest;

public class VersionCheckTest extends AppTestBase {

    private HomeActivity start(boolean mayInstall) {
        ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        PackageInfo downloads = new PackageInfo();
        downloads.packageName = "com.android.providers.downloads";
        downloads.applicationInfo = new ApplicationInfo();
        downloads.applicationInfo.packageName = downloads.packageName;
        // The downloads provider package is installed into the shadow package manager so the
        // environment reports it as present.
        packages.installPackage(downloads);
        // false sends the positive button through the unknown-app-sources settings request instead
        // of downloading at once, as the third test checks.
        packages.setCanRequestPackageInstalls(mayInstall);
        return Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    private static AlertDialog updateDialog() {
        // Any non-null alert dialog satisfies the wait, so the first one shown after start is
        // taken as the update dialog.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private static ShadowRequest onlyDownload(Activity activity) {
        ShadowDownloadManager downloads = shadowOf((DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE));
        // Exactly one request is required, so a second enqueued download would fail the test.
        assertEquals(1, downloads.getRequestCount());
        return shadowOf(downloads.getRequest(0));
    }

    @Test
    public void optionalUpdateShowsVersionSizeAndRemarkAndCanBeDeferred() {
        server.latestVersion("2.0", false, "修复登录问题");
        start(true);
        AlertDialog dialog = updateDialog();
        assertEquals("最新版本：V2.0", shadowOf(dialog).getTitle().toString());
        // The message is the size line, then a newline, then the remark passed to latestVersion.
        assertEquals("新版本大小：300.0KB\n修复登录问题", shadowOf(dialog).getMessage().toString());
        assertEquals("暂不更新", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void forcedUpdateCannotBeDeferredAndDownloadsTheApk() {
        server.latestVersion("2.1", true, "重要更新");
        HomeActivity activity = start(true);
        AlertDialog dialog = updateDialog();
        // A forced update hides the negative button and is not cancelable, unlike the optional one
        // above, which offers a defer button that closes it.
        assertEquals(View.GONE, dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
        assertFalse(shadowOf(dialog).isCancelable());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The APK URL is the server base plus apk/app-<version>.apk, so version 2.1 gives
        // apk/app-2.1.apk.
        assertEquals(server.baseUrl() + "apk/app-2.1.apk", onlyDownload(activity).getUri().toString());
    }

    @Test
    public void updateWithoutInstallPermissionAsksForItThenDownloads() {
        server.latestVersion("2.2", false, "优化体验");
        HomeActivity activity = start(false);
        updateDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult asked = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, asked.intent.getAction());
        assertEquals(16061, asked.requestCode);

        // Permission is granted before the result is delivered, so when the activity handles
        // RESULT_OK the download can go ahead, and exactly one request is then expected.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setCanRequestPackageInstalls(true);
        shadowOf(activity).receiveResult(asked.intent, Activity.RESULT_OK, null);
        assertEquals(server.baseUrl() + "apk/app-2.2.apk", onlyDownload(activity).getUri().toString());
    }

    @Test
    public void versionNotAboveInstalledShowsNoDialog() throws InterruptedException {
        server.latestVersion("1.0", true, "无");
        start(true);
        // With no dialog to wait for, the looper is idled 50 times 20 ms apart, about one second,
        // giving the version reply time to arrive before asserting nothing appeared.
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}
