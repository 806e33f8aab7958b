/*
 * Turns the phone into an infrared remote by playing code bytes as 8-bit stereo PCM through an
 * AudioTrack. The codes come from a configuration file that Lirc parses. onCreate copies or loads
 * that file, then builds a chain of spinners: type, then brand, then model. Their joined names,
 * "Type_Brand_Model", pick the device, and each button's listener passes that name and a command
 * to sendSignal. The spinner positions and a first-run flag are kept in the "SETTING" preferences.
 * The options menu can load a new file or restore the built-in one, and either way the app
 * schedules its own restart and exits so onCreate runs again on the new data.
 */
package com.aldenex.irdroid;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Color;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.net.Uri;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.method.LinkMovementMethod;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.beldevio.lib_debuger.Debuger;
import com.google.analytics.tracking.android.EasyTracker;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.dalvobex.R;
import com.selvavel.irdroid.Lirc;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URISyntaxException;
import java.util.ArrayList;

public class MainActivity extends Activity
{
	/**
	 * Request code passed to startActivityForResult in selectFile and matched in onActivityResult
	 * to recognise the file chooser's reply.
	 */
	private static final int	FILE_SELECT_CODE	= 0;
	/**
	 * Path of the local code file inside the app's files directory; it is set in onCreate before
	 * any parse, and parseFile and updateConf both write to it.
	 */
	private String LIRCD_CONF_FILE;

	/********************** Variable for AD *****************************/
	AdView						adView;

	/********************** Variable used in this App *****************************/
	// Audio Policy Manager
	private AudioManager		audio;
	// Current Volume of System
	private int					currentVolume;
	// Debug class
	Debuger						debug;
	// AudioTrack for sending IR signal
	public AudioTrack			ir;
	/**
	 * Bytes of the most recent code returned by lirc.getIrBuffer; sendSignal replaces them on each
	 * press.
	 */
	byte[]						buffer;

	// Selected 3 category
	private final int			TYPE_TV				= 0;
	/**
	 * Compared with the type spinner's position, so the values follow the order in which entries
	 * are added to list_Type in onCreate.
	 */
	private final int			TYPE_CM				= 1;
	private final int			TYPE_AC				= 2;

	// IR Code Repeat GAP
	private final int			REPEAT_GAP			= 2100;

	// Air Condition Parameters
	private boolean				sts_AC;
	/**
	 * Air-conditioner state shown by the AC text views; mode, sleep, timer, swing, speed and
	 * temperature buttons change it only while sts_AC is true.
	 */
	private boolean				sleep_AC;
	/**
	 * Cycles 0, 1, 2 and wraps back to 0 in the mode listener.
	 */
	private int					mode_AC;
	// mode : 0-cooler 1-dh 2-heater
	private int					timer_AC;
	// timer : 0-off 1 - 12h
	private int					direct_AC;
	// direct : 0-manual 1-auto
	private int					speed_AC;
	// spped : 0-low 1-mid 2-high 3-auto
	private int					temp_AC				= 25;
	// temperator range 16 - 31

	Lirc						lirc				= new Lirc();

	// For temp AudioTrack mem
	public int					bufSize				= AudioTrack.getMinBufferSize(44100, AudioFormat.CHANNEL_OUT_STEREO, AudioFormat.ENCODING_PCM_8BIT);

	/********************** App Override Interface *****************************/
	@Override
	public void onStart()
	{
		// Starts the analytics session for this activity; onStop ends it, so the two calls stay
		// paired with the activity's visible lifetime.
		super.onStart();
		EasyTracker.getInstance(this).activityStart(this);
	}

	@Override
	public void onStop()
	{
		super.onStop();
		EasyTracker.getInstance(this).activityStop(this);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		// Item ids 0 and 1 are the values switched on in onOptionsItemSelected: 0 opens the update
		// dialog and 1 the about dialog.
		MenuItem item = menu.add(0, 0, 0, getString(R.string.Menu_Update));
		item.setIcon(android.R.drawable.ic_menu_upload);
		item = menu.add(0, 1, 0, getString(R.string.Menu_About));
		item.setIcon(android.R.drawable.ic_menu_help);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		// Returns false whichever item was chosen, after running the dialog that matches its id.
		switch (item.getItemId())
		{
		case 0:
			selectFile();
			break;
		case 1:
			About();
			break;
		}
		return false;
	}

	@Override
	public void onDestroy()
	{
		// Restores the music-stream volume saved in onCreate, which onCreate raised to maximum for
		// sending codes.
		if (adView != null) adView.destroy();
		// Recovery Volume
		audio.setStreamVolume(AudioManager.STREAM_MUSIC, currentVolume, 0);
		// Ends this app's own process, so all parsed codes and AC state held in fields are rebuilt
		// from the file on the next onCreate.
		android.os.Process.killProcess(android.os.Process.myPid());
		super.onDestroy();
	}

	@Override
	public void onPause()
	{
		// Pauses the banner while the activity is hidden; onResume resumes it.
		adView.pause();
		super.onPause();
	}

