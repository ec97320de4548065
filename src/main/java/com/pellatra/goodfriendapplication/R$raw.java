/*
 * Maps six raw resources to the int IDs 0x7f080000 to 0x7f080005 in name order.
 * Resources.openRawResource takes such an ID and returns the file's bytes unchanged as an
 * InputStream.
 */
package com.pellatra.goodfriendapplication;

public final class R$raw {

	public static final int shape_imageview_imgview_diamond = 0x7f080000;
	public static final int shape_imageview_imgview_heart = 0x7f080001;
	public static final int shape_imageview_imgview_hexagon = 0x7f080002;
	public static final int shape_imageview_imgview_octogon = 0x7f080003;
	public static final int shape_imageview_imgview_pentagon = 0x7f080004;
	public static final int shape_imageview_imgview_star = 0x7f080005;
}
