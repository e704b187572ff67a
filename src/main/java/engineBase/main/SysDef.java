/*
 * Holds the screen sizes and default font as statics for the whole engine; CanvasGL.initDensityDpi
 * sets the sizes and CanvasGL.baseSet sets the font.
 */
package engineBase.main;

import engineBase.graphics.Font;

/**
 * 系统定义：屏幕尺寸与默认字体，由画布（CanvasNM / CanvasGL）初始化时设置
 */
public class SysDef {
	// 逻辑屏幕宽高（游戏绘制用）
	public static int SCREEN_W;
	public static int SCREEN_H;
	// 物理屏幕宽高
	public static int SCREEN_W_0;
	public static int SCREEN_H_0;
	// 画面在物理屏幕上的纵向偏移
	public static int SCREEN_Y;
	// 默认字体
	public static Font font;
}
