/* Stand-in for the image loader, only what GdtAdapter calls. */
package com.a.a.h.a;

import com.a.a.h.b.f;

/** A target that receives the loaded resource. */
public abstract class l<R> {
    public abstract void a(R resource, f<? super R> transition);
}