	@Override
	public void onResume()
	{
		super.onResume();
		adView.resume();

	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		// Created before parseFile runs below, because parseFile and updateConf report errors
		// through this object.
		debug = new Debuger(getString(R.string.app_name));

		// Private preferences holding "firstRun" and the saved Type, Brand and Model spinner
		// positions.
		final SharedPreferences setting = getSharedPreferences("SETTING", MODE_PRIVATE);

		// Initialize AD banner
		if (isTablet(this))
		{
			// on a large screen devices (xlarge and large
			adView = new AdView(this);
			// Large and xlarge screens, as judged by isTablet, get a FULL_BANNER; smaller screens
			// get a BANNER.
			adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
			adView.setAdSize(AdSize.FULL_BANNER);
		}
		else
		{
			// on smaller screen devices (normal and small)
			adView = new AdView(this);
			adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
			adView.setAdSize(AdSize.BANNER);
		}
		// The banner is added to the adLayout container and a request is started at once.
		LinearLayout layout = (LinearLayout) findViewById(R.id.adLayout);
		layout.addView(adView);
		adView.loadAd(new AdRequest.Builder().build());
		/* End initialize AD ---------------------------------------------------- */

		// Save Current Volume
		audio = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
		// The old music volume is saved first so onDestroy can restore it. The stream is then set
		// to its maximum, because the tracks in sendSignal play on STREAM_MUSIC.
		currentVolume = audio.getStreamVolume(AudioManager.STREAM_MUSIC);
		audio.setStreamVolume(AudioManager.STREAM_MUSIC, audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC), 0);

		// Must be set before the first-run branch below, since both parseFile and lirc.parse read
		// this path.
		LIRCD_CONF_FILE = getFilesDir().getPath() + "/ir_code.conf"; // Keep config file
																		// local
																		// folder

		/******************************* Initial Method ***********************************/
		if (getFirstRun(setting)) // For initial build-in ir code
		{
			// On first run the built-in codes are copied to the local file and parsed, and the
			// about dialog is shown. The flag is then cleared whether or not the parse succeeded.
			parseFile();
			About();
			setRunned(setting);
		}
		else
		// Parse Ir configuration file for new ir code
		{
			// On later runs only the local copy is parsed; a return of 0 from lirc.parse marks a
			// format error.
			if (lirc.parse(LIRCD_CONF_FILE) == 0) // Parse Error
				Toast.makeText(getApplicationContext(), "Configuration file is error format.", Toast.LENGTH_SHORT).show();
		}

		// Exactly one of these three panels is made visible by the type spinner listener.
		final LinearLayout Layout_TV = (LinearLayout) findViewById(R.id.Layout_TV);
		final LinearLayout Layout_AC = (LinearLayout) findViewById(R.id.Layout_AC);
		final LinearLayout Layout_CM = (LinearLayout) findViewById(R.id.Layout_CM);

		// The three spinners form a chain: a type selection refills the brand list, and a brand
		// selection refills the model list.
		final Spinner SP_Type = (Spinner) findViewById(R.id.SP_Type);
		final Spinner SP_Brand = (Spinner) findViewById(R.id.SP_Brand);
		final Spinner SP_Model = (Spinner) findViewById(R.id.SP_Model);

		// TV IR code initial
		final Button BTN_Power = (Button) findViewById(R.id.BTN_Power);
		final Button BTN_AV = (Button) findViewById(R.id.BTN_AV);
		final Button BTN_CCTV = (Button) findViewById(R.id.BTN_CCTV);
		final Button BTN_Mute = (Button) findViewById(R.id.BTN_Mute);

		final Button BTN_0 = (Button) findViewById(R.id.BTN_0);
		final Button BTN_1 = (Button) findViewById(R.id.BTN_1);
		final Button BTN_2 = (Button) findViewById(R.id.BTN_2);
		final Button BTN_3 = (Button) findViewById(R.id.BTN_3);
		final Button BTN_4 = (Button) findViewById(R.id.BTN_4);
		final Button BTN_5 = (Button) findViewById(R.id.BTN_5);
		final Button BTN_6 = (Button) findViewById(R.id.BTN_6);
		final Button BTN_7 = (Button) findViewById(R.id.BTN_7);
		final Button BTN_8 = (Button) findViewById(R.id.BTN_8);
		final Button BTN_9 = (Button) findViewById(R.id.BTN_9);
		final Button BTN_100 = (Button) findViewById(R.id.BTN_100);
		final Button BTN_Xor = (Button) findViewById(R.id.BTN_Xor);

		final Button BTN_LU = (Button) findViewById(R.id.BTN_LU);
		final Button BTN_LD = (Button) findViewById(R.id.BTN_LD);
		final Button BTN_CU = (Button) findViewById(R.id.BTN_CU);
		final Button BTN_CD = (Button) findViewById(R.id.BTN_CD);
		final Button BTN_Set = (Button) findViewById(R.id.BTN_Set);

		// Air Condition IR code initial
		final Button BTN_Power_AC = (Button) findViewById(R.id.BTN_Power_AC);
		final Button BTN_Mode_AC = (Button) findViewById(R.id.BTN_Mode_AC);
		final Button BTN_Sleep_AC = (Button) findViewById(R.id.BTN_Sleep_AC);
		final Button BTN_Direct_AC = (Button) findViewById(R.id.BTN_Direct_AC);
		final Button BTN_Timer_AC = (Button) findViewById(R.id.BTN_Timer_AC);
		final Button BTN_Speed_AC = (Button) findViewById(R.id.BTN_Speed_AC);
		final Button BTN_TU_AC = (Button) findViewById(R.id.BTN_TU_AC);
		final Button BTN_TD_AC = (Button) findViewById(R.id.BTN_TD_AC);

