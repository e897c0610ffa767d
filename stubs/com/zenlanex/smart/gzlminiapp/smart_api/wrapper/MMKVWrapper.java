// Stand-in for the mini-app SDK (com.zenlanex, not available): one of the wrappers GZLWrapper stands for.
package com.zenlanex.smart.gzlminiapp.smart_api.wrapper;

public interface MMKVWrapper {
}
