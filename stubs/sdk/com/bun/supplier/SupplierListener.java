// Stand-in for the MSA device-id SDK's SupplierListener (com.bun.supplier), which no registry
// serves: the listener type a supplier is handed; no file calls a member of it.
package com.bun.supplier;

public interface SupplierListener {
}
