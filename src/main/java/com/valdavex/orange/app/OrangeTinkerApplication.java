/*
 * Starts the app through Tinker's loader, naming OrangeAPP as the delegate application.
 */
package com.valdavex.orange.app;

import com.tencent.tinker.loader.app.TinkerApplication;

public class OrangeTinkerApplication extends TinkerApplication {
    public OrangeTinkerApplication() {
        super(15, OrangeAPP.class.getName());
    }
}
