// Stand-in for com.bytedance.sdk.openadsdk.api.init.PAGConfig (Pangle SDK, not served here).
package com.bytedance.sdk.openadsdk.api.init;

/** Settings of PAGSdk.init, made by PAGConfig.Builder. */
public class PAGConfig {

    private final String appId;

    private PAGConfig(String appId) {
        this.appId = appId;
    }

    public static class Builder {
        private String appId;

        public Builder appId(String appId) {
            this.appId = appId;
            return this;
        }

        /** The icon shown on the SDK's screens; the stand-in shows none. */
        public Builder appIcon(int iconResId) {
            return this;
        }

        public Builder debugLog(boolean debugLog) {
            return this;
        }

        public Builder supportMultiProcess(boolean support) {
            return this;
        }

        public PAGConfig build() {
            return new PAGConfig(appId);
        }
    }
}