		final TextView TV_Mode_Cooler_AC = (TextView) findViewById(R.id.TV_Mode_Cooler_AC);
		final TextView TV_Mode_DH_AC = (TextView) findViewById(R.id.TV_Mode_DH_AC);
		final TextView TV_Mode_Heater_AC = (TextView) findViewById(R.id.TV_Mode_Heater_AC);
		final TextView TV_Sleep_AC = (TextView) findViewById(R.id.TV_Sleep_AC);
		final TextView TV_Timer_AC = (TextView) findViewById(R.id.TV_Timer_AC);
		final TextView TV_Direct_AC = (TextView) findViewById(R.id.TV_Direct_AC);
		final TextView TV_SpeedL_AC = (TextView) findViewById(R.id.TV_SpeedL_AC);
		final TextView TV_SpeedM_AC = (TextView) findViewById(R.id.TV_SpeedM_AC);
		final TextView TV_SpeedH_AC = (TextView) findViewById(R.id.TV_SpeedH_AC);
		final TextView TV_SpeedA_AC = (TextView) findViewById(R.id.TV_SpeedA_AC);
		final TextView TV_Temp_AC = (TextView) findViewById(R.id.TV_Temp_AC);

		// Camera IR Code initial
		final Button BTN_Shut_CM = (Button) findViewById(R.id.BTN_Shut_CM);
		final Button BTN_Shut2s_CM = (Button) findViewById(R.id.BTN_Shut2s_CM);

