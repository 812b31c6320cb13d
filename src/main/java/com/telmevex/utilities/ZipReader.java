/*
 * Opens a zip resource through the class loader and scans its entries in order, returning the
 * bytes of the first entry whose name equals folder + id exactly. The folder must therefore
 * include its trailing slash. Closing the ZipInputStream in the try-with-resources also closes the
 * resource stream.
 */
package com.telmevex.utilities;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Reads one entry of a zip file on the class path.
 */
public class ZipReader {

	/**
	 * Returns the bytes of the entry folder + id in the zip named zip, for example
	 * read("textures.zip", "textures/", "plasma").
	 */
	public static byte[] read(String zip, String folder, String id) {
		InputStream in = ZipReader.class.getClassLoader().getResourceAsStream(zip);
		if (in == null)
			throw new IllegalArgumentException(zip + " is not on the class path");
		try (ZipInputStream entries = new ZipInputStream(in)) {
			// readAllBytes on a ZipInputStream stops at the end of the current entry, so only this
			// entry's bytes are returned.
			for (ZipEntry entry; (entry = entries.getNextEntry()) != null;)
				if (entry.getName().equals(folder + id))
					return entries.readAllBytes();
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		// Reached only when the scan passed the last entry without a match.
		throw new IllegalArgumentException(zip + " holds no " + folder + id);
	}
}
