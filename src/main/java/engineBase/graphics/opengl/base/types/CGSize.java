/*
 * A mutable width and height pair; make builds one from two floats.
 */
package engineBase.graphics.opengl.base.types;

/**
 * 尺寸（宽，高）
 */
public class CGSize {
	public float width, height;

	public static CGSize make(float w, float h) {
		CGSize size = new CGSize();
		size.width = w;
		size.height = h;
		return size;
	}
}
