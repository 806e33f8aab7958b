/*
 * Feeds code files in the remote-control text format to Lirc and checks the device and command
 * lists and the audio buffers it builds. A buffer holds frames of two bytes, one per channel:
 * silent frames hold 128 on both, and sounding frames carry a carrier with the right byte the
 * complement of the left. runs() turns a buffer into alternating silent and sounding lengths to
 * compare timing, and frames() reads raw byte values to compare the wave.
 */
package com.selvavel.irdroid;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The rules of the code library. Robolectric runs it too, since the native library can be loaded
 * by one class loader only.
 */
@RunWith(RobolectricTestRunner.class)
public class LircTest
{
	/**
	 * Remote A uses the encoded form with header, pre-data, post-data and trail; remote B uses
	 * raw_codes; text after # is a comment.
	 */
	static final String		CONF	= """
			# two remotes
			begin remote
			  name TV_Test_A  # codes
			  bits 4
			  flags SPACE_ENC
			  eps 30
			  header 1000 500
			  one 100 300
			  zero 100 100
			  ptrail 200
			  pre_data_bits 2
			  pre_data 0x2
			  post_data_bits 1
			  post_data 1
			  gap 2000
			  frequency 36000
			  begin codes
			    ok 0xA
			    two 2
			  end codes
			end remote
			begin remote
			  name Camera_Test_B
			  begin raw_codes
			    name shot
			      500 1000
			      300
			  end raw_codes
			end remote
			""";

	@Rule
	public TemporaryFolder	folder	= new TemporaryFolder();

	private final Lirc		lirc	= new Lirc();

	@Test
	public void codesBecomeCarrierPulsesAndSilentSpacesOfTheirLengths() throws Exception
	{
		// parse returns the number of remotes it read.
		assertEquals(2, lirc.parse(write(CONF)));
		assertArrayEquals(new String[] { "TV_Test_A", "Camera_Test_B" }, lirc.getDeviceList());
		assertArrayEquals(new String[] { "ok", "two" }, lirc.getCommandList("TV_Test_A"));

		// Silence, header, pre_data 10, code 1010, post_data 1, ptrail, gap; one is 4+13 frames, zero 4+4.
		byte[] code = lirc.getIrBuffer("TV_Test_A", "ok");
		// Microsecond lengths come out at 44.1 frames per ms, rounded: 1000 gives 44, 300 is 13.23
		// and gives 13, ptrail 200 is 8.82 and gives 9, gap 2000 gives 88.
		assertArrayEquals(new int[] { 1050, 44, 22, 4, 13, 4, 4, 4, 13, 4, 4, 4, 13, 4, 4, 4, 13, 9, 88 }, runs(code));
		// The carrier runs at half of 36000 Hz, the right channel opposite the left.
		assertArrayEquals(new int[] { 255, 0, 22, 233, 179, 76 }, frames(code, 1050, 3));

		// Raw codes are pulse, space, pulse as given, at 38000 Hz when the remote names none.
		byte[] raw = lirc.getIrBuffer("Camera_Test_B", "shot");
		// 500, 1000 and 300 microseconds give 22, 44 and 13 frames.
		assertArrayEquals(new int[] { 1050, 22, 44, 13 }, runs(raw));
		// Right bytes are again 255 minus the left: 255 - 13 = 242.
		assertArrayEquals(new int[] { 255, 0, 13, 242 }, frames(raw, 1050, 2));

		// An unknown remote or command gives null rather than an exception.
		assertNull(lirc.getIrBuffer("TV_None_X", "ok"));
		assertNull(lirc.getIrBuffer("TV_Test_A", "none"));
		assertNull(lirc.getCommandList("TV_None_X"));
	}

	@Test
	public void fileThatDoesNotParseReturnsZeroAndKeepsTheDevices() throws Exception
	{
		lirc.parse(write(CONF));
		// Each text fails differently: no remote at all, a block never closed, a code that is not
		// a number, and a negative raw length.
		String[] bad = { "# no remote\n", "begin remote\n  name TV_Open_Block\n", "begin remote\n  begin codes\n    ok zz\n  end codes\nend remote\n",
				"begin remote\n  begin raw_codes\n    name shot\n      500 -1\n  end raw_codes\nend remote\n" };

		// A file that does not exist also gives 0.
		assertEquals(0, lirc.parse(new File(folder.getRoot(), "missing.conf").getPath()));
		for (String text : bad)
			assertEquals(text, 0, lirc.parse(write(text)));
		// The devices of the earlier good parse are still listed after all five failures.
		assertArrayEquals(new String[] { "TV_Test_A", "Camera_Test_B" }, lirc.getDeviceList());
	}

	private String write(String text) throws Exception
	{
		File file = folder.newFile();
		Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
		return file.getPath();
	}

	/** Lengths in frames of the silent and sounding runs, starting with silence (128 on both channels). */
	static int[] runs(byte[] buffer)
	{
		List<Integer> runs = new ArrayList<Integer>();
		boolean silent = true;
		int length = 0;
		for (int i = 0; i < buffer.length; i += 2)
		{
			// The casts let 128 be compared with Java's signed bytes.
			boolean frameSilent = buffer[i] == (byte) 128 && buffer[i + 1] == (byte) 128;
			if (frameSilent != silent)
			{
				runs.add(length);
				silent = frameSilent;
				length = 0;
			}
			length++;
		}
		// The run in progress is added at the end, so an empty buffer gives a single silent run of
		// 0.
		runs.add(length);
		return runs.stream().mapToInt(Integer::intValue).toArray();
	}

	static int[] frames(byte[] buffer, int first, int count)
	{
		int[] values = new int[count * 2];
		for (int i = 0; i < values.length; i++)
			values[i] = buffer[first * 2 + i] & 0xff;
		return values;
	}
}
