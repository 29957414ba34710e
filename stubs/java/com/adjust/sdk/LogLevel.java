// Stand-in for the Adjust attribution SDK's log levels (the SDK is not served).
package com.adjust.sdk;

public enum LogLevel {
    INFO, SUPRESS
}
