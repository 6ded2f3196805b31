/* Stand-in for the image loader, only what GdtAdapter calls. */
package com.a.a.h.b;

/** A transition to the loaded resource; the stand-in has none. */
public interface f<R> {
}
