/*
 * Implements InnerIdSupplier with every identifier getter, the support check and shutdown declared
 * native, so their results come from native code. The Java side holds only the constructor's
 * context, a listener field, three empty strings and a false flag.
 */
package com.bun.miitmdid.c.d;

import android.content.Context;

import com.bun.supplier.InnerIdSupplier;
import com.bun.supplier.SupplierListener;

public class a implements InnerIdSupplier
{
    private Context a;
    private boolean e = false;
    private String b = "";
    private String c = "";
    private String d = "";
    private SupplierListener f;

    public a(Context context)
    {
        this.a = context;
    }

    static native Context access$4000(a supplier);

    static native String access$6100(a supplier, String value);

    static native void access$6800(a supplier);

    public native void a(SupplierListener listener);

    public native boolean a();

    private native void b();

    public native String getAAID();

    public native String getOAID();

    public native String getUDID();

    public native String getVAID();

    public native boolean isSupported();

    public native void shutDown();
}