		// Each spinner owns one list wrapped by its adapter; updateBrandList and updateModelList
		// clear and refill these same lists.
		final ArrayList<String> list_Type = new ArrayList<String>();
		final ArrayAdapter<String> adapter_Type = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, list_Type);
		adapter_Type.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		final ArrayList<String> list_Brand = new ArrayList<String>();
		final ArrayAdapter<String> adapter_Brand = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, list_Brand);
		adapter_Brand.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		final ArrayList<String> list_Model = new ArrayList<String>();
		final ArrayAdapter<String> adapter_Model = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, list_Model);
		adapter_Model.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		// Only these two entries are added, at positions 0 and 1.
		list_Type.add("TV");
		list_Type.add("Camera");

		SP_Type.setPrompt("Type Selection");
		SP_Type.setAdapter(adapter_Type);
		// Restores the saved type position, defaulting to 0. The listener attached further below
		// then refills the brand and model lists.
		SP_Type.setSelection(setting.getInt("Type", 0));

		/******************* TV Buttons Listener ****************************/
		BTN_Power.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				// The device name joins the three selected names with "_", the same separator the
				// update methods split device names on. A count of 2 makes sendSignal append the
				// repeat part of the code.
				sendSignal(SP_Type.getSelectedItem().toString() + "_" + SP_Brand.getSelectedItem().toString() + "_" + SP_Model.getSelectedItem().toString(), "power", 2);
			}
		});

		BTN_AV.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				sendSignal(SP_Type.getSelectedItem().toString() + "_" + SP_Brand.getSelectedItem().toString() + "_" + SP_Model.getSelectedItem().toString(), "av", 2);
			}
		});

		BTN_CCTV.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				sendSignal(SP_Type.getSelectedItem().toString() + "_" + SP_Brand.getSelectedItem().toString() + "_" + SP_Model.getSelectedItem().toString(), "cctv", 2);
			}
		});

		BTN_Mute.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				sendSignal(SP_Type.getSelectedItem().toString() + "_" + SP_Brand.getSelectedItem().toString() + "_" + SP_Model.getSelectedItem().toString(), "mute", 2);
			}
		});

		BTN_0.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				sendSignal(SP_Type.getSelectedItem().toString() + "_" + SP_Brand.getSelectedItem().toString() + "_" + SP_Model.getSelectedItem().toString(), "0", 2);
			}
		});

		BTN_1.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				sendSignal(SP_Type.getSelectedItem().toString() + "_" + SP_Brand.getSelectedItem().toString() + "_" + SP_Model.getSelectedItem().toString(), "1", 2);
			}
		});

		BTN_2.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				sendSignal(SP_Type.getSelectedItem().toString() + "_" + SP_Brand.getSelectedItem().toString() + "_" + SP_Model.getSelectedItem().toString(), "2", 2);
			}
		});

		BTN_3.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				sendSignal(SP_Type.getSelectedItem().toString() + "_" + SP_Brand.getSelectedItem().toString() + "_" + SP_Model.getSelectedItem().toString(), "3", 2);
			}
		});

		BTN_4.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				sendSignal(SP_Type.getSelectedItem().toString() + "_" + SP_Brand.getSelectedItem().toString() + "_" + SP_Model.getSelectedItem().toString(), "4", 2);
			}
		});

		BTN_5.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				sendSignal(SP_Type.getSelectedItem().toString() + "_" + SP_Brand.getSelectedItem().toString() + "_" + SP_Model.getSelectedItem().toString(), "5", 2);
			}
		});

		BTN_6.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				sendSignal(SP_Type.getSelectedItem().toString() + "_" + SP_Brand.getSelectedItem().toString() + "_" + SP_Model.getSelectedItem().toString(), "6", 2);
			}
		});

		BTN_7.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				sendSignal(SP_Type.getSelectedItem().toString() + "_" + SP_Brand.getSelectedItem().toString() + "_" + SP_Model.getSelectedItem().toString(), "7", 2);
			}
		});

		BTN_8.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				sendSignal(SP_Type.getSelectedItem().toString() + "_" + SP_Brand.getSelectedItem().toString() + "_" + SP_Model.getSelectedItem().toString(), "8", 2);
			}
		});

		BTN_9.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				sendSignal(SP_Type.getSelectedItem().toString() + "_" + SP_Brand.getSelectedItem().toString() + "_" + SP_Model.getSelectedItem().toString(), "9", 2);
			}
		});

		BTN_100.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				sendSignal(SP_Type.getSelectedItem().toString() + "_" + SP_Brand.getSelectedItem().toString() + "_" + SP_Model.getSelectedItem().toString(), "100", 2);
			}
		});

		BTN_LU.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				sendSignal(SP_Type.getSelectedItem().toString() + "_" + SP_Brand.getSelectedItem().toString() + "_" + SP_Model.getSelectedItem().toString(), "lu", 2);
			}
		});

		BTN_LD.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				sendSignal(SP_Type.getSelectedItem().toString() + "_" + SP_Brand.getSelectedItem().toString() + "_" + SP_Model.getSelectedItem().toString(), "ld", 2);
			}
		});

		BTN_CU.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				sendSignal(SP_Type.getSelectedItem().toString() + "_" + SP_Brand.getSelectedItem().toString() + "_" + SP_Model.getSelectedItem().toString(), "cu", 2);
			}
		});

		BTN_CD.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				sendSignal(SP_Type.getSelectedItem().toString() + "_" + SP_Brand.getSelectedItem().toString() + "_" + SP_Model.getSelectedItem().toString(), "cd", 2);
			}
		});

		BTN_Set.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				sendSignal(SP_Type.getSelectedItem().toString() + "_" + SP_Brand.getSelectedItem().toString() + "_" + SP_Model.getSelectedItem().toString(), "menu", 2);
			}
		});

		BTN_Xor.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				// Sends the "xor" command of the selected device, repeated like the other TV
				// buttons.
				sendSignal(SP_Type.getSelectedItem().toString() + "_" + SP_Brand.getSelectedItem().toString() + "_" + SP_Model.getSelectedItem().toString(), "xor", 2);
			}
		});

		/******************* Air Condition Buttons Listener *****************************/
		BTN_Power_AC.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				// Turning off resets the timer to 0 and the temperature to 25, whitens every
				// indicator and sends "power_off" once. Turning on resets mode, sleep, swing and
				// speed to their first values and highlights cooler, swing, low speed and
				// temperature.
				if (sts_AC)
				{
					sts_AC = false;
					timer_AC = 0;
					temp_AC = 25;

					TV_Mode_Cooler_AC.setTextColor(Color.WHITE);
					TV_Mode_DH_AC.setTextColor(Color.WHITE);
					TV_Mode_Heater_AC.setTextColor(Color.WHITE);
					TV_Sleep_AC.setTextColor(Color.WHITE);
					TV_Timer_AC.setTextColor(Color.WHITE);
					TV_Timer_AC.setText(String.valueOf(timer_AC));
					TV_Direct_AC.setTextColor(Color.WHITE);
					TV_Direct_AC.setText("Swing：Fixed");
					TV_SpeedL_AC.setTextColor(Color.WHITE);
					TV_SpeedM_AC.setTextColor(Color.WHITE);
					TV_SpeedH_AC.setTextColor(Color.WHITE);
					TV_SpeedA_AC.setTextColor(Color.WHITE);
					TV_Temp_AC.setTextColor(Color.WHITE);
					TV_Temp_AC.setText(String.valueOf(temp_AC));

					sendSignal(SP_Type.getSelectedItem().toString() + "_" + SP_Brand.getSelectedItem().toString() + "_" + SP_Model.getSelectedItem().toString(), "power_off", 1);
				}
				else
				{
					sts_AC = true;
					mode_AC = 0;
					sleep_AC = false;
					direct_AC = 0;
					speed_AC = 0;

					TV_Mode_Cooler_AC.setTextColor(Color.GREEN);
					TV_Direct_AC.setTextColor(Color.GREEN);
					TV_SpeedL_AC.setTextColor(Color.GREEN);
					TV_Temp_AC.setTextColor(Color.GREEN);
					sendSignal(SP_Type.getSelectedItem().toString() + "_" + SP_Brand.getSelectedItem().toString() + "_" + SP_Model.getSelectedItem().toString(), "power_on", 1);
				}
			}
		});

		BTN_Mode_AC.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				if (sts_AC)
				{
					// Cycles 0, 1, 2; for example mode 2 gives 3, which is greater than 2, so it
					// wraps to 0 (cooler).
					mode_AC = mode_AC + 1 > 2 ? 0 : mode_AC + 1;
					switch (mode_AC)
					{
					case 0:
						TV_Mode_Cooler_AC.setTextColor(Color.GREEN);
						TV_Mode_DH_AC.setTextColor(Color.WHITE);
						TV_Mode_Heater_AC.setTextColor(Color.WHITE);
						sendSignal(SP_Type.getSelectedItem().toString() + "_" + SP_Brand.getSelectedItem().toString() + "_" + SP_Model.getSelectedItem().toString(), "cooler", 1);
						break;
					case 1:
						TV_Mode_Cooler_AC.setTextColor(Color.WHITE);
						TV_Mode_DH_AC.setTextColor(Color.GREEN);
						TV_Mode_Heater_AC.setTextColor(Color.WHITE);
						sendSignal(SP_Type.getSelectedItem().toString() + "_" + SP_Brand.getSelectedItem().toString() + "_" + SP_Model.getSelectedItem().toString(), "dh", 1);
						break;
					case 2:
						TV_Mode_Cooler_AC.setTextColor(Color.WHITE);
						TV_Mode_DH_AC.setTextColor(Color.WHITE);
						TV_Mode_Heater_AC.setTextColor(Color.GREEN);
						sendSignal(SP_Type.getSelectedItem().toString() + "_" + SP_Brand.getSelectedItem().toString() + "_" + SP_Model.getSelectedItem().toString(), "heater", 1);
						break;
					}
				}
			}
		});

		BTN_Sleep_AC.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				if (sts_AC)
				{
					sleep_AC = !sleep_AC;
					if (sleep_AC)
					{
						TV_Sleep_AC.setTextColor(Color.GREEN);
						// The sleep commands are fixed names that begin with "25_auto", whatever
						// value temp_AC holds.
						sendSignal(SP_Type.getSelectedItem().toString() + "_" + SP_Brand.getSelectedItem().toString() + "_" + SP_Model.getSelectedItem().toString(), "25_auto_sleep_on", 1);
					}
					else
					{
						TV_Sleep_AC.setTextColor(Color.WHITE);
						sendSignal(SP_Type.getSelectedItem().toString() + "_" + SP_Brand.getSelectedItem().toString() + "_" + SP_Model.getSelectedItem().toString(), "25_auto_sleep_off", 1);
					}
				}
			}
		});

		BTN_Timer_AC.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				if (sts_AC)
				{
					// Cycles 0 to 12 and wraps to 0. For example, timer 12 gives 0, which turns
					// the label white, and the command sent is "25_auto_timer_0"; timer 3 gives
					// "25_auto_timer_4".
					timer_AC = timer_AC + 1 > 12 ? 0 : timer_AC + 1;
					TV_Timer_AC.setText(String.valueOf(timer_AC));
					TV_Timer_AC.setTextColor(timer_AC == 0 ? Color.WHITE : Color.GREEN);
					sendSignal(SP_Type.getSelectedItem().toString() + "_" + SP_Brand.getSelectedItem().toString() + "_" + SP_Model.getSelectedItem().toString(), "25_auto_timer_" + String.valueOf(timer_AC), 1);
				}
			}
		});

		BTN_Direct_AC.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				if (sts_AC)
				{
					// Toggles between 0 (fixed swing) and 1 (auto swing); each value has its own
					// command name.
					direct_AC = direct_AC + 1 > 1 ? 0 : direct_AC + 1;

					switch (direct_AC)
					{
					case 0:
						TV_Direct_AC.setText("Swing：Fixed");
						sendSignal(SP_Type.getSelectedItem().toString() + "_" + SP_Brand.getSelectedItem().toString() + "_" + SP_Model.getSelectedItem().toString(), "25_auto_direct_manual", 1);
						break;
					case 1:
						TV_Direct_AC.setText("Swing：Auto");
						sendSignal(SP_Type.getSelectedItem().toString() + "_" + SP_Brand.getSelectedItem().toString() + "_" + SP_Model.getSelectedItem().toString(), "25_auto_direct_auto", 1);
						break;
					}
				}
			}
		});

		BTN_Speed_AC.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				if (sts_AC)
				{
					// Cycles 0 to 3 (low, mid, high, auto) and wraps to 0. Only the chosen speed
					// label is green.
					speed_AC = speed_AC + 1 > 3 ? 0 : speed_AC + 1;

					switch (speed_AC)
					{
					case 0:
						TV_SpeedL_AC.setTextColor(Color.GREEN);
						TV_SpeedM_AC.setTextColor(Color.WHITE);
						TV_SpeedH_AC.setTextColor(Color.WHITE);
						TV_SpeedA_AC.setTextColor(Color.WHITE);
						sendSignal(SP_Type.getSelectedItem().toString() + "_" + SP_Brand.getSelectedItem().toString() + "_" + SP_Model.getSelectedItem().toString(), "25_speedl", 1);
						break;
					case 1:
						TV_SpeedL_AC.setTextColor(Color.WHITE);
						TV_SpeedM_AC.setTextColor(Color.GREEN);
						TV_SpeedH_AC.setTextColor(Color.WHITE);
						TV_SpeedA_AC.setTextColor(Color.WHITE);
						sendSignal(SP_Type.getSelectedItem().toString() + "_" + SP_Brand.getSelectedItem().toString() + "_" + SP_Model.getSelectedItem().toString(), "25_speedm", 1);
						break;
					case 2:
						TV_SpeedL_AC.setTextColor(Color.WHITE);
						TV_SpeedM_AC.setTextColor(Color.WHITE);
						TV_SpeedH_AC.setTextColor(Color.GREEN);
						TV_SpeedA_AC.setTextColor(Color.WHITE);
						sendSignal(SP_Type.getSelectedItem().toString() + "_" + SP_Brand.getSelectedItem().toString() + "_" + SP_Model.getSelectedItem().toString(), "25_speedh", 1);
						break;
					case 3:
						TV_SpeedL_AC.setTextColor(Color.WHITE);
						TV_SpeedM_AC.setTextColor(Color.WHITE);
						TV_SpeedH_AC.setTextColor(Color.WHITE);
						TV_SpeedA_AC.setTextColor(Color.GREEN);
						sendSignal(SP_Type.getSelectedItem().toString() + "_" + SP_Brand.getSelectedItem().toString() + "_" + SP_Model.getSelectedItem().toString(), "25_speeda", 1);
						break;
					}
				}
			}
		});

		BTN_TU_AC.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				final int maxTemp = 31;
				if (sts_AC)
				{
					// Clamped at 31: from 30 a press gives 31, and a further press stays at 31 but
					// still sends "31_auto" again.
					temp_AC = temp_AC + 1 <= maxTemp ? temp_AC + 1 : maxTemp;
					TV_Temp_AC.setText(String.valueOf(temp_AC));
					sendSignal(SP_Type.getSelectedItem().toString() + "_" + SP_Brand.getSelectedItem().toString() + "_" + SP_Model.getSelectedItem().toString(), String.valueOf(temp_AC) + "_auto", 1);
				}
			}
		});

		BTN_TD_AC.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				final int minTemp = 16;
				if (sts_AC)
				{
					// Clamped at 16: from 16 a press stays at 16 and resends "16_auto".
					temp_AC = temp_AC - 1 >= minTemp ? temp_AC - 1 : minTemp;
					TV_Temp_AC.setText(String.valueOf(temp_AC));
					sendSignal(SP_Type.getSelectedItem().toString() + "_" + SP_Brand.getSelectedItem().toString() + "_" + SP_Model.getSelectedItem().toString(), String.valueOf(temp_AC) + "_auto", 1);
				}
			}
		});

		/******************* Camera Buttons Listener ****************************/
		BTN_Shut_CM.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				// Camera commands are sent once, with count 1, so no repeat part is appended.
				sendSignal(SP_Type.getSelectedItem().toString() + "_" + SP_Brand.getSelectedItem().toString() + "_" + SP_Model.getSelectedItem().toString(), "shutter", 1);
			}
		});

		BTN_Shut2s_CM.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				sendSignal(SP_Type.getSelectedItem().toString() + "_" + SP_Brand.getSelectedItem().toString() + "_" + SP_Model.getSelectedItem().toString(), "shutter_2s", 1);

			}
		});

		/**************************************************************************************/

		SP_Type.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
		{

			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
			{
				// Shows only the panel for the selected position. The AC branch also resets all AC
				// state to power off with default values and whitens its labels.
				switch (parent.getSelectedItemPosition())
				{
				case TYPE_TV:
					Layout_TV.setVisibility(View.VISIBLE);
					Layout_AC.setVisibility(View.GONE);
					Layout_CM.setVisibility(View.GONE);
					break;
				case TYPE_CM:
					Layout_TV.setVisibility(View.GONE);
					Layout_AC.setVisibility(View.GONE);
					Layout_CM.setVisibility(View.VISIBLE);
					break;
				case TYPE_AC:
					Layout_TV.setVisibility(View.GONE);
					Layout_AC.setVisibility(View.VISIBLE);
					Layout_CM.setVisibility(View.GONE);

					// Initial Air Condition status & Parameters
					sts_AC = false;
					// These resets match the values the power button sets when it turns the AC on,
					// apart from the temperature.
					mode_AC = 0;
					sleep_AC = false;
					direct_AC = 0;
					speed_AC = 0;
					temp_AC = 25;

					TV_Mode_Cooler_AC.setTextColor(Color.WHITE);
					TV_Mode_DH_AC.setTextColor(Color.WHITE);
					TV_Mode_Heater_AC.setTextColor(Color.WHITE);
					TV_Sleep_AC.setTextColor(Color.WHITE);
					TV_Timer_AC.setTextColor(Color.WHITE);
					TV_Direct_AC.setTextColor(Color.WHITE);
					TV_SpeedL_AC.setTextColor(Color.WHITE);
					TV_SpeedM_AC.setTextColor(Color.WHITE);
					TV_SpeedH_AC.setTextColor(Color.WHITE);
					TV_Temp_AC.setTextColor(Color.WHITE);
					break;
				}
				// The brand list must be refilled for the new type before the position is saved.
				// The brand spinner's own listener then refills the model list.
				updateBrandList(SP_Type.getSelectedItem().toString(), SP_Brand, adapter_Brand, list_Brand, setting);
				// commit writes synchronously, so the saved position is stored before the next
				// selection event is handled.
				setting.edit().putInt("Type", parent.getSelectedItemPosition()).commit();
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent)
			{
			}
		});

		SP_Brand.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
		{
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
			{
				// Rebuilds the models for the current type and the newly chosen brand, then
				// records the brand position.
				updateModelList(SP_Type.getSelectedItem().toString(), SP_Brand.getSelectedItem().toString(), SP_Model, adapter_Model, list_Model, setting);
				setting.edit().putInt("Brand", parent.getSelectedItemPosition()).commit();
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent)
			{

			}
		});

		SP_Model.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
		{
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
			{
				setting.edit().putInt("Model", parent.getSelectedItemPosition()).commit();
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent)
			{

			}
		});

	}

	/**
	 * Scans every parsed device name and adds part 1 of each name whose part 0 equals Type. One
	 * entry is added per matching device, so a brand with three models for this type appears three
	 * times.
	 */
	void updateBrandList(String Type, Spinner SP_Brand, ArrayAdapter<String> adapter_Brand, ArrayList<String> list_Brand, SharedPreferences setting)
	{
		String[] devList = lirc.getDeviceList();
		list_Brand.clear();
		for (int index = 0; index < devList.length; index++)
		{
			// Each name needs at least one "_" here, or parts[1] throws.
			String[] parts = devList[index].split("_");
			if (parts[0].equals(Type)) list_Brand.add(parts[1]);
		}

		SP_Brand.setPrompt("Brand Selection");
		SP_Brand.setAdapter(adapter_Brand);
		// The saved Brand index is reused only if it is inside the new list. For example, with a
		// saved index of 4 and only 3 brands, position 0 is selected.
		SP_Brand.setSelection((list_Brand.size() > setting.getInt("Brand", 0)) ? setting.getInt("Brand", 0) : 0, true);
	}

	/**
	 * Models are part 2 of every device name whose part 0 equals Type and part 1 equals Brand.
	 * Each scanned name needs three parts.
	 */
	void updateModelList(String Type, String Brand, Spinner SP_Model, ArrayAdapter<String> adapter_Model, ArrayList<String> list_Model, SharedPreferences setting)
	{
		String[] devList = lirc.getDeviceList();
		list_Model.clear();
		for (int index = 0; index < devList.length; index++)
		{
			String[] parts = devList[index].split("_");
			if (parts[0].equals(Type) && parts[1].equals(Brand)) list_Model.add(parts[2]);
		}

		SP_Model.setPrompt("Model Selection");
		SP_Model.setAdapter(adapter_Model);
		// The same bound applies as for brands: the saved Model index is used only if it is less
		// than the list size, otherwise position 0 is selected.
		SP_Model.setSelection((list_Model.size() > setting.getInt("Model", 0)) ? setting.getInt("Model", 0) : 0, true);
	}

	// count == 2 appends the repeat part (from REPEAT_GAP on) after the full code; otherwise the code is sent once
	void sendSignal(String device, String cmd, int count)
	{
		// A null buffer means the selected device has no code for this command; a message is shown
		// and nothing is played.
		buffer = lirc.getIrBuffer(device, cmd);
		byte[] temp = null;

		if (buffer == null) debug.Toast_Display(getApplicationContext(), getString(R.string.Message_ErrorButtonUnuse));
		else
		{
			if (count == 2)
			{
				// When the code is longer than the gap, the new length is twice the length minus
				// REPEAT_GAP; otherwise it is REPEAT_GAP. For example, a 5000-byte code gives 7900
				// bytes, where bytes 2100 to 4999 of the code fill positions 5000 to 7899. A
				// 1500-byte code gives 2100 bytes, with the 600 bytes after the code left at zero.
				temp = new byte[buffer.length > REPEAT_GAP ? buffer.length * 2 - REPEAT_GAP : REPEAT_GAP];

				bufSize = temp.length;

				System.arraycopy(buffer, 0, temp, 0, buffer.length);
				if (buffer.length > REPEAT_GAP) System.arraycopy(buffer, REPEAT_GAP, temp, buffer.length, buffer.length - REPEAT_GAP);
			}
			else if (bufSize < buffer.length) // Resize temp AudioTrack MEM
				bufSize = buffer.length;

			// bufSize is a field. For count 1 it only grows, starting from getMinBufferSize, so it
			// keeps the largest single-code size seen. After a count 2 call it equals that call's
			// temp length. The previous press's track is released first.
			if (ir != null) ir.release();
			// A static track at 44100 Hz, stereo, 8-bit, sized to bufSize bytes. In static mode
			// the data must be written before play is called.
			ir = new AudioTrack(AudioManager.STREAM_MUSIC, 44100, AudioFormat.CHANNEL_OUT_STEREO, AudioFormat.ENCODING_PCM_8BIT, bufSize, AudioTrack.MODE_STATIC);

			if (count == 2) ir.write(temp, 0, temp.length);
			else
				ir.write(buffer, 0, buffer.length);
			// Plays at full track volume on top of the maximum stream volume set in onCreate, then
			// vibrates for 50 ms as feedback for the press.
			ir.setStereoVolume(1.0f, 1.0f);
			ir.play();

			Vibrator vibrator = (Vibrator) getApplication().getSystemService(Service.VIBRATOR_SERVICE);
			vibrator.vibrate(50);

		}
	}

	/**
	 * Copy the built-in ir code to the local configuration file and parse it
	 * 
	 * @return true - initial success. false - initial fail.
	 */
	public boolean parseFile()
	{
		// Stays false unless the parse below succeeds; a failed copy is only printed, and the
		// parse then reads whatever the local file holds.
		boolean result = false;
		try
		{
			// Copies the raw resource to the local file in 1 KB chunks; read returns -1 at the end
			// of the stream.
			InputStream in = getResources().openRawResource(R.raw.ir);

			FileOutputStream out = new FileOutputStream(LIRCD_CONF_FILE);

			byte[] buf = new byte[1024];
			int len;
			while ((len = in.read(buf)) != -1)
			{
				out.write(buf, 0, len);
			}
			in.close();
			out.close();

		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

		// Parse Ir configuration file
		if (lirc.parse(LIRCD_CONF_FILE) == 0) // Parse Error
			debug.Toast_Display(getApplicationContext(), getString(R.string.Message_ErrorFileFormat));
		else result = true;

		return result;
	}

	/**
	 * Update
	 * 
	 * @param filepath
	 *            the path of new ir configuration file
	 * @return true - update succeed false - update fail.
	 */
	public boolean updateConf(String filepath)
	{
		// The chosen file is parsed in place first, and it replaces the local file only after that
		// parse succeeds, so a badly formatted file leaves the stored codes unchanged.
		File file = new File(filepath);

		if (!file.exists()) debug.Toast_Display(getApplicationContext(), getString(R.string.Message_ErrorMissFile));
		else if (lirc.parse(filepath) == 0) // Parse Error
			debug.Toast_Display(MainActivity.this, getString(R.string.Message_ErrorFileFormat));
		else
		{
			debug.Toast_Display(MainActivity.this, getString(R.string.Message_UpdateSuccess));

			String[] devices = lirc.getDeviceList();
			// Shows how many devices the new file defines, taken from the list the parse just
			// filled.
			debug.Toast_Display(MainActivity.this, String.valueOf(devices.length));

			try
			{
				// The copy makes the next start, which parses LIRCD_CONF_FILE, load the new codes.
				// It returns true only when both the parse and the copy succeed.
				FileInputStream in = new FileInputStream(filepath);

				FileOutputStream out = new FileOutputStream(LIRCD_CONF_FILE);

				byte[] buf = new byte[1024];
				int len;
				while ((len = in.read(buf)) != -1)
				{
					out.write(buf, 0, len);
				}
				in.close();
				out.close();
			}
			catch (Exception e)
			{
				e.printStackTrace();
				debug.Toast_Display(MainActivity.this, getString(R.string.Message_UpdateFail));
				return false;
			}
			return true;

		}
		return false;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{

		switch (requestCode)
		{
		case FILE_SELECT_CODE:

			if (resultCode == RESULT_OK)
			{
				// Get the Uri of the selected file
				try
				{
					// Only a successful chooser result is handled; any exception while converting
					// or loading the file is printed and the activity stays as it is.
					Uri uri = data.getData();
					// getPath returns null for unsupported Uris, which are reported as a missing
					// file.
					String path = getPath(MainActivity.this, uri);
					debug.toLog("File Path: " + path);
					if (path == null) debug.Toast_Display(getApplicationContext(), getString(R.string.Message_ErrorMissFile));
					else if (updateConf(path))
					{
						// Schedules this activity to start again 2 ms from now and then exits, so
						// onCreate rebuilds every spinner from the newly copied file.
						Intent intent = new Intent(MainActivity.this, MainActivity.class);
						PendingIntent pintent = PendingIntent.getActivity(getApplicationContext(), 0, intent, 0);
						AlarmManager alarm = (AlarmManager) getSystemService(ALARM_SERVICE);
						alarm.set(AlarmManager.RTC, System.currentTimeMillis() + 2, pintent);
						System.exit(2);
					}

				}
				catch (Exception e)
				{
					e.printStackTrace();
				}

			}
			break;
		}
		// Passed on for every request code, after this activity's own handling.
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Get a file path from a Uri: the _data column for content Uris, or the
	 * path for file Uris.
	 * 
	 * @param context
	 *            The context.
	 * @param uri
	 *            The Uri to query.
	 * @throws URISyntaxException
	 */
	public static String getPath(Context context, Uri uri) throws URISyntaxException
	{
		// Content Uris are resolved through the "_data" column of their provider. The method
		// returns null if the query fails, the column is absent or no row is returned.
		if ("content".equalsIgnoreCase(uri.getScheme()))
		{
			String[] projection =
			{ "_data" };
			Cursor cursor = null;
			try
			{
				cursor = context.getContentResolver().query(uri, projection, null, null, null);
				int column_index = cursor.getColumnIndexOrThrow("_data");
				if (cursor.moveToFirst())
				{
					return cursor.getString(column_index);
				}
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
			finally
			{
				if (cursor != null) cursor.close();
			}
		}
		else if ("file".equalsIgnoreCase(uri.getScheme()))
		{
			// For file Uris the path part is used directly; any other scheme falls through to
			// null.
			return uri.getPath();
		}
		return null;
	}

	public String selectFile()
	{
		// The positive button opens a system chooser for any openable file; its result comes back
		// to onActivityResult under FILE_SELECT_CODE.
		AlertDialog.Builder update = new AlertDialog.Builder(this);
		update.setTitle(R.string.DLG_Title).setMessage(R.string.info_update).setCancelable(true).setPositiveButton(getString(R.string.BTN_DLG_Update), new DialogInterface.OnClickListener()
		{
			public void onClick(DialogInterface dialog, int id)
			{
				Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
				intent.setType("*/*");
				intent.addCategory(Intent.CATEGORY_OPENABLE);
				try
				{
					startActivityForResult(Intent.createChooser(intent, getString(R.string.Message_Select_File)), FILE_SELECT_CODE);
				}
				catch (ActivityNotFoundException ex)
				{
					// Shown when no app can handle the content request.
					debug.Toast_Display(getApplicationContext(), getString(R.string.Message_NoneFileBrowser));
				}

			}
		}).setNegativeButton(getString(R.string.BTN_DLG_Init), new DialogInterface.OnClickListener()
		{
			// Rewrites the local file from the built-in codes, then restarts the same way as after
			// a file update.
			public void onClick(DialogInterface dialog, int id)
			{
				// Initialize local Configuration for default ir code
				parseFile();

				Intent intent = new Intent(getApplicationContext(), MainActivity.class);
				PendingIntent pintent = PendingIntent.getActivity(getApplicationContext(), 0, intent, 0);
				AlarmManager alarm = (AlarmManager) getSystemService(ALARM_SERVICE);
				alarm.set(AlarmManager.RTC, System.currentTimeMillis() + 2, pintent);
				System.exit(2);
			}
		});
		AlertDialog asDialog = update.create();
		asDialog.show();
		((TextView) asDialog.findViewById(android.R.id.message)).setMovementMethod(LinkMovementMethod.getInstance());

		// Always returns null; the dialog's buttons do the work.
		return null;
	}

	public String About()
	{
		AlertDialog.Builder about = new AlertDialog.Builder(this);
		// Shows the app information with a single button that only dismisses it; links in the
		// message text become clickable.
		about.setTitle(R.string.app_name).setMessage(R.string.info).setCancelable(true).setNegativeButton("OK", new DialogInterface.OnClickListener()
		{
			public void onClick(DialogInterface dialog, int id)
			{
				dialog.dismiss();
			}
		});
		AlertDialog welcomeAlert = about.create();
		welcomeAlert.show();
		((TextView) welcomeAlert.findViewById(android.R.id.message)).setMovementMethod(LinkMovementMethod.getInstance());

		// Always returns null.
		return null;
	}

	public boolean getFirstRun(SharedPreferences setting)
	{
		// Defaults to true, so the flag is true until setRunned stores false after the built-in
		// codes are first copied.
		return setting.getBoolean("firstRun", true);
	}

	public void setRunned(SharedPreferences setting)
	{
		// commit stores the flag synchronously, so the first-run branch in onCreate is not taken
		// again.
		setting.edit().putBoolean("firstRun", false).commit();
	}

	public static boolean isTablet(Context context)
	{
		// Masks the size bits of screenLayout and compares them with LARGE, so both large and
		// xlarge screens count as tablets.
		return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
	}
}
