/*
 * Drives the app from the launcher intent through the instruction steps, menu, brand list, match
 * screen, remote and ticket form. Robolectric records started activities without running them, so
 * click reads the next started intent from the shadow and builds that activity itself. IR output
 * is checked through the messages InfraRed logs under the tag InfraRed when no emitter exists, and
 * the last message is taken as the code just sent.
 */
package com.ixsavo.alldevice.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.ixsavo.alldevice.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Each job run from the app's start, as jobs.md lists them. */
@RunWith(RobolectricTestRunner.class)
public class AppTest {
    /**
     * Builds whichever activity class the intent names and runs it through setup, so callers get a
     * resumed, visible screen.
     */
    private static Activity start(Intent intent) throws Exception {
        return Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                .setup().get();
    }

    /**
     * performClick runs the view's click listener at once. If the id is not in the current layout,
     * findViewById gives null and this throws.
     */
    private static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    /**
     * Reads the visibility of the match screen's layout_dailog panel; the tests expect
     * View.VISIBLE or View.GONE.
     */
    private static int panel(Activity match) {
        return match.findViewById(R.id.layout_dailog).getVisibility();
    }

    private static Activity click(Activity activity, int id) throws Exception {
        tap(activity, id);
        // If the click started nothing, getNextStartedActivity gives null and start fails on it.
        // Each call also consumes the recorded intent, so it is not returned twice.
        return start(shadowOf(activity).getNextStartedActivity());
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static boolean shows(Activity activity, String text) {
        ArrayList<View> found = new ArrayList<>();
        // Matches any view whose text contains the string, searching the whole window rather than
        // one container.
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return !found.isEmpty();
    }

    private static Activity launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        return start(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
    }

    private static TVRemoteMatchActivity match(String brand) throws Exception {
        // Three taps on next pass the step screens, then tv_remote opens the brand list.
        Activity select = click(click(click(click(launch(), R.id.next), R.id.next), R.id.next), R.id.tv_remote);
        ((ListView) select.findViewById(R.id.brands))
                .performItemClick(null, Arrays.asList(select.getAssets().list("obj")).indexOf(brand), 0);
        return (TVRemoteMatchActivity) start(shadowOf(select).getNextStartedActivity());
    }

    private static void touchPower(Activity match, int action) {
        // Sends one touch at (0,0) with the given action. idle() then runs only the looper work
        // that is already due, and later steps need idleFor.
        match.findViewById(R.id.id_test_power).dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 0, 0, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String lastSent() {
        List<ShadowLog.LogItem> sent = ShadowLog.getLogsForTag("InfraRed");
        // Fails with an index error if nothing has been logged under InfraRed yet.
        return sent.get(sent.size() - 1).msg;
    }

    @Test
    public void launcherWalksStepsToMainMenuWithBanners() throws Exception {
        Activity step1 = launch();
        // The launcher must be step1Activity, and each step's next button opens the following
        // step.
        assertTrue(step1 instanceof step1Activity && shows(step1, "Step 1:"));
        Activity step2 = click(step1, R.id.next);
        assertTrue(shows(step2, "Step 2:") && !shows(step2, "Step 1:"));
        Activity step3 = click(step2, R.id.next);
        assertTrue(shows(step3, "Step 3:"));
        for (Activity step : new Activity[] {step1, step2, step3}) {
            // Each step screen's adViewContainer must hold exactly one child.
            assertEquals(1, ((ViewGroup) step.findViewById(R.id.adViewContainer)).getChildCount());
        }
        assertTrue(click(step3, R.id.next) instanceof MainMenuActivity);
    }

    @Test
    public void brandFromMainMenuOpensMatchScreen() throws Exception {
        // The LG match screen starts on remote 1 of 2, with the left arrow dimmed to 0.5 because
        // it can go no further.
        TVRemoteMatchActivity match = match("LG");
        assertEquals("LG", match.getIntent().getStringExtra("alltvremote"));
        assertEquals("LG Remote", text(match, R.id.header));
        assertEquals("Make sure TV responds.", text(match, R.id.txt2));
        assertEquals("Test buttons (1/2)", text(match, R.id.testbutton));
        assertEquals(0.5f, match.findViewById(R.id.id_leftArrow).getAlpha(), 0);
        assertEquals(1.0f, match.findViewById(R.id.id_rightArrow).getAlpha(), 0);
    }

    @Test
    public void holdingPowerSendsEachRemotesPowerCodeUntilTheLast() throws Exception {
        TVRemoteMatchActivity match = match("Samsung");
        // ACTION_DOWN sends the first remote's power code at once, along with a 100 ms vibration.
        // Each further second held moves to the next remote and sends its code.
        touchPower(match, MotionEvent.ACTION_DOWN);
        assertEquals("Test buttons (1/3)", text(match, R.id.testbutton));
        assertTrue(lastSent().endsWith("38000 Hz, pattern (us) [4526, 4526, 578, 1684, 578, 578, 578, 1684, 578, 47894]"));
        assertEquals(100, shadowOf((Vibrator) match.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
        // idleFor moves the looper clock on by one second, which moves the counter from 1/3 to
        // 2/3.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("Test buttons (2/3)", text(match, R.id.testbutton));
        assertTrue(lastSent().endsWith("38028 Hz, pattern (us) [4522, 4522, 578, 1682, 578, 47964]"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("Test buttons (3/3)", text(match, R.id.testbutton));
        // Reaching the last remote, 3/3, shows the yes/no panel without any release.
        assertEquals(View.VISIBLE, panel(match));
    }

    @Test
    public void releaseNoAndYesOpenTheRemoteLastSentWhoseKeysSend() throws Exception {
        TVRemoteMatchActivity match = match("Samsung");
        touchPower(match, MotionEvent.ACTION_DOWN);
        // Releasing power shows the panel at once. No hides it and moves on one remote, while yes
        // opens the remote that was last sent.
        touchPower(match, MotionEvent.ACTION_UP);
        assertEquals(View.VISIBLE, panel(match));
        tap(match, R.id.layout_dailog_no);
        assertEquals(View.GONE, panel(match));
        assertEquals("Test buttons (2/3)", text(match, R.id.testbutton));
        touchPower(match, MotionEvent.ACTION_DOWN);
        touchPower(match, MotionEvent.ACTION_UP);
        Activity remote = click(match, R.id.layout_dailog_yes);
        // Yes also finishes the match screen, so back from the remote skips it.
        assertTrue(match.isFinishing());
        // index counts from zero, so the second remote (shown as 2/3) is sent as index 1 and
        // titled "Samsung 2".
        assertEquals(1, remote.getIntent().getIntExtra("index", -1));
        assertEquals("Samsung 2", text(remote, R.id.header));
        ViewGroup keys = (ViewGroup) remote.findViewById(R.id.keys);
        // Four buttons, one per key in Samsung's entry for index 1; clicking mute sends that key's
        // code through sendIRCode.
        assertEquals(4, keys.getChildCount());
        ArrayList<View> mute = new ArrayList<>();
        keys.findViewsWithText(mute, "mute", View.FIND_VIEWS_WITH_TEXT);
        mute.get(0).performClick();
        assertTrue(lastSent().endsWith("38028 Hz, pattern (us) [4522, 4522, 578, 578, 578, 47964]"));
    }

    @Test
    public void arrowsStayWithinRemotesDimAtTheEndsAndCountToSeven() throws Exception {
        TVRemoteMatchActivity match = match("LG");
        // A left tap at remote 1 stays at 1/2, so the arrows clamp within the list.
        tap(match, R.id.id_leftArrow);
        assertEquals("Test buttons (1/2)", text(match, R.id.testbutton));
        tap(match, R.id.id_rightArrow);
        tap(match, R.id.id_rightArrow);
        assertEquals("Test buttons (2/2)", text(match, R.id.testbutton));
        // At 2/2 the dimming swaps sides: the left arrow is full and the right arrow is at 0.5.
        assertEquals(1.0f, match.findViewById(R.id.id_leftArrow).getAlpha(), 0);
        assertEquals(0.5f, match.findViewById(R.id.id_rightArrow).getAlpha(), 0);
        tap(match, R.id.id_leftArrow);
        assertEquals("Test buttons (1/2)", text(match, R.id.testbutton));
        // Runs three times, for arrow taps five, six and seven.
        for (int count = 4; count < 7; count++) {
            tap(match, R.id.id_rightArrow);
        }
        // After seven arrow taps nothing has been started; the eighth tap opens a remote titled
        // "LG 1".
        assertNull(shadowOf(match).getNextStartedActivity());
        assertEquals("LG 1", text(click(match, R.id.id_rightArrow), R.id.header));
    }

    @Test
    public void moreOpensTicketWhichSendsOnlyWrittenText() throws Exception {
        TVRemoteMatchActivity match = match("LG");
        // The more button opens the ticket form from the match screen.
        Activity ticket = click(match, R.id.id_more);
        tap(ticket, R.id.send);
        assertEquals("Enter your TV's brand and model", ShadowToast.getTextOfLatestToast());
        // A blank send only shows the toast and starts no intent.
        assertNull(shadowOf(ticket).getNextStartedActivity());
        ((TextView) ticket.findViewById(R.id.ticket_tv)).setText("Philips 55PUS7600");
        tap(ticket, R.id.send);
        Intent chooser = shadowOf(ticket).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the real ACTION_SEND intent in EXTRA_INTENT, as Intent.createChooser
        // builds it.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Philips 55PUS7600", send.getStringExtra(Intent.EXTRA_TEXT));
        assertTrue(ticket.isFinishing());
        // Back on the match screen finishes it.
        tap(match, R.id.id_back);
        assertTrue(match.isFinishing());
    }

    @Test
    public void prontoHexBecomesFrequencyAndCycleCounts() {
        // Worked example: 006D is 109, and 1000000 / (109 x 0.241246) is about 38028.9, truncated
        // to 38028. 0156, 00AB, 0015 and 0040 become 342, 171, 21 and 64, and the count words 0002
        // and 0000 are dropped. At 38028 Hz, 342 cycles later become 342000000 / 38028 = 8993 us.
        assertEquals("38028,342,171,21,64",
                Share.convertProntoHexStringToIntString("0000 006D 0002 0000 0156 00AB 0015 0040"));
    }
}
