/*
 * Holds the global rendering mode that Font, Graphics and Image read on every call; it starts as
 * OpenGL and is overwritten by the extension check.
 */
package engineBase.graphics;

import javax.microedition.khronos.opengles.GL10;

public class GraphicsManager {
	public static final int TYPE_UNKOWN = -1;
	public static final int TYPE_NORMAL = 0;
	public static final int TYPE_OPENGL = 1;
	private static int type = TYPE_OPENGL;

	public static int getType() {
		return type;
	}

	public static void setType(int t) {
		type = t;
	}

	/**
	 * 判断当前GL_OES扩展支持情况
	 */
	public static boolean checkIfContextSupportsFrameBufferObject(GL10 gl) {
		// Switches to normal mode when the framebuffer-object extension is absent.
		type =  checkIfContextSupportsExtension(gl, "GL_OES_framebuffer_object") ? TYPE_OPENGL : TYPE_NORMAL;
		return type!=TYPE_NORMAL;
	}

	private static boolean checkIfContextSupportsExtension(GL10 gl,String extension) {
		// Padding with spaces makes the search match whole names only, including the first and
		// last entries.
		String extensions = " " + gl.glGetString(GL10.GL_EXTENSIONS) + " ";
		return extensions.indexOf(" " + extension + " ") >= 0;
	}
}
