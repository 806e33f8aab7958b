/*
 * Loads the native irdroid library once when the class loads, then exposes native calls for
 * parsing a configuration file, listing devices and commands, and fetching IR byte buffers.
 */
package com.selvavel.irdroid;

import java.io.File;

public class Lirc {

	public static String POWER_TOGGLE = "Function18";
	
	public native String[] getDeviceList();
	public native String[] getCommandList(String device);
	public native byte[] getIrBuffer(String device, String command);
	public native int parse(String configurationFilePath);
	
	static {
		// Runs once at class load, before any native method can be called.
		System.loadLibrary("irdroid");
	}
	
	public Lirc() {
		
	    File  dir = new File("/mnt/sdcard/log");
		// Creates missing parent directories too, and does nothing if the directory already
		// exists.
		dir.mkdirs();
	}
	
}
