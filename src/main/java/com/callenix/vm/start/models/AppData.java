package com.callenix.vm.start.models;

/**
 * An app added to the virtual engine, as the install screens hold it: either the app itself
 * ({@link PackageAppData}) or a further user's copy of it ({@link MultiplePackageAppData}).
 */
public interface AppData {
}
