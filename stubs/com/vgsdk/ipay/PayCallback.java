// Stand-in for the billing SDK's result callback.
package com.vgsdk.ipay;

public interface PayCallback {
    void sucBack(String paramString, String msg);

    void failBack(String paramString, String msg);

    void cancelBack(String paramString, String msg);
}
