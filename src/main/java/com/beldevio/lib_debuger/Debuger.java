/*
 * Wraps Android's short toast and debug-level logging, with the log tag fixed at construction so
 * every toLog line from one instance shares it.
 */
package com.beldevio.lib_debuger;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

/**
 * Debug helper: short toasts for the user, and log lines under one tag.
 */
public class Debuger
{
	private final String	tag;

	public Debuger(String tag)
	{
		this.tag = tag;
	}

	public void Toast_Display(Context context, String text)
	{
		Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
	}

	public void toLog(String text)
	{
		Log.d(tag, text);
	}
}
