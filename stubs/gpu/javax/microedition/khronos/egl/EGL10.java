// Stand-in for Android's EGL10 under Robolectric (tests only). Robolectric loads javax.* outside
// its sandbox, where Android's own EGL10 pulls in native EGL. Only what libGDX's AndroidGraphics
// uses is here; the EGL_NO_* handles are null.
package javax.microedition.khronos.egl;

public interface EGL10 extends EGL {
	Object EGL_DEFAULT_DISPLAY = null;
	EGLDisplay EGL_NO_DISPLAY = null;
	EGLContext EGL_NO_CONTEXT = null;
	EGLSurface EGL_NO_SURFACE = null;

	EGLDisplay eglGetDisplay(Object nativeDisplay);

	boolean eglInitialize(EGLDisplay display, int[] majorMinor);

	boolean eglChooseConfig(EGLDisplay display, int[] attribs, EGLConfig[] configs, int size, int[] numConfig);

	boolean eglGetConfigAttrib(EGLDisplay display, EGLConfig config, int attribute, int[] value);

	EGLContext eglGetCurrentContext();

	boolean eglTerminate(EGLDisplay display);
}
