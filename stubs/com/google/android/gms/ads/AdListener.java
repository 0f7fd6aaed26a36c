/* Stand-in for the ad SDK's listener, which no registry serves: a() is called once an ad has loaded. */
package com.google.android.gms.ads;

public class AdListener {

    public void a() {
    }
}
