/*
 * Checks that an ADGInter ad, shown as a dialog, ends when its Close button is pressed or the
 * activity stops, and that IsClosed reports each close once.
 */
package arc.app.adginterstitial;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ADGInterTest {
	private ActivityController<ADGInter> controller;

	private AlertDialog showAd() {
		controller = Robolectric.buildActivity(ADGInter.class).setup();
		// Runs posted main-thread work so the dialog exists before it is fetched.
		shadowOf(Looper.getMainLooper()).idle();
		return (AlertDialog) ShadowDialog.getLatestDialog();
	}

	@Test
	public void closeOrLeavingEndsTheAdAndIsReportedOnce() {
		ADGInter.Hide();
		AlertDialog first = showAd();
		first.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(controller.get().isFinishing());
		assertTrue(ADGInter.IsClosed());
		// A second read gives false, so each close is reported only once.
		assertFalse(ADGInter.IsClosed());
		AlertDialog next = showAd();
		assertNotSame(first, next);
		controller.pause().stop();
		assertFalse(next.isShowing());
		assertTrue(ADGInter.IsClosed());
	}
}
