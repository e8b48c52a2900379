// Stand-in for the VirtualApp engine (com.lody.virtual.client.core.AppCallback), not served by any
// registry: the type of the component delegate App hands to VirtualCore.setAppCallback. No virtual
// app process ever runs here, so the engine calls nothing on it.
package com.lody.virtual.client.core;

public interface AppCallback {
}
