package tat.example.ildar.seer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The start opens the manifest's launcher screen with its layout. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Before
    public void setUp() throws Exception {
        StartApp.Host.startBackend();
    }

    @After
    public void tearDown() {
        StartApp.Host.stopBackend();
    }

    @Test
    public void startOpensTheLauncherScreen() throws Exception {
        Intent intent = StartApp.Host.launcherIntent();
        Activity activity = StartApp.Host.launch(intent).get();
        assertEquals(intent.getComponent().getClassName(), activity.getClass().getName());
        assertFalse(activity.isFinishing());
        assertNotNull(activity.findViewById(android.R.id.content));
    }
}
