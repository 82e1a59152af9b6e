// Stand-in for Android's EGLContext under Robolectric (tests only): getEGL gives an EGL10 with no
// GPU behind it, whose eglChooseConfig reports one config, so libGDX's OpenGL ES 2.0 check passes.
package javax.microedition.khronos.egl;

import javax.microedition.khronos.opengles.GL;

public abstract class EGLContext {
	private static final EGL10 EGL = new EGL10() {
		public EGLDisplay eglGetDisplay(Object nativeDisplay) {
			return null;
		}

		public boolean eglInitialize(EGLDisplay display, int[] majorMinor) {
			return true;
		}

		public boolean eglChooseConfig(EGLDisplay display, int[] attribs, EGLConfig[] configs, int size, int[] numConfig) {
			numConfig[0] = 1;
			return true;
		}

		public boolean eglGetConfigAttrib(EGLDisplay display, EGLConfig config, int attribute, int[] value) {
			return false;
		}

		public EGLContext eglGetCurrentContext() {
			return null;
		}

		public boolean eglTerminate(EGLDisplay display) {
			return true;
		}
	};

	public static EGL getEGL() {
		return EGL;
	}

	public abstract GL getGL();
}
