/*
 * Starts MainActivity through the same lifecycle steps Android uses, then prints the about message
 * if its dialog is showing, the three spinner selections and which device panel is visible, and
 * tears the activity down. It asserts nothing, so it shows the screen state rather than checking
 * it.
 */
package com.aldenex.irdroid;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import com.dalvobex.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as Android would and prints what the screen shows. Run it with
 * `mvn -q test -Dtest=StartApp`; a plain `mvn test` leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp
{
	@Test
	public void start()
	{
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).create().start().resume().visible();
		// Runs work posted to the main looper, such as spinner selection callbacks, before the
		// screen is read.
		shadowOf(Looper.getMainLooper()).idle();
		MainActivity activity = controller.get();

		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		if (dialog != null && dialog.isShowing())
			System.out.println("Dialog: " + ((TextView) dialog.findViewById(android.R.id.message)).getText());
		System.out.println("Type: " + selected(activity, R.id.SP_Type) + ", Brand: " + selected(activity, R.id.SP_Brand) + ", Model: " + selected(activity, R.id.SP_Model));
		// Panels are checked in the order TV, camera, air conditioner, and the first visible one
		// is named.
		System.out.println("Panel: " + (shown(activity, R.id.Layout_TV) ? "TV" : shown(activity, R.id.Layout_CM) ? "Camera" : shown(activity, R.id.Layout_AC) ? "Air conditioner" : "none"));

		// As in MainActivityTest, destroy ends with the app killing its own process, which
		// Robolectric only records.
		controller.pause().stop().destroy();
	}

	private static Object selected(MainActivity activity, int spinner)
	{
		return ((Spinner) activity.findViewById(spinner)).getSelectedItem();
	}

	private static boolean shown(MainActivity activity, int panel)
	{
		return activity.findViewById(panel).getVisibility() == View.VISIBLE;
	}
}
