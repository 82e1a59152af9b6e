/*
 * Encodes a Pixmap as PNG bytes in memory with its rows kept in stored order, and frees the writer
 * even when writing fails.
 */
package com.EldeMex.ThemeSlotsAutumn;

import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.PixmapIO;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class PNG {

	public static byte[] toPNG(Pixmap pixmap) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PixmapIO.PNG writer = new PixmapIO.PNG();
		writer.setFlipY(false);
		try {
			writer.write(out, pixmap);
		} finally {
			writer.dispose();
		}
		return out.toByteArray();
	}
}
