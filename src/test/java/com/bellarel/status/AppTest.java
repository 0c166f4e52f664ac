package com.bellarel.status;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import com.bellarel.status.RnActivity.Deshbord;
import com.bellarel.status.RnActivity.Install;
import com.bellarel.status.RnActivity.InstallMain;
import com.bellarel.status.RnActivity.SelectCountry;

import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import stubserver.StatusServer;

/**
 * What the app's tests share: the server stand-in on the port Urls names, waiting while the main
 * looper runs, and following the screens the app starts.
 */
public abstract class AppTest {
    protected static StatusServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        if (server == null) {
            server = new StatusServer(8765, "stubs/server/data.txt");
            server.start();
        }
    }

    /** Runs the main looper until the condition holds, for up to ten seconds. */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    protected static void goOffline() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
    }

    /** Waits for the activity to start another screen. */
    protected static Intent nextIntent(Activity from) {
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        return started[0];
    }

    /** Waits for the screen the activity starts, and opens it. */
    protected static <T extends Activity> T next(Activity from, Class<T> screen) {
        Intent started = nextIntent(from);
        assertEquals(screen.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(screen, started).setup().get();
    }

    protected static Start start() {
        return Robolectric.buildActivity(Start.class).setup().get();
    }

    /** Picks the one country that the search finds in SelectCountry, as the user does from Install. */
    protected static void chooseCountry(Install install, String search) {
        install.findViewById(R.id.select_country).performClick();
        Intent pick = shadowOf(install).getNextStartedActivity();
        SelectCountry select = Robolectric.buildActivity(SelectCountry.class, pick).setup().get();
        ((EditText) select.findViewById(R.id.searchFild)).setText(search);
        ListView countries = (ListView) select.findViewById(R.id.listarea);
        assertEquals(1, countries.getAdapter().getCount());
        countries.performItemClick(null, 0, 0);
        shadowOf(install).receiveResult(pick, Activity.RESULT_OK, shadowOf(select).getResultIntent());
    }

    /** The screen the activity started last, without opening it. */
    protected static Intent started(Activity from) {
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(from).getNextStartedActivity();
    }

    protected static int count(Activity on, int listId) {
        return ((AdapterView<?>) on.findViewById(listId)).getAdapter().getCount();
    }

    /** Taps a row of a list, as the user does. */
    protected static void tap(Activity on, int listId, int position) {
        ((AdapterView<?>) on.findViewById(listId)).performItemClick(null, position, position);
    }

    /** A first run from Start through choosing the country and installing it, to the dashboard. */
    protected static Deshbord installed(String countrySearch) {
        Install install = next(start(), Install.class);
        chooseCountry(install, countrySearch);
        install.findViewById(R.id.app_button).performClick();
        return next(next(install, InstallMain.class), Deshbord.class);
    }
}
