package com.callenix.library.permission;

public class Permissions {
}
