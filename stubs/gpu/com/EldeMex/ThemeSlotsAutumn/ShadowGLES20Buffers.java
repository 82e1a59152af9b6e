// Stand-in for the GPU's shader compiler under Robolectric (tests only). Robolectric's ShadowGLES20
// answers only the int[] forms; libGDX asks through IntBuffers. Every shader compiles and links,
// with no attributes or uniforms and empty logs, so SpriteBatch can be made; the driver names no
// extensions.
package com.EldeMex.ThemeSlotsAutumn;

import android.opengl.GLES20;

import java.nio.IntBuffer;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowGLES20;

@Implements(GLES20.class)
public class ShadowGLES20Buffers extends ShadowGLES20 {

	@Implementation
	protected static void glGetShaderiv(int shader, int pname, IntBuffer params) {
		params.put(params.position(), pname == GLES20.GL_COMPILE_STATUS ? GLES20.GL_TRUE : 0);
	}

	@Implementation
	protected static void glGetProgramiv(int program, int pname, IntBuffer params) {
		params.put(params.position(), pname == GLES20.GL_LINK_STATUS ? GLES20.GL_TRUE : 0);
	}

	@Implementation
	protected static String glGetString(int name) {
		return "";
	}

	@Implementation
	protected static String glGetShaderInfoLog(int shader) {
		return "";
	}

	@Implementation
	protected static String glGetProgramInfoLog(int program) {
		return "";
	}
}
