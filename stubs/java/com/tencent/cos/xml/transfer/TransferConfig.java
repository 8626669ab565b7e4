// Stand-in for the Tencent COS SDK (not served here): uploads to the replacement server.
package com.tencent.cos.xml.transfer;

public class TransferConfig {
    public static class Builder {
        public TransferConfig build() {
            return new TransferConfig();
        }
    }
}
