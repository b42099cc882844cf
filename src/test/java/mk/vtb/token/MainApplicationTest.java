package mk.vtb.token;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class MainApplicationTest {

    @Test
    public void tracksLiveActivitiesAndFinishesThem() {
        MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();
        assertEquals("", MainApplication.transId);
        assertEquals("", MainApplication.messageId);
        ActivityController<Activity> first = Robolectric.buildActivity(Activity.class).create();
        ActivityController<Activity> second = Robolectric.buildActivity(Activity.class).create();
        assertEquals(2, app.activities.size());
        first.destroy();
        assertEquals(1, app.activities.size());
        app.finishActivities();
        assertTrue(second.get().isFinishing());
    }
}
