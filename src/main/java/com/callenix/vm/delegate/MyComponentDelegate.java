package com.callenix.vm.delegate;

import com.lody.virtual.client.core.AppCallback;

/**
 * Component callback App hands to the virtual engine for the processes of apps running in it.
 */
public class MyComponentDelegate implements AppCallback {
}
