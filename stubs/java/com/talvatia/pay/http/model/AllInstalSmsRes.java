// Stand-in for the bank aggregate pay SDK (not served here): AllInstalSmsRes, a gateway reply (Gson target).
package com.talvatia.pay.http.model;

public class AllInstalSmsRes {
}
