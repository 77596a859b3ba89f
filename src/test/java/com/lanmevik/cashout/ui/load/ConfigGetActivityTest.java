/*
 * Drives the config-loading screen against a local server. The device's city, found through a
 * shadowed Geocoder, decides the version sent in the config request. The server's answer, or a
 * default, ends up in Config by the time the game starts. Config is static, so setUp and tearDown
 * reset what the tests change.
 */
package com.lanmevik.cashout.ui.load;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;

import com.lanmevik.cashout.TestSupport;
import com.lanmevik.cashout.http.ConfigModel;
import com.lanmevik.cashout.ui.unity.UnityActivity;
import com.lanmevik.cashout.util.Config;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(shadows = ConfigGetActivityTest.CityGeocoder.class)
public class ConfigGetActivityTest {
    /** The device's geocoder, naming the city set by the test. */
    @Implements(Geocoder.class)
    public static class CityGeocoder {
        /**
         * Static because Robolectric creates the shadow itself; each test sets it through locateIn
         * before the screen starts.
         */
        static String city;

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            Address address = new Address(Locale.US);
            address.setLocality(city);
            return Collections.singletonList(address);
        }
    }

    /**
     * Captured when the test instance is built, so tearDown can put Config.VERSION back for later
     * tests.
     */
    private final String version = Config.VERSION;
    private HttpServer server;
    private String started;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startServer();
        // Cleared so the assertions see the model loaded in this test, not one left over from an
        // earlier test.
        Config.configModel = null;
    }

    @After
    public void tearDown() {
        server.stop(0);
        Config.VERSION = version;
    }

    private void locateIn(String city) {
        Context app = RuntimeEnvironment.getApplication();
        // Location permissions are granted first, since LocationUtil documents a SecurityException
        // without them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(31.23);
        location.setLongitude(121.47);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
        CityGeocoder.city = city;
    }

    private void runToGame() throws InterruptedException {
        Robolectric.buildActivity(ConfigGetActivity.class).setup();
        // lastStarted drains the started-activity queue; if nothing starts within the wait,
        // started stays null and the assertion below fails.
        TestSupport.idleUntil(() -> (started = TestSupport.lastStarted()) != null);
        assertEquals(UnityActivity.class.getName(), started);
    }

    /**
     * Looks for a request line logged under the app's tag that starts with the config URL plus a
     * question mark and ends with the given query.
     */
    private boolean requested(String query) {
        return TestSupport.logs("cashout").stream().anyMatch(m -> m.startsWith(Config.URL_CONFIG + "?") && m.endsWith(query));
    }

    @Test
    public void targetCityFetchesPVersionOfServerConfigThenGame() throws Exception {
        locateIn("Shanghai");
        runToGame();

        // Shanghai is in CITY_CONFIG, so the expected ver value is the build version with p
        // appended.
        assertTrue(requested("gameid=10103&channel=1030&ver=" + version + "p"));
        assertEquals("Email: support@app-server.example", Config.configModel.contact);
        assertTrue(Config.isLandscape);
    }

    @Test
    public void otherCityKeepsVersion() throws Exception {
        // Chengdu is not in the list, so the query must end with the plain version.
        locateIn("Chengdu");
        runToGame();
        assertTrue(requested("&ver=" + version));
        assertEquals(version, Config.VERSION);
    }

    @Test
    public void unreachableServerOrBadAnswerFallsBackToDefaultConfig() throws Exception {
        String defaultContact = new ConfigModel().contact;
        Config.URL_CONFIG = Config.URL_VIP_CODE;  // answers "1", not a config
        runToGame();
        // A reply that is not a config must leave the default ConfigModel in place.
        assertEquals(defaultContact, Config.configModel.contact);
        assertFalse(Config.isLandscape);

        // The model is reset and the server stopped, so the second run covers an unreachable host.
        Config.configModel = null;
        server.stop(0);
        runToGame();
        assertEquals(defaultContact, Config.configModel.contact);
    }
}
