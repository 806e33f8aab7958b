/*
 * Drives MainActivity through Robolectric as Android would start it, and checks what it does to
 * the screen, the audio output, stored settings and the code file. Each test gets a fresh app, so
 * start() is a first run that copies the built-in codes and shows the about dialog, unless the
 * test presets firstRun. Sound is observed through a ShadowAudioTrack listener that fills played,
 * which the @After method removes again. Paths that end in System.exit run inside trapExit, whose
 * security manager turns the exit into an exception and records its status. pick chains the menu,
 * the dialog and the file chooser in the order the activity needs them.
 */
package com.aldenex.irdroid;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.net.Uri;
import android.os.Looper;
import android.os.Process;
import android.os.Vibrator;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import com.dalvobex.R;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.Permission;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowAudioTrack;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

/**
 * What the app does, through MainActivity as Android starts it.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest
{
	/**
	 * One TV remote in the code-file format; its name TV_Acme_One fills the type, brand and model
	 * spinners with TV, Acme and One, as the later-run test checks.
	 */
	static final String								ONE_TV		= "begin remote\n name TV_Acme_One\n bits 8\n one 500 500\n zero 500 1000\n begin codes\n  power 0x5\n end codes\nend remote\n";

	/**
	 * Each buffer written to any AudioTrack while the listener is registered, in write order; the
	 * tests count these and compare them.
	 */
	private final List<byte[]>						played		= new ArrayList<byte[]>();
	private final ShadowAudioTrack.OnAudioDataWrittenListener	listener	= (track, data, format) -> played.add(data);
	/**
	 * Static because the anonymous security manager in trapExit writes it; -1 means the action
	 * never called System.exit.
	 */
	private static int								exitStatus;

	@After
	public void stopListening()
	{
		// The shadow keeps its listeners in a static list, so leaving this one registered would
		// let one test's playback land in another test's played list.
		ShadowAudioTrack.removeAudioDataListener(listener);
	}

	@Test
	public void firstRunCopiesBuiltInCodesShowsAboutAndRestoresVolumeAtTheEnd() throws Exception
	{
		// Starting at 3 rather than the maximum lets the test tell raising on start apart from
		// restoring on destroy.
		AudioManager audio = (AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE);
		audio.setStreamVolume(AudioManager.STREAM_MUSIC, 3, 0);
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		MainActivity activity = controller.get();

		assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC), audio.getStreamVolume(AudioManager.STREAM_MUSIC));
		// A first run leaves the working file byte-for-byte equal to the raw resource.
		assertArrayEquals(builtInCodes(activity), Files.readAllBytes(localFile(activity).toPath()));
		assertEquals(activity.getString(R.string.info), dialogMessage().getText().toString());
		assertFalse(activity.getSharedPreferences("SETTING", Context.MODE_PRIVATE).getBoolean("firstRun", true));
		assertEquals("TV", selected(activity, R.id.SP_Type));
		assertEquals(View.VISIBLE, activity.findViewById(R.id.Layout_TV).getVisibility());

		// Tearing down puts the music volume back to the value seen before start and kills the
		// app's own process, which Robolectric only records.
		controller.pause().stop().destroy();
		assertEquals(3, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
	}

	@Test
	public void laterRunParsesTheLocalFileAndWarnsWhenItDoesNotParse() throws Exception
	{
		Context app = RuntimeEnvironment.getApplication();
		// Presetting firstRun makes the activity read the working file instead of copying the
		// built-in codes over it.
		app.getSharedPreferences("SETTING", Context.MODE_PRIVATE).edit().putBoolean("firstRun", false).commit();
		Files.write(localFile(app).toPath(), ONE_TV.getBytes(StandardCharsets.UTF_8));
		MainActivity activity = start();
		assertEquals("Acme", selected(activity, R.id.SP_Brand));
		assertEquals("One", selected(activity, R.id.SP_Model));
		// A run after the first shows no about dialog.
		assertNull(ShadowAlertDialog.getLatestAlertDialog());

		// A block with no end remote does not parse, and the activity reports that as a toast.
		Files.write(localFile(app).toPath(), "begin remote\n name TV_Open_Block\n".getBytes(StandardCharsets.UTF_8));
		start();
		assertEquals("Configuration file is error format.", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void chosenDeviceShowsItsPanelAndIsRestoredAtTheNextStart()
	{
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		MainActivity activity = controller.get();
		// Picking a brand also moves the model spinner to a model of that brand.
		select(activity, R.id.SP_Brand, 1);
		assertEquals("Norda", selected(activity, R.id.SP_Brand));
		assertEquals("N55", selected(activity, R.id.SP_Model));

		// The saved brand position 1 lies past the one camera brand, so the first is taken.
		select(activity, R.id.SP_Type, 1);
		assertEquals(View.GONE, activity.findViewById(R.id.Layout_TV).getVisibility());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.Layout_CM).getVisibility());
		assertEquals("Fotek", selected(activity, R.id.SP_Brand));
		assertEquals("F1", selected(activity, R.id.SP_Model));
		controller.pause().stop().destroy();

		// A new activity in the same test sees the stored type and brand, so the choice outlives
		// destroy.
		MainActivity next = start();
		assertEquals("Camera", selected(next, R.id.SP_Type));
		assertEquals("Fotek", selected(next, R.id.SP_Brand));
		assertEquals(View.VISIBLE, next.findViewById(R.id.Layout_CM).getVisibility());
	}

	@Test
	public void tvButtonPlaysTheCodeWithItsRepeatAndVibrates()
	{
		MainActivity activity = start();
		ShadowAudioTrack.addAudioDataListener(listener);
		activity.findViewById(R.id.BTN_Power).performClick();

		// The default TV selection here is TV_Kelvo_K32, so this is the code the power button
		// sends.
		byte[] code = activity.lirc.getIrBuffer("TV_Kelvo_K32", "power");
		// The played buffer is the code followed by the code again without its first 2100 bytes:
		// for a code of N bytes that is N + (N - 2100) bytes.
		byte[] expected = new byte[code.length * 2 - 2100];
		System.arraycopy(code, 0, expected, 0, code.length);
		System.arraycopy(code, 2100, expected, code.length, code.length - 2100);
		assertEquals(1, played.size());
		assertArrayEquals(expected, played.get(0));
		Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
		// Each press also vibrates for 50 ms.
		assertEquals(50, shadowOf(vibrator).getMilliseconds());

		// The next press releases the track of the one before.
		AudioTrack first = activity.ir;
		activity.findViewById(R.id.BTN_Power).performClick();
		assertEquals(AudioTrack.STATE_UNINITIALIZED, first.getState());
	}

	@Test
	public void cameraButtonPlaysTheCodeOnce()
	{
		MainActivity activity = start();
		select(activity, R.id.SP_Type, 1);
		ShadowAudioTrack.addAudioDataListener(listener);
		activity.findViewById(R.id.BTN_Shut2s_CM).performClick();

		// Camera codes play once, with no repeated tail as TV codes have.
		assertEquals(1, played.size());
		assertArrayEquals(activity.lirc.getIrBuffer("Camera_Fotek_F1", "shutter_2s"), played.get(0));
	}

	@Test
	public void airConditionerButtonsStepTheirLabelsAndReportTheUnusedCommands()
	{
		MainActivity activity = start();
		ShadowAudioTrack.addAudioDataListener(listener);
		// Colour of the label while power is off, used to show that Mode does nothing yet.
		int offColor = label(activity, R.id.TV_Mode_DH_AC).getCurrentTextColor();
		click(activity, R.id.BTN_Mode_AC, 1);
		assertEquals(offColor, label(activity, R.id.TV_Mode_DH_AC).getCurrentTextColor());

		// Power on lights the cooler mode and toasts the unused-button message.
		click(activity, R.id.BTN_Power_AC, 1);
		assertEquals(Color.GREEN, label(activity, R.id.TV_Mode_Cooler_AC).getCurrentTextColor());
		assertEquals(activity.getString(R.string.Message_ErrorButtonUnuse), ShadowToast.getTextOfLatestToast());
		click(activity, R.id.BTN_Mode_AC, 1);
		assertEquals(Color.WHITE, label(activity, R.id.TV_Mode_Cooler_AC).getCurrentTextColor());
		assertEquals(Color.GREEN, label(activity, R.id.TV_Mode_DH_AC).getCurrentTextColor());
		click(activity, R.id.BTN_Timer_AC, 1);
		assertEquals("1", label(activity, R.id.TV_Timer_AC).getText().toString());
		assertEquals(Color.GREEN, label(activity, R.id.TV_Timer_AC).getCurrentTextColor());
		// Temperature starts at 25, as the power-off reset at the end also shows, so one press
		// gives 26.
		click(activity, R.id.BTN_TU_AC, 1);
		assertEquals("26", label(activity, R.id.TV_Temp_AC).getText().toString());
		// 26 + 6 would be 32, but the temperature stops at 31.
		click(activity, R.id.BTN_TU_AC, 6);
		assertEquals("31", label(activity, R.id.TV_Temp_AC).getText().toString());
		// 31 - 16 would be 15, but the temperature stops at 16.
		click(activity, R.id.BTN_TD_AC, 16);
		assertEquals("16", label(activity, R.id.TV_Temp_AC).getText().toString());

		// Powering off resets the timer to 0 and the temperature to 25, and clears the mode
		// colour.
		click(activity, R.id.BTN_Power_AC, 1);
		assertEquals("0", label(activity, R.id.TV_Timer_AC).getText().toString());
		assertEquals("25", label(activity, R.id.TV_Temp_AC).getText().toString());
		assertEquals(Color.WHITE, label(activity, R.id.TV_Mode_DH_AC).getCurrentTextColor());
		// None of the air-conditioner presses wrote any audio.
		assertTrue(played.isEmpty());
	}

	@Test
	public void aboutMenuShowsTheInfoWithClickableLinks()
	{
		MainActivity activity = start();
		AlertDialog first = ShadowAlertDialog.getLatestAlertDialog();
		// Menu item 1 opens a new about dialog, distinct from the one the first run showed.
		shadowOf(activity).clickMenuItem(1);

		assertNotSame(first, ShadowAlertDialog.getLatestAlertDialog());
		TextView message = dialogMessage();
		assertEquals(activity.getString(R.string.info), message.getText().toString());
		assertTrue(message.getMovementMethod() instanceof LinkMovementMethod);
		// The info text carries exactly one link span, which LinkMovementMethod makes clickable.
		assertEquals(1, ((Spanned) message.getText()).getSpans(0, message.length(), URLSpan.class).length);
	}

	@Test
	public void goodUpdateFileReplacesTheLocalCodesAndRestarts() throws Exception
	{
		MainActivity activity = start();
		File file = new File(activity.getCacheDir(), "new.conf");
		Files.write(file.toPath(), ONE_TV.getBytes(StandardCharsets.UTF_8));

		// 2 is the status the activity passed to System.exit after a good update, once it had
		// written the file, toasted and scheduled an alarm.
		assertEquals(2, pick(activity, Uri.fromFile(file)));
		assertEquals(ONE_TV, new String(Files.readAllBytes(localFile(activity).toPath()), StandardCharsets.UTF_8));
		assertTrue(ShadowToast.showedToast(activity.getString(R.string.Message_UpdateSuccess)));
		assertEquals("1", ShadowToast.getTextOfLatestToast());
		assertNotNull(shadowOf((AlarmManager) activity.getSystemService(Context.ALARM_SERVICE)).peekNextScheduledAlarm());
	}

	@Test
	public void missingOrUnparsableUpdateFileKeepsTheLocalCodes() throws Exception
	{
		MainActivity activity = start();
		byte[] local = Files.readAllBytes(localFile(activity).toPath());

		// A missing file ends in -1: no exit, only a toast.
		assertEquals(-1, pick(activity, Uri.fromFile(new File(activity.getCacheDir(), "missing.conf"))));
		assertEquals(activity.getString(R.string.Message_ErrorMissFile), ShadowToast.getTextOfLatestToast());

		File bad = new File(activity.getCacheDir(), "bad.conf");
		// A remote whose code value is not a number does not parse.
		Files.write(bad.toPath(), "begin remote\n begin codes\n  power on\n end codes\nend remote\n".getBytes(StandardCharsets.UTF_8));
		assertEquals(-1, pick(activity, Uri.fromFile(bad)));
		assertEquals(activity.getString(R.string.Message_ErrorFileFormat), ShadowToast.getTextOfLatestToast());
		// Neither failure touches the working file or the three devices the built-in codes give.
		assertArrayEquals(local, Files.readAllBytes(localFile(activity).toPath()));
		assertEquals(3, activity.lirc.getDeviceList().length);
	}

	@Test
	public void initButtonRestoresTheBuiltInCodesAndRestarts() throws Exception
	{
		MainActivity activity = start();
		Files.write(localFile(activity).toPath(), ONE_TV.getBytes(StandardCharsets.UTF_8));
		// Menu item 0 opens the same dialog pick uses; here its negative button restores the
		// built-in codes.
		shadowOf(activity).clickMenuItem(0);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();

		assertEquals(2, trapExit(() ->
		{
			dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
			// Idling inside trapExit makes an exit from work the click posted to the main looper
			// land in the trap too.
			shadowOf(Looper.getMainLooper()).idle();
		}));
		assertArrayEquals(builtInCodes(activity), Files.readAllBytes(localFile(activity).toPath()));
		assertNotNull(shadowOf((AlarmManager) activity.getSystemService(Context.ALARM_SERVICE)).peekNextScheduledAlarm());
	}

	@Test
	public void getPathReadsTheDataColumnOfContentUrisOnly() throws Exception
	{
		Context app = RuntimeEnvironment.getApplication();
		Robolectric.buildContentProvider(DataProvider.class).create("files");
		assertEquals("/sdcard/ir.conf", MainActivity.getPath(app, Uri.parse("content://files/1")));
		// Schemes other than content give null.
		assertNull(MainActivity.getPath(app, Uri.parse("https://example.com/ir.conf")));
	}

	/** A provider whose files have a _data column, as a file manager's have. */
	public static class DataProvider extends ContentProvider
	{
		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder)
		{
			// Every query, whatever its uri or projection, gets one row with this path.
			MatrixCursor cursor = new MatrixCursor(new String[] { "_data" });
			cursor.addRow(new Object[] { "/sdcard/ir.conf" });
			return cursor;
		}

		@Override
		public boolean onCreate()
		{
			return true;
		}

		@Override
		public String getType(Uri uri)
		{
			return null;
		}

		@Override
		public Uri insert(Uri uri, ContentValues values)
		{
			return null;
		}

		@Override
		public int delete(Uri uri, String selection, String[] selectionArgs)
		{
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs)
		{
			return 0;
		}
	}

	/**
	 * Builds and fully starts a new MainActivity; stored files and settings from earlier starts in
	 * the same test stay.
	 */
	static MainActivity start()
	{
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	static File localFile(Context context)
	{
		// The working copy of the codes in the app's files directory, which the activity copies
		// to, updates and parses.
		return new File(context.getFilesDir(), "ir_code.conf");
	}

	static byte[] builtInCodes(Context context) throws Exception
	{
		// The built-in codes as packaged in the raw resource ir.
		try (InputStream in = context.getResources().openRawResource(R.raw.ir))
		{
			return in.readAllBytes();
		}
	}

	static TextView dialogMessage()
	{
		// Throws NullPointerException when no dialog has been shown.
		return (TextView) ShadowAlertDialog.getLatestAlertDialog().findViewById(android.R.id.message);
	}

	static String selected(Activity activity, int spinner)
	{
		return ((Spinner) activity.findViewById(spinner)).getSelectedItem().toString();
	}

	static void select(Activity activity, int spinner, int position)
	{
		((Spinner) activity.findViewById(spinner)).setSelection(position);
		// setSelection only requests a layout; the item-selected listener fires during that
		// layout, which runs when the main looper idles.
		shadowOf(Looper.getMainLooper()).idle();
	}

	static TextView label(Activity activity, int id)
	{
		return (TextView) activity.findViewById(id);
	}

	static void click(Activity activity, int button, int times)
	{
		for (int i = 0; i < times; i++)
			activity.findViewById(button).performClick();
	}

	/**
	 * Menu "Update", the dialog's update button, and the file chooser answering with uri; returns
	 * the status the app exited with, or -1.
	 */
	static int pick(MainActivity activity, Uri uri)
	{
		// Menu item 0 opens the update dialog; its positive button starts the file chooser.
		shadowOf(activity).clickMenuItem(0);
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// The activity wraps its ACTION_GET_CONTENT intent in a chooser, so the inner intent sits
		// in EXTRA_INTENT.
		Intent chooser = shadowOf(activity).getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_GET_CONTENT, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
		// The result reaches onActivityResult inside trapExit, since a good file makes the
		// activity exit.
		return trapExit(() -> shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(uri)));
	}

	/** Runs action with System.exit trapped; returns the status it exited with, or -1. */
	@SuppressWarnings("removal")
	static int trapExit(Runnable action)
	{
		// Kept so the JVM's manager, usually none, is put back whatever the action does.
		SecurityManager previous = System.getSecurityManager();
		// Reset because the static field still holds the status from any earlier call.
		exitStatus = -1;
		System.setSecurityManager(new SecurityManager()
		{
			@Override
			public void checkExit(int status)
			{
				// Records the status and throws, so System.exit returns to the caller as a
				// SecurityException instead of stopping the test JVM.
				exitStatus = status;
				throw new SecurityException("exit " + status);
			}

			// Allows every other permission, since the default checks could refuse ordinary steps
			// such as reading files or restoring the previous manager.
			@Override
			public void checkPermission(Permission permission)
			{
			}
		});
		try
		{
			action.run();
		}
		catch (RuntimeException e)
		{
			// Other failures still fail the test; any runtime exception after an exit was trapped
			// is taken as that exit's.
			if (exitStatus == -1) throw e;
		}
		finally
		{
			System.setSecurityManager(previous);
		}
		return exitStatus;
	}
}
