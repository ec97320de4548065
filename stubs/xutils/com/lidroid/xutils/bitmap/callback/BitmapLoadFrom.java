/* Stand-in for xUtils 2 (com.lidroid.xutils), not served by any registry: where BitmapUtils found a displayed bitmap. */
package com.lidroid.xutils.bitmap.callback;

public enum BitmapLoadFrom {
    MEMORY_CACHE, DISK_CACHE, URI
}
