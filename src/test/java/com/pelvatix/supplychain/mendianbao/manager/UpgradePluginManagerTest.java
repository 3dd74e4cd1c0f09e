/*
 * Runs the plug-in upgrade from start to install on a Robolectric host. A plug-in record whose URL
 * points at a path the StoreServer answers is handed to UpgradePluginManager. The test checks that
 * the manager asked for UpgradePluginService and then runs that service by hand. It then waits for
 * the RePlugin log tag to get an entry and checks three things: the entry names the saved file,
 * the server recorded a request on the APK path, and the file is as long as the served body. The
 * server is created in the test and shared with tearDown, which stops it.
 */
package com.pelvatix.supplychain.mendianbao.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;

import com.pelvatix.supplychain.mendianbao.StoreServer;
import com.pelvatix.supplychain.mendianbao.model.UpdatePluginInfo;
import com.pelvatix.supplychain.mendianbao.service.UpgradePluginService;
import com.pelvatix.supplychain.util.FileManager;

import java.io.File;
import java.util.Collections;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * The point-of-sale plug-in: its download starts the upgrade service, which fetches the APK with
 * okdownload and hands the finished file to RePlugin to install.
 */
@RunWith(RobolectricTestRunner.class)
public class UpgradePluginManagerTest {

    /**
     * Created by the test with the paths it serves, and stopped by tearDown after each test.
     */
    private StoreServer server;

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    @Test
    public void downloadedPluginGoesToInstall() throws Exception {
        // The same path appears in the download URL set below and in the bodiesOf check at the
        // end.
        server = new StoreServer(Collections.singletonMap("/plugin/pos-2.1.apk", "plug-in bytes"));
        UpdatePluginInfo plugin = new UpdatePluginInfo();
        UpdatePluginInfo.PropertiesBean properties = new UpdatePluginInfo.PropertiesBean();
        properties.setDownloadUrl("http://update.platform.example/plugin/pos-2.1.apk");
        // The version number decides the saved file name, which the test expects as
        // FileManager.getDownloadDir() + "/2.1v.apk".
        properties.setVersionNo("2.1");
        plugin.setProperties(properties);
        // A phone creates the providers the manifest declares when the process starts; the
        // Robolectric host leaves that to the test.
        Context app = RuntimeEnvironment.getApplication();
        // GET_PROVIDERS fills PackageInfo.providers from the manifest, and each provider class is
        // loaded by name and created with its own ProviderInfo before the download is started.
        for (ProviderInfo provider : app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers) {
            Robolectric.buildContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class)).create(provider);
        }

        // On the shadow application this only records a service start, and nothing runs until the
        // test builds the service below.
        UpgradePluginManager.instance.startPluginDownload(plugin);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(UpgradePluginService.class.getName(), started.getComponent().getClassName());
        // create() then startCommand(0, 1) runs onCreate and onStartCommand with flags 0 and start
        // id 1, as for a first start.
        Robolectric.buildService(UpgradePluginService.class, started).create().startCommand(0, 1);

        String apk = FileManager.getDownloadDir() + "/2.1v.apk";
        // The download does not finish on the test thread, so this polls until RePlugin has logged
        // something, which marks the install step as reached.
        server.await(() -> !ShadowLog.getLogsForTag("RePlugin").isEmpty());
        assertTrue(ShadowLog.getLogsForTag("RePlugin").get(0).msg.contains(apk));
        assertFalse(server.bodiesOf("/plugin/pos-2.1.apk").isEmpty());
        // "plug-in bytes" is 13 ASCII characters, so a complete download leaves a 13-byte file.
        assertEquals("plug-in bytes".length(), new File(apk).length());
    }
}
