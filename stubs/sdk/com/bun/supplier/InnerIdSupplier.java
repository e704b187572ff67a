// Stand-in for the MSA device-id SDK's InnerIdSupplier (com.bun.supplier), which no registry serves:
// the id getters a supplier such as com.bun.miitmdid.c.d.a implements.
package com.bun.supplier;

public interface InnerIdSupplier {
	String getAAID();

	String getOAID();

	String getUDID();

	String getVAID();

	boolean isSupported();

	void shutDown();
}
