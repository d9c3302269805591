// Stand-in for the bank aggregate pay SDK (not served here): PlatformType, where a request goes.
package com.talvatia.pay.lib.httplibrary.okhttp;

public enum PlatformType {
    DEFAULT, WEB_CMB
}
