package com.google.android.gms.ads;

/**
 * Stand-in for the ad service's request: it carries nothing, since the stand-in banner loads nothing.
 */
public final class AdRequest
{
	public static final class Builder
	{
		/**
		 * Empty request; the library's builder can add targeting.
		 */
		public AdRequest build()
		{
			return new AdRequest();
		}
	}
}
